/*
 * Builds a fixed grid of 3 rows by 4 square card cells and binds each cell to the card at index
 * row*4+column. Each cell has a white background, a hidden green overlay and a rounded icon image.
 * All 12 holders are cached in viewHolders, and the cells whose card has an icon are also kept in
 * iconHolders. The show, hide and mark methods act only on iconHolders. The mode field sets the
 * icon visibility at bind time and decides which listener a click reaches. setCards swaps the
 * data, resets the mode to 1 and rebinds every cell. Fading uses alpha animations that end with an
 * optional done callback.
 */
package com.telritra.android.maker.widget;

import android.content.Context;
import android.graphics.Shader;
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telritra.android.adapter.listener.ItemClickListener;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.language.LearnOneAdapter;
import com.telritra.android.maker.data.bean.local.Card;

import java.util.List;

public class MyGridView extends LinearLayout {
    private LinearLayout container;
    private Context context;

    private List<Card> cards; //数据
    /**
     * Used as both the width and the height of every cell. Only the five-argument constructor sets
     * it before init, so the other constructors build cells 0 pixels square.
     */
    private int cardHeight; //卡片宽度
    private ItemClickListener listener; //监听器
    private LearnOneAdapter.CardActionListener moreListener; //更多监听器

    /**
     * In mode 0, bind shows icons. In mode 1, bind hides icons and overlays. In mode 2, clicks go
     * to listener unless the icon is visible. In mode 3, clicks go to moreListener.
     */
    private int mode=1; //默认模式是只显示


    //缓存viewHolder
    private SparseArray<CardHolder> viewHolders;
    private SparseArray<CardHolder> iconHolders;

    public MyGridView(Context context) {
        super(context);
        init(context);
    }

    public MyGridView(Context context, List<Card> data, int cardHeight, ItemClickListener clickListener
            ,LearnOneAdapter.CardActionListener moreListener) {
        super(context);
        // The setters run before init so that addCardView already sees the cards and the cell size
        // when it builds and binds the cells.
        setData(data);
        setCardHeight(cardHeight);
        setListener(clickListener);
        setMoreListener(moreListener);
        init(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    // 初始化View
    private void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        viewHolders = new SparseArray<>();
        iconHolders = new SparseArray<>();

        LayoutInflater inflater = LayoutInflater.from(context);
        // With a root given, inflate attaches the layout to this view and returns the root, so
        // container is this grid itself and the rows are added after the inflated content.
        container = (LinearLayout) inflater.inflate(R.layout.my_grid, this);
        this.context = context;
        // cards, when set, must hold at least 12 entries, since every one of keys 0..11 is bound.
        for (int i = 0; i < 3; i++) { //行
            addRow(container, i, cardHeight);
        }

    }

    private void addRow(LinearLayout superContainer, int row, int cardWidth) {

        LinearLayout rowContainer = new LinearLayout(context);
        rowContainer.setOrientation(LinearLayout.HORIZONTAL);

        // Row height equals the cell size. The width wraps the four cells and their margins.
        LinearLayout.LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                cardWidth);
        for (int i = 0; i < 4; i++) {
            addCardView(rowContainer, row, i, cardWidth);

        }
        // The first row gets the larger M46 top margin, and the later rows get M15.
        if(row==0) {
            lp.setMargins(0, getResources().getDimensionPixelSize(R.dimen.M46),0,0);
        }else{
            lp.setMargins(0, getResources().getDimensionPixelSize(R.dimen.M15),0,0);
        }
        superContainer.addView(rowContainer, lp);


    }

    private void addCardView(LinearLayout rowContainer, int row, int column, int cardWidth) {

        RelativeLayout container = new RelativeLayout(context);
        container.setBackgroundResource(R.mipmap.zuoti_gongge_white);


        // Padding scales from a 316-pixel design. For a 316-pixel cell this gives top 12, sides 22
        // and bottom 32, and for 158 it gives 6, 11 and 16.
        int topPadding = cardWidth * 12 / 316;
        int sidePadding = cardWidth * 22 / 316;
        int bottomPadding = cardWidth * 32 / 316;



        ImageView selected = new ImageView(context);
        selected.setBackgroundResource(R.mipmap.zuoti_gongge_green);
        selected.setScaleType(ImageView.ScaleType.FIT_XY);
        selected.setVisibility(View.GONE);
        // -1 is MATCH_PARENT, so the green overlay covers the whole cell.
        RecyclerView.LayoutParams selectedLP = new RecyclerView.LayoutParams(-1, -1);


        RoundedImageView iconImage = new RoundedImageView(this.context);
        iconImage.setScaleType(ImageView.ScaleType.FIT_XY);
        iconImage.setBorderWidth(0F);
        iconImage.mutateBackground(true);
        iconImage.setTileModeX(Shader.TileMode.CLAMP);
        iconImage.setTileModeY(Shader.TileMode.CLAMP);
        iconImage.setOval(false);
        // The radius scales with the icon height. For a 316-pixel cell, (316 - 12 - 32) * 32 / 272
        // gives 32.
        iconImage.setCornerRadius((cardWidth - topPadding - bottomPadding) * 32F / 272);
        iconImage.setBackgroundColor(getResources().getColor(R.color.white));


        iconImage.setVisibility(View.GONE);
        RelativeLayout.LayoutParams iconLP = new RelativeLayout.LayoutParams(-1,-1);
        iconLP.setMargins(sidePadding, topPadding, sidePadding, bottomPadding);

        container.addView(selected,selectedLP);
        container.addView(iconImage, iconLP);


        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(cardWidth,
                cardWidth);
        // Every column except the first gets an M11 left margin as the gap between cells.
        if (column!=0){
            lp.setMargins(getResources().getDimensionPixelSize(R.dimen.M11),0,0,0);
        }
        rowContainer.addView(container, lp);

        CardHolder holder = new CardHolder();
        holder.container = container;
        holder.overlay = selected;
        holder.image = iconImage;

        // The key is row*4+column, so row 2, column 3 maps to key 11.
        viewHolders.put(row*4+column,holder);
        // The context-only and layout constructors have no cards yet; setCards binds them later.
        if (cards != null) bindCard(holder,row*4+column);

    }

    private void bindCard(final CardHolder holder, final int key) {
        // Throws if cards has no entry at key.
        final Card card = cards.get(key);
        Glide.with(context)
                .load((card.icon!=null) ?card.icon.getSrcPath(): "")
                .into(holder.image);

        // A cell is registered only once per key. setCards clears the map before rebinding, so
        // cells whose new card has no icon drop out.
        if (card.icon != null && iconHolders.get(key) == null){
            iconHolders.put(key,holder);
        }

        // Modes 2 and 3 leave the current image and overlay visibility as it is.
        if (this.mode == 0){
            holder.image.setVisibility(View.VISIBLE);
            holder.overlay.setVisibility(View.GONE);
        }else if (1 == this.mode){
            holder.image.setVisibility(View.GONE);
            holder.overlay.setVisibility(View.GONE);
        }


        // The click listener is replaced on every bind, and it does nothing while listener is
        // null, even in mode 3.
        holder.container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    if (2 == mode){
                        if (holder.image.getVisibility() == View.VISIBLE){ //有图显示不能点
                            return;
                        }
                        // Passes the row LinearLayout as the parent, together with the cell, its
                        // key from 0 to 11, and the bound card.
                        listener.onItemClick((ViewGroup) holder.container.getParent(),holder.container, key, card);
                    }else if (3 == mode){
                        if (moreListener != null){
                            moreListener.onCardAction((ViewGroup) holder.container.getParent(),holder.container, key, card);

                        }
                    }
                }
            }
        });

    }

    public class CardHolder{
        public View container;
        public ImageView image;
        public ImageView overlay;
    }



    private void setCardHeight(int cardWidth) {
        this.cardHeight = cardWidth;
    }

    private void setData(List<Card> data) {
        this.cards = data;
    }

    public List<Card> getData(){
        return this.cards;
    }

    //////////////////////// 公开接口
    public void rebindAll(){
        int size = viewHolders.size();
        for (int i = 0; i < size; i++) {
            bindCard(viewHolders.valueAt(i),viewHolders.keyAt(i));
        }
    }


    //清除所有动画
    public void clearAnimations(){
        // Only icon cells are touched, because only their images are animated here.
        int size = iconHolders.size();
        for (int i = 0; i < size; i++) {
            CardHolder holder = iconHolders.valueAt(i);
            holder.image.clearAnimation();

        }

    }


    public void setCards(List<Card> cards){
        this.cards = cards;
        this.mode = 1;
        // Cleared before rebinding so that holders of cards which lost their icon do not stay
        // registered.
        iconHolders.clear();
        rebindAll();
    }

    public void setSelectMode() {
        // Only click routing changes. Visibility is left as it is until the next bind.
        this.mode = 2;
    }

    public void setMoreMode(){
        this.mode = 3;
    }



    public void markChecked(int index) {
        // Has no effect for an index whose card has no icon.
        CardHolder cardHolder = iconHolders.get(index);
        if (cardHolder != null&&cardHolder.overlay!=null){
            cardHolder.overlay.setVisibility(View.VISIBLE);
            cardHolder.overlay.setBackgroundResource(R.mipmap.zuoti_gongge_green);

        }
    }

    /**
     * Only the last holder gets the callback, so it fires at most once. If iconHolders is empty it
     * never fires.
     */
    public void hideOverlays(boolean animation,int duration, LearnOneAdapter.DoneCallback callback) {
        int iconHoldersSize = iconHolders.size();
        // iconHolders iterates in ascending key order. With animation, the callback fires when the
        // last cell's fade ends, or at once if that cell was already GONE.
        for (int i = 0; i < iconHoldersSize; i++) {
            CardHolder cardHolder = iconHolders.valueAt(i);
            ImageView imageView = cardHolder.image;

            if (animation){
                animateVisibility(imageView, false, duration, (i+1==iconHoldersSize)?callback:null);
            }else{
                imageView.setVisibility(View.GONE);
                if (i+1 == iconHoldersSize && callback != null){
                    callback.onDone();
                }
            }

        }
    }

    /**
     * Mirrors hideOverlays. Only the last icon cell carries the callback, so it fires at most once
     * and never when iconHolders is empty.
     */
    public void showOverlays(boolean animation, int duration, LearnOneAdapter.DoneCallback callback) {

        int iconHoldersSize = iconHolders.size();
        for (int i = 0; i < iconHoldersSize; i++) {
            CardHolder cardHolder = iconHolders.valueAt(i);
            ImageView imageView = cardHolder.image;

            if (animation){
                animateVisibility(imageView, true, duration, (i+1==iconHoldersSize)?callback:null);
            }else{
                imageView.setVisibility(View.VISIBLE);
                if (i+1 == iconHoldersSize && callback != null){
                    callback.onDone();
                }
            }

        }
    }

    public void showOverlayAt(int index, final boolean animation, final int duration, final LearnOneAdapter.DoneCallback callback){
        CardHolder cardHolder = iconHolders.get(index);
        // The overlay is null-checked, but the icon image is what gets faded in.
        if (cardHolder != null&&cardHolder.overlay!=null){
            ImageView imageView = cardHolder.image;
            if (animation){
                animateVisibility(imageView, true, duration, callback);
            }else{
                imageView.setVisibility(View.VISIBLE);
                if (callback != null){
                    callback.onDone();
                }
            }
        }
    }

    /**
     * Hides only a VISIBLE view and shows only a GONE one. Otherwise no fade plays and callback is
     * called at once. Visibility is set at once, so later getVisibility checks see the final state
     * while the fade plays.
     */
    private void animateVisibility(final ImageView view, final boolean show, int duration, final LearnOneAdapter.DoneCallback callback) {
        if (!show&&view.getVisibility() == View.VISIBLE){
            // Fades from fully opaque to transparent before the view stays GONE.
            AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
            alphaAnimation.setDuration(duration);
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (callback != null){
                        callback.onDone();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });



            view.startAnimation(alphaAnimation);
            view.setVisibility(View.GONE);
        }else if (show&&view.getVisibility() == View.GONE){
            // The fade-in starts at half opacity rather than at zero.
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1);
            alphaAnimation.setDuration(duration);
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (callback != null){
                        callback.onDone();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });


            view.startAnimation(alphaAnimation);
            // Visibility is set right after the animation starts, so the view is drawn while it
            // fades in.
            view.setVisibility(View.VISIBLE);
        }else if (callback != null){
            callback.onDone();
        }
    }


    public void setListener(ItemClickListener listener) {
        // Receives clicks in mode 2.
        this.listener = listener;
    }

    public void setMoreListener(LearnOneAdapter.CardActionListener moreListener) {
        // Receives clicks in mode 3, and only while listener is also non-null.
        this.moreListener = moreListener;
    }
}
