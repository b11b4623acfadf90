/*
 * Singleton facade between the caller and one Fgysdk implementation, a FgysdkClient held for the
 * whole process. Most public methods pass their arguments straight to that object. It keeps the
 * most recent Activity, which onCreate and init set, so one of them must run before setExtData or
 * getCertificateData, and before KLAppManager reads getContext. login keeps the caller's listener
 * so that wrapLoginInfo can later send it the account stored in AccountManager.
 */
package com.norvano;

import android.app.Activity;
import android.content.Context;

import com.norvano.fgysdk.Fgysdk;
import com.norvano.fgysdk.FgysdkClient;
import com.norvano.listener.ApiListenerInfo;
import com.norvano.listener.IDdtListener;
import com.norvano.listener.IKLExitListener;
import com.norvano.listener.IKLUserListener;
import com.norvano.listener.InitListener;
import com.norvano.listener.UserApiListenerInfo;
import com.norvano.manager.AccountManager;
import com.norvano.model.data.LoginMessageInfo;
import com.norvano.model.data.PaymentInfo;
import com.norvano.model.data.RoleData;
import com.norvano.model.protocol.bean.LoginMessage;
import com.norvano.model.protocol.bean.ResCertificate;

public class KLSDK {
    private static final KLSDK instance = new KLSDK();
    private final Fgysdk fgysdk = new FgysdkClient();
    private Activity context;
    /**
     * Only login sets this field, and wrapLoginInfo dereferences it, so login has to run before
     * any wrapLoginInfo call.
     */
    private IDdtListener<LoginMessageInfo> loginListener;

    public static KLSDK getInstance() { return instance; }
    public Context getContext() { return context; }

    public void onCreate(Activity activity) {
        context = activity;
        fgysdk.onCreate(activity);
    }

    public void init(Activity activity, InitListener listener) {
        context = activity;
        fgysdk.FgInit(activity, listener);
    }

    public void login(Activity activity, IDdtListener<LoginMessageInfo> listener) {
        loginListener = listener;
        fgysdk.FgLogin(activity, listener);
    }

    public void pay(Activity activity, PaymentInfo payInfo, ApiListenerInfo listener) { fgysdk.FgPay(activity, payInfo, listener); }
    public void setExtData(RoleData roleData) { fgysdk.setExtData(context, roleData); }
    public void exit(Activity activity, IKLExitListener listener) { fgysdk.exit(activity, listener); }
    public void setUserListener(UserApiListenerInfo listener) { fgysdk.setUserListener(listener); }
    public void switchAccount(IKLUserListener listener) { fgysdk.switchAccount(listener); }
    public void getCertificateData(IDdtListener<ResCertificate> listener) { fgysdk.fgGetCertificateData(context, listener); }

    /**
     * Builds the caller-facing result from the LoginMessage in AccountManager, copying uid, uname
     * and token and leaving psd behind. KLLoginActivity calls this right after storing a new
     * message.
     */
    public void wrapLoginInfo() {
        LoginMessage message = AccountManager.getLoginMessage();
        loginListener.onSuccess(new LoginMessageInfo(message.getUid(), message.getUname(), message.getToken()));
    }
}
