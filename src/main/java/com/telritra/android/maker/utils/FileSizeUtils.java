/*
 * Measures a file, or the recursive total of a directory, in bytes and converts it to B, KB, MB or
 * GB rounded to two decimals. getFileSize drives the recursion through readDirectoryLength and
 * readFileLength, then hands the byte count to formatSize. Any exception along the way is logged,
 * and the size is then reported as 0.
 */
package com.telritra.android.maker.utils;

import com.telritra.android.util.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FileSizeUtils {
	
	private static final String TAG = FileSizeUtils.class.getSimpleName();

	/**
	 * 文件大小单位转换
	 * @param fSize  文件大小
	 * @param flag 1,2,3,4分别表示B，KB，MB，GB
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public static double formatSize(long fSize, int flag) {
		double newFSize = 0.00;
		// US symbols keep the decimal point a dot so that Double.valueOf can parse the formatted
		// text under any default locale; for example, 1536 bytes with flag 2 gives "1.50", which
		// is returned as 1.5.
		DecimalFormat format = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
		switch (flag) {
			case 1:
				newFSize = Double.valueOf(format.format((double)fSize));
				break;
			case 2:
				newFSize = Double.valueOf(format.format((double)fSize / 1024));  //使用两位小数来显示
				break;
			case 3:
				newFSize = Double.valueOf(format.format((double)fSize / (1024 * 1024)));
				break;
			case 4:
				newFSize = Double.valueOf(format.format((double)fSize / (1024 * 1024 * 1024)));
				break;
			// Flags other than 1 to 4 return 0.
			default:
				break;
		}
		return newFSize;
	}

	/**
	 * 获取文件（如果是文件夹则递归获取）的大小
	 * @param absolutePath
	 * @param flag : 1,2,3,4分别表示B，KB，MB，GB
	 * @return
	 */
	public static double getFileSize(String absolutePath, int flag) {
		double result = 0;
		File file = new File(absolutePath);
		long size = 0;
		try {
			if (file.isDirectory()) {
				size = readDirectoryLength(file);
			} else {
				size = readFileLength(file);
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.logDebug(TAG, "获取文件大小失败!");
		}
		result = formatSize(size, flag);
		return result;
	}

	/**
	 * 获取文件大小，文件不存在时创建空文件
	 * @param f
	 * @return
	 * @throws Exception
	 */
	private static long readFileLength(File f) throws Exception {
		long size = 0;
		if (f.exists()) {
			FileInputStream fis = null;
			try {
				fis = new FileInputStream(f);
				// length() returns a long, so sizes above 2 GB are reported correctly.
				size = f.length();
			} finally {
				if (fis != null) {
					fis.close();
				}
			}
		} else {
			// A missing file is created empty and counted as 0 bytes.
			f.createNewFile();
			LogUtils.logDebug(TAG, "获取文件大小不存在!");
		}
		return size;
	}

	/**
	 * 递归获取文件夹大小
	 * @param file
	 * @return
	 * @throws Exception
	 */
	private static long readDirectoryLength(File file) throws Exception {
		long size = 0;
		File[] fileList = file.listFiles();
		// Sums every entry and recurses into subdirectories, so the total covers the whole tree.
		for (int i = 0; i < fileList.length; i++) {
			if (fileList[i].isDirectory()) {
				size = size + readDirectoryLength(fileList[i]);
			} else {
				size = size + readFileLength(fileList[i]);
			}
		}
		return size;
	}

}
