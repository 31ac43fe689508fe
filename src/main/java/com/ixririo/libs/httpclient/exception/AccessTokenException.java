/*
 * Protocol exception whose code is always 4001, with only the message supplied.
 */
package com.ixririo.libs.httpclient.exception;

public class AccessTokenException extends ProtocolException {


    public AccessTokenException(String message) {
        super(4001, message);
    }
}
