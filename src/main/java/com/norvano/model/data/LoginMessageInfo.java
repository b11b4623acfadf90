/*
 * Immutable login result handed to the caller: uid, uname and token, without LoginMessage's psd.
 */
package com.norvano.model.data;

public class LoginMessageInfo {
    private final String uid, uname, token;

    public LoginMessageInfo(String uid, String uname, String token) {
        this.uid = uid;
        this.uname = uname;
        this.token = token;
    }

    public String getUid() { return uid; }
    public String getUname() { return uname; }
    public String getToken() { return token; }
}
