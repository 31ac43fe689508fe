/*
 * Response body decorator that counts bytes as its source is read and reports each read to a
 * listener, passing length and type through from the wrapped body.
 */
package com.ixririo.libs.httpclient.http;

import android.util.Log;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody delegate;
    private final ProgressListener listener;
    /**
     * Built once and cached, so repeated source() calls share one counter instead of restarting
     * from zero.
     */
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener listener) {
        delegate = responseBody;
        this.listener = listener;
    }

    @Override
    public long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(delegate.source()));
        }

        return bufferedSource;
    }

    private Source wrapSource(final Source source) {
        return new ForwardingSource(source) {
            long totalRead = 0;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // End of stream returns -1, which is not added, so totalRead stays equal to the
                // bytes actually consumed.
                totalRead += bytesRead != -1 ? bytesRead : 0;

                long sumLen = delegate.contentLength();
                Log.i("xxx","sink="+sink.size()+",bytesRead="+bytesRead+",totalRead="+totalRead+",contentLength"+sumLen);

                // Done is reported only when the source is exhausted and the sink holds no
                // buffered bytes; total is -1 when the length is unknown.
                listener.onProgress(totalRead, sumLen, bytesRead == -1 && 0L == sink.size());

                return bytesRead;
            }
        };
    }
}
