/*
 * One shared instance per process wraps the audio service. startSco answers at once when SCO can't
 * be used or is already on. Otherwise it stores the callback, registers a receiver for SCO audio
 * state updates and asks the audio service to start the link. The receiver later calls finish,
 * which clears the callback and receiver before reporting, while stopSco drops both and switches
 * the link off. startSco, stopSco and finish lock on the instance, so they don't interleave.
 */
package com.telritra.android.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

/**
 * Opens the Bluetooth SCO audio link, so a Bluetooth headset's microphone can record, and closes it
 * again. The callback hears once whether the link came up.
 */
public class ScoConnector {

    public interface ScoCallback {
        void onSuccess();

        void onError(String error);
    }

    /**
     * Made by the first getInstance call; later calls return it and ignore their context.
     */
    private static ScoConnector instance;

    private final Context context;
    private final AudioManager audioManager;
    private BroadcastReceiver receiver;
    private ScoCallback callback;

    private ScoConnector(Context context) {
        this.context = context.getApplicationContext();
        this.audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static synchronized ScoConnector getInstance(Context context) {
        if (instance == null) {
            instance = new ScoConnector(context);
        }
        return instance;
    }

    public synchronized void startSco(ScoCallback callback) {
        // Without an audio service, or when SCO can't run outside a call, the error is reported
        // and nothing is registered.
        if (audioManager == null || !audioManager.isBluetoothScoAvailableOffCall()) {
            callback.onError("Bluetooth SCO is not available");
            return;
        }
        if (audioManager.isBluetoothScoOn()) {
            callback.onSuccess();
            return;
        }
        // A start still pending is dropped here; its callback is replaced and gets no outcome.
        unregister();
        this.callback = callback;
        receiver = new BroadcastReceiver() {
            // the sticky broadcast first repeats the old state; a disconnect counts only after
            // the connection attempt has begun
            private boolean connecting = false;

            @Override
            public void onReceive(Context c, Intent intent) {
                int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_ERROR);
                if (state == AudioManager.SCO_AUDIO_STATE_CONNECTING) {
                    connecting = true;
                } else if (state == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
                    audioManager.setBluetoothScoOn(true);
                    finish(null);
                } else if (state == AudioManager.SCO_AUDIO_STATE_ERROR
                        || (state == AudioManager.SCO_AUDIO_STATE_DISCONNECTED && connecting)) {
                    finish("Bluetooth SCO connection failed");
                }
            }
        };
        // Registering before startBluetoothSco means no update from this attempt arrives unheard.
        context.registerReceiver(receiver, new IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED));
        audioManager.startBluetoothSco();
    }

    public synchronized void stopSco() {
        boolean pending = receiver != null;
        unregister();
        callback = null;
        // A pending start is stopped even if the link is not on yet.
        if (audioManager != null && (pending || audioManager.isBluetoothScoOn())) {
            audioManager.setBluetoothScoOn(false);
            audioManager.stopBluetoothSco();
        }
    }

    private synchronized void finish(String error) {
        // Clearing the callback before reporting turns any further state update into a no-op.
        ScoCallback done = callback;
        callback = null;
        unregister();
        if (done == null) {
            return;
        }
        if (error == null) {
            done.onSuccess();
        } else {
            done.onError(error);
        }
    }

    private void unregister() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
