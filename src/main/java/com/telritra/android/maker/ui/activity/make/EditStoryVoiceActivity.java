/*
 * Lets the user attach or remove the narration voice of one story scene, over a view of the
 * scene's background fitted into an edit area and a horizontal strip of element groups. The story
 * and scene group arrive as a sticky STORY_SCENE_LOADED event on EventBus. That handler stores
 * them, attaches the title-bar and layout listeners and builds the adapter, and the first layout
 * pass then measures the edit area and draws the background. The add-voice button checks record
 * permission before opening the voice dialog. A new voice goes through the presenter, while a
 * deletion posts DELETE_STORY_VOICE, which this same activity handles by clearing and saving the
 * story; both paths broadcast UPDATE_STORY.
 */
package com.telritra.android.maker.ui.activity.make;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import com.telritra.android.maker.widget.LoadingDialogs;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telritra.android.bean.ASRChildScene;
import com.telritra.android.bean.BaseEvent;
import com.telritra.android.bean.ClickChildScene;
import com.telritra.android.bean.DrawChildScene;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.SceneGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.bean.UploadChildScene;
import com.telritra.android.bean.Voice;
import com.telritra.android.enums.FourCornersType;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.R2;
import com.telritra.android.maker.adpater.ElementsGroupAdapter;
import com.telritra.android.maker.presenter2.ChildSceneView;
import com.telritra.android.maker.presenter2.StoryIconView;
import com.telritra.android.maker.data.bean.Image;
import com.telritra.android.maker.presenter.StoryElementPresenter;
import com.telritra.android.maker.ui.fragment.FragmentDialogSelectIcon;
import com.telritra.android.maker.widget.CreateElementVoiceDialogWithImport;
import com.telritra.android.maker.widget.GuideBar;
import com.telritra.android.ui.activity.BasePresenterActivity;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.FileUtils;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.PermissionUtils;
import com.telritra.android.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Of the presenter and listener callbacks, only showVoice, finishStory, onIconClick, showLoading
 * and hideLoading have bodies; the rest are empty.
 */
public class EditStoryVoiceActivity extends BasePresenterActivity<StoryIconView>
    implements ChildSceneView, FragmentDialogSelectIcon.IconSelectListener,ElementsGroupAdapter.OnIconClickListener {
  @BindView(R2.id.guideBar) GuideBar guideBar;
  @BindView(R2.id.editLayout) RelativeLayout editLayout;

  @BindView(R2.id.my_recycler_view) RecyclerView mRecycleView;

  /**
   * Read from the launch intent in initViews and used only to build the title; sceneNumber stays 1
   * when the extra is absent.
   */
  private String subjectName;
  private int sceneNumber = 1;

  private ImageView backgroundView;
  private ElementsGroupAdapter adapter;

  /**
   * Both stay null until the STORY_SCENE_LOADED event sets them, and loadBackground,
   * showVoiceDialog and the save dialog dereference them.
   */
  private Story story;
  private SceneGroup sceneGroup;
  /**
   * Measured size of editLayout, set in the first global layout pass after setupListeners; it is 0
   * before that.
   */
  private int layoutWidth;
  private int layoutHeight;
  //当前处于选中(预览)状态的组数据
  private int selectedGroupIndex = 0;

  /**
   * Only the scene number and subject name travel in the intent; initViews reads them back under
   * the same keys, and the story itself comes later as an event.
   */
  public static void launch(Context context, int num, String sceneName) {
    Intent intent = new Intent(context, EditStoryVoiceActivity.class);
    intent.putExtra("KEY_INT", num);
    intent.putExtra("KEY_SUBJECT_NAME", sceneName);
    context.startActivity(intent);
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_story_edit_voice;
  }

  @Override protected void initViews(Bundle savedInstanceState) {
    // EventBus throws if the same subscriber registers twice. Because the subscriber method is
    // sticky, registering here also delivers the last sticky BaseEvent at once.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }

    subjectName = getIntent().getStringExtra("KEY_SUBJECT_NAME");
    sceneNumber = getIntent().getIntExtra("KEY_INT", 1);
    // For example, subject "Animals" and scene 3 give the title "Animals: 图景3".
    guideBar.setOnCenterTitle(subjectName + ": " + "图景" + sceneNumber);
    // The right button stays hidden; only its confirm-and-save click handler is attached later in
    // setupListeners.
    guideBar.setOnRightVisiable(View.INVISIBLE);
    presenter = new StoryElementPresenter(this, this);
  }

  @Override protected void initListeners() {

  }

  /**
   * Runs once for each STORY_SCENE_LOADED event. The right button asks for confirmation and then
   * has the presenter save the story with the scene group's format version; the left button just
   * closes the screen.
   */
  private void setupListeners() {
    guideBar.setOnRightClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        new AlertDialog.Builder(EditStoryVoiceActivity.this, AlertDialog.THEME_HOLO_LIGHT)
            .setMessage("确定完成图景编辑？")
            .setNegativeButton("取消", null)
            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
              @Override public void onClick(DialogInterface dialogInterface, int i) {
                presenter.saveStory(sceneGroup.getResourceFormatVersion(),story);
              }
            })
            .setCancelable(true).create().show();
      }
    });

    guideBar.setOnLeftClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });

    // The edit area has no size until layout, so this listener removes itself on its first pass.
    // It then reads the size and draws the background once for each time it is registered.
    editLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override public void onGlobalLayout() {
        // removeOnGlobalLayoutListener only exists from API 16 (JELLY_BEAN), so older devices use
        // the older spelling.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
          editLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
          editLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        layoutWidth = editLayout.getWidth();
        layoutHeight = editLayout.getHeight();
        loadBackground();
      }
    });
  }

  /**
   * Builds the adapter only if the story is already set; otherwise the STORY_SCENE_LOADED handler
   * builds it.
   */
  @Override protected void initData(Bundle savedInstanceState) {
    if(story!=null){
      setupAdapter();
    }
  }

  /**
   * Creates the adapter only once, so later calls do nothing; after that, showVoice pushes a new
   * story in through setStory.
   */
  private void setupAdapter() {
    if(adapter==null){
      mRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
      // Starts with an empty list and the current selectedGroupIndex, with this activity as the
      // icon-click listener.
      adapter = new ElementsGroupAdapter(this,story,new ArrayList<>(),selectedGroupIndex,this,null,null);
      mRecycleView.setAdapter(adapter);
    }
  }

  /**
   * Scales the bitmap to fit inside the edit area, keeping its aspect ratio, and centres it. For a
   * 1000x600 area (ratio 1.67) and an 800x400 bitmap (ratio 2.0), width is the limit: scale 1.25
   * gives 1000x500, with a top margin of 50 and a left margin of 0.
   */
  private void showBackground(Bitmap srcBitmap) {
    // Removes the previous image so that repeated calls, such as group clicks, don't stack one
    // view on another.
    if (backgroundView != null) {
      editLayout.removeView(backgroundView);
      backgroundView = null;
    }

    int srcWidth = srcBitmap.getWidth();
    int srcHeight = srcBitmap.getHeight();

    int desWidth;
    int desHeight;
    float scale;
    // The area being relatively taller than the image means width is the side that limits;
    // otherwise height limits.
    if (layoutWidth / (float) layoutHeight <= (float) srcWidth / (float) srcHeight) {
      desWidth = layoutWidth;
      scale = desWidth / (float) srcWidth;
      desHeight = (int) (scale * srcHeight);
    } else {
      desHeight = layoutHeight;
      scale = desHeight / (float) srcHeight;
      desWidth = (int) (scale * srcWidth);
    }

    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(desWidth, desHeight);
    backgroundView = new ImageView(this);
    // The bitmap is pre-scaled to the target size below, so the identity matrix draws it 1:1 and
    // fills the view exactly.
    backgroundView.setScaleType(ImageView.ScaleType.MATRIX);

    Matrix m = new Matrix();
    m.postScale(scale, scale);
    Bitmap resizeBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, srcWidth, srcHeight, m, true);

    backgroundView.setImageBitmap(resizeBitmap);
    // Half of the leftover space goes on the left and top, which centres the image; the right and
    // bottom margins are unused.
    lp.setMargins((layoutWidth - desWidth) / 2, (layoutHeight - desHeight) / 2, 0, 0);
    editLayout.addView(backgroundView, lp);
  }

  /**
   * Decodes the story's background file at full size each time; called after the first layout and
   * on every group click.
   */
  private void loadBackground() {
    String path = story.getBackground().getSrcPath();
    Bitmap bitmap = BitmapFactory.decodeFile(path);
    showBackground(bitmap);

  }

  /**
   * Opens the voice dialog on the story's current sentence voice path, or on null when the story
   * has no sentence.
   */
  public void showVoiceDialog() {
    CreateElementVoiceDialogWithImport dialog = new CreateElementVoiceDialogWithImport(this,false,null);
    String currentVoice = null;
    if(story.getSentence()!=null)
      currentVoice = story.getSentence().getSrcPath();
    dialog.setVoicePath(currentVoice);
    dialog.show(getSupportFragmentManager(), new CreateElementVoiceDialogWithImport.VoiceSelectListener() {
      @Override public void onVoiceCreated(String path, FourCornersType fourCornersTag) {
        LogUtils.log("点击添加过场语音");
        // The presenter stores the path as the story's sentence voice and reports back through
        // showVoice.
        presenter.setStorySentenceVoice(sceneGroup.getResourceFormatVersion(),story,path);
      }

      @Override public void onRecordingCreated(FourCornersType fourCornersTag) {

      }

      // Tapping an existing voice asks whether to delete it. On yes, the file is removed,
      // DELETE_STORY_VOICE is posted for the subscriber below to clear the story's data, and the
      // dialog returns to recording mode.
      @Override public void onVoiceSelected(String voicePath) {
        new AlertDialog.Builder(EditStoryVoiceActivity.this, AlertDialog.THEME_HOLO_LIGHT)
            .setMessage("是否要删除录音？")
            .setPositiveButton("是", new DialogInterface.OnClickListener() {
              @Override public void onClick(DialogInterface dialogInterface, int i) {
                LogUtils.log("点击删除语音");
                FileUtils.deleteFile(voicePath);
                EventBus.getDefault().post(new BaseEvent(EventCodes.DELETE_STORY_VOICE, null));
                dialog.showRecording();
              }
            })
            .setNegativeButton("否", null)
            .setCancelable(true).create().show();
      }
    },false);
  }

  /**
   * Bound to btn_add_voice; without record permission it only asks for it, and
   * onRequestPermissionsResult opens the dialog once the permission is granted.
   */
  @OnClick(R2.id.btn_add_voice) public void editVoice() {
    if (PermissionUtils.hasRecordPermission(this)) {
      showVoiceDialog();
    } else {
      PermissionUtils.requestRecordPermission(this);
    }
  }

  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    switch (requestCode) {
      // Only request code 135 is handled here. An empty result array, as from a cancelled request,
      // counts as denied.
      case 135:
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          showVoiceDialog();
        } else {
          ToastUtils.showShortToast(this, "请允许该权限");
        }
        break;
      default:
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  /**
   * EventBus keeps one sticky event per class, so on registration this receives whichever
   * BaseEvent was last posted sticky; it runs on the main thread.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN) public void onEventMainThread(BaseEvent event) {
    //点击删除语音
    if (EventCodes.DELETE_STORY_VOICE == event.eId) {
      // Clears the sentence in the cache, saves it, refreshes the strip, then broadcasts the
      // updated story.
      AppContext.getInstance().getCacheDataLoader().clearStorySentence(story);
      //更新数据
      AppContext.getInstance().getCacheDataLoader().saveStory(sceneGroup.getResourceFormatVersion(),story);
      adapter.notifyDataSetChanged();
      EventBus.getDefault().post(new BaseEvent(EventCodes.UPDATE_STORY, story));
    } else if (EventCodes.STORY_SCENE_LOADED == event.eId) {
      // data2 carries the story and data the scene group. Each such event attaches the listeners
      // again, and builds the adapter if initData ran before the story was here.
      story = (Story) event.data2;
      sceneGroup = (SceneGroup) event.data;
      setupListeners();
      setupAdapter();
    }
  }

  @Override protected void onDestroy() {
    // Logs the story state on exit and unregisters before the base teardown, so no event reaches a
    // destroyed activity.
    LogUtils.logObjects("退出编辑界面自动保存状态",story);
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  /**
   * 更新语音
   * @param story
   * @param voice
   */
  @Override public void showVoice(Story story, Voice voice) {
    //更新数据
    this.story = story;
    // Replaces the story reference both here and in the adapter before redrawing, so later saves
    // and deletes act on the presenter's updated story.
    adapter.setStory(story);
    adapter.notifyDataSetChanged();
    EventBus.getDefault().post(new BaseEvent(EventCodes.UPDATE_STORY, this.story));
  }

  /**
   * 选择组元素
   * @param element
   */
  @Override public void onIconClick(IconGroup element,int position) {
    // Only records the chosen position and redraws the background read from the story.
    selectedGroupIndex = position;
    //展示背景
    loadBackground();
  }

  /**
   * Empty overrides such as this one only satisfy the implemented interfaces.
   */
  @Override public void onGifImageChosen(Image gifImage, boolean isFromNet,int replaceIndex) {

  }

  @Override public void showIcon(Icon icon) {

  }

  @Override public void hideIcon(Icon icon) {

  }

  @Override public void playIcon(Story story, Icon icon) {

  }

  @Override public void selectIcon(Icon icon) {

  }

  @Override public void pauseStory(Story story) {

  }

  @Override public void showIconOf(Story story, Icon icon) {

  }

  @Override public void showGroupOf(Story story, IconGroup group) {

  }

  @Override public void showUploadScene(UploadChildScene scene, Story story) {

  }

  @Override public void showClickScene(ClickChildScene scene, Story story) {

  }

  @Override public void showDrawScene(DrawChildScene scene, Story story) {

  }

  @Override public void showIconDetail(Story story, Icon icon) {

  }

  @Override public void showGroupDetail(Story story, IconGroup group) {

  }

  @Override public void showGroupList(List<IconGroup> groups, Story story) {

  }

  @Override public void showStoryShare(Story story) {

  }

  @Override public void showStoryPreview(Story story) {

  }

  @Override public void playStory(Story story) {

  }

  @Override public void showAsrScene(ASRChildScene scene, Story story) {

  }

  @Override public void onCancelled() {

  }

  @Override public void onFileChosen(File voiceFile, boolean isFromNet, int replaceIndex) {
  }

  @Override public void onImageChosen(Image image) {

  }

  /**
   * Stores the story, broadcasts it to other subscribers, then closes the screen.
   */
  @Override public void finishStory(Story story) {
    this.story = story;
    EventBus.getDefault().post(new BaseEvent(EventCodes.UPDATE_STORY, this.story));
    finish();
  }

  @Override public void clearStory(Story story) {

  }

  @Override public void resetStory(Story story) {

  }

  @Override public void retryStory(Story story) {

  }

  @Override public void showStoryStatus(Story story) {

  }

  @Override public void updateGroup(Story story, IconGroup group) {

  }

  @Override public void showIconVoice(Story story, Icon icon, Voice voice) {

  }

  @Override public void showIconText(Story story, Icon icon, String text) {

  }

  @Override public void showGroupVoice(Story story, IconGroup group, Voice voice) {

  }

  @Override public void showGroupText(Story story, IconGroup group, String text) {

  }

  @Override public void hideStory(Story story) {

  }

  @Override public void hideStoryView(Story story) {

  }

  @Override public void hideGroup(Story story, IconGroup group) {

  }

  @Override public void showStoryView(Story story) {

  }

  @Override public void showStoryLoading(Story story) {

  }

  @Override public void updateStoryTitleView(Story story, String title) {

  }

  @Override public void showStorySaved(Story story) {
  }

  @Override public void showGroupTips(Story story, IconGroup group) {

  }

  @Override public void showStoryHint(Story story) {

  }

  @Override public void showStoryError(Story story) {

  }

  @Override public void showStoryEmpty(Story story) {

  }

  @Override public void showStoryTips(Story story) {

  }

  @Override public void showStoryCount(Story story) {

  }

  @Override public void removeIconView(Story story, Icon icon) {

  }

  @Override public void playGroup(Story story, IconGroup group) {

  }

  @Override public void onClosed() {

  }

  /**
   * The message argument is not shown; only the cancel listener is passed on.
   */
  @Override public void showLoading(String message, DialogInterface.OnCancelListener listener) {
    LoadingDialogs.showLoadingDialogForContext(this, false, listener);
  }

  @Override public void hideLoading() {
    LoadingDialogs.dismissDialogs();
  }
}
