/*
 * Empty request body that serialises to {}, to which sessid and token are added.
 */
package com.norvano.model.protocol.params;

public class NoDataParams {
}
