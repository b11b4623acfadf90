/*
 * Real-name form. It POSTs realname, idcard and an int type to the certificate action. On success
 * it sets AppConstants.isautonym to 1, calls the stored listener with the stored string, and
 * closes. startRealNameActivity puts the listener and the string in static fields before
 * launching, so all instances share them and the latest launch wins.
 */
package com.norvano.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.norvano.common.network.request.HttpRequestClient;
import com.norvano.common.network.result.BaseBean;
import com.norvano.constants.AppConfig;
import com.norvano.constants.AppConstants;
import com.norvano.listener.ApiListenerInfo;
import com.norvano.utils.ToastUtils;

import java.util.HashMap;

public class RealNameActivity extends Activity {
    /**
     * These are static because the Intent carries only type. Nothing here clears them after use.
     */
    private static ApiListenerInfo listener;
    private static String result;

    public static void startRealNameActivity(Activity activity, int type, ApiListenerInfo apiListenerInfo, String res) {
        listener = apiListenerInfo;
        result = res;
        activity.startActivity(new Intent(activity, RealNameActivity.class).putExtra("type", type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppConfig.resourceId(this, "kl_activity_realname", "layout"));
        EditText name = findViewById(AppConfig.resourceId(this, "et_realname", "id"));
        EditText idcard = findViewById(AppConfig.resourceId(this, "et_idcard", "id"));
        findViewById(AppConfig.resourceId(this, "btn_submit", "id")).setOnClickListener(v -> {
            if (TextUtils.isEmpty(name.getText()) || TextUtils.isEmpty(idcard.getText())) {
                ToastUtils.showShort(this, "请输入姓名和身份证号");
                return;
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("realname", name.getText().toString());
            params.put("idcard", idcard.getText().toString());
            // type is 0 when the Intent has no type extra. The test's pay path sends 3.
            params.put("type", getIntent().getIntExtra("type", 0));
            // The reply data is not read, only result, so Object.class is enough.
            HttpRequestClient.sendPostRequest("/Api/Member/certificate", params, Object.class, new HttpRequestClient.ResultHandler<Object>(this) {
                @Override
                public void onSuccess(Object response) {
                    AppConstants.isautonym = 1;
                    // A null listener is skipped, but the form still sets isautonym and finishes.
                    if (listener != null) listener.onSuccess(result);
                    finish();
                }

                @Override
                public void onResponse(BaseBean response) {
                    if (!response.isResult()) ToastUtils.showShort(RealNameActivity.this, response.getMsg());
                }
            });
        });
    }
}
