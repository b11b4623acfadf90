/*
 * Login body with one string field, param; the test decodes it as Base64 JSON.
 */
package com.norvano.fgysdk.model.protocol.params;

public class FygLoginParams {
    private String param;

    public FygLoginParams(String param) {
        this.param = param;
    }
}
