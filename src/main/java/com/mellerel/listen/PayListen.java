/*
 * Receives the payment result a dock reports for SdkManager.pay.
 */
package com.mellerel.listen;

public interface PayListen {
    void defeat(String message);

    void pay_success(String message);

    void pay_defeat(String message);
}
