/*
 * Declares the welcome screen's binding base, with two final view references that a subclass
 * supplies once from the inflated layout.
 */
package com.ui.main.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of R.layout.activity_welcome that its screen uses.
 */
public abstract class ActivityWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHuanchong;

  @NonNull
  public final TextView tvVersion;

  /**
   * Passes the local field count up and stores both views exactly as given. Neither field can
   * change after construction.
   */
  protected ActivityWelcomeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivHuanchong, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHuanchong = ivHuanchong;
    this.tvVersion = tvVersion;
  }
}
