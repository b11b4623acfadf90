/*
 * Certificate status: result, msg, isautonym and type. The setters allow building one locally as
 * well as parsing one. The test expects isautonym 1 with type 3 at age 20, and with type 1 at age
 * 15.
 */
package com.norvano.model.protocol.bean;

public class ResCertificate {
    private boolean result;
    private String msg;
    private int isautonym, type;

    public boolean isResult() { return result; }
    public void setResult(boolean result) { this.result = result; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public int getIsautonym() { return isautonym; }
    public void setIsautonym(int isautonym) { this.isautonym = isautonym; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
}
