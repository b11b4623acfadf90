/*
 * Holds an ssoid and a token; the ssoid can be set but never read back.
 */
package com.norvano.fgysdk.model.data;

public class Fguser {
    private String ssoid, token;

    public void setSsoid(String ssoid) { this.ssoid = ssoid; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
}
