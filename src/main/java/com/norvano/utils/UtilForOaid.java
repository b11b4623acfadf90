/*
 * Building an instance stores the device's ANDROID_ID in AppConstants.oaid, which DeviceInfo later
 * copies.
 */
package com.norvano.utils;

import android.content.Context;
import android.provider.Settings;

import com.norvano.constants.AppConstants;

public class UtilForOaid {
    public UtilForOaid(Context context) {
        AppConstants.oaid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
