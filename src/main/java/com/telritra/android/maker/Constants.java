/*
 * Holds fixed switches and tuning values, many of them durations, as the comments beside them
 * state. All are compile-time constants, so the compiler copies their values into each class that
 * reads them, and a change here takes effect only after those classes are recompiled. Several
 * values are products worked out at compile time: REFRESH_TIME is 10 × 60 × 1000 = 600,000 ms,
 * MAX_RECORD_DURATION is 60,000 ms, and ANIM_T5_GO_TO_NEXT_DURATION is 400 × 6 = 2,400 ms.
 */
package com.telritra.android.maker;

/**
 * 常量
 */
public class Constants {

    //是否使用圈圈点点动画，false表示单张的左右移动，true表示圈圈点点的动画
    public static final boolean isPaging = false;
    //是否使用闪卡跳转动画
    public static final boolean isCardAnim = false;
    //是否允许所有幻灯启用提示条，true 为显示全部提示条，false为显示部分只在英译汉卡片和听音卡片中的提示条
    public static final boolean isEnableGuideBar = true;
    //5个证件点图片是否使用裁剪，添加自定义证件点时不能裁剪
    public static final boolean isCut = true;
    //止水时间 15 * 60 * 1000毫秒 = 15分钟。当没有使用时，真机模型消失时间
    public static final long AUTO_LOCK = 15 * 60 * 1000;
    //刷新数据间隔时间
    public static final long REFRESH_TIME = 10 * 60 * 1000;
    //录音最长时间60秒
    public static final int MAX_RECORD_DURATION = 60 * 1000;
    //允许录音时，第一个静音最大时间，如果经过这段时间录音没有声音，自动结束录音
    public static final int MAX_VOICE_ACTIVITY_DETECTION = 10 * 1000;
    //允许录音时间因为点击录音时间比较短需要进行修正，允许录音时间是点击录音时间乘以RECORD_DURATION_TIMES
    public static final float RECORD_DURATION_TIMES = 1.3f;
    public static final float BTN_RCORD_MUlTIPLE = 1.5f;
    //写死version字符串，如果不为空则在选单元页面上显示version字符串
    public static final String REASON_VERSION = "";
    //如果答错，播放错误铃声
    public static final boolean isErrorBell = true;
    //如果答对，播放正确铃声
    public static final boolean isRightBell = true;
    //卡片每读一次间隔时间
    public static final int LEARN_CARD_ANIM_TIME = 200;
    //提示每读一次间隔时间
    public final static int LEARN_TIP_ANIM_TIME = 200;
    //读卡片和读等待输入提示之间的等待时间
    public static final int LEARN_TIP_INTERVAL = 300;
    //每个幻灯片点击次数
    public static final int LEARN_CLICK_COUNT = 3;
    //对一张卡片点击正确或错误的次数方法
    public static final int LEARN_MAX_TRY_COUNT = 3;
    //5题记忆最大尝试次数
    public static final int LEARN_FIVE_MAX_TRY_COUNT = 3;
    //5题记忆一场测试选项是两个时两个图展示时间
    public static final int LEARN_TWO_CARD_MEMORY_INTERVAL = 600;
    //5题记忆一场测试选项是3个以上或有四个时，一个图展示时间
    public static final int LEARN_ONE_CARD_MEMORY_INTERVAL = 1000;
    //5题记忆一场测试选项是两个时，点击完成后展示下一个图的时间间隔
    public static final int LEARN_TWO_NEXT_CARD_SHOW_INTERVAL = 500;
    //5题记忆一场测试选项从1到n个时，点击完成后展示下一个图的时间间隔
    public static final int LEARN_FOUR_NEXT_CARD_SHOW_INTERVAL = 500;
    //铃声延迟
    public static final int LEARN_BELL_DELAY_TIME = 500;
    //word or sentence的动画时间
    public static final int ANIM_T5_SHOW_DURATION = 500;
    public static final int ANIM_T5_DELAYED = 200;
    public static final int ANIM_T5_BTN_COMMIT_DURATION = 1000;//提交按钮完成的动画时长
    public static final int ANIM_T5_TIMESPACE = 100;
    //secure lock的动画时间
    public static final int ANIM_T5_SHOW_MASK = 500; //动画过程中显示黑色的遮罩的消失时间
    //星星图片声音延迟时间
    public static final int ANIM_T5_PLAY_NEXT_DELAYED = 300;
    //高分成绩飞行动画时间
    public static final int ANIM_T5_STAR_FLYING_DURATION = 1000;
    public static final int ANIM_T5_STAR_FLYING_SPACE = 100;
    //gohome的动画时间
    public static final int ANIM_T5_GO_TO_NEXT_DURATION = 400 * 6;
    public static final int T5_INLAY_DISMISS_DURATION = 600;
    //获取卡片数量
    public static final int CARD_NUMBER = 12;
    //跑分排行榜 每行股东
    public static final int PROSPECT_LIST_ROW_SIZE = 4;

    //翻看故事的时间
    public static final int POLL_SPECK_STORY_TIME = 10;//秒

    /**
     * MyApplication.initHttp passes this as the first argument of RetrofitClient.initClient; its
     * unit is whatever that method expects.
     */
    public static final int HTTP_CONNECTION_TIMEOUT = 30;
}
