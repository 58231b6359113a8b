/*
 * Receives logout results; SdkManager.logout reports success itself after the dock.
 */
package com.mellerel.listen;

public interface LogoutListen {
    void defeat(String message);

    void logout_success(String message);

    void logout_defeat(String message);
}
