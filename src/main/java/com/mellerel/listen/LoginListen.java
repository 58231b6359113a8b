/*
 * Gets the login JSON from Dock.login_user on success, or a failure message.
 */
package com.mellerel.listen;

public interface LoginListen {
    void defeat(String message);

    void login_success(String message);

    void login_defeat(String message);
}
