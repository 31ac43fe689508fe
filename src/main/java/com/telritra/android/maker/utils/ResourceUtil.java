/*
 * Maps app codes and names to drawable, mipmap and color resource ids for the recharge, language,
 * score and training screens. It also fills an icon row, tests a scene for child-scene groups,
 * reads a raw resource as text and reads a video's duration. Each mapper falls back to a fixed
 * default for unknown input, except getTrainIcon, which returns -1. The recharge methods share one
 * type code: 1 and 2 are the gold variants, and 3 and 4 the silver ones.
 */
package com.telritra.android.maker.utils;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telritra.android.bean.Story;
import com.telritra.android.enums.ItemType;
import com.telritra.android.maker.R;
import com.telritra.android.maker.data.bean.SceneResult;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;

public class ResourceUtil {

    //Holder icon显示
    public static void showHolderIcons(Context context, LinearLayout holderLL, List<Integer> holderIconList) {

        // Clears the row first, so repeated calls replace the icons instead of adding to them. An
        // entry of -1 is inflated but never added, so it leaves no gap; a null entry throws on
        // unboxing.
        holderLL.removeAllViews();
        for (int i = 0; i < holderIconList.size(); i++) {
            View icon = LayoutInflater.from(context).inflate(R.layout.holder_icon, holderLL, false);
            ImageView holder = (ImageView) icon.findViewById(R.id.holder_icon);
            int source = holderIconList.get(i);
            if (source != -1) {
                holder.setImageResource(source);
                holderLL.addView(icon);
            }
        }

    }

    //获取充值所购买粉币
    public static int getGoldBeanIcon(int index) {

        int icon = 0;
        // Indices 1 to 4 pick the gold bean images and 5 to 8 the silver ones. Anything else,
        // including 0, falls back to the first gold image.
        switch (index) {
            case 1:
                icon = R.mipmap.icon_recharge_gold_bean_1;
                break;
            case 2:
                icon = R.mipmap.icon_recharge_gold_bean_2;
                break;
            case 3:
                icon = R.mipmap.icon_recharge_gold_bean_3;
                break;
            case 4:
                icon = R.mipmap.icon_recharge_gold_bean_4;
                break;
            case 5:
                icon = R.mipmap.icon_recharge_sliver_bean_1;
                break;
            case 6:
                icon = R.mipmap.icon_recharge_sliver_bean_2;
                break;
            case 7:
                icon = R.mipmap.icon_recharge_sliver_bean_3;
                break;
            case 8:
                icon = R.mipmap.icon_recharge_sliver_bean_4;
                break;
            default:
                icon = R.mipmap.icon_recharge_gold_bean_1;
                break;
        }
        return icon;
    }







    //获取充值页面顶部bean或ticket icon
    public static int getRechargeBeanIcon(int type) {

        int res = R.mipmap.icon_recharge_gold_bean_small;
        // Types 1 to 4 select the small gold bean, gold ticket, silver bean and silver ticket
        // icons; other types keep the gold bean default.
        switch (type) {
            case 1:
                res = R.mipmap.icon_recharge_gold_bean_small;
                break;
            case 2:
                res = R.mipmap.icon_recharge_gold_ticket_small;
                break;
            case 3:
                res = R.mipmap.icon_recharge_sliver_bean_small;
                break;
            case 4:
                res = R.mipmap.icon_recharge_sliver_bean_ticket_small;
                break;
            default:
                break;
        }
        return res;
    }

    //获取充值页面BIG图像
    public static int getRechargeTicketIcon(int type) {

        int res = R.mipmap.icon_recharge_gold_bean;
        // Same type codes as getRechargeBeanIcon, but for the large images; unknown types get the
        // large gold bean.
        switch (type) {
            case 1:
                res = R.mipmap.icon_recharge_gold_bean;
                break;
            case 2:
                res = R.mipmap.icon_recharge_gold_ticket;
                break;
            case 3:
                res = R.mipmap.icon_recharge_sliver_bean;
                break;
            case 4:
                res = R.mipmap.icon_recharge_sliver_ticket;
                break;
            default:
                break;
        }
        return res;
    }

    public static boolean hasChildSceneGroup (SceneResult<Story> sceneResult) {
        // A null or empty icon group list means there are no child scenes.
        if (sceneResult.getData().getIconGroups() == null || sceneResult.getData().getIconGroups().isEmpty()) {
            return false;
        }

        for (int i = 0; i < sceneResult.getData().getIconGroups().size(); i++) {
            // Returns true as soon as any group has one of the four child-scene item types: ASR,
            // click, upload or draw.
            if (sceneResult.getData().getIconGroups().get(i).getItemType() == ItemType.ASRChildScene ||
                    sceneResult.getData().getIconGroups().get(i).getItemType() == ItemType.ClickChildScene ||
                    sceneResult.getData().getIconGroups().get(i).getItemType() == ItemType.UploadChildScene ||
                    sceneResult.getData().getIconGroups().get(i).getItemType() == ItemType.DrawChildScene) {
                return true;
            }
        }
        return false;
    }



    //将res-raw目录下资源文件读取为字符串
    public static String readRawResource(Context context, int raw) {

        InputStream inputStream = context.getResources().openRawResource(raw);
        StringBuilder builder = new StringBuilder();
        char[] chars = new char[4096];
        try {
            // Reads in 4096-char chunks until read returns -1. Any exception prints its stack
            // trace and yields null instead of partial text.
            Reader reader = new InputStreamReader(inputStream, "UTF-8");
            for (int n; (n = reader.read(chars)) != -1; ) {
                builder.append(chars, 0, n);
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return builder.toString();
    }

    //获取视频时长
    public static int getVideoDuration(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            // The duration metadata is a string of milliseconds. A missing value, bad path or
            // parse failure is caught and reported as 0.
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return Integer.parseInt(duration);

        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //根据不同语言代码获取语言图标
    public static int getLanguageIcon (String language) {

        // Codes must match exactly in lower case. Unknown codes fall back to the Chinese icon, and
        // a null language throws from the switch.
        switch(language) {
            case "cn":
                return R.mipmap.icon_language_chinese;
            case "en":
                return R.mipmap.icon_language_english;
            case "can":
                return R.mipmap.icon_language_cantonese;
            default:
                return R.mipmap.icon_language_chinese;
        }
    }


    //获取充值背景样式
    public static int getRechargeBackground(int type) {
        int background = R.drawable.shape_recharge_gold;
        // Types 1 and 2 use the gold shape and 3 and 4 the silver shape; any other type keeps the
        // gold default.
        switch (type) {
            case 1:
            case 2:
                background = R.drawable.shape_recharge_gold;
                break;
            case 3:
            case 4:
                background = R.drawable.shape_recharge_sliver;
                break;
            default:
                break;
        }
        return background;
    }

    //获取充值中心背景色
    public static int getRechargeCenterColor(int type) {

        int color = R.color.color_recharge_gold_center;
        // Same grouping as getRechargeBackground, but returns color ids instead of drawables.
        switch (type) {
            case 1:
            case 2:
                color = R.color.color_recharge_gold_center;
                break;
            case 3:
            case 4:
                color = R.color.color_recharge_sliver_center;
                break;
            default:
                break;
        }
        return color;
    }





    //依据得分率显示等级
    public static int getScoreLevelIcon(int pass_item, int total_item) {

        // For example, 7 passed out of 10 gives 0.7, which falls in [0.6, 0.8) and returns level
        // B. With total_item 0, any passes give Infinity and level S, while 0 of 0 gives NaN,
        // fails every test and returns E.
        float passRate = pass_item * 1.0f / total_item;
        if (passRate >= 1) {
            return R.mipmap.icon_score_level_s;
        } else if (passRate >= 0.8f && passRate < 1.0f) {
            return R.mipmap.icon_score_level_a;
        } else if (passRate >= 0.6f && passRate < 0.8f) {
            return R.mipmap.icon_score_level_b;
        } else if (passRate >= 0.4f && passRate < 0.6f) {
            return R.mipmap.icon_score_level_c;
        } else if (passRate >= 0.2f && passRate < 0.4f) {
            return R.mipmap.icon_score_level_d;
        }
        // Rates below 0.2, including 0 and negative rates, get level E.
        return R.mipmap.icon_score_level_e;
    }




    //根据训练名称显示图标
    public static int getTrainIcon(String name) {
        // The name is lower-cased and trimmed first, so " Drawing " matches "drawing". Unknown
        // names return -1, the same value showHolderIcons skips, and a null name throws.
        switch(name.toLowerCase().trim()) {
            case "lingual":
                return R.mipmap.icon_train_linugal;
            case "multilingual":
                return R.mipmap.icon_train_multilingual;
            case "common_knowledge":
                return R.mipmap.icon_train_commonknowledge;
            case "communication":
                return R.mipmap.icon_train_communication;
            case "pointing":
                return R.mipmap.icon_train_pointing;
            case "attention":
                return R.mipmap.icon_train_attention;
            case "movement":
                return R.mipmap.icon_train_movement;
            case "exploration":
                return R.mipmap.icon_train_exploration;
            case "writing":
                return R.mipmap.icon_train_writing;
            case "drawing":
                return R.mipmap.icon_train_drawing;
            case "produce":
                return R.mipmap.icon_train_produce;
            case "science":
                return R.mipmap.icon_train_science;
            case "dialogue":
                return R.mipmap.icon_train_dialogue;
            case "thought":
                return R.mipmap.icon_train_thought;
            default:
                return -1;
        }
    }
}
