/*
 * Contract that the KLSDK facade forwards to through one FgysdkClient. It covers init, login, pay,
 * role reporting, exit, the user listener, account switching and certificate lookup. It also has
 * hooks that mirror Activity lifecycle callbacks, permission results, key presses, new intents,
 * activity results and configuration changes. An implementation must provide all of them, even
 * where KLSDK never calls a hook.
 */
package com.norvano.fgysdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;

import com.norvano.listener.ApiListenerInfo;
import com.norvano.listener.IDdtListener;
import com.norvano.listener.IKLExitListener;
import com.norvano.listener.IKLUserListener;
import com.norvano.listener.InitListener;
import com.norvano.listener.UserApiListenerInfo;
import com.norvano.model.data.LoginMessageInfo;
import com.norvano.model.data.PaymentInfo;
import com.norvano.model.data.RoleData;
import com.norvano.model.protocol.bean.ResCertificate;

public abstract class Fgysdk {
    public abstract void fgApplicationInit(Context context);
    public abstract void FgInit(Context context, InitListener listener);
    public abstract void FgLogin(Activity activity, IDdtListener<LoginMessageInfo> listener);
    public abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    public abstract void onKeyDown(int keyCode, KeyEvent event);
    public abstract void onNewIntent(Intent intent);
    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent);
    public abstract void onStart(Activity activity);
    public abstract void onResume(Activity activity);
    public abstract void onPause(Activity activity);
    public abstract void onStop(Activity activity);
    public abstract void onRestart(Activity activity);
    public abstract void onDestroy(Activity activity);
    public abstract void FgPay(Activity activity, PaymentInfo payInfo, ApiListenerInfo listener);
    public abstract void setExtData(Context context, RoleData roleData);
    /**
     * The returned boolean is discarded by KLSDK.exit. The test shows that exit finishes the game
     * Activity even when the listener is null.
     */
    public abstract boolean exit(Activity activity, IKLExitListener listener);
    public abstract void setUserListener(UserApiListenerInfo listener);
    public abstract void switchAccount(IKLUserListener listener);
    /**
     * The only lifecycle hook KLSDK forwards. The test shows it putting up the privacy
     * AlertDialog, and remembering agreement so a later call shows no new dialog.
     */
    public abstract void onCreate(Activity activity);
    public abstract void onConfigurationChanged(Configuration configuration);
    /**
     * KLSDK passes its stored Activity here rather than one from the caller, and setExtData
     * receives the same stored Activity.
     */
    public abstract void fgGetCertificateData(Context context, IDdtListener<ResCertificate> listener);
}
