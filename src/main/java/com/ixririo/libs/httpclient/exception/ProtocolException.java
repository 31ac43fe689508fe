/*
 * Unchecked exception that carries a numeric protocol code along with its message; getCode returns
 * the code.
 */
package com.ixririo.libs.httpclient.exception;

public class ProtocolException extends RuntimeException {
    private int code;
    private Object body;
    public ProtocolException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
