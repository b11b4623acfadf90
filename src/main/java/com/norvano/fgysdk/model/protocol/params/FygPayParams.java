/*
 * Immutable pay request body holding eleven Strings. There are no getters, so Gson reads the
 * fields reflectively when HttpRequestClient serialises the object.
 */
package com.norvano.fgysdk.model.protocol.params;

public class FygPayParams {
    private String amount, billno, extrainfo, subject, serverid, istest, rolename, rolelevel, roleid, agent, paytype;

    /**
     * The parameters follow PaymentInfo's field order with a trailing paytype. Because all are
     * Strings, swapped arguments still compile.
     */
    public FygPayParams(String amount, String billno, String extrainfo, String subject, String serverid, String istest,
                        String rolename, String rolelevel, String roleid, String agent, String paytype) {
        this.amount = amount;
        this.billno = billno;
        this.extrainfo = extrainfo;
        this.subject = subject;
        this.serverid = serverid;
        this.istest = istest;
        this.rolename = rolename;
        this.rolelevel = rolelevel;
        this.roleid = roleid;
        this.agent = agent;
        this.paytype = paytype;
    }
}
