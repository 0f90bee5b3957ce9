/*
 * Binds each scanned PickBean.GoodsEntity to a row showing its name, item code, barcode, sale
 * price and picked count. The rows have no listeners.
 */
package com.adapter;

import android.content.Context;

import com.model.PickBean;
import com.ui.main.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PickScanAdapter extends CommonAdapter<PickBean.GoodsEntity> {
    public PickScanAdapter(Context context, int layoutId, List<PickBean.GoodsEntity> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final PickBean.GoodsEntity bean, final int position) {
        holder.setText(R.id.md_contentListViewFrame, bean.name);
        holder.setText(R.id.item_child_channel, bean.item_code);
        holder.setText(R.id.cancle, bean.barcode);
        holder.setText(R.id.md_title, bean.sale_price);
        // Joining with "" gives setText the String it takes, so a pickNum of 3 shows as "3".
        holder.setText(R.id.md_control, bean.pickNum + "");
    }
}
