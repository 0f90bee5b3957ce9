/*
 * Shows an order's line items for a partial return and submits the items the user marks for
 * return. initView reads the channel passed in the intent, asks the presenter for that sheet's
 * lines and shows a progress dialog. The presenter answers through returnOrderDetails, which fills
 * the list the adapter draws from. The confirm button turns every line with a positive returnNum
 * into a return item and sends the request. A success ends in returnBackOrder, which posts an
 * event and closes the screen, and a server error ends in showMsg.
 */
package com.ui.orderreturn;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.EventTags;
import com.adapter.CategoryAdapter;
import com.adapter.OrderReturnAdapter;
import com.base.BaseActivity;
import com.base.event.OkBus;
import com.base.util.ToastUtil;
import com.model.OrderDetailsBean;
import com.model.PickBean;
import com.model.ReturnConfirmBean;
import com.ui.main.R;
import com.ui.main.databinding.ActivityOrderReturnBinding;
import com.ui.pick.PickActivity;
import com.util.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class OrderRetrunActivity extends BaseActivity<OrderReturnPresenter, ActivityOrderReturnBinding> implements OrderReturnContract.View, CategoryAdapter.OnItemClickListener {
    /**
     * The adapter and the confirm handler share this one list instance, so the handler sees
     * whatever returnNum each bean holds at click time.
     */
    private List<OrderDetailsBean> list;
    private OrderReturnAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_return;
    }

    @Override
    public void initView() {
        // Declared final so the confirm listener below can read the channel's keyword and sheet
        // number.
        final PickBean.Channel data = (PickBean.Channel) getIntent().getSerializableExtra("data");
        getSupportActionBar().setTitle("部分退");
        // orientation 1 = vertical
        mViewBinding.recyclerview.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        list = new ArrayList<>();
        // The adapter keeps a reference to list, so later addAll calls show up once it is
        // notified.
        adapter = new OrderReturnAdapter(mContext, R.layout.list_order_commodity_return, list);
        mViewBinding.recyclerview.setAdapter(adapter);
        mPresenter.getOrderDetails(data.channel_sheetno);
        startProgressDialog();

        mViewBinding.vBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ReturnConfirmBean returnConfirmBean = new ReturnConfirmBean();
                List<ReturnConfirmBean.Item> itemList = new ArrayList<>();
                // The remark is the code of the reason held in PickActivity's static
                // clickCancelReason field.
                returnConfirmBean.remark = PickActivity.clickCancelReason.getCode();
                returnConfirmBean.channel_keyword = data.channel_keyword;
                returnConfirmBean.channel_sheetno = data.channel_sheetno;
                for (OrderDetailsBean goods : list) {
                    // Lines with returnNum 0 are left out: three lines with returnNum 0, 2 and 1
                    // give two items, with sale_qty 2 and 1.
                    if (goods.returnNum > 0) {
                        ReturnConfirmBean.Item item = new ReturnConfirmBean.Item();
                        item.skuId = goods.out_key;
                        item.barcode = goods.barcode;
                        item.item_code = goods.item_code;
                        item.sale_qty = goods.returnNum;
                        item.sale_price = goods.sale_price;
                        itemList.add(item);
                    }
                }
                returnConfirmBean.itemList = itemList;
                // With no line selected, a toast asks the user to choose goods, and neither a
                // request nor a dialog is started.
                if (!itemList.isEmpty()) {
                    startProgressDialog();
                    mPresenter.setOrderReturn(returnConfirmBean);
                } else ToastUtil.show("请选择退货的商品");
            }
        });
    }

    @Override
    public void showMsg(String msg) {
        stopProgressDialog();
        ToastUtil.show(msg);
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void returnOrderDetails(List<OrderDetailsBean> data) {
        stopProgressDialog();
        // Appends to the list, which initView created empty.
        list.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void returnBackOrder() {
        stopProgressDialog();
        // Subscribers to this tag are notified before this screen finishes.
        OkBus.getInstance().onEvent(EventTags.JUMP_TO_PICK_ACTIVITY);
        finish();
    }
}
