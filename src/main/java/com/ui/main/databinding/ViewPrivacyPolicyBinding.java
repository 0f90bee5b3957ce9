/*
 * Exposes the views of the view_privacy_policy layout as typed fields, two buttons and a web view,
 * and provides static factories that either inflate that layout or attach to a view already
 * inflated from it. Each factory without a component argument passes DataBindingUtil's default
 * component to the overload that takes one.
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
import android.webkit.WebView;
import android.widget.Button;

import com.ui.main.R;

public abstract class ViewPrivacyPolicyBinding extends ViewDataBinding {
  @NonNull
  public final Button vBtnClose;

  @NonNull
  public final Button vBtnOk;

  @NonNull
  public final WebView wvContent;

  /**
   * Receives the child views already located by the data binding runtime and stores them once; the
   * fields are final, so a binding always refers to the same view instances.
   */
  protected ViewPrivacyPolicyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button vBtnClose, Button vBtnOk, WebView wvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBtnClose = vBtnClose;
    this.vBtnOk = vBtnOk;
    this.wvContent = wvContent;
  }

  @NonNull
  public static ViewPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because DataBindingUtil returns the binding class built for
    // R.layout.view_privacy_policy, which extends this abstract type.
    return (ViewPrivacyPolicyBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_privacy_policy, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and false mean the inflated root is not attached anywhere; the caller must add
    // binding.getRoot() to a container itself.
    return (ViewPrivacyPolicyBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_privacy_policy, null, false, component);
  }

  public static ViewPrivacyPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewPrivacyPolicyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Unlike inflate, this reuses an existing view hierarchy, which must come from
    // view_privacy_policy because that layout id tells the runtime which binding to build.
    return (ViewPrivacyPolicyBinding)bind(component, view, R.layout.view_privacy_policy);
  }
}
