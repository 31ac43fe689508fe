/*
 * Base for list screens paged by pull-to-refresh and by scrolling to the end; subclasses supply
 * the adapter, layout manager, header, footer and loadPage. Pull-to-refresh and the timed refresh
 * both reset page to 1, set isLoading and stamp lastRefreshTime before calling loadPage. isLoading
 * gates bottom loads and timed refreshes, and this class clears it only in initViews and onReload.
 * After a page arrives, a subclass has to set it back to false before another bottom load or timed
 * refresh can start. Each step runs after a delay through postDelayedTask.
 */
package com.telritra.android.maker.ui.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telritra.android.adapter.BaseAdapter;
import com.telritra.android.lifecycle.LifecycleListener;
import com.telritra.android.util.NetworkUtils;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.maker.R;
import com.telritra.android.maker.R2;
import com.telritra.android.maker.widget.LoadingDialogs;
import com.telritra.android.ui.fragment.BaseFragment;

/**
 * List screen with pull-to-refresh and loading when the list is scrolled to the bottom. Its page
 * advances with each load at the bottom.
 */
public abstract class BaseRefreshListFragment extends BaseFragment<LifecycleListener> {
    @BindView(R2.id.noneView)
    View emptyView;
    @BindView(R2.id.badView)
    View badView;
    private View tipView;
    @BindView(R2.id.listLayout)
    RelativeLayout listLayout;
    @BindView(R2.id.my_recycler_view)
    RecyclerView mRecycleView;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    protected BaseAdapter adapter;
    /**
     * Private, so subclasses see the page only through loadPage's argument. It is reset to 1 on
     * refresh and advanced on each load at the bottom.
     */
    private int page = 1;
    /**
     * 是否刷新
     */
    protected boolean isLoading = false;
    /**
     * 是否自动刷新
     */
    protected boolean autoRefresh = true;
    /**
     * A value of 0 means no load yet, so the ten-minute check passes; refresh(true) sets it back
     * to 0.
     */
    private long lastRefreshTime = 0L;

    /**
     * Package-private, so only classes in this package can extend this one directly.
     */
    BaseRefreshListFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_fragment_refresh_list;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        initContent();
    }

    @Override
    protected void initListeners() {
        initHeader();
        // A pull waits 2000 ms, then reloads from page 1 and stamps the time so a timed refresh
        // does not repeat it within ten minutes.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                postDelayedTask(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialogs.showLoadingDialogForContext(getActivity(), false, null);
                        page = 1;
                        isLoading = true;
                        lastRefreshTime = System.currentTimeMillis();
                        loadPage(page);
                    }
                }, 2000);


            }
        });

        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 已滑到底部
                boolean atBottom = !ViewCompat.canScrollVertically(recyclerView, 1);
                LogUtils.logTemp("canScrollVertically = " + atBottom);
                if (atBottom && !isLoading) {
                    // isLoading is set before the 500 ms delay, so scroll-state changes in that
                    // window do not queue another load. page advances only when the task runs, for
                    // example from 1 to 2.
                    isLoading = true;
                    postDelayedTask(new Runnable() {
                        @Override
                        public void run() {
                            page++;
                            LogUtils.logTemp("onScrollStateChanged" + page);
                            lastRefreshTime = System.currentTimeMillis();
                            loadPage(page);
                        }
                    }, 500);

                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

        });
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reset on every view build. Pull refresh and load-more start off, and refreshIfExpired is
        // what turns pull refresh on.
        lastRefreshTime = 0L;
        page = 1;
        isLoading = false;
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        autoRefresh = true;
        emptyView.setVisibility(View.GONE);
        badView.setVisibility(View.GONE);

        initFooter();

        mRecycleView.setLayoutManager(createLayoutManager());
        adapter = createAdapter();
        mRecycleView.setAdapter(adapter);

    }

    protected abstract void initFooter();

    /**
     * 设置列表内容布局
     */
    protected abstract BaseAdapter createAdapter();


    /**
     * Receives 1 for refreshes and the advanced page for bottom loads.
     */
    protected abstract void loadPage(int page);

    /**
     * 设置列表显示形式
     */
    protected abstract RecyclerView.LayoutManager createLayoutManager();


    protected abstract void initContent();

    protected abstract void initHeader();


    /**
     * Works in two delayed stages. First, 400 ms later, it rechecks the state and the ten-minute
     * rule (more than 600000 ms since lastRefreshTime). Then, after another 1500 ms, it calls
     * loadPage(1), so a forced refresh loads about 1.9 s after the call.
     */
    public void refreshIfExpired() {
        if (isLoading || isDetached() || refreshLayout == null)
            return;

        postDelayedTask(new Runnable() {
            @Override
            public void run() {
                long current = System.currentTimeMillis();
                long timeSpace = current - lastRefreshTime;

                if (isDetached() || isLoading) return;

                if (timeSpace > 10 * 60 * 1000) {
                    if (refreshLayout != null) {
                        // Pull refresh is enabled and the load is marked as started before the
                        // 1500 ms wait, so calls during that window return early.
                        refreshLayout.setEnableRefresh(true);
                        LoadingDialogs.setLoading(false);
                        isLoading = true;
                        page = 1;
                        postDelayedTask(new Runnable() {
                            @Override
                            public void run() {
                                // If the view is gone by then, no load is made.
                                if (isDetached() || mRecycleView == null) return;

                                lastRefreshTime = System.currentTimeMillis();
                                loadPage(page);
                            }
                        }, 1500);
                    }


                }
            }
        }, 400);
    }

    /**
     * force zeroes the timestamp so the ten-minute test passes.
     */
    public void refresh(boolean force) {
        if (force) lastRefreshTime = 0;
        refreshIfExpired();
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // The first automatic load comes 400 ms after this, plus the 400 ms and 1500 ms inside
        // refreshIfExpired, about 2.3 s after the view is created.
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
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showShortToast(getActivity(), getString(R.string.bad_network));
            return;
        }

        // Shows refreshLayout, hides the empty, tip and error views, and turns pull refresh off
        // until the forced refresh turns it back on after its first 400 ms.
        if (isDetached() || refreshLayout == null) return;
        isLoading = false;
        refreshLayout.setEnableRefresh(false);
        LoadingDialogs.setLoading(false);
        refreshLayout.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        if (tipView != null) tipView.setVisibility(View.GONE);
        badView.setVisibility(View.GONE);
        refresh(true);
    }


}
