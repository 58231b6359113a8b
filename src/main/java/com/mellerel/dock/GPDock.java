/*
 * Connects the base Dock to a third-party game SDK. The constructor fetches the SDK API through a
 * callback, registers an inner-event observer and starts SDK initialization. Login, player-info
 * upload, payment and exit each call the SDK and turn its numeric result codes into the base
 * class's send_*_listen_success/defeat notifications. Results come back through observer fields
 * that are created with the instance, so they exist before any SDK call uses them. The activity
 * lifecycle hooks and several account hooks have empty bodies.
 */
package com.mellerel.dock;

import android.app.Activity;
import android.os.Bundle;

import com.flamingo.sdk.access.Callback;
import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPExitResult;
import com.flamingo.sdk.access.GPPayResult;
import com.flamingo.sdk.access.GPSDKGamePayment;
import com.flamingo.sdk.access.GPSDKInitResult;
import com.flamingo.sdk.access.GPSDKPlayerInfo;
import com.flamingo.sdk.access.GPUploadPlayerInfoResult;
import com.flamingo.sdk.access.GPUserResult;
import com.flamingo.sdk.access.IGPApi;
import com.flamingo.sdk.access.IGPExitObsv;
import com.flamingo.sdk.access.IGPPayObsv;
import com.flamingo.sdk.access.IGPSDKInitObsv;
import com.flamingo.sdk.access.IGPSDKInnerEventObserver;
import com.flamingo.sdk.access.IGPUploadPlayerInfoObsv;
import com.flamingo.sdk.access.IGPUserObsv;
import com.mellerel.entity.GameInfor;
import com.mellerel.entity.MellerelPay;
import com.mellerel.listen.LogoutGameListen;
import com.mellerel.sdk.SdkManager;
import com.mellerel.util.Util;

public class GPDock extends Dock {

    /**
     * AppID/AppKey 用于SDK初始化
     */
    private static final String APP_ID = "YOUR_APP_ID";
    private static final String APP_KEY = "YOUR_APP_KEY";
    private IGPApi mIGPApi;

    public GPDock(final Activity context) {
        super(context);
        // The API arrives through a callback, so mIGPApi stays null until onCallBack runs. The
        // field initializers for mInitObsv and mUserObsv have already run right after
        // super(context), so the observers passed from inside this callback are not null.
        GPApiFactory.getGPApiForMarshmellow(context, new Callback() {
            @Override
            public void onCallBack(IGPApi igpApi) {
                mIGPApi = igpApi;
                mIGPApi.setLogOpen(false);

                mIGPApi.onCreate(context);
                mIGPApi.setSDKInnerEventObserver(new IGPSDKInnerEventObserver() {
                    @Override
                    public void onSdkLogout() {
                        // After a logout on the SDK side, the SDK login screen is opened again at
                        // once and then the upper layer is told the logout succeeded. An account
                        // switch only reports success and does not call login.
                        mIGPApi.login(context, mUserObsv);

                        send_logout_listen_success("注销成功");
                    }

                    @Override
                    public void onSdkSwitchAccount() {
                        send_logout_listen_success("切换账户成功");
                    }
                });

                // Initialization goes through GPApiFactory.getGPApi() rather than mIGPApi, and its
                // outcome is delivered to mInitObsv.
                GPApiFactory.getGPApi().initSdk(context, APP_ID, APP_KEY, mInitObsv);

            }
        });
    }

    /**
     * 初始化结果回调接口，InitErrCode返回码
     */
    private IGPSDKInitObsv mInitObsv = new IGPSDKInitObsv() {
        @Override
        public void onInitFinish(GPSDKInitResult initResult) {
            // Init failures are reported through the login failure channel; success and codes
            // outside 0..3 send nothing.
            switch (initResult.mInitErrCode) {
                case 0:
                    break;
                case 1:
                    send_login_listen_defeat("初始化回调:初始化网络错误");
                    break;
                case 2:
                    send_login_listen_defeat("初始化回调:初始化配置错误");
                    break;
                case 3:
                    send_login_listen_defeat("初始化回调:游戏需要更新");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void login() {
        // The result is delivered asynchronously to mUserObsv. Nothing is returned or sent from
        // here.
        GPApiFactory.getGPApi().login(context, mUserObsv);
    }

    /**
     * 登录结果回调接口，ErrCode返回码
     */
    private IGPUserObsv mUserObsv = new IGPUserObsv() {

        @Override
        public void onFinish(GPUserResult result) {
            // Code 0 reads the login uin and token from the SDK and hands them to login_user with
            // a success callback that does nothing. Code 1 reports failure. Any other code sends
            // no notification at all, so the caller hears nothing.
            switch (result.mErrCode) {
                case 0:
                    String user_id = GPApiFactory.getGPApi().getLoginUin();
                    String user_token = GPApiFactory.getGPApi().getLoginToken();
                    login_user(user_id, user_token, new LoginSuccess() {
                        @Override
                        public void success() {

                        }
                    });
                    break;
                case 1:
                    send_login_listen_defeat("登录失败");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void logout() {

    }

    @Override
    public void register() {

    }

    @Override
    public void cancellation() {

    }

    @Override
    public void set_game_id(String game_id) {

    }

    @Override
    public void game_info(GameInfor infor) {
        // Saving first lets the base class keep the role data, whatever the outcome of the upload
        // below.
        save_game_info(infor);

        GPSDKPlayerInfo gpsdkPlayerInfo = new GPSDKPlayerInfo();
        gpsdkPlayerInfo.mType = 100;
        gpsdkPlayerInfo.mGameLevel = infor.getRole_level(); //玩家当前等级
        gpsdkPlayerInfo.mPlayerId = Util.isEmpty(infor.getRole_id()) ? uid : infor.getRole_id(); //角色ID，为空时使用用户ID
        gpsdkPlayerInfo.mPlayerNickName = infor.getRole_name(); //玩家当前昵称
        // The server id and name come from SdkManager's current area, not from infor.
        gpsdkPlayerInfo.mServerId = SdkManager.geApi().getArea_id(); //玩家当前所在区服ID
        gpsdkPlayerInfo.mServerName = SdkManager.geApi().getArea_name(); //玩家当前所在区服名称
        // Balance, VIP level and party name are sent as fixed values whatever infor contains.
        gpsdkPlayerInfo.mBalance = 0; //玩家游戏币余额
        gpsdkPlayerInfo.mGameVipLevel = "0"; //玩家游戏Vip等级
        gpsdkPlayerInfo.mPartyName = ""; //玩家所在帮派名称

        /**
         * 向SDK上传玩家游戏信息
         */
        GPApiFactory.getGPApi().uploadPlayerInfo(gpsdkPlayerInfo,mGPUploadPlayerInfoObsv);
    }

    @Override
    public void login_game() {
        // Delegates entirely to the base class's login_game_.
        login_game_();
    }

    /**
     * 通过SDK退出弹框，确认退出时通知上层
     */
    @Override
    public void logout_game(final LogoutGameListen listen) {
        // Opens the SDK exit dialog. Result code 1 hands off to logout_game_ with a wrapper that
        // forwards confirm and cancel to listen. Code 6 reports a failure. Any other code leaves
        // listen uncalled.
        GPApiFactory.getGPApi().exit(new IGPExitObsv() {
            @Override
            public void onExitFinish(GPExitResult exitResult) {
                switch (exitResult.mResultCode) {
                    case 1:
                        logout_game_(new LogoutGameListen() {
                            @Override
                            public void confirm() {
                                listen.confirm();
                            }

                            @Override
                            public void cancel() {
                                listen.cancel();
                            }
                        });
                        break;
                    case 6:
                        send_logout_listen_defeat("退出回调:调用退出弹框失败");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void set_package_name(String package_name) {

    }

    @Override
    public void activity_creat(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void activity_start() {

    }

    @Override
    public void activity_restart() {

    }

    @Override
    public void activity_resume() {

    }

    @Override
    public void activity_pause() {
    }

    @Override
    public void activity_stop() {

    }

    @Override
    public void activity_destroy() {

    }

    @Override
    public void activity_save_instance_state(Bundle outState) {

    }

    @Override
    public void activity_restore_instance_state(Bundle savedInstanceState) {

    }

    @Override
    protected void child_pay(MellerelPay pay) {
        GameInfor infors = new GameInfor();

        GPSDKGamePayment payParam = new GPSDKGamePayment();
        payParam.mItemName = pay.getTitle(); // 支付时显示的商品名称
        // The description falls back to the title when the remark is empty. For example, remark ""
        // and title "Gems" make both the item name and the description "Gems".
        payParam.mPaymentDes = Util.isEmpty(pay.getRemark()) ? pay.getTitle() : pay.getRemark();//支付描述
        payParam.mItemPrice = pay.getPrice(); // 商品的价格（应收金额）
        payParam.mItemOrigPrice = 0; // 商品的原始价格
        // Every purchase uses the same item id, whatever pay contains.
        payParam.mItemId = "1"; //商品ID
        payParam.mSerialNumber = pay.getPlatform_info(); // 商户自定义的流水号
        payParam.mCurrentActivity = context;// 传入调用充值接口的Activity
        payParam.mPlayerId = Util.isEmpty(infors.getRole_id()) ? "" : infors.getRole_id(); // 玩家游戏中角色
        payParam.mPlayerNickName =  pay.getRole_name(); // 玩家游戏中角色昵称
        payParam.mServerId = SdkManager.geApi().getArea_id(); // 玩家所在区服ID
        payParam.mServerName = SdkManager.geApi().getArea_name(); // 玩家所在区服name
        payParam.mRate = 0.1f; // 游戏内金币与现实货币的汇率

        GPApiFactory.getGPApi().buy(payParam, mPayObsv); // 调用充值接口
    }

    /**
     * 上传玩家信息结果回调
     */
    private IGPUploadPlayerInfoObsv mGPUploadPlayerInfoObsv = new IGPUploadPlayerInfoObsv() {

        @Override
        public void onUploadFinish(final GPUploadPlayerInfoResult gpUploadPlayerInfoResult) {

            // The result is posted to the activity's UI thread, so the send_game_infor_listen_*
            // notifications run there whichever thread delivers the callback.
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only code 0 counts as success. Every other code is reported as a failed
                    // upload.
                    if (gpUploadPlayerInfoResult.mResultCode == 0) {
                        send_game_infor_listen_success("上传成功");
                    } else {
                        send_game_infor_listen_defeat("上传失败");
                    }
                }
            });
        }
    };

    private IGPPayObsv mPayObsv = new IGPPayObsv() {

        @Override
        public void onPayFinish(GPPayResult payResult) {

            // A null result is dropped without any success or failure notification.
            if (payResult == null) return;

            showPayResult(payResult);
        }
    };

    /**
     * Codes 0, 6 and 7 are reported as success, so a purchase still being polled in the background
     * (6) already counts as success. All other listed codes are failures. An unlisted code, say
     * 42, sends "未知错误 " followed by result.toString().
     */
    void showPayResult(GPPayResult result) {
        switch (result.mErrCode) {
            case -2:
                send_pay_listen_defeat("参数错误");
                break;
            case -1:
                send_pay_listen_defeat("无登陆");
                break;
            case 0:
                send_pay_listen_success("购买成功");
                break;
            case 1:
                send_pay_listen_defeat("用户被限制");
                break;
            case 2:
                send_pay_listen_defeat("余额不足");
                break;
            case 3:
                send_pay_listen_defeat("该订单已经完成");
                break;
            case 4:
                send_pay_listen_defeat("用户取消");
                break;
            case 5:
                send_pay_listen_defeat("服务器错误");
                break;
            case 6:
                send_pay_listen_success("后台正在轮循购买");
                break;
            case 7:
                send_pay_listen_success("后台购买成功");
                break;
            case 8:
                send_pay_listen_defeat("后台购买超时");
                break;
            case 9:
                send_pay_listen_defeat("登录态失效");
                break;
            case 1000:
                send_pay_listen_defeat("其他错误");
                break;
            default:
                send_pay_listen_defeat("未知错误 "+result.toString());
                break;
        }
    }

}
