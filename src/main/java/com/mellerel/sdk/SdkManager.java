/*
 * Singleton, created lazily through geApi, that owns the one dock; activity_creat makes it a
 * GPDock for the given activity. Each request stores its listener first and then calls the dock,
 * so the dock's send_ helpers find the listener of the latest request, and a later request of the
 * same kind replaces the earlier listener. activity_creat must run before any other forwarding
 * call, since dock stays null until then. It also tracks the platform session, which login_game
 * sets and logout clears.
 */
package com.mellerel.sdk;

import android.app.Activity;
import android.os.Bundle;

import com.mellerel.dock.Dock;
import com.mellerel.dock.GPDock;
import com.mellerel.entity.GameInfor;
import com.mellerel.entity.MellerelPay;
import com.mellerel.listen.GameInforListen;
import com.mellerel.listen.LoginListen;
import com.mellerel.listen.LogoutGameListen;
import com.mellerel.listen.LogoutListen;
import com.mellerel.listen.PayListen;

/**
 * The platform SDK's entry: it creates the channel dock, passes each call on to it and keeps the
 * listeners that the dock's results are sent to.
 */
public class SdkManager {
    /**
     * The single instance, made on the first geApi call and kept for the process.
     */
    private static SdkManager sdkManager;

    /**
     * Kept for SdkRManager's resource lookups and getActivity; replaced on each activity_creat.
     */
    private Activity activity;
    /**
     * Null until activity_creat, so the forwarding methods throw a NullPointerException if called
     * earlier.
     */
    private Dock dock;
    private LoginListen login_listen;
    private LogoutListen logout_listen;
    private PayListen pay_listen;
    private GameInforListen game_infor_listen;
    /**
     * The platform session, from login_game until logout.
     */
    private String user_id;
    private String login_sign;
    private String area_id;
    private String area_name;

    /**
     * Creates the instance on first use and returns that same one afterwards.
     */
    public static SdkManager geApi() {
        if (sdkManager == null) {
            sdkManager = new SdkManager();
        }
        return sdkManager;
    }

    public void activity_creat(Activity activity, Bundle savedInstanceState) {
        this.activity = activity;
        // Each call makes a fresh dock, so state held by an earlier dock, such as its uid, is left
        // behind.
        dock = new GPDock(activity);
        dock.activity_creat(activity, savedInstanceState);
    }

    /**
     * Sets the logout listener without starting a logout, so logouts the channel starts on its own
     * reach it.
     */
    public void register_logoutListen(LogoutListen listen) {
        logout_listen = listen;
    }

    public void activity_stop() {
        dock.activity_stop();
    }

    public void activity_destroy() {
        dock.activity_destroy();
    }

    public void activity_restart() {
        dock.activity_restart();
    }

    public void activity_resume() {
        dock.activity_resume();
    }

    public void activity_pause() {
        dock.activity_pause();
    }

    /**
     * Listener first, then the dock, because the dock may report at once through getLogin_listen.
     */
    public void login(LoginListen listen) {
        login_listen = listen;
        dock.login();
    }

    public void logout(LogoutListen listen) {
        // Same order as login, so the dock's logout report reaches this listener.
        logout_listen = listen;
        dock.logout();
        // The session is cleared after the dock's logout however the dock reported it.
        user_id = null;
        login_sign = null;
        // listen must not be null; it hears success here even if the dock already reported through
        // it.
        listen.logout_success("logout success");
    }

    public void login_game(String userId, String loginSign) {
        // Stored before the dock runs, so the float menu shows this user id.
        user_id = userId;
        login_sign = loginSign;
        dock.login_game();
    }

    /**
     * Listener first, then the dock, as with login.
     */
    public void game_infor(GameInfor infor, GameInforListen listen) {
        game_infor_listen = listen;
        dock.game_info(infor);
    }

    /**
     * Listener first, then the dock, which stamps platform info and lets the channel pay.
     */
    public void pay(MellerelPay pay, PayListen listen) {
        pay_listen = listen;
        dock.pay(pay);
    }

    /**
     * No listener is stored; the dock gets it directly.
     */
    public void logout_game(LogoutGameListen listen) {
        dock.logout_game(listen);
    }

    public Activity getActivity() {
        return activity;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getArea_id() {
        return area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public LoginListen getLogin_listen() {
        return login_listen;
    }

    public LogoutListen getLogout_listen() {
        return logout_listen;
    }

    public PayListen getPay_listen() {
        return pay_listen;
    }

    public GameInforListen getGame_infor_listen() {
        return game_infor_listen;
    }
}
