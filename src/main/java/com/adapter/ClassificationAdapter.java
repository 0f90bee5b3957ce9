/*
 * Binds the name of each Classification to a row's tv_title.
 */
package com.adapter;

import android.content.Context;

import com.model.Classification;
import com.ui.main.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ClassificationAdapter extends CommonAdapter<Classification> {
    private List<Classification> lists;

    public ClassificationAdapter(Context context, int layoutId, List<Classification> datas) {
        super(context, layoutId, datas);
        this.lists = datas;
    }

    @Override
    protected void convert(ViewHolder holder, final Classification bean, int position) {
        // Takes the name from lists by position instead of bean; lists is the list given to the
        // constructor.
        holder.setText(R.id.tv_title, lists.get(position).getName());
    }


}
