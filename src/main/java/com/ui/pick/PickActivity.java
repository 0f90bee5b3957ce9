/*
 * Runs the order-picking screen. It loads the stored pick orders and goods through PickDataDispos
 * and shows them in three lists: a horizontal strip of orders (channels), a category list, and a
 * goods list with sticky headers. Picks, out-of-stock counts, hang-ups and cancellations are
 * written back through the DAOs and to per-goods counts in SPUtils. Taps, barcode scans, OkBus
 * events delivered to call (registered in onCreate, unregistered in onDestroy) and RxBus new-order
 * pushes all end in the same handlers. Database reads run off the UI thread and return through
 * either the RxJava main-thread scheduler or the Handler. Those paths clear and refill the same
 * channelList and classifyList objects that were passed to the adapters' constructors. Submitting,
 * leaving and finishing go through the presenter, whose view callbacks wipe the stored pick data
 * and route home.
 */
package com.ui.pick;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.App;
import com.C;
import com.EventTags;
import com.adapter.CategoryAdapter;
import com.adapter.PickChannelAdapter;
import com.adapter.TeamsAndHeaderAdapter;
import com.api.Api;
import com.app.annotation.javassist.Bus;
import com.lanlaza.TRouter;
import com.base.BaseActivity;
import com.base.LoadingDialog;
import com.base.event.Event;
import com.base.event.OkBus;
import com.base.util.BaseUtils;
import com.base.util.DialogUtils;
import com.base.util.MediaPlayManager;
import com.base.util.PushConfigUtil;
import com.base.util.SPUtils;
import com.base.util.TimeUtil;
import com.base.util.ToastUtil;
import com.base.util.helper.VersionUtils;
import com.db.PickCateDao;
import com.db.PickDataDispos;
import com.db.PickGoodsDao;
import com.db.PickOrderDao;
import com.model.CancelReasonBean;
import com.model.CanclePickBean;
import com.model.ClickPoistionBean;
import com.model.GuaqiBean;
import com.model.PickBean;
import com.model.PickCateBean;
import com.model.PickDetailsBean;
import com.model.PickGoodsBean;
import com.model.PickOrder;
import com.model.PickOverBean;
import com.model.PickReturnBean;
import com.model.PickStatusBean;
import com.model.SubmitOrderBean;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.ui.home.HomeActivity;
import com.ui.login.LoginDialogFragment;
import com.ui.main.R;
import com.ui.main.databinding.ActivityPickBinding;
import com.ui.orderreturn.OrderRetrunActivity;
import com.util.PopUtil;
import com.util.RequestPermissionUtils;
import com.util.RxBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Screen that handles its own category clicks (onItemClick) and OkBus events (call). The view
 * callbacks such as returnSucceed and returnCancelReason are invoked by PickPresenter.
 */
public class PickActivity extends BaseActivity<PickPresenter, ActivityPickBinding> implements PickContract.View, CategoryAdapter.OnItemClickListener, Event {

    /**
     * Filled only by appending after an "all" entry (keyword "全部", picking_status "-1000"), which
     * is added when the list is empty. After each fill shown here, index 0 is that entry and real
     * orders follow, so channelPosition 0 means the unfiltered view.
     */
    private volatile List<PickBean.Channel> channelList;//挂起、补录按钮集合
    /**
     * Category groups, each holding an entity list of goods. Goods-list positions are counted by
     * flattening these groups in order, as moveToThisSortFirstItem and scanGoods do.
     */
    private volatile List<PickBean.Classify> classifyList;//分类集合
    PickGoodsDao pickGoodsDao;
    PickOrderDao pickOrderDao;
    private PickCateDao pickCateDao;
    private PickDataDispos pickDataDispos;

    private PickChannelAdapter pickChannelAdapter;//挂起补录adapter
    private LinearLayoutManager mTeamsLayoutManager;//商品
    private LinearLayoutManager mCategoryLayoutManager;//一级分类
    TeamsAndHeaderAdapter teamsAndHeaderAdapter;
    private CategoryAdapter categoryAdapter;
    private PickBean pickBean;//接口返回数据
    /**
     * Set only by setOrderSH. setOrderCancelStatus, showItemsDialogFragment, returnOrderCancel and
     * returnOrderAfter read it afterwards, so the after-sale flow must start with setOrderSH.
     */
    private PickBean.Channel clickChannel;//当前点击的channel
    /**
     * Written by setOrderCancelStatus. Its code is sent when the merchant confirms a cancel in
     * showItemsDialogFragment.
     */
    public static CancelReasonBean clickCancelReason;//订单取消原因
    /**
     * Filled in the flatMap step of getPickingNewOrder and read by later map steps in the same
     * chain on the io scheduler, which is why it is volatile.
     */
    private volatile PickOrder pushNewPickOrder;// 推送订单实体类



    /**
     * needMove and movePosition carry an unfinished jump from moveToPosition: the scroll listeners
     * in initRecyclerview finish the alignment on the next scroll event and clear the flag.
     */
    private boolean needMove = false;//记录是否需要滑动
    private int movePosition;//记录目标项位置
    /**
     * Set by onItemClick so that the scroll it triggers does not reselect a category from the
     * first visible goods row. The scroll listener resets it once.
     */
    private boolean isChangeByCategoryClick = false;//判断是否由点击分类引起的滚动
    /**
     * Index in classifyList whose isSelect flag changeSelected clears before marking the new one.
     * cleanList and cleanAllList reset it to 0 because the list is rebuilt.
     */
    private int oldSelectedPosition = 0;//记录之前点击的index

    /**
     * Channel whose isSelect flag updateChannle clears. Together with channelPosition it keeps
     * exactly one channel highlighted.
     */
    private int oldChannelPosition = 0;//记录之前点击的channel
    /**
     * Filters passed to pickDataDispos.getPick. A null picking_sheetno means all orders.
     * picking_status is set from the options menu: null for all, "10" picked, "0" not picked, "1"
     * out of stock.
     */
    private String picking_sheetno = null;
    private String picking_status = null;
    /**
     * Index of the channel whose hang-up button state is shown. Scanning in initScan works only
     * while this is 0, the "all" entry.
     */
    private int channelPosition = 0;// channle当前位置


    /**
     * Cleared by returnOrderAfter and set by changeOrder. If a return push arrives first, the
     * delayed fallback skips its own detail query.
     */
    private boolean isReceiveReturn = false;//判断是否接收到拣货单数据
    protected CompositeDisposable mCompositeSubscription = new CompositeDisposable();
    private Dialog loadingDialog;
    private String startTime ;
    /**
     * Delay in milliseconds (15 * 1000 = 15 seconds) that returnOrderAfter waits for a return push
     * before querying details itself.
     */
    private int waitTime = 15*1000;
    //新订单弹窗的状态
    private boolean isShowNewOrder = true;
    /**
     * Both dialogs are built once on first use and reused. Later calls only show them again if
     * they are not already showing.
     */
    private AlertDialog backDialog;
    private AlertDialog newOrderTipsDialog;
    MediaPlayManager mediaPlayManager;
    /**
     * Reloaded by cleanAllList and getPickingNewOrder. Its size gates the new-order prompt (fewer
     * than 5) and decides whether cancelling the last order leaves the screen.
     */
    private volatile List<PickOrder> pickOrders;
    /**
     * Holds the most recent pushed order. The reused tips dialog reads this field, so its confirm
     * button always merges the latest push.
     */
    private CanclePickBean pushNewOrderCancelPickBean;
    // Handler 处理更新ui

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        // The Handler is created with the no-argument constructor while the activity is
        // constructed, so it is bound to the main looper. updataPickOrder posts what 1 to it from
        // a worker thread, and returnUnsucceed posts what 2.
        public void handleMessage(Message msg) {
            // what 1 refills only the goods for a filtered view and keeps the channels. what 2 is
            // a full rebuild: cleanAllList empties everything here, on the UI thread.
            switch (msg.what) {
                case 1:
                    PickBean pickBean = (PickBean) msg.obj;

                    // The first category is highlighted to match oldSelectedPosition, which
                    // cleanList resets to 0 just below.
                    if (pickBean.goods.size() != 0) {
                        pickBean.goods.get(0).isSelect = true;
                    }
                    cleanList();//清除上次记录
                    classifyList.addAll(pickBean.goods);//更新商品列表
                    // With exactly one order, its note is shown with newlines removed. With
                    // several, each non-empty note becomes "<channel name> #<order_seq> <note>"
                    // followed by a blank line. For example, order 3 with note "a" and order 4
                    // with no note produce one entry for #3. If every note is empty, the note bar
                    // is hidden.
                    if (pickBean.channel.size() == 1) {
                        if (pickBean.channel.get(0).note != null && !pickBean.channel.get(0).note.equals("")) {
                            mViewBinding.pickLlNote.setVisibility(View.VISIBLE);
                            mViewBinding.pickRemark.setText(pickBean.channel.get(0).note.replace("\n", ""));
                        } else {
                            mViewBinding.pickLlNote.setVisibility(View.GONE);
                        }
                    } else {
                        StringBuffer note = new StringBuffer();
                        for (PickBean.Channel channel : pickBean.channel) {
                            if (channel.note != null && !channel.note.equals("")) {
                                note.append(BaseUtils.getChannelName(channel.channel_keyword) +
                                        " #" + channel.order_seq + " " + channel.note.replace("\n", "") + "\n\n");
                            }
                        }
                        if (!note.toString().equals("")) {
                            mViewBinding.pickLlNote.setVisibility(View.VISIBLE);
                            mViewBinding.pickRemark.setText(note);
                        } else {
                            mViewBinding.pickLlNote.setVisibility(View.GONE);
                        }
                    }
                    categoryAdapter.notifyDataSetChanged();
                    // The goods adapter's list was cleared in cleanList, so the refilled
                    // classifyList is handed back here.
                    teamsAndHeaderAdapter.setCategoryList(classifyList);
                    pickChannelAdapter.notifyDataSetChanged();//更新挂起补录列表
                    LoadingDialog.cancelDialogForLoading();
                    break;
                case 2:
                    PickBean pickBeantwo = (PickBean) msg.obj;
                    cleanAllList();
                    // cleanAllList has just emptied channelList, so the "all" entry is always
                    // re-added at index 0 before the real orders.
                    if (channelList.isEmpty()) {
                        PickBean.Channel channel = new PickBean.Channel();
                        channel.channel_keyword = "全部";
                        channel.picking_status = "-1000";
                        channel.isSelect = true;
                        channelList.add(channel);
                    }
                    channelList.addAll(pickBeantwo.channel);
                    classifyList.addAll(pickBeantwo.goods);
                    if (pickBeantwo.channel.size() == 1) {
                        if (pickBeantwo.channel.get(0).note != null && !pickBeantwo.channel.get(0).note.equals("")) {
                            mViewBinding.pickLlNote.setVisibility(View.VISIBLE);
                            mViewBinding.pickRemark.setText(pickBeantwo.channel.get(0).note.replace("\n", ""));
                        } else {
                            mViewBinding.pickLlNote.setVisibility(View.GONE);
                        }
                    } else {
                        StringBuffer note = new StringBuffer();
                        for (PickBean.Channel channel : pickBeantwo.channel) {
                            if (channel.note != null && !channel.note.equals("")) {
                                note.append(BaseUtils.getChannelName(channel.channel_keyword) +
                                        " #" + channel.order_seq + " " + channel.note.replace("\n", "") + "\n\n");
                            }
                        }
                        if (!note.toString().equals("")) {
                            mViewBinding.pickLlNote.setVisibility(View.VISIBLE);
                            mViewBinding.pickRemark.setText(note);
                        } else {
                            mViewBinding.pickLlNote.setVisibility(View.GONE);
                        }
                    }
                    // The adapters already exist by the time this message arrives, so
                    // initRecyclerview only notifies them and refreshes the goods list.
                    initRecyclerview();
                    stopProgressDialog();
                    break;
            }
        }

    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_pick;
    }

    /**
     * Sets up the screen: it records the picking start time, opens the DAOs, builds the per-goods
     * preference key suffix, and turns any hung-up orders back to unpicked. It then starts the
     * async first load, which calls initRecyclerview. Button, scanner and new-order listeners are
     * wired after that load starts.
     */
    @Override
    public void initView() {
        mediaPlayManager = new MediaPlayManager();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        HomeActivity.isBusy = true;
        startProgressDialog();
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        // The "time" preference keeps the first-open timestamp in milliseconds, so reopening the
        // screen does not reset it. getSubData sends it as start_time, and returnSucceed,
        // returnPickStatus and cleanData put null to start over.
        startTime  = SPUtils.getInstance(this).getString("time", null) ;
        if(startTime == null){
            SPUtils.getInstance(this).put("time", String.valueOf(new Date().getTime()));
        }
        SPUtils.getInstance(this).putBoolean("pick_voice", false);
        pickGoodsDao = new PickGoodsDao(this);
        pickOrderDao = new PickOrderDao(this);
        pickCateDao = new PickCateDao(this);
        channelList = new ArrayList<>();
        classifyList = new ArrayList<>();
        pickOrders = pickOrderDao.getAllPickAllOrder();
        pickDataDispos = new PickDataDispos(this);
        // Must run before any per-goods preference is read or written, because C.LINK_PICK_NO is
        // the suffix of those keys.
        initPickKey(pickOrders);
        // Every order left hung up (status "2") is set back to "1" on open, so a hang-up lasts
        // only for the current session of this screen.
        List<PickOrder> list = pickOrderDao.getIsGuaqiPick();
        if (list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                pickOrderDao.updatePickStatus("1", list.get(i).picking_sheetno, null);
            }
        }
        getPickOrder();

        // The button toggles the current channel. A hung-up channel ("2") is restored to "1" right
        // away. Any other status fetches hang-up reasons from the presenter, and the hang-up
        // itself is applied in setGuaqiReason once a GuaqiBean arrives.
        mViewBinding.pickGuaqi.setOnClickListener(view -> {
            if (channelList.get(channelPosition).picking_status.equals("2")) {
                channelList.get(channelPosition).picking_status = "1";//恢复为未拣货
                mViewBinding.pickGuaqi.setText("挂起");
                mViewBinding.pickGuaqi.setBackgroundResource(R.drawable.shape_round_pink);
                pickOrderDao.updatePickStatus("1", channelList.get(channelPosition).picking_sheetno, null);//更新数据库为未拣货状态
                teamsAndHeaderAdapter.setIsGuaqi(false);
                teamsAndHeaderAdapter.notifyDataSetChanged();
                pickChannelAdapter.notifyDataSetChanged();
            } else {
                startProgressDialog();
                mPresenter.getGuaqiReason();//获取弹框显示的原因
            }
        });
        // Starts an external scanner app through an explicit action and package. Results return to
        // onActivityResult with request code 0.
        mViewBinding.pickScan.setOnClickListener(view -> {
            Intent in = new Intent("com.summi.scan");
            in.setPackage("com.sunmi.sunmiqrcodescanner");
            startActivityForResult(in, 0);
        });
        initScan();
        observableNewPickOrder();
    }


    /**
     * Runs getPick with the current filters on the io scheduler; at startup both are null, so
     * every order is loaded. On the main thread it appends to channelList and classifyList, fills
     * the note bar, and then builds or refreshes the lists.
     */
    private void getPickOrder() {
        mCompositeSubscription.add(
                Observable.fromCallable(() -> {
                    //此处开始写耗时操作
                    return pickDataDispos.getPick(picking_sheetno, picking_status);
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(pickBean -> {
                            // Unlike the Handler paths, nothing is cleared here, so the "all"
                            // entry is added only when the list is still empty.
                            if (channelList.isEmpty()) {
                                PickBean.Channel channel = new PickBean.Channel();
                                channel.channel_keyword = "全部";
                                channel.picking_status = "-1000";
                                channel.isSelect = true;
                                channelList.add(channel);
                            }
                            channelList.addAll(pickBean.channel);
                            classifyList.addAll(pickBean.goods);

                            if (pickBean.channel.size() == 1) {
                                if (pickBean.channel.get(0).note != null && !pickBean.channel.get(0).note.equals("")) {
                                    mViewBinding.pickLlNote.setVisibility(View.VISIBLE);
                                    mViewBinding.pickRemark.setText(pickBean.channel.get(0).note.replace("\n", ""));
                                } else {
                                    mViewBinding.pickLlNote.setVisibility(View.GONE);
                                }
                            } else {
                                StringBuilder note = new StringBuilder();
                                for (PickBean.Channel channel : pickBean.channel) {
                                    if (channel.note != null && !channel.note.equals("")) {
                                        note.append(BaseUtils.getChannelName(channel.channel_keyword));
                                        note.append(" #");
                                        note.append(channel.order_seq);
                                        note.append(" ");
                                        note.append(channel.note.replace("\n", ""));
                                        note.append("\n\n");
                                    }
                                }
                                if (!note.toString().equals("")) {
                                    mViewBinding.pickLlNote.setVisibility(View.VISIBLE);
                                    mViewBinding.pickRemark.setText(note);
                                } else {
                                    mViewBinding.pickLlNote.setVisibility(View.GONE);
                                }
                            }
                            // On the first load pickChannelAdapter is null, so this call creates
                            // all three adapters around the lists just filled.
                            initRecyclerview();
                            stopProgressDialog();
                            dismissLoading();
                        }, throwable -> {
                        }));
    }

    @Override
    public int getMenuId() {
        return R.menu.menu_pick;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // Asks for confirmation, then checks whether any goods still have status "0" (not picked).
        // Goods that belong to hung-up orders or cancelled ("-1") orders are removed from that
        // check.
        if (item.getItemId() == R.id.action_save) {
            DialogUtils.getInstance().titleDailog(mContext, "确认提交拣货单", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Example: order A is hung up and order B is not. Unpicked goods A1 and B1 are
                    // loaded, A1 is removed by the loop below, and B1 remains, so the toast is
                    // shown instead of submitting.
                    List<PickGoodsBean> listPick = pickGoodsDao.getGoodsByStatus(null, "0");
                    List<PickOrder> listOrder = pickOrderDao.getIsGuaqiPick();
                    listOrder.addAll(pickOrderDao.getPickStatus("-1"));
                    if (listPick.size() != 0 && listOrder.size() != 0) {
                        for (int i1 = 0; i1 < listOrder.size(); i1++) {
                            String picking_sheetno = listOrder.get(i1).picking_sheetno;
                            Iterator<PickGoodsBean> it = listPick.iterator();
                            while (it.hasNext()) {
                                PickGoodsBean s = it.next();
                                if (picking_sheetno.equals(s.picking_sheetno)) {
                                    it.remove();
                                }
                            }
                        }
                    }
                    if (listPick.size() == 0) {
                        startProgressDialog();
                        // getSubData reads the database here on the dialog's click thread. The
                        // presenter then answers with returnSucceed, returnUnsucceed or showMsg.
                        List<SubmitOrderBean> listSub = PickActivity.this.getSubData();
                        isShowNewOrder = false;
                        mPresenter.submitPick(listSub);
                    } else {
                        ToastUtil.show("还有未拣完的商品无法完成");
                    }
                }
            });
        } else if (item.getItemId() == R.id.action_call) {
            // Dims the window and opens a popup of the current orders for calling buyers. Choosing
            // an entry reaches getPhone through JUMP_TO_PHONE.
            PopUtil.getInstance().lightoff(mContext);
            PopUtil.getInstance().getBuyerPhone(mContext, mViewBinding.appbar, pickOrders);//弹出联系买家订单列表
        } else if (item.getItemId() == R.id.action_all_pick) {
            // These four items change only the status filter. The selected order (picking_sheetno)
            // is kept, and updataPickOrder reloads in the background.
            picking_status = null;
            updataPickOrder(picking_sheetno, picking_status);//更新拣货单
        } else if (item.getItemId() == R.id.action_yet_pick) {
            picking_status = "10";
            updataPickOrder(picking_sheetno, picking_status);//更新拣货单
        } else if (item.getItemId() == R.id.action_no_pick) {
            picking_status = "0";
            updataPickOrder(picking_sheetno, picking_status);//更新拣货单
        } else if (item.getItemId() == R.id.action_oos) {
            picking_status = "1";
            updataPickOrder(picking_sheetno, picking_status);//更新拣货单
        } else if (item.getItemId() == android.R.id.home) {
            showBackToastDialog();
        }
        return true;
    }



    /**
     * 初始化recyclerView
     */
    private void initRecyclerview() {
        // The first call builds the layout managers, adapters, sticky header decoration and scroll
        // listeners. Later calls only notify the existing adapters about the refilled lists.
        if (pickChannelAdapter == null) {
            mViewBinding.recyclerviewHead.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            pickChannelAdapter = new PickChannelAdapter(mContext, R.layout.list_item_pick_head, channelList);
            mTeamsLayoutManager = new LinearLayoutManager(this);
            mCategoryLayoutManager = new LinearLayoutManager(this);
            mViewBinding.recyclerviewHead.setAdapter(pickChannelAdapter);
            mViewBinding.recyclerviewCategory.setLayoutManager(mCategoryLayoutManager);
            mViewBinding.recyclerviewTeams.setLayoutManager(mTeamsLayoutManager);
            categoryAdapter = new CategoryAdapter(this, classifyList);
            categoryAdapter.setOnItemClickListener(this);
            mViewBinding.recyclerviewCategory.setAdapter(categoryAdapter);
            teamsAndHeaderAdapter = new TeamsAndHeaderAdapter(this, classifyList);
            mViewBinding.recyclerviewTeams.setAdapter(teamsAndHeaderAdapter);
            //  添加组头
            final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(teamsAndHeaderAdapter);
            mViewBinding.recyclerviewTeams.addItemDecoration(headersDecor);
            teamsAndHeaderAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    headersDecor.invalidateHeaders();
                }
            });
            // API 23 and above use View.setOnScrollChangeListener. Older versions use the
            // RecyclerView scroll listener. Both bodies do the same thing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mViewBinding.recyclerviewTeams.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        // Finishes a jump that moveToPosition started with scrollToPosition. When
                        // the target is among the children, it is scrolled so its top sits 28dp
                        // below the list top.
                        if (needMove) {
                            needMove = false;
                            int n = movePosition - mTeamsLayoutManager.findFirstVisibleItemPosition();
                            if (0 <= n && n < mViewBinding.recyclerviewTeams.getChildCount()) {
                                int top = mViewBinding.recyclerviewTeams.getChildAt(n).getTop() - dip2px(mContext, 28);
                                mViewBinding.recyclerviewTeams.scrollBy(0, top);
                            }
                        }
                        // A scroll made by the user moves the category highlight to the sort of
                        // the first fully visible goods row. getSortType returning -1 is ignored
                        // by changeSelected.
                        if (!isChangeByCategoryClick) {
                            int firstVisibleItem = mTeamsLayoutManager.findFirstCompletelyVisibleItemPosition();
                            int sort = teamsAndHeaderAdapter.getSortType(firstVisibleItem);
                            changeSelected(sort);
                        } else {
                            // 由用户点击分类引起,不是列表自身滚动
                            isChangeByCategoryClick = false;
                        }
                    }
                });
            } else {
                mViewBinding.recyclerviewTeams.setOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        if (needMove) {
                            needMove = false;
                            int n = movePosition - mTeamsLayoutManager.findFirstVisibleItemPosition();
                            if (0 <= n && n < mViewBinding.recyclerviewTeams.getChildCount()) {
                                int top = mViewBinding.recyclerviewTeams.getChildAt(n).getTop() - dip2px(mContext, 28);
                                mViewBinding.recyclerviewTeams.scrollBy(0, top);
                            }
                        }
                        if (!isChangeByCategoryClick) {
                            int firstVisibleItem = mTeamsLayoutManager.findFirstCompletelyVisibleItemPosition();
                            int sort = teamsAndHeaderAdapter.getSortType(firstVisibleItem);
                            changeSelected(sort);
                        } else {
                            // 由用户点击分类引起,不是列表自身滚动
                            isChangeByCategoryClick = false;
                        }
                    }
                });
            }
            // Completes the third case of smoothMoveToPosition. When the smooth scroll settles at
            // idle, it is run again, and the target is now on screen, so the second case aligns
            // it.
            mViewBinding.recyclerviewTeams.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (mShouldScroll && RecyclerView.SCROLL_STATE_IDLE == newState) {
                        mShouldScroll = false;
                        smoothMoveToPosition(mViewBinding.recyclerviewTeams, mToPosition);
                    }
                }
            });
        } else {
            // Later loads reuse the same list objects, so notifying is enough for the channels and
            // categories. The goods adapter is also given classifyList through
            // refreshTeamAndHeader.
            pickChannelAdapter.notifyDataSetChanged();
            categoryAdapter.notifyDataSetChanged();
            teamsAndHeaderAdapter.refreshTeamAndHeader(classifyList);
            teamsAndHeaderAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 跳转到某nodo
     *
     * @param n
     */
    private void moveToPosition(int n) {
        //先从RecyclerView的LayoutManager中获取第一项和最后一项的Position
        int firstItem = mTeamsLayoutManager.findFirstVisibleItemPosition();
        // n is a flattened goods position. Only the case where n is on screen can scroll directly;
        // a target below the screen needs a second step in the scroll listener.
        int lastItem = mTeamsLayoutManager.findLastVisibleItemPosition();

        //然后区分情况
        if (n <= firstItem) {
            //当要置顶的项在当前显示的第一个项的前面时
            mViewBinding.recyclerviewTeams.scrollToPosition(n);
        } else if (n <= lastItem) {
            //当要置顶的项已经在屏幕上显示时
            int top = mViewBinding.recyclerviewTeams.getChildAt(n - firstItem).getTop();
            mViewBinding.recyclerviewTeams.scrollBy(0, top - dip2px(PickActivity.this, 28));
        } else {
            //当要置顶的项在当前显示的最后一项的后面时
            mViewBinding.recyclerviewTeams.scrollToPosition(n);
            // Storing the target and setting needMove lets the scroll listener in initRecyclerview
            // align it once scrollToPosition has brought it into view.
            movePosition = n;
            needMove = true;
        }
    }

    /**
     * 切换sort条目
     *
     * @param n
     */
    private void moveToThisSortFirstItem(int n) {
        // Sums the entity counts of the categories before n to find the flat position of the first
        // goods item in category n. For example, sizes 3, 5 and 2 with n = 2 give 8.
        movePosition = 0;
        for (int i = 0; i < n; i++) {
            movePosition += teamsAndHeaderAdapter.getCategoryList().get(i).entity.size();
        }
        moveToPosition(movePosition);
    }

    /**
     * 切换选择条目
     */
    private void changeSelected(int position) {
        // -1 comes from getSortType when no sort applies. Out-of-range indexes return without
        // change, for example after the list has been emptied.
        if (position == -1) {
            return;
        }
        if (classifyList.size() <= oldSelectedPosition
                || classifyList.size() <= position) {
            return;
        }
        classifyList.get(oldSelectedPosition).isSelect = false;
        classifyList.get(position).isSelect = true;
        mViewBinding.recyclerviewCategory.scrollToPosition(position);
        oldSelectedPosition = position;
        categoryAdapter.notifyDataSetChanged();
    }

    /**
     * Converts density-independent pixels to pixels, rounding to nearest by adding 0.5 before
     * truncation. 28dp at density 2.0 gives 56.5, which becomes 56; at density 1.5 it gives 42.5,
     * which becomes 42.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    @Override
    public void onItemClick(int i) {
        // The flag must be set before the jump, so the scroll event it causes does not override
        // the category just chosen.
        isChangeByCategoryClick = true;
        changeSelected(i);
        moveToThisSortFirstItem(i);
    }

    //点击子条目，修改子类型条目的状态
    @Bus(EventTags.JUMP_TO_PICK)
    public void updateList(ClickPoistionBean clickPoistionBean) {
        // fatherId indexes classifyList and childId indexes that category's entity list. Both must
        // be valid for the list currently shown.
        PickBean.GoodsEntity goodsEntity = classifyList.get(clickPoistionBean.fatherId).entity.get(clickPoistionBean.childId);
        goodsEntity.isPick = clickPoistionBean.isClick;//更新商品状态
        //点击完成和再拣一份显示修改逻辑
        teamsAndHeaderAdapter.cleanCategoryList();
        // Marks every order line of this goods item as picked. The needed count is residue_qty, or
        // sale_qty when residue_qty is null. A line's status becomes "10" when it has no
        // out-of-stock count, and "1" otherwise.
        if (goodsEntity.isPick) {
            int goosNum = 0;
            int oosNum = 0;


            for (int i3 = 0; i3 < goodsEntity.channel.size(); i3++) {
                PickBean.GoodsChannel channelbean = goodsEntity.channel.get(i3);//获取该商品所有的orderChannel
                int goosNumChild = Integer.valueOf(channelbean.residue_qty == null ? channelbean.sale_qty : channelbean.residue_qty);//获取需要拣货的数目
                 int oosNumChild = Integer.valueOf(channelbean.oosNum != null ? channelbean.oosNum : "0");//获取该订单的缺货数目
                goosNum += goosNumChild;
                oosNum +=oosNumChild;
                String status = "1";//缺货
                if (oosNumChild == 0)
                    status = "10";//已拣货
                pickGoodsDao.updateGoodsStatus2(channelbean.id, status, "1", TimeUtil.getCurrentDay2(), TimeUtil.getCurrentDay2(), null);
            }
            // Example: two lines need 3 and 2, with out-of-stock counts 0 and 1. The first line
            // becomes "10", the second "1", and pickNum becomes 5 - 1 = 4, which is stored under
            // name + LINK_PICK_NO.
            goodsEntity.pickNum = goosNum-oosNum;
            SPUtils.getInstance(mContext).putInt(goodsEntity.name + C.LINK_PICK_NO, goodsEntity.pickNum); //更新SP商品状态

        } else {
            // Unpicking sets every line back to "0" unless it has an out-of-stock count, in which
            // case it stays "1". It also zeroes pickNum and removes the stored count. Unlike the
            // pick branch, this branch passes null in the fifth argument of updateGoodsStatus2 and
            // a time in the sixth.
            String status = "1";
            goodsEntity.isClickAngin = status;
            goodsEntity.pickNum = 0;
            for (int i2 = 0; i2 < goodsEntity.channel.size(); i2++) {
                PickBean.GoodsChannel channelbean = goodsEntity.channel.get(i2);//获取该商品所有的orderChannel
                int oosNumChild = Integer.valueOf(channelbean.oosNum != null ? channelbean.oosNum : "0");//获取该订单的缺货数目
                status = "0";//未拣货
                if (oosNumChild != 0)
                    status = "1";
                pickGoodsDao.updateGoodsStatus2(channelbean.id, status, null, TimeUtil.getCurrentDay2(), null, TimeUtil.getCurrentDay2());
            }
            SPUtils.getInstance(mContext).remove(goodsEntity.name + C.LINK_PICK_NO); //更新SP商品状态

        }
        // The goods adapter's list was cleared above. Handing classifyList back makes it show the
        // updated entity.
        teamsAndHeaderAdapter.setCategoryList(classifyList);

    }

    //挂起原因回显
    @Bus(EventTags.JUMP_TO_GUAQI)
    public void setGuaqiReason(GuaqiBean guaqiBean) {
        // Completes a hang-up after a reason is chosen. The current channel's status becomes "2"
        // in memory and in the database, along with the reason, and the button switches to
        // restore.
        channelList.get(channelPosition).picking_status = "2";
        mViewBinding.pickGuaqi.setText("恢复");
        mViewBinding.pickGuaqi.setBackgroundResource(R.drawable.shape_round_grey);
        pickOrderDao.updatePickStatus("2", channelList.get(channelPosition).picking_sheetno, guaqiBean);
        teamsAndHeaderAdapter.setIsGuaqi(true);
        teamsAndHeaderAdapter.notifyDataSetChanged();
        pickChannelAdapter.notifyDataSetChanged();
    }



    /**
     * New-order pushes prompt a merge only while fewer than 5 orders are being picked and no
     * submission is in flight. The sound type comes from the "broadcastnum" preference, default 0.
     */
    public void observableNewPickOrder() {
        //注册新订单拣货状态更新
        RxBus.getInstance().subscribe(this, CanclePickBean.class, canclePickBean -> {
           if(pickOrders.size() < 5 && isShowNewOrder){
               playSoundForNewOrder(SPUtils.getInstance(this).getInt("broadcastnum",0));
               showNewOrderTipsDialog(canclePickBean);
           }
        });
    }

    public void playSoundForNewOrder(int type) {
        if (mediaPlayManager != null) {
            mediaPlayManager.play(type);
        }
    }


    @Override
    protected boolean eventBusEnable() {
        return true;
    }

    @Bus(EventTags.JUMP_TO_PICK_REFRESH)
    public void getRefreshTime() {
        // Redraws only the order strip; the lists are not reloaded.
        pickChannelAdapter.notifyDataSetChanged();
    }

    @Bus(EventTags.JUMP_TO_HOME_CANCLE_A)
    public void cancleOrder(String picking_sheetno) {
        showOrderCancelDailog(picking_sheetno);
    }

    //推送退货订单
    @Bus(EventTags.JUMP_TO_HOME_CHANGE_A)
    public void changeOrder(PickReturnBean pickReturnBean) {
        // A pushed return is handled right away. Setting isReceiveReturn stops the delayed
        // fallback in returnOrderAfter from querying the same details. The details come back in
        // returnPickingDetails, which passes them to compareGoods.
        isReceiveReturn = true;
        List<String> picking_sheetnos = new ArrayList<>();
        picking_sheetnos.add(pickReturnBean.picking_sheetno);
        mPresenter.getPickingDetails(picking_sheetnos);
    }

    @Bus(EventTags.JUMP_TO_USER_UP_PICK)
    public void userPickUp() {
        // Shows the stored status text in a dialog on the UI thread. Confirming writes the same
        // value back under "status".
        String status = SPUtils.getInstance(mContext).getString("status", "暂不接单");
        ((PickActivity) mContext).runOnUiThread(new Runnable() {
            public void run() {
                DialogUtils.getInstance().noCancleDailog(mContext, "你已被管理员设置为" + status,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                SPUtils.getInstance(mContext).put("status", status);
                            }
                        });
            }
        });
    }

    @Bus(EventTags.JUMP_TO_PHONE)
    public void getPhone(PickOrder bean) {
        // Needs the CALL_PHONE permission because ACTION_CALL dials straight away instead of
        // opening the dialer.
        RequestPermissionUtils.requestPermission(this, new RequestPermissionUtils.MyPermissionListener() {
            @Override
            public void onSucceed() {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + bean.mobile));
                startActivity(intent);
            }

            @Override
            public void onFailed() {
                ToastUtil.show("获取权限失败！");
            }
        }, Manifest.permission.CALL_PHONE);

    }

    @Bus(EventTags.IS_CHANNLE_SELECT)
    public void updateChannle(int index) {
        //先更新当前状态
        String pickStatus;
        // The button state is updated only when a different channel is tapped. Hung up ("2") shows
        // restore. Cancelled ("-1") hides the hang-up button and shows scan on supported models.
        // Any other status shows hang-up.
        if (channelPosition != index) {//防止点击重复的按钮
            channelPosition = index;
            pickStatus = channelList.get(channelPosition).picking_status;
            if (pickStatus.equals("2")) {//挂起的显示‘恢复’
                mViewBinding.pickGuaqi.setText("恢复");
                mViewBinding.pickGuaqi.setBackgroundResource(R.drawable.shape_round_grey);
                teamsAndHeaderAdapter.setIsGuaqi(true);
                teamsAndHeaderAdapter.setIsCancle(false);
            } else if (pickStatus.equals("-1")) {
                mViewBinding.pickGuaqi.setVisibility(View.GONE);
                if (isShowScan()) {
                    mViewBinding.pickScan.setVisibility(View.VISIBLE);
                }

                teamsAndHeaderAdapter.setIsCancle(true);
            } else {//未拣货或者已拣货的显示‘挂起’
                mViewBinding.pickGuaqi.setText("挂起");
                mViewBinding.pickGuaqi.setBackgroundResource(R.drawable.shape_round_pink);
                teamsAndHeaderAdapter.setIsGuaqi(false);
                teamsAndHeaderAdapter.setIsCancle(false);
            }
        } else {
            pickStatus = channelList.get(channelPosition).picking_status;
        }

        // The selection flags move even on a repeat tap, so exactly one channel stays highlighted.
        channelList.get(oldChannelPosition).isSelect = false;
        channelList.get(index).isSelect = true;
        oldChannelPosition = index;
        picking_sheetno = null;
        //不能直接用channelPosition,因为可能会有重复点击
        //更新显示
        if (channelList.get(index).channel_keyword.equals("全部")) {
            teamsAndHeaderAdapter.seIsAll(true);
            mViewBinding.pickGuaqi.setVisibility(View.GONE);
            if (isShowScan()) {
                mViewBinding.pickScan.setVisibility(View.VISIBLE);
            }
        } else {
            teamsAndHeaderAdapter.seIsAll(false);
            //修改挂起补录更新
            picking_sheetno = channelList.get(index).picking_sheetno;
            // pickStatus was set in either branch above, so this check also covers a repeat tap.
            if (pickStatus.equals("-1")) {
                mViewBinding.pickGuaqi.setVisibility(View.GONE);
                if (isShowScan()) {
                    mViewBinding.pickScan.setVisibility(View.VISIBLE);
                }

            } else {
                mViewBinding.pickGuaqi.setVisibility(View.VISIBLE);
                mViewBinding.pickScan.setVisibility(View.GONE);
            }
        }
        pickChannelAdapter.notifyDataSetChanged();
        // Reloads through the Handler's what 1 path for the chosen order, keeping the status
        // filter from the options menu.
        updataPickOrder(picking_sheetno, picking_status);
    }


    @Bus(EventTags.IS_CHANNLE_SH)
    public void setOrderSH(int index) {
        // Starts the after-sale flow for the tapped channel. returnCancelReason shows the reason
        // list, and setOrderCancelStatus then receives a CancelReasonBean through
        // JUMP_TO_CANCEL_REASON and opens the choice dialog.
        startProgressDialog();
        clickChannel = channelList.get(index);
        mPresenter.getCancelReason(clickChannel.channel_keyword);//获取订单的取消原因
    }

    @Bus(EventTags.JUMP_TO_PICK_ACTIVITY)
    public void setPickReturn(){
        returnOrderAfter() ;
    }

    @Bus(EventTags.JUMP_TO_CANCEL_REASON)
    public void setOrderCancelStatus(CancelReasonBean bean) {
        clickCancelReason = bean;
        showItemsDialogFragment(clickChannel.channel_keyword);
    }

    @Bus(EventTags.JUMP_TO_PICK_OOS)
    public void setPickOOS(PickBean.GoodsChannel channel) {
        // Finds the order line matching the reported one. Lines that have both a name and a
        // barcode are matched by sheet and id; lines with only a name are matched by sheet and
        // name. Only the first match is updated before returning.
        for (int i = 0; i < classifyList.size(); i++) {
            for (int j = 0; j < classifyList.get(i).entity.size(); j++) {
                PickBean.GoodsEntity children = classifyList.get(i).entity.get(j);
                for (int k = 0; k < children.channel.size(); k++) {
                    PickBean.GoodsChannel c = children.channel.get(k);
                    if (c.name != null && c.barcode != null) {
                        if (channel.picking_sheetno.equals(c.picking_sheetno) && channel.id.equals(c.id)) {
                            // An out-of-stock count of "0" puts the line back to status "0" (not
                            // picked). Any other count stores status "1" (out of stock). Either
                            // way, isOOS is set so the adapter shows the recorded count.
                            if (channel.oosNum.equals("0")) {
                                pickGoodsDao.updateGoodsStatus(channel.picking_sheetno, channel.id, "0", channel.oosNum, TimeUtil.getCurrentDay());
                            } else {
                                pickGoodsDao.updateGoodsStatus(channel.picking_sheetno, channel.id, "1", channel.oosNum, TimeUtil.getCurrentDay());
                            }
                            classifyList.get(i).entity.get(j).channel.get(k).isOOS = true;
                            classifyList.get(i).entity.get(j).channel.get(k).oosNum = channel.oosNum;
                            teamsAndHeaderAdapter.notifyDataSetChanged();
                            return;
                        }
                    } else {
                        if (c.name != null) {
                            if (channel.picking_sheetno.equals(c.picking_sheetno) && channel.name.equals(c.name)) {
                                if (channel.oosNum.equals("0")) {
                                    pickGoodsDao.updateGoodsStatus(channel.picking_sheetno, channel.id, "0", channel.oosNum, TimeUtil.getCurrentDay());
                                } else {
                                    pickGoodsDao.updateGoodsStatus(channel.picking_sheetno, channel.id, "1", channel.oosNum, TimeUtil.getCurrentDay());
                                }
                                classifyList.get(i).entity.get(j).channel.get(k).isOOS = true;
                                classifyList.get(i).entity.get(j).channel.get(k).oosNum = channel.oosNum;
                                teamsAndHeaderAdapter.notifyDataSetChanged();
                                return;
                            }
                        } else {
                            // This toast is shown for each stored line without a name, and the
                            // search continues with the next line.
                            ToastUtil.show("未找到对应商品");
                        }
                    }
                }
            }
        }
    }

    @Override
    public void returnSucceed() {

        // Runs after a successful submission. It clears the start time and each goods item's
        // stored count, deletes the pick tables, and returns home.
        SPUtils.getInstance(mContext).put("time", null);
        for (int i = 0; i < classifyList.size(); i++) {
            List<PickBean.GoodsEntity> entityList = classifyList.get(i).entity;
            for (int j = 0; j < entityList.size(); j++) {
                SPUtils.getInstance(mContext).remove(entityList.get(j).name + C.LINK_PICK_NO); //移除SP商品状态
            }
        }
        pickDataDispos.delData();//清除表中数据
        TRouter.go("home");
        finish();
        stopProgressDialog();
    }

    @Override
    public void returnUnsucceed(PickOverBean pickOverBean) {
        stopProgressDialog();
        isShowNewOrder = true;
        DialogUtils.getInstance().noCancleDailog(mContext, pickOverBean.msg, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                startProgressDialog();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Counts must be removed before initPickKey runs below, because the key
                        // suffix changes with the remaining order set and the old keys could no
                        // longer be found.
                        for (int i = 0; i < classifyList.size(); i++) {
                            List<PickBean.GoodsEntity> entityList = classifyList.get(i).entity;
                            for (int j = 0; j < entityList.size(); j++) {
                                SPUtils.getInstance(mContext).remove(entityList.get(j).name + C.LINK_PICK_NO); //移除SP商品状态
                            }
                        }
                        List<PickOrder> listOrder = pickOrderDao.getAllPickAllOrder();
                        // Each listed sheet number removes at most one order from listOrder. What
                        // is left in listOrder is deleted below.
                        for (int i = 0; i < pickOverBean.pickSheetnos.size(); i++) {
                            Iterator<PickOrder> it = listOrder.iterator();
                            while (it.hasNext()) {
                                PickOrder s = it.next();
                                if (s.picking_sheetno.equals(pickOverBean.pickSheetnos.get(i))) {
                                    it.remove();
                                    break;
                                }
                            }

                        }
                        for (PickOrder order : listOrder) {
                            pickOrderDao.delPickOrderById(order.picking_sheetno);
                            pickCateDao.delCateById(order.picking_sheetno);
                            pickGoodsDao.delCateById(order.picking_sheetno);
                        }
                        initPickKey(pickOrderDao.getAllPickAllOrder());
                        // Each remaining goods name gets a fresh count: the sum of needed minus
                        // out-of-stock over all its stored lines. For example, lines needing 2 and
                        // 3 with out-of-stock 1 and 0 give 4.
                        List<PickGoodsBean> pickGoodsBeans = PickDataDispos.removeDuplicateGoods(pickGoodsDao.getAllGoods());
                        for (PickGoodsBean pickGoodsBean : pickGoodsBeans) {
                            List<PickGoodsBean> list = pickGoodsDao.getGoodsByName(pickGoodsBean.item_name);
                            int num = 0;
                            for (PickGoodsBean bean : list) {
                                int goosNum = Integer.valueOf(bean.residue_qty == null ? bean.sale_qty : bean.residue_qty);//获取需要拣货的数目
                                int oosNum = Integer.valueOf(bean.oosNum != null ? bean.oosNum : "0");//获取该订单的缺货数目
                                num += goosNum - oosNum;
                            }
                            SPUtils.getInstance(mContext).putInt(pickGoodsBean.item_name + C.LINK_PICK_NO, num); //更新SP商品状态
                        }
                        PickBean bean = pickDataDispos.getPick(null, null);
                        Message msg = new Message();
                        msg.what = 2;
                        msg.obj = bean;
                        handler.sendMessage(msg);

                    }
                }).start();


            }
        });


    }

    @Override
    public void showMsg(String msg) {
        // Error path of the presenter. It closes the progress dialog and allows new-order prompts
        // again.
        stopProgressDialog();
        isShowNewOrder = true;
        ToastUtil.show(msg);
    }


    @Override
    public void returnPickStatus() {
        SPUtils.getInstance(mContext).put("time", null);
        pickDataDispos.delData();//清除表中数据
        HomeActivity.orderMap.clear();
        TRouter.go("home");
        finish();
    }

    @Override
    public void returnGuaqiReason(List<GuaqiBean> list) {
        stopProgressDialog();
        PopUtil.getInstance().lightoff(mContext);
        PopUtil.getInstance().getGuapiReason(mContext, mViewBinding.pickGuaqi, list);
    }

    @Override
    public void returnCancelReason(List<CancelReasonBean> list) {
        stopProgressDialog();
        PopUtil.getInstance().lightoff(mContext);
        PopUtil.getInstance().getCancelReason(mContext, mViewBinding.pickGuaqi, list);
    }

    @Override
    public void returnPickingDetails(List<PickDetailsBean> list) {
        // Only the first detail entry is compared. changeOrder and returnOrderAfter each request a
        // single sheet number.
        compareGoods(list.get(0));
    }

    @Override
    public void returnOrderCancel() {
        // A successful merchant cancel goes through the same dialog as a pushed cancellation,
        // using the tapped channel's sheet number.
        stopProgressDialog();
        showOrderCancelDailog(clickChannel.picking_sheetno);
    }

    @Override
    public void backToMain() {
        HomeActivity.orderMap.clear();
        cleanData();
        TRouter.go("home");
        finish();
    }


    @Override
    public void loading() {
        // Each call builds a new animated dialog and stores it in loadingDialog, so dismissLoading
        // closes only the most recent one.
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_loading_common, null);
        loadingDialog = new Dialog(this, R.style.CustomProgressDialog);
        ImageView img = view.findViewById(R.id.iv_huanchong);
        AnimationDrawable anim = (AnimationDrawable) img.getDrawable();
        anim.start();
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(view, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Clears only the goods side and keeps channelList, for reloads that filter within the same
     * set of orders.
     */
    private void cleanList() {
        oldSelectedPosition = 0;
        classifyList.clear();
        teamsAndHeaderAdapter.cleanCategoryList();
    }

    /**
     * Unlike cleanList, this also drops the channels, reloads the order list from the database and
     * resets the tab to "全部".
     */
    private void cleanAllList() {
        pickOrders = pickOrderDao.getAllPickAllOrder();
        channelList.clear();
        classifyList.clear();
        channelPosition = 0;
        oldChannelPosition = 0;
        oldSelectedPosition = 0;
    }

    /**
     * Loads on a plain worker thread and returns through Handler message 1. The parameters shadow
     * the fields of the same names.
     */
    private void updataPickOrder(String picking_sheetno, String picking_status) {
        startProgressDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                PickBean bean = pickDataDispos.getPick(picking_sheetno, picking_status);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Builds one SubmitOrderBean per order from an unfiltered getPick. Hung-up orders are sent as
     * status 2 with their stored reason, cancelled orders as -1, and all others as 10. start_time
     * is the "time" preference.
     */
    private List<SubmitOrderBean> getSubData() {
        List<PickGoodsBean> listAll = pickGoodsDao.getAllGoods();
        List<SubmitOrderBean> listSub = new ArrayList<>();
        PickBean bean = pickDataDispos.getPick(null, null);
        for (int i = 0; i < bean.channel.size(); i++) {
            PickBean.Channel channel = bean.channel.get(i);
            SubmitOrderBean subBean = new SubmitOrderBean();
            subBean.picking_sheetno = channel.picking_sheetno;
            subBean.channel_sheetno = channel.channel_sheetno;
            subBean.region_code = App.getUserInfo().getRegion_code();
            subBean.complete_time = TimeUtil.getDateLong(TimeUtil.getCurrentDay());
            subBean.start_time = Long.parseLong(SPUtils.getInstance(mContext).getString("time", null));
            if (channel.picking_status.equals("2")) {
                PickOrder pickOrder = pickOrderDao.getPickOrderByIdOne(channel.picking_sheetno);
                // The stored hang-up reason code is parsed as an int, so a hung-up order needs a
                // numeric code in the database.
                subBean.hang_up_reason_code = Integer.valueOf(pickOrder.hang_up_reason_code);
                subBean.hang_up_reason_name = pickOrder.hang_up_reason_name;
                subBean.status = 2;
            } else if (channel.picking_status.equals("-1")) {
                subBean.status = -1;
            } else {
                subBean.status = 10;
            }
            subBean.items = new ArrayList<>();
            for (int k = 0; k < listAll.size(); k++) {
                if (channel.picking_sheetno.equals(listAll.get(k).picking_sheetno)) {
                    SubmitOrderBean.Item item2 = new SubmitOrderBean.Item();
                    item2.barcode = listAll.get(k).barcode;
                    // Only goods rows with a complete_time are added to items. lack_num is set
                    // only when the out-of-stock count is present and not "0".
                    if (listAll.get(k).complete_time != null) {
                        item2.complete_time = TimeUtil.getDateLong(listAll.get(k).complete_time,"yyyy-MM-dd HH:mm:ss");
                        if (listAll.get(k).select_time != null) {
                            item2.select_time = TimeUtil.getDateLong(listAll.get(k).select_time,"yyyy-MM-dd HH:mm:ss");
                        }
                        if (listAll.get(k).deselect_time != null) {
                            item2.deselect_time = TimeUtil.getDateLong(listAll.get(k).deselect_time,"yyyy-MM-dd HH:mm:ss");
                        }
                        item2.item_code = listAll.get(k).item_code;
                        item2.status = Integer.valueOf(listAll.get(k).picking_status);
                        item2.sale_price = listAll.get(k).sale_price;
                        item2.original_price = listAll.get(k).original_price;
                        if (listAll.get(k).oosNum != null && !listAll.get(k).oosNum.equals("0")) {
                            item2.lack_num = listAll.get(k).oosNum;
                        }
                        subBean.items.add(item2);
                    }
                }
            }
            listSub.add(subBean);
        }
        return listSub;
    }

    private void backDataRefresh() {
        List<PickGoodsBean> listPicking = pickGoodsDao.getGoodsByStatus(null, "10");
        if (listPicking.size() == 0) {
            DialogUtils.getInstance().titleDailog(mContext, "确定要退出当前拣货？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    List<PickStatusBean> list = new ArrayList<>();
                    List<PickOrder> listOrder = pickOrderDao.getAllPickAllOrder();
                    for (int j = 0; j < listOrder.size(); j++) {
                        PickStatusBean bean = new PickStatusBean();
                        bean.setStatus(0);
                        bean.setPicking_sheetno(listOrder.get(j).picking_sheetno);
                        list.add(bean);
                    }
                    mPresenter.setPickStatus(list);
                }
            });
        } else {
            ToastUtil.show("您已开始拣货，必须完成当前页面操作");
        }

    }


    @Override
    public void onBackPressed() {
        // Gives focus back to editText, the field that receives scanned codes in initScan, before
        // asking whether to leave.
        mViewBinding.editText.setFocusable(true);
        mViewBinding.editText.setFocusableInTouchMode(true);
        mViewBinding.editText.requestFocus();
        showBackToastDialog();
    }








    // 解决点击左侧列表item，右侧商品列表无法滚动到顶部的问题
    private int mToPosition;
    /**
     * Target of a pending smooth scroll. It is set by the third case of smoothMoveToPosition and
     * consumed by the idle-state listener in initRecyclerview.
     */
    private boolean mShouldScroll;

    /**
     * 滑动RecyclerView到指定的位置
     *
     * @param position position范围[0,getItemCount()-1]
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
// 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
// 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // firstItem and lastItem are read from the first and last attached children. That assumes
        // the list has at least one child when the method is called.
        if (position < firstItem) {
// 第一种可能:跳转位置在第一个可见位置之前,使用smoothScrollToPosition
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
// 第二种可能:跳转位置在第一个可见位置之后,最后一个可见项之前
            int movePosition = position - firstItem;
            // position - firstItem converts the target to a child index. The bounds check skips
            // the scroll if that child is not attached.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
// smoothScrollBy来滑动到指定位置
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
// 第三种可能:跳转位置在最后可见项之后,则先调用smoothScrollToPosition然后再调用smoothMoveToPosition,转到情况二
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    /**
     * Scanned codes arrive as text in editText. Each non-empty change is matched by scanGoods, and
     * afterTextChanged empties the field. Clearing the field fires onTextChanged again with "",
     * which the emptiness check ignores.
     */
    private void initScan() {
        mViewBinding.editText.setFocusable(true);
        mViewBinding.editText.setFocusableInTouchMode(true);
        mViewBinding.editText.requestFocus();
        mViewBinding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //改变的文本内容
                if (!s.toString().equals("")) {
                    // Scans are accepted only on the "all" entry, where classifyList holds the
                    // goods of every order.
                    if(channelPosition == 0) {
                        String code = s.toString();
                        scanGoods(code);
                    }else{
                        ToastUtil.show("请在全部中进行扫码操作");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 扫码后清空输入框
                if (!s.toString().equals("")) {
                    mViewBinding.editText.setText("");
                }
            }
        });
        String model = VersionUtils.getModel();
        // The scan button is shown only for these model strings, the same list isShowScan checks.
        if (model.equals("V1s-UBC") || model.equals("V2_PRO") || model.equals("V1-M-S")) {
            mViewBinding.pickScan.setVisibility(View.VISIBLE);
        }else {
            mViewBinding.pickScan.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scanner returns an ArrayList of maps under "data". Each map's "VALUE" is matched in
        // turn as if it had been typed into editText.
        if (requestCode == 0) {
            if (data != null) {
                ArrayList<HashMap<String, Object>> list = (ArrayList<HashMap<String, Object>>) data.getExtras().getSerializable("data");
                for (HashMap<String, Object> map : list) {
                    String code = map.get("VALUE").toString();
                    scanGoods(code);
                }
            }

        }
    }

    /**
     * Matches the first goods item with this barcode, scrolls to its flat position, and adds one
     * to its pickNum. When pickNum reaches the needed count, the item is marked picked and its
     * lines get status "10" by name.
     */
    private void scanGoods(String code) {
        for (int i = 0; i < classifyList.size(); i++) {
            List<PickBean.GoodsEntity> list = classifyList.get(i).entity;
            for (int j = 0; j < list.size(); j++) {
                if (code.equals(list.get(j).barcode)) {
                    if (!list.get(j).isPick) {
                        int n = 0;
                        for (int k = 0; k < i; k++) {
                            n += classifyList.get(k).entity.size();
                        }
                        n += j;
                        smoothMoveToPosition(mViewBinding.recyclerviewTeams, n);
                        int goosNum = 0;
                        int oosNum = 0;
                        for(int a = 0;a < list.get(j).channel.size() ; a++){
                            int goosNumChild = Integer.valueOf(list.get(j).channel.get(a).residue_qty == null ? list.get(j).channel.get(a).sale_qty : list.get(j).channel.get(a).residue_qty);//获取需要拣货的数目
                            int oosNumChild = Integer.valueOf(list.get(j).channel.get(a).oosNum != null ? list.get(j).channel.get(a).oosNum : "0");//获取该订单的缺货数目
                            goosNum = goosNum + goosNumChild ;
                            oosNum = oosNum + oosNumChild ;

                        }
                        // Example: lines needing 3 and 2 with one out of stock give 4. Scans 1 to
                        // 4 count up, the fourth marks the item picked, and a fifth scan finds the
                        // item already picked and shows that message.
                        goosNum = goosNum  - oosNum;
                        if (list.get(j).pickNum < goosNum) {
                            list.get(j).pickNum ++ ;
                            if (list.get(j).pickNum == goosNum) {
                                list.get(j).isPick = true;
                                pickGoodsDao.updateGoodsStatusNoId(list.get(j).name, "10", TimeUtil.getCurrentDay());
                            }
                            SPUtils.getInstance(mContext).putInt(list.get(j).name + C.LINK_PICK_NO, list.get(j).pickNum);

                            teamsAndHeaderAdapter.notifyDataSetChanged();
                        }else {
                            // A count already at the limit without isPick set also ends here;
                            // nothing is stored.
                            ToastUtil.show("超过该商品拣货数量");
                            return;
                        }
                    } else {
                        ToastUtil.show(code + " 已经拣完");
                    }

                    // Stops at the first barcode match, so a barcode shared by several goods items
                    // only ever counts toward the first one in list order.
                    return;
                }
            }
        }
        ToastUtil.show(code + " 不是该拣货中商品");
    }

    boolean isShowScan(){
        String model = VersionUtils.getModel();
        if (model.equals("V1s-UBC") || model.equals("V2_PRO") || model.equals("V1-M-S")) {
            return true;
        }
        return false;
    }


    /**
     * Builds C.LINK_PICK_NO from the last four characters of each sheet number, in list order. For
     * example, sheets ending "0012" and "0345" give "00120345". Each sheet number must be at least
     * four characters long for substring. Because the suffix is part of every per-goods count key,
     * changing the order set starts fresh counts.
     */
    void initPickKey(List<PickOrder> pickOrders) {
        StringBuilder link_pick_no = new StringBuilder();
        for (int i = 0; i < pickOrders.size(); i++) {
            link_pick_no.append(pickOrders.get(i).picking_sheetno.substring(pickOrders.get(i).picking_sheetno.length() - 4));

        }
        C.LINK_PICK_NO = link_pick_no.toString();
        Log.e("nino", "LINK_PICK_NO==>>" + C.LINK_PICK_NO);

    }

    /**
     * Options depend on getCancelStatus: 1 offers partial return and merchant cancel, 2 only
     * cancel, 3 only partial return, and any other value gives an empty list. Partial return opens
     * OrderRetrunActivity with clickChannel. Cancel asks once more, then sends clickCancelReason's
     * code, and success arrives in returnOrderCancel.
     */
    public void showItemsDialogFragment(String keyword) {
        LoginDialogFragment loginDialogFragment = new LoginDialogFragment();
        List<String> items = new ArrayList<>();
        if (BaseUtils.getCancelStatus(keyword) == 1) {
            items.add("部分退货");
            items.add("商家取消");
        } else if (BaseUtils.getCancelStatus(keyword) == 2) {
            items.add("商家取消");
        } else if (BaseUtils.getCancelStatus(keyword) == 3) {
            items.add("部分退货");
        }
        String[] strings = new String[items.size()];
        loginDialogFragment.show("请选择售后方式", items.toArray(strings), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (items.get(which).equals("部分退货")) {
                    Intent intent = new Intent(mContext, OrderRetrunActivity.class);
                    intent.putExtra("data",clickChannel);
                    startActivity(intent);
                } else {
                    DialogUtils.getInstance().titleDailog(mContext, BaseUtils.getChannelName(clickChannel.channel_keyword) + clickChannel.order_seq + "确定取消？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            startProgressDialog();
                            mPresenter.setOrderCancel(clickChannel.channel_keyword, clickChannel.channel_sheetno, clickCancelReason.getCode());
                        }
                    });
                }
            }
        }, getFragmentManager());
    }

    /**
     * Called when the return screen reports back. It waits waitTime (15 seconds) for a return push
     * handled by changeOrder, and only if none arrived does it request details for clickChannel's
     * sheet. Both routes end in compareGoods, which closes the progress dialog.
     */
    private void returnOrderAfter() {
        isReceiveReturn = false;
        startProgressDialog();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (!isReceiveReturn) {
                    List<String> picking_sheetnos = new ArrayList<>();
                    picking_sheetnos.add(clickChannel.picking_sheetno);
                    mPresenter.getPickingDetails(picking_sheetnos);
                }
            }
        }, waitTime);
    }

    /**
     * Compares each new detail line with the stored line that has the same composite id. The
     * stored remaining quantity (residue_qty, or sale_qty when that is null) is compared with the
     * new sale_qty as text. For example, a stored "3" against a new "2" flags the line.
     */
    void compareGoods(PickDetailsBean pickDetailsBean) {
        List<PickGoodsBean> newList = pickDetailsBean.detail;
        List<PickGoodsBean> diffeList = pickGoodsDao.getGoodsById(pickDetailsBean.picking_sheetno);
        List<PickGoodsBean> unlickGoods = new ArrayList<>();
        for (PickGoodsBean newGoods : newList) {
            // This composite must be built exactly like the stored PickGoodsBean.id (name + sheet
            // + sale price + original price + item code + barcode). Otherwise no row matches and
            // no change is ever reported.
            String newId = newGoods.item_name + newGoods.picking_sheetno + newGoods.sale_price + newGoods.original_price + newGoods.item_code + newGoods.barcode;
            for (PickGoodsBean storedGoods : diffeList) {
                if (storedGoods.id.equals(newId)) {
                    String number;
                    if (storedGoods.residue_qty != null) {
                        number = storedGoods.residue_qty;
                    } else {
                        number = storedGoods.sale_qty;
                    }
                    if (!number.equals(newGoods.sale_qty)) {
                        unlickGoods.add(newGoods);
                        // One mismatch per new line is enough; the break stops it from being added
                        // again for another stored row.
                        break;
                    }

                }
            }
        }
        if (!unlickGoods.isEmpty()) {
            showReturnDailog(unlickGoods);
        }
        stopProgressDialog();
    }

    /**
     * The message names only the first changed line's channel and order_seq. It also plays a sound
     * and posts a status-bar notification. Acknowledging writes each changed line with
     * updateReturnSyncGoods, then selects channel 0 through OkBus, which reloads the unfiltered
     * view.
     */
    void showReturnDailog(List<PickGoodsBean> unlickGoods) {
        ((PickActivity) mContext).runOnUiThread(new Runnable() {
            public void run() {
                String msg = BaseUtils.getChannelName(unlickGoods.get(0).channel_keyword) + " #" + unlickGoods.get(0).order_seq + "有商品发生变更";
                PushConfigUtil.getInstance().playVoice(mContext, "pick_change.mp3");
//                状态栏通知
                PushConfigUtil.getInstance().setStatusBar(mContext, HomeActivity.class, "拣货提醒", msg);
//                弹出框

                DialogUtils.getInstance().noCancleDailog(mContext, msg, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        for (PickGoodsBean unPickGood : unlickGoods) {
                            pickGoodsDao.updateReturnSyncGoods(unPickGood);
                        }
//                        刷新列表
                        OkBus.getInstance().onEvent(EventTags.IS_CHANNLE_SELECT, 0);

                    }
                });
            }
        });
    }

    /**
     * If no stored order has this sheet number, nothing is shown. Otherwise acknowledging marks it
     * "-1" in the database and in channelList. If it is the current channel, the adapter switches
     * to cancelled mode; otherwise the view moves to the "all" entry. When only one order was
     * being picked, the local data is wiped and the screen returns home.
     */
    void showOrderCancelDailog(String sheetno) {
        stopProgressDialog();
        PickOrder pickOrder = pickOrderDao.getPickOrderByIdOne(sheetno);
        if (pickOrder != null) {
            String msg = BaseUtils.getChannelName(pickOrder.channel_keyword) + " #" + pickOrder.order_seq + " 被取消了";
            ((PickActivity) mContext).runOnUiThread(new Runnable() {
                public void run() {
                    DialogUtils.getInstance().noCancleDailog(mContext, msg, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            pickOrderDao.updatePickStatus("-1", sheetno, null);
                            // If the sheet number is not in channelList, index stays -1 and no
                            // channel is marked cancelled.
                            int index = -1;
                            for (int j = 0; j < channelList.size(); j++) {
                                if (sheetno.equals(channelList.get(j).picking_sheetno)) {
                                    index = j;
                                }
                            }
                            if (index != -1) {
                                channelList.get(index).picking_status = "-1";//标记为已取消状态
                            }
                            if (index == channelPosition) {
                                teamsAndHeaderAdapter.setIsCancle(true);
                                teamsAndHeaderAdapter.notifyDataSetChanged();
                            } else {
                                updateChannle(0);
                            }
                            pickChannelAdapter.notifyDataSetChanged();
                            if (pickOrders.size() == 1) {
                                cleanData();
                                TRouter.go("home");
                                finish();
                            }
                        }
                    });

                    // Runs when the dialog is shown, not on acknowledge, so the hang-up button
                    // disappears at once if the cancelled order is the one currently filtered.
                    if (sheetno.equals(picking_sheetno)) {
                        mViewBinding.pickGuaqi.setVisibility(View.GONE);
                        if (isShowScan()) {
                            mViewBinding.pickScan.setVisibility(View.VISIBLE);
                        }

                    }

                }
            });
        }
    }

    /**
     * Counts are removed while classifyList still holds the goods names, before delData empties
     * the tables.
     */
    void cleanData() {
        SPUtils.getInstance(mContext).put("time", null);
        for (int i = 0; i < classifyList.size(); i++) {
            List<PickBean.GoodsEntity> entityList = classifyList.get(i).entity;
            for (int j = 0; j < entityList.size(); j++) {
                SPUtils.getInstance(mContext).remove(entityList.get(j).name + C.LINK_PICK_NO); //移除SP商品状态

            }
        }
        pickDataDispos.delData();//清除表中数据
    }
    //返回提示框
    private void showBackToastDialog() {
        // Confirming sends every stored order to postHandUpOrder. backToMain is the view callback
        // that clears the local data and routes home.
        if (backDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("返回会终止当前拣货流程，回到待拣货页面后需重新合单开始拣货，您是否确定返回?");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    List<PickOrder> listOrder = pickOrderDao.getAllPickAllOrder();
                    if(listOrder != null){
                            mPresenter.postHandUpOrder(listOrder);
                    }else{
                        Log.e("nino","没有获取Intent ");
                    }

                }
            });
            builder.setNegativeButton("取消", null);
            backDialog = builder.create();
        }

        if (!backDialog.isShowing()) backDialog.show();
    }

    //新订单合单提示框
    private void showNewOrderTipsDialog(CanclePickBean canclePickBean) {
        // The field is updated on every push, even when the dialog already exists, so confirming
        // merges the newest order.
        pushNewOrderCancelPickBean = canclePickBean;
        if (newOrderTipsDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("您有新的订单，是否合单?");
            builder.setPositiveButton("确定", (dialog, which) -> {
                getPickingNewOrder(pushNewOrderCancelPickBean);
                mediaPlayManager.play(0);
            });
            builder.setNegativeButton("取消", (dialog, which) -> {
                mediaPlayManager.play(0);
            });
            newOrderTipsDialog = builder.create();
        }

        if (!newOrderTipsDialog.isShowing()) newOrderTipsDialog.show();
    }



    @Override
    protected void onDestroy() {
        // Pending Handler messages are dropped so worker results do not reach destroyed views, and
        // clearing the disposables ends any running load or merge. The same twelve OkBus tags
        // registered in onCreate are unregistered here.
        super.onDestroy();
        if(mediaPlayManager != null){
            mediaPlayManager.release();
            mediaPlayManager = null;
        }
        RxBus.getInstance().unregister(this);
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        if (mCompositeSubscription != null)
            mCompositeSubscription.clear();
        OkBus.getInstance().unRegister(EventTags.JUMP_TO_PICK);
        OkBus.getInstance().unRegister(EventTags.JUMP_TO_GUAQI);
        OkBus.getInstance().unRegister(EventTags.JUMP_TO_PICK_REFRESH);
        OkBus.getInstance().unRegister(EventTags.JUMP_TO_HOME_CANCLE_A);
        OkBus.getInstance().unRegister(EventTags.JUMP_TO_HOME_CHANGE_A);
        OkBus.getInstance().unRegister(EventTags.JUMP_TO_USER_UP_PICK);
        OkBus.getInstance().unRegister(EventTags.JUMP_TO_PHONE);
        OkBus.getInstance().unRegister(EventTags.IS_CHANNLE_SELECT);
        OkBus.getInstance().unRegister(EventTags.IS_CHANNLE_SH);
        OkBus.getInstance().unRegister(EventTags.JUMP_TO_PICK_ACTIVITY);
        OkBus.getInstance().unRegister(EventTags.JUMP_TO_CANCEL_REASON);
        OkBus.getInstance().unRegister(EventTags.JUMP_TO_PICK_OOS);

    }

    /**
     * Records pushed orders that were no longer pending when the merge was attempted. The error
     * handler of getPickingNewOrder reads and clears it.
     */
    ArrayList<CanclePickBean> changedOrders = new ArrayList<>();
    /**
     * Merges a pushed order into the session. It finds the order in the pending list and copies
     * the buyer note and receiver fields. It then fetches the order's details, marks those sheets
     * as status 1 on the server, and stores the order, goods and categories. Finally it rebuilds
     * the key suffix, resets hung-up orders and reloads everything. Every step runs on the io
     * scheduler, and only the final rebuild runs on the main thread.
     */
    private void getPickingNewOrder(CanclePickBean canclePickBean) {
        pushNewPickOrder = null;
        loading();
        mCompositeSubscription.add(
                Api.getInstance().service.getAllPicking(new HashMap<>())
                        .map(listResultEntity -> {

                            for (PickOrder pickOrder : listResultEntity.data) {
                                // An order matches only if both its picking and channel sheet
                                // numbers equal the pushed ones.
                                if (canclePickBean.picking_sheetno.equals(pickOrder.picking_sheetno) && canclePickBean.channel_sheetno.equals(pickOrder.channel_sheetno)) {
                                    pickOrder.note = pickOrder.buyer.note;
                                    pickOrder.name = pickOrder.receiver.name;
                                    pickOrder.mobile = pickOrder.receiver.mobile;
                                    pickOrder.address = pickOrder.receiver.address;
                                    return pickOrder;
                                }
                            }
                            // 新订单已不在待拣货列表中
                            changedOrders.add(canclePickBean);
                            // When the pushed order is no longer in the pending list, it is
                            // recorded in changedOrders. The error handler then reports that order
                            // instead of a network failure.
                            return new PickOrder();
                        }).flatMap(pickOrder -> {
                    // Categories come without order fields, so each is stamped with the order's
                    // sheet number, region and ent_id before being stored.
                    for (PickCateBean pickCateBean : pickOrder.categorys) {
                        pickCateBean.picking_sheetno = pickOrder.picking_sheetno;
                        pickCateBean.region_code = pickOrder.region_code;
                        pickCateBean.ent_id = pickOrder.ent_id;
                    }
                    pushNewPickOrder = pickOrder;
                    Map<String, Object> params = new HashMap<>();
                    params.put("picking_sheetnos", pickOrder.picking_sheetno);
                    return Api.getInstance().service.getPickingDetails(params);
                })
                        .map(listResultEntity -> {
                            List<PickStatusBean> list = new ArrayList<>();
                            for (PickDetailsBean bean : listResultEntity.data) {
                                PickStatusBean pickStatusBean = new PickStatusBean();
                                pickStatusBean.setPicking_sheetno(bean.picking_sheetno);
                                pickStatusBean.setStatus(1);
                                list.add(pickStatusBean);
                            }
                            // blockingFirst waits on the io thread, so the server status change
                            // happens before anything is stored locally, and its failure goes to
                            // the error handler.
                            Api.getInstance().service.updatePickStatus(list).blockingFirst();

                            return listResultEntity;
                        })
                        .map(listResultEntity -> {
                            pickOrderDao.add(pushNewPickOrder);
                            for (PickDetailsBean pickDetailsBean : listResultEntity.data) {
                                for (PickGoodsBean pickGoodsBean : pickDetailsBean.detail) {
                                    // Quotes are removed from item names. Category sort, name and
                                    // code are copied onto each goods row, and lack_num becomes
                                    // the local out-of-stock count.
                                    pickGoodsBean.item_name = pickGoodsBean.item_name.replace("\"", "");
                                    pickGoodsBean.sort = pickGoodsBean.category.sort;
                                    pickGoodsBean.name = pickGoodsBean.category.name;
                                    pickGoodsBean.code = pickGoodsBean.category.code;
                                    pickGoodsBean.oosNum = pickGoodsBean.lack_num;
                                    pickGoodsDao.add(pickGoodsBean);
                                }

                            }
                            // pickOrders is reassigned here on the io thread, which is why the
                            // field is volatile. The new list then drives initPickKey below.
                            pickOrders = pickOrderDao.getAllPickAllOrder();
                            for (PickCateBean pickCateBean : pushNewPickOrder.categorys) {
                                pickCateDao.add(pickCateBean);
                            }
                            return pickOrders;
                        }).map(pickOrders -> {

                    List<PickOrder> list = pickOrderDao.getIsGuaqiPick();
                    // The order set has changed, so the key suffix changes and the per-goods
                    // counts stored under the old suffix are no longer read.
                    initPickKey(pickOrders);
                    if (list.size() != 0) {
                        for (int i = 0; i < list.size(); i++) {
                            pickOrderDao.updatePickStatus("1", list.get(i).picking_sheetno, null);
                        }
                    }
                    return false;
                }).map(aBoolean -> pickDataDispos.getPick(null, null))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(pickBeantwo -> {
                                    // The rebuild matches Handler message 2. cleanAllList empties
                                    // both lists and resets the positions to the "all" entry
                                    // before refilling.
                                    cleanAllList();
                                    if (channelList.isEmpty()) {
                                        PickBean.Channel channel = new PickBean.Channel();
                                        channel.channel_keyword = "全部";
                                        channel.picking_status = "-1000";
                                        channel.isSelect = true;
                                        channelList.add(channel);
                                    }
                                    channelList.addAll(pickBeantwo.channel);
                                    classifyList.addAll(pickBeantwo.goods);

                                    if (pickBeantwo.channel.size() == 1) {
                                        if (pickBeantwo.channel.get(0).note != null && !pickBeantwo.channel.get(0).note.equals("")) {
                                            mViewBinding.pickLlNote.setVisibility(View.VISIBLE);
                                            mViewBinding.pickRemark.setText(pickBeantwo.channel.get(0).note.replace("\n", ""));
                                        } else {
                                            mViewBinding.pickLlNote.setVisibility(View.GONE);
                                        }
                                    } else {
                                        StringBuilder note = new StringBuilder();
                                        for (PickBean.Channel channel : pickBeantwo.channel) {
                                            if (channel.note != null && !channel.note.equals("")) {
                                                note.append(BaseUtils.getChannelName(channel.channel_keyword));
                                                note.append(" #");
                                                note.append(channel.order_seq);
                                                note.append(" ");
                                                note.append(channel.note.replace("\n", ""));
                                                note.append("\n\n");
                                            }
                                        }
                                        if (!note.toString().equals("")) {
                                            mViewBinding.pickLlNote.setVisibility(View.VISIBLE);
                                            mViewBinding.pickRemark.setText(note.toString());
                                        } else {
                                            mViewBinding.pickLlNote.setVisibility(View.GONE);
                                        }
                                    }
                                    //重置商品拣货状态


                                    for (PickBean.Classify classify : pickBeantwo.goods) {
                                        for (PickBean.GoodsEntity bean : classify.entity) {
                                            bean.isPick = false;
                                        }
                                    }

                            teamsAndHeaderAdapter.refreshTeamAndHeader(classifyList);

                                    pickChannelAdapter.notifyDataSetChanged();
                                    categoryAdapter.notifyDataSetChanged();
                                    dismissLoading();
                                }

                                , throwable -> {
                                    Log.e("nino", "异常:-->>" + throwable);
                                    dismissLoading();
                                    String msg ;
                                    // changedOrders is cleared after it is reported, so a later
                                    // network failure is not blamed on this order.
                                    if(!changedOrders.isEmpty()){
                                        msg = changedOrders.get(0).order_seq +"号单状态发生变更，已不是待拣货订单，合单失败";
                                        changedOrders.clear();
                                    }else{
                                        msg = "网络原因原因，合单失败" ;
                                    }
                                DialogUtils.getInstance().noCancleDailog(mContext, msg, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                        }
                                    });
                                }
                                , this::dismissLoading
                        ));
    }


    @Override
    public void call(Message message) {
        // Delivers each OkBus tag to its handler. message.obj is cast to the type that handler
        // expects, so senders must post that type for the tag.
        switch (message.what) {
            case EventTags.JUMP_TO_PICK:
                updateList((ClickPoistionBean) message.obj);
                break;
            case EventTags.JUMP_TO_GUAQI:
                setGuaqiReason((GuaqiBean) message.obj);
                break;
            case EventTags.JUMP_TO_PICK_REFRESH:
                getRefreshTime();
                break;
            case EventTags.JUMP_TO_HOME_CANCLE_A:
                cancleOrder((String) message.obj);
                break;
            case EventTags.JUMP_TO_HOME_CHANGE_A:
                changeOrder((PickReturnBean) message.obj);
                break;
            case EventTags.JUMP_TO_USER_UP_PICK:
                userPickUp();
                break;
            case EventTags.JUMP_TO_PHONE:
                getPhone((PickOrder) message.obj);
                break;
            case EventTags.IS_CHANNLE_SELECT:
                updateChannle((int) message.obj);
                break;
            case EventTags.IS_CHANNLE_SH:
                setOrderSH((int) message.obj);
                break;
            case EventTags.JUMP_TO_PICK_ACTIVITY:
                setPickReturn();
                break;
            case EventTags.JUMP_TO_CANCEL_REASON:
                setOrderCancelStatus((CancelReasonBean) message.obj);
                break;
            case EventTags.JUMP_TO_PICK_OOS:
                setPickOOS((PickBean.GoodsChannel) message.obj);
                break;
        }
    }

    /**
     * Registers this activity for the same twelve tags that onDestroy unregisters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OkBus.getInstance().register(EventTags.JUMP_TO_PICK, this, -1);
        OkBus.getInstance().register(EventTags.JUMP_TO_GUAQI, this, -1);
        OkBus.getInstance().register(EventTags.JUMP_TO_PICK_REFRESH, this, -1);
        OkBus.getInstance().register(EventTags.JUMP_TO_HOME_CANCLE_A, this, -1);
        OkBus.getInstance().register(EventTags.JUMP_TO_HOME_CHANGE_A, this, -1);
        OkBus.getInstance().register(EventTags.JUMP_TO_USER_UP_PICK, this, -1);
        OkBus.getInstance().register(EventTags.JUMP_TO_PHONE, this, -1);
        OkBus.getInstance().register(EventTags.IS_CHANNLE_SELECT, this, -1);
        OkBus.getInstance().register(EventTags.IS_CHANNLE_SH, this, -1);
        OkBus.getInstance().register(EventTags.JUMP_TO_PICK_ACTIVITY, this, -1);
        OkBus.getInstance().register(EventTags.JUMP_TO_CANCEL_REASON, this, -1);
        OkBus.getInstance().register(EventTags.JUMP_TO_PICK_OOS, this, -1);
    }
}
