/*
 * Shows a list of themes as rows with a cover, a title, difficulty, purchase and finish status, an
 * attachment player and three role-specific caring hearts, and turns taps in a row into callbacks.
 * Data goes from the theme list through onBindViewHolder into ViewHolder.bind, which calls a fixed
 * series of helpers, each setting one group of views. The current user's role decides which hearts
 * and option icons respond to taps. A map keyed by topic, year and week holds teacher selections,
 * and clickedPosition links a tapped player to the attachment callback that the rotate animator
 * fires. Row taps and long presses go to ItemClickListener; opening a theme, toggling hearts and
 * delivering attachments go to OnThemeActionListener.
 */
package com.telritra.android.maker.adpater.language;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telritra.android.adapter.BaseAdapter;
import com.telritra.android.adapter.listener.ItemClickListener;
import com.telritra.android.enums.CaringType;
import com.telritra.android.enums.ThemePavilionType;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.f.FadeAnimator;
import com.telritra.android.maker.f.RotateAnimator;
import com.telritra.android.maker.data.bean.network.AttachFiles;
import com.telritra.android.maker.data.bean.network.Theme;
import com.telritra.android.maker.data.bean.network.TopicSelectedStatus;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.utils.OptionFactory;
import com.telritra.android.maker.utils.ResourceUtil;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Adapter over Theme items that builds on the project's BaseAdapter and keeps its own list,
 * selection map and user role for binding.
 */
public class LanguagesAdapterForTeacher extends BaseAdapter<Theme, LanguagesAdapterForTeacher.ViewHolder> {

    private Context context;
    /**
     * Year and week are combined with a topic id to build the selectedStatuses keys, so one
     * adapter tracks selections for a single year and week only.
     */
    private int year;
    private int week;
    private List<Theme> themes;

    private ItemClickListener<Theme> itemListener;

    /**
     * Adapter position of the row whose player was last tapped. playAnimation sets it and
     * dispatchAttachFiles reads it.
     */
    private int clickedPosition;

    private FadeAnimator scaleAnimation;
    private RotateAnimator animationHelper;

    /**
     * Current user, read once at construction. Its type decides which hearts, option icons and
     * long presses each row offers.
     */
    private User user;
    /**
     * Difficulty options from OptionFactory, used in bind to look up a label for the theme's
     * difficulty value.
     */
    private List<OptionFactory.OptionItem> difficultyLevels;
    private OnThemeActionListener actionListener;
    /**
     * When true, teacher rows show a select or unselect icon instead of the visibility and lock
     * icons.
     */
    private boolean selectable = false;

    /**
     * Teacher selections, keyed by TopicSelectedStatus.generateTopicKey with the topic id and this
     * adapter's year and week.
     */
    private Map<String, TopicSelectedStatus> selectedStatuses;

    /**
     * Callbacks for actions inside a row. The int passed to the three caring methods is 1 when the
     * heart was empty at bind time and 0 when it was filled, so it gives the state being asked
     * for.
     */
    public interface OnThemeActionListener {

        /**
         * Receives the attachments of the row whose player was tapped, once the rotate animator
         * calls back.
         */
        void onAttachFilesLoaded(List<AttachFiles> attachFilesList);

        void onStudentCaringChanged(Theme theme, int get);

        void onParentCaringChanged(Theme theme, int get);

        void onTeacherCaringChanged(Theme theme, int get);

        /**
         * Called to open a theme, either from a background tap on a bought theme or after
         * onLockedThemeClick lets it through.
         */
        void onThemeOpen(Theme theme);
    }

    /**
     * The raw ItemClickListener is stored as a listener of Theme. A null theme list becomes an
     * empty list. The current user is read here once, so the user manager must already hold a user
     * before rows are bound.
     */
    public LanguagesAdapterForTeacher(Context context, List<Theme> themes, int year, int week, ItemClickListener itemListener) {
        this.context = context;
        this.themes = themes == null ? new ArrayList<Theme>() : themes;
        this.itemListener = itemListener;
        this.year = year;
        this.week = week;
        this.user = AppContext.getInstance().getUserManager().getCurrentUser();

        // Builds both animators before any row can start them.
        initHelpers();

        difficultyLevels = OptionFactory.getDifficultyOptions(context);

        selectedStatuses = new HashMap<>();
    }

    private void initHelpers() {
        // The rotate animator takes dispatchAttachFiles as its callback. That callback reads
        // clickedPosition, so playAnimation must store the tapped row's position before starting
        // the rotation.
        animationHelper = new RotateAnimator(() -> dispatchAttachFiles());
        scaleAnimation = new FadeAnimator();
    }

    private void dispatchAttachFiles() {
        // Reads the attachment list of the row last tapped in playAnimation and hands it to the
        // listener. With no listener the list is read but not delivered.
        ArrayList<AttachFiles> attachFilesList = (ArrayList) themes.get(clickedPosition).attachFilesList;
        if (actionListener != null) {
            actionListener.onAttachFilesLoaded(attachFilesList);
        }
    }

    @Override
    public void addData(List<Theme> items) {
        // Null or empty input is ignored and triggers no refresh. Otherwise the items are appended
        // to the current list, which is created first if setData left it null.
        if (items != null && items.size() > 0) {
            if (themes == null) {
                themes = new ArrayList<>();
            }
            themes.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public void setData(List<Theme> items) {
        // Stores the given list itself, which may be null. In that case getItemCount reports 0 and
        // addData starts a new list.
        this.themes = items;
        notifyDataSetChanged();
    }

    /**
     * Never returns null. With no list it returns a new empty list that is not kept, so adding to
     * it does not change the adapter.
     */
    public List<Theme> getData() {
        return themes == null ? new ArrayList<>() : themes;
    }

    @Override
    public int getItemCount() {
        return themes == null ? 0 : themes.size();
    }

    /**
     * Empties the list in place, so a list passed in through setData is emptied for its owner too.
     */
    public void clearData() {
        if (themes != null) {
            themes.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Drops every teacher selection and refreshes all rows, so the option icons go back to the
     * unselected image.
     */
    public void clearSelections() {
        selectedStatuses.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own map, not a copy, so a caller that edits it changes what
     * isTopicSelected reports.
     */
    public Map<String, TopicSelectedStatus> getSelectedStatuses() {
        return selectedStatuses;
    }

    public boolean isSelectable() {
        return selectable;
    }

    /**
     * Looks up the status under the key built from the topic and the adapter's year and week. A
     * topic that was never set, or was set to false, reads as not selected.
     */
    public boolean isTopicSelected(String topic) {
        String key = TopicSelectedStatus.generateTopicKey(topic, year, week);
        TopicSelectedStatus status = selectedStatuses.get(key);

        return status != null && status.isSelected();
    }

    /**
     * Reads the theme by position straight from the list, which must hold that position.
     */
    @Override
    public void onBindViewHolder(LanguagesAdapterForTeacher.ViewHolder holder, int position) {
        Theme theme = themes.get(position);
        holder.bind(theme);
    }

    @Override
    public LanguagesAdapterForTeacher.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the row layout without a parent, so the view is not attached here; RecyclerView
        // attaches it when the row is laid out.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_theme, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public void setActionListener(OnThemeActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Only stores the flag. Rows already on screen keep their option icons until they are bound
     * again, so a notify call has to follow.
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /**
     * Creates the status on first use with the adapter's year and week; otherwise it only changes
     * the flag. It does not refresh rows: marking topic "t1" selected updates the map at once, but
     * the row's icon changes only on its next bind.
     */
    public void setTopicSelected(String id, boolean isSelected) {
        String key = TopicSelectedStatus.generateTopicKey(id, year, week);
        TopicSelectedStatus status = selectedStatuses.get(key);
        if (status == null) {
            status = new TopicSelectedStatus();
            status.setId(id);
            status.setYear(year);
            status.setWeek(week);
            status.setSelected(isSelected);
            selectedStatuses.put(key, status);
        } else {
            status.setSelected(isSelected);
        }
    }

    /**
     * Holds the views of one row and rebinds them for each theme. Every handler captures the theme
     * and the heart states read at bind time, so a tap uses those values until the row is bound
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView statusImg;
        private ImageView statusBeanImg;
        private ImageView contentImg;
        private ImageView playerBorderImg;
        private ImageView playerCenterImg;
        private ImageView optionImg;
        private ImageView parentLoveImg;
        private ImageView studentLoveImg;
        private ImageView teacherLoveImg;

        private LinearLayout trainListLayout;
        private RelativeLayout backgroundLayout;
        private TextView statusMsgText;
        private TextView titleText;
        private TextView levelText;
        private ImageView additionalTypeImg;

        private View finishedPointView;
        private View lockedPointView;

        private GifImageView studentGif;
        private GifImageView parentGif;
        private GifImageView teacherGif;

        private ImageView levelImg;
        private LinearLayout starPriceLayout;
        private TextView bluePriceText;
        private TextView yellowPriceText;
        private TextView redPriceText;
        private TextView violetPriceText;
        private ImageView vipImg;
        private ImageView currentStatusImg;

        /**
         * Looks up every view once per holder. The four colour price layouts stay local because
         * bind only touches their text views and the shared starPriceLayout.
         */
        public ViewHolder(View view) {
            super(view);

            playerBorderImg = (ImageView) view.findViewById(R.id.item_theme_player_border_img);
            playerCenterImg = (ImageView) view.findViewById(R.id.item_theme_player_center_img);
            contentImg = (ImageView) view.findViewById(R.id.item_theme_content_img);
            optionImg = (ImageView) view.findViewById(R.id.item_theme_option_img);
            statusBeanImg = (ImageView) view.findViewById(R.id.item_theme_status_bean_img);
            trainListLayout = (LinearLayout) view.findViewById(R.id.item_theme_train_list_layout);
            parentLoveImg = (ImageView) view.findViewById(R.id.item_theme_love_parent_img);
            teacherLoveImg = (ImageView) view.findViewById(R.id.item_theme_love_teacher_img);
            studentLoveImg = (ImageView) view.findViewById(R.id.item_theme_love_student_img);
            statusImg = (ImageView) view.findViewById(R.id.item_theme_status_img);
            backgroundLayout = (RelativeLayout) view.findViewById(R.id.rl_item_theme_bg_img);
            statusMsgText = (TextView) view.findViewById(R.id.item_theme_status_msg_txt);
            titleText = (TextView) view.findViewById(R.id.item_theme_title_txt);
            levelText = (TextView) view.findViewById(R.id.item_theme_level_txt);
            additionalTypeImg = (ImageView) view.findViewById(R.id.item_theme_additional_type);
            finishedPointView = view.findViewById(R.id.iv_point_finished_item_theme);
            lockedPointView = view.findViewById(R.id.iv_point_locked_item_theme);

            studentGif = (GifImageView) view.findViewById(R.id.gif_image_view_student);
            parentGif = (GifImageView) view.findViewById(R.id.gif_image_view_parent);
            teacherGif = (GifImageView) view.findViewById(R.id.gif_image_view_teacher);

            levelImg = (ImageView) view.findViewById(R.id.item_theme_level_img);
            starPriceLayout = (LinearLayout) view.findViewById(R.id.ll_all_star_price);
            LinearLayout bluePriceLayout = (LinearLayout) view.findViewById(R.id.ll_star_price_blue);
            LinearLayout yellowPriceLayout = (LinearLayout) view.findViewById(R.id.ll_star_price_yellow);
            LinearLayout redPriceLayout = (LinearLayout) view.findViewById(R.id.ll_star_price_red);
            LinearLayout violetPriceLayout = (LinearLayout) view.findViewById(R.id.ll_star_price_violet);
            bluePriceText = (TextView) view.findViewById(R.id.tv_star_price_blue);
            yellowPriceText = (TextView) view.findViewById(R.id.tv_star_price_yellow);
            redPriceText = (TextView) view.findViewById(R.id.tv_star_price_red);
            violetPriceText = (TextView) view.findViewById(R.id.tv_star_price_violet);

            vipImg = (ImageView) view.findViewById(R.id.item_theme_vip);
            currentStatusImg = view.findViewById(R.id.item_theme_current_status);
        }

        /**
         * Sets the layout for the pavilion type first, then the cover, title and helper groups in
         * order. bindDifficulty runs after the label lookup below and replaces that text with the
         * min-max range.
         */
        public void bind(Theme data) {
            ThemePavilionType themePavilionType = ThemePavilionType.getThemePavilionTypeById(data.pavilionType);
            boolean isFinancial = themePavilionType.equals(ThemePavilionType.FINANCIAL);
            boolean isTask = themePavilionType == ThemePavilionType.TASK;
            // Each branch sets visibility on all five of these views, because a recycled holder
            // may still show another pavilion's layout. For example, a task theme hides prices,
            // level image, level text and bean icon but shows the train list.
            if (isFinancial) {
                starPriceLayout.setVisibility(View.VISIBLE);
                bluePriceText.setText(String.valueOf(data.starPriceBlue));
                yellowPriceText.setText(String.valueOf(data.starPriceYellow));
                redPriceText.setText(String.valueOf(data.starPriceRed));
                violetPriceText.setText(String.valueOf(data.starPriceViolet));
                levelImg.setVisibility(View.GONE);
                levelText.setVisibility(View.GONE);
                trainListLayout.setVisibility(View.GONE);
                statusBeanImg.setVisibility(View.GONE);
            } else if (isTask) {
                starPriceLayout.setVisibility(View.GONE);
                levelImg.setVisibility(View.GONE);
                levelText.setVisibility(View.GONE);
                trainListLayout.setVisibility(View.VISIBLE);
                statusBeanImg.setVisibility(View.GONE);
            } else {
                starPriceLayout.setVisibility(View.GONE);
                levelImg.setVisibility(View.VISIBLE);
                levelText.setVisibility(View.VISIBLE);
                trainListLayout.setVisibility(View.VISIBLE);
                statusBeanImg.setVisibility(View.VISIBLE);
            }

            // Clears any background, then loads the thumbnail, falling back to the cover when the
            // thumbnail is null or empty.
            contentImg.setBackgroundResource(R.color.transparent);
            Glide.with(context)
                    .load(TextUtils.isEmpty(data.thumb) ? data.cover : data.thumb)
                    .into(contentImg);

            // A null title is shown as empty text.
            titleText.setText(TextUtils.isEmpty(data.title) ? "" : data.title);
            levelText.setText(OptionFactory.findTextByValue(difficultyLevels, data.difficulty));

            bindAttachFiles(data);
            bindTrainTypes(data);
            bindDifficulty(data);
            bindStatus(data);
            bindOption(data);
            bindCaring(data);
            showAdditionalType(data.additionalType);

            // A row tap always goes to the item listener; onItemLongClick passes a long press on
            // only for teachers.
            itemView.setOnClickListener(v -> onItemClick(data, v));
            itemView.setOnLongClickListener(v -> onItemLongClick(data, v));
        }

        /**
         * Asks the listener to flip the student heart, sending 1 when it was empty. The GIF plays
         * only when the heart is being filled. Nothing happens without a listener. GREEN caring
         * type uses this.
         */
        private void onStudentLoveClick(Theme data, boolean isStudentLove, View v) {
            if (actionListener != null) {
                actionListener.onStudentCaringChanged(data, isStudentLove ? 0 : 1);
                if (!isStudentLove) {
                    showStudentGif(R.mipmap.gif_caring_student);
                }
            }
        }

        /**
         * Same toggle for the teacher heart, used by the BLUE caring type.
         */
        private void onTeacherLoveClick(Theme data, boolean isTeacherLove, View v) {
            if (actionListener != null) {
                actionListener.onTeacherCaringChanged(data, isTeacherLove ? 0 : 1);
                if (!isTeacherLove) {
                    showTeacherGif(R.mipmap.gif_caring_teacher);
                }
            }
        }

        /**
         * Teacher toggle used by the BLUE_AND_GREEN caring type.
         */
        private void onTeacherCaringClick(Theme data, boolean isTeacherCaring, View v) {
            if (actionListener != null) {
                actionListener.onTeacherCaringChanged(data, isTeacherCaring ? 0 : 1);
                if (!isTeacherCaring) {
                    showTeacherGif(R.mipmap.gif_caring_teacher);
                }
            }
        }

        /**
         * Student toggle used by the BLUE_AND_GREEN caring type.
         */
        private void onStudentGreenClick(Theme data, boolean isStudentLove, View v) {
            if (actionListener != null) {
                actionListener.onStudentCaringChanged(data, isStudentLove ? 0 : 1);
                if (!isStudentLove) {
                    showStudentGif(R.mipmap.gif_caring_student);
                }
            }
        }

        /**
         * Teacher toggle used by the BLUE_AND_RED caring type.
         */
        private void onTeacherBlueClick(Theme data, boolean isTeacherLove, View v) {
            if (actionListener != null) {
                actionListener.onTeacherCaringChanged(data, isTeacherLove ? 0 : 1);
                if (!isTeacherLove) {
                    showTeacherGif(R.mipmap.gif_caring_teacher);
                }
            }
        }

        /**
         * Parent toggle used by the BLUE_AND_RED caring type.
         */
        private void onParentLoveClick(Theme data, boolean isParentLove, View v) {
            if (actionListener != null) {
                actionListener.onParentCaringChanged(data, isParentLove ? 0 : 1);
                if (!isParentLove) {
                    showParentGif(R.mipmap.gif_caring_parent);
                }
            }
        }

        /**
         * Plays a one-off GIF over the parent heart. The drawable is loaded from resources and
         * shown, and a listener hides the view and removes itself when the animation completes. If
         * loading throws, the stack trace is printed and the view keeps its earlier visibility.
         */
        private void showParentGif(int resId) {
            try {
                final GifDrawable gifDrawable = new GifDrawable(context.getResources(), resId);
                parentGif.setVisibility(View.VISIBLE);
                parentGif.setImageDrawable(gifDrawable);
                // Reads back the drawable just set so the listener is attached to the instance the
                // view plays.
                final GifDrawable animated = (GifDrawable) parentGif.getDrawable();
                animated.addAnimationListener(new AnimationListener() {
                    @Override
                    public void onAnimationCompleted(int loopNumber) {
                        animated.removeAnimationListener(this);
                        parentGif.setVisibility(View.GONE);
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * Same one-off GIF flow as showParentGif, over the student heart.
         */
        private void showStudentGif(int resId) {
            try {
                final GifDrawable gifDrawable = new GifDrawable(context.getResources(), resId);
                studentGif.setVisibility(View.VISIBLE);
                studentGif.setImageDrawable(gifDrawable);
                final GifDrawable animated = (GifDrawable) studentGif.getDrawable();
                animated.addAnimationListener(new AnimationListener() {
                    @Override
                    public void onAnimationCompleted(int loopNumber) {
                        animated.removeAnimationListener(this);
                        studentGif.setVisibility(View.GONE);
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * Same one-off GIF flow as showParentGif, over the teacher heart.
         */
        private void showTeacherGif(int resId) {
            try {
                final GifDrawable gifDrawable = new GifDrawable(context.getResources(), resId);
                teacherGif.setVisibility(View.VISIBLE);
                teacherGif.setImageDrawable(gifDrawable);
                final GifDrawable animated = (GifDrawable) teacherGif.getDrawable();
                animated.addAnimationListener(new AnimationListener() {
                    @Override
                    public void onAnimationCompleted(int loopNumber) {
                        animated.removeAnimationListener(this);
                        teacherGif.setVisibility(View.GONE);
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * 0 hides the marker; 1 and 2 show it with one of two icon resources as background. Other
         * values change nothing.
         */
        private void showAdditionalType(int additionalType) {
            switch (additionalType) {
                case 0:
                    additionalTypeImg.setVisibility(View.GONE);
                    break;
                case 1:
                    additionalTypeImg.setVisibility(View.VISIBLE);
                    additionalTypeImg.setBackgroundResource(R.mipmap.icon_guide_type_knowledge);
                    break;
                case 2:
                    additionalTypeImg.setVisibility(View.VISIBLE);
                    additionalTypeImg.setBackgroundResource(R.mipmap.icon_guide_type_enlightenment);
                    break;
            }
        }

        /**
         * Decides whether the play button shows for the current user. Copying the attachment list
         * requires the theme's list to be non-null. With no attachments, both player images are
         * hidden and the method returns.
         */
        private void bindAttachFiles(Theme data) {
            List<AttachFiles> attachFilesList = new ArrayList<>(data.attachFilesList);
            if (attachFilesList.isEmpty()) {
                playerBorderImg.setVisibility(View.GONE);
                playerCenterImg.setVisibility(View.GONE);
                return;
            }

            boolean studentMayPlay = false;
            boolean parentMayPlay = false;
            boolean teacherMayPlay = false;

            // A target of 1 sets all three flags and stops the scan, so any later entries never
            // reach the border image choice below. Targets 2, 3 and 4 each set one flag. For
            // example, targets [2, 4] set the student and teacher flags: a student (type 1) and a
            // teacher (type 2) see the player, and a parent (type 3) does not.
            for (int i = 0; i < attachFilesList.size(); i++) {
                if (attachFilesList.get(i).getTarget() == AttachFiles.TARGET_ALL) {
                    studentMayPlay = true;
                    parentMayPlay = true;
                    teacherMayPlay = true;
                    break;
                } else if (attachFilesList.get(i).getTarget() == AttachFiles.TARGET_STUDENT) {
                    studentMayPlay = true;
                } else if (attachFilesList.get(i).getTarget() == AttachFiles.TARGET_PARENT) {
                    parentMayPlay = true;
                } else if (attachFilesList.get(i).getTarget() == AttachFiles.TARGET_TEACHER) {
                    teacherMayPlay = true;
                }

                // Within each pass, the border image follows the entry whose type is "4" or "5";
                // other types leave the image unchanged.
                if (attachFilesList.get(i).getType().equals("4")) {
                    playerBorderImg.setImageResource(R.mipmap.icon_item_theme_player_border);
                } else if (attachFilesList.get(i).getType().equals("5")) {
                    playerBorderImg.setImageResource(R.mipmap.icon_item_theme_player_border_content);
                }
            }

            // Reads the user again at bind time rather than using the cached field, so the role
            // here is whatever the user manager holds now.
            User user = AppContext.getInstance().getUserManager().getCurrentUser();
            int userType = user.type;
            boolean shouldDisplayPlayback;
            // user type: 1 = student, 2 = teacher, 3 = parent
            switch (userType) {
                case User.ROLE_STUDENT:
                    shouldDisplayPlayback = studentMayPlay;
                    break;
                case User.ROLE_PARENT:
                    shouldDisplayPlayback = parentMayPlay;
                    break;
                case User.ROLE_TEACHER:
                    shouldDisplayPlayback = teacherMayPlay;
                    break;
                default:
                    shouldDisplayPlayback = false;
            }
            // Only a shown player gets a click listener. Tapping its border starts the animations
            // that lead to the attachment callback.
            if (shouldDisplayPlayback) {
                playerBorderImg.setVisibility(View.VISIBLE);
                playerCenterImg.setVisibility(View.VISIBLE);
                playerBorderImg.setOnClickListener(v -> playAnimation(v));
            } else {
                playerBorderImg.setVisibility(View.GONE);
                playerCenterImg.setVisibility(View.GONE);
            }
        }

        /**
         * Status is applied in three overlapping steps, so later ones win. Bought gives pink and
         * the open action; neither bought nor finished gives green and the locked-theme action;
         * finished gives blue and removes the tap. Example: a theme that is both bought and
         * finished ends blue with no background tap.
         */
        private void bindStatus(Theme data) {
            ThemePavilionType pavilionType = ThemePavilionType.getThemePavilionTypeById(data.pavilionType);

            boolean isBuy = data.isBuy();
            if (isBuy) {
                statusImg.setImageResource(R.mipmap.icon_item_theme_status_pink);
                setStatusIcon(R.drawable.icon_theme_open);
                backgroundLayout.setOnClickListener(view -> onThemeOpenClick(data, view));

            }

            // Every combination of isBuy and isFinish runs at least one setStatusIcon call, so the
            // message text is hidden and the status icon shown before the price rules below.
            boolean isFinish = data.isFinish();
            if (!isBuy && !isFinish) {
                setStatusIcon(R.drawable.icon_theme_lock);
                statusImg.setImageResource(R.mipmap.icon_item_theme_status_green);
                backgroundLayout.setOnClickListener(v -> onLockedThemeClick(data, pavilionType, v));
            }

            if (isFinish) {
                statusImg.setImageResource(R.mipmap.icon_item_theme_status_blue);
                setStatusIcon(R.drawable.icon_theme_finish);
                backgroundLayout.setOnClickListener(null);
            }

            // Coin types 1 and 2 use the gold bean, and 3 and 4 the silver bean.
            int coinType = data.coinType;
            switch (coinType) {
                case 1:
                case 2:
                    statusBeanImg.setImageResource(R.mipmap.icon_item_theme_status_bean_gold);
                    break;
                case 3:
                case 4:
                    statusBeanImg.setImageResource(R.mipmap.icon_item_theme_status_bean_silver);
                    break;
                default:
                    break;
            }

            // The VIP badge is hidden first and shown again only by the VIP rules, which apply
            // only to the language pavilion. Unfinished free themes replace the status icon with
            // the text for free (免费) and a pink marker, even over the lock. VIP-free themes do the
            // same whether finished or not, and also show the badge.
            vipImg.setVisibility(View.GONE);
            int priceType = data.priceType;
            if (priceType == Theme.PRICE_TYPE_FREE &&
                    pavilionType == ThemePavilionType.LANGUAGE && !isFinish) {
                statusMsgText.setVisibility(View.VISIBLE);
                statusMsgText.setText("免费");
                currentStatusImg.setVisibility(View.GONE);
                statusImg.setImageResource(R.mipmap.icon_item_theme_status_pink);
            } else if (priceType == Theme.PRICE_TYPE_VIP &&
                    pavilionType == ThemePavilionType.LANGUAGE) {
                vipImg.setVisibility(View.VISIBLE);
            } else if (priceType == Theme.PRICE_TYPE_VIP_FREE
                    && pavilionType == ThemePavilionType.LANGUAGE) {
                statusMsgText.setVisibility(View.VISIBLE);
                statusMsgText.setText("免费");
                currentStatusImg.setVisibility(View.GONE);
                vipImg.setVisibility(View.VISIBLE);
                statusImg.setImageResource(R.mipmap.icon_item_theme_status_pink);
            }
        }

        private void bindDifficulty(Theme data) {
            // Shows the range as min-max; for example, 2 and 5 give "2-5".
            String level = data.getDifficultyMin() + "-" + data.getDifficultyMax();
            levelText.setText(level);
        }

        /**
         * The caring type picks which hearts follow the theme's state and which one the current
         * user may tap. Hearts outside the type always show the filled icon. Taps are offered only
         * on unbought themes and only to a role that owns a heart in the type, for example a
         * parent on a RED theme.
         */
        private void bindCaring(Theme data) {
            boolean isParentLove = data.isParentLove();
            boolean isStudentLove = data.isStudentLove();
            boolean isTeacherLove = data.isTeacherLove();
            boolean isBuy = data.isBuy();

            int caringType = data.getCaringTypeId();

            // All three hearts are shown first; each branch below only picks images and listeners.
            parentLoveImg.setVisibility(View.VISIBLE);
            studentLoveImg.setVisibility(View.VISIBLE);
            teacherLoveImg.setVisibility(View.VISIBLE);

            // Logs the caring type id with a label meaning caring type.
            LogUtils.log("爱心类型---------" + caringType);
            if (caringType == CaringType.RED.getValue()) {
                parentLoveImg.setImageResource(isParentLove ? R.mipmap.icon_item_theme_love_parent : R.mipmap.icon_item_theme_love_normal_parent);
                studentLoveImg.setImageResource(R.mipmap.icon_item_theme_love_student);
                teacherLoveImg.setImageResource(R.mipmap.icon_item_theme_love_teacher);

                // In RED, only a parent on an unbought theme gets a tap on the parent heart. Every
                // other case has all heart taps cleared.
                if (!isBuy) {
                    if (User.ROLE_PARENT == user.type) {
                        parentLoveImg.setOnClickListener(v -> onParentCaringClick(data, isParentLove, v));
                    } else {
                        clearLoveClicks();
                    }
                } else {
                    clearLoveClicks();
                }
            } else if (caringType == CaringType.GREEN.getValue()) {
                parentLoveImg.setImageResource(R.mipmap.icon_item_theme_love_parent);
                studentLoveImg.setImageResource(isStudentLove ? R.mipmap.icon_item_theme_love_student : R.mipmap.icon_item_theme_love_normal_student);
                teacherLoveImg.setImageResource(R.mipmap.icon_item_theme_love_teacher);

                // In GREEN, only a student on an unbought theme gets a tap on the student heart.
                if (isBuy) {
                    clearLoveClicks();
                } else {
                    if (User.ROLE_STUDENT == user.type) {
                        studentLoveImg.setOnClickListener(v -> onStudentLoveClick(data, isStudentLove, v));
                    } else {
                        clearLoveClicks();
                    }
                }
            } else if (caringType == CaringType.BLUE.getValue()) {
                parentLoveImg.setImageResource(R.mipmap.icon_item_theme_love_parent);
                studentLoveImg.setImageResource(R.mipmap.icon_item_theme_love_student);
                teacherLoveImg.setImageResource(isTeacherLove ? R.mipmap.icon_item_theme_love_teacher : R.mipmap.icon_item_theme_love_normal_teacher);

                // In BLUE, only a teacher on an unbought theme gets a tap on the teacher heart.
                if (isBuy) {
                    clearLoveClicks();
                } else {
                    if (User.ROLE_TEACHER == user.type) {
                        teacherLoveImg.setOnClickListener(v -> onTeacherLoveClick(data, isTeacherLove, v));
                    } else {
                        clearLoveClicks();
                    }
                }
            } else if (caringType == CaringType.NO.getValue()) {
                parentLoveImg.setImageResource(R.mipmap.icon_item_theme_love_parent);
                studentLoveImg.setImageResource(R.mipmap.icon_item_theme_love_student);
                teacherLoveImg.setImageResource(R.mipmap.icon_item_theme_love_teacher);
                clearLoveClicks();
            } else if (caringType == CaringType.BLUE_AND_GREEN.getValue()) {
                parentLoveImg.setImageResource(R.mipmap.icon_item_theme_love_parent);
                studentLoveImg.setImageResource(isStudentLove ? R.mipmap.icon_item_theme_love_student : R.mipmap.icon_item_theme_love_normal_student);
                teacherLoveImg.setImageResource(isTeacherLove ? R.mipmap.icon_item_theme_love_teacher : R.mipmap.icon_item_theme_love_normal_teacher);

                if (!isBuy) {
                    if (User.ROLE_TEACHER == user.type) {
                        teacherLoveImg.setOnClickListener(v -> onTeacherCaringClick(data, isTeacherLove, v));
                    } else if (User.ROLE_STUDENT == user.type) {
                        studentLoveImg.setOnClickListener(v -> onStudentGreenClick(data, isStudentLove, v));
                    } else {
                        clearLoveClicks();
                    }
                } else {
                    clearLoveClicks();
                }
            } else if (caringType == CaringType.BLUE_AND_RED.getValue()) {
                parentLoveImg.setImageResource(isParentLove ? R.mipmap.icon_item_theme_love_parent : R.mipmap.icon_item_theme_love_normal_parent);
                studentLoveImg.setImageResource(R.mipmap.icon_item_theme_love_student);
                teacherLoveImg.setImageResource(isTeacherLove ? R.mipmap.icon_item_theme_love_teacher : R.mipmap.icon_item_theme_love_normal_teacher);

                if (!isBuy) {
                    if (User.ROLE_TEACHER == user.type) {
                        teacherLoveImg.setOnClickListener(v -> onTeacherBlueClick(data, isTeacherLove, v));
                    } else if (User.ROLE_PARENT == user.type) {
                        parentLoveImg.setOnClickListener(v -> onParentLoveClick(data, isParentLove, v));
                    } else {
                        clearLoveClicks();
                    }
                } else {
                    clearLoveClicks();
                }
            } else if (caringType == CaringType.RED_AND_GREEN.getValue()) {
                parentLoveImg.setImageResource(isParentLove ? R.mipmap.icon_item_theme_love_parent : R.mipmap.icon_item_theme_love_normal_parent);
                studentLoveImg.setImageResource(isStudentLove ? R.mipmap.icon_item_theme_love_student : R.mipmap.icon_item_theme_love_normal_student);
                teacherLoveImg.setImageResource(R.mipmap.icon_item_theme_love_teacher);

                if (!isBuy) {
                    if (User.ROLE_STUDENT == user.type) {
                        studentLoveImg.setOnClickListener(v -> onStudentLoveToggle(data, isStudentLove, v));
                    } else if (User.ROLE_PARENT == user.type) {
                        parentLoveImg.setOnClickListener(v -> onParentLoveToggle(data, isParentLove, v));
                    } else {
                        clearLoveClicks();
                    }
                } else {
                    clearLoveClicks();
                }
            } else {
                parentLoveImg.setImageResource(isParentLove ? R.mipmap.icon_item_theme_love_parent : R.mipmap.icon_item_theme_love_normal_parent);
                studentLoveImg.setImageResource(isStudentLove ? R.mipmap.icon_item_theme_love_student : R.mipmap.icon_item_theme_love_normal_student);
                teacherLoveImg.setImageResource(isTeacherLove ? R.mipmap.icon_item_theme_love_teacher : R.mipmap.icon_item_theme_love_normal_teacher);

                if (!isBuy) {
                    if (User.ROLE_PARENT == user.type) {
                        parentLoveImg.setOnClickListener(v -> onParentCaringToggle(data, isParentLove, v));
                        studentLoveImg.setOnClickListener(null);
                        teacherLoveImg.setOnClickListener(null);
                    } else if (User.ROLE_TEACHER == user.type) {
                        teacherLoveImg.setOnClickListener(v -> onTeacherToggle(data, isTeacherLove, v));
                        parentLoveImg.setOnClickListener(null);
                        studentLoveImg.setOnClickListener(null);
                    } else {
                        studentLoveImg.setOnClickListener(v -> onStudentCaringToggle(data, isStudentLove, v));
                        parentLoveImg.setOnClickListener(null);
                        teacherLoveImg.setOnClickListener(null);
                    }
                } else {
                    clearLoveClicks();
                }
            }
        }

        /**
         * The option icon and progress points depend on role. Parents see a lock icon on locked
         * themes and the scene points otherwise. Teachers in selectable mode see the selection
         * state; otherwise hidden themes show a lock or a visibility icon, and visible themes show
         * only the points. Students see neither icon nor points.
         */
        private void bindOption(Theme data) {
            boolean isLocked = data.isLocked();
            boolean isVisible = data.isVisible();

            if (User.ROLE_PARENT == user.type) {
                if (isLocked) {
                    optionImg.setVisibility(View.VISIBLE);
                    optionImg.setImageResource(R.mipmap.icon_item_theme_option_locked);
                } else {
                    optionImg.setVisibility(View.GONE);
                    bindSceneLock(data);
                }
            } else if (User.ROLE_TEACHER == user.type) {
                if (isSelectable()) {
                    optionImg.setVisibility(View.VISIBLE);
                    // Selection is read from selectedStatuses under this adapter's year and week,
                    // so setTopicSelected changes show here on the next bind.
                    optionImg.setImageResource(isTopicSelected(data.id) ? R.mipmap.icon_item_theme_option_selected : R.mipmap.icon_item_theme_option_normal);
                } else {
                    if (!isVisible) {
                        if (isLocked) {
                            optionImg.setVisibility(View.VISIBLE);
                            optionImg.setImageResource(R.mipmap.icon_item_theme_option_locked);
                        } else {
                            optionImg.setVisibility(View.VISIBLE);
                            optionImg.setImageResource(R.mipmap.icon_item_theme_option_visiable);
                            bindSceneLock(data);
                        }
                    } else {
                        optionImg.setVisibility(View.GONE);
                        bindSceneLock(data);
                    }
                }
            } else if (User.ROLE_STUDENT == user.type) {
                optionImg.setVisibility(View.GONE);
                lockedPointView.setVisibility(View.GONE);
                finishedPointView.setVisibility(View.GONE);
            }
        }

        /**
         * A nonzero sceneLocked shows the locked point, and a finished theme (isFinish equal to 1)
         * then overrides it. So sceneLocked 1 with isFinish 1 shows only the finished point, and
         * sceneLocked 0 with isFinish 0 shows neither.
         */
        private void bindSceneLock(Theme data) {
            int isSceneLock = data.sceneLocked;
            if (isSceneLock == 0) {
                lockedPointView.setVisibility(View.GONE);
                finishedPointView.setVisibility(View.GONE);
            } else {
                lockedPointView.setVisibility(View.VISIBLE);
                finishedPointView.setVisibility(View.GONE);
            }
            if (data.isFinish == 1) {
                finishedPointView.setVisibility(View.VISIBLE);
                lockedPointView.setVisibility(View.GONE);
            }
        }

        /**
         * Hides the message text but keeps its space (INVISIBLE), then shows the given icon as the
         * status image's background.
         */
        private void setStatusIcon(int resourceIcon) {
            statusMsgText.setVisibility(View.INVISIBLE);
            currentStatusImg.setVisibility(View.VISIBLE);
            currentStatusImg.setBackgroundResource(resourceIcon);
        }

        /**
         * Maps each train type string to an icon id in list order and lets ResourceUtil draw them
         * into the train list. A null or empty list leaves the layout untouched.
         */
        private void bindTrainTypes(Theme data) {
            if (data.getTrainTypeList() != null && !data.getTrainTypeList().isEmpty()) {
                List<Integer> trainIconList = new ArrayList<>();
                for (String type : data.getTrainTypeList()) {
                    int trainIcon = ResourceUtil.getTrainIcon(type);
                    trainIconList.add(trainIcon);
                }
                ResourceUtil.showHolderIcons(itemView.getContext(), trainListLayout, trainIconList);
            }
        }

        /**
         * Removes all three heart taps so none carries over from a previous bind of this holder.
         */
        private void clearLoveClicks() {
            teacherLoveImg.setOnClickListener(null);
            studentLoveImg.setOnClickListener(null);
            parentLoveImg.setOnClickListener(null);
        }

        /**
         * Passes the RecyclerView parent, the row view, the current adapter position and the bound
         * theme.
         */
        private void onItemClick(Theme data, View v) {
            if (itemListener != null) {
                itemListener.onItemClick((ViewGroup) itemView.getParent(), itemView, getAdapterPosition(), data);
            }
        }

        /**
         * For teachers, returns the listener's result so the listener can consume the press. For
         * other roles, or without a listener, returns false and the press is not consumed.
         */
        private boolean onItemLongClick(Theme data, View v) {
            if (User.ROLE_TEACHER == user.type) {
                if (itemListener != null) {
                    return itemListener.onItemLongClick((ViewGroup) itemView.getParent(), itemView, getAdapterPosition(), data);
                }
            }
            return false;
        }

        /**
         * Records the row before the animations start, because the rotate callback later reads
         * clickedPosition to pick the attachments. The border rotates and the center fades at the
         * same time.
         */
        private void playAnimation(View v) {
            clickedPosition = getAdapterPosition();
            playerBorderImg.startAnimation(animationHelper.getRotateAnimation());
            playerCenterImg.startAnimation(scaleAnimation.getFadeAnimation());
        }

        /**
         * Open action bound to the background of bought themes.
         */
        private void onThemeOpenClick(Theme data, View v) {
            if (actionListener != null) {
                actionListener.onThemeOpen(data);
            }
        }

        /**
         * Only parents are checked. Financial and task themes show a toast saying the student has
         * to act (redeem the gift or accept the task). Other themes open only when every heart in
         * the caring type is filled; otherwise a toast asks to fill the hearts first. Other roles
         * open directly. Example: a BLUE_AND_RED theme with the teacher heart filled and the
         * parent heart empty shows that toast.
         */
        private void onLockedThemeClick(Theme data, ThemePavilionType pavilionType, View v) {
            if (actionListener != null) {
                if (User.ROLE_PARENT == user.type) {
                    // The pavilion type is computed again from the theme here, while the task
                    // check uses the value captured at bind.
                    if (ThemePavilionType.getThemePavilionTypeById(data.pavilionType).equals(ThemePavilionType.FINANCIAL)) {
                        ToastUtils.showShortToast(context, "兑换礼物需要学生自己操作");
                    } else if (pavilionType == ThemePavilionType.TASK) {
                        ToastUtils.showShortToast(context, "接受任务需要学生自己操作");
                    } else {
                        boolean isParentLove = data.isParentLove();
                        boolean isStudentLove = data.isStudentLove();
                        boolean isTeacherLove = data.isTeacherLove();
                        int caringType = data.getCaringTypeId();
                        // ALL needs all three hearts filled before the theme opens.
                        if (caringType == CaringType.ALL.getValue()) {
                            if (isParentLove && isStudentLove && isTeacherLove) {
                                actionListener.onThemeOpen(data);
                            } else {
                                ToastUtils.showShortToast(context, "请先填充爱心");
                            }
                        } else if (caringType == CaringType.BLUE.getValue()) {
                            if (isTeacherLove) {
                                actionListener.onThemeOpen(data);
                            } else {
                                ToastUtils.showShortToast(context, "请先填充爱心");
                            }
                        } else if (caringType == CaringType.GREEN.getValue()) {
                            if (isStudentLove) {
                                actionListener.onThemeOpen(data);
                            } else {
                                ToastUtils.showShortToast(context, "请先填充爱心");
                            }
                        } else if (caringType == CaringType.RED.getValue()) {
                            if (isParentLove) {
                                actionListener.onThemeOpen(data);
                            } else {
                                ToastUtils.showShortToast(context, "请先填充爱心");
                            }
                        } else if (caringType == CaringType.BLUE_AND_RED.getValue()) {
                            if (isTeacherLove && isParentLove) {
                                actionListener.onThemeOpen(data);
                            } else {
                                ToastUtils.showShortToast(context, "请先填充爱心");
                            }
                        } else if (caringType == CaringType.BLUE_AND_GREEN.getValue()) {
                            if (isTeacherLove && isStudentLove) {
                                actionListener.onThemeOpen(data);
                            } else {
                                ToastUtils.showShortToast(context, "请先填充爱心");
                            }
                        } else if (caringType == CaringType.RED_AND_GREEN.getValue()) {
                            if (isParentLove && isStudentLove) {
                                actionListener.onThemeOpen(data);
                            } else {
                                ToastUtils.showShortToast(context, "请先填充爱心");
                            }
                        } else {
                            actionListener.onThemeOpen(data);
                        }
                    }
                } else {
                    actionListener.onThemeOpen(data);
                }
            }
        }

        /**
         * Student toggle used by the RED_AND_GREEN caring type.
         */
        private void onStudentLoveToggle(Theme data, boolean isStudentLove, View v) {
            if (actionListener != null) {
                actionListener.onStudentCaringChanged(data, isStudentLove ? 0 : 1);
                if (!isStudentLove) {
                    showStudentGif(R.mipmap.gif_caring_student);
                }
            }
        }

        /**
         * Parent toggle used by the RED_AND_GREEN caring type.
         */
        private void onParentLoveToggle(Theme data, boolean isParentLove, View v) {
            if (actionListener != null) {
                actionListener.onParentCaringChanged(data, isParentLove ? 0 : 1);
                if (!isParentLove) {
                    showParentGif(R.mipmap.gif_caring_parent);
                }
            }
        }

        /**
         * Parent toggle used by the fallback caring branch.
         */
        private void onParentCaringToggle(Theme data, boolean isParentLove, View v) {
            if (actionListener != null) {
                actionListener.onParentCaringChanged(data, isParentLove ? 0 : 1);
                if (!isParentLove) {
                    showParentGif(R.mipmap.gif_caring_parent);
                }
            }
        }

        /**
         * Teacher toggle used by the fallback caring branch.
         */
        private void onTeacherToggle(Theme data, boolean isTeacherLove, View v) {
            if (actionListener != null) {
                actionListener.onTeacherCaringChanged(data, isTeacherLove ? 0 : 1);
                if (!isTeacherLove) {
                    showTeacherGif(R.mipmap.gif_caring_teacher);
                }
            }
        }

        /**
         * Student toggle used by the fallback caring branch, for students and any other role that
         * is not parent or teacher.
         */
        private void onStudentCaringToggle(Theme data, boolean isStudentLove, View v) {
            if (actionListener != null) {
                actionListener.onStudentCaringChanged(data, isStudentLove ? 0 : 1);
                if (!isStudentLove) {
                    showStudentGif(R.mipmap.gif_caring_student);
                }
            }
        }

        /**
         * Parent toggle used by the RED caring type.
         */
        private void onParentCaringClick(Theme data, boolean isParentLove, View v) {
            if (actionListener != null) {
                actionListener.onParentCaringChanged(data, isParentLove ? 0 : 1);
                if (!isParentLove) {
                    showParentGif(R.mipmap.gif_caring_parent);
                }
            }
        }

    }

    /**
     * The id is the position, so an item's id changes whenever rows before it are added or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

}
