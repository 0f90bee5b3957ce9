/*
 * Shows the pick orders waiting to be claimed, lets the user select them within a limit, and
 * claims the selection through the presenter. Pages arrive in returnWaitPicking and are appended
 * to the shared list. RxBus pushes new orders to its front, and OkBus messages routed through
 * call() toggle a selection, reload the list or remove a cancelled order. The selection lives in
 * wasSelectedOrderList, and refreshSubInfo derives the counters from it. A claim goes
 * pullDownPicking → retuenPullDown, whose first dialog listener runs addPick → getPickingDetails →
 * returnPickingDetails → setPickStatus → returnPickStatus, which stores the data locally and
 * routes to "pick".
 */
package com.ui.home.AlloctionFrament;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;

import com.App;
import com.EventTags;
import com.C;
import com.adapter.AlloctionAdapter;
import com.app.annotation.javassist.Bus;
import com.lanlaza.TRouter;
import com.base.BaseFragment;
import com.base.event.Event;
import com.base.event.OkBus;
import com.base.util.AtyContainer;
import com.base.util.DialogUtils;
import com.base.util.ToastUtil;
import com.db.PickDataDispos;
import com.db.PickOrderDao;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.model.CanclePickBean;
import com.model.PickCateBean;
import com.model.PickDetailsBean;
import com.model.PickGoodsBean;
import com.model.PickOrder;
import com.model.PickStatusBean;
import com.model.PullDownBean;
import com.model.UserInfo;
import com.ui.home.HomeActivity;
import com.ui.main.R;
import com.ui.main.databinding.FragmentAlloctionBinding;
import com.util.AliLogUtils;
import com.util.RxBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * 待认领订单Fragment
 */

public class AlloctionFragment extends BaseFragment<AlloctionPresenter, FragmentAlloctionBinding>
        implements AlloctionContract.View, Event {

    /**
     * item 列表
     */
    private AlloctionAdapter alloctionAdapter;

    /**
     * 搜索结果列表
     */
    private AlloctionAdapter searchAdapter;

    /**
     * Backing list of alloctionAdapter, passed to it by reference. removeDuplicate edits this same
     * instance in place, so the adapter keeps seeing every change after notifyDataSetChanged.
     */
    private List<PickOrder> list = new ArrayList<>();
    private HomeActivity homeActivity;

    /**
     * Holds the background marking started by checkSearchResultWasSelected; onDestroyView clears
     * it.
     */
    protected CompositeDisposable mCompositeSubscription = new CompositeDisposable();
    private TextWatcher searchTextChangedListener;

    /**
     * 已选择的单数
     */
    public static int checkNum = 0;

    /**
     * 已选择的订单
     */
    private Set<PickOrder> wasSelectedOrderList = new HashSet<>();

    /**
     * 最大领取订单数量
     */
    private int MAX_NUM = App.getMaxNum();

    /**
     * 已选择的订单商品数量
     */
    private int checkGoodsNum = 0;

    /**
     * 默认防止重复点击的间隔时间
     */
    private static final int FAST_CLICK_DELAY_TIME = 1000;

    /**
     * Time of the last accepted submit; starting at 0 lets the first click through.
     */
    private long lastClickTime = 0;

    private UserInfo userInfo;
    /**
     * pickGoodsBeans, pickOrders and pickCateBeans are filled by addPick and returnPickingDetails,
     * written to the local store by setPickDb, and emptied by cleanData.
     */
    private List<PickGoodsBean> pickGoodsBeans = new ArrayList<>();
    private List<PickOrder> pickOrders = new ArrayList<>();
    private List<PickCateBean> pickCateBeans = new ArrayList<>();
    private PickDataDispos pickDataDispos;
    private PickOrderDao pickOrderDao;
    /**
     * Next page to request. initDate(true) resets it to 1 and returnWaitPicking advances it after
     * each page.
     */
    private int page_no = 1;
    private int page_size = 20;
    /**
     * Total shown in the first tab title. The server's value replaces it on each page, and pushed
     * or cancelled orders adjust it locally.
     */
    private int count = 0;

    @Override
    public void initView() {
        // RxBus registration comes before getNewOrder subscribes at the end of this method;
        // onDestroyView unregisters it.
        RxBus.getInstance().register(this);
        userInfo = App.getUserInfo();
        homeActivity = (HomeActivity) getActivity();
        pickDataDispos = new PickDataDispos(getActivity());
        pickOrderDao = new PickOrderDao(getActivity());
        //下拉刷新设置
        mViewBinding.springView.setType(SpringView.Type.FOLLOW);
        mViewBinding.springView.setHeader(new DefaultHeader(getActivity()));
        mViewBinding.springView.setFooter(new DefaultFooter(getActivity()));
        mViewBinding.springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down drops the list and the selection, and initDate(true) resets to page 1
                // before the request, so the reload starts from the first page.
                if (!list.isEmpty()) {
                    list.clear();
                    wasSelectedOrderList.clear();
                }
                initDate(true);
                mPresenter.getWaitPicking(page_no, page_size);
            }

            @Override
            public void onLoadmore() {
                // Load-more asks for page_no, which returnWaitPicking already advanced past the
                // last page received.
                mPresenter.getWaitPicking(page_no, page_size);
            }
        });
        mViewBinding.cbAll.setOnClickListener(view -> {
            boolean checked = ((CheckBox) view).isChecked();
            // Select-all is ignored while search results or the no-result panel are shown, and the
            // box is set back to unchecked.
            if (isSearchModel()) {
                mViewBinding.cbAll.setChecked(false);
                return;
            }
            MAX_NUM = App.getMaxNum();
            // Whole-list limit: with MAX_NUM 10 and C.PICK_SIZE 3, remaining is 7, so a list of 8
            // is refused with "最多只能领取7单". When remaining is 0 or less, the user is told to finish
            // pending picks first.
            if (list.size() > (MAX_NUM - C.PICK_SIZE)) {
                int remaining = MAX_NUM - C.PICK_SIZE;
                if (remaining > 0) {
                    ToastUtil.show("最多只能领取" + remaining + "单");
                } else {
                    ToastUtil.show("请先完成待拣货中的订单");
                }
                mViewBinding.cbAll.setChecked(false);
                return;
            }
            if (mViewBinding.recyclerSearch.getVisibility() != View.VISIBLE) {
                if (checked) {
                    // Checking adds every listed order to the set and unchecking empties it; each
                    // row's isclick is then set to match.
                    wasSelectedOrderList.addAll(list);
                } else {
                    wasSelectedOrderList.clear();
                }
                for (PickOrder wasSelectedOrder : list) {
                    wasSelectedOrder.isclick = checked;
                }
                alloctionAdapter.notifyDataSetChanged();
            }
            refreshSubInfo();
        });
        mViewBinding.homeTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Debounce: an accepted click at 4000 ms followed by one at 4500 ms gives 500 <
                // 1000, so the second is refused. Only accepted clicks move lastClickTime.
                if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    ToastUtil.show("提交过于频繁");
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                List<PullDownBean> pullList = new ArrayList<>();
                // Copies the four identifying fields of each selected order into the request and
                // unchecks the order.
                for (PickOrder wasSelectedOrder : wasSelectedOrderList) {
                    PullDownBean pull = new PullDownBean();
                    pull.order_seq = wasSelectedOrder.order_seq;
                    pull.channel_keyword = wasSelectedOrder.channel_keyword;
                    pull.channel_sheetno = wasSelectedOrder.channel_sheetno;
                    pull.picking_sheetno = wasSelectedOrder.picking_sheetno;
                    pullList.add(pull);
                    wasSelectedOrder.isclick = false;
                }
                if (pullList.isEmpty()) {
                    ToastUtil.show("请选择要认领的拣货单");
                } else {
                    mPresenter.pullDownPicking(pullList);
                    // The selection is emptied as soon as the request is sent, and its rows, the
                    // counters and select-all are shown unchecked at once.
                    wasSelectedOrderList = new HashSet<>();
                    for (PickOrder order : list) {
                        order.isclick = false;
                    }
                    alloctionAdapter.notifyDataSetChanged();
                    searchAdapter.notifyDataSetChanged();
                    // initDate(false) keeps the list and page but recomputes the counters from the
                    // now empty set and unchecks select-all.
                    initDate(false);
                }
            }
        });

        // 初始化订单列表
        mViewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mViewBinding.recyclerview.setHasFixedSize(true);
        mViewBinding.recyclerview.setNestedScrollingEnabled(false);
        // The main adapter shares list itself, so rows reflect list directly.
        alloctionAdapter = new AlloctionAdapter(getActivity(),
                R.layout.list_allocation_order, list, "pick");
        mViewBinding.recyclerview.setAdapter(alloctionAdapter);
        // Resets the page to 1 and zeroes the counters before the first request at the end of
        // initView.
        initDate(true);

        //搜索
        mViewBinding.ivSearch.setOnClickListener(view -> startSearch());

        //搜索框
        mViewBinding.edSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                startSearch();
                return true;
            }
            return false;
        });

        //搜索框清空
        searchTextChangedListener = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Deleting the whole query, including the setText("") in clearSearInfo, returns to
                // the main list.
                if (s.length() == 0) {
                    hideSearchResult(true);
                }
            }
        };
        mViewBinding.edSearch.addTextChangedListener(searchTextChangedListener);

        //搜索结果列表
        searchAdapter = new AlloctionAdapter(getActivity(), R.layout.list_allocation_order,
                new ArrayList<PickOrder>(), new AlloctionAdapter.OnItemSelected() {
            @Override
            public void onSelectedListener(PickOrder bean) {
                checkPickedOrder(bean);
            }
        });

        mViewBinding.recyclerSearch.setAdapter(searchAdapter);
        mViewBinding.recyclerSearch.setLayoutManager(new LinearLayoutManager(getActivity()));
        mViewBinding.recyclerSearch.setHasFixedSize(true);
        mViewBinding.recyclerSearch.setNestedScrollingEnabled(false);
        // Requests the first page after both adapters exist, then starts listening for pushed
        // orders.
        mPresenter.getWaitPicking(page_no, page_size);
        getNewOrder();
    }

    /**
     * Hides the keyboard first. An empty query goes back to the main list instead of running a
     * search.
     */
    private void startSearch() {
        mViewBinding.edSearch.clearFocus();
        InputMethodManager inputMethodManager =
                (InputMethodManager) Objects.requireNonNull(getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        inputMethodManager.hideSoftInputFromWindow(mViewBinding.edSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        if (mViewBinding.edSearch.getText().toString().isEmpty()) {
            hideSearchResult(true);
        } else {
            search(mViewBinding.edSearch.getText().toString());
        }
    }

    /**
     * 选择拣货单
     *
     * @param pickOrder 拣货单
     */
    private void checkPickedOrder(PickOrder pickOrder) {
        MAX_NUM = App.getMaxNum();
        // pickOrder.isclick holds the state the user asked for. The limit is checked only when
        // selecting: with remaining 7 and checkNum 7, the new pick is rejected and the flag
        // reverted in the search list.
        if (pickOrder.isclick && checkNum >= MAX_NUM - C.PICK_SIZE) {
            int remaining = MAX_NUM - C.PICK_SIZE;
            if (remaining > 0) {
                ToastUtil.show("最多只能领取" + remaining + "单");
            } else {
                ToastUtil.show("请先完成待拣货中的订单");
            }
            pickOrder.isclick = false;
            searchAdapter.notifyDataSetChanged();
            return;
        }
        if (pickOrder.isclick) {
            wasSelectedOrderList.add(pickOrder);
        } else {
            wasSelectedOrderList.remove(pickOrder);
        }
        // Select-all is checked only when the selection size equals the main list size, a
        // comparison of counts alone.
        if (wasSelectedOrderList.size() == list.size()) {
            mViewBinding.cbAll.setChecked(true);
        } else {
            mViewBinding.cbAll.setChecked(false);
        }
        refreshSubInfo();
        // A search result may be a separate object equal to a listed order, so its state is copied
        // onto the listed one.
        if (list.contains(pickOrder)) {
            list.get(list.indexOf(pickOrder)).isclick = pickOrder.isclick;
            alloctionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 计算商品数
     */
    private void calGoodsNum() {
        // Sums total_item_num over the selection with Integer.valueOf, which throws for
        // non-numeric text. Selected orders with "3" and "5" give checkGoodsNum 8 and checkNum 2.
        checkGoodsNum = 0;
        checkNum = wasSelectedOrderList.size();
        for (PickOrder pickOrder : wasSelectedOrderList) {
            checkGoodsNum += Integer.valueOf(pickOrder.total_item_num);
        }
    }

    /**
     * Main-list selection arriving through OkBus via call(). It applies the same limit and set
     * update as checkPickedOrder. On rejection, lastIndexOf must find the order, because set
     * throws for index -1.
     */
    @Bus(EventTags.JUMP_TO_FRA_PICK_ALLOCTION)
    public void checkAlloction(PickOrder pickOrder) {
        MAX_NUM = App.getMaxNum();
        if (pickOrder.isclick && checkNum >= MAX_NUM - C.PICK_SIZE) {
            int remaining = MAX_NUM - C.PICK_SIZE;
            if (remaining > 0) {
                ToastUtil.show("最多只能领取" + remaining + "单");
            } else {
                ToastUtil.show("请先完成待拣货中的订单");
            }
            pickOrder.isclick = false;
            list.set(list.lastIndexOf(pickOrder), pickOrder);
            alloctionAdapter.notifyDataSetChanged();
            return;
        }
        if (pickOrder.isclick) {
            wasSelectedOrderList.add(pickOrder);
        } else {
            wasSelectedOrderList.remove(pickOrder);
        }
        if (wasSelectedOrderList.size() == list.size()) {
            mViewBinding.cbAll.setChecked(true);
        } else {
            mViewBinding.cbAll.setChecked(false);
        }
        refreshSubInfo();
    }

    //列表刷新
    @Bus(EventTags.JUMP_TO_HOME_UPDATE)
    public void updateOrder(boolean updateOrder) {
        wasSelectedOrderList.clear();
        initDate(true);
        searchResultClearStatus();//清空搜索结果选中状态
        mPresenter.getWaitPicking(page_no, page_size);

    }

    //取消订单
    @Bus(EventTags.JUMP_TO_ALLOCTION_CAN)
    public void cancleOrder(CanclePickBean canclePickBean) {
        // Skipped entirely while HomeActivity.isBusy is set. Otherwise it runs on the UI thread
        // because it touches views and the adapter.
        if (!HomeActivity.isBusy) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (list.size() != 0) {
                        Iterator<PickOrder> iter = list.iterator();
                        while (iter.hasNext()) {
                            PickOrder item = iter.next();
                            // Only the first order with the cancelled channel_sheetno is removed,
                            // and count drops only then, never below zero.
                            if (item.channel_sheetno.equals(canclePickBean.channel_sheetno)) {
                                if (count > 0) {
                                    count--;
                                }
                                iter.remove();
                                break;
                            }
                        }
                        // The same order also leaves the selection and the search results, and the
                        // counters are recomputed. All of this happens only when the list was
                        // non-empty.
                        removeSelectedOrder(canclePickBean.channel_sheetno);
                        removeSearchOrder(canclePickBean.channel_sheetno);
                        refreshSubInfo();
                    }
                    if (list.size() == 0) {
                        // An emptied list resets the title to the plain label unless the tab
                        // already shows the closed-feature title.
                        if (!homeActivity.pageAdapter.getPageTitle(0).equals("待认领功能已关闭")) {
                            homeActivity.pageAdapter.setPageTitle(0, "待领取");
                        }
                    } else {
                        homeActivity.pageAdapter.setPageTitle(0, "待领取（" + count + "）");
                    }
                    alloctionAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    //接收新订单
    public void getNewOrder() {
        // Pushed orders that already equal a listed one are ignored. Others are put first in the
        // list, recorded in HomeActivity.orderMap by picking_sheetno, and counted in the tab
        // title.
        RxBus.getInstance().subscribe(this, PickOrder.class, pickOrder -> {
            if (!list.contains(pickOrder)) {
                count++;
                mViewBinding.llNoPick.setVisibility(View.GONE);
                mViewBinding.recyclerview.setVisibility(View.VISIBLE);
                list.add(0, pickOrder);
                alloctionAdapter.notifyDataSetChanged();
                HomeActivity.orderMap.put(pickOrder.picking_sheetno, pickOrder);
                homeActivity.pageAdapter.setPageTitle(0, "待领取（" + count + "）");
            }
        });
    }

    @Override
    public void showMsg(String msg) {
        // Acts only while HomeActivity is in the foreground. Besides ending refresh and the
        // dialog, it empties the local pick store through delData.
        if (AtyContainer.getInstance().isForeground(getActivity(), "com.ui.home.HomeActivity")) {
            mViewBinding.springView.onFinishFreshAndLoad();
            stopProgressDialog();
            pickDataDispos.delData();
            ToastUtil.show(msg);
        }
    }

    @Override
    public void returnNoPick() {
        mViewBinding.llCanNotReceive.setVisibility(View.GONE);
        // page_no above 1 means load-more found nothing more. Otherwise the first page was empty,
        // so the empty view and the plain title are shown.
        if (page_no > 1) {
            ToastUtil.show("没有更多数据");
            stopProgressDialog();
            mViewBinding.springView.onFinishFreshAndLoad();
        } else {
            alloctionAdapter.notifyDataSetChanged();
            mViewBinding.llNoPick.setVisibility(View.VISIBLE);
            stopProgressDialog();
            mViewBinding.springView.onFinishFreshAndLoad();
            homeActivity.pageAdapter.setPageTitle(0, "待领取");
        }
    }

    @Override
    public void returnTimeout() {
        // Flags the timeout in App, then reloads from page 1.
        App.isTimeout = true;
        initDate(true);
        mPresenter.getWaitPicking(page_no, page_size);
    }

    @Override
    public void retuenPullDown(String message, List<PickOrder> pickOrder) {
        String leftBtn = "开始拣货";
        String rightBtn = "放入待拣货";
        String warnMsg = "\n 您可以立刻合并认领的订单并开始拣货，也可以将认领订单放入待拣货中，稍后再合并拣货。";
        // Refreshes the counters, which are zero because the submit handler already emptied the
        // selection.
        initDate(false);
        // When no orders came back there is nothing to pick, so only a single "确定" button is
        // offered.
        if (pickOrder.size() == 0) {
            rightBtn = "确定";
            leftBtn = null;
        }

        DialogUtils.getInstance().isShowDialog(getActivity(), message + warnMsg, leftBtn, rightBtn,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Starts the detail load for the claimed orders; the second listener does
                        // nothing.
                        startProgressDialog();
                        addPick(pickOrder);
                    }
                }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        // Clearing the query text fires the watcher, which hides the search views and shows the
        // main list again.
        clearSearInfo();
    }

    @Override
    public void returnPickingDetails(List<PickDetailsBean> pickDetailsBeans) {
        // Each sheet gets a status entry with value 1 for setPickStatus. Goods without a category
        // are dropped; the rest take sort, name and code from it and oosNum from lack_num.
        List<PickStatusBean> pickNo = new ArrayList<>();
        for (PickDetailsBean pickDetailsBean : pickDetailsBeans) {
            PickStatusBean pickStatusBean = new PickStatusBean();
            pickStatusBean.setPicking_sheetno(pickDetailsBean.picking_sheetno);
            pickStatusBean.setStatus(1);
            pickNo.add(pickStatusBean);
            for (PickGoodsBean pickGoodsBean : pickDetailsBean.detail) {
                if (pickGoodsBean.category != null) {
                    pickGoodsBean.oosNum = pickGoodsBean.lack_num;
                    pickGoodsBean.sort = pickGoodsBean.category.sort;
                    pickGoodsBean.name = pickGoodsBean.category.name;
                    pickGoodsBean.code = pickGoodsBean.category.code;
                    pickGoodsBeans.add(pickGoodsBean);
                }
            }
        }
        mPresenter.setPickStatus(pickNo);
    }

    @Override
    public void returnPickStatus() {
        // Moves on to the pick screen only when the local pick-order table is empty. The orders
        // are saved, this activity is finished, and the user is routed to "pick"; a failed save
        // stays here.
        if (pickOrderDao.getAllPickAllOrder().size() == 0) {
            if (!setPickDb()) return;
            stopProgressDialog();
            TRouter.go("pick");
            getActivity().finish();
        }
    }

    @Override
    public void returnPickStatusError(String msgError) {
        stopProgressDialog();
    }

    @Override
    public void showSearchResult(boolean isEmpty, List<PickOrder> list) {
        stopProgressDialog();
        if (list == null) {
            mViewBinding.llNoSearchResult.setVisibility(View.VISIBLE);
            mViewBinding.recyclerSearch.setVisibility(View.GONE);
            mViewBinding.recyclerview.setVisibility(View.GONE);
        } else {
            mViewBinding.llNoSearchResult.setVisibility(View.GONE);
            mViewBinding.recyclerSearch.setVisibility(View.VISIBLE);
        }
        mViewBinding.springView.setEnable(false);
        if (list != null) {
            checkSearchResultWasSelected(isEmpty, list);
        }
    }

    @Override
    public void startLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showPickOrderClose(boolean isClose) {
        // Ends any refresh or load animation before applying the feature switch.
        mViewBinding.springView.onFinishFreshAndLoad();
        onReceiveStatusChange(isClose);
    }

    /**
     * 标记搜索结果中已选择的拣货单
     *
     * @param empty 是否为空
     * @param list  拣货单
     */
    private void checkSearchResultWasSelected(boolean empty, List<PickOrder> list) {
        // Marks search results that are already selected on an IO thread by setting their isclick,
        // then refreshes the adapter on the main thread. The Boolean result is not used. With
        // nothing selected, no result is marked. The disposable is cleared in onDestroyView. The
        // IO thread reads a copy of the selection, which the main thread may change meanwhile.
        Set<PickOrder> selected = new HashSet<>(wasSelectedOrderList);
        mCompositeSubscription.add(Observable.fromCallable(() -> {
                    if (selected.size() == 0) {
                        return false;
                    }
                    for (PickOrder pickOrder : selected) {
                        for (PickOrder searchResultPickOrder : list) {
                            // Matching uses PickOrder.equals, comparing every selected order with
                            // every result.
                            if (pickOrder.equals(searchResultPickOrder)) {
                                searchResultPickOrder.isclick = true;
                            }
                        }
                    }
                    return true;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (empty) {
                        mViewBinding.llNoSearchResult.setVisibility(View.VISIBLE);
                    } else {
                        searchAdapter.refresh(list);
                        mViewBinding.llNoSearchResult.setVisibility(View.GONE);
                    }
                }, throwable -> Log.e("AlloctionFragment", "数据比对异常")));
    }

    /**
     * 隐藏或者显示搜索结果
     */
    private void hideSearchResult(boolean visible) {
        // true shows the main list, hides the search list and re-enables pull-to-refresh; false
        // does the reverse. Any exception thrown here is caught and ignored.
        try {
            mViewBinding.llNoSearchResult.setVisibility(View.GONE);
            mViewBinding.recyclerSearch.setVisibility(visible ? View.GONE : View.VISIBLE);
            mViewBinding.recyclerview.setVisibility(visible ? View.VISIBLE : View.GONE);
            mViewBinding.springView.setEnable(visible);
        } catch (Exception e) {

        }
    }

    @Override
    public void returnWaitPicking(List<PickOrder> pickOrder, int countNum) {
        mViewBinding.llCanNotReceive.setVisibility(View.GONE);
        mViewBinding.llNoPick.setVisibility(View.GONE);
        stopProgressDialog();
        // The page advances before merging, so the next load-more asks for the following page.
        page_no++;
        mViewBinding.springView.onFinishFreshAndLoad();
        if (pickOrder.size() != 0) {
            list.addAll(pickOrder);
        }
        // Removing duplicates keeps the first occurrence, so pushed orders already at the front
        // stay there and later copies from the page are dropped. The same list instance is kept.
        list = removeDuplicate(list);
        // The server total replaces any local adjustments made by pushed or cancelled orders.
        count = countNum;
        alloctionAdapter.notifyDataSetChanged();
        homeActivity.pageAdapter.setPageTitle(0, "待领取（" + count + "）");
    }


    /**
     * 收集要拣货的单子并请求拣货详情
     *
     * @param pickOrder 拣货单
     */
    private void addPick(List<PickOrder> pickOrder) {
        // cleanData runs first, so a repeated claim does not add to data left from an earlier one.
        cleanData();
        startProgressDialog(false);
        List<String> pickNo = new ArrayList<>();
        for (PickOrder order : pickOrder) {
            pickNo.add(order.picking_sheetno);
            pickOrders.add(order);
            // Each non-null category is tagged with its order's picking_sheetno before it is
            // collected.
            for (PickCateBean cate : order.categorys) {
                if (cate != null) {
                    cate.picking_sheetno = order.picking_sheetno;
                    pickCateBeans.add(cate);
                }
            }
        }
        mPresenter.getPickingDetails(pickNo);
    }

    private void cleanData() {
        pickOrders.clear();
        pickGoodsBeans.clear();
        pickCateBeans.clear();
        // Also empties the local pick store, not only the in-memory lists.
        pickDataDispos.delData();
    }

    /**
     * 保存数据库
     */
    private boolean setPickDb() {
        // Any failure while copying or storing clears all collected data and the local store,
        // stops the progress dialog, is shown and gives false.
        try {
            pickOrders = removeDuplicate(pickOrders);
            for (PickOrder pickOrder : pickOrders) {
                // Copies the buyer note and receiver fields onto the order before storing it. A
                // null buyer or receiver throws and ends in the catch below.
                pickOrder.note = pickOrder.buyer.note;
                pickOrder.name = pickOrder.receiver.name;
                pickOrder.mobile = pickOrder.receiver.mobile;
                pickOrder.address = pickOrder.receiver.address;
                pickDataDispos.addPickOrder(pickOrder);
            }
            pickCateBeans = removeDuplicate(pickCateBeans);
            for (PickCateBean cate : pickCateBeans) {
                pickDataDispos.addPickCate(cate);
            }
            pickGoodsBeans = removeDuplicate(pickGoodsBeans);
            for (PickGoodsBean item : pickGoodsBeans) {
                // Double quotes are removed from each goods name before it is stored.
                item.item_name = item.item_name.replace("\"", "");
                pickDataDispos.addPickGoods(item);
            }
            return true;
        } catch (Exception e) {
            cleanData();
            stopProgressDialog();
            AliLogUtils.returnError(e, this);
            return false;
        }
    }

    /**
     * 去重
     */
    private List removeDuplicate(List list) {
        // The LinkedHashSet keeps first-seen order and relies on equals and hashCode: [A, B, A, C]
        // becomes [A, B, C]. The given list is rewritten in place and returned.
        LinkedHashSet set = new LinkedHashSet(list.size());
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    /**
     * 重置分页数据并刷新已选择订单的数量和商品数量
     */
    private void initDate(boolean isClean) {
        // Only isClean resets the page and empties the list. The counters are always recomputed
        // from wasSelectedOrderList, which is not cleared here, and select-all is always
        // unchecked.
        if (isClean) {
            page_no = 1;
            list.clear();
        }
        refreshSubInfo();
        mViewBinding.cbAll.setChecked(false);
    }

    /**
     * 计算数量
     */
    private void refreshSubInfo() {
        // Must follow any selection change, because the static checkNum used by the limit checks
        // is updated only here.
        calGoodsNum();
        mViewBinding.homeTvNum.setText("合计： " + checkGoodsNum + " 商品");
        mViewBinding.homeTvSubmit.setText("认领(" + checkNum + ")");
    }

    /**
     * 搜索
     */
    private void search(String keyWord) {
        startProgressDialog();
        mPresenter.search(keyWord);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alloction;
    }

    @Override
    public void onDestroyView() {
        // Detaches the watcher, drops pending search marking and unregisters RxBus before the view
        // is destroyed. OkBus is released in onDestroy instead.
        if (searchTextChangedListener != null) {
            mViewBinding.edSearch.removeTextChangedListener(searchTextChangedListener);
            searchTextChangedListener = null;
        }
        if (mCompositeSubscription != null) {
            mCompositeSubscription.clear();
        }
        RxBus.getInstance().unregister(this);
        super.onDestroyView();
    }

    private boolean isSearchModel() {
        // Search mode counts as either the result list or the no-result panel being visible.
        return mViewBinding.recyclerSearch.getVisibility() == View.VISIBLE || mViewBinding.llNoSearchResult.getVisibility() == View.VISIBLE;
    }

    /**
     * 清除搜索布局内的信息
     */
    private void clearSearInfo() {
        // Setting empty text triggers the watcher's hideSearchResult(true) as well.
        mViewBinding.edSearch.setText("");
        mViewBinding.edSearch.clearFocus();
        mViewBinding.recyclerSearch.setVisibility(View.GONE);
        mViewBinding.llNoSearchResult.setVisibility(View.GONE);
    }

    /**
     * 清空搜索结果选项状态
     */
    private void searchResultClearStatus() {
        // Unchecks every search result and re-enables pull-to-refresh.
        for (PickOrder pickOrder : searchAdapter.getDatas()) {
            pickOrder.isclick = false;
        }
        searchAdapter.notifyDataSetChanged();
        mViewBinding.springView.setEnable(true);
    }

    /**
     * 移除已选择的订单数据
     */
    private void removeSelectedOrder(String orderNo) {
        // Removes only the first selected order with this channel_sheetno.
        Iterator<PickOrder> it = wasSelectedOrderList.iterator();
        while (it.hasNext()) {
            PickOrder item = it.next();
            if (item.channel_sheetno.equals(orderNo)) {
                it.remove();
                break;
            }
        }

    }

    /**
     * 移除搜索结果的数据
     */
    private void removeSearchOrder(String orderNo) {
        // Edits the search adapter's data directly. When the last result goes, the main list is
        // shown again.
        Iterator<PickOrder> it = searchAdapter.getDatas().iterator();
        while (it.hasNext()) {
            PickOrder item = it.next();
            if (item.channel_sheetno.equals(orderNo)) {
                it.remove();
                break;
            }
        }
        searchAdapter.notifyDataSetChanged();
        if (searchAdapter.getDatas().isEmpty()) {
            hideSearchResult(true);
        }
    }

    /**
     * 待领取功能开关
     */
    public void onReceiveStatusChange(boolean isClose) {
        // Returns early when there is no view binding. Only a closed switch acts: it empties the
        // selection and the adapter data, then shows the closed title and panel.
        if (mViewBinding == null) {
            return;
        }
        if (isClose) {
            wasSelectedOrderList.clear();
            alloctionAdapter.getDatas().clear();
            alloctionAdapter.notifyDataSetChanged();
            refreshSubInfo();
            homeActivity.pageAdapter.setPageTitle(0, "待认领功能已关闭");
            mViewBinding.llCanNotReceive.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void call(Message msg) {
        // Routes OkBus messages by tag and casts msg.obj to the type each handler expects.
        switch (msg.what) {
            case EventTags.JUMP_TO_FRA_PICK_ALLOCTION:
                checkAlloction((PickOrder) msg.obj);
                break;
            case EventTags.JUMP_TO_HOME_UPDATE:
                updateOrder((Boolean) msg.obj);
                break;
            case EventTags.JUMP_TO_ALLOCTION_CAN:
                cancleOrder((CanclePickBean) msg.obj);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The three tags registered here are released in onDestroy.
        OkBus.getInstance().register(EventTags.JUMP_TO_FRA_PICK_ALLOCTION, this, -1);
        OkBus.getInstance().register(EventTags.JUMP_TO_HOME_UPDATE, this, -1);
        OkBus.getInstance().register(EventTags.JUMP_TO_ALLOCTION_CAN, this, -1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OkBus.getInstance().unRegister(EventTags.JUMP_TO_FRA_PICK_ALLOCTION);
        OkBus.getInstance().unRegister(EventTags.JUMP_TO_HOME_UPDATE);
        OkBus.getInstance().unRegister(EventTags.JUMP_TO_ALLOCTION_CAN);
    }
}
