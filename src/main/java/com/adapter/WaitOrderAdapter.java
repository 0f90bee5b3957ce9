/*
 * Adapts a list of WaitOrder to CommonAdapter. convert binds nothing, so each row shows its
 * inflated layout unchanged.
 */
package com.adapter;

import android.content.Context;

import com.model.WaitOrder;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class WaitOrderAdapter  extends CommonAdapter<WaitOrder>{
 public WaitOrderAdapter(Context context, int layoutId, List<WaitOrder> datas) {
  super(context, layoutId, datas);
 }

 @Override protected void convert(ViewHolder holder, WaitOrder waitOrder, int position) {

 }
}
