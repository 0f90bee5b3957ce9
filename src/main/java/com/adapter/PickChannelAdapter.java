/*
 * Binds each PickBean.Channel to a row of the picking channel list. A row shows the channel name
 * and sequence number, the time left or overdue, a status label, a remark icon and the btn_sh
 * button. Rows are marked non-recyclable, so a holder that scrolls off is not reused for another
 * channel. Taps are not handled here; the row and btn_sh post the row position through OkBus.
 * addMore appends a channel and redraws the list.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.EventTags;
import com.base.event.OkBus;
import com.base.util.BaseUtils;
import com.base.util.StringUtil;
import com.model.PickBean;
import com.ui.main.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 拣货渠道列表Adapter
 */
public class PickChannelAdapter extends CommonAdapter<PickBean.Channel> {
    public PickChannelAdapter(Context context, int layoutId, List<PickBean.Channel> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final PickBean.Channel bean, final int position) {
        holder.setIsRecyclable(false);
        String channelName = BaseUtils.getChannelName(bean.channel_keyword);
        TextView time = holder.getView(R.id.item_channel_time);
        Button btnSh = holder.getView(R.id.btn_sh);
        // A channel whose name resolves to "全部" gets no time and no btn_sh. Every other channel
        // shows btn_sh only when getCancelStatus returns a non-zero value.
        if (!channelName.equals("全部")) {
            int status = BaseUtils.getCancelStatus(bean.channel_keyword);
            if (status == 0) {
                btnSh.setVisibility(View.INVISIBLE);
            } else {
                btnSh.setVisibility(View.VISIBLE);
            }
            holder.setText(R.id.item_channel_name, channelName + "\n#" + bean.order_seq);
            time.setVisibility(View.VISIBLE);
            String pickTime = bean.latest_stocking_time;
            if (!StringUtil.isNull(pickTime)) {
                // The minute arithmetic truncates toward zero. 120000 ms ahead gives 2 remaining
                // in bluegrey900, and 61000 ms late gives -1, shown as 1 overdue in red400.
                Long minutes = (Long.parseLong(pickTime) - System.currentTimeMillis()) / 60000;
                String sOrderTime;
                if (minutes >= 0) {
                    sOrderTime = "剩余：" + minutes + "分钟";
                    time.setTextColor(mContext.getResources().getColor(R.color.bluegrey900));
                } else {
                    sOrderTime = "超时：" + Math.abs(minutes) + "分钟";
                    time.setTextColor(mContext.getResources().getColor(R.color.red400));
                }
                holder.setText(R.id.item_channel_time, sOrderTime);
            }
        } else {
            btnSh.setVisibility(View.INVISIBLE);
            time.setVisibility(View.GONE);
        }

        // These status checks run after the branch above, so they override its btn_sh visibility.
        // "-1" makes btn_sh INVISIBLE, and "-1000" makes it GONE, which also frees its layout
        // space. Only "2" and "-1" show the status label.
        if (bean.picking_status.equals("2")) {//挂起
            holder.setText(R.id.item_channel_guaqi, "挂起");
            TextView item_channel_guaqi = holder.getView(R.id.item_channel_guaqi);
            item_channel_guaqi.setVisibility(View.VISIBLE);
        } else if (bean.picking_status.equals("-1")) {// "-1"代表取消
            holder.setText(R.id.item_channel_guaqi, "取消");
            TextView item_channel_guaqi = holder.getView(R.id.item_channel_guaqi);
            item_channel_guaqi.setVisibility(View.VISIBLE);
            btnSh.setVisibility(View.INVISIBLE);
        } else if (bean.picking_status.equals("-1000")) {
            btnSh.setVisibility(View.GONE);

            TextView item_channel_guaqi = holder.getView(R.id.item_channel_guaqi);
            item_channel_guaqi.setVisibility(View.GONE);
        } else {
            TextView item_channel_guaqi = holder.getView(R.id.item_channel_guaqi);
            item_channel_guaqi.setVisibility(View.GONE);
        }
        // 备注
        if (bean.note != null && !bean.note.equals("")) {
            ImageView item_channel_remark = holder.getView(R.id.item_channel_remark);
            item_channel_remark.setVisibility(View.VISIBLE);
        } else {
            ImageView item_channel_remark = holder.getView(R.id.item_channel_remark);
            item_channel_remark.setVisibility(View.GONE);
        }
        // The highlight comes only from bean.isSelect; tapping the row does not change it here.
        holder.getView(R.id.item_channel_l5).setSelected(bean.isSelect);
        holder.getView(R.id.item_channel_l5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the row posts IS_CHANNLE_SELECT with the row position. The shop button
                // posts IS_CHANNLE_SH with the same position.
                OkBus.getInstance().onEvent(EventTags.IS_CHANNLE_SELECT, position);
            }
        });
        btnSh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OkBus.getInstance().onEvent(EventTags.IS_CHANNLE_SH, position);
            }
        });

    }

    /**
     * Appends to the base adapter's mDatas and redraws every row, so the new channel shows last.
     */
    public void addMore(PickBean.Channel pickBeanChannel) {
        mDatas.add(pickBeanChannel);
        notifyDataSetChanged();
    }
}
