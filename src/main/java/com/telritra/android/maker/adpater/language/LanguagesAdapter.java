/*
 * Binds a list of Theme items into RecyclerView rows, each showing a cover, title, price or level,
 * lock icon, status button and three role hearts. The adapter owns the list, the two listeners and
 * the inflating Context. Its inner ViewHolder reads those, plus the current user cached into a
 * shared field during bind, to decide which controls respond to taps. Heart toggles and
 * confirmations go out through ThemeActionListener, and row clicks and long clicks through
 * ItemClickListener. Financial themes are gated on their required hearts being filled; otherwise a
 * toast is shown and nothing is forwarded.
 */
package com.telritra.android.maker.adpater.language;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.utils.ResourceUtil;
import com.telritra.android.util.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Adapter over Theme items. The ViewHolder is a non-static inner class, so every holder reads and
 * writes the fields below directly.
 */
public class LanguagesAdapter extends BaseAdapter<Theme, LanguagesAdapter.ViewHolder> {
    /**
     * Receives heart toggles and status confirmations; every handler checks it for null first, so
     * with no listener, taps on hearts and the status icon do nothing.
     */
    private ThemeActionListener actionListener;
    /**
     * Set on each onCreateViewHolder call; toasts and gif loading use it, so it is null until the
     * first holder has been created.
     */
    private Context context;
    /**
     * Source of the rotation started on a row's player border when it is tapped.
     */
    private RotateAnimator borderAnimationProvider;
    /**
     * Source of the fade started on a row's player center image alongside the border rotation.
     */
    private FadeAnimator centerAnimationProvider;
    /**
     * Adapter position of the row whose player icon was last tapped; written in
     * startClickAnimation.
     */
    private int selectedPosition;
    /**
     * Backing list; null means zero items. addData appends into whatever list setData last stored.
     */
    private List<Theme> themes;
    /**
     * Receives row click and long click; when null, clicks are ignored and long clicks return
     * false.
     */
    private ItemClickListener<Theme> itemListener;
    /**
     * Shared by all holders and overwritten in each bind, so it holds the user fetched by the most
     * recent bind; updateOption and updateCaring read it.
     */
    private User user;

    public interface ThemeActionListener {
        /**
         * The state argument is 1 when the heart was empty at bind time (filling it) and 0 when it
         * was filled (clearing it).
         */
        void onTeacherLoveChanged(Theme theme, int state);

        void onStudentLoveChanged(Theme theme, int state);

        void onParentLoveChanged(Theme theme, int state);

        /**
         * Fired from the status icon once the theme's required hearts are filled, or at once for
         * non-financial themes.
         */
        void onThemeConfirmed(Theme theme);
    }

    /**
     * Caches the row's views once, then bind repaints every part of the row for the Theme at its
     * position.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView playerBorderImg;
        private ImageView playerCenterImg;
        private ImageView contentImg;
        private ImageView optionImg;  // 锁
        private ImageView statusBeanImg;  // 金币类型icon
        private LinearLayout trainListLayout;
        private ImageView loveStudentImg;
        private ImageView loveParentImg;
        private ImageView loveTeacherImg;
        private ImageView statusImg; // 状态图标
        private TextView statusMsgTxt; // 状态文字
        private TextView titleTxt;
        private TextView levelTxt;
        private ImageView additionalTypeImg;
        private GifImageView studentGif;
        private GifImageView parentGif;
        private GifImageView teacherGif;

        private ImageView levelImg;
        private LinearLayout allStarPriceLayout;
        private TextView bluePriceTxt;
        private TextView yellowPriceTxt;
        private TextView redPriceTxt;
        private TextView violetPriceTxt;

        /**
         * Applies the layout for the pavilion type first, then the image, title and each update
         * step. The steps run in this order because updateOption, updateStatus and updateCaring
         * depend on the user field set just before them.
         */
        public void bind(Theme theme) {
            // Financial themes show the four star prices and hide level, train icons and coin
            // icon; task themes show only train icons; all other types show level, train icons and
            // coin icon.
            ThemePavilionType pavilionType = ThemePavilionType.getThemePavilionTypeById(theme.pavilionType);
            if (pavilionType.equals(ThemePavilionType.FINANCIAL)) {
                allStarPriceLayout.setVisibility(View.VISIBLE);
                bluePriceTxt.setText(String.valueOf(theme.starPriceBlue));
                yellowPriceTxt.setText(String.valueOf(theme.starPriceYellow));
                redPriceTxt.setText(String.valueOf(theme.starPriceRed));
                violetPriceTxt.setText(String.valueOf(theme.starPriceViolet));
                levelImg.setVisibility(View.GONE);
                levelTxt.setVisibility(View.GONE);
                trainListLayout.setVisibility(View.GONE);
                statusBeanImg.setVisibility(View.GONE);
            } else if (ThemePavilionType.getThemePavilionTypeById(theme.pavilionType) == ThemePavilionType.TASK) {
                allStarPriceLayout.setVisibility(View.GONE);
                levelImg.setVisibility(View.GONE);
                levelTxt.setVisibility(View.GONE);
                trainListLayout.setVisibility(View.VISIBLE);
                statusBeanImg.setVisibility(View.GONE);
            } else {
                allStarPriceLayout.setVisibility(View.GONE);
                levelImg.setVisibility(View.VISIBLE);
                levelTxt.setVisibility(View.VISIBLE);
                trainListLayout.setVisibility(View.VISIBLE);
                statusBeanImg.setVisibility(View.VISIBLE);
            }
            contentImg.setBackgroundResource(R.color.transparent);
            // Prefers the thumbnail and falls back to the cover when the thumbnail is null or
            // empty.
            Glide.with(itemView.getContext()).load(TextUtils.isEmpty(theme.thumb) ? theme.cover : theme.thumb).into(contentImg);
            titleTxt.setText(TextUtils.isEmpty(theme.title) ? "" : theme.title);
            // Must run before updateOption and updateCaring, which read user.type from this field.
            user = AppContext.getInstance().getAccountManager().getCurrentUser();
            updateAttachIcons(theme);
            updateTrainTypes(theme);
            updateDifficulty(theme);
            updateOption(theme);
            updateStatus(theme);
            updateCaring(theme);
            showAdditionalType(theme.additionalType);
            // Listeners capture this theme, so a recycled holder is rebound with new lambdas each
            // time.
            itemView.setOnClickListener((View view) -> onItemClicked(theme, view));
            itemView.setOnLongClickListener((View view) -> onItemLongClicked(theme, view));
        }

        /**
         * Teacher heart handler for BLUE themes. isLoved is the value captured at bind time, so
         * the row has to be rebound after the listener updates the theme for the next tap to send
         * the opposite state. The gif plays only when filling (state 1).
         */
        private void onTeacherLoveClicked(Theme theme, boolean isLoved, View view) {
            if (actionListener != null) {
                actionListener.onTeacherLoveChanged(theme, isLoved ? 0 : 1);
                if (!isLoved) {
                    showTeacherGif(R.mipmap.gif_caring_teacher);
                }
            }
        }

        /**
         * Teacher heart handler for BLUE_AND_GREEN themes; same state rule as the other heart
         * handlers: empty sends 1 and plays the teacher gif, filled sends 0.
         */
        private void onTeacherLoveSelected(Theme theme, boolean isLoved, View view) {
            if (actionListener != null) {
                actionListener.onTeacherLoveChanged(theme, isLoved ? 0 : 1);
                if (!isLoved) {
                    showTeacherGif(R.mipmap.gif_caring_teacher);
                }
            }
        }

        /**
         * Student heart handler for BLUE_AND_GREEN themes; empty sends 1 and plays the student
         * gif, filled sends 0.
         */
        private void onStudentLoveClicked(Theme theme, boolean isLoved, View view) {
            if (actionListener != null) {
                actionListener.onStudentLoveChanged(theme, isLoved ? 0 : 1);
                if (!isLoved) {
                    showStudentGif(R.mipmap.gif_caring_student);
                }
            }
        }

        /**
         * Teacher heart handler for BLUE_AND_RED themes; empty sends 1 and plays the teacher gif.
         */
        private void onTeacherLoveToggled(Theme theme, boolean isLoved, View view) {
            if (actionListener != null) {
                actionListener.onTeacherLoveChanged(theme, isLoved ? 0 : 1);
                if (!isLoved) {
                    showTeacherGif(R.mipmap.gif_caring_teacher);
                }
            }
        }

        /**
         * Parent heart handler for BLUE_AND_RED themes; empty sends 1 and plays the parent gif.
         */
        private void onParentLoveClicked(Theme theme, boolean isLoved, View view) {
            if (actionListener != null) {
                actionListener.onParentLoveChanged(theme, isLoved ? 0 : 1);
                if (!isLoved) {
                    showParentGif(R.mipmap.gif_caring_parent);
                }
            }
        }

        /**
         * Builds a fresh GifDrawable each call, so the one-shot listener is attached to the new
         * drawable and never piles up on an earlier one.
         */
        private void showParentGif(int resourceId) {
            // show the gif and hide it again once its animation has completed
            try {
                // Decoding can throw IOException; in that case the view's visibility and image are
                // left as they were.
                GifDrawable teacherGifDrawable = new GifDrawable(context.getResources(), resourceId);
                parentGif.setVisibility(View.VISIBLE);
                parentGif.setImageDrawable(teacherGifDrawable);
                // Reads the drawable back from the view; it is the same object just set, so the
                // listener is added to the playing gif.
                GifDrawable gifDrawable = (GifDrawable) parentGif.getDrawable();
                gifDrawable.addAnimationListener(new AnimationListener() {
                    @Override
                    public void onAnimationCompleted(int loopNumber) {
                        // Removes itself first so the listener fires once, then hides the view
                        // until the next heart fill.
                        gifDrawable.removeAnimationListener(this);
                        // 移除 GifImageView 视图
                        parentGif.setVisibility(View.GONE);
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * Student counterpart of showParentGif: shows studentGif, plays once, then hides it; a
         * decode failure is only printed.
         */
        private void showStudentGif(int resourceId) {
            // show the gif and hide it again once its animation has completed
            try {
                GifDrawable teacherGifDrawable = new GifDrawable(context.getResources(), resourceId);
                studentGif.setVisibility(View.VISIBLE);
                studentGif.setImageDrawable(teacherGifDrawable);

                GifDrawable gifDrawable = (GifDrawable) studentGif.getDrawable();
                gifDrawable.addAnimationListener(new AnimationListener() {
                    @Override
                    public void onAnimationCompleted(int loopNumber) {
                        gifDrawable.removeAnimationListener(this);
                        // 移除 GifImageView 视图
                        studentGif.setVisibility(View.GONE);
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }


        }

        /**
         * Teacher counterpart of showParentGif, using teacherGif with the same show, play-once and
         * hide sequence.
         */
        private void showTeacherGif(int resourceId) {
            // show the gif and hide it again once its animation has completed
            try {
                GifDrawable teacherGifDrawable = new GifDrawable(context.getResources(), resourceId);
                teacherGif.setVisibility(View.VISIBLE);
                teacherGif.setImageDrawable(teacherGifDrawable);

                GifDrawable gifDrawable = (GifDrawable) teacherGif.getDrawable();
                gifDrawable.addAnimationListener(new AnimationListener() {
                    @Override
                    public void onAnimationCompleted(int loopNumber) {
                        gifDrawable.removeAnimationListener(this);
                        // 移除 GifImageView 视图
                        teacherGif.setVisibility(View.GONE);
                    }
                });

            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        /**
         * 0 hides the badge; 1 and 2 show their icon as background; any other value leaves the
         * view as the previous bind left it.
         */
        private void showAdditionalType(int i) {
            switch (i) {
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

                default:
                    break;
            }
        }

        /**
         * Shows the player icons only if some attachment targets the current user's role. For
         * example, attachments targeting student and teacher with a parent user leave both icons
         * hidden.
         */
        private void updateAttachIcons(Theme theme) {
            // The copy requires attachFilesList to be non-null; the ArrayList constructor throws
            // on null.
            List<AttachFiles> attachFiles = new ArrayList<>(theme.attachFilesList);

            // No attachments: hide both player images and skip the user lookup.
            if (attachFiles.isEmpty()) {
                playerBorderImg.setVisibility(View.GONE);
                playerCenterImg.setVisibility(View.GONE);
                return;
            }

            boolean hasStudentFile = false;
            boolean hasParentFile = false;
            boolean hasTeacherFile = false;

            for (int i = 0; i < attachFiles.size(); i++) {
                // A TARGET_ALL entry sets all three flags, so the loop can stop early; other
                // targets only set their own flag and keep scanning.
                if (attachFiles.get(i).getTarget() == AttachFiles.TARGET_ALL) {
                    hasStudentFile = true;
                    hasParentFile = true;
                    hasTeacherFile = true;
                    break;
                } else {
                    if (attachFiles.get(i).getTarget() == AttachFiles.TARGET_STUDENT) {
                        hasStudentFile = true;
                    } else if (attachFiles.get(i).getTarget() == AttachFiles.TARGET_PARENT) {
                        hasParentFile = true;
                    } else if (attachFiles.get(i).getTarget() == AttachFiles.TARGET_TEACHER) {
                        hasTeacherFile = true;
                    }
                }
            }

            // A local lookup that shadows the adapter field; the role check below uses this value.
            User user = AppContext.getInstance().getAccountManager().getCurrentUser();
            int userType = user.type;

            // 1 student, 2 teacher, 3 parent
            if ((userType == User.ROLE_STUDENT && hasStudentFile) || (userType == User.ROLE_PARENT && hasParentFile) || (userType == User.ROLE_TEACHER && hasTeacherFile)) {
                // The border tap starts the animation pair; the listener is set only when the
                // icons are visible.
                playerBorderImg.setVisibility(View.VISIBLE);
                playerCenterImg.setVisibility(View.VISIBLE);
                playerBorderImg.setOnClickListener(view -> startClickAnimation(view));
            } else {
                playerBorderImg.setVisibility(View.GONE);
                playerCenterImg.setVisibility(View.GONE);
            }
        }

        /**
         * Computes the status icon, label and tap behaviour in passes. A later pass overwrites an
         * earlier one, so bought-and-finished shows the finished state, and the free pass can
         * replace the not-yet-bought label.
         */
        private void updateStatus(Theme theme) {
            ThemePavilionType pavilionTypes = ThemePavilionType.getThemePavilionTypeById(theme.pavilionType);
            boolean isBuy = theme.isBuy();
            // Bought: pink icon, a label chosen by pavilion type, and the status tap is disabled.
            if (isBuy) {
                statusImg.setImageResource(R.mipmap.icon_item_theme_status_pink);
                if (pavilionTypes == ThemePavilionType.FINANCIAL) {
                    statusMsgTxt.setText("已换");
                } else if (pavilionTypes == ThemePavilionType.TASK) {
                    statusMsgTxt.setText("接受");
                } else {
                    statusMsgTxt.setText("开了");
                }
                statusImg.setOnClickListener(null);
            }

            // Finished: blue icon and a label chosen by pavilion type; it overrides the bought
            // pass when both flags are true.
            boolean isFinish = theme.isFinish();
            if (isFinish) {
                statusImg.setImageResource(R.mipmap.icon_item_theme_status_blue);
                if (pavilionTypes == ThemePavilionType.FINANCIAL) {
                    statusMsgTxt.setText("收到");
                } else if (pavilionTypes == ThemePavilionType.TASK) {
                    statusMsgTxt.setText("完成");
                } else {
                    statusMsgTxt.setText("完");
                }
                statusImg.setOnClickListener(null);
            }


            // Neither bought nor finished: green icon, and only this state makes the status icon
            // tappable.
            if (!isBuy && !isFinish) {
                if (pavilionTypes == ThemePavilionType.FINANCIAL) {
                    statusMsgTxt.setText("兑换");
                } else if (pavilionTypes == ThemePavilionType.TASK) {
                    statusMsgTxt.setText("任务");
                } else {
                    statusMsgTxt.setText("开");
                }

                statusImg.setImageResource(R.mipmap.icon_item_theme_status_green);
                statusImg.setOnClickListener(view -> onStatusClicked(theme, view));
            }


            // For free themes outside the financial and task types that are not finished, the
            // label and a pink icon replace whatever the earlier passes set, including the bought
            // state.
            if (theme.isFree == 1) {
                if (pavilionTypes != ThemePavilionType.FINANCIAL && pavilionTypes != ThemePavilionType.TASK) {
                    if (!isFinish) {
                        statusMsgTxt.setText("免费");
                        statusImg.setImageResource(R.mipmap.icon_item_theme_status_pink);
                    }
                }

            }

            // coinType 1 or 2 selects the gold coin icon, 3 or 4 silver; other values leave the
            // icon as the previous bind set it.
            switch (theme.coinType) {
                case 1:
                case 2:
                    statusBeanImg.setImageResource(R.mipmap.icon_item_theme_status_bean_gold);
                    break;
                case 3:
                case 4:
                    statusBeanImg.setImageResource(R.mipmap.icon_item_theme_status_bean_silver);
                    break;
            }
        }

        /**
         * Formats the range with a hyphen, e.g. min 3 and max 5 give "3-5".
         */
        private void updateDifficulty(Theme theme) {
            String difficulty = theme.getDifficultyMin() + "-" + theme.getDifficultyMax();
            levelTxt.setText(difficulty);
        }

        /**
         * Each flag picks the filled or the empty icon for that role's heart.
         */
        private void setLoveIcons(boolean parent, boolean student, boolean teacher) {
            loveParentImg.setImageResource(parent ? R.mipmap.icon_item_theme_love_parent : R.mipmap.icon_item_theme_love_normal_parent);
            loveStudentImg.setImageResource(student ? R.mipmap.icon_item_theme_love_student : R.mipmap.icon_item_theme_love_normal_student);
            loveTeacherImg.setImageResource(teacher ? R.mipmap.icon_item_theme_love_teacher : R.mipmap.icon_item_theme_love_normal_teacher);
        }

        /**
         * First paints each heart from its own flag. Then, by caring type, forces the hearts that
         * type does not require to filled. Finally it lets only the current user's own required
         * heart take taps, and only while the theme is not bought.
         */
        private void updateCaring(Theme theme) {
            boolean parentLove = theme.isParentLove();
            boolean studentLove = theme.isStudentLove();
            boolean teacherLove = theme.isTeacherLove();
            boolean isBuy = theme.isBuy();
            int caringTypeId = theme.getCaringTypeId();
            loveParentImg.setVisibility(View.VISIBLE);
            loveStudentImg.setVisibility(View.VISIBLE);
            loveTeacherImg.setVisibility(View.VISIBLE);
            // Baseline icons; every caring branch except the last overrides them through
            // setLoveIcons.
            loveParentImg.setImageResource(parentLove ? R.mipmap.icon_item_theme_love_parent : R.mipmap.icon_item_theme_love_normal_parent);
            loveStudentImg.setImageResource(studentLove ? R.mipmap.icon_item_theme_love_student : R.mipmap.icon_item_theme_love_normal_student);
            loveTeacherImg.setImageResource(teacherLove ? R.mipmap.icon_item_theme_love_teacher : R.mipmap.icon_item_theme_love_normal_teacher);
                // RED: student and teacher hearts are shown filled, the parent heart follows its
                // flag, and only a parent user gets a listener.
                if (caringTypeId == CaringType.RED.getValue()) {
                setLoveIcons(parentLove, true, true);
                if (!isBuy) {
                    if (User.ROLE_PARENT == user.type) {
                        loveParentImg.setOnClickListener(view -> onParentLoveChecked(theme, parentLove, view));
                    } else {
                        clearLoveClickListeners();
                    }

                } else {
                    clearLoveClickListeners();
                }

            } else if (caringTypeId == CaringType.GREEN.getValue()) {
                // GREEN: only the student heart reflects its flag, and only a student user can tap
                // it while not bought.
                setLoveIcons(true, studentLove, true);
                if (isBuy) {
                    clearLoveClickListeners();
                } else {
                    if (User.ROLE_STUDENT == user.type) {
                        loveStudentImg.setOnClickListener(view -> onStudentLoveChecked(theme, studentLove, view));
                    } else {
                        clearLoveClickListeners();
                    }
                }

            } else if (caringTypeId == CaringType.BLUE.getValue()) {
                // BLUE: only the teacher heart reflects its flag, and only a teacher user can tap
                // it while not bought.
                setLoveIcons(true, true, teacherLove);
                if (isBuy) {
                    clearLoveClickListeners();
                } else {
                    if (User.ROLE_TEACHER == user.type) {
                        loveTeacherImg.setOnClickListener(view -> onTeacherLoveClicked(theme, teacherLove, view));
                    } else {
                        clearLoveClickListeners();
                    }
                }
                // 全星
            } else if (caringTypeId == CaringType.NO.getValue()) {
                // NO: all three hearts shown filled and none respond to taps, bought or not.
                setLoveIcons(true, true, true);
                clearLoveClickListeners();
            } else if (caringTypeId == CaringType.BLUE_AND_GREEN.getValue()) {
                // BLUE_AND_GREEN: the parent heart is forced filled; a teacher can tap the teacher
                // heart or a student the student heart. The untouched heart keeps any listener
                // from a previous bind of this holder.
                setLoveIcons(true, studentLove, teacherLove);
                if (!isBuy) {
                    if (User.ROLE_TEACHER == user.type) {
                        loveTeacherImg.setOnClickListener(view -> onTeacherLoveSelected(theme, teacherLove, view));
                    } else if (User.ROLE_STUDENT == user.type) {
                        loveStudentImg.setOnClickListener(view -> onStudentLoveClicked(theme, studentLove, view));
                    } else {
                        clearLoveClickListeners();
                    }
                } else {
                    clearLoveClickListeners();
                }
            } else if (caringTypeId == CaringType.BLUE_AND_RED.getValue()) {
                // BLUE_AND_RED: the student heart is forced filled; a teacher gets the teacher
                // heart or a parent gets the parent heart.
                setLoveIcons(parentLove, true, teacherLove);
                if (!isBuy) {
                    if (User.ROLE_TEACHER == user.type) {
                        loveTeacherImg.setOnClickListener(view -> onTeacherLoveToggled(theme, teacherLove, view));
                    } else if (User.ROLE_PARENT == user.type) {
                        loveParentImg.setOnClickListener(view -> onParentLoveClicked(theme, parentLove, view));
                    } else {
                        clearLoveClickListeners();
                    }
                } else {
                    clearLoveClickListeners();
                }
            } else if (caringTypeId == CaringType.RED_AND_GREEN.getValue()) {
                // RED_AND_GREEN: the teacher heart is forced filled; a student gets the student
                // heart or a parent gets the parent heart.
                setLoveIcons(parentLove, studentLove, true);
                if (!isBuy) {
                    if (User.ROLE_STUDENT == user.type) {
                        loveStudentImg.setOnClickListener(view -> onStudentLoveSelected(theme, studentLove, view));
                    } else if (User.ROLE_PARENT == user.type) {
                        loveParentImg.setOnClickListener(view -> onParentLoveSelected(theme, parentLove, view));
                    } else {
                        clearLoveClickListeners();
                    }

                } else {
                    clearLoveClickListeners();
                }

            } else {
                // 都没有
                if (!isBuy) {
                    // Any other caring id keeps the baseline icons. Parent and teacher get their
                    // own heart, and every other role, student included, gets the student heart;
                    // the other two listeners are cleared explicitly.
                    if (User.ROLE_PARENT == user.type) {
                        loveParentImg.setOnClickListener(view -> onParentLoveToggled(theme, parentLove, view));
                        loveStudentImg.setOnClickListener(null);
                        loveTeacherImg.setOnClickListener(null);
                    } else if (User.ROLE_TEACHER == user.type) {
                        loveTeacherImg.setOnClickListener(view -> onTeacherLoveChecked(theme, teacherLove, view));
                        loveParentImg.setOnClickListener(null);
                        loveStudentImg.setOnClickListener(null);
                    } else {
                        loveStudentImg.setOnClickListener(view -> onStudentLoveToggled(theme, studentLove, view));
                        loveParentImg.setOnClickListener(null);
                        loveTeacherImg.setOnClickListener(null);
                    }
                } else {
                    clearLoveClickListeners();
                }
            }
        }

        /**
         * Parents and students see a lock icon only when the theme is locked. Teachers see it only
         * for locked themes, with a different icon when also visible. Other roles leave optionImg
         * untouched.
         */
        private void updateOption(Theme theme) {
            boolean isLocked = theme.isLocked();
            boolean isVisiable = theme.isVisible();
            if (User.ROLE_PARENT == user.type || User.ROLE_STUDENT == user.type) {
                if (isLocked) {
                    optionImg.setVisibility(View.VISIBLE);
                    optionImg.setImageResource(R.mipmap.icon_item_theme_option_locked);
                } else {
                    optionImg.setVisibility(View.GONE);
                }
            } else if (User.ROLE_TEACHER == user.type) {
                // Teacher example: visible and locked shows the visible icon; hidden and locked
                // shows the lock; any unlocked theme hides the icon.
                if (isVisiable && isLocked) {
                    optionImg.setVisibility(View.VISIBLE);
                    optionImg.setImageResource(R.mipmap.icon_item_theme_option_visiable);
                } else if (!isVisiable && isLocked) {
                    optionImg.setVisibility(View.VISIBLE);
                    optionImg.setImageResource(R.mipmap.icon_item_theme_option_locked);
                } else {
                    optionImg.setVisibility(View.GONE);
                }
            }
        }

        private void updateTrainTypes(Theme theme) {
            // With a null or empty list the layout keeps whatever icons it already held; otherwise
            // each key is mapped to an icon and the layout is filled from that list.
            if (theme.getTrainTypeList() != null && !theme.getTrainTypeList().isEmpty()) {
                List<Integer> trainTypeIcons = new ArrayList<>();
                for (String key : theme.getTrainTypeList()) {
                    trainTypeIcons.add(ResourceUtil.getTrainIcon(key));
                }
                ResourceUtil.showHolderIcons(itemView.getContext(), trainListLayout, trainTypeIcons);
            }
        }

        /**
         * Disables all three hearts; used whenever the theme is bought or the user's role may not
         * change that theme's hearts.
         */
        private void clearLoveClickListeners() {
            loveTeacherImg.setOnClickListener(null);
            loveStudentImg.setOnClickListener(null);
            loveParentImg.setOnClickListener(null);
        }

        /**
         * Non-financial themes forward straight to itemListener. Financial themes forward only
         * when the hearts required by the caring id are filled: 4 needs parent and student, 2
         * needs parent, 3 needs student, and any other id passes. A missing heart shows a toast.
         */
        private void onItemClicked(Theme theme, View view) {
            if (itemListener != null) {
                ThemePavilionType typeId = ThemePavilionType.getThemePavilionTypeById(theme.pavilionType);
                if (typeId.equals(ThemePavilionType.FINANCIAL)) {
                    boolean parentLove = theme.isParentLove();
                    boolean studentLove = theme.isStudentLove();
                    int caringTypeId = theme.getCaringTypeId();

                    if (caringTypeId == 4) {
                        if (parentLove && studentLove) {
                            // The parent is cast to ViewGroup, which assumes the row is attached
                            // to the RecyclerView when clicked.
                            itemListener.onItemClick((ViewGroup) itemView.getParent(), itemView, getAdapterPosition(), theme);
                        } else {
                            ToastUtils.showShortToast(context, "请先填充爱心");
                        }
                    } else if (caringTypeId == 2) {
                        if (parentLove) {
                            itemListener.onItemClick((ViewGroup) itemView.getParent(), itemView, getAdapterPosition(), theme);
                        } else {
                            ToastUtils.showShortToast(context, "请先填充爱心");
                        }
                    } else if (caringTypeId == 3) {
                        if (studentLove) {
                            itemListener.onItemClick((ViewGroup) itemView.getParent(), itemView, getAdapterPosition(), theme);
                        } else {
                            ToastUtils.showShortToast(context, "请先填充爱心");
                        }
                    } else {
                        itemListener.onItemClick((ViewGroup) itemView.getParent(), itemView, getAdapterPosition(), theme);
                    }

                } else {
                    itemListener.onItemClick((ViewGroup) itemView.getParent(), itemView, getAdapterPosition(), theme);
                }

            }
        }

        /**
         * Returns the listener's result so it decides whether the long click is consumed; with no
         * listener the click is not consumed.
         */
        private boolean onItemLongClicked(Theme theme, View view) {
            if (LanguagesAdapter.this.itemListener != null) {
                return LanguagesAdapter.this.itemListener.onItemLongClick((ViewGroup) itemView.getParent(), itemView, getAdapterPosition(), theme);
            }
            return false;
        }

        private void startClickAnimation(View view) {
            // Records the tapped row before starting the two animations; the provider fields must
            // be non-null when the border is tapped.
            selectedPosition = getAdapterPosition();
            Animation border = borderAnimationProvider.getRotateAnimation();
            playerBorderImg.startAnimation(border);
            Animation center = centerAnimationProvider.getFadeAnimation();
            playerCenterImg.startAnimation(center);
        }

        /**
         * For financial themes, confirms only when every heart the caring type requires is filled,
         * e.g. BLUE_AND_RED needs teacher and parent; otherwise it toasts. Non-financial themes
         * confirm directly.
         */
        private void onStatusClicked(Theme theme, View view) {
            if (actionListener != null) {
                ThemePavilionType themePavilionType = ThemePavilionType.getThemePavilionTypeById(theme.pavilionType);
                if (themePavilionType.equals(ThemePavilionType.FINANCIAL)) {
                    boolean isPark = theme.isParentLove();
                    boolean isStudentLove = theme.isStudentLove();
                    boolean isTeacherLove = theme.isTeacherLove();

                    int caringType = theme.getCaringTypeId();
                    // ALL is the one case that requires all three hearts filled.
                    if (caringType == CaringType.ALL.getValue()) {
                        if (isPark && isStudentLove && isTeacherLove) {
                            actionListener.onThemeConfirmed(theme);
                        } else {
                            ToastUtils.showShortToast(context, "请先填充爱心");
                        }
                    } else if (caringType == CaringType.BLUE.getValue()) {
                        if (isTeacherLove) {
                            actionListener.onThemeConfirmed(theme);
                        } else {
                            ToastUtils.showShortToast(context, "请先填充爱心");
                        }
                    } else if (caringType == CaringType.GREEN.getValue()) {
                        if (isStudentLove) {
                            actionListener.onThemeConfirmed(theme);
                        } else {
                            ToastUtils.showShortToast(context, "请先填充爱心");
                        }
                    } else if (caringType == CaringType.RED.getValue()) {
                        if (isPark) {
                            actionListener.onThemeConfirmed(theme);
                        } else {
                            ToastUtils.showShortToast(context, "请先填充爱心");
                        }
                    } else if (caringType == CaringType.BLUE_AND_RED.getValue()) {
                        if (isTeacherLove && isPark) {
                            actionListener.onThemeConfirmed(theme);
                        } else {
                            ToastUtils.showShortToast(context, "请先填充爱心");
                        }
                    } else if (caringType == CaringType.BLUE_AND_GREEN.getValue()) {
                        if (isTeacherLove && isStudentLove) {
                            actionListener.onThemeConfirmed(theme);
                        } else {
                            ToastUtils.showShortToast(context, "请先填充爱心");
                        }
                    } else if (caringType == CaringType.RED_AND_GREEN.getValue()) {
                        if (isPark && isStudentLove) {
                            actionListener.onThemeConfirmed(theme);
                        } else {
                            ToastUtils.showShortToast(context, "请先填充爱心");
                        }
                    } else {
                        // 都没有
                        actionListener.onThemeConfirmed(theme);
                    }
                } else {
                    // Non-financial themes skip the heart check entirely.
                    actionListener.onThemeConfirmed(theme);
                }

            }
        }

        /**
         * Student heart handler for RED_AND_GREEN themes; empty sends 1 and plays the student gif.
         */
        private void onStudentLoveSelected(Theme theme, boolean isLoved, View view) {
            if (actionListener != null) {
                actionListener.onStudentLoveChanged(theme, isLoved ? 0 : 1);
                if (!isLoved) {
                    showStudentGif(R.mipmap.gif_caring_student);
                }
            }
        }

        /**
         * Parent heart handler for RED_AND_GREEN themes; empty sends 1 and plays the parent gif.
         */
        private void onParentLoveSelected(Theme theme, boolean isLoved, View view) {
            if (actionListener != null) {
                actionListener.onParentLoveChanged(theme, isLoved ? 0 : 1);
                if (!isLoved) {
                    showParentGif(R.mipmap.gif_caring_parent);
                }
            }
        }

        /**
         * Parent heart handler for the fallback caring branch; empty sends 1 and plays the parent
         * gif.
         */
        private void onParentLoveToggled(Theme theme, boolean isLoved, View view) {
            if (actionListener != null) {
                actionListener.onParentLoveChanged(theme, isLoved ? 0 : 1);
                if (!isLoved) {
                    showParentGif(R.mipmap.gif_caring_parent);
                }
            }
        }

        /**
         * Teacher heart handler for the fallback caring branch; empty sends 1 and plays the
         * teacher gif.
         */
        private void onTeacherLoveChecked(Theme theme, boolean isLoved, View view) {
            if (actionListener != null) {
                actionListener.onTeacherLoveChanged(theme, isLoved ? 0 : 1);
                if (!isLoved) {
                    showTeacherGif(R.mipmap.gif_caring_teacher);
                }
            }
        }

        /**
         * Student heart handler for the fallback caring branch, reached by any role other than
         * parent or teacher.
         */
        private void onStudentLoveToggled(Theme theme, boolean isLoved, View view) {
            if (actionListener != null) {
                actionListener.onStudentLoveChanged(theme, isLoved ? 0 : 1);
                if (!isLoved) {
                    showStudentGif(R.mipmap.gif_caring_student);
                }
            }
        }

        /**
         * Parent heart handler for RED themes; empty sends 1 and plays the parent gif.
         */
        private void onParentLoveChecked(Theme theme, boolean isLoved, View view) {
            if (actionListener != null) {
                actionListener.onParentLoveChanged(theme, isLoved ? 0 : 1);
                if (!isLoved) {
                    showParentGif(R.mipmap.gif_caring_parent);
                }
            }
        }

        /**
         * Student heart handler for GREEN themes; empty sends 1 and plays the student gif.
         */
        private void onStudentLoveChecked(Theme theme, boolean isLoved, View view) {
            if (actionListener != null) {
                actionListener.onStudentLoveChanged(theme, isLoved ? 0 : 1);
                if (!isLoved) {
                    showStudentGif(R.mipmap.gif_caring_student);
                }
            }
        }

        /**
         * Looks up every view once; bind and the helpers assume each id exists in the inflated row
         * layout.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            playerBorderImg = itemView.findViewById(R.id.item_theme_player_border_img);
            playerCenterImg = itemView.findViewById(R.id.item_theme_player_center_img);
            contentImg = itemView.findViewById(R.id.item_theme_content_img);
            optionImg = itemView.findViewById(R.id.item_theme_option_img);
            statusBeanImg = itemView.findViewById(R.id.item_theme_status_bean_img);
            trainListLayout = itemView.findViewById(R.id.item_theme_train_list_layout);
            loveStudentImg = itemView.findViewById(R.id.item_theme_love_student_img);
            loveParentImg = itemView.findViewById(R.id.item_theme_love_parent_img);
            loveTeacherImg = itemView.findViewById(R.id.item_theme_love_teacher_img);
            statusImg = itemView.findViewById(R.id.item_theme_status_img);
            statusMsgTxt = itemView.findViewById(R.id.item_theme_status_msg_txt);
            titleTxt = itemView.findViewById(R.id.item_theme_title_txt);
            levelTxt = itemView.findViewById(R.id.item_theme_level_txt);
            additionalTypeImg = itemView.findViewById(R.id.item_theme_additional_type);
            studentGif = itemView.findViewById(R.id.gif_image_view_student);
            parentGif = itemView.findViewById(R.id.gif_image_view_parent);
            teacherGif = itemView.findViewById(R.id.gif_image_view_teacher);
            levelImg = itemView.findViewById(R.id.item_theme_level_img);
            allStarPriceLayout = itemView.findViewById(R.id.ll_all_star_price);
            LinearLayout llStarPriceBlue = itemView.findViewById(R.id.ll_star_price_blue);
            LinearLayout llStarPriceYellow = itemView.findViewById(R.id.ll_star_price_yellow);
            LinearLayout llStarPriceRed = itemView.findViewById(R.id.ll_star_price_red);
            LinearLayout llStarPriceViolet = itemView.findViewById(R.id.ll_star_price_violet);

            bluePriceTxt = itemView.findViewById(R.id.tv_star_price_blue);
            yellowPriceTxt = itemView.findViewById(R.id.tv_star_price_yellow);
            redPriceTxt = itemView.findViewById(R.id.tv_star_price_red);
            violetPriceTxt = itemView.findViewById(R.id.tv_star_price_violet);
        }
    }

    // only visible themes are appended
    @Override
    public void addData(List<Theme> themes) {
        // Null or empty input is ignored with no refresh. Otherwise the list is created lazily and
        // invisible themes are dropped, e.g. three themes with one hidden add two rows.
        if (themes != null && themes.size() > 0) {
            if (this.themes == null) {
                this.themes = new ArrayList<>();
            }
            for (int i = 0; i < themes.size(); i++) {
                if (themes.get(i).isVisible()) {
                    this.themes.add(themes.get(i));
                }
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public void setData(List<Theme> themes) {
        // Stores the caller's list as is, with no visibility filter; passing null empties the
        // adapter.
        this.themes = themes;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they change when items shift.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so binding never runs before data arrives.
        return themes == null ? 0 : themes.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Delegates all painting to the holder; the position must be within the current list.
        holder.bind(this.themes.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captures the Context that toasts and gifs use later, so it is set before any holder can
        // handle taps.
        context = parent.getContext();
        // Inflated with a null parent, so the row's root layout parameters are not resolved
        // against the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_theme, null);
        return new ViewHolder(view);
    }
}
