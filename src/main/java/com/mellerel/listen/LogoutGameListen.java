package com.mellerel.listen;

/**
 * The player's answer to leaving the game.
 */
public interface LogoutGameListen {
    /**
     * confirm runs after the float button has been removed.
     */
    void confirm();

    void cancel();
}
