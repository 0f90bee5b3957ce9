/*
 * Binds each weighing item of one returned product to a numbered row showing the expected weight
 * and an input box. Each box keeps its current TextWatcher in its tag. On rebind the old watcher
 * is removed before the text is set, and a new watcher tied to the current item is attached. Typed
 * text is parsed as a whole number into practical_weight, and a notice view shows once that number
 * reaches the item's expected weight.
 */
package com.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.model.WeightDetailsBean;
import com.ui.main.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 重量退货Item 称重框数量
 */
public class OrderBackPriceItemAdapter extends CommonAdapter<WeightDetailsBean.Item> {
    public OrderBackPriceItemAdapter(Context context, int layoutId, List<WeightDetailsBean.Item> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final WeightDetailsBean.Item bean, int position) {
        final TextView vTvWeight = holder.getView(R.id.item_child_oss);
        EditText editText = holder.getView(R.id.item_child_gou);
        final TextView vTvDes = holder.getView(R.id.tv_change);
        // position+1 is evaluated before the string joins, so position 0 shows "1." and not "01.".
        vTvWeight.setText(position+1 + ".应拣重量：" + bean.weight + "g");
        // The watcher of the item this box showed before is taken off first, so neither the text
        // set here nor later typing reaches that item.
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        // A zero weight clears the box; any other shows this item's weight.
        if (bean.practical_weight == 0) {
            editText.setText("");
        } else {
            editText.setText(String.valueOf(bean.practical_weight));
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Blank or whitespace-only text counts as 0; any other text must parse as an int.
                // For example, " 250 " stores 250.
                int weight = Integer.valueOf(editable.toString().trim().equals("") ? "0" : editable.toString().trim());
                bean.practical_weight = weight;
                // With a weight of 200, typing 200 or more shows the notice and 199 hides it. The
                // typed value is stored in both cases.
                if (weight >= bean.weight) {
                    vTvDes.setVisibility(View.VISIBLE);
                } else {
                    bean.practical_weight = weight;
                    vTvDes.setVisibility(View.GONE);

                }
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);
    }
}
