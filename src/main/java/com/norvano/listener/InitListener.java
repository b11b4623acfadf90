/*
 * Init callback with a message; the test waits for the value success.
 */
package com.norvano.listener;

public interface InitListener {
    void Success(String msg);
}
