/*
 * Binds the list_footer_view layout, which holds a ProgressBar and a TextView, and carries one
 * bindable boolean, item. The getter returns the stored value. The abstract setter is implemented
 * by ListFooterViewBindingImpl, which also schedules the pass that updates both views. Creation
 * uses the same inflate and bind overloads as the other bindings, with the default component
 * filled in when none is given.
 */
package com.ui.main.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ui.main.R;

public abstract class ListFooterViewBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressbar;

    @NonNull
    public final TextView tvState;

    /**
     * Protected so the implementing subclass can write it directly. It starts false, and that is
     * the value the first pass uses if setItem is never called.
     */
    @Bindable
    protected boolean mItem;

    protected ListFooterViewBinding(DataBindingComponent bindingComponent, View root,
          int localFieldCount, ProgressBar progressbar, TextView tvState) {
        super(bindingComponent, root, localFieldCount);
        this.progressbar = progressbar;
        this.tvState = tvState;
    }

    /**
     * ListFooterViewBindingImpl stores the value, marks it dirty and requests a rebind, so the
     * views change on the next pass rather than at once.
     */
    public abstract void setItem(boolean item);

    public boolean getItem() {
        return mItem;
    }

    @NonNull
    public static ListFooterViewBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListFooterViewBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot,
          @Nullable DataBindingComponent component) {
        // The cast throws ClassCastException if the binding the library returns for
        // list_footer_view is not a subtype of this class.
        return (ListFooterViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.list_footer_view, root, attachToRoot, component);
    }

    @NonNull
    public static ListFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListFooterViewBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable DataBindingComponent component) {
        // With a null parent, the footer root is returned detached, and the caller, such as a list
        // adapter, must attach it.
        return (ListFooterViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.list_footer_view, null, false, component);
    }

    public static ListFooterViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ListFooterViewBinding bind(@NonNull View view,
          @Nullable DataBindingComponent component) {
        // Binds to a footer tree that is already inflated instead of creating a new one.
        return (ListFooterViewBinding)bind(component, view, R.layout.list_footer_view);
    }
}
