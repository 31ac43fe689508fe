/*
 * Builds the option lists shown when editing custom properties, each as a list of OptionItem
 * value/text pairs. Two lists come from string-array resources whose entries are split on "|". The
 * rest are built from the list methods of Language and the enum types, keeping each entry's value
 * as a string along with its display text. findTextByValue and findIndexByValue then map a stored
 * value back to its label or to its position in the list.
 */
package com.telritra.android.maker.utils;

import android.content.Context;

import androidx.annotation.ArrayRes;

import com.telritra.android.bean.Language;
import com.telritra.android.enums.InlayStyleEnum;
import com.telritra.android.enums.NextQuestionType;
import com.telritra.android.enums.PictureSelectType;
import com.telritra.android.enums.SceneClickType;
import com.telritra.android.enums.ScoreType;
import com.telritra.android.maker.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 为更新自定义属性提供的一些 列表参数
 *
 */
public class OptionFactory {

    /**
     * 难易程度
     * @param context
     * @return
     */
    public static List<OptionItem> getDifficultyOptions(Context context) {
        return loadOptions(context, R.array.difficulty_list);
    }

    /**
     * 是否需要朗读
     * @param context
     * @return
     */
    public static List<OptionItem> getNarrateOptions(Context context) {
        return loadOptions(context, R.array.has_narrate_list);
    }

    /**
     * 填空样式
     * @return
     */
    public static List<OptionItem> getInlayStyleOptions() {
        List<InlayStyleEnum> list = InlayStyleEnum.getList();
        List<OptionItem> inlayStyleList = new ArrayList<OptionItem>();
        for (InlayStyleEnum razingWawayEnum : list) {
            OptionItem option = new OptionItem();
            // Values are stored as strings so that every option list can be searched with the same
            // string comparison in the find methods.
            option.value = String.valueOf(razingWawayEnum.getValue());
            option.text = razingWawayEnum.getText();
            inlayStyleList.add(option);
        }
        return inlayStyleList;
    }

    /**
     * 语言
     * @return
     */
    public static List<OptionItem> getLanguageOptions() {
        List<Language> list = Language.getList();
        List<OptionItem> inlayStyleList = new ArrayList<OptionItem>();
        for (Language item : list) {
            OptionItem option = new OptionItem();
            // Languages use their code string as the value instead of a numeric value.
            option.value = item.getCode();
            option.text = item.getText();
            inlayStyleList.add(option);
        }
        return inlayStyleList;
    }

    /**
     * 素材的方式
     * @return
     */
    public static List<OptionItem> getPictureSelectOptions() {
        List<PictureSelectType> list = PictureSelectType.getList();
        List<OptionItem> inlayStyleList = new ArrayList<OptionItem>();
        for (PictureSelectType item : list) {
            OptionItem option = new OptionItem();
            option.value = String.valueOf(item.getValue());
            option.text = item.getText();
            inlayStyleList.add(option);
        }
        return inlayStyleList;
    }

    /**
     * 下题触发
     * @return
     */
    public static List<OptionItem> getNextQuestionOptions() {
        List<NextQuestionType> list = NextQuestionType.getList();
        List<OptionItem> inlayStyleList = new ArrayList<OptionItem>();
        for (NextQuestionType item : list) {
            OptionItem option = new OptionItem();
            option.value = String.valueOf(item.getValue());
            option.text = item.getText();
            inlayStyleList.add(option);
        }
        return inlayStyleList;
    }

    /**
     * 获取点击类型
     * @param add  是否使用添加
     * @return
     */
    public static List<OptionItem> getSceneClickOptions(boolean add) {
        // When add is true, the full click-type list is used; otherwise only the list from
        // getMustSceneClickTypeList is offered.
        List<SceneClickType> list = add ? SceneClickType.getSceneClickTypeList() :
                SceneClickType.getMustSceneClickTypeList();
        List<OptionItem> jumpList = new ArrayList<OptionItem>();
        for (SceneClickType item : list) {
            OptionItem option = new OptionItem();
            option.value = String.valueOf(item.getValue());
            // Scene click types take their label from getName rather than getText.
            option.text = item.getName();
            jumpList.add(option);
        }
        return jumpList;
    }

    /**
     * 评分策略
     * @return
     */
    public static List<OptionItem> getScoreOptions() {
        List<ScoreType> list = ScoreType.getList();
        List<OptionItem> inlayStyleList = new ArrayList<OptionItem>();
        for (ScoreType item : list) {
            OptionItem option = new OptionItem();
            option.value = String.valueOf(item.getValue());
            option.text = item.getText();
            inlayStyleList.add(option);
        }
        return inlayStyleList;
    }

    /**
     * Returns the text of the first item whose value equals the argument, or null when none
     * matches, which includes the case where value is null.
     */
    public static String findTextByValue(List<OptionItem> options, String value) {
        for (OptionItem item : options) {
            if (item.value.equals(value)) {
                return item.text;
            }
        }
        return null;
    }

    /**
     * Uses the same comparison as findTextByValue but returns the position, or -1 when no item
     * matches.
     */
    public static int findIndexByValue(List<OptionItem> options, String value) {
        for (int index = 0, size = options.size(); index < size; index++) {
            if (options.get(index).value.equals(value)) {
                return index;
            }
        }
        return -1;
    }

    private static List<OptionItem> loadOptions(Context context, @ArrayRes int arrayResId) {
        String[] items = context.getResources().getStringArray(arrayResId);
        List<OptionItem> list = new ArrayList<>();
        for (String item : items) {
            // Each entry is split at "|": "1|Easy" gives value "1" and text "Easy". An entry with
            // no "|" throws ArrayIndexOutOfBoundsException at s[1], and anything after a second
            // "|" is dropped.
            String[] s = item.split("\\|");
            OptionItem option = new OptionItem();
            option.value = s[0];
            option.text = s[1];
            list.add(option);
        }
        return list;
    }


    /**
     * The fields are private but are assigned directly by the enclosing factory, which Java
     * permits for nested classes; everywhere else they are read-only through the getters.
     */
    public static class OptionItem {

        /**
         * 选项对应的值
         */
        private String value;
        /**
         * 选项文字
         */
        private String text;

        public String getText() {
            return text;
        }

        public String getValue() {
            return value;
        }


    }
}
