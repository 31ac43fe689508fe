/*
 * Compresses an image off the main thread and reports the outcome through EventBus.
 * compressImageAsync runs compressImage on a new thread, which writes a timestamped file under the
 * pick path. Then, on the main thread, it posts a BaseEvent with the caller's event type and
 * either the output path or null. compressImage decodes a downsampled bitmap within the given
 * bounds and writes it through ImageUtil, passing 140 as the maximum file size.
 */
package com.telritra.android.maker.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.telritra.android.bean.BaseEvent;
import com.telritra.android.maker.AppContext;
import com.telritra.android.util.FileUtils;
import com.telritra.android.util.LogUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ImageCompressor {

    /**
     * The returned Disposable can cancel delivery. Subscribers tell success from failure only by
     * whether the event's value is null, since both branches post the same event type.
     */
    public static Disposable compressImageAsync(final Context context, final String path, final float width, final float height, final int eventType) {
        Observable<String> observable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Skips all work when the subscription was already disposed before this thread
                // ran.
                if (!emitter.isDisposed()) {
                    try {
                        String compressFilePath = "";
                        if (!TextUtils.isEmpty(path) && FileUtils.fileExists(path)) {
                            String inputPath = path;
                            // Millisecond timestamp names keep successive outputs apart within the
                            // pick directory.
                            compressFilePath = AppContext.getInstance().getPathManager().getPickPath() + File.separator + System.currentTimeMillis() + "_compress.png";
                            ImageCompressor.compressImage(context, inputPath, compressFilePath, width, height, 140);
                            // compressImage does nothing when decoding fails, so the path is only
                            // emitted when the output file was written.
                            if (FileUtils.fileExists(compressFilePath)) {
                                emitter.onNext(compressFilePath);
                            } else {
                                emitter.onError(new IOException("Image could not be decoded: " + inputPath));
                            }
                        } else {
                            // An empty or missing source path ends in the error branch, which
                            // posts a null result.
                            emitter.onError(null);
                        }
                    } catch (Throwable er) {
                        emitter.onError(er);
                    }
                }
            }
        });

        // Work runs on a fresh thread for each call; results and errors are delivered on the
        // Android main thread.
        observable = observable.subscribeOn(Schedulers.newThread());
        observable = observable.observeOn(AndroidSchedulers.mainThread());

        return observable.subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                EventBus.getDefault().post(new BaseEvent(eventType, s));
                LogUtils.logTemp("成功 ");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                EventBus.getDefault().post(new BaseEvent(eventType, null));
                LogUtils.logTemp("失败 ");
            }
        });
    }

    public static void compressImage(Context context, String sourceImagePath, String compressImagePath, float maxImageWidth, float maxImageHeight, int maxFileSize) throws IOException {
        ImageUtil imageUtil = new ImageUtil();
        Bitmap result = imageUtil.decodeSampledBitmap(sourceImagePath, maxImageWidth, maxImageHeight);
        // A null decode result writes nothing and throws nothing, so the caller has to check for
        // the output file.
        if (result != null) {
            imageUtil.compressToFile(result, compressImagePath, maxFileSize);
        }
    }
}
