/*
 * Waits on an IO thread until a file stops growing, then posts a FILE_READY event for the path on
 * the main thread. If the wait throws, it posts FILE_FAILED instead. The observable emits the
 * path, but both consumers post the captured path argument. The context argument plays no part in
 * the work. Each call starts its own one-shot subscription.
 */
package com.telritra.android.maker.utils;

import android.content.Context;

import com.telritra.android.bean.BaseEvent;
import com.telritra.android.util.EventCodes;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class FileReadyPublisher {

    public static void publishWhenStable(Context context, final File file, final String path) {
        Observable<String> obs = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                if (emitter.isDisposed())
                    return;
                try {
                    // A file that does not exist is reported as ready at once rather than as
                    // failed.
                    if (!file.exists()) {
                        emitter.onNext(path);
                        return;
                    }
                    long len = 0;
                    int total = 0;
                    // Pre-increment runs the body with total from 1 to 11, so there are at most 11
                    // one-second checks. Two equal samples count as stable only when they are
                    // non-zero: lengths 0 then 0 keep waiting, while 512 then 512 publish.
                    while (++total < 12) {
                        // 判断文件是否写入完成：间隔1秒前后两次长度一致且不为0
                        len = file.length();
                        Thread.sleep(1000);
                        if (0 != len && len == file.length()) {
                            emitter.onNext(path);
                            return;
                        }
                    }
                    // When the checks run out, the path is published even if the file is still
                    // changing.
                    emitter.onNext(path);
                } catch (Throwable e) {
                    // This also catches an InterruptedException from the sleep, and it ends as
                    // FILE_FAILED.
                    emitter.onError(e);
                }
            }
        });
        // The sleeping loop runs on the io scheduler so it never blocks the main thread, and both
        // events are posted from the main thread.
        obs.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String val) throws Exception {
                        EventBus.getDefault().post(new BaseEvent(EventCodes.FILE_READY, path));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        EventBus.getDefault().post(new BaseEvent(EventCodes.FILE_FAILED, path));
                    }
                });
    }
}
