/*
 * Binds a layout, activity_testt, that exposes a single TextView, testT. Static inflate overloads
 * create the layout through DataBindingUtil, and bind overloads wrap an existing view. Any
 * overload lacking a component argument uses DataBindingUtil's default component and delegates to
 * the overload that does the work.
 */
package com.ui.main.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ActivityTesttBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView testT;
    /**
     * The subclass passes its observed-field count and the one TextView. The reference is stored
     * without a null check.
     */
    protected ActivityTesttBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView testT
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.testT = testT;
    }
    @NonNull
    public static ActivityTesttBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards to the next overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTesttBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated tree is added to root. If root is null, no
        // parent layout parameters are applied.
        return android.databinding.DataBindingUtil.<ActivityTesttBinding>inflate(inflater, com.ui.main.R.layout.activity_testt, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTesttBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTesttBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, so the caller must add the root view to a container.
        return android.databinding.DataBindingUtil.<ActivityTesttBinding>inflate(inflater, com.ui.main.R.layout.activity_testt, null, false, bindingComponent);
    }
    public static ActivityTesttBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTesttBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id selects the concrete binding for activity_testt. The cast assumes the view
        // was inflated from that layout.
        return (ActivityTesttBinding)bind(bindingComponent, view, com.ui.main.R.layout.activity_testt);
    }
}
