/*
 * Abstract base publishing the login layout's Button fab, EditTexts tlName and tlPass, and
 * TextView vTvYsbhzc as final, non-null fields, each assigned once by the constructor.
 */
package com.ui.main.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Holds the views of R.layout.activity_login that its screen uses.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button fab;

  @NonNull
  public final EditText tlName;

  @NonNull
  public final EditText tlPass;

  @NonNull
  public final TextView vTvYsbhzc;

  /**
   * The parameter order is fab, tlName, tlPass, vTvYsbhzc, which differs from the slot order the
   * concrete binding reads them from.
   */
  protected ActivityLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button fab, EditText tlName, EditText tlPass, TextView vTvYsbhzc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.tlName = tlName;
    this.tlPass = tlPass;
    this.vTvYsbhzc = vTvYsbhzc;
  }
}
