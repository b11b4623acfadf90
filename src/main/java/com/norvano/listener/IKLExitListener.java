/*
 * Has no methods; the test passes null for it to KLSDK.exit.
 */
package com.norvano.listener;

public interface IKLExitListener {
}
