/*
 * Exposes three views of the activity_push layout (a DrawerLayout, a Switch and a Toolbar) as
 * final fields. It also offers static factories for creating or attaching such a binding. The
 * inflate overloads create the view tree through DataBindingUtil, and the bind overloads wrap one
 * already inflated. The shorter overloads forward to the longer ones with DataBindingUtil's
 * default component, so every path ends in a single DataBindingUtil or ViewDataBinding call.
 */
package com.ui.main.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ActivityPushBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.support.v4.widget.DrawerLayout dlMainDrawer;
    @NonNull
    public final android.widget.Switch switch1;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    /**
     * The subclass passes its observed-field count through to ViewDataBinding. Each view reference
     * is assigned once and never replaced.
     */
    protected ActivityPushBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.support.v4.widget.DrawerLayout dlMainDrawer
        , android.widget.Switch switch1
        , android.support.v7.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dlMainDrawer = dlMainDrawer;
        this.switch1 = switch1;
        this.toolbar = toolbar;
    }
    @NonNull
    public static ActivityPushBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Adds the default component and forwards to the overload that does the inflation.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPushBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root and attachToRoot arguments control only the parent and attachment of the
        // inflated tree.
        return android.databinding.DataBindingUtil.<ActivityPushBinding>inflate(inflater, com.ui.main.R.layout.activity_push, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPushBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPushBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passing a null root with false means the result is detached and has no parent layout
        // parameters.
        return android.databinding.DataBindingUtil.<ActivityPushBinding>inflate(inflater, com.ui.main.R.layout.activity_push, null, false, bindingComponent);
    }
    public static ActivityPushBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPushBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Resolves the binding for an existing view by the activity_push layout id. The result is
        // cast to this type, so the view must come from that layout.
        return (ActivityPushBinding)bind(bindingComponent, view, com.ui.main.R.layout.activity_push);
    }
}
