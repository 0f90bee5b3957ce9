/*
 * Binds each OrderDetailsBean of a regular return to a row with item details, the allowed quantity
 * and a minus/plus counter. The counter lives in the bean's returnNum, so it survives recycling.
 * The minus and plus buttons change returnNum and the shown text together. A toast appears when a
 * step would leave the range 0 to allow_ret_qty.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.util.GlideUtils;
import com.base.util.ToastUtil;
import com.model.OrderDetailsBean;
import com.ui.main.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 常规 退货
 */
public class OrderReturnAdapter extends CommonAdapter<OrderDetailsBean> {


    public OrderReturnAdapter(Context context, int layoutId, List<OrderDetailsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final OrderDetailsBean bean, int position) {
        // Taken as a double once per bind; the plus button's bound check compares against this
        // value.
        final double retQty = bean.allow_ret_qty;
        ImageView vIvPhoto = holder.getView(R.id.vIvPhoto);
        ImageView vIVLess = holder.getView(R.id.vIVLess);
        ImageView vIVPush = holder.getView(R.id.vIVPush);
        final TextView vTvReturnNum = holder.getView(R.id.vTvReturnNum);
        final TextView vTvAllNum = holder.getView(R.id.vTvAllNum);
        holder.setText(R.id.vTvGoodsName, bean.item_name);
        holder.setText(R.id.vTvBarcode, bean.barcode);
        holder.setText(R.id.vTvitemCode, bean.item_code);
        holder.setText(R.id.vTvAllNum, "" + retQty);
        GlideUtils.LoadRoundImage(mContext, bean.item_img_url, vIvPhoto);
        // Restores the bean's own count, so a recycled row does not show another item's count.
        vTvReturnNum.setText("" + bean.returnNum);
        vIVLess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check reads the shown text, not returnNum; both are updated together, so
                // they agree. At 0, a tap shows a toast and changes nothing.
                if (Integer.valueOf(vTvReturnNum.getText().toString()) != 0) {
                    // Pre-decrement updates the bean first, so the text shows the new value.
                    vTvReturnNum.setText("" + --bean.returnNum);
                } else {
                    ToastUtil.show("退货数量不能小于0");
                }

            }
        });
        vIVPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The comparison is done as doubles against allow_ret_qty. With allow_ret_qty 3.0,
                // returnNum can climb 0, 1, 2, 3 and then stops; with 2.5 it stops at 2.
                if (Double.valueOf(vTvReturnNum.getText().toString()) + 1 <= retQty) {
                    vTvReturnNum.setText("" + ++bean.returnNum);

                } else {
                    ToastUtil.show("退货数量不能大于商总数");
                }
            }
        });
    }
}
