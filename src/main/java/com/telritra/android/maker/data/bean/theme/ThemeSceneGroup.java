/*
 * Weekly scene group state for a user and topic: its year, week, group index, int flags for
 * confirmed, finished and locked, a reset counter and a control type.
 */
package com.telritra.android.maker.data.bean.theme;

public class ThemeSceneGroup {

    /**
     * The two control_type values: 1 for question types T1 to T5 and 2 for T6.
     */
    public static final int CONTROL_TYPE_T1_T5 = 1; //题型：T1_T5
    public static final int CONTROL_TYPE_T6 =2; //题型：T6

    public int id;
    public int user_id;
    public int topic_id;
    public int year;
    public int week;
    public int scene_group_index;
    public int is_confirm;
    public int is_finish;
    public int is_locked;
    public int reset_count;
    public int control_type;
    public String created;
    public String modified;
    public String modifier_id;
    public String modifier_name;
}
