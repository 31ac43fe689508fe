/*
 * Adds a presenter to BaseListFragment and implements ListDataView so the presenter can push page
 * results back. onDataLoaded uses the page number and item count to choose the view to show and
 * whether load-more stays enabled. It also decides whether to replace or append the adapter data,
 * and every path ends in hideLoading. The presenter receives onCreate, onResume, onPause and
 * onDestroy tied to the fragment's lifecycle, and isActive tells it whether the list view still
 * exists.
 */
package com.telritra.android.maker.ui.fragment.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.telritra.android.lifecycle.LifecycleListener;
import com.telritra.android.common.view.ListDataView;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.maker.widget.LoadingDialogs;
import com.telritra.android.maker.widget.DownloadDialogs;

import java.util.List;

public abstract class BasePresenterListFragment<T, S extends LifecycleListener> extends BaseListFragment implements ListDataView<T, S> {
    /**
     * Set through setPresenter, and it must be set before onCreateView for onCreate to be called
     * on it.
     */
    protected S presenter;

    @Override
    public void showLoadError() {
        // The null check makes an error reported after onDestroyView do nothing.
        if (isDetached() || mRecycleView == null) return;
        showBadView();
    }

    @Override
    public void onDataLoaded(int page, List<T> data) {
        // When the view is gone the data is dropped, but the finally block still resets the
        // loading flags.
        if (!isDetached() && adapter != null && mRecycleView != null) {
            if (page == 1) {
                if (data == null || data.size() == 0) {
                    showEmptyView();
                    // An empty first page turns off both gestures and leaves the empty view in
                    // place.
                    setRefreshEnabled(false);
                    setLoadMoreEnabled(false);
                } else {
                    showContentView();
                    // 12 is the full-page size assumed here: 12 or more items keep load-more on,
                    // and 11 or fewer mean there is nothing more. Example: 20 items enable it, 5
                    // disable it.
                    if (data.size() < 12) {
                        setLoadMoreEnabled(false);
                    } else {
                        setLoadMoreEnabled(true);
                    }

                }
                adapter.setData(data == null ? null : data);
            } else {
                if (data == null || data.size() == 0) {
                    // An empty later page means the end was reached, so a toast is shown and
                    // load-more is turned off.
                    ToastUtils.showShortToast(getContext(), "暂无更多数据~");
                    setLoadMoreEnabled(false);
                } else {
                    if (data.size() < 12) {
                        setLoadMoreEnabled(false);
                    } else {
                        setLoadMoreEnabled(true);
                    }
                }
                // Later pages are appended, keeping the rows already shown.
                adapter.addData(data == null ? null : data);
            }

        }
        // The finally block runs hideLoading even if the 100 ms sleep is interrupted.
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            hideLoading();
        }

    }

    @Override
    public void hideLoading() {
        LoadingDialogs.setLoading(false);
        //加载更多后重置加载中的状态
        DownloadDialogs.setDownloading(false);
    }

    @Override
    public void setPresenter(S presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
        // Returns false once onDestroyView has nulled mRecycleView.
        return !isDetached() && mRecycleView != null;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // super.onCreateView only posts the automatic refresh, so presenter.onCreate runs before
        // that delayed loadPage.
        if (presenter != null) {
            presenter.onCreate();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cleared before presenter.onDestroy so isActive is already false and late results are
        // ignored during teardown.
        mRecycleView = null;
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        if (presenter != null) {
            presenter.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (presenter != null) {
            presenter.onResume();
        }
        super.onResume();
    }

    @Override
    public void showLoading(String message, DialogInterface.OnCancelListener cancelListener) {
    }

    /**
     * The server's "no data" answer for the page last asked for: handled as an empty page, so a
     * first page shows the empty view and a later one stops load-more.
     */
    @Override
    public void showNoMoreData() {
        onDataLoaded(page, null);
    }
}
