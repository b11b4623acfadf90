/*
 * Mutable payment record that combines the caller's order fields, as found in PaymentInfo and
 * FygPayParams, with the fields purl, accessKey, orderNumber, payback, productDesc, productName
 * and discount. Every field is a String, amount included. Only payself, amount, purl, accessKey,
 * orderNumber, productDesc and productName have getters. The other fields are write-only from
 * outside and can leave the object only through reflective serialisation such as Gson's.
 */
package com.norvano.fgysdk.model.protocol.bean;

public class RhPymentInfo {
    private String payself, uid, billno, agent, amount, extrainfo, istest, roleid, rolelevel, rolename, serverid, subject;
    /**
     * purl, payback, productDesc, productName and discount use the same names as the fields in
     * Fgpy.
     */
    private String purl, accessKey, orderNumber, payback, productDesc, productName, discount;

    public String getPayself() { return payself; }
    public void setPayself(String payself) { this.payself = payself; }
    public void setUid(String uid) { this.uid = uid; }
    public void setBillno(String billno) { this.billno = billno; }
    public void setAgent(String agent) { this.agent = agent; }
    public String getAmount() { return amount; }
    public void setAmount(String amount) { this.amount = amount; }
    public void setExtrainfo(String extrainfo) { this.extrainfo = extrainfo; }
    public void setIstest(String istest) { this.istest = istest; }
    public void setRoleid(String roleid) { this.roleid = roleid; }
    public void setRolelevel(String rolelevel) { this.rolelevel = rolelevel; }
    public void setRolename(String rolename) { this.rolename = rolename; }
    public void setServerid(String serverid) { this.serverid = serverid; }
    public void setSubject(String subject) { this.subject = subject; }
    public String getPurl() { return purl; }
    public void setPurl(String purl) { this.purl = purl; }
    public String getAccessKey() { return accessKey; }
    public void setAccessKey(String accessKey) { this.accessKey = accessKey; }
    public String getOrderNumber() { return orderNumber; }
    public void setOrderNumber(String orderNumber) { this.orderNumber = orderNumber; }
    public void setPayback(String payback) { this.payback = payback; }
    public String getProductDesc() { return productDesc; }
    public void setProductDesc(String productDesc) { this.productDesc = productDesc; }
    public String getProductName() { return productName; }
    public void setProductName(String productName) { this.productName = productName; }
    public void setDiscount(String discount) { this.discount = discount; }
}
