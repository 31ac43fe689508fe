/*
 * Builds a fixed grid of three rows by four columns of card cells, each inflated from an item
 * layout and tracked in an ItemHolder keyed by its index 0 to 11, and binds them to a list of Card
 * objects. A mode field decides whether binding shows or hides the icons. In answer mode, taps on
 * hidden cells reach one click listener, and taps on visible icons can reach a second one. Cells
 * whose card has an icon are also recorded in itemShow, and each per-index marking and icon method
 * looks up only that map, so cells without icons ignore those calls. resetData swaps the cards,
 * returns to hidden mode and rebinds every cell.
 */
package com.telritra.android.maker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.telritra.android.adapter.listener.AnimationEndCallback;
import com.telritra.android.adapter.listener.ItemClickListener;
import com.telritra.android.maker.R;
import com.telritra.android.maker.data.bean.local.Card;

import java.util.List;

/**
 * 封装自定义GridView
 */

public class MyGridViewTwo extends LinearLayout {
    /**
     * Read by bindItem each time a cell is bound; only modes 0 and 1 change visibility there,
     * while mode 2 leaves whatever visibility the cell already has. setAnswerMode sets 2 and
     * resetData sets 1.
     */
    private int mode = 1;//0: 显示图标, 1: 隐藏图标（默认）, 2: 答题模式
    private LinearLayout myGrid;
    private List<Card> cards;
    /**
     * Every cell holder, keyed by rowIndex * 4 + columnIndex; filled in init and never cleared, so
     * rebinding reuses the same views.
     */
    private SparseArray<ItemHolder> itemHolders; //用于保存所有的卡片视图
    /**
     * Subset of itemHolders whose card has a non-null icon, keyed the same way; resetData clears
     * it and bindItem refills it.
     */
    private SparseArray<ItemHolder> itemShow;//用于保存有图标的卡片视图
    private Context context;
    /**
     * Side length in pixels of each square cell and height of each row; it is only read while init
     * builds the rows, so later changes do not resize them.
     */
    private int cardHeight;
    /**
     * Called for taps on cells whose icon is hidden, and only in answer mode.
     */
    private ItemClickListener clickListener;
    /**
     * Called for taps on cells whose icon is visible, unless the answer-mode branch in the tap
     * handler returns first.
     */
    private ItemClickListener itemShowClickListener;

    /**
     * When false, taps on cells reach neither listener.
     */
    private boolean enable = true;

    /**
     * Tag images picked by tagIndex in showRightTag and showWrongTag; indices 0 to 8 select an
     * entry, and 9 or more gives a transparent background instead.
     */
    private static final int[] tagDrawables = {
            R.drawable.ic_item_t1_to_t3_tag1, R.drawable.ic_item_t1_to_t3_tag2,
            R.drawable.ic_item_t1_to_t3_tag3, R.drawable.ic_item_t1_to_t3_tag4,
            R.drawable.ic_item_t1_to_t3_tag5, R.drawable.ic_item_t1_to_t3_tag6,
            R.drawable.ic_item_t1_to_t3_tag7, R.drawable.ic_item_t1_to_t3_tag8,
            R.drawable.ic_item_t1_to_t3_tag9
    };

    /**
     * Views of one cell: the icon, the whole cell used as the tap target, a frame mask for right
     * or wrong marks, and a tag badge.
     */
    public class ItemHolder {
        public ImageView iconView;
        public View itemView;
        public View maskView;
        public View tagView;
    }

    /**
     * cards is still null here, so init only builds empty cells; call resetData to bind cards.
     */
    public MyGridViewTwo(Context context) {
        super(context);
        init(context);
    }

    /**
     * Used when inflating from XML; like the single-argument constructor it leaves cells unbound
     * until resetData.
     */
    public MyGridViewTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * setData and setCardHeight must run before init, because init builds the rows and binds cards
     * right away. The other two constructors call init with cards still null, so their cells stay
     * unbound until resetData supplies cards.
     */
    public MyGridViewTwo(Context context, List<Card> cards, int cardHeight, ItemClickListener clickListener, ItemClickListener itemShownClickListener) {
        super(context);
        setData(cards);
        setCardHeight(cardHeight);
        setListener(clickListener);
        setShownItemClickListener(itemShownClickListener);
        init(context);
    }

    private void setCardHeight(int cardHeight) {
        this.cardHeight = cardHeight;
    }

    private void setData(List<Card> cards) {
        this.cards = cards;
    }

    /**
     * LayoutInflater.inflate with a parent attaches the layout to that parent and returns the
     * parent, so myGrid is this view itself and the rows are appended after the inflated content.
     * Both maps must exist before addRow, because each cell registers its holder as it is built.
     */
    private void init(Context context) {//初始化视图
        this.setOrientation(VERTICAL);
        itemHolders = new SparseArray<ItemHolder>();
        itemShow = new SparseArray<ItemHolder>();
        LayoutInflater inflater = LayoutInflater.from(context);
        myGrid = (LinearLayout) inflater.inflate(R.layout.my_grid, this);//my_grid初始化
        this.context = context;
        // Three rows of four cells give 12 cells, so when cards are supplied the list needs at
        // least 12 entries or cards.get throws IndexOutOfBoundsException.
        for (int i = 0; i < 3; i++) {
            addRow(myGrid, i, cardHeight);
        }
    }


    /**
     * The margin parameter is the cell size: it sets the row height and is passed on as the width
     * and height of each cell. The first row gets a larger top offset than the rows below it.
     */
    private void addRow(LinearLayout myGrid, int rowIndex, int margin) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, margin);

        for (int columnIndex = 0; columnIndex < 4; columnIndex++) {
            addItemView(row, rowIndex, columnIndex, margin);
        }

        if (rowIndex == 0) {
            params.setMargins(0, getResources().getDimensionPixelSize(R.dimen.M46), 0, 0);
        } else {
            params.setMargins(0, getResources().getDimensionPixelSize(R.dimen.M15), 0, 0);
        }
        myGrid.addView(row, params);
    }

    private void addItemView(final LinearLayout row, int rowIndex, int columnIndex, int margin) {
        ItemHolder holder = new ItemHolder();

        // Inflated without a parent, so the layout params set below are the ones applied when the
        // cell joins the row.
        holder.itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_t1_to_t3, null);
        holder.iconView = (ImageView) holder.itemView.findViewById(R.id.iv_icon);
        holder.maskView = holder.itemView.findViewById(R.id.v_frame_mask);
        holder.tagView = holder.itemView.findViewById(R.id.v_tag);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(margin, margin);
        // Only columns 1 to 3 get a left gap, so the first cell sits flush with the row start.
        if (columnIndex != 0) {
            params.setMargins(getResources().getDimensionPixelSize(R.dimen.M11), 0, 0, 0);
        }
        row.addView(holder.itemView, params);
        // Row-major index, e.g. row 2, column 1 gives 2 * 4 + 1 = 9; this is the index used for
        // cards.get and for every public per-cell method.
        final int index = rowIndex * 4 + columnIndex;
        itemHolders.put(index, holder);
        if (cards != null) bindItem(holder, index);
    }

    /**
     * Can run more than once per holder: rebindAll calls it for every cell, replacing the icon
     * image and the click listener each time.
     */
    private void bindItem(final ItemHolder holder, final int index) {
        final Card card = cards.get(index);//当前卡片
        Glide.with(context).load(card.icon == null ? "" : card.icon.getSrcPath()).into(holder.iconView);

        // The null check keeps the first holder registered for an index; after resetData clears
        // the map it is rebuilt from the new cards.
        if (card.icon != null && itemShow.get(index) == null) itemShow.put(index, holder);//把有图标的卡片记录;
        // Mode 0 shows the bare icon and mode 1 hides icon, mask and tag; in mode 2 nothing here
        // changes, so marks and icons set during answering stay as they are on a rebind.
        if (mode == 0) {
            holder.iconView.setVisibility(View.VISIBLE);
            holder.maskView.setVisibility(View.GONE);
            holder.tagView.setVisibility(View.GONE);
        } else if (1 == mode) {
            holder.iconView.setVisibility(View.GONE);
            holder.maskView.setVisibility(View.GONE);
            holder.tagView.setVisibility(View.GONE);
        }

        // The card and index are captured per bind, so a click reports the values from the most
        // recent bindItem call for this cell.
        holder.itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // In answer mode with clickListener set and enabled, a tap on a visible icon
                // returns here, so neither listener is called for it; a tap on a hidden icon goes
                // to clickListener.
                if (clickListener != null && enable && 2 == mode) {
                    if (holder.iconView.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    clickListener.onItemClick((ViewGroup) holder.itemView.getParent(), holder.itemView, index, card);
                }
                // Outside answer mode, or in answer mode without clickListener, a tap on a visible
                // icon reaches this listener.
                if (itemShowClickListener != null && enable) {
                    if (holder.iconView.getVisibility() == View.VISIBLE) {
                        itemShowClickListener.onItemClick((ViewGroup) holder.itemView.getParent(), holder.itemView, index, card);
                    }
                }
            }
        });
    }

    /**
     * 返回卡片
     */

    public List<Card> getData() {
        return cards;
    }

    /**
     * 更新视图
     */

    public void rebindAll() {
        // Iterates by position; keyAt(i) supplies the cell index that bindItem uses to pick the
        // card.
        for (int i = 0; i < itemHolders.size(); i++) {
            ItemHolder holder = itemHolders.valueAt(i);
            bindItem(holder, itemHolders.keyAt(i));
        }
    }

    public void clearAnimations() {
        for (int i = 0; i < itemShow.size(); i++) {
            ImageView iconView = itemShow.valueAt(i).iconView;
            if (iconView != null) {
                iconView.clearAnimation();
            }
        }
    }

    /**
     * itemShow is cleared before rebinding so that cells whose new card has no icon drop out, and
     * mode 1 makes every rebound cell hide its icon, mask and tag.
     */
    public void resetData(List<Card> cards) {
        this.cards = cards;
        this.mode = 1;              //默认隐藏图标
        itemShow.clear();
        rebindAll();
    }

    /**
     * Only changes the field: cells keep their current visibility until the next bind, and from
     * now on taps on hidden icons reach clickListener.
     */
    public void setAnswerMode() {
        this.mode = 2;
    }

    /**
     * 显示答题错误
     */
    public void showWrongMark(int index) {
        // The lookup in itemShow means indices whose card has no icon, or that lie outside 0 to
        // 11, are ignored.
        ItemHolder holder = itemShow.get(index);
        if (holder != null && holder.iconView != null) {
            holder.maskView.setVisibility(View.VISIBLE);
            holder.maskView.setBackgroundResource(R.drawable.ic_item_t1_to_t3_frame_mask_wrong);
        }
    }


    /**
     * 显示答题正确（以标签形式）
     */

    public void showRightTag(int index, int tagIndex) {
        ItemHolder holder = itemShow.get(index);
        if (holder != null && holder.maskView != null) {
            holder.maskView.setBackgroundResource(R.drawable.ic_item_t1_to_t3_frame_mask_with_tag_right);
            holder.maskView.setVisibility(View.VISIBLE);
            holder.tagView.setVisibility(View.VISIBLE);
            // For example tagIndex 2 shows the third tag image, while tagIndex 9 falls past the
            // nine entries and sets the tag to transparent.
            holder.tagView.setBackgroundResource(tagIndex >= tagDrawables.length ? R.color.transparent : tagDrawables[tagIndex]);
        }
    }
    /**
     * Same as showRightTag but with the wrong-answer frame mask.
     */
    public void showWrongTag(int index, int tagIndex) {
        ItemHolder holder = itemShow.get(index);
        if (holder != null && holder.maskView != null) {
            holder.maskView.setBackgroundResource(R.drawable.ic_item_t1_to_t3_frame_mask_with_tag_wrong);
            holder.maskView.setVisibility(View.VISIBLE);
            holder.tagView.setVisibility(View.VISIBLE);
            holder.tagView.setBackgroundResource(tagIndex >= tagDrawables.length ? R.color.transparent : tagDrawables[tagIndex]);
        }
    }


    /**
     * 显示答题正确（以按钮形式）
     */
    public void showRightMark(int index) {
        ItemHolder holder = itemShow.get(index);
        if (holder != null && holder.iconView != null) {
            holder.maskView.setVisibility(View.VISIBLE);
            holder.maskView.setBackgroundResource(R.drawable.ic_item_t1_to_t3_frame_mask_right);
        }
    }

    /**
     * 显示图标
     */
    public void showIcon(int index, boolean anim, int duration, AnimationEndCallback callback) {
        // With anim false the change is immediate and the callback runs at once; with anim true
        // the callback waits for the animation. When the index is not in itemShow the callback is
        // never called.
        ItemHolder holder = itemShow.get(index);
        if (holder != null && holder.maskView != null) {
            if (anim) {
                animateVisibility(holder.iconView, true, duration, callback);
            } else {
                holder.iconView.setVisibility(View.VISIBLE);
                if (callback != null) callback.onFinish();
            }
        }
    }


    /**
     * 隐藏图标
     */
    public void hideIcon(int index, boolean anim, int duration, AnimationEndCallback callback) {
        ItemHolder holder = itemShow.get(index);
        if (holder != null && holder.iconView != null) {
            if (anim) {
                animateVisibility(holder.iconView, false, duration, callback);
            } else {
                holder.iconView.setVisibility(View.GONE);
                if (callback != null) callback.onFinish();
            }
        }
    }

    /**
     * Checked at tap time, so it takes effect immediately for both listeners.
     */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setListener(ItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setShownItemClickListener(ItemClickListener itemShownClickListener) {
        this.itemShowClickListener = itemShownClickListener;
    }

    /**
     * When the icon is already in the target state, no animation plays and the callback is
     * called at once.
     */
    private void animateVisibility(final ImageView v, boolean visible, int duration, final AnimationEndCallback callback) {
        // Hiding fades from full to zero opacity, and the view is set GONE right after the
        // animation starts, so getVisibility reports the target state at once.
        if (!visible && v.getVisibility() == View.VISIBLE) {
            AlphaAnimation animation = new AlphaAnimation(1, 0);
            animation.setDuration(duration);
            if (callback != null) {
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        callback.onFinish();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
            v.startAnimation(animation);
            v.setVisibility(View.GONE);
        } else if (visible && v.getVisibility() == View.GONE) {
            // Showing starts at half opacity rather than zero, then fades to full.
            AlphaAnimation animation = new AlphaAnimation(0.5f, 1);
            animation.setDuration(duration);
            if (callback != null) {
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        callback.onFinish();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
            v.startAnimation(animation);
            v.setVisibility(View.VISIBLE);
        } else if (callback != null) {
            callback.onFinish();
        }
    }

    /**
     * Behaves like showIcon, except that its guard checks iconView rather than maskView.
     */
    public void revealIcon(int cardIndex, boolean fade, int fadeTime, AnimationEndCallback callback) {
        ItemHolder holder = itemShow.get(cardIndex);
        if (holder != null && holder.iconView != null) {
            if (fade) {
                animateVisibility(holder.iconView, true, fadeTime, callback);
            } else {
                holder.iconView.setVisibility(View.VISIBLE);
                if (callback != null) callback.onFinish();
            }
        }
    }
}
