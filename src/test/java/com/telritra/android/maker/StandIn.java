package com.telritra.android.maker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telritra.android.callback.LoadCallback;
import com.telritra.android.executor.TaskManager;
import com.telritra.android.server.Server;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * Test support: the backend stand-in (stubs/server) on the manifest's port, with a fresh data dir
 * per start, and a wait that lets the main looper deliver network callbacks.
 */
public final class StandIn {
    private static Server server;

    private StandIn() {
    }

    /** Starts the stand-in if it isn't running; call stop() in @AfterClass. */
    public static Server start() throws Exception {
        if (server == null) {
            File dir = Files.createTempDirectory("stand-in").toFile();
            server = Server.start(Server.DEFAULT_PORT, dir);
        }
        return server;
    }

    public static void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not reached in 10 s");
    }

    /** A storage callback that puts the value, or "error code: message", in result. */
    public static <T> LoadCallback<T> loadCallback(AtomicReference<Object> result) {
        return new LoadCallback<T>() {
            @Override
            public void onSuccess(T value) {
                result.set(value);
            }

            @Override
            public void onError(int code, String msg) {
                result.set("error " + code + ": " + msg);
            }
        };
    }

    /**
     * Story saves report nothing: waits for the disk thread, then runs what it posted to the main
     * thread, twice over since the main thread may queue more disk work.
     */
    public static void drainDisk() throws Exception {
        for (int i = 0; i < 2; i++) {
            CountDownLatch done = new CountDownLatch(1);
            TaskManager.getInstance().getExecutors().diskIO().execute(done::countDown);
            assertTrue(done.await(10, TimeUnit.SECONDS));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
