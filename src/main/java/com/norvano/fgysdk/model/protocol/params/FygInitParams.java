/*
 * Init request body whose only field Gson writes as a nested deviceinfo object.
 */
package com.norvano.fgysdk.model.protocol.params;

import com.norvano.model.data.DeviceInfo;

public class FygInitParams {
    private DeviceInfo deviceinfo;

    public FygInitParams(DeviceInfo deviceinfo) {
        this.deviceinfo = deviceinfo;
    }
}
