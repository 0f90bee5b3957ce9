/*
 * Shows goods grouped under sticky category headers. categoryList holds the categories and
 * teamList their goods flattened in the same order, so getSortType maps a row position to a
 * category index, which is also the header id that groups a category's goods under one header.
 * setCategoryList appends to both lists and redraws; cleanCategoryList empties both without
 * redrawing. Each goods row shows name, image, codes, quantity, line total and a status badge.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.util.GlideUtils;
import com.base.util.StringUtil;
import com.model.PickBean;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.ui.main.R;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public class DetailTeamsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    CommonAdapter commonAdapter;
    private Context mContext;
    private List<PickBean.Classify> categoryList = new ArrayList<PickBean.Classify>();
    private List<PickBean.GoodsEntity> teamList = new ArrayList<PickBean.GoodsEntity>();

    public DetailTeamsAdapter(Context context, List<PickBean.Classify> categoryList) {
        this.mContext = context;
        setCategoryList(categoryList);
    }

    /**
     * Appends rather than replaces, so call cleanCategoryList first to show a new set. Each
     * category's entity list must be non-null, since addAll throws on null.
     */
    public void setCategoryList(List<PickBean.Classify> list) {

        categoryList.addAll(list);
        // Only the added categories' goods are appended, so teamList keeps in step with
        // categoryList.
        for (int i = 0; i < list.size(); i++) {
            if (teamList != null) {
                teamList.addAll(list.get(i).entity);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Does not notify the RecyclerView, so a redraw, such as the one setCategoryList triggers,
     * must follow.
     */
    public void cleanCategoryList() {
        teamList.clear();
        categoryList.clear();
    }

    public List<PickBean.Classify> getCategoryList() {
        return categoryList;
    }

    @Override
    public int getItemCount() {
        return teamList.size();
    }


    @Override
    public long getHeaderId(int i) {
        return getSortType(i);
    }

    /**
     * Adds up each category's goods count and returns the index of the category whose range holds
     * position. With sizes 2 and 3, positions 0 and 1 give 0 and positions 2 to 4 give 1. A
     * category with no goods is skipped, an empty categoryList gives -1, and a position past the
     * end gives the last index.
     */
    public int getSortType(int position) {
        int i = -1;
        int count = 0;
        for (PickBean.Classify category : categoryList) {
            if (position < count) {
                return i;
            }
            i++;
            count += category.entity.size();
        }
        return i;
    }


    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.list_right_head, parent, false);
        return new HeaderViewHolder(view);
    }

    /**
     * The header layout's root must be a TextView, since itemView is cast to one here.
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int i) {
        TextView textView = (TextView) holder.itemView;
        textView.setText(categoryList.get(getSortType(i)).type);
    }

    /**
     * Gives a fully saturated, full-brightness colour with a random hue from 0 to 358 and alpha
     * 150 of 255.
     */
    private int getRandomColor() {
        SecureRandom rgen = new SecureRandom();
        return Color.HSVToColor(150, new float[]{
                rgen.nextInt(359), 1, 1
        });
    }


    public ContentViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_detail_right, viewGroup, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        PickBean.GoodsEntity bean = teamList.get(position);
        ContentViewHolder holder = (ContentViewHolder) viewHolder;
        holder.textView.setText(teamList.get(position).name);
        GlideUtils.LoadRoundImage(mContext, teamList.get(position).item_url, holder.imageViewTeam);

        //sku || upc
        StringBuffer code = new StringBuffer();
        // StringUtil.isEmpty here yields a String that is compared with empty. Item code A1 with
        // barcode 690 shows A1-690; with no item code, only the barcode is shown.
        if (!StringUtil.isEmpty(bean.item_code).equals("")) {
            code.append(StringUtil.isEmpty(bean.item_code));
            if (!StringUtil.isEmpty(bean.barcode).equals("")) {
                code.append("-");
                code.append(StringUtil.isEmpty(bean.barcode));
            }
        } else {
            code.append(StringUtil.isEmpty(bean.barcode));
        }
        holder.item_right_tv_code.setText(code);
        holder.item_right_tv_num.setText("x" + bean.amount);
        // Both values go through Double.valueOf before multiplying, so non-numeric text throws;
        // price 2.5 times amount 3 gives 7.5, which StringUtil.getDivisionMoneya then formats.
        double lineTotal = Double.valueOf(bean.sale_price)*Double.valueOf(bean.amount);
        holder.item_right_tv_money.setText("￥" + StringUtil.getDivisionMoneya(lineTotal));

        // Status 10 shows the picked badge, status 1 shows the out-of-stock count from oosNum, and
        // any other status hides the badge so a reused row drops it.
        if (bean.status.equals("10")) {
            holder.tv_detail_status.setVisibility(View.VISIBLE);
            holder.tv_detail_status.setText(" 已 拣 ");
            holder.tv_detail_status.setBackgroundResource(R.drawable.shape_grey);
            holder.tv_detail_status.setTextColor(mContext.getResources().getColor(R.color.orange_btn));
        } else if (bean.status.equals("1")) {
            holder.tv_detail_status.setVisibility(View.VISIBLE);
            holder.tv_detail_status.setText(" 缺"+ bean.oosNum +"件 ");
            holder.tv_detail_status.setBackgroundResource(R.drawable.shape_cancle);
            holder.tv_detail_status.setTextColor(mContext.getResources().getColor(R.color.grey400));
        } else {
            holder.tv_detail_status.setVisibility(View.GONE);
        }
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);

        }
    }


    private class ContentViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView imageViewTeam;
        TextView item_right_tv_code;
        TextView item_right_tv_num;
        TextView item_right_tv_money;
        TextView tv_detail_status;

        /**
         * Looks up each view once per inflated row, so binding reuses these references.
         */
        public ContentViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.item_right_tv_name);
            imageViewTeam = (ImageView) itemView.findViewById(R.id.item_right_img);
            item_right_tv_code = (TextView) itemView.findViewById(R.id.item_right_tv_code);
            item_right_tv_num = (TextView) itemView.findViewById(R.id.item_right_tv_num);
            item_right_tv_money = (TextView) itemView.findViewById(R.id.item_right_tv_money);
            tv_detail_status = (TextView) itemView.findViewById(R.id.tv_detail_status);
        }
    }

}
