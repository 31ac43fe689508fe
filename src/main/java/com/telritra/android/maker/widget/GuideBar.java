/*
 * Title bar view that inflates a layout (guidebar unless the bar_layout attribute names another),
 * binds its children through ButterKnife and fills them from XML attributes: background, center
 * title, right and right-other texts with their colors, and an optional row of two or three tabs
 * that replaces the title. currentTab holds the tab state, which selectTab restyles and which the
 * click handlers installed by setupTabs update before notifying the OnTabClickListener. The
 * score-type button reports its selected state only after bindScoreTypeClick runs with a listener
 * already set. Most public setters change one child view and do nothing when its field is null.
 */
package com.telritra.android.maker.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telritra.android.util.LogUtils;
import com.telritra.android.maker.R;
import com.telritra.android.maker.R2;

public class GuideBar extends RelativeLayout {
    /**
     * The fields below are filled by GuideBar_ViewBinding during ButterKnife.bind in the
     * constructor; each id must exist in the inflated layout, or the required lookup throws
     * IllegalStateException.
     */
    @BindView(R2.id.btn_back)
    ImageView btn_back;
    @BindView(R2.id.tv_center)
    TextView tv_center;
    @BindView(R2.id.tv_right)
    TextView tv_right;
    @BindView(R2.id.right_layout)
    RelativeLayout right_layout;
    @BindView(R2.id.barContent)
    View barContent;
    @BindView(R2.id.bar_container)
    RelativeLayout barContainer;

    @BindView(R2.id.left_layout)
    LinearLayout left_layout;

    @BindView(R2.id.left_layout_back)
    LinearLayout left_layout_back;

    @BindView(R2.id.iv_right)
    ImageView iv_right;
    @BindView(R2.id.iv_abandon)
    ImageView ivAbandon;
    @BindView(R2.id.tv_right_other)
    TextView tv_right_other;


    @BindView(R2.id.center_layout)
    View centerLayout;

    @BindView(R2.id.tab_layout)
    View tabLayout;

    @BindView(R2.id.btn_tab)
    View btnTab;
    @BindView(R2.id.tab_line)
    View tabLine;
    @BindView(R2.id.tv_tab)
    TextView tvTab;

    @BindView(R2.id.btn_tab1)
    View btnTab1;
    @BindView(R2.id.tab_line1)
    View tabLine1;
    @BindView(R2.id.tv_tab1)
    TextView tvTab1;

    @BindView(R2.id.btn_tab2)
    View btnTab2;
    @BindView(R2.id.tab_line2)
    View tabLine2;
    @BindView(R2.id.tv_tab2)
    TextView tvTab2;

    @BindView(R2.id.typeLayout)
    LinearLayout typeLayout;

    @BindView(R2.id.btn_score_type_for_t5)
    Button btnScoreType;

    /**
     * The tab listener is read at click time, so it can be set before or after setupTabs; the
     * score-type listener is read only when bindScoreTypeClick runs.
     */
    private OnTabClickListener tabClickListener;
    private OnScoreTypeClickListener scoreTypeClickListener;
    /**
     * Because this GuideBar is passed as the parent and attached, inflate returns the GuideBar
     * itself, so binding searches its children.
     */
    private View rootView;

    /**
     * Resource id of the bar background color, read from bar_background with white as the default;
     * it stays -1 until applyAttributes runs.
     */
    private int barBackgroundRes = -1;

    /**
     * Index of the highlighted tab: 0 for the left tab, 1 for the right tab and 2 for the other
     * tab; selectTab styles any other value as tab 2.
     */
    private int currentTab = 0;

    public GuideBar(Context context) {
        this(context, null);
    }

    /**
     * Inflates and binds the layout; the single-argument constructor delegates here.
     */
    public GuideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GuideBar);
        // Falls back to R.layout.guidebar when bar_layout is absent; a replacement layout needs
        // every id bound above.
        int barLayout = a.getResourceId(R.styleable.GuideBar_bar_layout, R.layout.guidebar);
        rootView = LayoutInflater.from(context).inflate(barLayout, this);

        // Binding must come before applyAttributes, which writes straight to bound fields such as
        // btnScoreType.
        ButterKnife.bind(this, rootView);
        applyAttributes(context, a);

    }

    /**
     * Copies the styled attributes into the bound views and then recycles the TypedArray, so the
     * caller must not use it afterwards.
     */
    private void applyAttributes(Context context, TypedArray a) {

        // The score-type button starts selected, so isScoreTypeSelected returns true until
        // something changes it.
        btnScoreType.setSelected(true);



        barBackgroundRes = a.getResourceId(R.styleable.GuideBar_bar_background, R.color.white);
        // getColor turns the resource id into an ARGB value before it is set on barContainer.
        setOnBackGround(getResources().getColor(barBackgroundRes));

        String center = a.getString(R.styleable.GuideBar_centerText);
        // getResourceId gives a positive id when the attribute references a string resource, and
        // -1 for a literal or missing value; setCenterTitle prefers the id and otherwise uses the
        // literal text, which becomes empty when it is null.
        int centerRes = a.getResourceId(R.styleable.GuideBar_centerText, -1);
        // Color attributes are read as resource ids and resolved later by the color setters; the
        // default is C5.
        int centerTextColor = a.getResourceId(R.styleable.GuideBar_centerTextColor, R.color.C5);
        setCenterTitle(center, centerRes);
        setOnCenterTitleColor(centerTextColor);

        // Tabs replace the center title when at least the left and right tab texts are set
        String left = a.getString(R.styleable.GuideBar_leftTabText);
        String right = a.getString(R.styleable.GuideBar_rightTabText);
        String other = a.getString(R.styleable.GuideBar_otherTabText);
        if (!TextUtils.isEmpty(left) && !TextUtils.isEmpty(right)){
            centerLayout.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
            tvTab.setText(left);
            tvTab1.setText(right);
            tvTab2.setText(other);
            // The third tab shows only when otherTabText is non-empty; otherwise its text is null
            // and the button is GONE.
            btnTab2.setVisibility(TextUtils.isEmpty(other)?View.GONE:View.VISIBLE);
            // setupTabs starts on tab 0 and attaches the click handlers.
            setupTabs();
        }


        String rightText = a.getString(R.styleable.GuideBar_rightText);
        // Same id-or-literal lookup as the center title.
        int rightRes = a.getResourceId(R.styleable.GuideBar_rightText, -1);
        int rightTextColor = a.getResourceId(R.styleable.GuideBar_rightTextColor, R.color.C8);
        setRightTitle(rightText, rightRes);
        setOnRightTitleColor(rightTextColor);

        String otherText = a.getString(R.styleable.GuideBar_rightOtherText);
        int otherRes = a.getResourceId(R.styleable.GuideBar_rightOtherText, -1);
        int rightOtherTextColor = a.getResourceId(R.styleable.GuideBar_rightOtherTextColor, R.color.C8b);
        // setRightOtherTitle makes tv_right_other VISIBLE in both branches, so the view shows,
        // possibly empty, whenever it is bound.
        setRightOtherTitle(otherText, otherRes);
        setOnRightOtherTitleColor(rightOtherTextColor);

        // Recycle last, because every read above needs the TypedArray alive.
        a.recycle();

    }


    /**
     * Resets the selection to tab 0 without notifying the listener, then installs one handler per
     * tab. A handler ignores a click on the tab that is already current; otherwise it stores the
     * index, restyles through selectTab and calls onTabSelected. Example: with current 0, a click
     * on btnTab1 sets currentTab to 1, highlights tab 1 and the listener receives 1; a second
     * click on btnTab1 does nothing.
     */
    private void setupTabs() {
        currentTab = 0;
        selectTab(currentTab);

        btnTab.setOnClickListener(view -> {
            if (currentTab != 0){
                currentTab = 0;
                selectTab(currentTab);
                if (tabClickListener != null){
                    tabClickListener.onTabSelected(currentTab);
                }
            }
        });
        btnTab1.setOnClickListener(view -> {
            if (currentTab != 1){
                currentTab = 1;
                selectTab(currentTab);
                if (tabClickListener != null){
                    tabClickListener.onTabSelected(currentTab);
                }
            }
        });
        btnTab2.setOnClickListener(view -> {
            if (currentTab != 2){
                currentTab = 2;
                selectTab(currentTab);
                if (tabClickListener != null){
                    tabClickListener.onTabSelected(currentTab);
                }
            }
        });

    }

    /**
     * A positive resource id wins over the text; null or empty text becomes an empty string.
     * Returns early if tv_center is unbound.
     */
    private void setCenterTitle(String text, int textRes) {
        if (tv_center == null) {
            return;
        }
        if (textRes > 0) {
            tv_center.setText(textRes);
        } else {
            tv_center.setText(TextUtils.isEmpty(text) ? "" : text);
        }

    }

    private void setRightOtherTitle(String text, int textRes) {
        if (tv_right_other != null) {
            if (textRes > 0) {
                tv_right_other.setVisibility(View.VISIBLE);
                tv_right_other.setText(textRes);
            } else {
                tv_right_other.setVisibility(View.VISIBLE);
                tv_right_other.setText(TextUtils.isEmpty(text) ? "" : text);
            }

        }

    }

    private void setRightTitle(String text, int textRes) {
        if (tv_right != null) {
            if (textRes > 0) {
                tv_right.setText(textRes);
            } else {
                tv_right.setText(TextUtils.isEmpty(text) ? "" : text);
            }

        }

    }

    private void setOnBackGround(int backRes) {
        if (barContainer != null) {
            barContainer.setBackgroundColor(backRes);
        }
    }

    /**
     * Only positive ids are resolved, so a zero or negative value leaves the current color.
     */
    private void setOnCenterTitleColor(int centerTextColor) {
        if (tv_center != null && centerTextColor > 0) {
            int color = getResources().getColor(centerTextColor);
            tv_center.setTextColor(color);
        }
    }


    /**
     * Public and silent: it sets currentTab and restyles the tabs without calling the tab
     * listener. The chosen tab gets a visible underline, size M38 and color C5; the others get an
     * INVISIBLE underline that keeps its space, size M28 and color C3, with sizes applied as
     * pixels through COMPLEX_UNIT_PX. Any value other than 0 or 1, negatives included, takes the
     * third-tab branch while currentTab keeps the value passed in.
     */
    public void selectTab(int tab){
        currentTab = tab;
        if (tab == 0){
            tabLine.setVisibility(View.VISIBLE);
            tvTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.M38));
            tvTab.setTextColor(getContext().getResources().getColor(R.color.C5));
            tabLine1.setVisibility(View.INVISIBLE);
            tvTab1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.M28));
            tvTab1.setTextColor(getContext().getResources().getColor(R.color.C3));
            tabLine2.setVisibility(View.INVISIBLE);
            tvTab2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.M28));
            tvTab2.setTextColor(getContext().getResources().getColor(R.color.C3));
        }else if (1 == tab){
            tabLine1.setVisibility(View.VISIBLE);
            tvTab1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.M38));
            tvTab1.setTextColor(getContext().getResources().getColor(R.color.C5));
            tabLine.setVisibility(View.INVISIBLE);
            tvTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.M28));
            tvTab.setTextColor(getContext().getResources().getColor(R.color.C3));
            tabLine2.setVisibility(View.INVISIBLE);
            tvTab2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.M28));
            tvTab2.setTextColor(getContext().getResources().getColor(R.color.C3));
        }else {
            tabLine2.setVisibility(View.VISIBLE);
            tvTab2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.M38));
            tvTab2.setTextColor(getContext().getResources().getColor(R.color.C5));
            tabLine.setVisibility(View.INVISIBLE);
            tvTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.M28));
            tvTab.setTextColor(getContext().getResources().getColor(R.color.C3));
            tabLine1.setVisibility(View.INVISIBLE);
            tvTab1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.M28));
            tvTab1.setTextColor(getContext().getResources().getColor(R.color.C3));
        }

    }

    /**
     * Returns the last index stored by setupTabs, a tab click or selectTab.
     */
    public int getCurrentTabPosition(){
        return currentTab;
    }


    /**
     * False when the button is unbound; otherwise its selected flag, which starts true and follows
     * setScoreTypeVisible and setBtnScoreTypeBackground.
     */
    public boolean isScoreTypeSelected() {
        if (btnScoreType != null) {
            return btnScoreType.isSelected();
        }
        return false;
    }

    /**
     * Needs the listener set first through setOnClickScoreTypeListener; if called earlier it binds
     * nothing. The handler passes the button's current selected flag and does not toggle it.
     */
    public void bindScoreTypeClick(){
        if (btnScoreType != null && scoreTypeClickListener != null){
            btnScoreType.setOnClickListener(v -> {
                scoreTypeClickListener.onScoreTypeClick(btnScoreType.isSelected());
            });
        }
    }

    /**
     * Runtime form of the tab attributes with two tabs only: the third tab is hidden and setupTabs
     * resets the selection to tab 0. Does nothing unless both titles are non-empty.
     */
    public void setTabTitles(String left, String right){
        if (!TextUtils.isEmpty(left) && !TextUtils.isEmpty(right)
                && centerLayout != null){
            centerLayout.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
            tvTab.setText(left);
            tvTab1.setText(right);
            btnTab2.setVisibility(View.GONE);
            setupTabs();
        }
    }

    /**
     * Showing an icon that is already visible returns early; hiding uses INVISIBLE, so the icon
     * keeps its space.
     */
    public void setAbandonVisible(boolean visible){
        if (visible && ivAbandon.getVisibility() == View.VISIBLE){
            return;
        }
        ivAbandon.setVisibility(visible?View.VISIBLE:View.INVISIBLE);
    }

    /**
     * The right margin depends on ivAbandon's visibility at call time (M85 when it is visible, M15
     * otherwise), so set the abandon icon first. The selected flag is set to match visibility, and
     * hiding uses INVISIBLE without touching the margin.
     */
    public void setScoreTypeVisible(boolean visible){
        if (btnScoreType != null){
            if (visible){
                RelativeLayout.LayoutParams ruleLayoutParams = (RelativeLayout.LayoutParams)btnScoreType.getLayoutParams();
                if (ivAbandon.getVisibility() == View.VISIBLE){
                    int size =getContext().getResources().getDimensionPixelSize(R.dimen.M85);
                    LogUtils.log("位置可见-----"+size);
                    // In this branch the margin is changed on the existing params object and then
                    // reapplied with setLayoutParams so it takes effect right away.
                    ruleLayoutParams.rightMargin = size;
                    btnScoreType.setLayoutParams(ruleLayoutParams);
                }else{
                    int size =getContext().getResources().getDimensionPixelSize(R.dimen.M15);
                    ruleLayoutParams.rightMargin = size;
                    btnScoreType.setLayoutParams(ruleLayoutParams);
                    LogUtils.log("位置不可见-----"+size);
                }

            }
            btnScoreType.setSelected(visible);
            btnScoreType.setVisibility(visible?View.VISIBLE:View.INVISIBLE);
        }
    }

    /**
     * Drawable alpha runs from 0 (transparent) to 255 (opaque); applyAttributes gives barContainer
     * a background color, so its background is set after construction.
     */
    public void setBackgroundAlpha(int alpha){
        Drawable background = barContainer.getBackground();
        background.setAlpha(alpha);
    }




    /**
     * Only sets the selected flag, which the handler from bindScoreTypeClick reports.
     */
    public void setBtnScoreTypeBackground(boolean change) {
        btnScoreType.setSelected(change);
    }

    /**
     * Keeps the RGB of the current text color and replaces only its alpha. Example: color
     * 0xFF336699 with alpha 128 becomes 0x80336699.
     */
    public void setCenterTitleAlpha(int alpha) {
        int color = tv_center.getCurrentTextColor();
        int red = (color >> 16) & 0xFF;
        int green = (color >> 8) & 0xFF;
        int blue = (color >> 0) & 0xFF;
        tv_center.setTextColor(Color.argb(alpha, red, green, blue));
    }

    /**
     * As with the other listener setters here, a null listener is ignored, so this method cannot
     * remove an existing listener.
     */
    public void setOnAbandonClickListener(View.OnClickListener listener) {
        if (ivAbandon != null && listener != null) {
            ivAbandon.setOnClickListener(listener);
        }
    }
    public void setOnCenterClickListener(View.OnClickListener listener) {
        if (centerLayout != null && listener != null) {
            centerLayout.setOnClickListener(listener);
        }
    }

    public void setOnCenterTitle(String text) {
        if (tv_center != null) {
            tv_center.setText(TextUtils.isEmpty(text) ? "" : text);
        }
    }

    public void setOnClickScoreTypeListener(OnScoreTypeClickListener listener) {
        this.scoreTypeClickListener = listener;
    }

    public void setOnClickTabListener(OnTabClickListener listener) {
        this.tabClickListener = listener;
    }

    public void setOnLeftClickListener(View.OnClickListener listener) {
        if (left_layout != null && listener != null) {
            left_layout.setOnClickListener(listener);
        }
    }

    /**
     * Takes a View visibility constant such as View.GONE.
     */
    public void setOnLeftVisiable(int gone) {
        if (left_layout != null) {
            left_layout.setVisibility(gone);
        }
    }

    /**
     * Sets only the top padding, for example a status bar height in pixels, and sets the other
     * three sides to zero.
     */
    public void setOnPading(int statusBar) {
        if (barContainer != null) {
            barContainer.setPadding(0, statusBar, 0, 0);
        }
    }

    public void setOnRightClickListener(View.OnClickListener listener) {
        if (tv_right != null && listener != null) {
            tv_right.setOnClickListener(listener);
        }
    }

    public void setOnRightImageClickListener(View.OnClickListener listener) {
        if (right_layout != null && listener != null) {
            right_layout.setOnClickListener(listener);
        }
    }

    /**
     * Switches the right side to the image: both right texts go GONE and the resource is set as
     * the view's background, not as its image content.
     */
    public void setOnRightImageView(int rightRes) {
        if (iv_right != null) {
            iv_right.setVisibility(View.VISIBLE);
            tv_right.setVisibility(View.GONE);
            tv_right_other.setVisibility(View.GONE);
            iv_right.setBackgroundResource(rightRes);
        }

    }

    public void setOnRightImageViewVisible(int visible) {
        if (iv_right != null) {
            iv_right.setVisibility(visible);
        }
    }

    public void setOnRightOhterClickListener(View.OnClickListener listener) {
        if (tv_right_other != null && listener != null) {
            tv_right_other.setOnClickListener(listener);
        }
    }

    public void setOnRightOhterTextVisable(int gone) {
        if (tv_right_other != null) {
            tv_right_other.setVisibility(gone);
        }
    }

    public void setOnRightOtherText(String text) {
        if (tv_right_other != null) {
            tv_right_other.setText(TextUtils.isEmpty(text) ? "" : text);
        }
    }

    public void setOnRightOtherTitleColor(int rightOtherTextColor) {
        if (tv_right_other != null && rightOtherTextColor > 0) {
            int color = getResources().getColor(rightOtherTextColor);
            tv_right_other.setTextColor(color);
        }
    }

    public void setOnRightText(String text) {
        if (tv_right != null) {
            tv_right.setText(TextUtils.isEmpty(text) ? "" : text);
        }
    }

    public void setOnRightTextVisable(int gone) {
        if (tv_right != null) {
            tv_right.setVisibility(gone);
        }
    }

    public void setOnRightTitleColor(int rightTextColor) {
        if (tv_right != null && rightTextColor > 0) {
            int color = getResources().getColor(rightTextColor);
            tv_right.setTextColor(color);
        }
    }

    public void setOnRightVisiable(int visible) {
        if (right_layout != null) {
            right_layout.setVisibility(visible);
        }
    }

    public void setTabVisibility(int tabVisibility) {
        if (tabLayout != null){
            tabLayout.setVisibility(tabVisibility);
        }
    }

    /**
     * Hiding uses INVISIBLE, so the title keeps its space.
     */
    public void setTitleVisible(boolean visible) {
        if (tv_center != null) {
            tv_center.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }


    public interface OnScoreTypeClickListener{
        /**
         * rule receives the button's selected flag at click time.
         */
        void onScoreTypeClick(boolean rule);
    }
    public interface OnTabClickListener{
        /**
         * position is 0, 1 or 2 when sent by the click handlers from setupTabs.
         */
        void onTabSelected(int position);
    }
}
