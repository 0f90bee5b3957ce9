/*
 * Binds a list of strings, one check result per row, through the CommonAdapter base class.
 */
package com.adapter;

import android.content.Context;

import com.ui.main.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * One network-check result per row.
 */
public class PingAdapter extends CommonAdapter<String> {
    public PingAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String s, int position) {
        // The layout passed to the constructor must contain a TextView with the id tv_ping.
        holder.setText(R.id.tv_ping, s);
    }
}
