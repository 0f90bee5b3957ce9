/*
 * Gives typed access to the views of the activity_classification layout: one RecyclerView and one
 * Toolbar, each held in a final field. Instances come only from the static inflate and bind
 * methods, which pass the layout id to the data binding library. The class is abstract, so the
 * object returned is a subclass built by the library. Each overload without a component argument
 * fills in DataBindingUtil's default component and forwards to the overload that takes one.
 */
package com.ui.main.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ui.main.R;

public abstract class ActivityClassificationBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never reassigned; the annotation states that the layout
   * always supplies this view.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The binding component, root view and count of observed local fields go to the base class
   * first; the view references are stored after.
   */
  protected ActivityClassificationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerview, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root supplies layout parameters for the inflated top element, and when attachToRoot is
   * true the new views are also added to it.
   */
  @NonNull
  public static ActivityClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityClassificationBinding>inflate(inflater, R.layout.activity_classification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and no attaching, so layout parameters on the layout's top element
   * are not applied until the caller adds the root view to a parent.
   */
  @NonNull
  public static ActivityClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityClassificationBinding>inflate(inflater, R.layout.activity_classification, null, false, component);
  }

  public static ActivityClassificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a hierarchy inflated from activity_classification, since the cast
   * expects the binding the library creates for that layout id.
   */
  public static ActivityClassificationBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityClassificationBinding)bind(component, view, R.layout.activity_classification);
  }
}
