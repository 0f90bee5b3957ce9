/*
 * Shows the pending pick orders for the user's region and lets the user select up to five of them
 * and start picking. The presenter fills `list`, and HomeAdapter draws that same list instance.
 * Bus events enter through call() and add, remove, flag or reassign orders; each of these
 * refreshes the tab title, the empty view and the shared counters. A submit runs three steps in
 * order: addPick(List) fills the buffers and asks for details, returnPickingDetails adds goods and
 * asks for status 1, and returnPickStatus writes the buffers to local storage before opening the
 * "pick" route.
 */
package com.ui.home.PickFrament;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;

import com.App;
import com.EventTags;
import com.C;
import com.adapter.HomeAdapter;
import com.app.annotation.javassist.Bus;
import com.lanlaza.TRouter;
import com.base.BaseFragment;
import com.base.event.Event;
import com.base.event.OkBus;
import com.base.util.AtyContainer;
import com.base.util.BaseUtils;
import com.base.util.DialogUtils;
import com.base.util.PushConfigUtil;
import com.base.util.SPUtils;
import com.base.util.ToastUtil;
import com.db.PickDataDispos;
import com.db.PickOrderDao;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.model.MasterAssignBean;
import com.model.OnlinePickerBean;
import com.model.PickCateBean;
import com.model.PickDetailsBean;
import com.model.PickGoodsBean;
import com.model.PickOrder;
import com.model.PickReturnBean;
import com.model.PickStatusBean;
import com.model.UserInfo;
import com.ui.home.HomeActivity;
import com.ui.main.R;
import com.ui.main.databinding.FragmentPickBinding;
import com.util.AliLogUtils;
import com.util.PopUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public class PickFragment extends BaseFragment<PickPresenterF, FragmentPickBinding> implements PickContractF.View, Event {

    private UserInfo userInfo;
    private HomeActivity homeActivity;
    /**
     * HomeAdapter is given this same instance, so the list is only changed in place and each
     * change is followed by notifyDataSetChanged. It is never reassigned.
     */
    private List<PickOrder> list = new ArrayList<>();
    /**
     * Status is passed to every getPicking call. Nothing here changes it, so it stays 0.
     */
    private int status = 0;
    /**
     * checkNum counts the selected orders and checkGoodsNum sums their total_item_num. For
     * example, selecting orders with "2" and "3" items gives checkNum 2 and checkGoodsNum 5.
     */
    private int checkGoodsNum = 0;
    public int checkNum = 0;

    private HomeAdapter homeAdapter;

    /**
     * Submit clicks within 1000 ms of the last accepted click are rejected. lastClickTime moves
     * only when a click is accepted.
     */
    private final static int FAST_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;
    private PickDataDispos pickDataDispos;
    private PickOrderDao pickOrderDao;

    /**
     * This is the most orders one submit may carry. The submit click checks it before any request
     * is made.
     */
    private int MAX_ORDER = 5;
    /**
     * getPicker sets the order held for reassignment. setAssign sends it, and returnAssign removes
     * it from the list, so getPicker must run first.
     */
    private PickOrder assginPick;//转派

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pick;
    }

    @Override
    public void initView() {

        // The user, host activity and both local stores are fetched once here. Every later request
        // reads the region code from userInfo.
        userInfo = App.getUserInfo();
        homeActivity =  (HomeActivity) getActivity();
        pickDataDispos = new PickDataDispos(getActivity());
        pickOrderDao = new PickOrderDao(getActivity());

        mViewBinding.springView.setType(SpringView.Type.FOLLOW);
        mViewBinding.springView.setHeader(new DefaultHeader(getActivity()));
        // Pulling down reloads the whole list from the server, and returnPicking or returnNoPick
        // ends the refresh animation. Load-more does nothing.
        mViewBinding.springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getPicking(userInfo.getRegion_code(), status);
            }

            @Override
            public void onLoadmore() {

            }
        });

        // Select-all resets both counters and recounts from scratch, so the result does not depend
        // on earlier toggles. With three orders of "2", "3" and "5" items, checking gives 3 and
        // 10, and unchecking gives 0 and 0.
        mViewBinding.cbAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = ((CheckBox) v).isChecked();
                checkNum = 0;
                checkGoodsNum = 0;

                for (PickOrder order : list) {

                    order.isclick = checked;
                    if (checked) {
                        checkNum += 1;
                        // total_item_num is a string parsed with Integer.valueOf. A non-numeric
                        // value throws NumberFormatException.
                        checkGoodsNum = checkGoodsNum + Integer.valueOf(order.total_item_num);
                    }
                }
                mViewBinding.homeTvNum.setText("合计： " + checkGoodsNum + " 商品");

                mViewBinding.homeTvSubmit.setText("拣货(" + checkNum + ")");

                homeAdapter.notifyDataSetChanged();
            }
        });

        mViewBinding.homeTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Doing the time check before collecting anything means a rejected click leaves no
                // state changed.
                if ((System.currentTimeMillis() - lastClickTime) < FAST_CLICK_DELAY_TIME) {
                    ToastUtil.show("提交过于频繁");
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                List<PickOrder> checkList = new ArrayList<>();

                // Selection is read from each order's isclick flag, not from checkNum. The two can
                // differ if the counters drift.
                for (PickOrder order : list) {
                    if (order.isclick) {
                        checkList.add(order);
                    }
                }

                // Six selected orders show the limit toast and none show the "choose an order"
                // toast. One to five go to addPick(List), the overload with a list argument, not
                // the bus handler.
                if(checkList.size()>MAX_ORDER){

                    ToastUtil.show("您最多只能选择"+MAX_ORDER+"单");

                }else if(checkList.size() == 0){

                    ToastUtil.show("请选择拣货单");

                } else
                    addPick(checkList);
            }
        });

        mViewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mViewBinding.recyclerview.setHasFixedSize(true);
        mViewBinding.recyclerview.setNestedScrollingEnabled(false);

        // The adapter holds a reference to `list`, which is why every handler below changes `list`
        // directly.
        homeAdapter = new HomeAdapter(getActivity(), R.layout.list_pick_order, list, "pick");
        mViewBinding.recyclerview.setAdapter(homeAdapter);

        try {
            // C.IS_FIRST is a static flag. Only the first fragment to start after it is set waits
            // two seconds before its first fetch, and clearing it means later creations fetch at
            // once.
            if (C.IS_FIRST) {
                C.IS_FIRST = false;
                Thread.sleep(2000);
            }

            mPresenter.getPicking(userInfo.getRegion_code(), status);

        } catch (InterruptedException e) {
            // If the wait is interrupted, the exception is only printed and the first getPicking
            // call is skipped.
            e.printStackTrace();
        }
    }

    @Bus(EventTags.JUMP_TO_MAIN_ONLINE)
    public void isOnline(boolean online) {

    }

    @Bus(EventTags.JUMP_TO_HOME_UPDATE)
    public void updateOrder(boolean on) {
        // The boolean argument is ignored, and any update event reloads the full list.
        mPresenter.getPicking(userInfo.getRegion_code(), status);
    }

    @Bus(EventTags.JUMP_TO_HOME_CANCLE)
    public void cancleOrder(String picking_sheetno) {
        // Cancels are dropped while HomeActivity.isBusy is true. Otherwise the work runs on the UI
        // thread, because it changes `list` and the views.
        if(!HomeActivity.isBusy) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (list.size() != 0) {
                        // Only the first order with a matching sheet number is removed. The voice
                        // and status-bar notice play only when the "share_cancle_voice" preference
                        // is on, which it is by default. The order also leaves
                        // HomeActivity.orderMap, and App.PICK_NO goes up by one.
                        for (Iterator<PickOrder> it = list.iterator(); it.hasNext(); ) {
                            PickOrder value = it.next();
                            if (value.picking_sheetno.equals(picking_sheetno)) {
                                it.remove();
                                if (SPUtils.getInstance(getActivity()).getBoolean("share_cancle_voice", true)) {
                                    PushConfigUtil.getInstance().playVoice(getActivity(), "pick_cancle.mp3");
                                    PushConfigUtil.getInstance().setStatusBar(getActivity(), HomeActivity.class, "拣货提醒", "您有一个新取消单");
                                }
                                if (HomeActivity.orderMap.containsKey(picking_sheetno))
                                    HomeActivity.orderMap.remove(picking_sheetno);
                                App.PICK_NO++;
                                break;
                            }
                        }
                    }
                    // The tab title, views and pick count are refreshed even when no order
                    // matched. Tab 1 drops its count suffix when the list is empty.
                    if (list.size() == 0) {
                        homeActivity.pageAdapter.setPageTitle(1, "待拣货");
                        mViewBinding.recyclerview.setVisibility(View.GONE);
                        mViewBinding.llNoPick.setVisibility(View.VISIBLE);
                    } else {
                        homeActivity.pageAdapter.setPageTitle(1, "待拣货（" + list.size() + "）");
                        mViewBinding.recyclerview.setVisibility(View.VISIBLE);
                        mViewBinding.llNoPick.setVisibility(View.GONE);
                    }

                    homeActivity.setPickCount();

                    homeAdapter.notifyDataSetChanged();
                }
            });
        }

    }

    @Bus(EventTags.JUMP_TO_HOME_CHANGE)
    public void changeOrder(PickReturnBean pickOrderChanage) {
        // A change does not touch the list. When a shown order matches, it plays a sound, shows a
        // notice, and opens a dialog whose button reloads the list from the server.
        if(!HomeActivity.isBusy) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (list.size() != 0) {
                        for (Iterator<PickOrder> it = list.iterator(); it.hasNext(); ) {
                            PickOrder value = it.next();
                            if (value.picking_sheetno.equals(pickOrderChanage.picking_sheetno)) {
                                PushConfigUtil.getInstance().playVoice(getActivity(), "pick_change.mp3");
                                PushConfigUtil.getInstance().setStatusBar(getActivity(), HomeActivity.class, "拣货提醒", "您有拣货单发生变更");
                                DialogUtils.getInstance().noCancleDailog(getActivity(), "您有拣货单发生变更", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        mPresenter.getPicking(userInfo.getRegion_code(), status);
                                    }
                                });
                                break;
                            }
                        }
                        // C.PICK_SIZE is refreshed only when the list was non-empty.
                        C.PICK_SIZE = list.size();
                    }
                }
            });
        }

    }

    @Bus(EventTags.JUMP_TO_HOME_PUSH_ONE)
    public void getNewOrder(final PickOrder pickOrder) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A push for a sheet number that is already shown is ignored, so repeated pushes
                // do not duplicate rows.
                for (int i = 0; i < list.size(); i++) {
                    if (pickOrder.picking_sheetno.equals(list.get(i).picking_sheetno)) {
                        return;
                    }
                }

                mViewBinding.llNoPick.setVisibility(View.GONE);
                mViewBinding.recyclerview.setVisibility(View.VISIBLE);
                ((HomeActivity) getActivity()).playSoundForNewOrder(SPUtils.getInstance(getActivity()).getInt("broadcastnum", 0), pickOrders);

                // The order is added to both `list` and HomeActivity.orderMap under its sheet
                // number. cancleOrder and getChangePick later remove it from that map.
                list.add(pickOrder);

                C.PICK_SIZE = list.size();

                homeAdapter.notifyDataSetChanged();

                HomeActivity.orderMap.put(pickOrder.picking_sheetno, pickOrder);

                homeActivity.pageAdapter.setPageTitle(1, "待拣货（" + list.size() + "）");

                // The new-order sound plays for this sheet while the adapter holds data. If the
                // adapter's data is empty, the sound is stopped instead.
                if (homeAdapter.getDatas().size() > 0) {
                    ((HomeActivity) getActivity()).playSoundForNewOrder(SPUtils.getInstance(getActivity()).getInt("broadcastnum", 0), pickOrder.picking_sheetno);
                } else
                    ((HomeActivity) getActivity()).stopPlaySound();
            }
        });

    }

    @Bus(EventTags.JUMP_TO_HOME_PUSH_LIST)
    public void getNewOrderList(List<PickOrder> orders) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // addDate drops orders that are already shown before appending. The title then
                // uses the merged size.
                addDate(orders);

                ((HomeActivity) getActivity()).playSoundForNewOrder(SPUtils.getInstance(getActivity()).getInt("broadcastnum", 0), pickOrders);

                homeAdapter.notifyDataSetChanged();
                homeActivity.pageAdapter.setPageTitle(1, "待拣货（" + list.size() + "）");
            }
        });

    }

    @Bus(EventTags.JUMP_TO_FRA_PICK)
    public void addPick(PickOrder pickOrder) {
        for (PickOrder order : list) {
            if (pickOrder.picking_sheetno.equals(order.picking_sheetno)) {
                order.isclick = pickOrder.isclick;
                if (order.isclick) {
                    checkNum += 1;
                    checkGoodsNum = checkGoodsNum + Integer.valueOf(order.total_item_num);
                } else {
                    checkNum -= 1;
                    checkGoodsNum = checkGoodsNum - Integer.valueOf(order.total_item_num);
                }
            }
        }

        // With an empty list and checkNum 0 the two sides are equal, so select-all is ticked.
        if (checkNum == list.size())
            mViewBinding.cbAll.setChecked(true);
        else
            mViewBinding.cbAll.setChecked(false);

        mViewBinding.homeTvNum.setText("合计： " + checkGoodsNum + " 商品");
        mViewBinding.homeTvSubmit.setText("拣货(" + checkNum + ")");
    }

    @Override
    public void showMsg(String msg) {
        // The refresh, the dialog, the local data and the toast are handled only while
        // HomeActivity is in the foreground. The "pick_voice" flag is cleared in either case.
        if (AtyContainer.getInstance().isForeground(getActivity(), "com.ui.home.HomeActivity")) {
            mViewBinding.springView.onFinishFreshAndLoad();
            stopProgressDialog();
            pickDataDispos.delData();
            ToastUtil.show(msg);
        }
        SPUtils.getInstance(getContext()).putBoolean("pick_voice", false);
    }

    /**
     * An empty server result clears the list, the shared size and the voice flag, then shows the
     * empty view and the count-free title.
     */
    @Override
    public void returnNoPick() {
        list.clear();
        C.PICK_SIZE = list.size();
        SPUtils.getInstance(getContext()).putBoolean("pick_voice", false);
        homeAdapter.notifyDataSetChanged();
        mViewBinding.llNoPick.setVisibility(View.VISIBLE);
        mViewBinding.recyclerview.setVisibility(View.GONE);
        stopProgressDialog();
        mViewBinding.springView.onFinishFreshAndLoad();
        homeActivity.pageAdapter.setPageTitle(1, "待拣货");
    }

    @Override
    public void returnTimeout() {
        // A timeout sets App.isTimeout and starts a new fetch at once. Repeated timeouts keep
        // fetching again.
        App.isTimeout = true;
        mPresenter.getPicking(userInfo.getRegion_code(), status);
        SPUtils.getInstance(getContext()).putBoolean("pick_voice", false);
    }

    @Override
    public void returnPicking(List<PickOrder> orders) {
        stopProgressDialog();
        mViewBinding.springView.onFinishFreshAndLoad();
        // A successful load sets "pick_voice" to true, and every failure or empty path sets it
        // back to false.
        SPUtils.getInstance(getContext()).putBoolean("pick_voice", true);

        if (!list.isEmpty())
            list.clear();

        // The server result replaces the list completely. initDate then resets the counters, since
        // they described the old rows.
        list.addAll(orders);
        C.PICK_SIZE = list.size();
        homeAdapter.notifyDataSetChanged();
        mViewBinding.recyclerview.setVisibility(View.VISIBLE);
        mViewBinding.llNoPick.setVisibility(View.GONE);

        initDate();

        // orders.size() equals list.size() here because the list was just replaced by orders.
        homeActivity.pageAdapter.setPageTitle(1, "待拣货（" + orders.size() + "）");
    }

    /**
     * Incoming orders whose sheet number is already shown are removed from the caller's list, and
     * the rest are appended. With shown {A,B} and incoming {B,C}, incoming becomes {C} and the
     * list becomes {A,B,C}. Duplicates inside the incoming list itself are kept.
     */
    public synchronized void addDate(List<PickOrder> lists) {
        if (lists.size() != 0) {
            if (list.size() != 0)
                for (int i = 0; i < list.size(); i++) {
                    for (Iterator<PickOrder> it = lists.iterator(); it.hasNext(); ) {
                        PickOrder value = it.next();
                        if (list.get(i).picking_sheetno.equals(value.picking_sheetno))
                            it.remove();
                    }
                }

            // The views change only when the incoming list is non-empty. An empty push leaves the
            // empty view as it was.
            mViewBinding.llNoPick.setVisibility(View.GONE);
            mViewBinding.recyclerview.setVisibility(View.VISIBLE);
        }
        list.addAll(lists);
    }

    @Bus(EventTags.JUMP_TO_PICK_PICKER)
    public void getPicker(PickOrder pickOrder) {
        // The order is held until the user picks someone from the popup. The online pickers come
        // back through returnPicker.
        this.assginPick = pickOrder;
        startProgressDialog();
        mPresenter.getPicker(userInfo.getRegion_code());
    }

    @Bus(EventTags.JUMP_TO_PICK_ASSIGN)//派货
    public void setAssign(OnlinePickerBean onlinePickerBean) {
        // This depends on assginPick having been set by an earlier getPicker call.
        startProgressDialog();
        // Sends the held sheet number, the chosen picker code and the current user's code.
        mPresenter.setAssignPick(assginPick.picking_sheetno, onlinePickerBean.picker_code, userInfo.getCode());
    }

    @Override
    public void returnPicker(List<OnlinePickerBean> pickers) {
        stopProgressDialog();
        // Entries whose picker_name equals the current user's name are dropped before the popup is
        // shown.
        for (Iterator<OnlinePickerBean> it = pickers.iterator(); it.hasNext(); ) {
            OnlinePickerBean value = it.next();
            if (value.picker_name.equals(userInfo.getName())) {
                it.remove();
                pickers.remove(value);
            }
        }
        // If no one is left after that filter, a toast is shown. Otherwise the screen is dimmed
        // and the picker popup opens, anchored on the recycler view.
        if (pickers.size() == 0) {
            ToastUtil.show("暂时没有可转派的拣货员");
        } else {
            PopUtil.getInstance().lightoff(getContext());
            PopUtil.getInstance().getPicker(getContext(), mViewBinding.recyclerview, pickers, 0);
        }
    }

    @Override
    public void returnAssign() {
        stopProgressDialog();
        // The held order is removed by equals. The title and views then follow the new size, as in
        // cancleOrder.
        list.remove(assginPick);
        homeAdapter.notifyDataSetChanged();
        if (list.size() == 0) {
            homeActivity.pageAdapter.setPageTitle(1, "待拣货");
            mViewBinding.llNoPick.setVisibility(View.VISIBLE);
            mViewBinding.recyclerview.setVisibility(View.GONE);
        } else {
            homeActivity.pageAdapter.setPageTitle(1, "待拣货（" + list.size() + "）");
            mViewBinding.recyclerview.setVisibility(View.VISIBLE);
            mViewBinding.llNoPick.setVisibility(View.GONE);

        }
    }

    @Override
    public void returnPickingDetails(List<PickDetailsBean> pickDetailsBeans) {
        // Each returned sheet gets a PickStatusBean with status 1. All of them are sent together
        // in one setPickStatus call.
        List<PickStatusBean> pickNo = new ArrayList<>();
        for (PickDetailsBean pickDetailsBean : pickDetailsBeans) {
            PickStatusBean pickStatusBean = new PickStatusBean();
            pickStatusBean.setPicking_sheetno(pickDetailsBean.picking_sheetno);
            pickStatusBean.setStatus(1);
            pickNo.add(pickStatusBean);

            for (PickGoodsBean pickGoodsBean : pickDetailsBean.detail) {
                // Goods with a null category are not buffered and so never reach the local store.
                // For the rest, the category's sort, name and code are copied onto the goods, and
                // lack_num becomes oosNum.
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
        // Writes the local data, opens the "pick" route and finishes this activity only when the
        // local pick-order store is empty; a failed write stays here. Otherwise it does nothing,
        // and the progress dialog stays open.
        if (pickOrderDao.getAllPickAllOrder().size() == 0) {
            if (!setPickDb()) return;
            stopProgressDialog();
            TRouter.go("pick");
            getActivity().finish();
        }
    }

    @Override
    public void returnPickStatusError(String msg) {
        // Only the dialog is closed. The buffers keep their contents until the next cleanData.
        stopProgressDialog();
    }

    @Bus(EventTags.JUMP_TO_PICK_JIEDAN)
    public void getChangePick(MasterAssignBean masterAssignBean) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the first entry of picking_nos is compared. The message joins the order
                // sequence, the channel name and the new picker's name.
                StringBuffer sb = new StringBuffer();
                for (PickOrder pickOrder : list) {
                    if (masterAssignBean.picking_nos.get(0).equals(pickOrder.picking_sheetno)) {
                        sb.append("你的#");
                        sb.append(pickOrder.order_seq);
                        sb.append(BaseUtils.getChannelName(pickOrder.channel_keyword));
                        sb.append("已转派给" + masterAssignBean.name);

                        // The row leaves `list` at once, but the adapter refresh, the orderMap
                        // removal and the title update wait for the dialog button. The loop breaks
                        // right after the remove, so the for-each iterator is not advanced over
                        // the changed list.
                        list.remove(pickOrder);

                        DialogUtils.getInstance().noCancleDailog(getActivity(), sb.toString(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                homeAdapter.notifyDataSetChanged();
                                HomeActivity.orderMap.remove(pickOrder.picking_sheetno);
                                if (list.size() == 0) {
                                    homeActivity.pageAdapter.setPageTitle(1, "待拣货");
                                    mViewBinding.llNoPick.setVisibility(View.VISIBLE);
                                    mViewBinding.recyclerview.setVisibility(View.GONE);
                                } else {
                                    homeActivity.pageAdapter.setPageTitle(1, "待拣货（" + list.size() + "）");
                                    mViewBinding.recyclerview.setVisibility(View.VISIBLE);
                                    mViewBinding.llNoPick.setVisibility(View.GONE);
                                }
                            }
                        });
                        break;
                    }
                }
            }
        });
    }

    /**
     * Earlier buffers and stored data are cleared first, so each submit starts empty. Each
     * category gets its order's sheet number so it can be linked when stored, and null categories
     * are skipped.
     */
    private void addPick(List<PickOrder> list) {
        cleanData();
        startProgressDialog(false);
        List<String> pickNos = new ArrayList<>();
        for (PickOrder pickOrder : list) {
            pickNos.add(pickOrder.picking_sheetno);
            pickOrders.add(pickOrder);
            for (PickCateBean pickCateBean : pickOrder.categorys) {
                if (pickCateBean != null) {
                    pickCateBean.picking_sheetno = pickOrder.picking_sheetno;
                    pickCateBeans.add(pickCateBean);
                }
            }
        }
        // The details come back in returnPickingDetails. That step adds goods to pickGoodsBeans
        // before the status update.
        mPresenter.getPickingDetails(pickNos);
    }

    /**
     * These buffers are filled by addPick(List) and returnPickingDetails and written out by
     * setPickDb. Only cleanData and setPickDb reset or reassign them.
     */
    private List<PickGoodsBean> pickGoodsBeans = new ArrayList<>();
    private List<PickOrder> pickOrders = new ArrayList<>();
    private List<PickCateBean> pickCateBeans = new ArrayList<>();

    /**
     * Besides the in-memory buffers, this also deletes whatever pickDataDispos has already stored.
     */
    private void cleanData() {
        pickOrders.clear();
        pickGoodsBeans.clear();
        pickCateBeans.clear();
        pickDataDispos.delData();
    }

    private boolean setPickDb() {
        try {
            // Each buffer is de-duplicated by the model's equals and hashCode. The receiver and
            // buyer fields are then copied into the order's flat fields before it is stored.
            pickOrders = removeDuplicate(pickOrders);
            for (PickOrder pickOrder : pickOrders) {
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
                // Double quotes are stripped from item names before storing, so `a"b"` is stored
                // as `ab`.
                pickGoodsBean.item_name = pickGoodsBean.item_name.replace("\"", "");
                pickDataDispos.addPickGoods(pickGoodsBean);
            }
            return true;
        } catch (Exception e) {
            // Any failure clears all three buffers and the stored data, so no partly written
            // submit remains, and is shown.
            cleanData();
            stopProgressDialog();
            AliLogUtils.returnError(e, this);
            return false;
        }
    }

    /**
     * A LinkedHashSet keeps the first copy of each element in its original order, so [A,B,A]
     * becomes [A,B]. The argument itself is changed and returned.
     */
    private List removeDuplicate(List list) {
        LinkedHashSet set = new LinkedHashSet(list.size());
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    private void initDate() {
        // The counters and both labels are reset, and select-all is unticked. The orders' own
        // isclick flags are not touched.
        checkNum = 0;
        checkGoodsNum = 0;

        mViewBinding.homeTvNum.setText("合计： " + checkGoodsNum + " 商品");
        mViewBinding.homeTvSubmit.setText("拣货(" + checkNum + ")");
        mViewBinding.cbAll.setChecked(false);
    }

    @Override
    public void call(Message msg) {
        // Each case casts msg.obj to the type its handler takes, so a sender must post that type
        // for that tag. Tags not listed here are ignored.
        switch (msg.what) {
            case EventTags.JUMP_TO_MAIN_ONLINE:
                isOnline((boolean) msg.obj);
                break;
            case EventTags.JUMP_TO_HOME_UPDATE:
                updateOrder((boolean) msg.obj);
                break;
            case EventTags.JUMP_TO_HOME_CANCLE:
                cancleOrder((String) msg.obj);
                break;
            case EventTags.JUMP_TO_HOME_CHANGE:
                changeOrder((PickReturnBean) msg.obj);
                break;
            case EventTags.JUMP_TO_HOME_PUSH_ONE:
                getNewOrder((PickOrder) msg.obj);
                break;
            case EventTags.JUMP_TO_HOME_PUSH_LIST:
                getNewOrderList((List<PickOrder>) msg.obj);
                break;
            case EventTags.JUMP_TO_FRA_PICK:
                addPick((PickOrder) msg.obj);
                break;

            case EventTags.JUMP_TO_PICK_PICKER:
                getPicker((PickOrder) msg.obj);
                break;
            case EventTags.JUMP_TO_PICK_ASSIGN:
                setAssign((OnlinePickerBean) msg.obj);
                break;

            case EventTags.JUMP_TO_PICK_JIEDAN:
                getChangePick((MasterAssignBean) msg.obj);
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each tag registered here is unregistered in onDestroy. The fragment therefore receives
        // these events from activity creation until it is destroyed.
        OkBus.getInstance().register(EventTags.JUMP_TO_MAIN_ONLINE, this, -1);
        OkBus.getInstance().register(EventTags.JUMP_TO_HOME_UPDATE, this, -1);
        OkBus.getInstance().register(EventTags.JUMP_TO_HOME_CANCLE, this, -1);
        OkBus.getInstance().register(EventTags.JUMP_TO_HOME_CHANGE, this, -1);
        OkBus.getInstance().register(EventTags.JUMP_TO_HOME_PUSH_ONE, this, -1);
        OkBus.getInstance().register(EventTags.JUMP_TO_HOME_PUSH_LIST, this, -1);
        OkBus.getInstance().register(EventTags.JUMP_TO_FRA_PICK, this, -1);
        OkBus.getInstance().register(EventTags.JUMP_TO_PICK_PICKER, this, -1);
        OkBus.getInstance().register(EventTags.JUMP_TO_PICK_ASSIGN, this, -1);
        OkBus.getInstance().register(EventTags.JUMP_TO_PICK_JIEDAN, this, -1);
    }

    @Override
    public void onDestroy() {
        // Unregistering is done by tag alone, after the superclass teardown.
        super.onDestroy();
        OkBus.getInstance().unRegister(EventTags.JUMP_TO_MAIN_ONLINE);
        OkBus.getInstance().unRegister(EventTags.JUMP_TO_HOME_UPDATE);
        OkBus.getInstance().unRegister(EventTags.JUMP_TO_HOME_CANCLE);
        OkBus.getInstance().unRegister(EventTags.JUMP_TO_HOME_CHANGE);
        OkBus.getInstance().unRegister(EventTags.JUMP_TO_HOME_PUSH_ONE);
        OkBus.getInstance().unRegister(EventTags.JUMP_TO_HOME_PUSH_LIST);
        OkBus.getInstance().unRegister(EventTags.JUMP_TO_FRA_PICK);
        OkBus.getInstance().unRegister(EventTags.JUMP_TO_PICK_PICKER);
        OkBus.getInstance().unRegister(EventTags.JUMP_TO_PICK_ASSIGN);
        OkBus.getInstance().unRegister(EventTags.JUMP_TO_PICK_JIEDAN);
    }
}
