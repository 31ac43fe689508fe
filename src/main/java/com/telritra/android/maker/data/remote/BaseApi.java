/*
 * Gives every API interface that extends it one shared no-argument cancelRequests call.
 */
package com.telritra.android.maker.data.remote;

public interface BaseApi {

    void cancelRequests();
}
