/*
 * Keeps app settings in one private SharedPreferences file behind a lazily built singleton. init
 * must store a Context before the first getInstance, because the constructor opens the file from
 * that static field. Once the instance exists, later init calls no longer change which file is
 * used. Every write goes through commit, so it finishes before returning, and the boolean results
 * report whether it was written. Scene copies and other objects are kept as Gson JSON strings;
 * getCopyScene, getCopyChildScene and takeStringValue remove what they read, so each saved value
 * is handed over once.
 */
package com.telritra.android.maker.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.telritra.android.maker.data.bean.local.CopyChildScene;
import com.telritra.android.maker.data.bean.local.CopyScene;
import com.telritra.android.maker.data.bean.local.EveryUseTime;
import com.telritra.android.util.LogUtils;

/**
 * app配置参数工具类
 */
public class AppPrefs {

	/**
	 * volatile makes the double-checked locking in getInstance publish a fully built instance to
	 * other threads.
	 */
	private static volatile AppPrefs instance;

	/**
	 * Set by init and read only when the singleton is first built; if it is still null then, the
	 * constructor throws NullPointerException.
	 */
	private static Context context;

	private SharedPreferences prefs;

	private AppPrefs() {
		prefs = context.getSharedPreferences("taochengbao_info", Context.MODE_PRIVATE);
	}

	public static AppPrefs getInstance() {
		if (instance == null) {
			synchronized (AppPrefs.class) {
				if (instance == null) {
					instance = new AppPrefs();
				}
			}
		}
		return instance;
	}

	public static void init(Context context) {
		AppPrefs.context = context;
	}

	public void removePref(String key) {
		// commit writes synchronously, but its success result is dropped here.
		prefs.edit().remove(key).commit();
	}

	/******************** 设置字段 ********************/

	/**
	 * app版本号
	 */
	private static final String KEY_APP_VERSION = "app_version";

	/**** 用户是否同意隐私政策 ****/
	private static final String KEY_AGREE_PRIVACY = "agree_privacy";

	private static final String KEY_COPY_CHILD_SCENE = "copy_child_scene";

	/**** 用户每天使用时长 ****/
	private static final String KEY_EVEY_TIME = "every_time";

	/**** 用户是否开启护眼 ****/
	private static final String KEY_EYE_CARE = "eye_care";

	/**** 视图样式 ****/
	private static final String KEY_GRID_NUM = "grid_num";

	/**** 子场景添加场景结构 ****/
	private static final String KEY_COPY_SCENE = "copy_scene";

	/**
	 * 是否同意隐私政策
	 * @param privacyAgreed
	 * @return
	 */
	public boolean savePrivacyAgreed(boolean privacyAgreed) {
		return prefs.edit().putBoolean(KEY_AGREE_PRIVACY, privacyAgreed).commit();
	}

	/**
	 * 获取是否同意隐私政策
	 * @return
	 */
	public boolean isPrivacyAgreed() {
		return prefs.getBoolean(KEY_AGREE_PRIVACY, false);
	}

	/**
	 * 保存护眼信息
	 * @param eyeCare
	 * @return
	 */
	public boolean saveEyeCare(boolean eyeCare) {
		return prefs.edit().putBoolean(KEY_EYE_CARE, eyeCare).commit();
	}

	/**
	 * 获取是否护眼信息
	 * @return
	 */
	public boolean isEyeCareOn() {
		return prefs.getBoolean(KEY_EYE_CARE, false);
	}

	/**
	 * 表格样式
	 * @param gridNum
	 * @return
	 */
	public boolean saveGridNum(int gridNum) {
		return prefs.edit().putInt(KEY_GRID_NUM, gridNum).commit();
	}

	/**
	 * 获取表格样式
	 * @return
	 */
	public int getGridNum() {
		// Returns 0 when no grid number has been saved yet.
		return prefs.getInt(KEY_GRID_NUM, 0);
	}

	/**
	 * app版本号
	 * @param appVersion
	 * @return
	 */
	public boolean saveAppVersion(int appVersion) {
		return prefs.edit().putInt(KEY_APP_VERSION, appVersion).commit();
	}

	/**
	 * 添加子场景
	 * @param value
	 * @return
	 */
	public boolean saveCopyChildScene(CopyChildScene value) {
		return prefs.edit().putString(KEY_COPY_CHILD_SCENE, new Gson().toJson(value)).commit();
	}

	/**
	 * 添加场景
	 * @param value
	 * @return
	 */
	public boolean saveCopyScene(CopyScene value) {
		return prefs.edit().putString(KEY_COPY_SCENE, new Gson().toJson(value)).commit();
	}

	
	/**
	 * 保存整个对象
	 *
	 * @param key
	 * @param value
	 */
	public void saveObject(String key, Object value) {
		// Any object Gson can serialize is accepted, and it is read back only as the raw JSON
		// string through getStringValue or takeStringValue.
		prefs.edit().putString(key, new Gson().toJson(value)).commit();
	}
	
	/**
	 * 设置每日使用时间
	 * @param value
	 * @return
	 */
	public boolean saveEveryUseTime(EveryUseTime value) {
		LogUtils.log("设置----" + new Gson().toJson(value));
		return prefs.edit().putString(KEY_EVEY_TIME, new Gson().toJson(value)).commit();
	}
	

	public String getStringValue(String key){
		// Returns null when nothing is stored under the key.
		return prefs.getString(key, null);
	}

	/**
	 * Reads a value handed over once through saveObject: the copy kept in args when there is one,
	 * else the stored value, which is then kept in args, so a recreated fragment reads it back, and
	 * removed from the store.
	 */
	public String takeStringValue(Bundle args, String key) {
		String value = args != null ? args.getString(key) : null;
		// TextUtils.isEmpty treats an empty string in args like a missing one, so the store is
		// consulted again; the key is removed even when the store held nothing.
		if (TextUtils.isEmpty(value)) {
			value = getStringValue(key);
			if (args != null) {
				args.putString(key, value);
			}
			removePref(key);
		}
		return value;
	}
	
	public EveryUseTime getEveryUseTime() {
		String json = prefs.getString(KEY_EVEY_TIME, null);
		// Unlike the scene getters, this leaves the stored usage time in place, and it returns
		// null when none was saved.
		return !TextUtils.isEmpty(json) ? new Gson().fromJson(json,  EveryUseTime.class) : null;
	}

	/**
	 * 获取子场景信息
	 * @return
	 */
	public CopyChildScene getCopyChildScene(){
		String copyChildScene = prefs.getString(KEY_COPY_CHILD_SCENE, null);
		if (TextUtils.isEmpty(copyChildScene)) {
			return null;
		}
		CopyChildScene cacheCopyChildScene = new Gson().fromJson(copyChildScene, CopyChildScene.class);
		// Removing after parsing makes the copied child scene one-shot: a second call returns null
		// until saveCopyChildScene runs again.
		prefs.edit().remove(KEY_COPY_CHILD_SCENE).commit();
		return cacheCopyChildScene;
	}

	/**
	 * 获取场景信息
	 * @return
	 */
	public CopyScene getCopyScene() {
		String copyScene = prefs.getString(KEY_COPY_SCENE, null);
		if (TextUtils.isEmpty(copyScene)) {
			return null;
		}
		CopyScene cacheCopyScene = new Gson().fromJson(copyScene, CopyScene.class);
		prefs.edit().remove(KEY_COPY_SCENE).commit();
		return cacheCopyScene;
	}

}
