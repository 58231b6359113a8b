// Stand-in for the channel SDK, which cannot be had here: only what GPDock calls.
package com.flamingo.sdk.access;

import android.content.Context;

import java.util.Random;
import java.util.UUID;

/**
 * Signs in a local account and takes no money: buy answers 4 (not paid) unless a test sets
 * payResultCode. The SDK's own logout and account switch happen only when a test raises them.
 */
public class StandInGPApi implements IGPApi {
    public static final int NOT_PAID = 4;

    public int loginResultCode = 0;
    public int payResultCode = NOT_PAID;
    public GPSDKPlayerInfo lastPlayerInfo;
    public GPSDKGamePayment lastPayment;

    private final Random random = new Random();
    private IGPSDKInnerEventObserver eventObserver;
    private String uin;
    private String token;

    @Override
    public void setLogOpen(boolean open) {
    }

    @Override
    public void onCreate(Context context) {
    }

    @Override
    public void setSDKInnerEventObserver(IGPSDKInnerEventObserver observer) {
        eventObserver = observer;
    }

    @Override
    public void initSdk(Context context, String appId, String appKey, IGPSDKInitObsv observer) {
        observer.onInitFinish(new GPSDKInitResult(0));
    }

    @Override
    public void login(Context context, IGPUserObsv observer) {
        if (loginResultCode == 0) {
            uin = String.valueOf(100000 + random.nextInt(900000));
            token = UUID.randomUUID().toString();
        }
        observer.onFinish(new GPUserResult(loginResultCode));
    }

    @Override
    public String getLoginUin() {
        return uin;
    }

    @Override
    public String getLoginToken() {
        return token;
    }

    @Override
    public void uploadPlayerInfo(GPSDKPlayerInfo info, IGPUploadPlayerInfoObsv observer) {
        lastPlayerInfo = info;
        observer.onUploadFinish(new GPUploadPlayerInfoResult(0));
    }

    @Override
    public void exit(IGPExitObsv observer) {
        observer.onExitFinish(new GPExitResult(1));
    }

    @Override
    public void buy(GPSDKGamePayment payment, IGPPayObsv observer) {
        lastPayment = payment;
        observer.onPayFinish(new GPPayResult(payResultCode));
    }

    public void raiseSdkLogout() {
        eventObserver.onSdkLogout();
    }

    public void raiseSdkSwitchAccount() {
        eventObserver.onSdkSwitchAccount();
    }
}
