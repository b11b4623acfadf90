/*
 * Update prompt built from the kl_dialog_updata layout. It shows the given text and wires both
 * buttons to one listener, which must tell them apart by the View it receives.
 */
package com.norvano.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvano.constants.AppConfig;

public class UpdataDialog extends Dialog {
    public interface UpdataListener {
        void onClick(View view);
    }

    public UpdataDialog(Context context, int theme, String content, boolean force, UpdataListener listener) {
        super(context, theme);
        setContentView(AppConfig.resourceId(context, "kl_dialog_updata", "layout"));
        ((TextView) findViewById(AppConfig.resourceId(context, "tv_updata_content", "id"))).setText(content);
        View next = findViewById(AppConfig.resourceId(context, "next_button_updata", "id"));
        // With force true, the next button is gone and only the update button remains.
        next.setVisibility(force ? View.GONE : View.VISIBLE);
        next.setOnClickListener(listener::onClick);
        findViewById(AppConfig.resourceId(context, "button_updata", "id")).setOnClickListener(listener::onClick);
    }
}
