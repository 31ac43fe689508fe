/*
 * Handles the more menu of one theme item. It holds the fragment, the theme and its adapter
 * position, and each action shows a toast, reopens the theme through the fragment's onItemClick,
 * or shows a confirm dialog whose click listener reads these same fields. The save, upload and
 * refresh actions first stop themes with an unsupported format version and send uploaded themes
 * (status 2) to viewing.
 */
package com.telritra.android.maker.ui.fragment.make;

import android.app.AlertDialog;
import android.text.TextUtils;

import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.data.bean.network.Theme;
import com.telritra.android.maker.widget.MorePopupHelper;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;

class ThemeMenuListener implements MorePopupHelper.MoreMenuListener {
    /**
     * Package-visible so that the three confirm listeners can reach the fragment, the theme and
     * the position.
     */
    final FragmentMakePavilionDetails fragment;
    final  Theme selectedTheme;
    final int position;

    ThemeMenuListener(FragmentMakePavilionDetails fragment, Theme selectedTheme, int position) {
        this.fragment = fragment;
        this.selectedTheme = selectedTheme;
        this.position = position;
    }

    @Override
        public void onSaveClick() {
            if (!fragment.isSupportedVersion(selectedTheme)) {
                ToastUtils.showShortToast(fragment.getContext(), "不支持该资源，请下载最新版本的App");
                return;
            }
            // Uploaded themes go through onItemClick, which only shows the read-only toast for
            // status 2.
            if (2 == selectedTheme.status) {
                LogUtils.logObjects("查看主题" + selectedTheme.id, selectedTheme);
                fragment.onItemClick(null, null, position, selectedTheme);

            } else {
                LogUtils.logObjects("保存主题为草稿", selectedTheme);
                // Saving needs the theme's resource in the local store; a theme made on another
                // device is refused here.
                if(!AppContext.getInstance().getCacheDataManager().existsInStore(selectedTheme.resFormatVersion,selectedTheme.id)){
                    ToastUtils.showShortToast(fragment.getContext(),"不是本机制作资源无法保存");
                    return;
                }
                new AlertDialog.Builder(fragment.getActivity(), AlertDialog.THEME_HOLO_LIGHT).setMessage("是否确定要 保存 主题？")
                        .setPositiveButton("保存", new SaveThemeClickListener(this)).setNegativeButton("否", null).setCancelable(true).create()
                        .show();
            }
        }


    @Override
    public void onLeftClick() {//上传
        if (!fragment.isSupportedVersion(selectedTheme)) {
            ToastUtils.showShortToast(fragment.getContext(), "不支持该资源，请下载最新版本的App");
            return;
        }else if (2 == selectedTheme.status) {//已经上传 可以查看
            LogUtils.logObjects("查看主题" + selectedTheme.id, selectedTheme);
            fragment.onItemClick(null, null, position, selectedTheme);
        } else {
            // A draft whose local copy is missing must be refreshed before upload; a non-draft is
            // committed even without a local copy.
            if(selectedTheme.isDraft==1 && !AppContext.getInstance().getCacheDataManager().existsInStore(selectedTheme.getResFormatVersion(),selectedTheme.id)){
                ToastUtils.showShortToast(fragment.getContext(),"请先刷新主题");
            }else {
                LogUtils.logObjects("上传主题", selectedTheme);
                // Flag 0 marks an upload, as opposed to a draft save.
                selectedTheme.isDraft = 0;
                fragment.presenter.commitTheme(position, selectedTheme);
            }
        }
    }

    @Override
    public void onRightClick() {

        // Cloning needs a source: an uploaded resource file id or a local copy. Example: a draft
        // with a file id but no local copy passes this test, yet the next check stops it.
        if (!TextUtils.isEmpty(selectedTheme.getResFileId())
                || AppContext.getInstance().getCacheDataManager().existsInStore(selectedTheme.getResFormatVersion(),selectedTheme.id)) {
            if(selectedTheme.isDraft==1 && !AppContext.getInstance().getCacheDataManager().existsInStore(selectedTheme.getResFormatVersion(),selectedTheme.id)){
                ToastUtils.showShortToast(fragment.getContext(),"请先刷新主题");
            }else {
                new AlertDialog.Builder(fragment.getActivity(), AlertDialog.THEME_HOLO_LIGHT).setMessage("是否确定要 克隆 主题？")
                        .setPositiveButton("克隆", new CloneThemeClickListener(this)).setNegativeButton("否", null).setCancelable(true).create()
                        .show();
            }
        } else {
            ToastUtils.showShortToast(fragment.getContext(), "该主题资源包还没上传并且不是在本机编辑，不能克隆");
        }

    }

    @Override
    public void onCenterClick() {//删除
        // Deletion has no version or status check here; onMoreClick already passes a null delete
        // label for status 1 and 2.
        new AlertDialog.Builder(fragment.getActivity(), AlertDialog.THEME_HOLO_LIGHT).setMessage("是否确定要删除主题？")
                .setPositiveButton("删除", new DeleteThemeClickListener(this)).setNegativeButton("否", null).setCancelable(true)
                .create().show();
    }

    @Override
    public void onRefreshClick() {
        if (!fragment.isSupportedVersion(selectedTheme)) {
            ToastUtils.showShortToast(fragment.getContext(), "不支持该资源，请下载最新版本的App");
            return;
        } else if (2 == selectedTheme.status) {//已经上传 可以查看
            LogUtils.logObjects("查看主题" + selectedTheme.id, selectedTheme);
            fragment.onItemClick(null, null, position, selectedTheme);
        } else {
            // Refresh needs a resource file path to download from; the presenter gets the pavilion
            // type, the theme id and this position.
            if (TextUtils.isEmpty(selectedTheme.getResFilePath())) {
                ToastUtils.showShortToast(fragment.getContext(), "暂无资源刷新");
            } else {
                fragment.presenter.loadTheme(fragment.pavilionType, selectedTheme.id, position);
            }
        }
    }
}
