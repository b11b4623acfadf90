/*
 * Connects the game SDK's generic Fgysdk calls to the vivo union SDK and the backend. FgInit posts
 * device info to the init endpoint, copies server settings into static AppConstants/AppConfig
 * fields and registers a vivo account callback. A vivo login then runs startFusionLogin, which
 * exchanges the auth token for backend login data, checks for updates and sends a login report.
 * FgPay creates a backend order and either hands it to vivo payV2 or opens a payment URL. Static
 * fields carry state between these asynchronous callbacks, so FgInit must run before login or
 * payment, and setUserListener must run before a vivo logout arrives.
 */
package com.norvano.fgysdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.norvano.KLSDK;
import com.norvano.common.network.request.HttpRequestClient;
import com.norvano.common.network.result.BaseBean;
import com.norvano.constants.AppConfig;
import com.norvano.constants.AppConstants;
import com.norvano.fgysdk.model.data.Fgpy;
import com.norvano.fgysdk.model.data.Fguser;
import com.norvano.fgysdk.model.protocol.bean.RhPymentInfo;
import com.norvano.fgysdk.model.protocol.params.FygAdReportParams;
import com.norvano.fgysdk.model.protocol.params.FygInitParams;
import com.norvano.fgysdk.model.protocol.params.FygLoginParams;
import com.norvano.fgysdk.model.protocol.params.FygPayParams;
import com.norvano.listener.ApiListenerInfo;
import com.norvano.listener.IDdtListener;
import com.norvano.listener.IKLExitListener;
import com.norvano.listener.IKLUserListener;
import com.norvano.listener.InitListener;
import com.norvano.listener.UserApiListenerInfo;
import com.norvano.manager.AccountManager;
import com.norvano.manager.KLAppManager;
import com.norvano.model.data.DeviceInfo;
import com.norvano.model.data.LoginMessageInfo;
import com.norvano.model.data.PaymentInfo;
import com.norvano.model.data.RoleData;
import com.norvano.model.protocol.bean.InitMsg;
import com.norvano.model.protocol.bean.LoginMessage;
import com.norvano.model.protocol.bean.ResCertificate;
import com.norvano.model.protocol.bean.UpdateApp;
import com.norvano.model.protocol.params.NoDataParams;
import com.norvano.ui.activity.KLLoginActivity;
import com.norvano.ui.activity.Perlate;
import com.norvano.ui.activity.RealNameActivity;
import com.norvano.ui.dialog.KLCommonAffirmDialog;
import com.norvano.utils.Base64;
import com.norvano.utils.GsonUtils;
import com.norvano.utils.HashmapToJson;
import com.norvano.utils.LogUtil;
import com.norvano.utils.Seference;
import com.norvano.utils.SharedPreferenceUtil;
import com.norvano.utils.ToastUtils;
import com.norvano.utils.UtilForOaid;
import com.norvano.utils.Utils;
import com.norvano.view.UpdataDialog;
import com.vivo.unionsdk.open.ChannelInfoCallback;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.HashMap;

public class FgysdkClient extends Fgysdk {
    /**
     * Assigned only inside FgInit's success handler, right before it is notified.
     */
    private static InitListener mInitlistener;      //初始化回调

    /**
     * Last channel info string returned by vivo, stored when adReport reads it.
     */
    private static String t_info;
    /**
     * Set through setUserListener and notified when vivo reports a logout.
     */
    private static UserApiListenerInfo userApiListenerInfo;
    /**
     * Vivo signature of the most recent channel payment, saved in thirdPay.
     */
    private static String sign;
    /**
     * Vivo openId from the latest account login, sent as extUid in thirdPay; it stays null until a
     * vivo login callback has run.
     */
    private static String openid;
    /**
     * Kept in a static field so the forced-update dialog's click listener can dismiss it.
     */
    private static UpdataDialog coerceDialog;
    /**
     * Kept in a static field so the optional-update dialog's click listener can dismiss it.
     */
    private static UpdataDialog selectDialog;
    /**
     * Created in FgInit and used by startFusionLogin to save the account, which is why login
     * depends on init having run.
     */
    private static Seference selfSeference;
    /**
     * Amount in yuan that adReport formats before its asynchronous channel-info callback reads it.
     */
    private static String money;
    /**
     * Static, so the static thirdPay can report payment results to the listener that FgPay stored.
     */
    private static ApiListenerInfo paylistener;


    @Override
    public void fgApplicationInit(Context context) {
    }

    @Override
    public void FgInit(Context context, InitListener listener) {
        // Must be created before any vivo login callback, because startFusionLogin writes the
        // account through it.
        selfSeference = new Seference(context);
        DeviceInfo deviceInfo = new DeviceInfo(context);
        FygInitParams param = new FygInitParams(deviceInfo);
        // The init request and the vivo callback registration below start together; the
        // registration does not wait for the server reply.
        HttpRequestClient.sendPostRequest(FgyApiConstants.ACTION_FUSIONINIT, param, InitMsg.class,
                new HttpRequestClient.ResultHandler<InitMsg>(context) {
                    @Override
                    public void onSuccess(InitMsg response) {
                        // The server settings are stored globally; SELFLOGIN later decides the
                        // login path in FgLogin, and is_auth is checked immediately below.
                        AppConstants.Sessid = response.getSessid();
                        AppConstants.Token = response.getToken();
                        AppConstants.qq = response.getQq();
                        AppConstants.phone = response.getPhone();
                        AppConfig.SELFLOGIN = response.getSelflogin();// 1:弹出自己登录界面  0:使用SDK默认登录界面
                        AppConstants.customer_qq = response.getServiceqq();
                        AppConstants.H5LoginLink = response.getH5LoginLink();
                        AppConstants.is_auth = response.getIs_auth();

                        // 是否强制实名制认证
                        if (AppConstants.is_auth.equals("1")) {

                            // When the server sets is_auth to "1", the Perlate activity is started
                            // before the init listener hears of success.
                            Intent intent = new Intent(context, Perlate.class);
                            context.startActivity(intent);
                        }
                        // The listener is notified only on success; on failure the user sees a
                        // toast and the listener is never called.
                        mInitlistener = listener;
                        mInitlistener.Success("success");
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Network failure only shows a toast, so the game receives no init
                        // callback in this case.
                        ToastUtils.showShort(context, "网络连接失败，请检查您的网络连接");
                    }
                });

        // The context is cast to Activity, so FgInit must be called with an Activity.
        VivoUnionSDK.registerAccountCallback((Activity) context, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String vivoUsername, String openId, String authToken) {

                // Only the token reaches the backend in startFusionLogin; the openId is kept
                // separately for payments.
                Fguser fguser = new Fguser();
                fguser.setSsoid(openId);
                fguser.setToken(authToken);
                //支付时作为extUid传入
                openid = openId;

                // A successful vivo login is not reported directly; the backend login exchange
                // runs first.
                startFusionLogin(context, fguser);

            }

            // Forwards the logout to the listener from setUserListener, which must already be set
            // when vivo reports a logout.
            @Override
            public void onVivoAccountLogout(int code) {
                //注销的回调
                userApiListenerInfo.onLogout("logout");
            }

            // Cancelling the vivo login is ignored, so no callback reaches the game.
            @Override
            public void onVivoAccountLoginCancel() {
                //取消登录的回调
            }
        });
    }

    @Override
    public void FgLogin(Activity activity, IDdtListener<LoginMessageInfo> idtListener) {
        // SELFLOGIN comes from the init response; 1 opens the SDK's own login screen and marks the
        // session as not third-party, which affects the failure handling in FgPay and the
        // certificate lookup.
        if (AppConfig.SELFLOGIN == 1) {     //开关为1
            AppConfig.isThirdSDK = false;
            activity.startActivity(new Intent(activity, KLLoginActivity.class));
        } else {
            // Any other SELFLOGIN value uses vivo login, whose result arrives through the account
            // callback registered in FgInit.
            sdkDoLogin(activity);
        }
    }

    private void sdkDoLogin(Activity activity) {
        VivoUnionSDK.login(activity);
    }

    /**
     * This lifecycle hook and the ones that follow have empty bodies in this channel.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {


    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {
    }

    /**
     * Stores the listener in the static field before the order request, because the channel
     * payment reports back asynchronously from static code.
     */
    @Override
    public void FgPay(Activity activity, PaymentInfo payInfo, ApiListenerInfo paylistener) {
        //存支付的回调
        this.paylistener = paylistener;
        // Builds the backend order from the caller's PaymentInfo; the last two constructor
        // arguments are fixed strings.
        FygPayParams param = new FygPayParams(payInfo.getAmount(), payInfo.getBillno(), payInfo.getExtrainfo(), payInfo.getSubject(), payInfo.getServerid(), payInfo.getIstest(), payInfo.getRolename(), payInfo.getRolelevel(), payInfo.getRoleid(), "", "1");

        // The response is mapped in onSuccess, while onResponse handles failed requests.
        HttpRequestClient.sendPostRequest(FgyApiConstants.ACTION_FUSIONPAY, param, Fgpy.class, new HttpRequestClient.ResultHandler<Fgpy>(activity) {
            @Override
            public void onSuccess(Fgpy response) {
                // Combines server order data (order id, charged amount, signature, product fields,
                // payment URL) with the caller's role and server data.
                RhPymentInfo bean = new RhPymentInfo();
                bean.setPayself(response.getPayself());
                bean.setUid(response.getUid());
                bean.setBillno(response.getOrderid());
                bean.setAgent(payInfo.getAgent());
                // The amount comes from the server, not the request; thirdPay passes it to vivo in
                // fen, and adReport divides it by 100.
                bean.setAmount(response.getOrderAmount());//实际支付的钱
                bean.setExtrainfo(payInfo.getExtrainfo());
                bean.setIstest(payInfo.getIstest());
                bean.setRoleid(payInfo.getRoleid());
                bean.setRolelevel(payInfo.getRolelevel());
                bean.setRolename(payInfo.getRolename());
                bean.setServerid(payInfo.getServerid());
                bean.setSubject(payInfo.getSubject());
                bean.setPurl(response.getPurl());
                // The server signature is stored as the access key and later passed to vivo as the
                // order signature.
                bean.setAccessKey(response.getSignature());
                // thirdPay uses the server's CP order number both as the vivo CP order number and
                // as its pass-through info.
                bean.setOrderNumber(response.getCpOrderNumber());
                bean.setPayback(response.getPayback());
                bean.setProductDesc(response.getProductDesc());
                bean.setProductName(response.getProductName());
                Log.e("=============", "111111111111111111"+response.getProductName());
                bean.setDiscount(response.getDiscount());

                // A payself value of "0" sends the order to vivo; any other value opens the
                // server's payment URL in a browser.
                if (bean.getPayself().equals("0")) {
                    //渠道支付
                    thirdPay(bean);
                } else {
                    // The browser path sends no result to paylistener.
                    ddtPay(activity,bean);
                }
            }

            /**
             * 所有返回状态都会返回  可以在这个里面更新界面相关操作
             */
            @Override
            public void onResponse(BaseBean response) {
                //判断是否通过
                if (!response.isResult() && !AppConfig.isThirdSDK) {
                    // This runs only for failed responses while not in third-party mode; the data
                    // payload is turned back into a string and parsed into a map.
                    String dataJson = response.getData() == null ? null : response.getData().toString();
                    // The server message is shown in either branch below.
                    String msg = response.getMsg();
                    //是否实名
                    if (dataJson != null) {
                        // For example, data {"isautonym":"0"} sets AppConstants.isautonym to 0,
                        // which leads to the real-name branch below.
                        HashMap<String, String> realNameInfo = GsonUtils.createObj(dataJson);
                        // Missing or empty keys keep the previous global values.
                        if (realNameInfo.size() > 0) {
                            if (!TextUtils.isEmpty(realNameInfo.get("isnonage"))) {
                                AppConstants.isnonage = Integer.parseInt(realNameInfo.get("isnonage"));
                            }
                            if (!TextUtils.isEmpty(realNameInfo.get("isautonym"))) {
                                AppConstants.isautonym = Integer.parseInt(realNameInfo.get("isautonym"));
                            }
                        }
                    }
                    /**
                     * 1. 1 已实名
                     */
                    if (AppConstants.isautonym == 1) {

                        // The user is already verified, so only the server message is shown.
                        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
                    /**
                     *  0:未实名
                     */
                    } else {

                        // Shows a default prompt when the server message is empty, then opens
                        // real-name verification.
                        Toast.makeText(activity, TextUtils.isEmpty(msg) ? "请先实名后再支付！" : msg, Toast.LENGTH_LONG).show();
                        // The result is only logged, so the payment is not retried after
                        // verification.
                        RealNameActivity.startRealNameActivity(activity, 3, new ApiListenerInfo() {

                            @Override
                            public void onSuccess(Object object) {
                                if (object == null) {
                                    return;
                                }
                                if ("success".equals(object.toString())) {
                                    Log.e("shiming", "实名成功");
                                }
                            }
                        }, "success");
                    }
                }
            }
        });

    }

    @Override
    public void setExtData(Context context, RoleData roleData) {

        // Logs every role field, though only some of them are sent to vivo below.
        LogUtil.i(
                "额外信息场景=" + roleData.getScene_Id()
                        + ", 角色id=" + roleData.getRoleid()
                        + ", 角色名=" + roleData.getRolename()
                        + ", 角色等级=" + roleData.getRolelevel()
                        + ", 服务器id=" + roleData.getZoneid()
                        + ", 服务器名=" + roleData.getZonename()
                        + ", 游戏币余额=" + roleData.getBalance()
                        + ", 用户vip等级=" + roleData.getVip()
                        + ", 帮派=" + roleData.getPartyname()
                        + ", 创建时间=" + roleData.getRolectime()
                        + ", 升级时间=" + roleData.getRolelevelmtime()
        );
        //public VivoRoleInfo(String roleId, String roleLevel, String roleName, String serverId, String serverName)
        VivoUnionSDK.reportRoleInfo(new VivoRoleInfo(roleData.getRoleid(), roleData.getRolelevel(), roleData.getRolename(), roleData.getZoneid(), roleData.getZonename()));
    }

    /**
     * Uses the SDK's stored context rather than the activity argument, and always returns true
     * whether the player confirms or cancels.
     */
    @Override
    public boolean exit(Activity activity, IKLExitListener ikFgExitListener) {
        //游戏退出接口
        VivoUnionSDK.exit((Activity) KLSDK.getInstance().getContext(), new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                // Only a confirmed exit closes the app through KLAppManager; cancelling does
                // nothing.
                KLAppManager.getInstance().exitApp();
            }

            @Override
            public void onExitCancel() {
            }

        });
        return true;
    }

    @Override
    public void setUserListener(UserApiListenerInfo userApiListenerInfo) {
        // Writes the static field, so the last listener set is shared by every instance.
        this.userApiListenerInfo = userApiListenerInfo;
    }

    @Override
    public void switchAccount(IKLUserListener iKLUserListener) {
        Log.i("klsdk", "触发切换账号");
        // Both branches call onLogout("success"), and no vivo call is made.
        if (AppConfig.SELFLOGIN == 1) {     //开关为1
            iKLUserListener.onLogout("success");
            return;
        }
        iKLUserListener.onLogout("success");
    }

    @Override
    public void onCreate(Activity activity) {
        //隐私协议的sdk接口
        if (SharedPreferenceUtil.getInstance(activity).getBoolean(SharedPreferenceUtil.PRIVACY_POLICY, true)) {
            showPrivacyPolicyDialog(activity);
        }else {
            // On later launches, consent is passed to vivo directly without showing the dialog.
            VivoUnionSDK.onPrivacyAgreed(activity);
        }

        //获取OAID
        new UtilForOaid(activity);
    }

    /**
     * Declining ends the process, so the game never runs without consent.
     */
    private void showPrivacyPolicyDialog(Activity activity) {

        // 同意后记录下来，之后不再显示
        KLCommonAffirmDialog.Builder().setTitle("游戏隐私政策")
                .setSubmitText("同意")
                .setCancelText("不同意").setIAffirmDialogClick(new KLCommonAffirmDialog.IAffirmDialogClick() {

            @Override
            public void onOkClick() {
                // Vivo is told about consent before the flag is saved, so the dialog is skipped
                // from then on.
                VivoUnionSDK.onPrivacyAgreed(activity);
                SharedPreferenceUtil.getInstance(activity).setBoolean(SharedPreferenceUtil.PRIVACY_POLICY, false);
            }

            @Override
            public void onCancelClick() {
                // 点击关闭
                activity.finish();
                // The activity is finished and the process is killed right away.
                android.os.Process.killProcess(android.os.Process.myPid());

            }
        }).show(activity.getFragmentManager(), "");
    }


    @Override
    public void onConfigurationChanged(Configuration configuration) {

    }

    //--------------------------------------------------------------------------------------------
    private static void thirdPay(RhPymentInfo rhPaymentInfo) {
        // Runs as a static method, so it uses the SDK's global context as the Activity and reads
        // the appid and notify URL through GameCofig.
        Log.e("CCCCCC", "==========================" + GameCofig.getAppid(KLSDK.getInstance().getContext()));
        //保存签名
        sign = rhPaymentInfo.getAccessKey();
        // For example, an amount of "600" sent here means 600 fen, and the CP order number fills
        // both the order and pass-through fields.
        VivoPayInfo vivoPayInfo = new VivoPayInfo.Builder()
                .setAppId(GameCofig.getAppid(KLSDK.getInstance().getContext()))//申请接入时分配的appid
                .setCpOrderNo(rhPaymentInfo.getOrderNumber())//cp订单号
                .setExtInfo(rhPaymentInfo.getOrderNumber())//透传参数
                .setNotifyUrl(GameCofig.getGamepay_back(KLSDK.getInstance().getContext()))//通知回调地址
                .setOrderAmount(rhPaymentInfo.getAmount())//以分为单位的商品总价
                .setProductDesc(rhPaymentInfo.getProductDesc())//商品描述
                .setProductName(rhPaymentInfo.getProductName())//商品名称
                .setVivoSignature(rhPaymentInfo.getAccessKey())//订单鉴权签名
                .setExtUid(openid)//用户标识
                .build();
        Log.e("CCCCCC", rhPaymentInfo.getAmount() + "==========");

        // The context returned by KLSDK must be an Activity because of the cast.
        VivoUnionSDK.payV2((Activity) KLSDK.getInstance().getContext(), vivoPayInfo, new VivoPayCallback() {
            @Override
            public void onVivoPayResult(int code, OrderResultInfo orderResultInfo) {

                //支付成功执行上报
                if (code == 0) {
                    // Only result code 0 sends a payment report with type 3.
                    adReport(rhPaymentInfo.getAmount(), 3);
                }
                // The listener receives "close" for every result code, so a successful payment
                // shows only through the report above.
                paylistener.onSuccess("close");

            }
        });
    }

    /*
     * 第三方DDT支付
     * */
    private void ddtPay(Context context, RhPymentInfo body) {
        // Opens the server's payment URL with an ACTION_VIEW intent, which the system resolves to
        // a handler such as a browser.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(body.getPurl())));
    }

    /*
     *type: 2 = 登录 3 = 支付
     *
     */
    private static void adReport(String orderAmount, int type) {
        // Converts fen to yuan as a float string: "600" gives "6.0", and the login report's "0"
        // gives "0.0".
        money = (Float.parseFloat(orderAmount) / 100) + "";
        // Reading the channel info is asynchronous, so the report is sent from inside the
        // callback.
        VivoUnionSDK.getChannelInfo(new ChannelInfoCallback() {
            @Override
            public void onReadResult(String readResult) {
                t_info = readResult;
                // A null channel info is sent as an empty string.
                String channelInfo = t_info == null ? "" : t_info;
                // 时间戳取秒
                String timeStamp;
                long currentTime = System.currentTimeMillis();
                // A millisecond value such as 1700000000123 has 13 digits, so it is divided by
                // 1000 to give 1700000000 seconds; the int cast holds while the seconds value
                // stays below 2^31.
                if (String.valueOf(currentTime).length() > 10) {
                    timeStamp = String.valueOf((int) (currentTime / 1000));
                } else {
                    timeStamp = String.valueOf(currentTime);
                }
                // Type 2 marks a login report and type 3 a payment report, as the comment above
                // the method states.
                FygAdReportParams params = new FygAdReportParams(channelInfo, timeStamp, money, type);
                // Both the success and failure results of the report are ignored.
                HttpRequestClient.sendPostRequest(FgyApiConstants.ACTION_PAYREPORT, params, Object.class, new HttpRequestClient.ResultHandler<Object>(KLSDK.getInstance().getContext()) {
                    @Override
                    public void onSuccess(Object response) {

                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });

            }
        });
    }

    private static void startFusionLogin(Context context, Fguser fguser) {
        // Wraps the token in a JSON object with the single key authtoken, then Base64-encodes its
        // bytes as the only login parameter.
        String authToken = fguser.getToken();
        HashMap<String, Object> map = new HashMap<>();
        map.put("authtoken", authToken);
        String str = HashmapToJson.toJson(map);
        String strparam = Base64.encode(str.getBytes());
        FygLoginParams params = new FygLoginParams(strparam);
        // The order matters: wrapLoginInfo builds from the login message saved just before it, and
        // saving the account needs the Seference from FgInit.
        HttpRequestClient.sendPostRequest(FgyApiConstants.ACTION_FUSIONLOGIN, params, LoginMessage.class, new HttpRequestClient.ResultHandler<LoginMessage>(context) {
            @Override
            public void onSuccess(LoginMessage response) {
                // 保存登录信息
                AccountManager.setLoginMessage(response);
                // 如果有指定版本，使用指定的版本
                updateVersion(context);
                // 根据登录信息，包装出一个大的LoginInfo，作为onLogin的返回值，给KL上报
                KLSDK.getInstance().wrapLoginInfo();
                //做一个localStorage保存账号
                selfSeference.saveAccount(response.getUname(), response.getPsd(), response.getUid());

                //上报登录数据
                adReport("0", 2);

            }

            // Login failure is silent, so the game gets no callback.
            @Override
            public void onFailure(Throwable e) {

            }
        });
    }


    /**
     * Uses the agent version when ver_id is empty and ver_id otherwise; any exception is printed
     * and does not stop the login flow.
     */
    public static void updateVersion(Context context) {
        try {
            String versionName = Utils.getAgent(context);
            if ("".equals(AppConstants.ver_id)) {
                //长版
                updateHttp(context, versionName);
            } else {
                //定制
                updateHttp(context, AppConstants.ver_id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void updateHttp(Context context, String versionName) {
        // Posts the update check with no parameters and passes the reply to contrastUpdate.
        HttpRequestClient.sendPostRequest("/Api/Common/SdkUpdate", new NoDataParams(), UpdateApp.class, new HttpRequestClient.ResultHandler<UpdateApp>(context) {
            @Override
            public void onSuccess(UpdateApp response) {
                contrastUpdate(context, response.getNewversion(), response.getUpdatetype(), response.getVersionurl(), response.getUpdatecontent());
            }
        });
    }

    //状态判断并更新
    public static void contrastUpdate(Context context, Boolean newversion, String updatetype, String versionurl, String updatecontent) {
        // Nothing is shown unless the server reports a new version; updatetype "2" gives an
        // optional update and any other value a forced update.
        if (newversion) {
            if (updatetype.equals("2")) {
                SelectUpdata(context, updatecontent, versionurl);
            } else {
                CoerceUpdata(context, updatecontent, versionurl);
            }
        }

    }

    /**
     * The button ids are looked up by resource name at runtime, so the layout must define
     * button_updata and next_button_updata.
     */
    public static void SelectUpdata(final Context context, String updatecontent, String app_url) {
        UpdataDialog.UpdataListener updataListener = new UpdataDialog.UpdataListener() {
            @Override
            public void onClick(View view) {
                // The update button opens the URL and closes the dialog; the next button only
                // closes it.
                if (view.getId() == AppConfig.resourceId(context, "button_updata", "id")) {
                    Downloadwebview(context, app_url);
                    selectDialog.dismiss();
                } else if (view.getId() == AppConfig.resourceId(context, "next_button_updata", "id")) {
                    selectDialog.dismiss();
                }
            }
        };
        // The dialog is stored in the static field before show(), so the listener can dismiss it.
        selectDialog = new UpdataDialog(context, AppConfig.resourceId(context, "kl_MyDialog", "style"), updatecontent, false, updataListener);
        selectDialog.show();
    }

    /**
     * Opens the download URL with an ACTION_VIEW intent instead of downloading inside the app.
     */
    public static void Downloadwebview(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
    }

    public static void CoerceUpdata(final Context context, String updatecontent, String app_url) {
        UpdataDialog.UpdataListener updataListener = new UpdataDialog.UpdataListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == AppConfig.resourceId(context, "button_updata", "id")) {
                    Downloadwebview(context, app_url);
                    coerceDialog.dismiss();
                } else if (view.getId() == AppConfig.resourceId(context, "next_button_updata", "id")) {
                    coerceDialog.dismiss();
                }
            }
        };
        // The forced dialog is built like the optional one but with the fourth argument set to
        // true.
        coerceDialog = new UpdataDialog(context, AppConfig.resourceId(context, "kl_MyDialog", "style"), updatecontent, true, updataListener);
        // The back key cannot close it, so only the buttons handled by the listener dismiss it.
        coerceDialog.setCancelable(false);
        coerceDialog.show();
    }

    @Override
    public void fgGetCertificateData(Context context, IDdtListener<ResCertificate> idtListener) {
        Log.e("111111", AppConfig.isThirdSDK + "================================");
        // Outside third-party mode, the backend certificate endpoint answers; in third-party mode,
        // vivo's real-name data is used.
        if (!AppConfig.isThirdSDK) {
            HttpRequestClient.sendPostRequest("/Api/Member/getcertificate", new NoDataParams(), ResCertificate.class, new HttpRequestClient.ResultHandler<ResCertificate>(context){

                @Override
                public void onResponse(BaseBean response) {

                    // A failed response gets an empty ResCertificate, so the listener's onSuccess
                    // is called with the result flag and message in both cases.
                    ResCertificate data = response.isResult() ? (ResCertificate)response.getData() : new ResCertificate();
                    data.setResult(response.isResult());
                    data.setMsg(response.getMsg());
                    idtListener.onSuccess(data);

                }

                @Override
                public void onSuccess(ResCertificate response) {
                }

                @Override
                public void onFailure(final Throwable e) {
                    // A network failure is only logged, so idtListener is not called in this case.
                    LogUtil.e("getCertificateData error,statusCode is:" + e.getMessage());
                }
            });
        } else {
            // The same object is returned on success and failure, so a failed vivo query hands
            // back an empty certificate.
            ResCertificate data = new ResCertificate();
            VivoUnionSDK.getRealNameInfo((Activity) context, new VivoRealNameInfoCallback() {
                @Override
                public void onGetRealNameInfoSucc(boolean realName, int age) {
                    // An unverified player gets isautonym 0 with no type set; a verified player is
                    // banded by age: under 16 gives 1, 16–17 gives 2, and 18 or older gives 3, so
                    // age 17 gives type 2.
                    if (!realName){
                        data.setIsautonym(0);
                    } else {
                        data.setIsautonym(1);
                        if (age < 16){
                            //未成年
                            data.setType(1);
                        }else if (age < 18){
                            //未成年
                            data.setType(2);
                        }else if (age >= 18) {
                            //成年
                            data.setType(3);
                        }
                    }
                    idtListener.onSuccess(data);
                }

                @Override
                public void onGetRealNameInfoFailed() {
                    idtListener.onSuccess(data);
                }
            });
        }
    }
}
