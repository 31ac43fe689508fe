/*
 * Records AMR narrow-band audio from the default source into a caller-given file while holding a
 * dim-screen wake lock. startRecording ends any earlier session and checks the audio route. When
 * no wired headset is in but a Bluetooth profile is connected, it opens an SCO link through
 * ScoConnector before beginRecording runs. stopRecording closes the SCO link, drops the wake lock,
 * measures the elapsed time and deletes recordings no longer than the minimum.
 */
package com.telritra.android.util;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.os.PowerManager;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

public class AudioRecorder {

	private MediaRecorder recorder;
	private BluetoothAdapter bluetoothAdapter;
	private Context context;
	/**
	 * Acquired once recording has started and released in stopRecording.
	 */
	private PowerManager.WakeLock wakeLock;
	/**
	 * 开始录音的时间
	 */
	private long startTime;
	/**
	 * 录音时长
	 */
	private long duration;
	/**
	 * 录音的文件路径
	 */
	private String outputPath;
	/**
	 * 最小录音时间
	 */
	private long minDuration = 500;
	/**
	 * 是否在录音
	 */
	private boolean recording = false;

	@SuppressLint("InvalidWakeLockTag")
	public AudioRecorder(Context context) {
		this.context = context;
		// 电源功能
		PowerManager pm = (PowerManager) context
				.getSystemService(Context.POWER_SERVICE);
		this.wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "IMRecord");

		AudioManager audioManager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
	}

	// 开始录音
	private void beginRecording() {
		// A fresh recorder is made on each start. Source, format, encoder and output file must be
		// set in this order before prepare.
		recorder = new MediaRecorder();
		// 设置音频录入源
		recorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
		// 设置录音输出格式
		recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
		// 设置音频编码
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		// 设置音频输出文件
		recorder.setOutputFile(this.outputPath);
		// If prepare() fails, the exception is logged, the recorder is released and recording does
		// not start.
		try {
			recorder.prepare();
		} catch (IOException e) {
			LogUtils.logTemp("-->" + e.getMessage());
			recorder.release();
			recorder = null;
			return;
		}
		// 开始录音
		recorder.start();

		// startTime and the recording flag are set only after start succeeds, so stopRecording
		// ignores a session that never began.
		this.startTime = System.currentTimeMillis();
		recording = true;
		// 保持唤醒
		this.wakeLock.acquire();
		LogUtils.logTemp("-->start record: save to " + this.outputPath);
	}

	// 录音时长
	public long getDuration() {
		return this.duration;
	}

	/*
	 * 检查语音设备状态
	 */
	public int getAudioRouteState() {
		// 1有线，2蓝牙，-1无蓝牙适配器，-2不可用
		AudioManager audioManager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		boolean headsetHas = audioManager.isWiredHeadsetOn();
		if (headsetHas) {
			return 1;
		}
		this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		if (this.bluetoothAdapter == null) {
			return -1;
		}
		// 如已链接其中一个，则说明耳机可用
		if (this.bluetoothAdapter.isEnabled()) {
			int a2dp = this.bluetoothAdapter
					.getProfileConnectionState(BluetoothProfile.A2DP);

			int headset = this.bluetoothAdapter
					.getProfileConnectionState(BluetoothProfile.HEADSET); // 单耳情况

			int health = this.bluetoothAdapter
					.getProfileConnectionState(BluetoothProfile.HEALTH);

			// device takes the connection state of the first connected profile, checked as A2DP,
			// then headset, then health. Any value other than -1 means one is connected.
			int device = -1;
			if (a2dp == BluetoothProfile.STATE_CONNECTED) {
				device = a2dp;
			} else if (headset == BluetoothProfile.STATE_CONNECTED) {
				device = headset;
			} else if (health == BluetoothProfile.STATE_CONNECTED) {
				device = health;
			}
			if (device != -1) {
				return 2;
			}
		}
		return -2;
	}

	// 是否超过最小时长
	public boolean hasMinimumDuration() {
		// The test is strictly greater, so a recording of exactly 500 ms counts as too short.
		return this.duration > this.minDuration;
	}

	// 开始录音前
	public void startRecording(String tmpPath) {
		// An empty path returns at once and leaves any current recording running.
		if (TextUtils.isEmpty(tmpPath)) {
			return;
		}
		if (this.recorder != null) {
			stopRecording();
			// stopRecording releases the recorder only while recording is true, so a recorder that
			// exists but never started is released here.
			if (this.recorder != null) {
				this.recorder.release();
				this.recorder = null;
			}
		}
		this.outputPath = tmpPath;

		// 检查录音设备
		int audioState = getAudioRouteState();
		if (audioState == 2) { // 蓝牙
			// Both callbacks start recording, so a failed SCO link still records through the
			// default source.
			ScoConnector.getInstance(this.context).startSco(new ScoConnector.ScoCallback() {
				@Override
				public void onSuccess() {
					beginRecording();
				}

				@Override
				public void onError(String error) {
					beginRecording();
				}
			});
		} else {
			beginRecording();
		}
	}

	// 停止录音
	public File stopRecording() {
		// SCO and the wake lock are released even when no recording is active.
		ScoConnector.getInstance(this.context).stopSco();
		if (this.wakeLock != null && wakeLock.isHeld()) {
			this.wakeLock.release();
		}
		File file = null;
		if (this.recorder != null && this.recording) {
			try {
				this.recorder.setOnErrorListener(null);
				this.recorder.setOnInfoListener(null);
				this.recorder.setPreviewDisplay(null);
				// Failures from stop are ignored so that release and the duration update still
				// happen.
				this.recorder.stop();
			} catch (Exception e) {
			}
			// Example: startTime 10000 and a stop at 10450 give 450 ms. That is not above 500, so
			// the file is deleted and null is returned.
			this.duration = System.currentTimeMillis() - this.startTime;
			this.recorder.release();
			this.recording = false;
			this.recorder = null;
			LogUtils.logTemp("-->stop record success");

			// 删除时间太短的录音
			if (hasMinimumDuration()) {
				file = new File(this.outputPath);
			} else {
				FileUtils.deleteFile(this.outputPath);
				LogUtils.logTemp("-->delete record success becasue time = "
						+ this.duration);
			}

		}
		// null when nothing was recording or the recording was too short.
		return file;

	}

}
