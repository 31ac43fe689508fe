package com.telritra.android.bean;

/**
 * Persisted and compared by constant name, so renaming or removing a constant, even the deprecated
 * one, breaks stored data that uses it.
 */
public enum IconType {
    //左上交叉截图类型
    ShotIcon,
    // 矩形区域类型，按模板生成
    AbstractIcon,
    // 矩形区域类型gif类型图
    GifAbstractIcon,
    // 自定义矩形区域类型，自由编辑
    ExAbstractIcon,
    // 自定义矩形区域类型gif类型图
    ExGifAbstractIcon,
    // 插入类型图
    InlayImageIcon,
    // 语音内容处理
    AsrContentIcon,
    // 替换的图片
    @Deprecated
    ReplacedShotIcon,

    ImageResponseIcon,

    ErrorImageResponseIcon,

    VideoIcon,

    /**
     *默认的正确表情
     */

    RightIcon,
    /**
     *默认的错误表情
     */
    ErrorIcon,

    // 答题中的打√
    CheckIcon,

    TipsIcon
}
