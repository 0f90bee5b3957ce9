/*
 * Shows the region's pick orders fetched with status 2 in a pull-to-refresh list, and keeps that
 * list, page title 1, the empty placeholder and HomeActivity's shared orderMap in step. Data
 * arrives two ways: presenter callbacks such as returnWaitPicking and returnAssign, and bus events
 * registered in onActivityCreated and routed through call to the @Bus methods. Reassignment must
 * run in order: getPicker stores the chosen order in assginPick and loads pickers, setAssign sends
 * that stored order to the chosen picker, and returnAssign removes it. The cancel, change and
 * transfer handlers post their work to the UI thread before touching the list.
 */
package com.ui.home.WaitFrament;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.App;
import com.EventTags;
import com.adapter.HomeAdapter;
import com.app.annotation.javassist.Bus;
import com.base.BaseFragment;
import com.base.event.Event;
import com.base.event.OkBus;
import com.base.util.AtyContainer;
import com.base.util.DialogUtils;
import com.base.util.PushConfigUtil;
import com.base.util.SPUtils;
import com.base.util.StringUtil;
import com.base.util.ToastUtil;
import com.db.PickDataDispos;
import com.db.PickOrderDao;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.model.MasterAssignBean;
import com.model.OnlinePickerBean;
import com.model.PickOrder;
import com.model.PickReturnBean;
import com.model.UserInfo;
import com.ui.home.HomeActivity;
import com.ui.main.R;
import com.ui.main.databinding.FragmentWaitPickBinding;
import com.util.PopUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WaitPickFragment extends BaseFragment<WaitPickPresenterF, FragmentWaitPickBinding> implements
        WaitPickContractF.View, Event {

    /**
     * Wraps the same list instance, so changes to list appear only after notifyDataSetChanged.
     */
    private HomeAdapter homeAdapter;
    /**
     * Backing list shared with the adapter and exposed by getWaitPickList; it is refilled with
     * clear and addAll rather than reassigned, so the adapter keeps seeing it.
     */
    private List<PickOrder> list = new ArrayList<>();
    private HomeActivity homeActivity;
    private PickDataDispos pickDataDispos;
    private UserInfo userInfo;

    /**
     * Status sent with every getPicking call; nothing in this class changes it.
     */
    private int pickStatus = 2;
    private PickOrderDao pickOrderDao;
    /**
     * Order chosen for reassignment; set in getPicker and read by setAssign and returnAssign, so
     * it stays null until a JUMP_TO_GUA_PICKER event arrives.
     */
    private PickOrder assginPick;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wait_pick;
    }

    @Override
    public void initView() {
        // Read once here; its region code goes into every presenter request.
        userInfo = App.getUserInfo();
        homeActivity = (HomeActivity) getActivity();
        pickDataDispos = new PickDataDispos(getActivity());
        // 初始化 PickOrder dao
        pickOrderDao = new PickOrderDao(getActivity());
        mViewBinding.springView.setType(SpringView.Type.FOLLOW);
        mViewBinding.springView.setHeader(new DefaultHeader(getActivity()));
        // Pulling down asks for assignment status and the order list together; loading more does
        // nothing.
        mViewBinding.springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getAssignStatus(userInfo.getRegion_code());
                mPresenter.getPicking(userInfo.getRegion_code(), pickStatus);
            }

            @Override
            public void onLoadmore() {
            }
        });

        mViewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mViewBinding.recyclerview.setHasFixedSize(true);
        mViewBinding.recyclerview.setNestedScrollingEnabled(false);

        homeAdapter = new HomeAdapter(getActivity(), R.layout.list_wait_order, list, "wait");
        mViewBinding.recyclerview.setAdapter(homeAdapter);
        // First load of the list, answered by returnWaitPicking or returnNoWaitPick.
        mPresenter.getPicking(userInfo.getRegion_code(), pickStatus);
    }

    /**
     * The needUpdate argument is ignored; every event refetches the list.
     */
    @Bus(EventTags.JUMP_TO_HOME_UPDATE)
    public void updateOrder(boolean needUpdate) {
        // 重新获取挂起的拣货单
        mPresenter.getPicking(userInfo.getRegion_code(), pickStatus);
    }

    /*
    *  取消订单
    * */
    @Bus(EventTags.JUMP_TO_HOME_CANCLE)
    public void cancleOrder(String pickingsheetno) {
        // While HomeActivity.isBusy is true the cancel event is dropped, not queued.
        if (!HomeActivity.isBusy) {
            // Posted to the UI thread because the block changes the adapter's list and the views.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (list.size() != 0) {
                        Iterator<PickOrder> iterator = list.iterator();
                        while (iterator.hasNext()) {
                            PickOrder pickOrder = iterator.next();
                            // Only the first order with this sheet number is removed, because of
                            // the break; App.PICK_NO rises once per removed order and stays
                            // unchanged when nothing matches.
                            if (pickOrder.picking_sheetno.equals(pickingsheetno)) {
                                iterator.remove();
                                // The cancel voice setting only decides the sound and the
                                // notification; orderMap, the header and App.PICK_NO follow anyway.
                                if (SPUtils.getInstance(getActivity()).getBoolean("share_cancle_voice", true)) {
                                    // 拣货取消
                                    PushConfigUtil.getInstance().playVoice(getActivity(), "pick_cancle.mp3");
                                    // 拣货提醒
                                    PushConfigUtil.getInstance().setStatusBar(getActivity(), HomeActivity.class, "拣货提醒", "您有一个新取消单");
                                }
                                if (HomeActivity.orderMap.containsKey(pickingsheetno)) {
                                    HomeActivity.orderMap.remove(pickingsheetno);
                                    homeActivity.updateAddData();
                                }
                                App.PICK_NO++;
                                break;
                            }
                        }
                    }
                    // Title and placeholder are refreshed even when no order matched, e.g. 3
                    // orders with no match still show the count 3.
                    if (list.size() == 0) {
                        homeActivity.pageAdapter.setPageTitle(1, "挂   起");
                        mViewBinding.recyclerview.setVisibility(View.GONE);
                        mViewBinding.llNoPick.setVisibility(View.VISIBLE);
                    } else {
                        homeActivity.pageAdapter.setPageTitle(1, "挂   起（" + list.size() + "）");
                        mViewBinding.recyclerview.setVisibility(View.VISIBLE);
                        mViewBinding.llNoPick.setVisibility(View.GONE);
                    }
                    homeActivity.setPickCount();
                    homeAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    // 全选
    @Bus(EventTags.JUMP_TO_FRAGMENT_CLECK_ALL)
    public void getCleckAll(boolean isShow) {
        // Sets isclick on every order to the flag's value; an empty list skips the adapter
        // refresh.
        if (list.size() != 0) {
            if (isShow) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).isclick = true;
                }
            } else {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).isclick = false;
                }
            }
            homeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMsg(String msg) {

        // Acts only while HomeActivity is in the foreground; otherwise the refresh spinner and
        // progress dialog are left as they are and pickDataDispos keeps its data.
        if (AtyContainer.getInstance().isForeground(getActivity(), "com.ui.home.HomeActivity")) {
            mViewBinding.springView.onFinishFreshAndLoad();
            stopProgressDialog();
            pickDataDispos.delData();
            ToastUtil.show(msg);
        }
    }

    @Override
    public void returnWaitPicking(List<PickOrder> pickOrders) {

        stopProgressDialog();
        // Clearing and refilling keeps the adapter's list instance.
        if (! list.isEmpty()) {
            list.clear();
        }
        mViewBinding.springView.onFinishFreshAndLoad();
        if (list != null) {
            // 有拣货单啦
            mViewBinding.llNoPick.setVisibility(View.GONE);
            mViewBinding.recyclerview.setVisibility(View.VISIBLE);
            list.addAll(pickOrders);
        }
        homeAdapter.notifyDataSetChanged();
        // pickOrders.size() equals list.size() here since list was cleared first, e.g. 4 fetched
        // orders give a count of 4.
        homeActivity.pageAdapter.setPageTitle(1, "挂  起（" + pickOrders.size() + "）");
        // 去除拣货单内的数据
        removeOrderMapData(pickOrders);
        // 更新公共 head
        homeActivity.updateAddData();

    }

    @Override
    public void returnNoWaitPick() {
        // Empty result: the list, placeholder and title are reset, and HomeActivity.updateOrderMap
        // gets "2", the same value pickStatus holds.
        list.clear();
        homeAdapter.notifyDataSetChanged();
        mViewBinding.llNoPick.setVisibility(View.VISIBLE);
        mViewBinding.recyclerview.setVisibility(View.GONE);
        stopProgressDialog();
        mViewBinding.springView.onFinishFreshAndLoad();
        homeActivity.pageAdapter.setPageTitle(1, "挂  起");
        homeActivity.updateOrderMap("2");
        // 更新公共 head
        homeActivity.updateAddData();
    }

    @Override
    public void returnTimeout() {
        // Marks the app-wide timeout flag, then retries the fetch; each timeout callback sends one
        // more request.
        App.isTimeout = true;
        mPresenter.getPicking(userInfo.getRegion_code(), pickStatus);
    }

    public List<PickOrder> getWaitPickList() {
        return list;
    }

    //去除订单内的数据
    public void removeOrderMapData(List<PickOrder> pickOrders) {

        // Sheet numbers missing from orderMap are skipped.
        for (PickOrder pickOrder : pickOrders) {
            if (HomeActivity.orderMap.containsKey(pickOrder.picking_sheetno)) {
                HomeActivity.orderMap.remove(pickOrder.picking_sheetno);
            }
        }
    }

    @Bus(EventTags.JUMP_TO_GUA_PICKER)
    public void getPicker(PickOrder pickOrder) {
        // Stored before the request so setAssign, fired later by the picker popup, knows which
        // order to reassign.
        assginPick = pickOrder;
        startProgressDialog();
        mPresenter.getPicker(userInfo.getRegion_code());
    }

    @Bus(EventTags.JUMP_TO_GUA_ASSIGN)
    public void setAssign(OnlinePickerBean onlinePickerBean) { //点击分配
        startProgressDialog();
        // Depends on assginPick set by an earlier getPicker; the current user's code is sent as
        // the assigner.
        mPresenter.setAssignPick(onlinePickerBean.picker_code, assginPick.picking_sheetno , userInfo.getCode());
    }

    @Override
    public void returnPicker(List<OnlinePickerBean> pickers) {
        stopProgressDialog();
        // Removes every picker whose name equals the current user's, so the popup never offers the
        // user themself; the list passed in is changed in place.
        Iterator<OnlinePickerBean> it = pickers.iterator();
        while (it.hasNext()) {
            OnlinePickerBean picker = it.next();
            if (picker.picker_name.equals(userInfo.getName())) {
                it.remove();
                pickers.remove(picker);
            }
        }
        // An empty list after filtering shows a toast instead of the popup.
        if (pickers.size() == 0) {
            ToastUtil.show("暂时没有可转派的拣货员");
        } else {
            PopUtil.getInstance().lightoff(getContext());
            // The popup is anchored on the recycler view; choosing a picker there leads to the
            // JUMP_TO_GUA_ASSIGN event handled by setAssign.
            PopUtil.getInstance().getPicker(getContext(), mViewBinding.recyclerview, pickers, 1);
        }
    }

    // 转派成功后移除该拣货单
    @Override
    public void returnAssign() {
        stopProgressDialog();
        // Removes the stored order, then updates title, placeholder and orderMap the same way
        // cancleOrder does, but calls updateFootData instead of updateAddData.
        list.remove(assginPick);
        homeAdapter.notifyDataSetChanged();
        // 首先主界面刷新列表数据
        if (list.size() == 0) {
            homeActivity.pageAdapter.setPageTitle(1, "挂  起");
            mViewBinding.llNoPick.setVisibility(View.VISIBLE);
            mViewBinding.recyclerview.setVisibility(View.GONE);
        } else {
            homeActivity.pageAdapter.setPageTitle(1, "挂   起（" + list.size() + "）");
            mViewBinding.recyclerview.setVisibility(View.VISIBLE);
            mViewBinding.llNoPick.setVisibility(View.GONE);
        }
        HomeActivity.orderMap.remove(assginPick.picking_sheetno);
        homeActivity.updateFootData();
    }

    /*
    *   接收拣货单已被转派给他人的消息
    * */
    @Bus(EventTags.JUMP_TO_GUA_JIEDAN)
    public void getChangePick(MasterAssignBean masterAssignBean) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the first sheet number in picking_nos is compared with the list.
                StringBuffer stringBuffer = new StringBuffer();
                for (PickOrder pickOrder : list) {
                    if (masterAssignBean.picking_nos.get(0).equals(pickOrder.picking_sheetno)){
                        stringBuffer.append("你的#");
                        stringBuffer.append(pickOrder.order_seq);
                        stringBuffer.append(StringUtil.getChannleName(pickOrder.channel_keyword));
                        stringBuffer.append("已转派给" + masterAssignBean.name);
                        // The order leaves the list at once, but the adapter, orderMap, footer and
                        // title update only when the dialog is confirmed; the break right after
                        // removal ends the for-each before the loop advances again.
                        list.remove(pickOrder);
                        DialogUtils.getInstance().noCancleDailog(getActivity(), stringBuffer.toString(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                homeAdapter.notifyDataSetChanged();
                                HomeActivity.orderMap.remove(pickOrder.picking_sheetno);
                                homeActivity.updateFootData();
                                if (list.size() == 0) {
                                    homeActivity.pageAdapter.setPageTitle(1, "挂起");
                                    mViewBinding.llNoPick.setVisibility(View.VISIBLE);
                                    mViewBinding.recyclerview.setVisibility(View.GONE);
                                } else {
                                    homeActivity.pageAdapter.setPageTitle(1, "挂   起（" + list.size() + "）");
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

    @Override
    public void call(Message message) {
        // Routes each message by its what to the matching @Bus method, casting obj to that
        // method's parameter type; unknown tags are ignored.
        switch (message.what) {
            case EventTags.JUMP_TO_HOME_UPDATE:
                updateOrder((Boolean) message.obj);
                break;
            case EventTags.JUMP_TO_HOME_CANCLE:
                cancleOrder((String) message.obj);
                break;
            case EventTags.JUMP_TO_FRAGMENT_CLECK_ALL:
                /* 全选*/
                getCleckAll((Boolean) message.obj);
                break;
            case EventTags.JUMP_TO_GUA_PICKER: /*  获取拣货人员*/
                getPicker((PickOrder) message.obj);
                break;
            case EventTags.JUMP_TO_GUA_ASSIGN: /*设置转派*/
                setAssign((OnlinePickerBean) message.obj);
                break;
            case EventTags.JUMP_TO_HOME_CHANGE: // 拣货单发生变更
                changeOrder((PickReturnBean) message.obj);
                break;
            case EventTags.JUMP_TO_GUA_JIEDAN: // 拣货单被转派
                getChangePick((MasterAssignBean) message.obj);
                break;
            default:
                break;
        }
    }

    /*
    *  订单发生变更
    * */
    @Bus(EventTags.JUMP_TO_HOME_CHANGE)
    public void changeOrder(PickReturnBean pickChangeBean) {
        // When idle and the changed sheet number is in the list, plays a sound, posts a status bar
        // notice and shows a dialog whose confirm refetches the list; the list itself is not
        // edited here, and events arriving while busy are dropped.
        if(!HomeActivity.isBusy) { // 空闲状态
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (list.size() != 0) {
                        for (PickOrder pickOrder : list) {
                            if (pickOrder.picking_sheetno.equals(pickChangeBean.picking_sheetno)) {
                                // 订单发生变更，提示后在确认时刷新列表
                                PushConfigUtil.getInstance().playVoice(getActivity(), "pick_change.mp3");
                                PushConfigUtil.getInstance().setStatusBar(getActivity(), HomeActivity.class, "拣货提醒", "您有拣货单发生变更");
                                DialogUtils.getInstance().noCancleDailog(getActivity(), "您有拣货单发生变更", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        mPresenter.getPicking(userInfo.getRegion_code(), pickStatus);
                                    }
                                });
                                break;
                            }
                        }
                    }
                }
            });
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers this fragment for the seven tags that call dispatches; each must be matched by
        // an unRegister in onDestroy.
        OkBus.getInstance().register(EventTags.JUMP_TO_HOME_UPDATE, this, -1);
        OkBus.getInstance().register(EventTags.JUMP_TO_HOME_CANCLE, this, -1);
        OkBus.getInstance().register(EventTags.JUMP_TO_FRAGMENT_CLECK_ALL, this, -1);
        OkBus.getInstance().register(EventTags.JUMP_TO_GUA_PICKER, this, -1);
        OkBus.getInstance().register(EventTags.JUMP_TO_GUA_ASSIGN, this, -1);
        OkBus.getInstance().register(EventTags.JUMP_TO_HOME_CHANGE, this, -1);
        OkBus.getInstance().register(EventTags.JUMP_TO_GUA_JIEDAN, this, -1);
    }

    @Override
    public void onDestroy() {
        // Unregisters the same seven tags by tag alone, after the base class's onDestroy.
        super.onDestroy();
        // 取消注册
        OkBus.getInstance().unRegister(EventTags.JUMP_TO_HOME_UPDATE);
        OkBus.getInstance().unRegister(EventTags.JUMP_TO_HOME_CANCLE);
        OkBus.getInstance().unRegister(EventTags.JUMP_TO_FRAGMENT_CLECK_ALL);
        OkBus.getInstance().unRegister(EventTags.JUMP_TO_GUA_PICKER);
        OkBus.getInstance().unRegister(EventTags.JUMP_TO_GUA_ASSIGN);
        OkBus.getInstance().unRegister(EventTags.JUMP_TO_HOME_CHANGE);
        OkBus.getInstance().unRegister(EventTags.JUMP_TO_GUA_JIEDAN);
    }
}
