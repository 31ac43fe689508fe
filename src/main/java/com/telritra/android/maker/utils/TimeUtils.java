/*
 * Formats durations as clock text and tests whether the current local time falls inside a daily
 * window.
 */
package com.telritra.android.maker.utils;

import android.text.format.Time;

/**
 * 时间转换工具
 */
public class TimeUtils {

	/**
	 * 将毫秒转成小时、分钟和秒
	 * @param milliseconds
	 * @return
	 */
	public static String formatDuration(long milliseconds) {
		// Hours appear only when non-zero, while minutes and seconds always show as two digits:
		// 3725000 ms gives 01:02:05, and 65000 ms gives 01:05.
		StringBuffer buffer = new StringBuffer();

		// 获取毫秒中的秒数
		int seconds = (int) (milliseconds / 1000);

		// 秒数除一小时(1h * 60m *60s)可以得到有多少个小时,再与剩余的秒数除60可以得到分钟数
		int hour = seconds / (60 * 60);
		if (hour > 0) {
			seconds = seconds - hour * 60 * 60;
		}
		int minute = seconds / 60;
		if (minute > 0) {
			seconds = seconds - minute * 60;
		}

		if (hour > 0) {
			if (hour <= 9) {
				buffer.append(0);
				buffer.append(hour);
				buffer.append(":");
			} else if (hour > 9) {
				buffer.append(hour);
				buffer.append(":");
			}
		}

		// 判断分钟数，没有分钟时补"00:"
		if (minute > 0) {
			if (minute <= 9) {
				buffer.append(0);
				buffer.append(minute);
				buffer.append(":");
			} else if (minute > 9) {
				buffer.append(minute);
				buffer.append(":");
			}
		} else if (minute == 0) {
			buffer.append("00:");
		}

		// 判断秒数
		if (seconds >= 0 && seconds <= 9) {
			buffer.append(0);
			buffer.append(seconds);
		} else if (seconds > 9) {
			buffer.append(seconds);
		}

		return buffer.toString();
	}

	/**
	 * 判断当前时间是否在指定时间范围
	 * @param startHour
	 * @param startMinute
	 * @param endHour
	 * @param endMinute
	 * @return
	 */
	public static boolean isInTimeRange(int startHour, int startMinute, int endHour, int endMinute) {
		long curTimeMillis = System.currentTimeMillis();
		Time curTime = new Time();
		curTime.set(curTimeMillis);

		// Start and end copy today's date and the current seconds, so a current time in the same
		// minute as either bound counts as inside.
		Time startTime = new Time();
		startTime.set(curTimeMillis);
		startTime.hour = startHour;
		startTime.minute = startMinute;

		Time endTime = new Time();
		endTime.set(curTimeMillis);
		endTime.hour = endHour;
		endTime.minute = endMinute;

		//正常时段
		if (startTime.before(endTime)) {
			if (curTime.before(startTime) || curTime.after(endTime)) {
				return false;
			} else {
				return true;
			}
		} else {
			//跨时段：开始时间推到前一天
			startTime.set(startTime.toMillis(true) - 24 * 3600 * 1000);
			boolean inRange = !curTime.before(startTime) && !curTime.after(endTime);
			// 当天的开始时间之后也算在范围内
			Time nextStartTime = new Time();
			nextStartTime.set(startTime.toMillis(true) + 24 * 3600 * 1000);
			// The start of today's window also counts: at 23:00 the check against today's 22:00
			// returns true, while 12:00 fails both tests.
			if (!curTime.before(nextStartTime)) {
				return true;
			}
			return inRange;
		}
	}

}
