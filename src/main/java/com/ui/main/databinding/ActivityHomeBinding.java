/*
 * Abstract base publishing four final, non-null views of the home layout: the DrawerLayout, the
 * TabLayout, the ViewPager and the NavigationView. The constructor takes them in that order after
 * the binding component, root and local field count, and ActivityHomeBindingImpl supplies the
 * drawer from the root slot.
 */
package com.ui.main.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * Holds the views of R.layout.activity_home that its screen uses.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout dlMainDrawer;

  @NonNull
  public final TabLayout mTb;

  @NonNull
  public final ViewPager mVp;

  @NonNull
  public final NavigationView nvMainNavigation;

  protected ActivityHomeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, DrawerLayout dlMainDrawer, TabLayout mTb, ViewPager mVp,
      NavigationView nvMainNavigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dlMainDrawer = dlMainDrawer;
    this.mTb = mTb;
    this.mVp = mVp;
    this.nvMainNavigation = nvMainNavigation;
  }
}
