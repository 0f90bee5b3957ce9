/*
 * Maps the activity_pick_detail layout's thirteen views to final fields: a DrawerLayout, a
 * LinearLayout, two RecyclerViews, a Toolbar and eight TextViews. A binding is obtained through
 * the inflate overloads, which create the view tree, or the bind overloads, which wrap one that
 * already exists. Both kinds go through the data binding library, with the default component
 * filled in when the caller passes none. The abstract class is only instantiated as a subclass
 * that the library builds.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ui.main.R;

public abstract class ActivityPickDetailBinding extends ViewDataBinding {
  /**
   * Each field is assigned exactly once in the constructor, and the annotation states that the
   * layout always supplies the view.
   */
  @NonNull
  public final DrawerLayout dlMainDrawer;

  @NonNull
  public final LinearLayout llDetailHead;

  @NonNull
  public final RecyclerView recyclerviewCategory;

  @NonNull
  public final RecyclerView recyclerviewTeams;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The eight TextView fields from here to tvOverTime can be told apart only by name, so code that
   * sets their text relies on each one being bound to the right layout id.
   */
  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvDetailCode;

  @NonNull
  public final TextView tvDetailMoney;

  @NonNull
  public final TextView tvDetailName;

  @NonNull
  public final TextView tvDetailNum;

  @NonNull
  public final TextView tvDetailOrderStatus;

  @NonNull
  public final TextView tvDetailTime;

  @NonNull
  public final TextView tvOverTime;

  /**
   * With eight TextView parameters and two RecyclerView parameters, a swapped pair would still
   * compile and put the wrong view in a field; arguments must follow the declaration order,
   * tvChannel first through tvOverTime last.
   */
  protected ActivityPickDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, DrawerLayout dlMainDrawer, LinearLayout llDetailHead,
      RecyclerView recyclerviewCategory, RecyclerView recyclerviewTeams, Toolbar toolbar,
      TextView tvChannel, TextView tvDetailCode, TextView tvDetailMoney, TextView tvDetailName,
      TextView tvDetailNum, TextView tvDetailOrderStatus, TextView tvDetailTime,
      TextView tvOverTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dlMainDrawer = dlMainDrawer;
    this.llDetailHead = llDetailHead;
    this.recyclerviewCategory = recyclerviewCategory;
    this.recyclerviewTeams = recyclerviewTeams;
    this.toolbar = toolbar;
    this.tvChannel = tvChannel;
    this.tvDetailCode = tvDetailCode;
    this.tvDetailMoney = tvDetailMoney;
    this.tvDetailName = tvDetailName;
    this.tvDetailNum = tvDetailNum;
    this.tvDetailOrderStatus = tvDetailOrderStatus;
    this.tvDetailTime = tvDetailTime;
    this.tvOverTime = tvOverTime;
  }

  @NonNull
  public static ActivityPickDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null and is passed unchanged; when attachToRoot is true the inflated
   * views are added to root, and otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityPickDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityPickDetailBinding>inflate(inflater, R.layout.activity_pick_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPickDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the top element's layout parameters apply only once the caller
   * adds the returned root view to a container.
   */
  @NonNull
  public static ActivityPickDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityPickDetailBinding>inflate(inflater, R.layout.activity_pick_detail, null, false, component);
  }

  public static ActivityPickDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a tree inflated from activity_pick_detail, because the cast
   * expects the binding the library creates for that layout id.
   */
  public static ActivityPickDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityPickDetailBinding)bind(component, view, R.layout.activity_pick_detail);
  }
}
