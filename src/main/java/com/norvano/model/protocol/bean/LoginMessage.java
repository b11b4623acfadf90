/*
 * Login reply filled by Gson; its psd is dropped when building LoginMessageInfo.
 */
package com.norvano.model.protocol.bean;

public class LoginMessage {
    private String uid, uname, psd, token;

    public String getUid() { return uid; }
    public String getUname() { return uname; }
    public String getPsd() { return psd; }
    public String getToken() { return token; }
}
