/*
 * Exposes the views of the activity_login_test layout as final fields: a FloatingActionButton, two
 * TextInputLayout containers and two TextViews. Static inflate overloads build the view tree from
 * the layout, and bind overloads wrap a tree that already exists. Every overload without a
 * component argument uses DataBindingUtil's default component. The object returned is a
 * library-built subclass of this abstract class.
 */
package com.ui.main.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ui.main.R;

public abstract class ActivityLoginTestBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fab;

  /**
   * Unlike the same-named fields of ActivityLoginTBinding, tlName and tlPass here are
   * TextInputLayout containers rather than EditText, so code written for one binding cannot read
   * text from the other in the same way.
   */
  @NonNull
  public final TextInputLayout tlName;

  @NonNull
  public final TextInputLayout tlPass;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTitle;

  /**
   * Two parameter pairs share a type (the TextInputLayouts and the TextViews), so swapping either
   * pair still compiles; the arguments must follow the order of the field declarations.
   */
  protected ActivityLoginTestBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton fab, TextInputLayout tlName,
      TextInputLayout tlPass, TextView tvSign, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.tlName = tlName;
    this.tlPass = tlPass;
    this.tvSign = tvSign;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityLoginTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated views are added to root; otherwise root only provides the
   * layout parameters for the top element.
   */
  @NonNull
  public static ActivityLoginTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityLoginTestBinding>inflate(inflater, R.layout.activity_login_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the caller must place the returned root view into a container.
   */
  @NonNull
  public static ActivityLoginTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityLoginTestBinding>inflate(inflater, R.layout.activity_login_test, null, false, component);
  }

  public static ActivityLoginTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Relies on the library producing the binding for activity_login_test; a view from any other
   * layout does not fit the cast.
   */
  public static ActivityLoginTestBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityLoginTestBinding)bind(component, view, R.layout.activity_login_test);
  }
}
