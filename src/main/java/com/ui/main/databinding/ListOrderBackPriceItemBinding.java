/*
 * Exposes the four views of the list_right_head layout, an edit field, two text views and a row
 * container, as final fields, together with static factories to inflate or wrap that layout. All
 * factories go through DataBindingUtil, which creates the concrete subclass; that subclass looks
 * up the views and passes them to the protected constructor. The overloads without a component use
 * DataBindingUtil's default one.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ui.main.R;

public abstract class ListOrderBackPriceItemBinding extends ViewDataBinding {
    @NonNull
    public final EditText editText;
    @NonNull
    public final TextView tvDes;
    @NonNull
    public final TextView tvWeight;
    @NonNull
    public final LinearLayout vLlBarcode;

    /**
     * The argument order must match the field order, since each view is assigned to the field of
     * the same position.
     */
    protected ListOrderBackPriceItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , EditText editText, TextView tvDes, TextView tvWeight, LinearLayout vLlBarcode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.tvDes = tvDes;
        this.tvWeight = tvWeight;
        this.vLlBarcode = vLlBarcode;
    }

    @NonNull
    public static ListOrderBackPriceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListOrderBackPriceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent component) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // parameters. The cast holds because the result is the binding registered for
        // list_right_head.
        return (ListOrderBackPriceItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.list_right_head, root, attachToRoot, component);
    }
    @NonNull
    public static ListOrderBackPriceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListOrderBackPriceItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // Inflated without a parent, so the caller must attach getRoot() to a container and the
        // root gets no layout parameters from one.
        return (ListOrderBackPriceItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.list_right_head, null, false, component);
    }
    public static ListOrderBackPriceItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListOrderBackPriceItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps a view inflated elsewhere; the list_right_head id decides the binding class, so
        // the view should come from that layout.
        return (ListOrderBackPriceItemBinding)bind(component, view, R.layout.list_right_head);
    }
}
