/*
 * Holds the latest LoginMessage in one static field. KLLoginActivity writes it and
 * KLSDK.wrapLoginInfo reads it.
 */
package com.norvano.manager;

import com.norvano.model.protocol.bean.LoginMessage;

public class AccountManager {
    private static LoginMessage loginMessage;

    public static void setLoginMessage(LoginMessage message) { loginMessage = message; }
    public static LoginMessage getLoginMessage() { return loginMessage; }
}
