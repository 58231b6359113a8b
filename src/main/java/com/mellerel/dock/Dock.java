/*
 * Holds the activity and the session uid that a channel subclass shares; the subclass supplies the
 * abstract calls and uses the protected helpers to report results. pay stamps platform info before
 * handing over to child_pay. login_user records the uid, sends JSON with surper_user_id and
 * login_sign to the login listener, then runs the caller's continuation. login_game_ and
 * logout_game_ show and remove the platform float through QPSdkManager and FloatDialog. Each send_
 * helper looks up its listener on the SdkManager singleton at call time, so the listener in place
 * when the result arrives is the one told.
 */
package com.mellerel.dock;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.mellerel.entity.GameInfor;
import com.mellerel.entity.MellerelPay;
import com.mellerel.listen.GameInforListen;
import com.mellerel.listen.LoginListen;
import com.mellerel.listen.LogoutGameListen;
import com.mellerel.listen.LogoutListen;
import com.mellerel.listen.PayListen;
import com.mellerel.sdk.SdkManager;
import com.mellerel.util.PlatformUtil;
import com.qp.QPSdkManager;
import com.qp.dialog.FloatDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the channel docks: a channel implements the calls, and reports its results through the
 * send_* methods to the listeners SdkManager keeps. A result that comes before its listener is
 * set is dropped.
 */
public abstract class Dock {
    /**
     * The activity the dock was made with; used for platform info, the float button and dialogs.
     */
    protected Activity context;
    /**
     * Set by login_user to the channel's user id.
     */
    protected String uid;
    /**
     * The last role info a subclass saved through save_game_info.
     */
    private GameInfor game_infor;

    /**
     * SdkManager makes the dock with the activity passed to its activity_creat.
     */
    public Dock(Activity context) {
        this.context = context;
    }

    /**
     * Continuation that login_user runs after the login listener, if any, has been told.
     */
    public interface LoginSuccess {
        void success();
    }

    public abstract void login();

    public abstract void logout();

    public abstract void register();

    public abstract void cancellation();

    public abstract void set_game_id(String game_id);

    public abstract void game_info(GameInfor infor);

    public abstract void login_game();

    public abstract void logout_game(LogoutGameListen listen);

    public abstract void set_package_name(String package_name);

    public abstract void activity_creat(Activity activity, Bundle savedInstanceState);

    public abstract void activity_start();

    public abstract void activity_restart();

    public abstract void activity_resume();

    public abstract void activity_pause();

    public abstract void activity_stop();

    public abstract void activity_destroy();

    public abstract void activity_save_instance_state(Bundle outState);

    public abstract void activity_restore_instance_state(Bundle savedInstanceState);

    /**
     * Called by pay once platform_info has been filled in.
     */
    protected abstract void child_pay(MellerelPay pay);

    /**
     * Fills in the platform info, the channel's plat_form followed by the order id, and lets the
     * channel pay.
     */
    public void pay(MellerelPay pay) {
        // For example, a plat_form of P and an info of 1a2b give platform_info P1a2b; a null info
        // would be appended as the text null.
        pay.setPlatform_info(PlatformUtil.get_platform(context).getPlat_form() + pay.getInfo());
        child_pay(pay);
    }

    protected void login_user(String uid, String token, LoginSuccess loginSuccess) {
        this.uid = uid;
        // Read from SdkManager now, not cached, so a listener set by a later login call is the one
        // used.
        LoginListen listen = SdkManager.geApi().getLogin_listen();
        if (listen != null) {
            try {
                JSONObject json = new JSONObject();
                json.put("surper_user_id", uid);
                json.put("login_sign", token);
                listen.login_success(json.toString());
            } catch (JSONException e) {
                listen.login_defeat(e.toString());
            }
        }
        // Runs whether or not a listener was set and whether the JSON step failed, so the
        // continuation cannot assume login succeeded.
        loginSuccess.success();
    }

    protected void save_game_info(GameInfor infor) {
        // Replaces any info saved earlier.
        game_infor = infor;
    }

    /**
     * The player is in the game: the platform's float button shows.
     */
    protected void login_game_() {
        // Uses the QPSdkManager singleton, which remembers this activity for its menu dialog.
        QPSdkManager.get_sdk_manager().show_float(context);
    }

    /**
     * Asks the player to confirm leaving the game; confirming tears the float button down.
     */
    protected void logout_game_(final LogoutGameListen listen) {
        // The listener is told only through the two buttons; a dialog dismissed any other way
        // reports neither choice.
        new AlertDialog.Builder(context)
                .setMessage("Leave the game?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The float windows are removed before confirm, so the game leaves with no
                        // platform window still up.
                        FloatDialog.removeAllWindow();
                        listen.confirm();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listen.cancel();
                    }
                })
                .show();
    }

    /**
     * Each send_ helper fetches the current listener from SdkManager and does nothing when it is
     * null.
     */
    protected void send_login_listen_defeat(String message) {
        LoginListen listen = SdkManager.geApi().getLogin_listen();
        if (listen != null) {
            listen.login_defeat(message);
        }
    }

    protected void send_logout_listen_success(String message) {
        LogoutListen listen = SdkManager.geApi().getLogout_listen();
        if (listen != null) {
            listen.logout_success(message);
        }
    }

    protected void send_logout_listen_defeat(String message) {
        LogoutListen listen = SdkManager.geApi().getLogout_listen();
        if (listen != null) {
            listen.logout_defeat(message);
        }
    }

    protected void send_pay_listen_success(String message) {
        PayListen listen = SdkManager.geApi().getPay_listen();
        if (listen != null) {
            listen.pay_success(message);
        }
    }

    protected void send_pay_listen_defeat(String message) {
        PayListen listen = SdkManager.geApi().getPay_listen();
        if (listen != null) {
            listen.pay_defeat(message);
        }
    }

    protected void send_game_infor_listen_success(String message) {
        GameInforListen listen = SdkManager.geApi().getGame_infor_listen();
        if (listen != null) {
            listen.game_info_success(message);
        }
    }

    protected void send_game_infor_listen_defeat(String message) {
        GameInforListen listen = SdkManager.geApi().getGame_infor_listen();
        if (listen != null) {
            listen.game_info_defeat(message);
        }
    }
}
