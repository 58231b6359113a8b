/*
 * Mutable role record that the game fills in and a channel dock reads; only level, name and id
 * have getters, so describe, experience and money can be set but not read back here.
 */
package com.mellerel.entity;

/**
 * The player's role as the game reports it.
 */
public class GameInfor {
    /**
     * Every field stays null until set, and every value is text, even the level and money.
     */
    private String describe;
    private String role_level;
    private String role_name;
    private String experience;
    private String money;
    private String role_id;

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getRole_level() {
        return role_level;
    }

    public void setRole_level(String role_level) {
        this.role_level = role_level;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getRole_id() {
        return role_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }
}
