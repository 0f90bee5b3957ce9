/*
 * Binds each PickOrder to one row of the home order list through the CommonAdapter base, which
 * calls convert for every row it shows. Row text comes from the order's own fields, a BaseUtils
 * channel lookup supplies the channel name and background colour, and a minutes-left or
 * minutes-overdue figure is worked out from latest_stocking_time against the device clock. The
 * checkbox and the assign button do not act locally; they post the order through OkBus for a
 * listener elsewhere. The fragmentName given at construction picks which assign event is sent, and
 * a stored assign_status value decides whether the assign button shows at all.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.App;
import com.EventTags;
import com.base.event.OkBus;
import com.base.util.BaseUtils;
import com.base.util.ICEDate;
import com.base.util.SPUtils;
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

public class HomeAdapter extends CommonAdapter<PickOrder> {
    /**
     * The same list handed to the base class; convert reads categorys from it and the assign click
     * reads the order from it by position, so it has to hold the rows the base adapter shows.
     */
    private List<PickOrder> lists;
    /**
     * Compared with "pick" on each assign tap; any other value, including one that differs only in
     * case, sends JUMP_TO_GUA_PICKER. It must not be null, because equals is called on it.
     */
    private String fragmentName;

    public HomeAdapter(Context context, int layoutId, List<PickOrder> datas, String fragmentName) {
        super(context, layoutId, datas);
        lists = datas;
        this.fragmentName = fragmentName;
    }

    @Override
    protected void convert(ViewHolder holder, final PickOrder bean, final int position) {
        holder.setText(R.id.tv_wait_code, bean.channel_sheetno);
        holder.setText(R.id.tv_pick_code, bean.picking_sheetno);
        holder.setText(R.id.tv_wait_num, "#" + bean.order_seq);
        TextView channel = holder.getView(R.id.tv_channel);
        String channelName = "";
        // The returned ChannelBean is used without a null check, so every channel_keyword shown
        // here has to resolve to a bean.
        ChannelBean channelBean = BaseUtils.getChannel(bean.channel_keyword);
        channelName = channelBean.channel_name;
        // An empty colour leaves the background as it already was. A colour string that
        // Color.parseColor rejects throws IllegalArgumentException, and the catch below keeps that
        // failure from ending the bind.
        if (!TextUtils.isEmpty(channelBean.channel_color)) {
            try {
                channel.setBackgroundColor(Color.parseColor(channelBean.channel_color));
            } catch (Exception e) {
            }
        }
        TextView item_pick_status = holder.getView(R.id.item_pick_status);
        // Type 0 hides the label, and types 1 and 2 each show one single-character label. Any
        // other value leaves the label's visibility and text as they were.
        if (bean.order_per_type == 0) {
            item_pick_status.setVisibility(View.GONE);
        } else if (bean.order_per_type == 1) {
            item_pick_status.setVisibility(View.VISIBLE);
            holder.setText(R.id.item_pick_status,  "预");
        } else if (bean.order_per_type == 2) {
            item_pick_status.setVisibility(View.VISIBLE);
            holder.setText(R.id.item_pick_status,  "营");
        }
        LinearLayout layout_wait_guaqi = holder.getView(R.id.layout_wait_guaqi);
        LinearLayout layout_wait_all = holder.getView(R.id.layout_wait_all);
        LinearLayout layout_comment = holder.getView(R.id.ll_comment);
        TextView item_order_guaqi = holder.getView(R.id.item_order_guaqi);
        // Status "2" shows the hang-up reason block and its marker, and any other status hides
        // both. picking_status must be non-null, because equals is called on it.
        if (bean.picking_status.equals("2")) {
            layout_wait_guaqi.setVisibility(View.VISIBLE);
            item_order_guaqi.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_wait_guaqi, bean.hang_up_reason_name);
            layout_wait_all.setBackgroundResource(R.drawable.shape_item_write);
        } else {
            layout_wait_guaqi.setVisibility(View.GONE);
            item_order_guaqi.setVisibility(View.GONE);
            layout_wait_all.setBackgroundResource(R.drawable.shape_item_write);
        }
        // A non-null from shows the comment strip with from.name followed by a fixed suffix; a
        // null from hides the strip.
        if (bean.from != null) {
            layout_comment.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_assign, bean.from.name + "转派");
        } else {
            layout_comment.setVisibility(View.GONE);
        }
        ICEDate iceDate = new ICEDate(TimeUtil.getDateFormatYMDHMTZofYMDHMS(bean.create_time), "yyyy-MM-dd HH:mm");
        String pickTime = bean.latest_stocking_time;
        // Stays empty when there is no latest_stocking_time, so the setText after this block
        // clears any time text left on a recycled row.
        String sOrderTime = "";
        if (!StringUtil.isNull(pickTime)) {
            // latest_stocking_time is compared with System.currentTimeMillis, so it is an
            // epoch-millisecond string. Integer division truncates toward zero: 150000 ms ahead
            // gives 2, 90000 ms late gives -1 (shown as 1 overdue), and 30000 ms late gives 0,
            // which lands in the remaining branch.
            Long minutes = (Long.parseLong(pickTime) - System.currentTimeMillis()) / 60000;
            TextView time = holder.getView(R.id.item_order_time);
            if (minutes >= 0) {
                sOrderTime = "剩余" + minutes + "分钟";
                time.setTextColor(mContext.getResources().getColor(R.color.red400));
            } else {
                sOrderTime = "超时" + Math.abs(minutes) + "分钟";
                time.setTextColor(mContext.getResources().getColor(R.color.red400));
            }
        }
        holder.setText(R.id.item_order_time, sOrderTime);
        holder.setText(R.id.tv_channel, channelName);
        // receiver must be non-null here.
        holder.setText(R.id.tv_wait_name, bean.receiver.name);
        holder.setText(R.id.tv_wait_time, TimeUtil.stampToDate(bean.create_time));
        holder.setText(R.id.tv_wait_goos_num, "总数量：" + bean.total_item_num);
        final CheckBox checkBox = holder.getView(R.id.cb_click);
        if (bean.isclick) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        // A click listener is used rather than a checked-change listener, so the setChecked call
        // above does not post JUMP_TO_FRA_PICK during binding.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The CheckBox has already toggled itself by the time onClick runs, so isChecked
                // is the new state, and it is copied onto the bean before the bean is posted.
                bean.isclick = checkBox.isChecked();
                OkBus.getInstance().onEvent(EventTags.JUMP_TO_FRA_PICK, bean);
            }
        });
        List<String> cates = new ArrayList<>();
        // A null categorys clears the tags, so a recycled row shows none of its old tags.
        if (lists.get(position).categorys != null) {
            for (int i = 0; i < lists.get(position).categorys.size(); i++) {
                cates.add(lists.get(position).categorys.get(i).name);
            }
        }
        TagCloudView tagCloudView1 = holder.getView(R.id.tag_cloud_view_1);
        tagCloudView1.setTags(cates);
        ImageView itme_order_assign = holder.getView(R.id.itme_order_assign);
        itme_order_assign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The assign button posts JUMP_TO_PICK_PICKER from the "pick" list and
                // JUMP_TO_GUA_PICKER from any other list, with the order at this position.
                if (fragmentName.equals("pick")) {
                    OkBus.getInstance().onEvent(EventTags.JUMP_TO_PICK_PICKER, lists.get(position));
                } else {
                    OkBus.getInstance().onEvent(EventTags.JUMP_TO_GUA_PICKER, lists.get(position));
                }
            }
        });
        // Read through SPUtils on every bind. A missing value or "-1" hides the assign button, and
        // any other value shows it.
        String assignStatus= SPUtils.getInstance(App.getAppContext()).getString("assign_status", null);
        if(assignStatus!=null&&!assignStatus.equals("-1")){
            itme_order_assign.setVisibility(View.VISIBLE);
        }else{
            itme_order_assign.setVisibility(View.GONE);
        }
    }


}
