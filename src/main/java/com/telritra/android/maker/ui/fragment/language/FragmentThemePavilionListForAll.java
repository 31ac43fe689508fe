/*
 * Shows one topic type's themes for one week as a paged, four-column grid, loaded through
 * ThemePresenter, and handles taps according to the current user's type. A tap can open a theme's
 * stories, start a star exchange, a free unlock or a paid purchase, or toggle a theme in a
 * multi-select mode. newInstance packs the topic type id, week and tab index. onViewInflated
 * resolves these through the user manager before initViews requests page 1 and builds the
 * RechargePresenter, whose callbacks carry the paid flow. pendingTheme passes the theme picked in
 * onThemeOpen to the later price and buy callbacks. Sticky EventBus events switch week, student or
 * tab and trigger reloads.
 */
package com.telritra.android.maker.ui.fragment.language;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telritra.android.adapter.listener.ItemClickListener;
import com.telritra.android.bean.BaseEvent;
import com.telritra.android.bean.SceneGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.bean.Subject;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.enums.ThemePavilionType;
import com.telritra.android.enums.TopicType;
import com.telritra.android.util.AudioPlayer2;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.language.LanguagesAdapterForTeacher;
import com.telritra.android.maker.contract.recharge.RechargeViewAdapter;
import com.telritra.android.maker.data.bean.local.BuyBean;
import com.telritra.android.maker.data.bean.local.PermissionCode;
import com.telritra.android.maker.data.bean.network.AttachFiles;
import com.telritra.android.maker.data.bean.network.ExchangeTheme;
import com.telritra.android.maker.data.bean.network.OrderForFree;
import com.telritra.android.maker.data.bean.network.SchoolPavilionBean;
import com.telritra.android.maker.data.bean.network.Theme;
import com.telritra.android.maker.data.bean.network.TopicFreeOrder;
import com.telritra.android.maker.data.bean.network.TopicSelectedStatus;
import com.telritra.android.maker.data.bean.network.TopicStatistics;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.data.bean.network.Week;
import com.telritra.android.maker.data.bean.recharge.Account;
import com.telritra.android.maker.data.bean.recharge.Payment;
import com.telritra.android.maker.data.bean.recharge.TopicOrder;
import com.telritra.android.maker.data.bean.recharge.TopicPrice;
import com.telritra.android.maker.learn.contract.ThemeBaseView;
import com.telritra.android.maker.learn.contract.ThemeView;
import com.telritra.android.maker.presenter.RechargePresenter;
import com.telritra.android.maker.presenter.classroom.ClassPresenterImpl;
import com.telritra.android.maker.presenter.classroom.ThemePresenter;
import com.telritra.android.maker.ui.activity.RechargeActivity;
import com.telritra.android.maker.ui.activity.language.ProspectHomeActivity;
import com.telritra.android.maker.ui.fragment.base.LazyFragment;
import com.telritra.android.maker.utils.RecyclerViewUtil;
import com.telritra.android.maker.utils.TopicStatisticsRepo;
import com.telritra.android.maker.widget.BeanBuyDialog;
import com.telritra.android.maker.widget.BeanNotEnoughDialog;
import com.telritra.android.maker.widget.DownloadDialogs;
import com.telritra.android.maker.widget.LoadingDialogs;
import com.telritra.android.maker.widget.StarExchangeDialog;
import com.telritra.android.maker.widget.ThemeFinishDialog;
import com.telritra.android.maker.widget.recylerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One instance is the presenter's view, the grid's click listener, the buy dialog's listener and
 * the adapter's caring-action listener, so all of these callbacks read and change the same fields
 * below.
 */
public class FragmentThemePavilionListForAll extends LazyFragment<ThemePresenter> implements ThemeView, ItemClickListener<Theme>, BeanBuyDialog.BuyListener,
    LanguagesAdapterForTeacher.OnThemeActionListener {

  private TextView reloadButton;
  private RelativeLayout badViewLayout;
  private SmartRefreshLayout refreshLayout;
  private XRecyclerView recyclerView;
  /**
   * Given to the adapter at construction; after that its contents change only through the
   * adapter's clearData and addData.
   */
  private List<Theme> themes = new ArrayList<>();
  private LanguagesAdapterForTeacher themeAdapter;
  private ThemePresenter themePresenter;
  /**
   * One-based index of the last requested page. Refresh and week or student changes reset it to 1,
   * and load-more raises it by one.
   */
  private int pageNumber = 1;
  private int topicTypeId;
  /**
   * Resolved from topicTypeId in onViewInflated. Events are matched against it by reference, not
   * by value.
   */
  private SchoolPavilionBean.TopicTypeBean topicTypeBean;

  /**
   * The week currently shown. Events replace it, and the tool-type purchase paths write 0 into its
   * week and year fields in place.
   */
  private Week week;
  private ImageView backgroundImage;

  private SchoolPavilionBean pavilionBean;

  /**
   * Keyed by TopicSelectedStatus.generateTopicKey(id, year, week), so toggling the same theme
   * twice in one week overwrites one entry. Entries toggled off stay in the map with isSelected
   * false.
   */
  private Map<String, TopicSelectedStatus> selectedStatusMap;

  /**
   * Always reports active, whatever the fragment's lifecycle state.
   */
  @Override
  public boolean isActive() {
    return true;
  }

  /**
   * Records the page, then asks the presenter for it. Tool-type topics send a new Week with year 0
   * and week 0 but the shown week's name and dates, so the week field itself is left unchanged.
   */
  private void loadThemes(int pageNumber) {
    this.pageNumber = pageNumber;
    Week requestWeek;
    // 工具类题目不按周次区分
    if (topicTypeBean.getType() == TopicType.TOOLS.getValue()) {
      requestWeek = new Week();
      requestWeek.year = 0;
      requestWeek.week = 0;
      requestWeek.name = week.name;
      requestWeek.endDate = week.endDate;
      requestWeek.startDate = week.startDate;
    } else {
      requestWeek = week;
    }
    // A type 1 user passes its own id as both ids. Any other type passes the current student's id
    // as the second id.
    if (currentUser.type == 1) {
      themePresenter.loadThemes(currentUser.id, currentUser.id, topicTypeBean, requestWeek, pageNumber);
    } else {
      themePresenter.loadThemes(
          currentUser.id, AppContext.getInstance().getUserManager().getCurrentStudent().id, topicTypeBean, requestWeek, pageNumber);
    }
  }

  /**
   * Returns only the entries marked selected, in HashMap order rather than click order, and an
   * empty list when nothing is selected. For tool types it writes week 0 and year 0 into the
   * stored status objects themselves before adding them.
   */
  private List<TopicSelectedStatus> getSelectedStatuses() {
    List<TopicSelectedStatus> data = new ArrayList<>();
    if (selectedStatusMap != null) {
      for (String key : selectedStatusMap.keySet()) {
        TopicSelectedStatus status = selectedStatusMap.get(key);
        if (status != null
            && status.isSelected()) {
          if (topicTypeBean.getType() == TopicType.TOOLS.getValue()) {
            status.setWeek(0);
            status.setYear(0);
          }
          data.add(status);
        }
      }
    }
    return data;
  }

  /**
   * The keys must match the reads in onViewInflated. The topic id is stored through
   * putSerializable as a boxed Integer and is read back there with getInt.
   */
  public static FragmentThemePavilionListForAll newInstance(int tid, Week week, int index) {
    Bundle args = new Bundle();
    FragmentThemePavilionListForAll fragment = new FragmentThemePavilionListForAll();
    args.putSerializable("KEY_TOPIC_TYPE", tid);
    args.putSerializable("KEY_OBJECT", week);
    args.putInt("KEY_INT", index);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Tab position from the arguments. Tab-change events reload this fragment only when they carry
   * the same index.
   */
  private int typeIndex;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_theme_pavilion_list_for_teacher;
  }

  /**
   * The user manager resolves the pavilion's background picture path. Glide shows the bundled
   * image instead when that load fails.
   */
  private void loadBackground() {
    String backgroundPicture = AppContext.getInstance().getUserManager().getFilePath(
        SchoolPavilionBean.FILE_TYPE_THEME_BACKGROUND_PICTURE, pavilionBean);
    Glide.with(getContext()).load(backgroundPicture).error(R.mipmap.icon_item_story_bg_language).into(backgroundImage);
  }

  /**
   * Uses topicTypeBean, week, pavilionBean and currentUser, which onViewInflated sets, so it has
   * to run after that method.
   */
  @Override
  protected void initViews() {
    loadThemes(pageNumber);
    loadBackground();
    // Each RechargeViewAdapter callback below handles one stage of the paid flow that onThemeOpen
    // or onBuyConfirmed started.
    purchasePresenter =
        new RechargePresenter(
            getContext(),
            new RechargeViewAdapter() {
              @Override
              public void showPaymentList(List<Payment> data) {
                // Only type 1 users see the not-enough dialog here; for other types the payment
                // list is ignored.
                if (currentUser.type == 1) {
                  new BeanNotEnoughDialog(getContext()).show();
                }
              }

              @Override
              public void showTopicOrders(List<TopicOrder> data) {
                // A null result is ignored. Type 1 always gets a success toast and a refresh.
                // Other types go to RechargeActivity on an empty order list, or get a success
                // toast and a refresh on a non-empty one.
                if (data != null) {
                  if (currentUser.type == 1) {
                    ToastUtils.showShortToast(getContext(), "你已接受任务，请尽快完成哦");
                    refreshLayout.autoRefresh();
                  } else if (data.size() == 0) {
                    Intent intent = new Intent(getContext(), RechargeActivity.class);
                    getContext().startActivity(intent);
                  } else {
                    ToastUtils.showShortToast(getContext(), "购买成功");
                    refreshLayout.autoRefresh();
                  }
                }
              }

              @Override
              public void showTopicPrices(List<TopicPrice> data) {
                // Clears the downloading flag before anything else, so a null or empty price list
                // still ends that state, with no further step.
                DownloadDialogs.setDownloading(false);
                if (currentUser.type == 1) {
                  if (data != null && !data.isEmpty()) {
                    ThemePavilionType themePavilionType =
                        ThemePavilionType.getThemePavilionTypeById(pendingTheme.pavilionType);
                    // TASK themes skip the account dialog: one BuyBean with order type 1 and the
                    // first price's coin type is submitted straight away, with both penny flags
                    // false.
                    if (themePavilionType == ThemePavilionType.TASK) {
                      String studentId = AppContext.getInstance().getUserManager().getCurrentStudent().id;
                      List<BuyBean> buyBeans = new ArrayList<>();
                      BuyBean buyBean = new BuyBean();
                      buyBean.orderType = 1;
                      buyBean.coinType = data.get(0).coin_price_type_id;
                      buyBeans.add(buyBean);
                      if (topicTypeBean.getType() == TopicType.TOOLS.getValue()) {
                        week.week = 0;
                        week.year = 0;
                      }
                      purchasePresenter.submitBuyOrder(
                          false,
                          false,
                          studentId,
                          pendingTheme.id,
                          pendingTheme.priceType,
                          week,
                          buyBeans);
                    } else {
                      purchasePresenter.loadAccounts();
                    }
                  }
                } else {
                  if (data != null && !data.isEmpty()) {
                    // Stores the prices on the buy dialog first, because showAccountList later
                    // reads them back from there.
                    accountDialog.setTopicPrices(data);
                    purchasePresenter.loadAccounts();
                  }
                }
              }

              @Override
              public void showAccounts(boolean anyAffordable, List<Account> data) {
                // Type 1 users never see the account dialog. For others, an affordable result
                // fills and opens it, and otherwise the not-enough dialog opens.
                if (currentUser.type != 1) {
                  if (anyAffordable) {
                    accountDialog.updateAccounts(data);
                    accountDialog.show();
                  } else {
                    new BeanNotEnoughDialog(getContext()).show();
                  }
                }
              }

              @Override
              public void showAccountList(List<Account> data) {
                // Affordability is checked against the prices that showTopicPrices stored on
                // accountDialog, so this step depends on that call having run.
                if (currentUser.type != 1) {
                  purchasePresenter.checkAffordable(accountDialog.getTopicPrices(), data);
                }
              }

              @Override
              public void showFreeOrder(TopicFreeOrder order) {
                LogUtils.log("创建成功---" + order.topic_id);
                DownloadDialogs.dismissDownloadDialog();
                ToastUtils.showShortToast(getContext(), "题目解锁成功");
                // Finds the row by comparing each theme id with topic_id turned into a string.
                // Only the first match is marked bought and redrawn. When the theme is not on a
                // loaded page, no row changes.
                for (int i = 0; i < themeAdapter.getData().size(); i++) {
                  if (themeAdapter.getData().get(i).id.equals(String.valueOf(order.topic_id))) {
                    themeAdapter.getData().get(i).isBuy = 1;
                    themeAdapter.notifyItemChanged(i);
                    break;
                  }
                }
              }

              @Override
              public void onPayFinished() {
                DownloadDialogs.dismissDownloadDialog();
              }
            });
  }

  /**
   * Refresh and load-more both start disabled. onDataLoaded turns them on once the first page
   * arrives, so a pull cannot fire before initial data exists.
   */
  @Override
  protected void initListeners() {
    refreshLayout.setEnableLoadMore(false);
    refreshLayout.setEnableRefresh(false);
    refreshLayout.setOnRefreshListener(
        new OnRefreshListener() {
          @Override
          public void onRefresh(RefreshLayout refreshLayout) {
            LoadingDialogs.showLoadingDialogForContext(getActivity(), false, null);
            // With page 1, onDataLoaded replaces the adapter contents instead of appending to
            // them.
            pageNumber = 1;
            loadThemes(pageNumber);
            FragmentThemePavilionListForAll.this.refreshLayout.setEnableRefresh(true);
            // The pull spinner closes at once, and the loading dialog shown above is what remains
            // visible while the request runs.
            refreshLayout.finishRefresh();
          }
        });
    refreshLayout.setOnLoadMoreListener(
        new OnLoadMoreListener(){
          @Override
          public void onLoadMore(RefreshLayout refreshLayout) {
            LoadingDialogs.showLoadingDialogForContext(getActivity(), false, null);
            // Asks for the next page, for example page 3 after pages 1 and 2. onDataLoaded appends
            // that page to the list.
            pageNumber += 1;
            LogUtils.logObjects("加载更多" + pageNumber);
            loadThemes(pageNumber);
            refreshLayout.finishLoadMore();
          }
        });
    reloadButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Retries the last requested page number without resetting it to 1.
            loadThemes(pageNumber);
          }
        });
  }

  @Override
  protected void onViewInflated(View view) {
    // Shows the loading dialog before the first load that initViews issues.
    LoadingDialogs.showLoadingDialogForContext(getContext(), false, null);
    backgroundImage = view.findViewById(R.id.backgroundIcon);
    refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
    recyclerView = (XRecyclerView) view.findViewById(R.id.rv_list_theme);
    reloadButton = view.findViewById(R.id.btn_reload);
    badViewLayout = view.findViewById(R.id.badView);
    themePresenter = new ThemePresenter(getContext(), this);
    // Registration is guarded so that a re-inflated view does not subscribe twice. onDestroyView
    // unregisters it.
    RecyclerViewUtil.getInstance().disableItemAnimations(recyclerView);
    if (!EventBus.getDefault().isRegistered(this)) {
      if (!EventBus.getDefault().isRegistered(this)) {
        EventBus.getDefault().register(this);
      }
    }
    // These keys match newInstance. topicTypeBean must resolve to a non-null value, because the
    // pavilion lookup on the next lines dereferences it.
    week = (Week) getArguments().getSerializable("KEY_OBJECT");
    topicTypeId = getArguments().getInt("KEY_TOPIC_TYPE");
    topicTypeBean = AppContext.getInstance().getUserManager().getTopicTypeById(topicTypeId);
    pavilionBean = AppContext.getInstance().getUserManager().getPavilion(topicTypeBean.getPavilionId());
    typeIndex = getArguments().getInt("KEY_INT", 0);
    currentUser = AppContext.getInstance().getUserManager().getCurrentUser();
    badViewLayout.setVisibility(View.GONE);
    // The adapter receives the week's year and week values only here, at construction.
    themeAdapter = new LanguagesAdapterForTeacher(getContext(), themes, week.year, week.week, this);
    GridLayoutManager layoutManager =
        new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
    themeAdapter.setActionListener(this);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(themeAdapter);
    accountDialog = new BeanBuyDialog(getContext());
    accountDialog.setListener(this);
    // Each inflated view starts with an empty selection map.
    selectedStatusMap = new HashMap<>();
    // Called last, so the base class sees every view and field already set.
    super.onViewInflated(view);
  }

  /**
   * Set by onThemeOpen for every user type except type 2, and read by showTopicPrices and
   * onBuyConfirmed to know which theme is being bought.
   */
  private Theme pendingTheme;
  /**
   * The numeric type chooses the branches throughout: 1, 2, 3 and all others are handled
   * differently.
   */
  private User currentUser;
  private RechargePresenter purchasePresenter;
  private BeanBuyDialog accountDialog;

  @Override
  public void onThemeOpen(Theme theme) {
    ThemePavilionType themePavilionType =
        ThemePavilionType.getThemePavilionTypeById(theme.pavilionType);
    // Type 2 acts only on bought themes, and needs the TOPIC_FINISH permission code. Confirming
    // the dialog sends hideTheme with 1 or 0 from the checkbox, plus the week, which is zeroed for
    // tool types.
    if (currentUser.type == 2) {
      if (theme.isBuy()) {
        if (!AppContext.getInstance()
            .getPermissionManager()
            .getPermissionCodes()
            .contains(PermissionCode.TOPIC_FINISH.toString())) {
          ToastUtils.showShortToast(getActivity(),getString(R.string.no_permission));
          return;
        }
        final ThemeFinishDialog dialog = new ThemeFinishDialog(getContext());
        dialog.setListener(
            new ThemeFinishDialog.FinishListener() {
              @Override
              public void onFinish(boolean checked) {
                TopicSelectedStatus status = new TopicSelectedStatus();
                status.setId(theme.id);
                if (topicTypeBean.getType() == TopicType.TOOLS.getValue()) {
                  status.setWeek(0);
                  status.setYear(0);
                } else {
                  status.setYear(week.year);
                  status.setWeek(week.week);
                }
                themePresenter.hideTheme(checked ? 1 : 0, status);
              }
            });
        dialog.show();
      }
    } else if (currentUser.type == 1) {
      // Both branches show the same toast. A FINANCIAL theme is never TASK, so the else-if is
      // always true for it, and a finished theme always stops here with that toast.
      if (theme.isFinish()) {
        if (!ThemePavilionType.getThemePavilionTypeById(theme.pavilionType)
            .equals(ThemePavilionType.FINANCIAL)) {
          ToastUtils.showShortToast(getContext(), "题目已完成，无需再购买");
        } else if (themePavilionType != ThemePavilionType.TASK) {
          ToastUtils.showShortToast(getContext(), "题目已完成，无需再购买");
        }
        return;
      }
      if (theme.isBuy()) {
        // For bought themes the toast text differs: FINANCIAL themes get the exchanged message and
        // all other pavilion types get the bought message.
        if (!ThemePavilionType.getThemePavilionTypeById(theme.pavilionType)
            .equals(ThemePavilionType.FINANCIAL)) {
          ToastUtils.showShortToast(getContext(), "题目已购买");
        } else if (themePavilionType != ThemePavilionType.TASK) {
          ToastUtils.showShortToast(getContext(), "题目已兑换");
        }
        return;
      }
      if (themePavilionType == ThemePavilionType.FINANCIAL) {
        // Reads the current user's star balances, with the user id parsed as an int, before any
        // exchange dialog is shown.
        TopicStatisticsRepo.getInstance()
            .fetchTopicStatistics(
                Integer.parseInt(AppContext.getInstance().getUserManager().getCurrentUser().id),
                new LoadCallback<TopicStatistics>() {
                  @Override
                  public void onError(int errorCode, String errorMessage) {
                    ToastUtils.showMessage(getActivity(),errorCode,"查询星星余额失败，请稍候再试");
                  }

                  @Override
                  public void onSuccess(TopicStatistics data) {
                    // All four colours must cover the price. For example, blue 5 against a price
                    // of 3 passes, but yellow 1 against a price of 2 fails, shows a toast and
                    // stops. Purple is compared with starPriceViolet.
                    boolean star_enough = true;
                    if (data.starBlue >= theme.starPriceBlue
                        && data.starYellow >= theme.starPriceYellow
                        && data.starRed >= theme.starPriceRed
                        && data.starPurple >= theme.starPriceViolet) {
                      star_enough = true;
                    } else {
                      star_enough = false;
                    }
                    if (!star_enough) {
                      ToastUtils.showShortToast(getActivity(), "星星数量不足");
                      return;
                    }
                    StarExchangeDialog dialog =
                        new StarExchangeDialog(
                            getActivity(),
                            new StarExchangeDialog.OnPurchaseListener() {
                              @Override
                              public void onPurchaseSuccess() {
                                // Builds the status with the shown week, or zeros for tool types,
                                // and sends the four star prices with it.
                                TopicSelectedStatus status = new TopicSelectedStatus();
                                status.setId(theme.id);
                                if (topicTypeBean.getType() == TopicType.TOOLS.getValue()) {
                                  status.setYear(0);
                                  status.setWeek(0);
                                } else {
                                  status.setYear(week.year);
                                  status.setWeek(week.week);
                                }
                                themePresenter.exchangeTheme(status,
                                    theme.starPriceBlue, theme.starPriceYellow, theme.starPriceRed, theme.starPriceViolet);
                              }
                            });
                    // Copies the prices onto the statistics object, so the dialog gets balances
                    // and prices in one object.
                    data.setStarPriceBlue(theme.starPriceBlue);
                    data.setStarPriceYellow(theme.starPriceYellow);
                    data.setStarPriceRed(theme.starPriceRed);
                    data.setStarPricePurple(theme.starPriceViolet);
                    dialog.setStatistics(data);
                    dialog.setExchangeMode(theme.getPayTypeId());
                    dialog.show();
                  }
                });
      } else if (themePavilionType == ThemePavilionType.TASK) {
        // The dialog can be cancelled, and cancelling it aborts the pending purchase requests.
        DownloadDialogs.showDownloadDialog(
            getActivity(),
            "请稍后",
            true,
            new DialogInterface.OnCancelListener() {
              @Override
              public void onCancel(DialogInterface arg0) {
                purchasePresenter.cancelRequests();
              }
            });
        // The prices come back in showTopicPrices, which submits a TASK order directly.
        purchasePresenter.loadTopicPrices(theme.id);
      } else {
        ToastUtils.showShortToast(getContext(), "请让家长购买");
      }
      pendingTheme = theme;
    } else {
      if (theme.isFinish()) {
        if (!ThemePavilionType.getThemePavilionTypeById(theme.pavilionType)
            .equals(ThemePavilionType.FINANCIAL)) {
          ToastUtils.showShortToast(getContext(), "题目已完成，无需再购买");
        } else if (themePavilionType != ThemePavilionType.TASK) {
          ToastUtils.showShortToast(getContext(), "题目已完成，无需再购买");
        }
        return;
      }
      if (theme.isBuy()) {
        ToastUtils.showShortToast(getContext(), "题目已购买");
        return;
      }
      if (themePavilionType == ThemePavilionType.LANGUAGE) {
        DownloadDialogs.showDownloadDialog(
            getActivity(),
            "请稍后",
            true,
            new DialogInterface.OnCancelListener() {
              @Override
              public void onCancel(DialogInterface arg0) {
                purchasePresenter.cancelRequests();
              }
            });
        // Free and VIP-free themes skip pricing and go straight to submitFreeOrder, whose result
        // showFreeOrder handles. Integer.valueOf throws NumberFormatException if either id is not
        // numeric.
        if (theme.priceType == Theme.PRICE_TYPE_FREE
            || theme.priceType == Theme.PRICE_TYPE_VIP_FREE) {
          if (topicTypeBean.getType() == TopicType.TOOLS.getValue()) {
            week.week = 0;
            week.year = 0;
          }
          OrderForFree orderForFree = new OrderForFree();
          orderForFree.price_type = theme.priceType;
          orderForFree.student_id = Integer.valueOf(AppContext.getInstance().getUserManager().getCurrentStudent().id);
          orderForFree.week = week;
          orderForFree.topic_id = Integer.valueOf(theme.id);
          purchasePresenter.submitFreeOrder(orderForFree);
        } else {
          // Paid themes start the price lookup, then go through the account check and
          // BeanBuyDialog to onBuyConfirmed.
          purchasePresenter.loadTopicPrices(theme.id);
        }
      } else {
        ToastUtils.showShortToast(getContext(), "没有权限操作");
      }
      pendingTheme = theme;
    }
  }

  @Override
  public void onItemClick(ViewGroup parent, View view, int position, Theme data) {
    // In selection mode a tap only flips the theme's selected state and records it. Nothing is
    // opened.
    if (themeAdapter.isSelectable()) {
      boolean isSelected = themeAdapter.isTopicSelected(data.id);
      themeAdapter.setTopicSelected(data.id, !isSelected);
      themeAdapter.notifyItemChanged(position);
      TopicSelectedStatus status = new TopicSelectedStatus();
      status.setId(data.id);
      status.setYear(week.year);
      status.setWeek(week.week);
      status.setSelected(!isSelected);
      // The key includes year and week, so the same theme selected in two weeks gives two separate
      // entries.
      selectedStatusMap.put(
          TopicSelectedStatus.generateTopicKey(data.id, week.year, week.week), status);
    } else {
      // Locked themes are always blocked. Unbought themes block type 3 users, block type 1 users
      // only on LANGUAGE themes, and let other types through.
      if (data.isLocked()) {
        ToastUtils.showShortToast(getContext(), "请先解锁题目");
        return;
      }
      if (!data.isBuy()) {
        if (3 == currentUser.type) {
          ToastUtils.showShortToast(getContext(), "请先购买主题");
          return;
        } else if (1 == currentUser.type) {
          ThemePavilionType themePavilionType =
              ThemePavilionType.getThemePavilionTypeById(data.pavilionType);
          if (themePavilionType.equals(ThemePavilionType.LANGUAGE)) {
            ToastUtils.showShortToast(getContext(), "请让家长购买");
            return;
          }
        }
      }
      String path = AppContext.getInstance().getThemeRepository().getThemeInstallPath(data.id);
      LogUtils.log("主题路径------" + path);
      boolean success = AppContext.getInstance().getThemeRepository().existsInStore(data.getResFormatVersion(), data.id);
      path = AppContext.getInstance().getThemeRepository().getThemeInstallPath(data.id);
      LogUtils.log("主题路径------" + "后" + path);
      // A theme not found in the store asks whether to download it. Yes calls downloadTheme, and
      // no just closes the dialog.
      if (!success) {
        new AlertDialog.Builder(getActivity(), 3)
            .setMessage("主题不存在，是否下载？")
            .setPositiveButton(
                "是",
                new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    themePresenter.downloadTheme(data);
                  }
                })
            .setNegativeButton("否", null)
            .setCancelable(true)
            .create()
            .show();
        return;
      }
      // Shows the loading dialog before the subject is read. Both the error path and
      // openThemeDetail dismiss it.
      LoadingDialogs.showLoadingDialogForContext(getContext(), false, null);
      AppContext.getInstance()
          .getThemeRepository()
          .loadSubject(
              data.getResFormatVersion(),
              data.id,
              new LoadCallback<Subject>() {
                @Override
                public void onError(int errorCode, String errorMessage) {
                  LoadingDialogs.dismissDialogs();
                  ToastUtils.showShortToast(getActivity(),"此主题不是在本机制作，不能编辑");
                }

                @Override
                public void onSuccess(Subject subject) {
                  LogUtils.logObjects("获取图景分组数据", "图景分组数量" + subject.getSceneGroups().size());
                  LogUtils.logObjects("获取数据", "数据为--" + new Gson().toJson(subject));
                  LogUtils.logObjects("查看主题详情,本地数据返回", subject);
                  List<SceneGroup> sceneGroups = subject.getSceneGroups();
                  List<Story> stories = new ArrayList<>();
                  // Flattens groups into one list in group order, first stamping each story with
                  // its group's subject id. Groups of 2 and 3 stories give a list of 5.
                  for (SceneGroup sceneGroup : sceneGroups) {
                    for (Story story : sceneGroup.getStories()) {
                      story.setSubjectId(sceneGroup.getSubjectId());
                    }
                    stories.addAll(sceneGroup.getStories());
                  }
                  openThemeDetail(data, stories);
                }
              });
    }
  }

  @Override
  public boolean onItemLongClick(ViewGroup parent, View view, int position, Theme data) {
    // A long press toggles selection mode and posts the new mode as a sticky event. Entering the
    // mode clears both the map and the adapter's selections, so each session starts empty. Leaving
    // it keeps them.
    if (themeAdapter.isSelectable()) {
      themeAdapter.setSelectable(false);
      themeAdapter.notifyDataSetChanged();
      EventBus.getDefault().postSticky(new BaseEvent(EventCodes.THEME_SELECT_MODE_CHANGED, false));
    } else {
      selectedStatusMap.clear();
      themeAdapter.clearSelections();
      themeAdapter.setSelectable(true);
      themeAdapter.notifyDataSetChanged();
      EventBus.getDefault().postSticky(new BaseEvent(EventCodes.THEME_SELECT_MODE_CHANGED, true));
    }
    return false;
  }

  private void openThemeDetail(Theme theme, List<Story> stories) {
    // Copies the stories into an ArrayList that the posted event carries.
    final ArrayList<Story> data = new ArrayList<>();
    data.addAll(stories);
    LogUtils.logObjects("进入主题详情,本地 stories 为", data);
    XXPermissions permission = XXPermissions.with(this);

    permission
        .permission("android.permission.RECORD_AUDIO")
        .request(
            new OnPermissionCallback() {
              @Override
              public void onGranted(List<String> permissions, boolean all) {
                // 跳转到下一个页面
                try {
                  // The activity is started first, then the detail is posted as a sticky event, so
                  // a subscriber that registers later still receives the theme, the stories and
                  // the user type.
                  ProspectHomeActivity.start(
                      getActivity(), prospectMode, topicTypeBean, week.year, week.week);
                  EventBus.getDefault().postSticky(new BaseEvent(EventCodes.OPEN_THEME_DETAIL, theme, data, currentUser.type));
                  AudioPlayer2.getInstance(getContext()).pause();
                  LoadingDialogs.dismissDialogs();
                } catch (Exception e) {
                  // Any exception is only logged, and the loading dialog is then not dismissed on
                  // this path.
                  LogUtils.log("跳转异常-----" + e.toString());
                }
              }
            });
  }

  private int prospectMode;

  /**
   * Ignores the title and the cancel listener, and always shows the same loading dialog.
   */
  @Override
  public void showLoading(String title, DialogInterface.OnCancelListener onCancelListener) {
    LoadingDialogs.showLoadingDialogForContext(getContext(), false, null);
  }

  @Override
  public void setPresenter(ThemeBaseView view) {}

  @Override
  public void onDataLoaded(int pageNumber, List<Theme> data) {
    badViewLayout.setVisibility(View.GONE);
    refreshLayout.setEnableRefresh(true);
    refreshLayout.finishRefresh(200);
    // Page 1 replaces the list and later pages append to it. Load-more stays on only when a page
    // returns at least 12 themes: 12 keeps it enabled and 7 turns it off.
    if (pageNumber == 1) {
      if (data == null || data.size() == 0) {
        refreshLayout.setEnableLoadMore(false);
      } else {
        refreshLayout.setEnableRefresh(true);
        if (data.size() < 12) {
          refreshLayout.setEnableLoadMore(false);
        } else {
          refreshLayout.setEnableLoadMore(true);
        }
      }
      themeAdapter.clearData();
      themeAdapter.addData(data == null ? null : data);
      themeAdapter.notifyDataSetChanged();
    } else {
      refreshLayout.setEnableRefresh(true);
      if (data == null || data.size() == 0) {
        // An empty later page shows a no-more-data toast and turns load-more off.
        ToastUtils.showShortToast(getContext(), "暂无更多数据~");
        refreshLayout.setEnableLoadMore(false);
      } else {
        if (data.size() < 12) {
          refreshLayout.setEnableLoadMore(false);
        } else {
          refreshLayout.setEnableLoadMore(true);
        }
      }
      themeAdapter.addData(data == null ? null : data);
    }
  }

  @Override
  public void hideLoading() {
    // Dismisses the dialogs only while the fragment is resumed.
    if (isResumed()) {
      LoadingDialogs.dismissDialogs();
    }
  }

  @Override
  public void showLoadError() {
    showBadView();
  }

  @Override
  public void showNoMoreData() {
    showBadView();
  }

  @Override
  public void setThemeEnabled(String themeId, boolean enabled) {
    if (enabled) {
      for (int i = 0; i < themeAdapter.getData().size(); i++) {
        if (themeAdapter.getData().get(i).id.equals(themeId)) {
          themeAdapter.getData().get(i).isParentLove =
              themeAdapter.getData().get(i).isParentLove() ? 0 : 1;
          themeAdapter.notifyItemChanged(i);
          break;
        }
      }
    }
  }

  @Override
  public void setThemeLocked(String themeId, boolean locked) {
    if (locked) {
      for (int i = 0; i < themeAdapter.getData().size(); i++) {
        if (themeAdapter.getData().get(i).id.equals(themeId)) {
          themeAdapter.getData().get(i).isTeacherLove =
              themeAdapter.getData().get(i).isTeacherLove() ? 0 : 1;
          themeAdapter.notifyItemChanged(i);
          break;
        }
      }
    }
  }

  @Override
  public void setThemeSelected(String themeId, boolean selected) {
    if (selected) {
      for (int i = 0; i < themeAdapter.getData().size(); i++) {
        if (themeAdapter.getData().get(i).id.equals(themeId)) {
          themeAdapter.getData().get(i).isStudentLove =
              themeAdapter.getData().get(i).isStudentLove() ? 0 : 1;
          themeAdapter.notifyItemChanged(i);
          break;
        }
      }
    }
  }

  @Override
  public void setThemeVisible(String themeId, boolean finish) {
    for (int i = 0; i < themeAdapter.getData().size(); i++) {
      if (themeAdapter.getData().get(i).id.equals(themeId)) {
        LogUtils.log("结果为-------" + (finish ? 1 : 0));
        themeAdapter.getData().get(i).isFinish = finish ? 1 : 0;
        themeAdapter.notifyDataSetChanged();
        break;
      }
    }
  }

  @Override
  public void showThemeExchange(ExchangeTheme data) {
    if (currentUser.type == 1) {
      ToastUtils.showShortToast(getContext(), "购买成功");
      refreshLayout.autoRefresh();
    }
  }

  private void showBadView() {
    badViewLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public void onDestroyView() {
    AudioPlayer2.getInstance(getContext()).pause();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
    super.onDestroyView();
  }

  @Override
  public void onBuyConfirmed(
      boolean useRexPenny, boolean useJiaoPenny, List<BuyBean> selectedOptions) {
    String studentId = AppContext.getInstance().getUserManager().getCurrentStudent().id;
    if (topicTypeBean.getType() == TopicType.TOOLS.getValue()) {
      week.week = 0;
      week.year = 0;
    }
    purchasePresenter.submitBuyOrder(
        useRexPenny,
        useJiaoPenny,
        studentId,
        pendingTheme.id,
        pendingTheme.priceType,
        week,
        selectedOptions);
  }

  /** 会收到所有事件返回，需要自行处理逻辑 */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onEventMainThread(final BaseEvent event) {
    // Sticky delivery on the main thread means the last event of each code also arrives when the
    // fragment registers. Each branch checks that the payload's topic type or tab index is this
    // fragment's.
    if (EventCodes.CHANGE_WEEK_THEME_PAVILION == event.eId) {
      LogUtils.log("切换周次------CHANGE_WEEK_THEME_PAVILION---");
      SchoolPavilionBean.TopicTypeBean topicTypeBean =
          (SchoolPavilionBean.TopicTypeBean) event.data;
      Week currentWeek = (Week) event.data2;
      // The weeks are compared by reference, so any new Week instance counts as a change. The week
      // field is replaced even when the topic type does not match.
      final boolean shouldUpdate = (currentWeek != week);
      week = currentWeek;
      // Compared by reference, so only the fragment holding the same bean instance from the user
      // manager responds.
      if (this.topicTypeBean == topicTypeBean && shouldUpdate) {
        if (!isHidden()) {
          pageNumber = 1;
          LoadingDialogs.showLoadingDialogForContext(getContext(), false, null);
          // Reloads page 1 after 300 ms.
          postTaskDelayed(
              new Runnable() {
                @Override
                public void run() {
                  loadThemes(pageNumber);
                }
              },
              300);
        }
      }
    } else if (EventCodes.CHANGE_STUDENT_THEME_PAVILION == event.eId) {
      // A student change reloads page 1 at once with the event's week, without the delay used for
      // week changes.
      if (isResumed()) {
        LogUtils.log("请求数据------CHANGE_STUDENT_THEME_PAVILION---");
      }
      SchoolPavilionBean.TopicTypeBean topicTypeBean =
          (SchoolPavilionBean.TopicTypeBean) event.data;
      Week currentWeek = (Week) event.data2;
      if (this.topicTypeBean == topicTypeBean) {
        if (!isHidden()) {
          LoadingDialogs.showLoadingDialogForContext(getContext(), false, null);
          week = currentWeek;
          pageNumber = 1;
          loadThemes(pageNumber);
        }
      }
    } else if (EventCodes.CLICK_LOCKER_THEME_PAVILION == event.eId) {
      SchoolPavilionBean.TopicTypeBean topicTypeBean =
          (SchoolPavilionBean.TopicTypeBean) event.data;
      if (topicTypeBean == this.topicTypeBean) {
        if (!isHidden()) {
          LogUtils.log("请求数据------CLICK_LOCKER_THEME_PAVILION---" + new Gson().toJson(themeAdapter.getSelectedStatuses()));
          // The dialog gets the selections from the map. The log line above prints the adapter's
          // copy of them.
          final List<TopicSelectedStatus> data = getSelectedStatuses();
          if (data.size() > 0) {
            FragmentDialogUnlockTheme dialogFragment = FragmentDialogUnlockTheme.newInstance();
            dialogFragment.setTopicStatuses(data);
            dialogFragment.setCallback(
                new FragmentDialogUnlockTheme.UnlockCallback() {
                  @Override
                  public void onTopicsUpdated(List<TopicSelectedStatus> statusList) {
                    // After an unlock the map is replaced, selection mode is turned off and
                    // announced, and the list refreshes.
                    selectedStatusMap = new HashMap<>();
                    EventBus.getDefault()
                        .postSticky(new BaseEvent(EventCodes.THEME_SELECT_MODE_CHANGED, false));
                    refreshLayout.autoRefresh();
                    themeAdapter.setSelectable(false);
                  }
                });
            ClassPresenterImpl classPresenter =
                new ClassPresenterImpl(getActivity(), dialogFragment);
            dialogFragment.show(
                getActivity().getSupportFragmentManager(),
                FragmentDialogUnlockTheme.class.getCanonicalName());
          } else {
            // With nothing selected, the lock action just leaves selection mode.
            themeAdapter.setSelectable(false);
            EventBus.getDefault().postSticky(new BaseEvent(EventCodes.THEME_SELECT_MODE_CHANGED, false));
          }
        }
      }
    } else if (EventCodes.CHANGE_TOPIC_TYPE_THEME_PAVILION == event.eId) {
      SchoolPavilionBean.TopicTypeBean topicTypeBean =
          (SchoolPavilionBean.TopicTypeBean) event.data;
      int currentType = (int) event.data2;
      LogUtils.log("切换类型--通知--收到--" + typeIndex + " -- current -- " + currentType);
      if (this.topicTypeBean == topicTypeBean) {
        // Reloads the current page number after 300 ms, only when the tab index in data2 is this
        // fragment's.
        if (!isHidden() && currentType == typeIndex) {
          LogUtils.log("切换类型--通知--收到--发起请求");
          LoadingDialogs.showLoadingDialogForContext(getContext(), false, null);
          postTaskDelayed(new Runnable() {
            @Override
            public void run() {
              loadThemes(pageNumber);
            }
          }, 300);
        }
      }
    } else if (EventCodes.CHANGE_TOPIC_TYPE_INDEX == event.eId) {
      // Matches on tab index alone, without the topic type or hidden checks. It shows the refresh
      // animation only and reloads the current page.
      if (event.data != null && (int) event.data == typeIndex) {
        LogUtils.log("切换类型--通知--收到--发起请求");
        LoadingDialogs.showLoadingDialogForContext(getContext(), false, null);
        postTaskDelayed(new Runnable() {
          @Override
          public void run() {
            refreshLayout.autoRefreshAnimationOnly();
            loadThemes(pageNumber);
          }
        },300);
      }
    }
  }

  @Override
  public void onTeacherCaringChanged(Theme data, int position) {
    LogUtils.log("点击了爱心");
    TopicSelectedStatus status = new TopicSelectedStatus();
    status.setId(data.id);
    if (topicTypeBean.getType() == TopicType.TOOLS.getValue()) {
      status.setYear(0);
      status.setWeek(0);
    } else {
      status.setYear(week.year);
      status.setWeek(week.week);
    }
    themePresenter.recommendTheme(status, position);
  }

  @Override
  public void onStudentCaringChanged(Theme data, int position) {
    TopicSelectedStatus status = new TopicSelectedStatus();
    status.setId(data.id);
    if (topicTypeBean.getType() == TopicType.TOOLS.getValue()) {
      status.setYear(0);
      status.setWeek(0);
    } else {
      status.setYear(week.year);
      status.setWeek(week.week);
    }
    themePresenter.likeTheme(status, position);
  }

  @Override
  public void onParentCaringChanged(Theme data, int position) {
    TopicSelectedStatus status = new TopicSelectedStatus();
    status.setId(data.id);
    if (topicTypeBean.getType() == TopicType.TOOLS.getValue()) {
      status.setYear(0);
      status.setWeek(0);
    } else {
      status.setYear(week.year);
      status.setWeek(week.week);
    }
    themePresenter.collectTheme(status, position);
  }

  @Override
  public void onAttachFilesLoaded(List<AttachFiles> files) {
    AudioPlayer2.getInstance(getContext()).pause();
    new FragmentVideoPlay(
        (ArrayList<AttachFiles>) files,
        new FragmentVideoPlay.PlayFinishListener() {
          @Override
          public void onFinish() {
            AudioPlayer2.getInstance(getContext()).resume();
          }
        })
        .show(getChildFragmentManager(), FragmentVideoPlay.class.getCanonicalName());
  }
}
