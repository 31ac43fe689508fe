package com.telritra.android.enums;

/**
 * 元素类型: the kind of picture an element shows. The values of the three image kinds are the
 * types of the server's image lists (1 static, 2 dynamic, 3 assist), the keys ElementImageCache
 * keeps them under.
 */
public enum ElementType {
    STATIC(1),//静态
    DYNAMIC(2),//动态
    ASSIST(3),//辅助
    VIDEO(4),//视频
    ;

    private final int value;

    ElementType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
