/*
 * Snapshot of device model, OS release, package name and AppConstants.oaid. The values are read
 * when the object is built, so a later change to oaid is not seen.
 */
package com.norvano.model.data;

import android.content.Context;
import android.os.Build;

import com.norvano.constants.AppConstants;

public class DeviceInfo {
    private final String model = Build.MODEL;
    private final String osversion = Build.VERSION.RELEASE;
    private final String packagename;
    private final String oaid = AppConstants.oaid;

    public DeviceInfo(Context context) {
        packagename = context.getPackageName();
    }
}
