/*
 * Holds typed references to the activity_login_t layout's views: one Button and two EditText
 * fields. The static inflate overloads create a new view tree from that layout, and the bind
 * overloads attach to a tree that already exists. Both kinds of factory go through the data
 * binding library with either a given component or the library's default one. Callers receive a
 * library-built subclass, because this class is abstract.
 */
package com.ui.main.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.ui.main.R;

public abstract class ActivityLoginTBinding extends ViewDataBinding {
  /**
   * The final field references are set only by the constructor, and the annotation marks each view
   * as always present in the layout.
   */
  @NonNull
  public final Button fab;

  @NonNull
  public final EditText tlName;

  @NonNull
  public final EditText tlPass;

  /**
   * Both EditText parameters share a type, so a subclass that swapped tlName and tlPass would
   * still compile; the order must match the fields as declared.
   */
  protected ActivityLoginTBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button fab, EditText tlName, EditText tlPass) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.tlName = tlName;
    this.tlPass = tlPass;
  }

  @NonNull
  public static ActivityLoginTBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument may be null; it is passed unchanged to DataBindingUtil together with
   * the activity_login_t layout id.
   */
  @NonNull
  public static ActivityLoginTBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityLoginTBinding>inflate(inflater, R.layout.activity_login_t, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginTBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and attachToRoot false, so the caller must add the returned root view to a
   * container itself.
   */
  @NonNull
  public static ActivityLoginTBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityLoginTBinding>inflate(inflater, R.layout.activity_login_t, null, false, component);
  }

  public static ActivityLoginTBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the library's result for the activity_login_t layout id, so the view given must come
   * from that layout.
   */
  public static ActivityLoginTBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityLoginTBinding)bind(component, view, R.layout.activity_login_t);
  }
}
