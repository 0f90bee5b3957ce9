/*
 * Provides typed fields for the eleven views of the activity_pick layout, among them three
 * RecyclerViews, an EditText, a LinearLayout, a Toolbar, an AppBarLayout and an ExpandableTextView
 * from the project's widget package. Static inflate overloads create the view tree from the
 * layout, and bind overloads wrap a tree that already exists. All of them hand the layout id to
 * the data binding library, using the default component when none is given. The abstract class is
 * instantiated only as a subclass created by the library.
 */
package com.ui.main.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ui.main.R;
import com.view.widget.ExpandableTextView;

public abstract class ActivityPickBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView pickGuaqi;

  @NonNull
  public final LinearLayout pickLlNote;

  /**
   * Typed as the project's ExpandableTextView rather than a plain TextView, so callers can use
   * that widget's own methods without a cast.
   */
  @NonNull
  public final ExpandableTextView pickRemark;

  @NonNull
  public final TextView pickScan;

  /**
   * The three RecyclerView fields share a type; they differ only by the layout ids they were bound
   * from.
   */
  @NonNull
  public final RecyclerView recyclerviewCategory;

  @NonNull
  public final RecyclerView recyclerviewHead;

  @NonNull
  public final RecyclerView recyclerviewTeams;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBeizhu;

  /**
   * Several parameters share a type (three RecyclerViews and three TextViews), so the compiler
   * would not catch a swapped argument; the order must match the field declarations exactly, for
   * example recyclerviewCategory before recyclerviewHead before recyclerviewTeams.
   */
  protected ActivityPickBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, EditText editText, TextView pickGuaqi,
      LinearLayout pickLlNote, ExpandableTextView pickRemark, TextView pickScan,
      RecyclerView recyclerviewCategory, RecyclerView recyclerviewHead,
      RecyclerView recyclerviewTeams, Toolbar toolbar, TextView tvBeizhu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.editText = editText;
    this.pickGuaqi = pickGuaqi;
    this.pickLlNote = pickLlNote;
    this.pickRemark = pickRemark;
    this.pickScan = pickScan;
    this.recyclerviewCategory = recyclerviewCategory;
    this.recyclerviewHead = recyclerviewHead;
    this.recyclerviewTeams = recyclerviewTeams;
    this.toolbar = toolbar;
    this.tvBeizhu = tvBeizhu;
  }

  @NonNull
  public static ActivityPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null and is passed unchanged; with attachToRoot true the inflated views
   * are added to root.
   */
  @NonNull
  public static ActivityPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityPickBinding>inflate(inflater, R.layout.activity_pick, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attaching, so the caller must insert the returned root view
   * into a container.
   */
  @NonNull
  public static ActivityPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityPickBinding>inflate(inflater, R.layout.activity_pick, null, false, component);
  }

  public static ActivityPickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast expects the binding the library creates for the activity_pick layout id, so the view
   * must come from that layout.
   */
  public static ActivityPickBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityPickBinding)bind(component, view, R.layout.activity_pick);
  }
}
