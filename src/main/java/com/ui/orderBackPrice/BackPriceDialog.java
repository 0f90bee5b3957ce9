/*
 * Builds a confirmation dialog for price-difference refunds from the weighed order lines it is
 * given. The constructor walks every line once, writing a readable summary into the text view
 * while copying each item with a non-zero actual weight into one BackPriceAffrimBean request.
 * Cancel only closes the dialog. Confirm posts that request on OkBus under event code 70, where
 * the listening activity picks it up and submits it, and then closes the dialog.
 */
package com.ui.orderBackPrice;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.base.event.OkBus;
import com.model.BackPriceAffrimBean;
import com.model.WeightDetailsBean;
import com.ui.main.R;
import com.ui.main.databinding.ViewBackPriceAffirmBinding;

import java.util.ArrayList;
import java.util.List;

public class BackPriceDialog extends Dialog {

    private Context context;
    private ViewBackPriceAffirmBinding binding;
    public BackPriceDialog(@NonNull Context context, List<WeightDetailsBean> list) {
        super(context, R.style.PopupDimTheme);
        this.context = context;
        // Inflated with a null parent, so the root only joins a window through setContentView on
        // the next line.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_back_price_affirm, null, false);
        setContentView(binding.getRoot());

        TextView textView = binding.tvContext;
        StringBuilder stringBuilder = new StringBuilder();

        BackPriceAffrimBean affrimBean = new BackPriceAffrimBean();
        affrimBean.items = new ArrayList<>();
        for (WeightDetailsBean bean : list){
            // Reassigned on every pass, so the request carries the sheet number of the last line
            // in the list.
            affrimBean.channel_sheetno = bean.channel_sheetno;
            stringBuilder.append(bean.item_name).append("\n");
            stringBuilder.append(bean.item_code != null ? bean.item_code : "").append("-").append( bean.barcode != null ? bean.barcode : "").append("\n");
            int num = 0;
            // The items are read in two passes. The first counts items with a recorded actual
            // weight so the "申请退差价 n份" heading can come before them, and the second prints and
            // copies those same items. For actual weights 0, 480 and 0, the heading reads 1份.
            if (!bean.items.isEmpty()){
                for(int i=0; i < bean.items.size(); i++) {
                    WeightDetailsBean.Item item = bean.items.get(i);
                    if (item.practical_weight != 0){
                        num++;
                    }
                }

                stringBuilder.append("申请退差价").append(num + "份").append("\n");
                for(int i=0; i < bean.items.size(); i++){
                    WeightDetailsBean.Item item = bean.items.get(i);
                    if (item.practical_weight != 0){
                        BackPriceAffrimBean.Item affItem = new BackPriceAffrimBean.Item();
                        // The printed index is i + 1 over all items, skipped ones included, so
                        // that example prints only "2."; the weight shown is the line weight minus
                        // the item's actual weight, e.g. 500 − 480 = 20 g.
                        stringBuilder.append("    ").append(i + 1).append(".需退重量：").append(bean.weight - item.practical_weight).append(" g").append("\n");
                        affItem.aox_channel_sheetno = item.aox_channel_sheetno;
                        affItem.id = item.id;
                        affItem.barcode = item.barcode;
                        affItem.item_code = item.item_code;
                        affItem.out_key = item.out_key;
                        affItem.sale_price = item.sale_price;
                        affItem.practical_weight = item.practical_weight;
                        affrimBean.items.add(affItem);
                    }
                }
            }
            stringBuilder.append("\n");
        }
        textView.setText(stringBuilder.toString());

        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.btnAffirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Event 70 matches the code OrderBackPriceActivity registers for; the dialog
                // closes at once without waiting for the request result.
                OkBus.getInstance().onEvent(70, affrimBean);
                dismiss();
            }
        });
    }
}
