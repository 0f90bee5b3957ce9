/*
 * Binds each TodayPickBean to a row of today's pick history. The row shows the order sequence,
 * sheet number, completion time or a cancelled label, any overtime against the latest stocking
 * time, item and sku totals, and a channel tag coloured from BaseUtils.getChannel. It also shows a
 * cancel marker when picking_status is "-1" and a redeploy note when the order came from someone
 * else.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.base.util.BaseUtils;
import com.base.util.StringUtil;
import com.base.util.TimeUtil;
import com.model.ChannelBean;
import com.model.TodayPickBean;
import com.ui.main.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class TodayPickAdapter extends CommonAdapter<TodayPickBean> {

  public TodayPickAdapter(Context context, int layoutId, List<TodayPickBean> datas) {
    super(context, layoutId, datas);
  }

  @Override protected void convert(ViewHolder holder, TodayPickBean bean, int postion) {
    holder.setText(R.id.tv_today_num, "#" + bean.order_seq);
    holder.setText(R.id.tv_item_today_code, bean.channel_sheetno);
    // A missing complete_time marks the order as cancelled; the receiver name and overtime are
    // blanked so recycled rows don't keep an old name or overtime.
    if (bean.complete_time == null) {
      holder.setText(R.id.tv_item_today_time, "已取消");
      holder.setText(R.id.tv_today_name, "");
      holder.getView(R.id.tv_out_time).setVisibility(View.GONE);
    }else {
      holder.setText(R.id.tv_item_today_time,
          TimeUtil.stampToDate(StringUtil.isEmpty("" + bean.complete_time)));
      String pickTime = "" + bean.latest_stocking_time;
      if (!StringUtil.isNull(pickTime)) {
        // A negative offset counts as overtime: -15 shows "(超时:15分钟)". Zero or more hides the
        // label.
        int outTime = TimeUtil.getOffectMinutes(bean.latest_stocking_time, bean.complete_time);
        holder.setText(R.id.tv_today_name, bean.receiver.name);
        if (outTime<0){
          holder.getView(R.id.tv_out_time).setVisibility(View.VISIBLE);
          holder.setText(R.id.tv_out_time, "(超时:" + Math.abs(outTime) + "分钟)");
        } else {
          holder.getView(R.id.tv_out_time).setVisibility(View.GONE);
        }
      } else {
        holder.getView(R.id.tv_out_time).setVisibility(View.GONE);
      }
    }
    holder.setText(R.id.tv_item_today_goos_num, "总数量：" + bean.total_item_num);
    holder.setText(R.id.tv_item_today_sku_num, "sku总数：" + bean.item_detail_num);

    TextView channel = holder.getView(R.id.tv_channel);
    TextView cancle = holder.getView(R.id.cancle);
    ChannelBean channelBean = BaseUtils.getChannel(bean.channel_keyword);
    String channelName = channelBean.channel_name;
    // Color.parseColor throws IllegalArgumentException if channel_color is not a colour string it
    // can parse.
    channel.setBackgroundColor(Color.parseColor(channelBean.channel_color));
    // picking_status must be non-null, since equals is called on it.
    if (bean.picking_status.equals("-1")) {
      cancle.setVisibility(View.VISIBLE);
    } else {
      cancle.setVisibility(View.GONE);
    }
    TextView textView = holder.getView(R.id.tv_item_today_redeploy);
    // The redeploy label is hidden explicitly when from is null, so recycled rows don't keep
    // another order's name.
    if (bean.from != null) {
      textView.setVisibility(View.VISIBLE);
      textView.setText(bean.from.name + "转派");
    } else {
      textView.setVisibility(View.GONE);
    }
    holder.setText(R.id.tv_channel, channelName);
  }
}
