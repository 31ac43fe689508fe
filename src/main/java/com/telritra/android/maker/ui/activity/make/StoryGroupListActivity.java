/*
 * Shows one subject's scene groups in a four-column grid, under a header with the name, creation
 * date, pavilion type, author, code and cover, and lets the user create, reorder, clone, open and
 * delete groups. The subject arrives through a sticky SUBJECT_OPENED event that is delivered once
 * initViews registers with EventBus, and initData fills the screen only when the subject is set.
 * The code adds, removes and swaps entries in the subject's scene group list and its UUID list
 * together, so the two stay in the same order. Creation is handed to the presenter, and
 * addSceneGroup then closes the dialogs and appends the result. Reordering and cloning save the
 * subject through the app's subject source, and onDestroy saves it again.
 */
package com.telritra.android.maker.ui.activity.make;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telritra.android.adapter.listener.ItemClickListener;
import com.telritra.android.storage.SceneGroupSource;
import com.telritra.android.bean.BaseEvent;
import com.telritra.android.bean.SceneGroup;
import com.telritra.android.bean.Subject;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.executor.TaskManager;
import com.telritra.android.util.DateUtils;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.PermissionUtils;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.R2;
import com.telritra.android.maker.adpater.ProspectItemTouchCallback;
import com.telritra.android.maker.adpater.make.SceneGroupsAdapter;
import com.telritra.android.maker.contract.SceneGroupCallback;
import com.telritra.android.maker.data.bean.network.SchoolPavilionBean;
import com.telritra.android.maker.learn.LearnFragmentFactory;
import com.telritra.android.maker.theme.SubjectPresenterImpl;
import com.telritra.android.maker.utils.PicturePickUtils;
import com.telritra.android.maker.utils.FixedRadiusTransform;
import com.telritra.android.maker.widget.DialogCreateSceneGroup;
import com.telritra.android.maker.widget.GuideBar;
import com.telritra.android.maker.widget.PopupHelper;
import com.telritra.android.maker.widget.LoadingDialogs;
import com.telritra.android.ui.activity.BasePresenterActivity;
import com.telritra.android.lifecycle.LifecycleListener;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * [ 故事题目组织 ]
 **/

public class StoryGroupListActivity extends BasePresenterActivity<LifecycleListener>
        implements ItemClickListener<SceneGroup>,
        SceneGroupsAdapter.SceneGroupClickListener, SceneGroupCallback
{
	@BindView(R2.id.guideBar)
	GuideBar guideBar;
	@BindView(R2.id.iv_story_thumb)
	ImageView ivThumb;
	@BindView(R2.id.tv_name)
	TextView  tvName;
	@BindView(R2.id.tv_time)
	TextView  tvTime;
	@BindView(R2.id.tv_info)
	TextView  tvInfo;
	@BindView(R2.id.my_recycler_view)
	RecyclerView mRecycleView;

	/**
	 * Passes the position, type, pavilion id and cover URL as extras, and initViews keeps only the
	 * pavilion id and the cover. The subject itself is expected as a sticky SUBJECT_OPENED event.
	 */
	public static void launch(Context context, int position, int type, int pavilionId, String themeBackground)
	{
		Intent intent = new Intent(context, StoryGroupListActivity.class);
		intent.putExtra("KEY_THEME_POSITION", position);
		intent.putExtra("KEY_THEME_TYPE", type);
		intent.putExtra("PAVILION_ID",pavilionId);
		intent.putExtra("KEY_THEME_BACKGROUND",themeBackground);
		context.startActivity(intent);
	}

	private String themeBackground;
	private DialogCreateSceneGroup createDialog;
	/**
	 * Package-private so ConfirmClickListener can pass it to the presenter. It is replaced by the
	 * sticky event, and again by the saved copy returned after a reorder.
	 */
	Subject subject;
	private SceneGroupsAdapter adapter;
	private PicturePickUtils picturePickUtils;

	/**
	 * These are static, so every instance of this screen shares them; nothing here assigns
	 * picturePosition, so it keeps its default of 0.
	 */
	private static int pickType       = 2;
	private static int picturePosition;

	@BindView(R2.id.btn_edit)
	View btnEdit;
	@BindView(R2.id.btn_clone)
	View btnClone;

	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_story_group_list;
	}


	@Override
	public void onItemClick(ViewGroup parent, View view, int position, SceneGroup bean)
	{
		// openSceneGroup fetches the group by its subject id, so that id is stamped from the
		// current subject first.
		bean.setSubjectId(subject.getId());
		openSceneGroup(bean);

	}

	@Override
	public boolean onItemLongClick(ViewGroup parent, View view, int position, SceneGroup bean)
	{
		return false;
	}

	@Override
	public void addSceneGroup(SceneGroup sceneGroup)
	{
		// Pairs with onCreateGroup, which shows the loading dialog and leaves createDialog open
		// until this result arrives.
		hideLoading();
		createDialog.dismiss();
		// Appending to both lists keeps each group's UUID at the same index as the group.
		subject.getSceneGroups().add(sceneGroup);
		subject.getSceneGroupUUIDs().add(sceneGroup.getId());
		adapter.setData(subject.getSceneGroups());
		Toast.makeText(this, "创建成功", Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void initData(Bundle bundle)
	{
		// The subject comes only from the sticky event; without it the header, grid, drag support
		// and create button are all left unset.
		if (null == subject)
		{
			return;
		}
		//主题名
		tvName.setText( TextUtils.isEmpty(subject.getName())? "":subject.getName());
		//创建时间
		tvTime.setText(subject.getCreateTime() != null ?  DateUtils.format(subject.getCreateTime(),"yyyy 年 MM 月 dd 日"):"");

		//附加信息
		SchoolPavilionBean schoolPavilionBean = LearnFragmentFactory.getInstance().getSchoolPavilion(pavilionId);
		// The pavilion lookup is read without a null check, so pavilionId must match a known
		// pavilion. A missing author shows the placeholder, and the code is appended as it is.
		tvInfo.setText("题目类型 : "+ schoolPavilionBean.getPavilionName() + "   制作人 : " + (TextUtils.isEmpty(subject.getAuthor()) ? "无" : subject.getAuthor()) +"   主题编号 : "
				                       + subject.getCode());
		//封面
		RequestOptions requestOptions = RequestOptions.bitmapTransform(new FixedRadiusTransform(getResources().getDimensionPixelSize(R.dimen.M30)));
		ivThumb.setBackgroundResource(R.color.transparent);
		// The cover is loaded from the URL given to launch and drawn with its corners rounded by
		// the M30 dimension.
		Glide.with(this).load(themeBackground).apply(requestOptions).into(ivThumb);
		// The adapter is created once and given the subject's list; later calls only ask it to
		// redraw.
		if (adapter == null)
		{
			adapter = new SceneGroupsAdapter(this, subject.getStatus(), subject.getSceneGroups(), this, this);

			mRecycleView.setAdapter(adapter);
		}
		else
		{
			adapter.notifyDataSetChanged();
		}

		// Dragging moves rows on screen through onItemMove only; the data lists change once, on
		// drop.
		ProspectItemTouchCallback prospectItemTouchCallback = new ProspectItemTouchCallback(new ProspectItemTouchCallback.ItemDragListener()
		{
			@Override
			public void onItemMove(int fromPosition, int toPosition)
			{
				if (null != adapter)
				{
					adapter.notifyItemMoved(fromPosition, toPosition);
				}
			}

			@Override
			public void onItemDrop(final int fromPosition, final int toPosition)
			{
				if (fromPosition < toPosition)
				{//向下移动
					// Moves the dragged entry by adjacent swaps, shifting the entries in between
					// by one. Example: with A B C D and a move from 1 to 3, swap(1,2) gives A C B
					// D and swap(2,3) gives A C D B. The UUID list is swapped in step.
					for (int i = fromPosition; i < toPosition; i++)
					{
						Collections.swap(subject.getSceneGroups(), i, i + 1);
						Collections.swap(subject.getSceneGroupUUIDs(), i, i + 1);
					}
				}
				else
				{//向上移动
					for (int i = fromPosition; i > toPosition; --i)
					{
						Collections.swap(subject.getSceneGroups(), i, i - 1);
						Collections.swap(subject.getSceneGroupUUIDs(), i, i - 1);
					}
				}

				// Dropping an item where it started runs neither loop and skips the save.
				if (fromPosition == toPosition)
					return;

				//保存主题信息
				AppContext.getInstance().getSubjectSource().saveSubject(subject, new LoadCallback<Subject>()
				{
					@Override
					public void onError(int errorCode, String errorMessage)
					{
						ToastUtils.showLongToast(StoryGroupListActivity.this, "编辑顺序失败，资源可能已损毁");
					}

					@Override
					public void onSuccess(Subject responseValue)
					{
						ToastUtils.showLongToast(StoryGroupListActivity.this, "编辑顺序成功");
						// The subject returned by the save replaces the local one, so later edits
						// act on it.
						subject = responseValue;
						if (fromPosition < toPosition)
						{//向下移动
							// Refreshes every row between the two positions, ends included: a move
							// from 1 to 3 gives start 1 and count 3.
							adapter.notifyItemRangeChanged(fromPosition, toPosition - fromPosition + 1);
						}
						else
						{
							adapter.notifyItemRangeChanged(toPosition, fromPosition - toPosition + 1);
						}
					}
				});
			}
		});
		ItemTouchHelper itemTouchHelper = new ItemTouchHelper(prospectItemTouchCallback);
		itemTouchHelper.attachToRecyclerView(mRecycleView);

		subject.getSceneGroups();
		// The create button on the right of the guide bar is shown for every status except 1 and
		// 2.
		if (2 != subject.getStatus() && 1 != subject.getStatus())
		{
			guideBar.setOnRightVisiable(View.VISIBLE);
		}
		else
		{
			guideBar.setOnRightVisiable(View.GONE);
		}
	}

	@Override
	public void showLoading(String message, DialogInterface.OnCancelListener cancelListener)
	{
		// The message and cancel listener are not passed on; the shared loading dialog is shown,
		// and hideLoading dismisses it.
		LoadingDialogs.showLoadingDialogForContext(this, false, null);
	}

	@Override
	public void hideLoading()
	{
		LoadingDialogs.dismissDialogs();
	}

	@Override
	public void onMoreClick(int position, SceneGroup sceneGroup, View view)
	{
		// Places the delete popup relative to the More view's screen position, M34 to the left of
		// it and M22 below its top-left corner.
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		int x = location[0];
		int y = location[1];
		// DeleteMenuListener keeps this position and group for the confirmation dialog and the
		// presenter call.
		new PopupHelper().showDeletePopup(this, "删除", new DeleteMenuListener(this, position, sceneGroup),
				x - getResources().getDimensionPixelSize(R.dimen.M34),
				y + getResources().getDimensionPixelSize(R.dimen.M22));
	}

	@Override
	public void updateSceneGroup(final int position, SceneGroup sceneGroup)
	{
		// Removes the group and its UUID from both lists only when the group is present. The
		// adapter is reset either way, and the position argument is not used.
		if (subject.getSceneGroups().contains(sceneGroup))
		{
			subject.getSceneGroups().remove(sceneGroup);
			subject.getSceneGroupUUIDs().remove(sceneGroup.getId());
		}
		adapter.setData(subject.getSceneGroups());
	}

	@Override
	protected void initListeners()
	{
		guideBar.setOnRightClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				LogUtils.logObjects("创建练故事点击");
				// A new dialog replaces createDialog each time, so onActivityResult sends the
				// picked cover or video to the latest one.
				createDialog = new DialogCreateSceneGroup(StoryGroupListActivity.this);
				createDialog.showDialog(false, false, new DialogCreateSceneGroup.OnGroupCreateListener()
				{

					@Override
					public void onSelectCover()
					{
						// Without storage permission the picker is not opened in this call; only
						// the permission request is made.
						if (PermissionUtils.hasStoragePermission(StoryGroupListActivity.this))
						{
							pickCroppedImage(picturePosition);
						}
						else
						{
							PermissionUtils.requestStoragePermission(StoryGroupListActivity.this);
						}

					}

					@Override
					public void onSelectVideo()
					{
						if (PermissionUtils.hasStoragePermission(StoryGroupListActivity.this))
						{
							pickVideo(pickType);
						}
						else
						{
							PermissionUtils.requestStoragePermission(StoryGroupListActivity.this);
						}
					}

					@Override
					public void onCreateGroup(String name, String code, List<String> languages, List<String> kLabels,int age_min,int age_max,int level)
					{
						// The loading dialog and the create dialog stay up until addSceneGroup
						// closes them.
						showLoading("正在创建", null);
						subjectPresenter.createSceneGroup(subject, name, code, languages, kLabels,  age_min, age_max, level);

					}
				});
			}
		});
		guideBar.setOnLeftClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				finish();
			}
		});
		btnEdit.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Toggles selection mode, which the clone button requires.
				adapter.setSelectionMode(!adapter.isSelectionMode());
			}
		});
		btnClone.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Clone works on the adapter's selected groups and does nothing outside selection
				// mode.
				if (!adapter.isSelectionMode())
					return;

				final List<SceneGroup> selectedGroups = adapter.getSelectedGroups();
				if (selectedGroups.size() == 0)
				{
					ToastUtils.showShortToast(StoryGroupListActivity.this, "没有选择任何图景");
				}
				else
				{
					// The dialog is seeded with the first selected group's background as its cover
					// and opened with its first flag set to true, unlike the create path.
					SceneGroup sceneGroup = selectedGroups.get(0);
					createDialog = new DialogCreateSceneGroup(StoryGroupListActivity.this);
					createDialog.setCover(sceneGroup.getBackground().getSrcPath());
					createDialog.showDialog(true, false, new DialogCreateSceneGroup.OnGroupCreateListener()
					{

						@Override
						public void onSelectCover()
						{
							if (PermissionUtils.hasStoragePermission(StoryGroupListActivity.this))
							{
								pickCroppedImage(picturePosition);
							}
							else
							{
								PermissionUtils.requestStoragePermission(StoryGroupListActivity.this);
							}

						}

						@Override
						public void onSelectVideo()
						{
							if (PermissionUtils.hasStoragePermission(StoryGroupListActivity.this))
							{
								pickVideo(pickType);
							}
							else
							{
								PermissionUtils.requestStoragePermission(StoryGroupListActivity.this);
							}
						}

						@Override
						public void onCreateGroup(String name, String code, List<String> languages, List<String> kLabels, int age_min,int age_max,int level)
						{
							// The dialog is closed before cloning starts, because cloneSceneGroups
							// shows its own loading dialog.
							createDialog.dismiss();
							cloneSceneGroups(selectedGroups, name, code, languages, kLabels,  age_min, age_max,  level);
						}
					});
				}
				// Selection mode ends whether or not anything was selected. The chosen groups are
				// already held in the final selectedGroups that the dialog callback uses.
				adapter.setSelectionMode(false);
			}
		});
	}

	/**
	 * On a background executor, issues one updateSceneGroup call per selected group with the new
	 * name, code, languages, labels, age range and level, then saves the subject.
	 */
	private void cloneSceneGroups(final List<SceneGroup> groups, final String name, final String code, final List<String> languages, final List<String> kLabels, final int age_min,final int age_max,final int level)
	{
		LoadingDialogs.showLoadingDialogForContext(this, false, null);
		Runnable r = new Runnable()
		{
			@Override
			public void run()
			{

				try
				{
					for (final SceneGroup sceneGroup : groups)
					{
						// Each success appends the returned group and its UUID. A failure saves
						// the subject as it stands and, if that save succeeds, refreshes the grid
						// and dismisses the loading dialog. Whether these callbacks land before
						// the final save depends on when updateSceneGroup calls back.
						AppContext.getInstance().getSubjectSource().updateSceneGroup(subject, sceneGroup, name, code, languages, kLabels, age_min, age_max, level, new LoadCallback<SceneGroup>()
						{
							@Override
							public void onError(int errorCode, String errorMessage)
							{
								AppContext.getInstance().getSubjectSource().saveSubject(subject, new LoadCallback<Subject>()
								{
									@Override
									public void onSuccess(Subject responseValue)
									{
										adapter.notifyDataSetChanged();
										LoadingDialogs.dismissDialogs();
									}

									@Override
									public void onError(int errorCode, String errorMessage)
									{

									}
								});
							}

							@Override
							public void onSuccess(SceneGroup responseValue)
							{
								subject.addSceneGroup(responseValue);
								subject.getSceneGroupUUIDs().add(responseValue.getId());
							}
						});
					}
					// This final save is what refreshes the list and dismisses the loading dialog;
					// if it fails, the dialog is dismissed and the user is told.
					AppContext.getInstance().getSubjectSource().saveSubject(subject, new LoadCallback<Subject>()
					{
						@Override
						public void onSuccess(Subject responseValue)
						{
							adapter.notifyDataSetChanged();
							LoadingDialogs.dismissDialogs();
						}

						@Override
						public void onError(int errorCode, String errorMessage)
						{
							adapter.notifyDataSetChanged();
							LoadingDialogs.dismissDialogs();
							ToastUtils.showLongToast(StoryGroupListActivity.this, "复制保存失败");
						}
					});
				}
				catch (Exception e)
				{
					// An exception thrown while issuing the calls is only printed, and the
					// remaining groups are left unprocessed.
					e.printStackTrace();
				}
			}
		};
		TaskManager.getInstance().getExecutors().background().execute(r);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
	{
		if (resultCode == RESULT_OK)
		{
			if (requestCode == 104)//视频
			{
				// Only the first picked item is used. A video is handed to createDialog only if
				// its real path exists on disk.
				List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
				LocalMedia media = localMedia.get(0);
				File file = new File(media.getRealPath());
				if (file.exists())
				{
					String path = file.getPath();
					createDialog.setVideo(path);
				}
				else
				{
					ToastUtils.showShortToast(this, "选择视频失败");
				}
			}

			if (requestCode == 111)//剪切后的图片
			{
				List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
				LocalMedia media = localMedia.get(0);
				LogUtils.log("裁剪后的图片-----"+ new Gson().toJson(media));
				if (null != media)
				{
					// The cropped image's cut path becomes the dialog's cover. Both branches
					// assume createDialog was opened before the picker.
					createDialog.setCover(media.getCutPath());
				}
				else
				{
					ToastUtils.showShortToast(this, "裁剪图片失败");
				}
			}
		}

		// super runs on every path, whatever the request code or result.
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void pickCroppedImage(int position)
	{
		if (null == picturePickUtils)
		{
			picturePickUtils = new PicturePickUtils(AppContext.getInstance().getPictureConfig());
		}
		// Opens the gallery with a 4:3 crop aspect, and the 400 by 300 size keeps the same ratio.
		// The result is handled in onActivityResult.
		PicturePickUtils.openGalleryForCropAspect(this, 4, 3, 400, 300);
	}

	private void pickVideo(int type)
	{
		if (null == picturePickUtils)
		{
			picturePickUtils = new PicturePickUtils(AppContext.getInstance().getPictureConfig());
		}
		PicturePickUtils.openGalleryForVideo(this);
	}

	//填充Group的Stories

	private void openSceneGroup(final SceneGroup sceneGroup)
	{
		// Loads the full group by its format version, subject id and group id; a failure only
		// shows a toast.
		AppContext.getInstance().getSceneGroupSource().fetchSceneGroup(sceneGroup.getResourceFormatVersion(), sceneGroup.getSubjectId(), sceneGroup.getId(), new SceneGroupSource.ResourceCallback()
		{
			@Override
			public void onFailure()
			{
				ToastUtils.showShortToast(StoryGroupListActivity.this, "获取资源失败");
			}
			@Override
			public void onSuccess(SceneGroup sceneGroup)
			{
				// The fetched group, which shadows the parameter, is given the subject's topic
				// type, author and id before being posted as a sticky SCENE_GROUP_OPENED event for
				// the next screen.
				sceneGroup.setStories(sceneGroup.getStories());
				sceneGroup.setTopicType(subject.getTopicType());
				sceneGroup.setAuthor(subject.getAuthor());
				sceneGroup.setSubjectId(subject.getId());
				EventBus.getDefault().postSticky(new BaseEvent(EventCodes.SCENE_GROUP_OPENED, sceneGroup));
				// The topic type must parse as an integer, or parseInt throws. The sticky event
				// has already been posted, even when the user cache does not know the type and no
				// screen is launched.
				if (null == AppContext.getInstance().getSelectedUserCache().getTopicTypeById(Integer.parseInt(subject.getTopicType())))
				{
					ToastUtils.showShortToast(StoryGroupListActivity.this, "题型ID异常，请检查");
				}
				else
				{
					StoryListActivity.launch(StoryGroupListActivity.this, subject.getName() ,Integer.parseInt(subject.getTopicType()), subject.getCode(),pavilionId);
				}
			}
		});
	}
	@Override
	public void onBackPressed()
	{
		finish();
	}

	@Override
	protected void onDestroy()
	{
		// Each destruction writes the subject once more, with no callback to report the result.
		saveSubject();
		super.onDestroy();
	}

	private void saveSubject()
	{
		AppContext.getInstance().getSubjectSource().saveSubject( subject, null);
	}

	SubjectPresenterImpl subjectPresenter;
	private int pavilionId;

	/**
	 * Because the subscription is sticky, a SUBJECT_OPENED event posted before this screen started
	 * is delivered when initViews registers. Other event ids are ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
	public void onEventMainThread(BaseEvent event)
	{
		if (EventCodes.SUBJECT_OPENED == event.eId)
		{
			this.subject = (Subject) event.data;
			LogUtils.log("跳转连故事列表成功------"+subject.getName());
		}
	}
	@Override
	protected void initViews(Bundle bundle)
	{
		// The guard keeps a repeated initViews from registering this activity twice.
		if (!EventBus.getDefault().isRegistered(this))
		{
			EventBus.getDefault().register(this);
		}
		Intent intent = getIntent();
		intent.getIntExtra("KEY_THEME_POSITION", 0);
		intent.getIntExtra("KEY_THEME_TYPE", 0);
		// Only the pavilion id, which defaults to 0, and the cover URL are kept; the position and
		// type are read but not stored.
		pavilionId =  intent.getIntExtra("PAVILION_ID",0);
		themeBackground = intent.getStringExtra("KEY_THEME_BACKGROUND");
		mRecycleView.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
		// The activity is passed as both arguments to the presenter, which ConfirmClickListener
		// reaches through this package-private field.
		subjectPresenter = new SubjectPresenterImpl(this, this);
	}

}
