/*
 * Binds the activity_order_return layout's views to final fields: a DrawerLayout, a LinearLayout,
 * a RelativeLayout, a RecyclerView, a Toolbar, a TextView and a Button. New instances come from
 * the inflate overloads, which inflate that layout, or from the bind overloads, which wrap an
 * existing view tree. All of these delegate to the data binding library, supplying its default
 * component when none is given. The returned object is a library-created subclass, since this
 * class is abstract and its constructor is protected.
 */
package com.ui.main.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ui.main.R;

public abstract class ActivityOrderReturnBinding extends ViewDataBinding {
  /**
   * Each field below is assigned once in the constructor, and the annotation states the layout
   * always contains the view.
   */
  @NonNull
  public final DrawerLayout dlMainDrawer;

  @NonNull
  public final LinearLayout llNoPick;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlData;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoPickText;

  @NonNull
  public final Button vBtnConfirm;

  /**
   * Every view parameter has a different type, so the compiler rejects arguments passed in the
   * wrong order; the base class still receives the component, root and observed-field count before
   * any view is stored.
   */
  protected ActivityOrderReturnBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, DrawerLayout dlMainDrawer, LinearLayout llNoPick,
      RecyclerView recyclerview, RelativeLayout rlData, Toolbar toolbar, TextView tvNoPickText,
      Button vBtnConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dlMainDrawer = dlMainDrawer;
    this.llNoPick = llNoPick;
    this.recyclerview = recyclerview;
    this.rlData = rlData;
    this.toolbar = toolbar;
    this.tvNoPickText = tvNoPickText;
    this.vBtnConfirm = vBtnConfirm;
  }

  @NonNull
  public static ActivityOrderReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null; it is passed unchanged, together with the activity_order_return
   * layout id, to DataBindingUtil.inflate, which builds the views and the binding together.
   */
  @NonNull
  public static ActivityOrderReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityOrderReturnBinding>inflate(inflater, R.layout.activity_order_return, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent and attachToRoot false mean the top element's layout parameters go unused until
   * the caller attaches the returned root.
   */
  @NonNull
  public static ActivityOrderReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityOrderReturnBinding>inflate(inflater, R.layout.activity_order_return, null, false, component);
  }

  public static ActivityOrderReturnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view passed in must be the root of an inflated activity_order_return hierarchy, since the
   * cast expects the binding for that layout id.
   */
  public static ActivityOrderReturnBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityOrderReturnBinding)bind(component, view, R.layout.activity_order_return);
  }
}
