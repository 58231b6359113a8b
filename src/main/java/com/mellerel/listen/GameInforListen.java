/*
 * Told whether role data sent through SdkManager.game_infor was accepted.
 */
package com.mellerel.listen;

public interface GameInforListen {
    void defeat(String message);

    void game_info_success(String message);

    void game_info_defeat(String message);
}
