/*
 * Two-button confirm dialog configured through chained setters, each returning the same instance.
 * onCreateDialog reads the stored title, button texts and click handler into an AlertDialog, so
 * every setter must run before the dialog is shown.
 */
package com.norvano.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

public class KLCommonAffirmDialog extends DialogFragment {
    private String title, submitText, cancelText;
    /**
     * Must be set before either button is tapped, since both button lambdas call it directly.
     */
    private IAffirmDialogClick click;

    public interface IAffirmDialogClick {
        void onOkClick();
        void onCancelClick();
    }

    /**
     * Despite the name, this just returns a new dialog to configure.
     */
    public static KLCommonAffirmDialog Builder() { return new KLCommonAffirmDialog(); }
    public KLCommonAffirmDialog setTitle(String title) { this.title = title; return this; }
    public KLCommonAffirmDialog setSubmitText(String submitText) { this.submitText = submitText; return this; }
    public KLCommonAffirmDialog setCancelText(String cancelText) { this.cancelText = cancelText; return this; }
    public KLCommonAffirmDialog setIAffirmDialogClick(IAffirmDialogClick click) { this.click = click; return this; }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity()).setTitle(title)
                .setPositiveButton(submitText, (dialog, which) -> click.onOkClick())
                .setNegativeButton(cancelText, (dialog, which) -> click.onCancelClick()).create();
    }
}
