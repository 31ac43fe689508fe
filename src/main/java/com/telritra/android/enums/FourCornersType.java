/*
 * Describes a corner position as codes 0 to 4 with Chinese labels, with 0 as the default.
 * Conversions go both ways for labels and codes, and getFourCornersList pairs every label with its
 * constant in FourCorners holders. The code-to-label direction is lenient, while label-to-constant
 * and code-to-constant throw on unknown input.
 */
package com.telritra.android.enums;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 4个角的位置（默认，右下，右上，左上，左下）
 */
public enum FourCornersType {
    POSITION_DEFAULT(0),//默认
    POSITION_ONE(1),//右下
    POSITION_TWO(2),//右上
    POSITION_THREE(3),//左上
    POSITION_FOUR(4);//左下

    private final int value;
    private String text;

    FourCornersType(int value) {
        this.value = value;
        this.text = getFourCornersTypeName(value);
    }

    public static List<FourCornersType.FourCorners> getFourCornersList() {
        List<FourCornersType.FourCorners> list = new ArrayList<>();
        // The bound 5 must cover exactly the codes getType(int) accepts; raising it would make the
        // sixth pass throw.
        for (int i = 0; i < 5; i++) {
            // Entries come out in code order 0 to 4, each name equal to that constant's label.
            FourCornersType.FourCorners fourCorner = new FourCornersType.FourCorners(FourCornersType.getFourCornersTypeName(i), FourCornersType.getType(i));
            list.add(fourCorner);
        }
        return list;
    }

    public static FourCornersType getType(String text) {
        switch (text) {
            case "默认":
                return POSITION_DEFAULT;
            case "右下":
                return POSITION_ONE;
            case "右上":
                return POSITION_TWO;
            case "左上":
                return POSITION_THREE;
            case "左下":
                return POSITION_FOUR;
        }
        // Passes the text itself as the constant name; a null text never gets here, because the
        // switch throws NullPointerException first.
        throw new EnumConstantNotPresentException(ElementType.class, text);
    }

    /**
     * Static. The trailing 0 follows a switch with no default and matches POSITION_DEFAULT.
     */
    public static int getValue(FourCornersType type) {
        switch (type) {
            case POSITION_DEFAULT:
                return 0;
            case POSITION_ONE:
                return 1;
            case POSITION_TWO:
                return 2;
            case POSITION_THREE:
                return 3;
            case POSITION_FOUR:
                return 4;
        }
        return 0;
    }

    public static FourCornersType getType(int value) {
        switch (value) {
            case 0:
                return POSITION_DEFAULT;
            case 1:
                return POSITION_ONE;
            case 2:
                return POSITION_TWO;
            case 3:
                return POSITION_THREE;
            case 4:
                return POSITION_FOUR;
            default:
                throw new EnumConstantNotPresentException(ElementType.class, String.valueOf(value));
        }
    }

    public static String getFourCornersTypeName(int fourCornersTypeValue) {
        switch (fourCornersTypeValue) {
            case 1:
                return "右下";
            case 2:
                return "右上";
            case 3:
                return "左上";
            case 4:
                return "左下";
            case 0:
            // Unknown codes such as 7 fall back to "默认", the label of POSITION_DEFAULT.
            default:
                return "默认";
        }
    }

    /**
     * Serializable pair of a label and a constant, built by getFourCornersList; its fields are set
     * once in the constructor and it has no setters.
     */
    public static class FourCorners implements Serializable {
        String fourCornersName;
        FourCornersType fourCornersType;

        public FourCorners(String fourCornersName, FourCornersType fourCornersType) {
            this.fourCornersName = fourCornersName;
            this.fourCornersType = fourCornersType;
        }

        public String getFourCornersName() {
            return this.fourCornersName;
        }

        public FourCornersType getFourCornersType() {
            return this.fourCornersType;
        }
    }
}
