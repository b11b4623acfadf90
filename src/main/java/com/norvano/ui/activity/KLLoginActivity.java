/*
 * Account and password login screen. It prefills both fields from Seference. On tap it checks that
 * neither field is empty, then POSTs uname and psd to the login action. A true result stores the
 * LoginMessage in AccountManager, saves the credentials with the uid, lets KLSDK.wrapLoginInfo
 * deliver the result to the caller's listener, and closes the screen. A false result toasts the
 * server's msg and leaves the screen open.
 */
package com.norvano.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.norvano.KLSDK;
import com.norvano.common.network.request.HttpRequestClient;
import com.norvano.common.network.result.BaseBean;
import com.norvano.constants.AppConfig;
import com.norvano.manager.AccountManager;
import com.norvano.model.protocol.bean.LoginMessage;
import com.norvano.utils.Seference;
import com.norvano.utils.ToastUtils;

import java.util.HashMap;

public class KLLoginActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout and view ids are looked up by name at run time. A renamed resource therefore
        // resolves to id 0, and findViewById then returns null.
        setContentView(AppConfig.resourceId(this, "kl_activity_login", "layout"));
        Seference seference = new Seference(this);
        EditText account = findViewById(AppConfig.resourceId(this, "et_account", "id"));
        EditText password = findViewById(AppConfig.resourceId(this, "et_password", "id"));
        account.setText(seference.getAccount());
        password.setText(seference.getPassword());
        findViewById(AppConfig.resourceId(this, "btn_login", "id")).setOnClickListener(v -> {
            String uname = account.getText().toString(), psd = password.getText().toString();
            // Blank input stops here with a toast, and nothing is sent.
            if (TextUtils.isEmpty(uname) || TextUtils.isEmpty(psd)) {
                ToastUtils.showShort(this, "请输入账号和密码");
                return;
            }
            HashMap<String, String> params = new HashMap<>();
            params.put("uname", uname);
            params.put("psd", psd);
            HttpRequestClient.sendPostRequest("/Api/Common/Login", params, LoginMessage.class, new HttpRequestClient.ResultHandler<LoginMessage>(this) {
                @Override
                public void onSuccess(LoginMessage response) {
                    // Order matters: AccountManager must hold the new message before wrapLoginInfo
                    // reads it.
                    AccountManager.setLoginMessage(response);
                    seference.saveAccount(uname, psd, response.getUid());
                    KLSDK.getInstance().wrapLoginInfo();
                    finish();
                }

                @Override
                public void onResponse(BaseBean response) {
                    // Only a false result shows the server message. A true result continues in
                    // onSuccess, which is posted right after this call.
                    if (!response.isResult()) ToastUtils.showShort(KLLoginActivity.this, response.getMsg());
                }
            });
        });
    }
}
