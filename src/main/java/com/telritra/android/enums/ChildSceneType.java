/*
 * Lists three scene kinds with int codes 1 to 3, and valueOf maps a code back to its constant.
 */
package com.telritra.android.enums;

public enum ChildSceneType {
    ASR(1),//	语音识别场景
    CLICK(2),//	点击场景
    UPLOAD(3);//	上传场景

    private final int value;

    ChildSceneType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Instance method whose result depends only on the argument; codes outside 1 to 3 throw.
     */
    public ChildSceneType valueOf(int value) {
        switch (value) {
            case 1:
                return ChildSceneType.ASR;
            case 2:
                return ChildSceneType.CLICK;
            case 3:
                return ChildSceneType.UPLOAD;
        }
        throw new EnumConstantNotPresentException(ElementType.class, String.valueOf(value));
    }
}
