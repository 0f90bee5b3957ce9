package com.ui.main.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Provides typed references to the twelve views of the activity_test layout. These include the
 * DrawerLayout, CoordinatorLayout, AppBarLayout, CollapsingToolbarLayout, Toolbar, TabLayout,
 * ViewPager, NestedScrollView, NavigationView, a FloatingActionButton and two ImageViews. Static
 * factories create or attach the binding: the inflate overloads inflate R.layout.activity_test
 * through DataBindingUtil, and the bind overloads wrap a view tree that already exists. Overloads
 * without a component argument add DataBindingUtil's default component and delegate. The concrete
 * subclass supplies every view and its observed-field count through the protected constructor.
 */
public abstract class ActivityTestBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.support.design.widget.AppBarLayout appbar;
    @NonNull
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final android.support.v4.widget.DrawerLayout dlMainDrawer;
    @NonNull
    public final android.support.design.widget.FloatingActionButton fab;
    @NonNull
    public final android.support.design.widget.CoordinatorLayout mainContent;
    @NonNull
    public final android.support.v4.widget.NestedScrollView nestedScrollView;
    @NonNull
    public final android.support.design.widget.NavigationView nvMainNavigation;
    /**
     * tabs and viewpager are separate references. This class does not link the TabLayout to the
     * ViewPager, so whatever uses the binding must connect them.
     */
    @NonNull
    public final android.support.design.widget.TabLayout tabs;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    /**
     * The two ImageViews, toolbarIvOutgoing and toolbarIvTarget, are held as fields only, with no
     * images or listeners assigned here.
     */
    @NonNull
    public final android.widget.ImageView toolbarIvOutgoing;
    @NonNull
    public final android.widget.ImageView toolbarIvTarget;
    @NonNull
    public final android.support.v4.view.ViewPager viewpager;
    /**
     * The twelve view parameters follow field declaration order, which is alphabetical from appbar
     * to viewpager. Because several parameters share a type, such as the two ImageViews, a swapped
     * argument still compiles but binds the wrong view.
     */
    protected ActivityTestBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.support.design.widget.AppBarLayout appbar
        , android.support.design.widget.CollapsingToolbarLayout collapsingToolbar
        , android.support.v4.widget.DrawerLayout dlMainDrawer
        , android.support.design.widget.FloatingActionButton fab
        , android.support.design.widget.CoordinatorLayout mainContent
        , android.support.v4.widget.NestedScrollView nestedScrollView
        , android.support.design.widget.NavigationView nvMainNavigation
        , android.support.design.widget.TabLayout tabs
        , android.support.v7.widget.Toolbar toolbar
        , android.widget.ImageView toolbarIvOutgoing
        , android.widget.ImageView toolbarIvTarget
        , android.support.v4.view.ViewPager viewpager
    ) {
        // The parent is constructed first. The view fields are final, so they are set here once
        // and cannot be reassigned later.
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.collapsingToolbar = collapsingToolbar;
        this.dlMainDrawer = dlMainDrawer;
        this.fab = fab;
        this.mainContent = mainContent;
        this.nestedScrollView = nestedScrollView;
        this.nvMainNavigation = nvMainNavigation;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.toolbarIvOutgoing = toolbarIvOutgoing;
        this.toolbarIvTarget = toolbarIvTarget;
        this.viewpager = viewpager;
    }
    @NonNull
    public static ActivityTestBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Adds the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTestBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null root with attachToRoot false yields a detached tree with no layout parameters. A
        // non-null root with true adds the tree to that root.
        return android.databinding.DataBindingUtil.<ActivityTestBinding>inflate(inflater, com.ui.main.R.layout.activity_test, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTestBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTestBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Always inflates without a parent or attachment, so the returned root view has no parent
        // until the caller adds it.
        return android.databinding.DataBindingUtil.<ActivityTestBinding>inflate(inflater, com.ui.main.R.layout.activity_test, null, false, bindingComponent);
    }
    public static ActivityTestBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTestBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The activity_test layout id lets ViewDataBinding pick the matching concrete binding. The
        // cast fails for a view inflated from another layout.
        return (ActivityTestBinding)bind(bindingComponent, view, com.ui.main.R.layout.activity_test);
    }
}
