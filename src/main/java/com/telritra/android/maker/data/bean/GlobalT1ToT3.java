package com.telritra.android.maker.data.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * ══━━━━━━━ + ━━━━━━━══
 *
 * @Description: 当前题的全局变量 T1 ~ T3
 * @Package: com.telritra.android.maker.data.bean
 */
public class GlobalT1ToT3 implements Serializable {
    /**
     * Per-question state shared by T1 to T3; Serializable so it can be passed whole between
     * components.
     */
    public ArrayList<Integer> cardPosition;         // T2
    public int score3;                              // T3
    /**
     * Used as a flag for whether this step has already been scored.
     */
    public int scoreByMachine;                      // 当前步骤是否给过分
    public int completeStatus;                      // 当前题是否完成
    public String id;
}
