/*
 * Displays the category column as a list with one row per Classify, showing its type text and a
 * selected state taken from isSelect. Clicks go to an optional listener as the row's current
 * adapter position. The caller owns the list and the isSelect flags: it changes them in its click
 * handler and then notifies this adapter so the rows are bound again.
 */
package com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.model.PickBean;
import com.ui.main.R;

import java.util.List;

/**
 * Category column: one row per Classify, showing its name and highlighted while isSelect.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference, not copied, so the caller's later edits show up here once a notify call
     * rebinds the rows.
     */
    private List<PickBean.Classify> list;
    private OnItemClickListener onItemClickListener;

    public CategoryAdapter(Context context, List<PickBean.Classify> list) {
        this.mContext = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.list_item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        PickBean.Classify classify = list.get(position);
        holder.tvCategory.setText(classify.type);
        // Selection is reapplied on every bind, so a recycled row never keeps the state of the row
        // that used it before.
        holder.tvCategory.setSelected(classify.isSelect);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks that arrive before setOnItemClickListener is called are ignored.
                if (onItemClickListener != null) {
                    // The position is read at click time rather than captured at bind, because the
                    // row may have moved since. It is RecyclerView.NO_POSITION (-1) if the row has
                    // just been removed.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCategory;

        ViewHolder(View itemView) {
            super(itemView);
            tvCategory = (TextView) itemView.findViewById(R.id.tv_category);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
