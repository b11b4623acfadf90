/*
 * Mutable statics shared across the SDK; every request sends Sessid and Token.
 */
package com.norvano.constants;

public class AppConstants {
    public static String Sessid, Token, qq, phone, customer_qq, H5LoginLink, is_auth, oaid;
    public static String ver_id = "";
    public static int isnonage, isautonym;
}
