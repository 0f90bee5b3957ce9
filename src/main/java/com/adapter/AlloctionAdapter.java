/*
 * Binds each PickOrder to a selectable row showing codes, channel, pre-sale marker, hang-up state,
 * transfer note, time to deadline, receiver, quantity and category tags. Ticking the checkbox
 * writes the new state to the order's isclick and reports the order through the OkBus event
 * JUMP_TO_FRA_PICK_ALLOCTION when built with the fragment-name constructor, or through
 * OnItemSelected otherwise. bind repoints lists without redrawing, while refresh replaces its
 * contents and redraws.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.EventTags;
import com.base.event.OkBus;
import com.base.util.BaseUtils;
import com.base.util.ICEDate;
import com.base.util.StringUtil;
import com.base.util.TimeUtil;
import com.model.ChannelBean;
import com.model.PickOrder;
import com.ui.main.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import me.next.tagview.TagCloudView;

public class AlloctionAdapter extends CommonAdapter<PickOrder> {
    private List<PickOrder> lists;
    private OnItemSelected onItemSelected;
    private String fragmentName;

    public AlloctionAdapter(Context context, int layoutId, List<PickOrder> datas, String fragmentName) {
        super(context, layoutId, datas);
        this.lists = datas;
        this.fragmentName = fragmentName;
    }

    public AlloctionAdapter(Context context, int layoutId, List<PickOrder> datas, OnItemSelected onItemSelected) {
        super(context, layoutId, datas);
        this.lists = datas;
        this.onItemSelected = onItemSelected;
    }

    @Override
    protected void convert(final ViewHolder holder, final PickOrder bean, int position) {
        holder.setText(R.id.tv_wait_code, bean.channel_sheetno);
        holder.setText(R.id.tv_wait_num, "#" + bean.order_seq);

        TextView channel = holder.getView(R.id.tv_channel);

        ChannelBean channelBean = BaseUtils.getChannel(bean.channel_keyword);
        String channelName = channelBean.channel_name;
        // Color.parseColor throws on a malformed or missing colour string; the exception is
        // dropped and the background is left as it was.
        try {
            channel.setBackgroundColor(Color.parseColor(channelBean.channel_color));
        } catch (Exception e) {

        }

        //挂起
        LinearLayout layout_wait_guaqi = holder.getView(R.id.layout_wait_guaqi);
        LinearLayout layout_wait_all = holder.getView(R.id.layout_wait_all);

        LinearLayout layout_comment = holder.getView(R.id.ll_comment);
        // An order_per_type other than 0, 1 or 2 leaves this marker's visibility and text as last
        // set on this row.
        TextView item_pick_status = holder.getView(R.id.item_pick_status);

        //预售单 状态
        if (bean.order_per_type == 0) {
            item_pick_status.setVisibility(View.GONE);
        } else if (bean.order_per_type == 1) {
            item_pick_status.setVisibility(View.VISIBLE);
            holder.setText(R.id.item_pick_status, "预");
        } else if (bean.order_per_type == 2) {
            item_pick_status.setVisibility(View.VISIBLE);
            holder.setText(R.id.item_pick_status, "营");
        }

        // Status 2 shows the hang-up reason on an orange card; every other status hides it and
        // uses the white card, so both branches reset a reused row.
        if (bean.picking_status.equals("2")) {
            layout_wait_guaqi.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_wait_guaqi, bean.hang_up_reason_name);
            layout_wait_all.setBackgroundResource(R.drawable.shape_item_orange);
        } else {
            layout_wait_guaqi.setVisibility(View.GONE);
            layout_wait_all.setBackgroundResource(R.drawable.shape_item_write);
        }

        //转派
        if (bean.from != null) {
            layout_comment.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_assign, bean.from.name + "转派");
        } else {
            layout_comment.setVisibility(View.GONE);
        }

        ICEDate startTimeDate = new ICEDate(TimeUtil.stampToDate(bean.create_time), "yyyy-MM-dd HH:mm");

        String latest_stocking_time = bean.latest_stocking_time;
        String sOrderTime = "";
        if (!StringUtil.isNull(latest_stocking_time)) {

            // The deadline is compared with currentTimeMillis in milliseconds, and integer
            // division truncates toward zero: 150,000 ms ahead gives 2, shown as 剩余2分钟; 90,000 ms
            // past gives -1, shown as 超时1分钟; 30,000 ms past gives 0 and still reads as remaining.
            // A non-numeric value makes parseLong throw.
            Long minutes = (Long.parseLong(latest_stocking_time) - System.currentTimeMillis()) / 60000;
            TextView time = holder.getView(R.id.item_order_time);
            if (minutes >= 0) {
                sOrderTime = "剩余" + minutes + "分钟";
                time.setTextColor(mContext.getResources().getColor(R.color.red400));
            } else {
                sOrderTime = "超时" + Math.abs(minutes) + "分钟";
                time.setTextColor(mContext.getResources().getColor(R.color.red400));
            }
        }

        // Set outside the check so an order without a deadline clears the text left on this view
        // by the previous order.
        holder.setText(R.id.item_order_time, sOrderTime);

        holder.setText(R.id.tv_channel, channelName);
        holder.setText(R.id.tv_wait_name, bean.receiver.name);
        holder.setText(R.id.tv_wait_time, TimeUtil.stampToDate(bean.create_time));
        holder.setText(R.id.tv_wait_goos_num, "总数量：" + bean.total_item_num);


        final CheckBox checkBox = holder.getView(R.id.cb_click);
        // The checkbox is reset from the bean on every bind because row views are reused across
        // orders.
        if (bean.isclick) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        // A new listener replaces the old one on each bind so clicks act on the order now shown.
        // CheckBox toggles itself before onClick runs, so isChecked already gives the new state.
        checkBox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (onItemSelected == null) {
                    bean.isclick = checkBox.isChecked();
                    OkBus.getInstance().onEvent(EventTags.JUMP_TO_FRA_PICK_ALLOCTION, bean);
                } else {
                    bean.isclick = checkBox.isChecked();
                    onItemSelected.onSelectedListener(bean);
                }
            }
        });

        //分类 名称赋值
        List<String> cates = new ArrayList<String>();
        // Reads from lists, not bean, and the two agree only while lists is the displayed list.
        // When categorys is null, the tags are cleared, so a recycled row keeps no old tags.
        if (lists.get(position).categorys != null) {
            for (int i = 0; i < lists.get(position).categorys.size(); i++) {
                cates.add(lists.get(position).categorys.get(i).name);
            }
        }
        TagCloudView tagCloudView1 = holder.getView(R.id.tag_cloud_view_1);
        tagCloudView1.setTags(cates);

    }

    /**
     * Only swaps the reference; nothing is redrawn, and convert reads tags from the new list by
     * position.
     */
    public void bind(List<PickOrder> list) {
        lists = list;
    }

    /**
     * Clears lists and then copies refreshData into it, so refreshData must be a different list
     * object; if either is null, only an error is logged and nothing changes.
     */
    public void refresh(List<PickOrder> refreshData) {
        if (lists != null && refreshData != null) {
            lists.clear();
            lists.addAll(refreshData);
            this.notifyDataSetChanged();
        } else {
            Log.e("AlloctionAdapter", "refreshData 或者 lists --->> null");
        }
    }

    public interface OnItemSelected {
        void onSelectedListener(PickOrder pickOrder);
    }
}
