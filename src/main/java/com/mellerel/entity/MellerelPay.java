/*
 * Mutable payment record passed from SdkManager.pay to the dock. Dock.pay builds platform_info
 * from the channel's plat_form and info before the channel sees it, so a platform_info set earlier
 * is replaced.
 */
package com.mellerel.entity;

/**
 * One payment on its way to the channel. price is in yuan.
 */
public class MellerelPay {
    private String info;
    /**
     * A float of yuan: 3.0 is exact, but a value such as 0.1 is only approximated.
     */
    private float price;
    private String remark;
    private String role_name;
    private String title;
    /**
     * Overwritten by Dock.pay.
     */
    private String platform_info;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPlatform_info() {
        return platform_info;
    }

    public void setPlatform_info(String platform_info) {
        this.platform_info = platform_info;
    }
}
