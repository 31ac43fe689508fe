/*
 * Joins the word candidates in one JSON recognition result. For each entry of the ws array it
 * appends every "w" of its cw array, in order. For example, ws holding a cw with w "你" and then a
 * cw with w "好" gives "你好". A candidate containing "nomatch" stops the parse, and what has been
 * gathered so far is returned. Malformed JSON adds a fallback message after any text already
 * collected.
 */
package com.telritra.android.maker.utils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 *  科大讯飞语音识别结果解析类<p>
 */
public class SpeechResultParser {

    public static String parseRecognizedText(String recognizedString) {
        StringBuffer recognizedText = new StringBuffer();

        try {
            JSONTokener tokener = new JSONTokener(recognizedString);
            JSONObject joResult = new JSONObject(tokener);

            JSONArray words = joResult.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                // 转写结果词
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                for (int j = 0; j < items.length(); j++) {
                    JSONObject candidate = items.getJSONObject(j);
                    // The early return hands back any text already gathered from earlier
                    // candidates; appending the empty string changes nothing.
                    if (candidate.getString("w").contains("nomatch")) {
                        // 如果为nomatch表明本次没有识别结果
                        recognizedText = recognizedText.append("");
                        return recognizedText.toString();
                    }

                    recognizedText.append(candidate.getString("w"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback message follows whatever partial text was collected before the
            // exception, so callers get a non-empty string.
            recognizedText.append("没有匹配结果.");
        }

        return recognizedText.toString();
    }
}
