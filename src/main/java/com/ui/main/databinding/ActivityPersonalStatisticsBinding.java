/*
 * Wraps the activity_personal_statistics layout, whose final fields hold an AppBarLayout, a
 * Button, a hellocharts ColumnChartView, a Toolbar and two TextViews. The inflate overloads create
 * the view tree from the layout, and the bind overloads attach to an existing one. Each call is
 * routed through the data binding library, with the default component used when none is passed.
 * Callers get back a subclass built by the library, since this class is abstract.
 */
package com.ui.main.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ui.main.R;

import lecho.lib.hellocharts.view.ColumnChartView;

public abstract class ActivityPersonalStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnQuire;

  /**
   * A chart view from the hellocharts library declared in the layout; like every field here it is
   * assigned once and marked as always present.
   */
  @NonNull
  public final ColumnChartView ccvStatistics;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSelectDateE;

  @NonNull
  public final TextView tvSelectDateS;

  /**
   * tvSelectDateE and tvSelectDateS are both TextView, so swapping them would still compile;
   * arguments must follow the field order, which is also the order of the constructor's
   * parameters.
   */
  protected ActivityPersonalStatisticsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, Button btnQuire, ColumnChartView ccvStatistics,
      Toolbar toolbar, TextView tvSelectDateE, TextView tvSelectDateS) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnQuire = btnQuire;
    this.ccvStatistics = ccvStatistics;
    this.toolbar = toolbar;
    this.tvSelectDateE = tvSelectDateE;
    this.tvSelectDateS = tvSelectDateS;
  }

  @NonNull
  public static ActivityPersonalStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the new views are added to root; when false, root only supplies the
   * layout parameters for the top element.
   */
  @NonNull
  public static ActivityPersonalStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityPersonalStatisticsBinding>inflate(inflater, R.layout.activity_personal_statistics, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent; the caller attaches the returned root view, and the layout parameters
   * of the top element are applied only then.
   */
  @NonNull
  public static ActivityPersonalStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityPersonalStatisticsBinding>inflate(inflater, R.layout.activity_personal_statistics, null, false, component);
  }

  public static ActivityPersonalStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the library's result for the activity_personal_statistics layout id, so the view must be
   * the root of a tree inflated from that layout.
   */
  public static ActivityPersonalStatisticsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityPersonalStatisticsBinding)bind(component, view, R.layout.activity_personal_statistics);
  }
}
