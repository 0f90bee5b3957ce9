/*
 * Gives typed access to four views of the activity_ping layout: a DrawerLayout, a Button, a
 * RecyclerView and a Toolbar. It also offers static factories that produce a binding for that
 * layout. The inflate overloads build new views through DataBindingUtil, and the bind overloads
 * wrap a view tree that already exists. Any overload without a DataBindingComponent argument
 * passes DataBindingUtil's default component. A concrete subclass supplies the views and its
 * observed-field count through the protected constructor.
 */
package com.ui.main.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ActivityPingBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.support.v4.widget.DrawerLayout dlMainDrawer;
    @NonNull
    public final android.widget.Button ping;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerview;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
     * views are stored as given, without null checks.
     */
    protected ActivityPingBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.support.v4.widget.DrawerLayout dlMainDrawer
        , android.widget.Button ping
        , android.support.v7.widget.RecyclerView recyclerview
        , android.support.v7.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dlMainDrawer = dlMainDrawer;
        this.ping = ping;
        this.recyclerview = recyclerview;
        this.toolbar = toolbar;
    }
    @NonNull
    public static ActivityPingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload and adds the default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // If attachToRoot is true, the inflated layout is added to root. If root is null, no
        // parent layout parameters are applied.
        return android.databinding.DataBindingUtil.<ActivityPingBinding>inflate(inflater, com.ui.main.R.layout.activity_ping, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view into a hierarchy.
        return android.databinding.DataBindingUtil.<ActivityPingBinding>inflate(inflater, com.ui.main.R.layout.activity_ping, null, false, bindingComponent);
    }
    public static ActivityPingBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPingBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id lets ViewDataBinding find the binding class for activity_ping. The cast
        // assumes the view was inflated from that layout.
        return (ActivityPingBinding)bind(bindingComponent, view, com.ui.main.R.layout.activity_ping);
    }
}
