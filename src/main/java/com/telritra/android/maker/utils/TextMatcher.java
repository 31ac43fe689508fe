/*
 * Checks whether one text equals any keyword in a comma-separated list, after both sides are
 * normalised the same way. containsKeyword strips punctuation and whitespace from both and splits
 * the list on half- or full-width commas. It then lowercases each piece and rewrites the single
 * Chinese numerals one to nine as digits before an exact list lookup.
 */
package com.telritra.android.maker.utils;

import java.util.Arrays;
import java.util.List;

public class TextMatcher {
	
	/**
	 * 将全角逗号替换为半角逗号后切分，并归一化
	 * @param param
	 * @return
	 */
	private static  List<String> splitAndNormalize(String param)
    {
        // Commas survive stripPunctuation, so they still separate keywords here; full-width commas
        // are unified first.
        String strNew = param.replace("，", ",");

        // Arrays.asList returns a fixed-size list but allows set, which is enough for the in-place
        // normalisation below.
        List<String> results = Arrays.asList(strNew.split(","));
        for (int i = 0; i < results.size(); i++) {
        	results.set(i, results.get(i).toLowerCase());
        	results.set(i, convertChineseNumerals(results.get(i)));
		}
        return results;
    }
	
	/**
	 * 汉字数字转阿拉伯数字
	 * @param param
	 * @return
	 */
	public static String convertChineseNumerals(String param) {
		String strParam = new StringBuffer(param).toString();
		
		// Only single digits are mapped, so 十 and 零 stay as they are: 十二 becomes 十2.
		strParam = strParam.replace("一", "1");
		strParam = strParam.replace("二", "2");
		strParam = strParam.replace("三", "3");
		strParam = strParam.replace("四", "4");
		strParam = strParam.replace("五", "5");
		strParam = strParam.replace("六", "6");
		strParam = strParam.replace("七", "7");
		strParam = strParam.replace("八", "8");
		strParam = strParam.replace("九", "9");
		
		return strParam;
	}
    
	/**
	 * 去除所有标点符号
	 * @param param
	 * @return
	 */
	private static String stripPunctuation(String param)
    {
		String strParam = new StringBuffer(param).toString();
		
		strParam = strParam.replace(".", "");
		strParam = strParam.replace("。", "");
		strParam = strParam.replace(":", "");
		strParam = strParam.replace("：", "");
		strParam = strParam.replace(";", "");
		strParam = strParam.replace("、", "");
		strParam = strParam.replace("!", "");
		strParam = strParam.replace("！", "");
		strParam = strParam.replace("?", "");
		strParam = strParam.replace("？", "");
		strParam = strParam.replace("\r", "");
		strParam = strParam.replace("\n", "");
		strParam = strParam.replace(" ", "");
		strParam = strParam.replace("\"", "");
		strParam = strParam.replace("“", "");
		strParam = strParam.replace("”", "");
		
		return strParam;
    }

	/**
	 * 预处理，去除所有资源和目标标点符号，并小写化；判断strSrc是否为strDest切分后的关键词之一
	 * @param strSrc
	 * @param strDest
	 * @return
	 */
	public static boolean containsKeyword(String strSrc, String strDest)
    {
		// Two nulls count as a match; a single null never does.
		if (strSrc == null && strDest == null)
        {
            return true;
        }
        else if (strSrc == null || strDest == null)
        {
            return false;
        }
        strSrc = stripPunctuation(strSrc);
        strDest = stripPunctuation(strDest);

        List<String> strWords = splitAndNormalize(strDest);

        strSrc = strSrc.toLowerCase();
        strSrc = convertChineseNumerals(strSrc);

        // Each keyword is tested for exact equality: with strDest "第3，第四" the keywords become 第3
        // and 第4, so strSrc "第三！" matches.
        if (strWords.contains(strSrc))
            return true;
        return false;
    }
	
}
