/*
 * Plays an opening video that fills the container, then moves on to HomeActivity.
 * setupLayoutListener waits for the container's first layout, records its size and calls
 * startVideoPlayback. That method builds the VideoView and chooses the school's downloaded video
 * if it is usable, otherwise a bundled clip chosen by package name. The player listeners hide the
 * mask 300 ms after preparation, delete the downloaded file and go home on error, and go home on
 * completion only when restoreLoginState returns true.
 */
package com.telritra.android.maker.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.BindView;

import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.data.bean.network.SchoolFileBean;
import com.telritra.android.util.FileUtils;
import com.telritra.android.util.LogUtils;

import java.io.File;

public class OpenVideoActivity extends BaseStartActivity {
	@BindView(R.id.container)
	RelativeLayout container;

	@BindView(R.id.v_mask)
	View mask;

	VideoView videoView;

	/**
	 * Zero until onGlobalLayout sets them, just before startVideoPlayback runs.
	 */
	int viewWidth;
	int viewHeight;
	/**
	 * Set on the UI thread by the completion listener and read through isPlaybackCompleted.
	 */
	private boolean playbackCompleted = false;

	private void setupPlayerListeners() {

		videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				// Playback is stopped and the contents at the school video's local path are
				// deleted before going home. Returning true marks the error as handled, so the
				// completion listener is not called as well.
				videoView.stopPlayback();
				SchoolFileBean schoolFileBean = AppContext.getInstance().getSchoolFileManager().getOpenVideo();
				if (schoolFileBean != null) {
					File videoFile = new File(schoolFileBean.getLocalPath());
					FileUtils.deleteContents(videoFile.getPath());
				}
				goToHome();
				return true;
			}
		});

		videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				// Keeps the mask up for 300 ms after preparation; the isDestroyed check skips it
				// if the activity has already gone.
				postDelayedTask(new Runnable() {
					@Override
					public void run() {
						if (!isDestroyed()) {
							mask.setVisibility(View.GONE);
						}
					}
				}, 300);
			}
		});
		videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						playbackCompleted = true;
						// Home opens only when restoreLoginState returns true; otherwise the
						// activity stays on the finished video.
						if (isPlaybackCompleted() && restoreLoginState()) {
							goToHome();
						}
					}
				});
			}
		});
	}

	private void startVideoPlayback() {
		// videoAspect is 2.0, and a 1920x1080 container gives 1.78, which is below it. Both
		// branches build viewWidth by viewHeight params, so the video fills the container whatever
		// the aspect ratio.
		final float videoAspect = 2160.0f / 1080, screenAspect = (float) viewWidth / viewHeight;
		videoView = new VideoView(this);
		RelativeLayout.LayoutParams videoLayoutParams;
		if (Float.compare(screenAspect, videoAspect) < 0) {
			videoLayoutParams = new RelativeLayout.LayoutParams(
					viewWidth,
					viewHeight);
		} else {
			videoLayoutParams = new RelativeLayout.LayoutParams(
					viewWidth,
					viewHeight);
		}
		// -1 is RelativeLayout.TRUE, which enables the centering rule.
		videoLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
		container.addView(videoView, videoLayoutParams);
		setupPlayerListeners();

		SchoolFileBean schoolFileBean = AppContext.getInstance().getSchoolFileManager().getOpenVideo();
		if (schoolFileBean != null) {
			// The downloaded file is used only if it exists and is longer than zero bytes;
			// otherwise the bundled clip plays.
			if (FileUtils.fileExists(schoolFileBean.getLocalPath()) && new File(schoolFileBean.getLocalPath()).length() > 0) {
				LogUtils.log("视频大小-----" + new File(schoolFileBean.getLocalPath()).length());
				videoView.setVideoPath(schoolFileBean.getLocalPath());
			} else {

				Uri path;
				// Package name tests run in order and the first match wins, so a name containing
				// both "duofen" and "ethan" plays the duofen clip.
				if (getPackageName().contains("com.telritra.se.android.")){
					path = Uri.parse("android.resource://" + getPackageName() + "/raw/" + R.raw.open_se);
				} else if (getPackageName().contains("duofen")){
					path = Uri.parse("android.resource://" + getPackageName() + "/raw/" + R.raw.open_duo_fen);
				} else if (getPackageName().contains("ethan")){
					path = Uri.parse("android.resource://" + getPackageName() + "/raw/" + R.raw.open_ethan);
				} else {
					path = Uri.parse("android.resource://" + getPackageName() + "/raw/" + R.raw.open);
				}
				videoView.setVideoPath(path.toString());
			}
		} else {
			Uri path;
			if (getPackageName().contains("com.telritra.se.android.")){
				path = Uri.parse("android.resource://" + getPackageName() + "/raw/" + R.raw.open_se);
			} else if (getPackageName().contains("duofen")){
				path = Uri.parse("android.resource://" + getPackageName() + "/raw/" + R.raw.open_duo_fen);
			} else if (getPackageName().contains("ethan")){
				path = Uri.parse("android.resource://" + getPackageName() + "/raw/" + R.raw.open_ethan);
			} else {
				path = Uri.parse("android.resource://" + getPackageName() + "/raw/" + R.raw.open);
			}
			videoView.setVideoPath(path.toString());
		}
		videoView.start();
	}

	/**
	 * finish() removes this screen, so going back from home does not return to the video.
	 */
	protected void goToHome() {
		startActivity(new Intent(getApplicationContext(), HomeActivity.class));
		finish();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_open_video;
	}

	@Override
	protected void onPreCreate(Bundle savedInstanceState) {

	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}

	@Override
	protected void setupLayoutListener() {
		// The listener removes itself on its first call, so playback starts only once; the older
		// removal method is used below Jelly Bean.
		container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@SuppressLint("ObsoleteSdkInt")
			@Override
			public void onGlobalLayout() {
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
					container.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				} else {
					container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				}
				viewWidth = container.getWidth();
				viewHeight = container.getHeight();
				startVideoPlayback();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	protected boolean isPlaybackCompleted() {
		return playbackCompleted;
	}
}
