package com.telritra.android.converter;

import androidx.room.TypeConverter;

import com.telritra.android.enums.ScoreType;

/**
 * Room converter named by {@code @TypeConverters} on Story and ASRChildScene: a ScoreType is kept
 * as its code (1 to 7).
 */
public class ScoreTypeConverter {

    @TypeConverter
    public static Integer toCode(ScoreType scoreType) {
        return scoreType == null ? null : scoreType.getValue();
    }

    @TypeConverter
    public static ScoreType toScoreType(Integer code) {
        return code == null ? null : ScoreType.valueOf(code);
    }
}
