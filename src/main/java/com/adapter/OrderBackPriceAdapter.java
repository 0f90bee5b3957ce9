/*
 * Shows each returnable item of a weight-based return as a row with its image, codes, allowed
 * quantity and a nested list of weighing boxes. On its first bind, a bean gets one
 * WeightDetailsBean.Item per unit of allow_ret_qty, filled from the bean's own fields. The nested
 * OrderBackPriceItemAdapter then edits those items in place. Ticking the row's checkbox shows the
 * nested list. Unticking hides it and zeroes every typed weight, so only ticked rows keep weights.
 */
package com.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.util.GlideUtils;
import com.model.WeightDetailsBean;
import com.ui.main.R;
import com.util.WrapContentLinearLayoutManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 重量退货
 */
public class OrderBackPriceAdapter extends CommonAdapter<WeightDetailsBean> {


    public OrderBackPriceAdapter(Context context, int layoutId, List<WeightDetailsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final WeightDetailsBean bean, int position) {
        ImageView vIvPhoto = holder.getView(R.id.vIVPush);
        final TextView vTvAllNum = holder.getView(R.id.item_child_seq);
        final RecyclerView recyclerView = holder.getView(R.id.item_child_protion);
        final CheckBox checkbox = holder.getView(R.id.radio);
        holder.setText(R.id.itme_order_assign, bean.item_name);
        holder.setText(R.id.cancle, bean.barcode);
        holder.setText(R.id.item_child_channel, bean.item_code);
        GlideUtils.LoadRoundImage(mContext, bean.item_img_url, vIvPhoto);
        vTvAllNum.setText("X" + bean.allow_ret_qty);

        //根据可退数量生成称重项
        // Built on the first bind only, so a rebind keeps the weights already typed.
        if (bean.items == null) {
            bean.items = new ArrayList<>();
            // A quantity of 3 gives three items. A quantity of 0 gives an empty list that is still
            // non-null, so it is not rebuilt on later binds.
            for (int i = 0; i < bean.allow_ret_qty; i++) {
                WeightDetailsBean.Item item = new WeightDetailsBean.Item();
                item.id = bean.id;
                item.aox_channel_sheetno = bean.aox_channel_sheetno;
                item.barcode = bean.barcode;
                item.item_code = bean.item_code;
                item.out_key = bean.out_key;
                item.sale_price = bean.sale_price;
                // Zero means nothing has been weighed yet; the item adapter shows it as an empty
                // box.
                item.practical_weight = 0;
                item.weight = bean.weight;
                bean.items.add(item);
            }
        }
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // A new nested adapter is made on each bind, but it wraps the same bean.items list, so
        // weights typed earlier reappear.
        final OrderBackPriceItemAdapter adapter = new OrderBackPriceItemAdapter(mContext, R.layout.list_order_back_price_item, bean.items);
        recyclerView.setAdapter(adapter);
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                bean.isClick = isChecked;
                if (isChecked) {
                    recyclerView.setVisibility(View.VISIBLE);
                    // Redraws the boxes so that the weights held in the items show again.
                    adapter.notifyDataSetChanged();
                } else {
                    recyclerView.setVisibility(View.GONE);
                    // The items are zeroed rather than removed, so ticking the row again still
                    // shows one box per allowed unit.
                    for (int i = 0; i < bean.items.size(); i++) {
                        WeightDetailsBean.Item item = bean.items.get(i);
                        item.practical_weight = 0;
                    }
                }
            }
        });
        // A recycled row shows this bean's tick. It is set after the new listener, so the bean the
        // row showed before is left as it is.
        checkbox.setChecked(bean.isClick);
        // Set directly because setChecked runs the listener only when the checked state actually
        // changes.
        recyclerView.setVisibility(bean.isClick ? View.VISIBLE : View.GONE);

    }
}
