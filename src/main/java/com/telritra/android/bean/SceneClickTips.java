/*
 * Groups click-tip settings for a scene into thirteen categories. Each category is its own nested
 * bean with an id, a mustClick flag, a name, a row and a list of TipsBean entries. The outer class
 * only holds references: nothing here fills, checks or links the categories, so every getter
 * returns null until its setter or a deserializer supplies a value. TipsBean is the shared leaf,
 * with a type code, a name and three resource strings. Every class is Serializable, so Java
 * serialization copies the whole tree, tips lists included.
 */
package com.telritra.android.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class SceneClickTips implements Serializable {

    private BasicsBean basics;
    private ColorBean color;
    private FlickerColorBean flickerColor;
    private IconBean icon;
    private LetterBean letter;
    private MustBasicsBean mustBasics;
    private MustColorBean mustColor;
    private MustDialogueBean mustDialogue;
    private MustIconBean mustIcon;
    private MustLetterBean mustLetter;
    private MustNumberBean mustNumber;
    private MustOrderBean mustOrder;
    private NumberBean number;

    public BasicsBean getBasics() {
        return basics;
    }

    public ColorBean getColor() {
        return color;
    }

    public FlickerColorBean getFlickerColor() {
        return flickerColor;
    }

    public IconBean getIcon() {
        return icon;
    }

    public LetterBean getLetter() {
        return letter;
    }

    public MustBasicsBean getMustBasics() {
        return mustBasics;
    }

    public MustColorBean getMustColor() {
        return mustColor;
    }

    public MustDialogueBean getMustDialogue() {
        return mustDialogue;
    }

    public MustIconBean getMustIcon() {
        return mustIcon;
    }

    public MustLetterBean getMustLetter() {
        return mustLetter;
    }

    public MustNumberBean getMustNumber() {
        return mustNumber;
    }

    public MustOrderBean getMustOrder() {
        return mustOrder;
    }

    public NumberBean getNumber() {
        return number;
    }

    /**
     * Stores the caller's bean reference as given, so later changes to that bean show through
     * here.
     */
    public void setBasics(BasicsBean basics) {
        this.basics = basics;
    }

    public void setColor(ColorBean color) {
        this.color = color;
    }

    public void setFlickerColor(FlickerColorBean flickerColor) {
        this.flickerColor = flickerColor;
    }

    public void setIcon(IconBean icon) {
        this.icon = icon;
    }

    public void setLetter(LetterBean letter) {
        this.letter = letter;
    }

    public void setMustBasics(MustBasicsBean mustBasics) {
        this.mustBasics = mustBasics;
    }

    public void setMustColor(MustColorBean mustColor) {
        this.mustColor = mustColor;
    }

    public void setMustDialogue(MustDialogueBean mustDialogue) {
        this.mustDialogue = mustDialogue;
    }

    public void setMustIcon(MustIconBean mustIcon) {
        this.mustIcon = mustIcon;
    }

    public void setMustLetter(MustLetterBean mustLetter) {
        this.mustLetter = mustLetter;
    }

    public void setMustNumber(MustNumberBean mustNumber) {
        this.mustNumber = mustNumber;
    }

    public void setMustOrder(MustOrderBean mustOrder) {
        this.mustOrder = mustOrder;
    }

    public void setNumber(NumberBean number) {
        this.number = number;
    }

    /**
     * Has the same five fields as every other category bean. Only this bean and MustBasicsBean
     * name the flag accessor getMustClick; the rest use isMustClick, so generic code cannot call
     * one method name on all of them.
     */
    public static class BasicsBean implements Serializable {

        /**
         * Boxed types let an unset value stay null instead of 0 or false; callers unboxing id, row
         * or mustClick must check for null first or get a NullPointerException.
         */
        private Integer id;
        private Boolean mustClick;
        private String name;
        private Integer row;
        private List<TipsBean> tips;

        public Integer getId() {
            return id;
        }

        /**
         * Returns null, not false, when unset.
         */
        public Boolean getMustClick() {
            return mustClick;
        }

        public String getName() {
            return name;
        }

        public Integer getRow() {
            return row;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this bean; it is null
         * until setTips runs.
         */
        public List<TipsBean> getTips() {
            return tips;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setMustClick(Boolean mustClick) {
            this.mustClick = mustClick;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRow(Integer row) {
            this.row = row;
        }

        /**
         * Keeps the caller's list. For Java serialization it must be a serializable List such as
         * ArrayList, since the field type alone does not ensure that.
         */
        public void setTips(List<TipsBean> tips) {
            this.tips = tips;
        }
    }

    /**
     * Uses BasicsBean's layout, but its flag accessor is isMustClick returning Boolean, which
     * JavaBeans introspection does not treat as a property getter.
     */
    public static class ColorBean implements Serializable {

        private Integer id;
        private Boolean mustClick;
        private String name;
        private Integer row;
        private List<TipsBean> tips;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Integer getRow() {
            return row;
        }

        public List<TipsBean> getTips() {
            return tips;
        }

        /**
         * Null when never set; Boolean.TRUE.equals(isMustClick()) treats null as false.
         */
        public Boolean isMustClick() {
            return mustClick;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setMustClick(Boolean mustClick) {
            this.mustClick = mustClick;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRow(Integer row) {
            this.row = row;
        }

        public void setTips(List<TipsBean> tips) {
            this.tips = tips;
        }
    }

    /**
     * Another copy of the shared layout, with no field linking it to ColorBean, so each category
     * keeps its own tips even where names match.
     */
    public static class FlickerColorBean implements Serializable {

        private Integer id;
        private Boolean mustClick;
        private String name;
        private Integer row;
        /**
         * An empty list and null are distinct states, and a caller must handle both.
         */
        private List<TipsBean> tips;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Integer getRow() {
            return row;
        }

        public List<TipsBean> getTips() {
            return tips;
        }

        public Boolean isMustClick() {
            return mustClick;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setMustClick(Boolean mustClick) {
            this.mustClick = mustClick;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRow(Integer row) {
            this.row = row;
        }

        public void setTips(List<TipsBean> tips) {
            this.tips = tips;
        }
    }

    /**
     * Holds the icon category with the same five fields; nothing here ties its id to the ids of
     * other categories.
     */
    public static class IconBean implements Serializable {

        private Integer id;
        private Boolean mustClick;
        private String name;
        private Integer row;
        private List<TipsBean> tips;

        /**
         * Boxed id; comparing two ids with == compares Integer objects, so equals is the safe
         * comparison.
         */
        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Integer getRow() {
            return row;
        }

        public List<TipsBean> getTips() {
            return tips;
        }

        public Boolean isMustClick() {
            return mustClick;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setMustClick(Boolean mustClick) {
            this.mustClick = mustClick;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRow(Integer row) {
            this.row = row;
        }

        public void setTips(List<TipsBean> tips) {
            this.tips = tips;
        }
    }

    /**
     * Holds the letter category, laid out like the other category beans.
     */
    public static class LetterBean implements Serializable {

        private Integer id;
        private Boolean mustClick;
        private String name;
        private Integer row;
        private List<TipsBean> tips;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns whatever row was stored; nothing here limits its range or requires it to be set.
         */
        public Integer getRow() {
            return row;
        }

        public List<TipsBean> getTips() {
            return tips;
        }

        public Boolean isMustClick() {
            return mustClick;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setMustClick(Boolean mustClick) {
            this.mustClick = mustClick;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRow(Integer row) {
            this.row = row;
        }

        public void setTips(List<TipsBean> tips) {
            this.tips = tips;
        }
    }

    /**
     * Matches BasicsBean in layout and in using getMustClick rather than isMustClick.
     */
    public static class MustBasicsBean implements Serializable {

        private Integer id;
        private Boolean mustClick;
        private String name;
        private Integer row;
        private List<TipsBean> tips;

        public Integer getId() {
            return id;
        }

        /**
         * Null when unset, like every mustClick accessor here.
         */
        public Boolean getMustClick() {
            return mustClick;
        }

        public String getName() {
            return name;
        }

        public Integer getRow() {
            return row;
        }

        public List<TipsBean> getTips() {
            return tips;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setMustClick(Boolean mustClick) {
            this.mustClick = mustClick;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRow(Integer row) {
            this.row = row;
        }

        public void setTips(List<TipsBean> tips) {
            this.tips = tips;
        }
    }

    /**
     * Holds the required-color entry; its fields are stored independently of ColorBean.
     */
    public static class MustColorBean implements Serializable {

        private Integer id;
        private Boolean mustClick;
        private String name;
        private Integer row;
        private List<TipsBean> tips;


        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Integer getRow() {
            return row;
        }

        public List<TipsBean> getTips() {
            return tips;
        }

        /**
         * Unboxing this in a condition throws NullPointerException when the flag was never set.
         */
        public Boolean isMustClick() {
            return mustClick;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setMustClick(Boolean mustClick) {
            this.mustClick = mustClick;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRow(Integer row) {
            this.row = row;
        }

        public void setTips(List<TipsBean> tips) {
            this.tips = tips;
        }
    }

    /**
     * Dialogue category with the shared five fields; it has no non-required counterpart among the
     * outer fields.
     */
    public static class MustDialogueBean implements Serializable {

        private Integer id;
        private Boolean mustClick;
        private String name;
        private Integer row;
        private List<TipsBean> tips;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Integer getRow() {
            return row;
        }

        /**
         * Null until setTips runs, so loops over it need a null check.
         */
        public List<TipsBean> getTips() {
            return tips;
        }

        public Boolean isMustClick() {
            return mustClick;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setMustClick(Boolean mustClick) {
            this.mustClick = mustClick;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRow(Integer row) {
            this.row = row;
        }

        public void setTips(List<TipsBean> tips) {
            this.tips = tips;
        }
    }

    /**
     * Required-icon entry; its id and row are not checked against IconBean.
     */
    public static class MustIconBean implements Serializable {

        private Integer id;
        private Boolean mustClick;
        private String name;
        private Integer row;
        private List<TipsBean> tips;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Integer getRow() {
            return row;
        }

        public List<TipsBean> getTips() {
            return tips;
        }

        public Boolean isMustClick() {
            return mustClick;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setMustClick(Boolean mustClick) {
            this.mustClick = mustClick;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRow(Integer row) {
            this.row = row;
        }

        public void setTips(List<TipsBean> tips) {
            this.tips = tips;
        }
    }

    /**
     * Required-letter entry with the shared layout and an isMustClick accessor.
     */
    public static class MustLetterBean implements Serializable {

        private Integer id;
        private Boolean mustClick;
        private String name;
        private Integer row;
        private List<TipsBean> tips;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Integer getRow() {
            return row;
        }

        public List<TipsBean> getTips() {
            return tips;
        }

        public Boolean isMustClick() {
            return mustClick;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setMustClick(Boolean mustClick) {
            this.mustClick = mustClick;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRow(Integer row) {
            this.row = row;
        }

        /**
         * The list is stored by reference, so two beans given the same list share later edits.
         */
        public void setTips(List<TipsBean> tips) {
            this.tips = tips;
        }
    }

    /**
     * Required-number entry; nothing here links it to NumberBean.
     */
    public static class MustNumberBean implements Serializable {

        private Integer id;
        private Boolean mustClick;
        private String name;
        private Integer row;
        private List<TipsBean> tips;


        /**
         * Returns null when unset, never a default of 0.
         */
        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Integer getRow() {
            return row;
        }

        public List<TipsBean> getTips() {
            return tips;
        }

        public Boolean isMustClick() {
            return mustClick;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setMustClick(Boolean mustClick) {
            this.mustClick = mustClick;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRow(Integer row) {
            this.row = row;
        }

        public void setTips(List<TipsBean> tips) {
            this.tips = tips;
        }
    }

    /**
     * Order category, holding only the shared five fields; no field here stores a sequence beyond
     * row and the order of the tips list.
     */
    public static class MustOrderBean implements Serializable {

        private Integer id;
        private Boolean mustClick;
        private String name;
        private Integer row;
        private List<TipsBean> tips;


        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Integer getRow() {
            return row;
        }

        /**
         * Tips come back in the list's own order, since nothing here sorts them.
         */
        public List<TipsBean> getTips() {
            return tips;
        }

        public Boolean isMustClick() {
            return mustClick;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setMustClick(Boolean mustClick) {
            this.mustClick = mustClick;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRow(Integer row) {
            this.row = row;
        }

        public void setTips(List<TipsBean> tips) {
            this.tips = tips;
        }
    }

    /**
     * Number category; it is the last of the thirteen category beans and follows their shared
     * layout.
     */
    public static class NumberBean implements Serializable {

        private Integer id;
        private Boolean mustClick;
        private String name;
        private Integer row;
        private List<TipsBean> tips;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Integer getRow() {
            return row;
        }

        public List<TipsBean> getTips() {
            return tips;
        }

        /**
         * Null unless set, as with the other flags.
         */
        public Boolean isMustClick() {
            return mustClick;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setMustClick(Boolean mustClick) {
            this.mustClick = mustClick;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRow(Integer row) {
            this.row = row;
        }

        public void setTips(List<TipsBean> tips) {
            this.tips = tips;
        }
    }

    /**
     * Leaf entry shared by every category: a numeric type, a name and three resource strings, each
     * settable on its own.
     */
    public static class TipsBean implements Serializable {

        @Expose
        private Integer type;
        @Expose
        private String name;
        @Expose
        private String resAnimal;
        @Expose
        private String resBigIcon;
        @Expose
        private String resSmallIcon;

        /**
         * Sole constructor; with no no-argument constructor, Gson builds instances without running
         * it, so fields absent from the JSON stay null.
         */
        public TipsBean(Integer type, String name, String resAnimal, String resBigIcon, String resSmallIcon) {
            this.type = type;
            this.name = name;
            this.resAnimal = resAnimal;
            this.resBigIcon = resBigIcon;
            this.resSmallIcon = resSmallIcon;
        }

        public String getName() {
            return name;
        }

        public String getResAnimal() {
            return resAnimal;
        }

        public String getResBigIcon() {
            return resBigIcon;
        }

        public String getResSmallIcon() {
            return resSmallIcon;
        }

        /**
         * Boxed type code, null unless it came from the constructor, setType or a deserializer;
         * its meaning is not defined here.
         */
        public Integer getType() {
            return type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setResAnimal(String resAnimal) {
            this.resAnimal = resAnimal;
        }

        public void setResBigIcon(String resBigIcon) {
            this.resBigIcon = resBigIcon;
        }

        public void setResSmallIcon(String resSmallIcon) {
            this.resSmallIcon = resSmallIcon;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }
}
