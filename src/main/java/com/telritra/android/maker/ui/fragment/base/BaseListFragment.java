/*
 * Base for paged list screens built from a RecyclerView inside a SmartRefreshLayout. It switches
 * the screen among the list, an empty view and an error view. Subclasses supply the adapter,
 * layout manager, header, footer and the loadPage call that fetches a page. Paging state is shared
 * through page, isLoading and lastRefreshTime: pull-to-refresh resets page to 1, load-more
 * increments it, and refreshIfExpired reloads only when ten minutes have passed or refresh(true)
 * zeroed the timestamp. Results come back through showContentView, showEmptyView or showBadView,
 * which also clear isLoading.
 */
package com.telritra.android.maker.ui.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telritra.android.adapter.BaseAdapter;
import com.telritra.android.lifecycle.LifecycleListener;
import com.telritra.android.util.NetworkUtils;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.maker.R;
import com.telritra.android.maker.R2;
import com.telritra.android.maker.widget.recylerview.XRecyclerView;
import com.telritra.android.maker.widget.LoadingDialogs;
import com.telritra.android.maker.widget.DownloadDialogs;
import com.telritra.android.ui.fragment.BaseFragment;

public abstract class BaseListFragment extends BaseFragment<LifecycleListener> {
    @BindView(R2.id.backgroundIcon)
    ImageView backgroundIcon;
    @BindView(R2.id.noneView)
    View emptyView;
    @BindView(R2.id.badView)
    View badView;
    private View tipView;
    @BindView(R2.id.listLayout)
    RelativeLayout listLayout;
    @BindView(R2.id.my_recycler_view)
    protected XRecyclerView mRecycleView;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Built by createAdapter in initViews and null before that, which is why callers such as
     * onDataLoaded check it.
     */
    protected BaseAdapter adapter;
    /**
     * Page number handed to loadPage, starting at 1. Pull-to-refresh resets it to 1 and load-more
     * increases it first, so after page 1 the next load-more asks for page 2.
     */
    protected int page = 1;
    /**
     * 是否刷新
     */
    protected boolean isLoading = false;
    /**
     * 是否自动刷新
     */
    protected boolean autoRefresh = true;
    /**
     * Milliseconds of the last timed load. A value of 0 means none yet, so the next ten-minute
     * check always passes.
     */
    private long lastRefreshTime = 0L;

    private boolean errorEnabled = true;

    /**
     * Package-private, so only classes in this package can extend this one directly.
     */
    BaseListFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_fragment_list;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        initContent();
    }

    @Override
    protected void initListeners() {
        initHeader();
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paging state is reset on every view build, so a rebuilt view starts at page 1 and the
        // first timed check passes.
        lastRefreshTime = 0L;
        page = 1;
        isLoading = false;
        autoRefresh = true;
        emptyView.setVisibility(View.GONE);
        badView.setVisibility(View.GONE);

        initFooter(container);

        mRecycleView.setLayoutManager(createLayoutManager());
        adapter = createAdapter();


        // Without an item animator, data changes redraw rows with no change animation.
        mRecycleView.setItemAnimator(null);

        mRecycleView.setAdapter(adapter);

        // A single tap on the list goes to onRootClick, the same handler the clickRootView
        // bindings use.
        mRecycleView.setOnOneClickListener(new XRecyclerView.OnOneClickListener() {
            @Override
            public void onOneClick() {
                onRootClick();
            }
        });

        // 关闭刷新
        refreshLayout.setEnableLoadMore(false);
        // Both gestures stay off until setRefreshEnabled or setLoadMoreEnabled turns them on.
        refreshLayout.setEnableRefresh(false);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts at page 1 and ends the pull gesture right away with
                // finishRefresh, without waiting for loadPage's result.
                LoadingDialogs.showLoadingDialogForContext(getActivity(), false, null);
                page = 1;
                loadPage(page);
                refreshLayout.setEnableRefresh(true);
                refreshlayout.finishRefresh();

            }
        });


        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                LoadingDialogs.showLoadingDialogForContext(getActivity(), false, null);
                // The page is increased before loadPage so the request is for the next page;
                // finishLoadMore then ends the footer state immediately.
                page++;
                LogUtils.logObjects("加载更多" + page);
                loadPage(page);
                refreshlayout.finishLoadMore();

            }
        });


    }

    /**
     * Receives taps on the list, empty, error and background views.
     */
    protected abstract void onRootClick();

    protected abstract void initFooter(View footerContainer);

    /**
     * 设置列表内容布局
     */
    protected abstract BaseAdapter createAdapter();


    /**
     * After a timed load, isLoading stays true until showContentView, showEmptyView, showBadView
     * or onReload clears it, which blocks further timed refreshes.
     */
    protected abstract void loadPage(int page);

    /**
     * 设置列表显示形式
     */
    protected abstract RecyclerView.LayoutManager createLayoutManager();

    protected abstract void initContent();

    protected abstract void initHeader();


    public ImageView getBackgroundIcon() {
        return backgroundIcon == null ? null : backgroundIcon;
    }

    public RelativeLayout getListLayout() {
        return listLayout;
    }


    /**
     * The state is checked now and again 200 ms later in the posted task, since the fragment may
     * detach or a load may start in between. A load runs only when more than 600000 ms (ten
     * minutes) have passed since lastRefreshTime. It reloads the current page, which is not reset
     * to 1 here. Example: with a last load at t, a call at t+5 min does nothing, while one at t+11
     * min loads.
     */
    public void refreshIfExpired() {
        if (!isLoading && !isDetached() && mRecycleView != null) {
            postDelayedTask(new Runnable() {
                @Override
                public void run() {
                    if (!isLoading && !isDetached() && mRecycleView != null) {
                        long current = System.currentTimeMillis();
                        long timeSpace = current - lastRefreshTime;

                        if (isDetached() || isLoading) return;

                        if (timeSpace > 10 * 60 * 1000) {
                            // Set before loadPage so that overlapping calls see a load in
                            // progress.
                            isLoading = true;
                            lastRefreshTime = System.currentTimeMillis();
                            loadPage(page);
                            LogUtils.log("刷新数据---");
                        }
                    }
                }
            }, 200);
        }
    }

    /**
     * force zeroes the timestamp so the ten-minute test passes; otherwise this is the same as
     * refreshIfExpired.
     */
    public void refresh(boolean force) {
        if (force) lastRefreshTime = 0;
        refreshIfExpired();
    }

    public void setListBackgroundColor(int color) {
        if (listLayout != null) {
            listLayout.setBackgroundColor(color);
        }
    }

    /**
     * The null check covers calls made after the views are unbound. Each call also clears the
     * LoadingDialogs and DownloadDialogs busy flags, so a page result ends the loading state.
     */
    public void setLoadMoreEnabled(boolean enabled) {


        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(enabled);
        }
        LoadingDialogs.setLoading(false);
        //加载更多后重置加载中的状态
        DownloadDialogs.setDownloading(false);
    }

    public void setRefreshEnabled(boolean enabled) {

        if (refreshLayout != null) {
            refreshLayout.setEnableRefresh(enabled);
        }
        LoadingDialogs.setLoading(false);
        DownloadDialogs.setDownloading(false);
    }

    public void setErrorEnabled(boolean enabled) {
        errorEnabled = enabled;
    }

    /**
     * Shows only the error view; the early return makes calls after the views are gone do nothing.
     */
    public void showBadView() {
        if (isDetached() || mRecycleView == null) return;

        isLoading = false;
        mRecycleView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        if (tipView != null) tipView.setVisibility(View.GONE);
        badView.setVisibility(View.VISIBLE);
    }

    public void showEmptyView() {
        if (isDetached() || mRecycleView == null) return;

        isLoading = false;
        // When errorEnabled is false the method returns here, after isLoading is cleared but
        // before any view changes.
        if (isDetached() || mRecycleView == null || badView == null || !errorEnabled) return;
        mRecycleView.setVisibility(View.GONE);
        badView.setVisibility(View.GONE);
        // A tip view, when set, takes the empty view's place.
        if (tipView != null) {
            tipView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    public void showContentView() {
        if (isDetached() || mRecycleView == null) return;

        isLoading = false;

        // Each view is changed only when its visibility differs, so repeated calls with the list
        // already shown do no work.
        if (mRecycleView.getVisibility() != View.VISIBLE)
            mRecycleView.setVisibility(View.VISIBLE);

        if (View.GONE != emptyView.getVisibility())
            emptyView.setVisibility(View.GONE);

        if (tipView != null && View.GONE != tipView.getVisibility()) tipView.setVisibility(View.GONE);

        if (View.GONE != badView.getVisibility()) badView.setVisibility(View.GONE);
    }

    /**
     * Taps on any of these six views are forwarded to onRootClick.
     */
    @OnClick({R2.id.noneView, R2.id.badView, R2.id.backgroundIcon, R2.id.my_recycler_view, R2.id.listLayout, R2.id.refreshLayout})
    public void clickRootView() {
        onRootClick();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // With autoRefresh on, refreshIfExpired runs 400 ms after the view is created and posts
        // its own 200 ms check, so the first load starts about 600 ms later.
        if (autoRefresh) {
            postDelayedTask(new Runnable() {
                @Override
                public void run() {
                    refreshIfExpired();
                }
            }, 400);
        }
        return contentView;
    }

    @OnClick(R2.id.btn_reload)
    public void onReload() {
        // Without a network, only a toast is shown and the current views stay as they are.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showShortToast(getActivity(), getString(R.string.bad_network));
            return;
        }

        if (isDetached() || mRecycleView == null) return;

        // Shows the list again and forces a reload of the current page through refresh(true).
        isLoading = false;
        mRecycleView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        if (tipView != null) tipView.setVisibility(View.GONE);
        badView.setVisibility(View.GONE);

        refresh(true);
    }

}
