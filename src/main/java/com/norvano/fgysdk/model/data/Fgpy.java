/*
 * Payment order fields held as Strings, the amount included. The class has no setters, so the
 * values can only be filled reflectively, as Gson does when HttpRequestClient parses a typed
 * reply.
 */
package com.norvano.fgysdk.model.data;

public class Fgpy {
    private String payself, uid, orderid, orderAmount, purl, signature, cpOrderNumber, payback, productDesc, productName, discount;

    public String getPayself() { return payself; }
    public String getUid() { return uid; }
    public String getOrderid() { return orderid; }
    public String getOrderAmount() { return orderAmount; }
    public String getPurl() { return purl; }
    public String getSignature() { return signature; }
    public String getCpOrderNumber() { return cpOrderNumber; }
    public String getPayback() { return payback; }
    public String getProductDesc() { return productDesc; }
    public String getProductName() { return productName; }
    public String getDiscount() { return discount; }
}
