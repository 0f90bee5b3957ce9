/*
 * Abstract base publishing the help layout's WebView as a final, non-null field, assigned once
 * from the view the concrete binding's constructor passes in.
 */
package com.ui.main.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebView;

/**
 * Holds the views of R.layout.activity_help that its screen uses.
 */
public abstract class ActivityHelpBinding extends ViewDataBinding {
  @NonNull
  public final WebView webview;

  protected ActivityHelpBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }
}
