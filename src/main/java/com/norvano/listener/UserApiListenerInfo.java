/*
 * Logout callback registered through setUserListener; the test expects logout.
 */
package com.norvano.listener;

public interface UserApiListenerInfo {
    void onLogout(Object object);
}
