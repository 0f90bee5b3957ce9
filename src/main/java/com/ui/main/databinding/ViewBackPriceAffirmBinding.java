/*
 * Exposes two buttons and a text view of one layout as final fields, with static factories to
 * inflate that layout or wrap an inflated view. The layout is named by the numeric resource id
 * 2130968722 rather than an R constant. The same literal appears in all three places that name it,
 * and each must be kept identical for inflate and bind to yield the same binding. DataBindingUtil
 * creates the concrete subclass, which passes the views to the protected constructor.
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
import android.widget.TextView;

public abstract class ViewBackPriceAffirmBinding extends ViewDataBinding {
    @NonNull
    public final Button btnAffirm;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final TextView tvContext;

    /**
     * The three views are stored by position, so the subclass must pass them in this order.
     */
    protected ViewBackPriceAffirmBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button btnAffirm, Button btnCancel, TextView tvContext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAffirm = btnAffirm;
        this.btnCancel = btnCancel;
        this.tvContext = tvContext;
    }

    @NonNull
    public static ViewBackPriceAffirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewBackPriceAffirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent component) {
        // attachToRoot true adds the view to root, while false uses root only for layout
        // parameters. The literal id must match the other two uses in this class.
        return (ViewBackPriceAffirmBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, 2130968722, root, attachToRoot, component);
    }
    @NonNull
    public static ViewBackPriceAffirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewBackPriceAffirmBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // No parent is supplied, so the view stays detached and the caller must add getRoot() to a
        // container.
        return (ViewBackPriceAffirmBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, 2130968722, null, false, component);
    }
    public static ViewBackPriceAffirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ViewBackPriceAffirmBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The numeric layout id selects the binding class, so the view must come from that same
        // layout for the cast to succeed.
        return (ViewBackPriceAffirmBinding)bind(component, view, 2130968722);
    }
}
