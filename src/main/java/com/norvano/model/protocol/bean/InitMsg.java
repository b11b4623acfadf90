/*
 * Read-only init reply filled by Gson. It holds session values, contact fields, an int selflogin
 * and a String is_auth. The field names must match the reply's JSON keys, including the capitals
 * in H5LoginLink.
 */
package com.norvano.model.protocol.bean;

public class InitMsg {
    private String sessid, token, qq, phone, serviceqq, H5LoginLink, is_auth;
    private int selflogin;

    public String getSessid() { return sessid; }
    public String getToken() { return token; }
    public String getQq() { return qq; }
    public String getPhone() { return phone; }
    public int getSelflogin() { return selflogin; }
    public String getServiceqq() { return serviceqq; }
    public String getH5LoginLink() { return H5LoginLink; }
    public String getIs_auth() { return is_auth; }
}
