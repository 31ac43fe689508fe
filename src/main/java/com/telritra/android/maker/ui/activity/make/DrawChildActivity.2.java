package com.telritra.android.maker.ui.activity.make;

import alx.cropimageview.CropImageView;
import alx.cropimageview.MosaicView;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.lihang.ShadowLayout;
import com.telritra.android.bean.DrawChildScene;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconType;
import com.telritra.android.bean.RectIcon;
import com.telritra.android.bean.Resource;
import com.telritra.android.bean.Story;
import com.telritra.android.bean.Voice;
import com.telritra.android.enums.ElementType;
import com.telritra.android.enums.PlayVideoType;
import com.telritra.android.util.AudioPlayer;
import com.telritra.android.util.FileUtils;
import com.telritra.android.util.LogUtils;
import com.telritra.android.maker.R;
import com.telritra.android.maker.R2;
import com.telritra.android.maker.adpater.ThemeDataAdapter;
import com.telritra.android.maker.adpater.make.ChildStoryGroupAdapter;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.data.MakerResources;
import com.telritra.android.maker.contract.DrawChildSceneView;
import com.telritra.android.maker.contract.DrawChildScenePresenter;
import com.telritra.android.maker.ui.fragment.FragmentDialogSelectIcon;
import com.telritra.android.maker.utils.AppPrefs;
import com.telritra.android.maker.widget.GridView;
import com.telritra.android.maker.widget.SelectRectangleImg;
import com.telritra.android.maker.widget.make.DialogSelectGridNum;
import com.telritra.android.maker.widget.make.DialogSelectTimeOut;
import com.telritra.android.ui.activity.BasePresenterActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class DrawChildActivity extends BasePresenterActivity<DrawChildScenePresenter> implements ChildStoryGroupAdapter.OnIconGroupClickListener, DrawChildSceneView, FragmentDialogSelectIcon.IconSelectListener, ChildStoryGroupAdapter.OnEditModeListener, View.OnClickListener, View.OnLongClickListener {
	@BindView(R2.id.jz_player)
	JzvdStd jzPlayer;
	@BindView(R2.id.gif_iv)
	GifImageView gifImageView;
	@BindView(R2.id.iv_draw)
	ImageView imageView;
	@BindView(R2.id.ll_icons_show)
	LinearLayout iconsShower;
	@BindView(R2.id.cb_blur_img_for_background)
	CheckBox btnDimImgForBackground;
	@BindView(R2.id.cb_blur_img_for_shot_img)
	CheckBox btnDimImageForShotImage;
	@BindView(R2.id.rl_mosaic_iv)
	MosaicView blurImageView;
	@BindView(R2.id.view_grid)
	GridView gridView;
	@BindView(R2.id.btn_grid_for_background)
	View btnGridViewForBackground;
	@BindView(R2.id.btn_cut_picture_for_background)
	CropImageView cropImageView;
	@BindView(R2.id.btn_set_starsMultiple_for_background)
	View btnSetStarsMultipleForBackground;
	@BindView(R2.id.btn_set_play_type_for_video)
	View btnSetPlayTypeForVideo;
	@BindView(R2.id.select_rectangle_img)
	SelectRectangleImg selectRectangleImage;
	@BindView(R2.id.shadow_layout_content)
	ShadowLayout mShadowLayout;

	Story story;
	DrawChildScene drawChildScene;
	ChildStoryGroupAdapter adapter;
	AudioPlayer loadingDialog;
	DialogSelectTimeOut timeOutDialog;
	private int currentPosition;

	private int selectedIndex = 0;//当前选中的IconGroup Index
	private File tempFile = null;
	private ArrayList<String> backgroundTimesOptions = new ArrayList<>();
	private ArrayList<String> fourthNames = new ArrayList<>();
	private ArrayList<String> cachedPaths = new ArrayList<>();

	private View clickedTipsView;
	private float scale;
	private String cacheKey;
	private List<RectIcon> rectIcons = new ArrayList<>();


	private interface GifLoadCallback {
	}



	private void showIconGroup(IconGroup iconGroup) {
		resetPreview();
		// Only a group holding a single icon gets a preview; any other group is left with just the
		// reset.
		if (hasSingleIcon(iconGroup)) {
			iconsShower.setVisibility(View.GONE);

			Icon icon = getFirstIcon(iconGroup);

			if (icon.isGif()) {
				if (imageView != null) {
					imageView.setVisibility(View.GONE);
				}
				gifImageView.setVisibility(View.VISIBLE);

				loadGifIntoView(gifImageView, icon, new GifLoadCallback() {

				});

			} else {
				gifImageView.setVisibility(View.GONE);

				// An image-response or inlay icon whose replacement is a video is not drawn as a
				// still image; the method returns after the preview has been reset and the icon
				// row hidden.
				if (icon.getIconType().equals(IconType.ImageResponseIcon) || icon.getIconType().equals(IconType.InlayImageIcon)) {
					if (icon.getReplacementImage() != null && icon.getReplacementImage().getElementType().equals(ElementType.VIDEO)) {
						return;
					}
				}

				// Theme icons resolve their path through ThemeDataAdapter; a check icon shows the
				// scene background, since its rectangles are drawn over that image.
				String srcPath = icon.isAbsIcon() ? ThemeDataAdapter.getImageUrl(icon.getElementType(), icon.getIconKey()) : icon.getIconType().equals(IconType.CheckIcon) ?
						drawChildScene.getBackground().getSrcPath() : icon.getSrcPath();
				Bitmap bitmap = BitmapFactory.decodeFile(srcPath);

				// Type 1 shows the rectangle selector instead of the plain image view.
				if (icon.getIconType().equals(IconType.CheckIcon)) {
					showBitmap(bitmap,1);
				}else {
					showBitmap(bitmap,0);
				}

			}
		}
	}


	private void playVideo(String path) {
		jzPlayer.setUp(path, "");

	}

	private void loadIconImage(ImageView imageView, Icon icon) {
		String srcPath = icon.isAbsIcon() ? ThemeDataAdapter.getImageUrl(icon.getElementType(), icon.getIconKey()) : icon.getSrcPath();
		// The cacheKey signature keys Glide's cache, so changing it forces the image to load again
		// when the same path has new content.
		Glide.with(this).load(srcPath).
				signature(new ObjectKey(cacheKey)).
				diskCacheStrategy(DiskCacheStrategy.a).
				into(imageView);
	}

	private void loadAudio(String voiceSrc, AudioPlayer.PlayCompleteListener listener) {
		loadingDialog.playFile(voiceSrc, listener, true);
	}

	private void setPlayVideoType(PlayVideoType playVideoType) {
		// PlayVideoType values start at 1, so value 1 maps to array index 0; a value of 0 or one
		// past the array length would throw.
		btnSetPlayTypeForVideo.setBackgroundResource(MakerResources.PLAY_VIDEO_TYPE_ICONS[playVideoType.getValue() - 1]);
	}

	private void addRectIcon(Icon icon) {
		if (rectIcons == null) {
			rectIcons = new ArrayList<>();
		}
		RectIcon rectIcon = icon.getRectIcon();
		// Each stored coordinate is multiplied by the current scale before drawing; with scale 0.5
		// a point at x 400 lands at 200.
		int x0 = (int) (icon.getX() * scale);
		int x1 = (int) (icon.getY() * scale);
		int x2 = (int) (icon.getX1() * scale);
		int y2 = (int) (icon.getY1() * scale);
		RectIcon add = new RectIcon(x0,x1 ,x2 ,y2, rectIcon.getAnswerType(), rectIcon.getOrder());
		rectIcons.add(add);
		// The same RectIcon object goes into both rectIcons and the selector's own list, so
		// changing one changes what the other holds.
		selectRectangleImage.getRectList().add(add);
	}

	final void saveVoice(int position, Voice voice) {
		// The background index stores the voice on the scene; any other index stores it on that
		// icon group, and either way the scene is saved at once.
		if (isBackgroundIndex(position)) {
			LogUtils.logData("开始删除图景提示", voice);
			AppContext.getInstance().getSceneRepository().setSceneTipsVoice(drawChildScene, voice);
			autoSave();
		} else {
			LogUtils.logData("开始添加Icon组提示", voice);
			IconGroup iconGroup = getIconGroup(position);
			AppContext.getInstance().getSceneRepository().setIconGroupTipsVoice(iconGroup, voice);
			autoSave();
		}

		// The tips button shows the has-tips drawable only while a tips voice exists for that
		// position.
		if (clickedTipsView != null) {
			Voice focusVoice = getTipsVoice(position);
			updateTipsBackground(clickedTipsView, focusVoice);
		}
	}

	private void showTimeOutDialog(String name, int type, int point, int flag) {
		timeOutDialog = new DialogSelectTimeOut(this);
		timeOutDialog.showWithListener(new DialogSelectTimeOut.TimeOutListener() {
			@Override
			public void onTimeOutSelected(int start, int end) {
				// A flag of 1 sends the chosen range as the draw position; any other flag sends it
				// as the icon timeout.
				if (flag == 1) {
					presenter.updateDrawPosition(story, drawChildScene, start, end);
				} else {
					presenter.updateIconTimeOut(story, drawChildScene, start, end);
				}
			}
		});
		timeOutDialog.setState(type, name, point);
	}

	final void addTips4(int position, String content) {

		if (isBackgroundIndex(position)) {
			LogUtils.logData("开始添加图景提示", content);
			AppContext.getInstance().getSceneRepository().setSceneTipsText(drawChildScene, content);
			autoSave();
		} else {
			LogUtils.logData("开始添加Icon组提示", content);
			IconGroup iconGroup = getIconGroup(position);
			AppContext.getInstance().getSceneRepository().setIconGroupTipsText(iconGroup, content);
			autoSave();
		}

		if (clickedTipsView != null) {
			Voice focusVoice = getTipsVoice(position);
			updateTipsBackground(clickedTipsView, focusVoice);
		}
	}


	/**
	 * The voice file is removed from disk before its reference is cleared, and only if a non-empty
	 * path is set.
	 */
	final void deleteVoice(int position) {
		LogUtils.log("开始删除语音");
		Resource resource = getVoiceAt(position);
		if (resource != null) {
			if (!TextUtils.isEmpty(resource.getSrcPath())) {
				LogUtils.log("开始删除语音文件："+resource.getSrcPath());
				FileUtils.deleteFile(resource.getSrcPath());
			}
		}

		if (isBackgroundIndex(position)) {
			LogUtils.logData("删除图景语音引用", drawChildScene);
			drawChildScene.setSentence(null);
		} else {
			IconGroup iconGroup = getIconGroup(position);
			// A single-icon group keeps its voice on the icon, so the reference is cleared there
			// instead of on the group.
			if (hasSingleIcon(iconGroup)) {
				Icon icon = getFirstIcon(iconGroup);
				LogUtils.logData("删除Icon语音引用", icon);
				icon.setVoice(null);
			} else {
				LogUtils.logData("删除IconGroup语音引用", iconGroup);
				iconGroup.setVoice(null);
			}
		}
		adapter.notifyItemChanged(position);

	}

	private void showGridNumDialog() {
		DialogSelectGridNum gridNum = new DialogSelectGridNum(this);
		gridNum.showWithListener(new DialogSelectGridNum.OnGridNumListener() {
			@Override
			public void onGridNumSelected(int num) {
				AppPrefs.getInstance().saveGridNum(num);
				// A count of 1 means no grid: the lines are hidden on both views and the saved
				// line counts are left as they were.
				if (num == 1) {
					gridView.setShowLine(false);
					cropImageView.setShowLine(false);//隐藏网格线
				} else {
					btnGridViewForBackground.setSelected(true);
					gridView.setShowLine(true);
					int linesX = num;
					// An odd count is doubled first, so 3 gives 6, minus 1 leaves 5 vertical lines
					// and 2 horizontal; 4 gives 3 and 1.
					if (linesX % 2 != 0) {
						linesX = linesX * 2;
					}
					linesX -= 1;
					int linesY = linesX / 2;

					gridView.setLinesX(linesX);//x 轴的线条的数目
					gridView.setLinesY(linesY);//y轴的线条的数目

					cropImageView.setShowLine(true);//显示网格线
					cropImageView.setSignalWidth(linesX);//x轴线条的数目
					cropImageView.setSignalHeight(linesY);//y轴线条的数目
				}

				// Only a visible grid is redrawn; a hidden one picks up the new counts when it is
				// next shown.
				if (gridView.getVisibility() == View.VISIBLE) {
					gridView.invalidate();
				}

			}
		});
		gridNum.setGridNum(AppPrefs.getInstance().getGridNum());
	}

	private void resetDimChecks() {
		btnDimImageForShotImage.setChecked(false);
		btnDimImgForBackground.setChecked(false);
	}


	private void showSplitGroupDialog(DrawChildScene scene, IconGroup iconGroup) {
		AlertDialog alertDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT).setMessage("拆分操作会导致提示灯泡数据被删除，是否要拆分该组？").setPositiveButton("是", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				LogUtils.logData("拆分分组 - 原数据", scene.getIconGroups());
				LogUtils.logData("拆分分组", iconGroup);
				AppContext.getInstance().getSceneRepository().splitIconGroup(scene, iconGroup);
				LogUtils.logData("拆分结果", scene.getIconGroups());
				// The split is saved before the adapter gets the new list, and the old selection
				// is cleared because its index may no longer match.
				autoSave();
				adapter.setData(scene.getIconGroups());
				adapter.clearSelection();
				adapter.notifyDataSetChanged();
			}
		}).setNegativeButton("否", null).setCancelable(true).create();
		alertDialog.show();
	}

	private void updateIconGroupLayout(IconGroup iconGroup, String currentSrcPath, ElementType elementType, int absId) {
		Icon icon = getFirstIcon(iconGroup);
		presenter.updateDrawElementLayout(story, drawChildScene, iconGroup, icon, currentSrcPath, elementType, absId);
	}

	private void autoSave() {
		AppContext.getInstance().getSceneRepository().saveScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), drawChildScene);
	}

	private void setStarsMultiple2(int multiple) {
		// The multiple is 1-based in the same way: 1 selects index 0 of STARS_MULTIPLE_ICONS.
		btnSetStarsMultipleForBackground.setBackgroundResource(MakerResources.STARS_MULTIPLE_ICONS[multiple - 1]);
	}


	private void addStaticIcon(IconGroup iconGroup, String srcPath, ElementType elementType, int absId) {
		Icon icon = getFirstIcon(iconGroup);
		presenter.updateDrawElement(story, drawChildScene, iconGroup, icon, srcPath, elementType, absId);
	}


	private void addVideoIcon(IconGroup iconGroup, String srcPath, ElementType elementType) {
		Icon icon = getFirstIcon(iconGroup);
		presenter.updateDrawElementStyle(story, drawChildScene, iconGroup, icon, srcPath, elementType);
	}

	private void showClickTimesPicker(View clickedView) {
		com.bigkoo.pickerview.builder.OptionsPickerBuilder pickerOptionsBuilder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int option1, int option2, int option3, View v) {
				// Option 0 maps to -1 and no list entry is parsed for it; any other option is
				// parsed with Integer.parseInt, so every entry past index 0 must be a plain
				// integer string.
				int opt = -1;
				if (option1 == 0) {
					opt = -1;
				} else if (clickedView.getId() == R.id.btn_set_click_times_limit_for_tips_icon_click) {
					opt = Integer.parseInt(fourthNames.get(option1));
				} else {
					opt = Integer.parseInt(backgroundTimesOptions.get(option1));
				}
				// Only the background button sets the scene limit; any other view sets the limit
				// of the group at selectedIndex.
				if (clickedView.getId() == R.id.btn_set_click_times_limit_for_background_draw) {
					presenter.setBackgroundClickTimesLimit(story, drawChildScene, opt);
				} else {
					presenter.setIconGroupClickTimesLimit(story, drawChildScene, getIconGroup(selectedIndex), opt);
				}
				setColorBackground(clickedView, opt);
			}
		});
		com.bigkoo.pickerview.view.OptionsPickerView pvOptions = pickerOptionsBuilder.setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).build();
		pvOptions.s(false);
		// The list shown here is chosen by the draw button's id, while the parse step checks the
		// click button's id, so the two lists must stay the same length and order for an index to
		// mean the same value.
		if (clickedView.getId() == R.id.btn_set_click_times_limit_for_tips_icon_draw) {
			pvOptions.C(fourthNames, null, null);
		} else {
			pvOptions.C(backgroundTimesOptions, null, null);
		}
		pvOptions.u();
	}

	private void showImageOnly() {
		if (imageView != null) {
			imageView.setVisibility(View.VISIBLE);
		}
		if (cropImageView != null) {
			cropImageView.setVisibility(View.INVISIBLE);
		}


		if (blurImageView != null) {
			blurImageView.setVisibility(View.INVISIBLE);
		}

		if (gridView != null) {
			gridView.setVisibility(View.INVISIBLE);
		}

	}

	private void updateIconGroupPosition(IconGroup iconGroup, String currentSrcPath, ElementType elementType, int absId) {
		Icon icon = getFirstIcon(iconGroup);
		presenter.updateDrawElementPosition(story, drawChildScene, iconGroup, icon, currentSrcPath, elementType, absId);
	}

	private void showBitmap(Bitmap bitmap,int type) {
		showImageOnly();
		int[] imageWidthHeight = getDisplaySize(bitmap.getWidth(), bitmap.getHeight());
		int displayWidth = imageWidthHeight[0];
		int displayHeight = imageWidthHeight[1];
		int paddingSize = imageWidthHeight[2];

		int originWidth = bitmap.getWidth();
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mShadowLayout.getLayoutParams();
		// The shadow container is sized to the fitted image plus padding on each side, e.g. 800 by
		// 600 with padding 10 gives 820 by 620.
		params.width = displayWidth + paddingSize * 2;
		params.height = displayHeight + paddingSize * 2;

		if(type == 0){
			selectRectangleImage.setVisibility(View.GONE);
			imageView.setVisibility(View.VISIBLE);
			imageView.setImageBitmap(bitmap);
		}else if(type == 1){
			// The rectangles are rebuilt before the selector is shown so it does not display the
			// previous icon's boxes.
			updateSelectRectangles();
			selectRectangleImage.setVisibility(View.VISIBLE);
			imageView.setVisibility(View.GONE);
			selectRectangleImage.setImageBitmap(bitmap);
		}


		jzPlayer.setVisibility(View.INVISIBLE);
		mShadowLayout.setVisibility(View.VISIBLE);
		mShadowLayout.setLayoutParams(params);
	}



	private void updateTimerButton(CompoundButton compoundButton) {
		// A group that already has a timer shows it checked and locked, so it cannot be switched
		// off here.
		compoundButton.setChecked(getIconGroup(selectedIndex).getTimer());
		if (getIconGroup(selectedIndex).getTimer()) {
			compoundButton.setEnabled(false);
		} else {
			compoundButton.setEnabled(true);
		}
	}

	/**
	 * All given views are cleared first so that only currentSelected stays selected;
	 * currentSelected may also be among them.
	 */
	private void selectExclusive(View currentSelected, View... views) {
		for (View view : views) {
			if (view.isSelected()) {
				view.setSelected(false);
			}
		}
		currentSelected.setSelected(true);
	}

	private void updateTipsBackground(View view, Voice voice) {
		if (voice == null) {
			view.setBackgroundResource(R.drawable.btn_make_scene_tips);
		} else {
			view.setBackgroundResource(R.drawable.btn_has_tips_for_make_scene);
		}
	}

	/**
	 * Every group must hold at least one icon, since the first is read without a check. The result
	 * is true only for exactly one check icon across all groups.
	 */
	private boolean hasSingleCheckIcon(List<IconGroup> iconGroups) {
		int count = 0;
		for (IconGroup iconGroup : iconGroups) {
			Icon icon = iconGroup.getIcons().get(0);
			if (icon.getIconType().equals(IconType.CheckIcon)) {
				count++;
			}
		}
		return count == 1;
	}

	private void showCropImage(Bitmap bitmap, int mode) {
		showCropViews();
		int[] imageWidthHeight = getDisplaySize(bitmap.getWidth(), bitmap.getHeight());
		int displayWidth = imageWidthHeight[0];
		int displayHeight = imageWidthHeight[1];
		int paddingSize = imageWidthHeight[2];
		// The crop view gets the ratio of shown width to bitmap width, e.g. 1000 pixels shown at
		// 500 gives 0.5. This local shadows the field of the same name, which keeps its old value.
		float scale = (float) displayWidth / bitmap.getWidth();

		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mShadowLayout.getLayoutParams();
		params.width = displayWidth + paddingSize * 2;
		params.height = displayHeight + paddingSize * 2;

		int square = Math.min(displayHeight, displayWidth) / 4;
		cropImageView.setBitmap(
				bitmap,
				scale,
				displayWidth, displayHeight
		);
		cropImageView.setSquareMode(false);

		mShadowLayout.setLayoutParams(params);

		cropImageView.setOnCancelListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancelling crop goes back to showing the scene background.
				showBackground(drawChildScene.getBackground());
				hideIconViews();
			}
		});

		cropImageView.setConfirmListener(new CropSaveClickListener(this,mode));
	}


}
