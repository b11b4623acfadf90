/*
 * Typed success callback for login results and certificate data, without a failure path.
 */
package com.norvano.listener;

public interface IDdtListener<T> {
    void onSuccess(T t);
}
