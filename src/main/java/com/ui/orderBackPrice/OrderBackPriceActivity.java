/*
 * Screen for requesting price-difference refunds on one picking sheet. initView reads the sheet
 * from the intent, shows an empty list and asks the presenter for the weighed lines, which arrive
 * in returnOrderDetails and are appended to the list the adapter shares. Confirm validates the
 * selected lines and opens BackPriceDialog. That dialog answers through OkBus event 70, which
 * reaches setBackReturn and sends the refund request, and the screen closes once the presenter
 * reports success. The subscription to event 70 lasts from onCreate to onDestroy.
 */
package com.ui.orderBackPrice;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.CategoryAdapter;
import com.adapter.OrderBackPriceAdapter;
import com.app.annotation.javassist.Bus;
import com.base.BaseActivity;
import com.base.event.Event;
import com.base.event.OkBus;
import com.base.util.ToastUtil;
import com.model.BackPriceAffrimBean;
import com.model.PickBean;
import com.model.WeightDetailsBean;
import com.ui.main.R;
import com.ui.main.databinding.ActivityOrderReturnBinding;
import com.util.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class OrderBackPriceActivity extends BaseActivity<OrderBackPricePresenter, ActivityOrderReturnBinding> implements OrderBackPriceContract.View, CategoryAdapter.OnItemClickListener, Event {
    private OrderBackPriceAdapter adapter;
    private List<WeightDetailsBean> list;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_return;
    }

    @Override
    public void initView() {
        // The intent must carry a PickBean.Channel under "data"; only its channel_sheetno is used,
        // to load the lines.
        PickBean.Channel data = (PickBean.Channel) getIntent().getSerializableExtra("data");
        // 设置标题
        getSupportActionBar().setTitle("退差价");
        mViewBinding.recyclerview.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter holds this same list instance, so later additions appear after
        // notifyDataSetChanged without rebuilding the adapter.
        list = new ArrayList<>();
        adapter = new OrderBackPriceAdapter(mContext, R.layout.list_order_back_price, list);
        mViewBinding.recyclerview.setAdapter(adapter);
        mPresenter.getOrderDetails(data.channel_sheetno);
        // The spinner is stopped in returnOrderDetails, returnBackErr and showMsg.
        startProgressDialog();

        mViewBinding.vBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<WeightDetailsBean> backList = new ArrayList<>();
                boolean isWeighgErr = false;
                // Only lines the user ticked (isClick) that have a non-null item list are checked.
                // Any item whose actual weight is zero or not below its own weight rejects the
                // whole selection; with weight 500, an actual 480 passes while 0 or 500 fails. A
                // ticked line with an empty item list is neither added nor rejected.
                for (WeightDetailsBean bean : list){
                    if (bean.isClick && bean.items != null){
                        if (bean.items != null && !bean.items.isEmpty()){
                            backList.add(bean);
                        }
                        for (WeightDetailsBean.Item item: bean.items){
                            if (item.practical_weight < item.weight){
                                if (item.practical_weight == 0){
                                    isWeighgErr = true;
                                }
                            }else{
                                isWeighgErr = true;
                            }
                        }
                    }
                }

                // An empty selection and an invalid weight give the same toast asking the user to
                // check the weights.
                if (backList.isEmpty() || isWeighgErr){
                    ToastUtil.show("请检查输入的重量是否正确！");
                }else{
                    new BackPriceDialog(mContext, backList).show();
                }
            }
        });
    }

    @Override
    public void showMsg(String msg) {
        stopProgressDialog();
        ToastUtil.show(msg);
    }


    /**
     * 点击事件
     * @param position
     */
    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void returnOrderDetails(List<WeightDetailsBean> data){
        stopProgressDialog();
        mViewBinding.rlData.setVisibility(View.VISIBLE);
        mViewBinding.llNoPick.setVisibility(View.GONE);
        // Appends to whatever the list already holds rather than replacing it.
        list.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void returnBackOrder(){
        stopProgressDialog();
        finish();
    }


    @Override
    public void returnBackErr(String msg){
        stopProgressDialog();
        mViewBinding.rlData.setVisibility(View.GONE);
        mViewBinding.llNoPick.setVisibility(View.VISIBLE);
        mViewBinding.tvNoPickText.setText(msg);
    }



    /**
     * Reached through call when OkBus delivers event 70 with the request built by BackPriceDialog.
     */
    @Bus(70)
    public void setBackReturn(BackPriceAffrimBean bean){
        startProgressDialog();
        mPresenter.setOrderReturn(bean);
    }

    @Override
    public void call(Message msg) {
        // Messages with any other code are ignored.
        if (msg.what == 70){
            setBackReturn((BackPriceAffrimBean) msg.obj);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate and removed in onDestroy, so event 70 reaches this
        // screen only during its lifetime.
        OkBus.getInstance().register(70, this, -1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkBus.getInstance().unRegister(70);
    }
}
