/*
 * Holds the relative endpoint paths that the vivo channel client posts to for initialization,
 * login, payment, and the login and payment reports.
 */
package com.norvano.fgysdk;

public class FgyApiConstants {

    /**
     * 初始化接口
     */
    public final static String ACTION_FUSIONINIT = "/Api/Common/FusionInit";

    /**
     * 登录接口
     */
    public final static String ACTION_FUSIONLOGIN = "/Api/Common/FusionLogin";

    /**
     * 支付接口
     */
    public final static String ACTION_FUSIONPAY = "/Api/Member/FusionPay";

    /**
     * 付费上报
     */
    public final static String ACTION_PAYREPORT = "/Api/ad/getVivoChanelInfo";



}
