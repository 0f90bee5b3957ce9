/*
 * Abstract base that publishes tvAboutV as a final, non-null field; the concrete binding's
 * constructor passes in the mapped TextView once, and the field never changes afterwards.
 */
package com.ui.main.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * Holds the views of R.layout.activity_about that its screen uses.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAboutV;

  protected ActivityAboutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvAboutV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAboutV = tvAboutV;
  }
}
