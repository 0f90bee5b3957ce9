/*
 * Binds each PickBean.GoodsChannel of an expanded goods row to a line with its order sequence,
 * channel name and sale quantity. The only interaction is the out-of-stock control. It runs a
 * two-step confirmation through DialogUtils and then posts JUMP_TO_PICK_OOS with the bean through
 * OkBus. The isPick field decides between that path and a toast.
 */
package com.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.EventTags;
import com.base.event.OkBus;
import com.base.util.BaseUtils;
import com.base.util.DialogUtils;
import com.base.util.ToastUtil;
import com.model.PickBean;
import com.ui.main.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * RecyclerView Item  Child 当前Item展开商品的Item
 */
public class PickRightChildlAdapter extends CommonAdapter<PickBean.GoodsChannel> {
    /**
     * Holds the constructor's context for the dialogs. It hides the base class field of the same
     * name.
     */
    private Context mContext;
    /**
     * When true, confirming the first dialog shows a toast instead of opening the second dialog.
     */
    private boolean isPick;

    public PickRightChildlAdapter(Context context, int layoutId, List<PickBean.GoodsChannel> datas) {
        super(context, layoutId, datas);
        mContext = context;

    }

    @Override
    protected void convert(ViewHolder holder, final PickBean.GoodsChannel bean, final int position) {
        // A null entry is skipped without touching the row's views.
        if (bean != null) {
            // Without a channel_keyword the row shows no channel name, and no earlier row's text.
            if (bean.channel_keyword != null) {
                String channelName = BaseUtils.getChannelName(bean.channel_keyword);
                holder.setText(R.id.item_child_channel, "#" + bean.order_seq + channelName);
                // sale_qty is followed by the same fixed unit suffix in both branches.
                holder.setText(R.id.item_child_seq, bean.sale_qty + "件");
            } else {
                holder.setText(R.id.item_child_channel, "#" + bean.order_seq);
                holder.setText(R.id.item_child_seq, bean.sale_qty + "件");
            }

            // Tapping the out-of-stock control asks for confirmation. After confirming, if the goods
            // are not picked a second identical dialog appears, and only its confirmation posts
            // JUMP_TO_PICK_OOS with the goods bean. Otherwise a toast says the goods are already picked.
            holder.setOnClickListener(R.id.item_child_oss, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogUtils.getInstance().titleDailog(mContext, bean.name + "是否缺货？",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    if (!isPick) {
                                        DialogUtils.getInstance().titleDailog(mContext, bean.name + "是否缺货？",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        OkBus.getInstance().onEvent(EventTags.JUMP_TO_PICK_OOS, bean);
                                                    }
                                                });
                                    } else {
                                        ToastUtil.show("商品已拣无法点击缺货");
                                    }


                                }
                            });
                }
            });
        }


    }
}
