/*
 * Receives the bytes read so far, the total length, and whether reading has finished.
 */
package com.ixririo.libs.httpclient.http;

public interface ProgressListener {
    void onProgress(long now, long total, boolean done);
}
