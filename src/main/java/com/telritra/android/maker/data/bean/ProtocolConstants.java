/*
 * Collects the string codes exchanged with the server for the from, unlock_type and score_type
 * fields, plus int TRUE and FALSE flags for 1/0 fields.
 */
package com.telritra.android.maker.data.bean;

/**
 * ══━━━━━━━ + ━━━━━━━══
 *
 * @Description: 服务端与客户端通信协议
 * @Package: com.telritra.android.maker.data.bean
 */
public class ProtocolConstants {

    /**
     * from
     */
    // 1：学生进行解锁
    public static final String FROM_STUDENT = "1";

    // 2：老师或家长进行解锁
    public static final String FROM_TEACHER_OR_PARENT = "2";


    /**
     * unlock_type
     */
    // 1:点击可见
    public static final String UNLOCK_TYPE_VISIBLE = "1";

    // 2:点击可解锁
    public static final String UNLOCK_TYPE_UNLOCK = "2";

    // 3:点击后可见后可解锁
    public static final String UNLOCK_TYPE_VISIBLE_AND_UNLOCK = "3";


    /**
     * score_type
     */
    // 1 将机器评分、个人评分、分数累加，计算出最高得分返回
    public static final String SCORE_STATISTICS_TYPE_T1_TO_T3 = "1";

    // 2 疑问句 将机器评分、个人评分依次相减，计算出最高得分返回
    public static final String SCORE_STATISTICS_TYPE_T5 = "2";

    // 3 选择题 将机器评分、个人评分依次相减，计算出最高得分返回
    public static final String SCORE_STATISTICS_TYPE_T6 = "3";

    // 4 将机器评分、个人评分、分数依次累加，计算出最高得分返回
    public static final String SCORE_STATISTICS_TYPE_T1_TO_T5 = "4";


    /**
     * Matches the 1/0 encoding that fields such as Image.isEnabled use, where 1 means on; compare
     * against these instead of literals.
     */
    public static final int TRUE = 1;

    public static final int FALSE = 0;
}
