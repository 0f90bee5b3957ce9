/*
 * Runs the picker's home screen: a drawer with the user's profile, pick count and working-state
 * switch, and a two-tab pager of unclaimed and to-pick sheets. At start it asks the presenter for
 * user info, assignment status and pending sheets. Pending sheets go through a chain of callbacks,
 * returnPending, returnPickingDetails and returnPickStatus, that gathers orders, categories and
 * goods into lists, writes them to the local store and opens the picking screen. Bus events switch
 * the online state or show a state set by an admin, and the new-order sound stops once the static
 * orderMap is empty. C.HOME_NUMBER counts in-app navigation so onRestart can tell a return from
 * outside the app and log in again.
 */
package com.ui.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.App;
import com.EventTags;
import com.C;
import com.adapter.HomeAdapter;
import com.adapter.MyPagerAdapter;
import com.app.annotation.javassist.Bus;
import com.lanlaza.TRouter;
import com.base.BaseActivity;
import com.base.event.Event;
import com.base.event.OkBus;
import com.base.util.DialogUtils;
import com.base.util.GlideUtils;
import com.base.util.MediaPlayManager;
import com.base.util.SPUtils;
import com.base.util.TimeUtil;
import com.base.util.ToastUtil;
import com.db.PickDataDispos;
import com.db.PickOrderDao;
import com.model.LoginBean;
import com.model.PickCateBean;
import com.model.PickDetailsBean;
import com.model.PickGoodsBean;
import com.model.PickOrder;
import com.model.PickStatusBean;
import com.model.SelectItem;
import com.model.UserInfo;
import com.service.WebSocketService;
import com.ui.home.AlloctionFrament.AlloctionFragment;
import com.ui.home.PickFrament.PickFragment;
import com.ui.main.R;
import com.ui.main.databinding.ActivityHomeBinding;
import com.util.AliLogUtils;
import com.util.HomeListener;
import com.util.PopUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HomeActivity extends BaseActivity<HomePresenter, ActivityHomeBinding> implements HomeContract.View, NavigationView.OnNavigationItemSelectedListener, Event {
    private static final int FAST_CLICK_DELAY_TIME = 1000;  // 快速点击的时间间隔
    private int sum = 0;//某日未完成的订单数

    private int MAX_ORDER = 5;//最大接单数

    /**
     * PickFrament
     */
    private PickFragment pickFragment = new PickFragment();
    private AlloctionFragment alloctionPickFragment = new AlloctionFragment();
    public MyPagerAdapter pageAdapter;
    /**
     * Static, so it is shared by every instance and reachable from other classes; updateOrderMap
     * drops entries by status and returnPickStatus clears it before leaving.
     */
    public static Map<String, PickOrder> orderMap = new HashMap<>();
    /**
     * 拣货单
     */
    private List<PickOrder> pickOrders = new ArrayList<>();
    /**
     * 拣货详情分类
     */
    private List<PickCateBean> pickCateBeans = new ArrayList<>();
    /**
     * 拣货详情
     */
    private List<PickGoodsBean> pickGoodsBeans = new ArrayList<>();

    private PickDataDispos pickDataDispos;
    private PickOrderDao pickOrderDao;
    private HomeAdapter homeAdapter;
    private HomeListener homeListener;
    private TextView tv_back_time, tv_user_state, tv_day_pick;
    private UserInfo userInfo;
    private long lastClickTime = 0;
    /**
     * Sheet numbers already seen by haveNewOrderPushed; the shown code only adds to it, so a
     * number counts as new just once.
     */
    private Set<String> orderNumber = new HashSet<>();
    /**
     * Static flag, reset to false each time initView runs.
     */
    public static boolean isBusy;
    MediaPlayManager mediaPlayManager;

    /**
     * Label chosen by isOnline before the state request; returnUserState shows and stores it, so
     * it must be set first.
     */
    private String userState;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; otherwise it resets the navigation counter and goes to
        // the launcher instead of finishing, so this activity stays alive.
        if (mViewBinding.dlMainDrawer.isDrawerOpen(Gravity.LEFT)) {
            mViewBinding.dlMainDrawer.closeDrawers();
        } else {
            C.HOME_NUMBER = 0;
            exit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar home button is handled, opening the drawer; true is returned for every
        // item.
        switch (item.getItemId()) {
            case android.R.id.home:                        // 1、得到被点击的item的itemId
                mViewBinding.dlMainDrawer.openDrawer(mViewBinding.nvMainNavigation);                         // 2、打开抽屉
                break;
        }
        return true;
    }

    @Override
    public void initView() {
        mediaPlayManager = new MediaPlayManager();
        isBusy = false;
        // The progress dialog stays up until a result or error path stops it.
        startProgressDialog();
        pickDataDispos = new PickDataDispos(mContext);
        pickOrderDao = new PickOrderDao(mContext);
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this, mViewBinding.dlMainDrawer, R.string.drawer_open, R.string.drawer_close);
        mDrawerToggle.syncState();
        mViewBinding.dlMainDrawer.addDrawerListener(mDrawerToggle);// 添加侧滑菜单开关
        mViewBinding.nvMainNavigation.setNavigationItemSelectedListener(this);// 给侧滑菜单添加条目点击事件
        // A stored picking value of "2" marks trial use in the title.
        String picking = SPUtils.getInstance(mContext).getString("picking", "");
        String title = "";
        if (picking.equals("2")) {
            title = "(试用版)";
        }
        // Each check appends a label when the fixed address contains that word; an address
        // containing "testing" would also match the "test" check, giving both labels.
        if ("https://www.pick-helper.example/".indexOf("test") != -1) {
            title += "test环境";
        }
        if ("https://www.pick-helper.example/".indexOf("stg") != -1) {
            title += "stg环境";
        }
        if ("https://www.pick-helper.example/".indexOf("testing") != -1) {
            title += "testing环境";
        }
        getSupportActionBar().setTitle("拣货助手" + title);
        setSupportActionBar(toolbar);

        View mHeaderView = mViewBinding.nvMainNavigation.getHeaderView(0);
        TextView tv_region_name = mHeaderView.findViewById(R.id.tv_region_name);
        TextView tv_name = mHeaderView.findViewById(R.id.tv_name);
        TextView tv_phone = mHeaderView.findViewById(R.id.tv_phone);
        // These three views are kept as fields and looked up even without a user, since
        // returnUser, setPickCount and returnUserState write to them later.
        tv_day_pick = mHeaderView.findViewById(R.id.tv_day_pick);
        tv_back_time = mHeaderView.findViewById(R.id.tv_back_time);
        tv_user_state = mHeaderView.findViewById(R.id.tv_user_state);
        ImageView im_face = mHeaderView.findViewById(R.id.im_face);
        userInfo = App.getUserInfo();
        if (userInfo != null) {
            tv_region_name.setText(SPUtils.getInstance(mContext).getString("storeName", "暂无"));
            tv_name.setText(userInfo.getName());
            tv_phone.setText(userInfo.getPhone() != null ? userInfo.getPhone() : "暂未设置门店电话");
            tv_day_pick.setText("今日拣货：" + userInfo.getPicking_number());
            String displayTime = TimeUtil.stampToDateFormart(userInfo.getLast_pick_time(), "HH:mm");
            // An empty formatted time is shown as a placeholder word instead.
            if (displayTime.equals("")) {
                displayTime = "无";
            }
            tv_back_time.setText("上次拣货：" + displayTime);
            tv_user_state.setText(SPUtils.getInstance(mContext).getString("status", "待拣货"));
            // Tapping the state label calls PopUtil to show the state popup anchored to the
            // navigation view.
            tv_user_state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PopUtil.getInstance().lightoff(mContext);
                    PopUtil.getInstance().setUserStatePop(mContext, mViewBinding.nvMainNavigation);

                }
            });
            GlideUtils.LoadImage(mContext, userInfo.getLogo(), im_face);
        }

        // 增加监听
        homeListener = new HomeListener(this);
        // Home, long-home and recent keys all reset the counter, so onRestart treats the next
        // return as coming from outside the app.
        homeListener.setInterface(new HomeListener.KeyFun() {
            @Override
            public void recent() {
                C.HOME_NUMBER = 0;
            }

            @Override
            public void longHome() {
                C.HOME_NUMBER = 0;
            }

            @Override
            public void home() {
                C.HOME_NUMBER = 0;
            }
        });

        // The tab layout takes its tabs from the pager, so the adapter must be set first; item 0
        // is the unclaimed tab.
        setupViewPager(mViewBinding.mVp);
        mViewBinding.mTb.setupWithViewPager(mViewBinding.mVp);
        mViewBinding.mVp.setCurrentItem(0);

        // User info is refreshed only when the cached user has a region code.
        if (App.getUserInfo() != null && App.getUserInfo().getRegion_code() != null) {
            mPresenter.getUserInfo();
        }

        if (userInfo != null) {
            mPresenter.getAssignStatus(userInfo.getRegion_code());
            // Pending sheets are requested with isall 1 over a year-month-day range that ends on
            // the current date.
            mPresenter.getPendingPick(userInfo.getRegion_code(), 1, TimeUtil.getNextDay(-1, TimeUtil.dateFormatYMD), TimeUtil.getCurrentDate(TimeUtil.dateFormatYMD));
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Each drawer destination increments HOME_NUMBER so that coming back from it is not taken
        // as a return from outside; other items are ignored.
        switch (item.getItemId()) {
            case R.id.nav_share:
                TRouter.go("today_pick");
                C.HOME_NUMBER++;
                break;
            case R.id.nav_theme:
                TRouter.go("statistics");
                C.HOME_NUMBER++;
                break;
            case R.id.nav_manage:
                TRouter.go("set");
                C.HOME_NUMBER++;
                break;
            default:
                break;
        }
        return true;
    }

    @Bus(value = EventTags.JUMP_TO_MAIN_ONLINE)
    public void isOnline(boolean online) {
        // Without a user nothing is sent and userState keeps its old value; online maps to "1",
        // offline to "0".
        if (userInfo != null) {
            if (online) {
                userState = "待接单";
                mPresenter.setUserState(userInfo.getCode(), "1");
            } else {
                userState = "暂不接单";
                mPresenter.setUserState(userInfo.getCode(), "0");
            }
        }
    }

    @Bus(value = EventTags.JUMP_TO_USER_UP)
    public void userUp() {
        // The state is read from preferences when the event arrives and captured for the dialog.
        String status = SPUtils.getInstance(mContext).getString("status", "暂不接单");
        ((HomeActivity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is posted to the UI thread, and the cast holds only while mContext is
                // this activity; the label changes only after the dialog is confirmed.
                DialogUtils.getInstance().noCancleDailog(mContext, "你已被管理员设置为" + status, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tv_user_state.setText(status);
                    }
                });
            }
        });
    }

    @Override
    public void showMsg(String msg) {
        // Errors discard the cached lists and the local pick data before the message is shown.
        cleanData();
        stopProgressDialog();
        ToastUtil.show(msg);
    }

    @Override
    public void returnUserState() {
        tv_user_state.setText(userState);
        SPUtils.getInstance(mContext).put("status", userState);
    }

    @Override
    public void returnNoPick() {
        //暂无单据
    }

    @Override
    public void returnPicking(List<PickOrder> detailsBean) {

    }

    @Override
    public void returnPickingDetails(List<PickDetailsBean> data) {
        // Every returned sheet gets a status entry of 1; only goods with a category are kept, with
        // its sort, name and code copied onto the item and lack_num copied to oosNum. Goods build
        // up in pickGoodsBeans across calls until cleanData or setPickDb handles them.
        List<PickStatusBean> pickNo = new ArrayList<>();
        for (PickDetailsBean pickDetailsBean : data) {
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
    public void returnUser(UserInfo user) {
        // The count is stored in App.PICK_NO so setPickCount can show it later.
        App.PICK_NO = Integer.valueOf(user.getPicking_number());
        tv_day_pick.setText("今日拣货：" + App.PICK_NO);
        String displayTime = TimeUtil.stampToDateFormart(user.getLast_pick_time(), "HH:mm");
        if (displayTime.equals("")) {
            displayTime = "无";
        }
        tv_back_time.setText("上次拣货：" + displayTime);
    }

    @Override
    public void returnPickStatus() {
        // Cached data is written and the picking screen opened only when the local order table is
        // empty; the screen opens only when the write succeeds.
        if (pickOrderDao.getAllPickAllOrder().size() == 0) {
            if (!setPickDb()) return;
            C.HOME_NUMBER++;
            // orderMap is static, so it is emptied before this activity finishes, or its entries
            // would outlast it.
            orderMap.clear();
            stopProgressDialog();
            TRouter.go("pick");
            finish();
        }
    }

    @Override
    public void returnPickStatusError(String msg) {
        cleanData();
        stopProgressDialog();
        ToastUtil.show(msg);
    }

    @Override
    public void loginSuccess(LoginBean data) {
        // The token is trimmed before it is stored.
        SPUtils.getInstance(mContext).put("token", data.token.trim());
        C.BASE_URL = "https://www.pick-helper.example/";
        //关闭之前的
        WebSocketService.closeWebSocket();
        WebSocketService.timeCancle();
        stopService(new Intent(this, WebSocketService.class));
        //开启当前的
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        WebSocketService.isLogin = true;

        startService(new Intent(this, WebSocketService.class));

    }

    @Override
    public void returnPending(List<PickOrder> pickOrders) {
        //有未完成的单据
        DialogUtils.getInstance().noCancleDailog(mContext, "请先处理未完成的拣货单!", (dialog, which) -> {
            startProgressDialog();
            sum = pickOrders.size();
            List<String> pickNos = new ArrayList<>();
            for (PickOrder pickOrder : pickOrders) {
                this.pickOrders.add(pickOrder);
                pickNos.add(pickOrder.picking_sheetno);
                for (PickCateBean pickCateBean : pickOrder.categorys) {
                    if (pickCateBean != null) {
                        pickCateBean.picking_sheetno = pickOrder.picking_sheetno;
                        pickCateBeans.add(pickCateBean);
                    }
                }
            }
            mPresenter.getPickingDetails(pickNos);
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // HOME_NUMBER is back at 0 after back or a home, recent or long-home key, while drawer
        // navigation and opening the picking screen raise it. Only then is user info refreshed, a
        // login repeated with the stored credentials when a username exists, and a home-update
        // event posted.
        if (C.HOME_NUMBER == 0) {
            String name = SPUtils.getInstance(App.getAppContext()).getString("username", "");
            String pass = SPUtils.getInstance(App.getAppContext()).getString("password", "");
            mPresenter.getUserInfo();
            if (!name.equals("")) {
                mPresenter.setLogin(name, pass);
            }
            OkBus.getInstance().onEvent(EventTags.JUMP_TO_HOME_UPDATE, true);
        }
    }

    public void exit() {
        // Launches the launcher's home screen without finishing this activity.
        Intent mHomeIntent = new Intent(Intent.ACTION_MAIN);
        mHomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mHomeIntent.addCategory(Intent.CATEGORY_HOME);
        startActivity(mHomeIntent);
    }

    private void setupViewPager(ViewPager viewPager) {
        List<SelectItem> listviews = new ArrayList<>();
        // Tab order is fixed: position 0 is unclaimed, position 1 is to pick.
        SelectItem item1 = new SelectItem(alloctionPickFragment, "待领取");
        SelectItem item2 = new SelectItem(pickFragment, "待拣货");
        listviews.add(item1);
        listviews.add(item2);
        pageAdapter = new MyPagerAdapter(getSupportFragmentManager(), listviews);
        viewPager.setAdapter(pageAdapter);

    }

    public void setPickCount() {
        tv_day_pick.setText("今日拣货：" + App.PICK_NO);
    }

    /**
     * 更新公共 head: the drawer's pick count, and the new-order sound once orderMap is empty.
     */
    public void updateAddData() {
        setPickCount();
        updateFootData();
    }

    /**
     * Stops the new-order sound when no pushed order is left in orderMap.
     */
    public void updateFootData() {
        if (orderMap.isEmpty()) {
            stopPlaySound();
        }
    }

    /**
     * Drops the orderMap entries whose picking_status is status.
     */
    public void updateOrderMap(String status) {
        // Removal goes through the iterator, which avoids a ConcurrentModificationException while
        // walking the values; status must not be null, and entries with a null picking_status are
        // kept.
        Iterator<PickOrder> it = orderMap.values().iterator();
        while (it.hasNext()) {
            if (status.equals(it.next().picking_status)) {
                it.remove();
            }
        }
    }

    /**
     * Deduplicates the cached orders, categories and goods, then writes them locally. Buyer note
     * and receiver name, mobile and address are copied onto each order first. Any exception clears
     * the caches and the local data, so a partial write is not kept, is shown, and gives false.
     */
    private boolean setPickDb() {
        try {
            // removeDuplicate keeps the first of any equal items in their original order, by the
            // element types' equals and hashCode.
            pickOrders = removeDuplicate(pickOrders);
            for (PickOrder pickOrder : pickOrders) {
                // A null buyer or receiver throws here and takes the catch path.
                pickOrder.note = pickOrder.buyer.note;
                pickOrder.name = pickOrder.receiver.name;
                pickOrder.mobile = pickOrder.receiver.mobile;
                pickOrder.address = pickOrder.receiver.address;
                pickDataDispos.addPickOrder(pickOrder);
            }
            pickCateBeans = removeDuplicate(pickCateBeans);
            for (PickCateBean pickCateBean : pickCateBeans) {
                pickDataDispos.addPickCate(pickCateBean);
            }
            pickGoodsBeans = removeDuplicate(pickGoodsBeans);
            for (PickGoodsBean pickGoodsBean : pickGoodsBeans) {
                // Double quotes are stripped from item names before storage, so a"b becomes ab.
                pickGoodsBean.item_name = pickGoodsBean.item_name.replace("\"", "");
                pickDataDispos.addPickGoods(pickGoodsBean);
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
     * Clears the three in-memory lists and deletes the local pick data through PickDataDispos.
     */
    private void cleanData() {
        pickOrders.clear();
        pickGoodsBeans.clear();
        pickCateBeans.clear();
        pickDataDispos.delData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Key listening runs from each resume until onDestroy stops it, and assignment status is
        // requested again on every resume.
        homeListener.startListen();
        if (userInfo != null && mPresenter != null) {
            mPresenter.getAssignStatus(userInfo.getRegion_code());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released and set to null, which the sound methods check before use.
        if (mediaPlayManager != null) {
            mediaPlayManager.release();
            mediaPlayManager = null;
        }
        homeListener.stopListen();
        // Both bus tags registered in onCreate are unregistered here.
        OkBus.getInstance().unRegister(EventTags.JUMP_TO_MAIN_ONLINE);
        OkBus.getInstance().unRegister(EventTags.JUMP_TO_USER_UP);
    }

    private <T> List<T> removeDuplicate(List<T> list) {
        // Rewrites the given list in place and returns the same list, so [a, b, a] becomes [a, b];
        // the list size only sets the set's initial capacity.
        LinkedHashSet<T> set = new LinkedHashSet<T>(list.size());
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    private boolean haveNewOrderPushed(List<PickOrder> pickingSheetnos) {
        boolean hasNew = false;
        // A null list counts as nothing new, and null entries or null sheet numbers are skipped.
        // The result is true if any number was not seen before: with X seen, [X, Y] gives true and
        // a second [X, Y] gives false.
        if (pickingSheetnos == null) {
            return false;
        }
        for (PickOrder tempPickOrder : pickingSheetnos) {
            if (tempPickOrder != null && tempPickOrder.picking_sheetno != null) {
                if (orderNumber.add(tempPickOrder.picking_sheetno)) {
                    hasNew = true;
                }
            }
        }
        return hasNew;
    }

    /**
     * 播放新订单提示音
     */
    public void playSoundForNewOrder(int alarmTime, String id) {
        // Wraps the single id in a one-item order list and delegates to the list overload.
        List<PickOrder> pickingSheetnos = new ArrayList<>();
        PickOrder pickOrder = new PickOrder();
        pickOrder.picking_sheetno = id;
        pickingSheetnos.add(pickOrder);
        playSoundForNewOrder(alarmTime, pickingSheetnos);
    }

    /**
     * 播放新订单提示音
     */
    public void playSoundForNewOrder(int alarmTime, List<PickOrder> sheetnos) {
        // alarmTime is passed to the media manager, if it still exists.
        if (mediaPlayManager != null) {
            mediaPlayManager.play(alarmTime);
        }
    }

    /**
     * 停止播放新订单声音
     */
    public void stopPlaySound() {
        if (mediaPlayManager != null) {
            mediaPlayManager.onStop();
        }
    }

    @Override
    public void call(Message msg) {
        // Bus messages are routed by what: JUMP_TO_MAIN_ONLINE expects a Boolean in obj,
        // JUMP_TO_USER_UP needs none, and other tags are ignored.
        switch (msg.what) {
            case EventTags.JUMP_TO_MAIN_ONLINE:
                isOnline((boolean) msg.obj);
                return;
            case EventTags.JUMP_TO_USER_UP:
                userUp();
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so the events reach this instance only while
        // it exists.
        OkBus.getInstance().register(EventTags.JUMP_TO_MAIN_ONLINE, this, -1);
        OkBus.getInstance().register(EventTags.JUMP_TO_USER_UP, this, -1);
    }
}
