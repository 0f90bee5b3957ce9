/*
 * Abstract base with no view fields; its constructor only forwards the binding component, root and
 * local field count to ViewDataBinding.
 */
package com.ui.main.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binding of R.layout.activity_main, which binds no views.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
