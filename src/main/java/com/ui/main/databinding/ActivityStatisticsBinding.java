/*
 * Exposes ten views of the activity_statistics layout as final fields: an AppBarLayout, a Button,
 * a ColumnChartView chart, a Toolbar and six TextViews. It also provides static factories for
 * obtaining a binding. The inflate overloads create the view tree from
 * R.layout.activity_statistics through DataBindingUtil, and the bind overloads attach to a tree
 * that already exists. Overloads that take no DataBindingComponent forward with DataBindingUtil's
 * default component, so every call ends in one library call. The concrete subclass resolves the
 * views and passes them, in declaration order, through the protected constructor.
 */
package com.ui.main.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ActivityStatisticsBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.support.design.widget.AppBarLayout appbar;
    @NonNull
    public final android.widget.Button btnQuire;
    /**
     * Holds the chart view directly, so callers configure its data on this reference.
     */
    @NonNull
    public final lecho.lib.hellocharts.view.ColumnChartView ccvStatistics;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    /**
     * tvSelectDateE and tvSelectDateS are separate TextViews and are not linked by this class; any
     * relation between them is handled outside.
     */
    @NonNull
    public final android.widget.TextView tvSelectDateE;
    @NonNull
    public final android.widget.TextView tvSelectDateS;
    @NonNull
    public final android.widget.TextView tvStatisticsAccount;
    @NonNull
    public final android.widget.TextView tvStatisticsOutMum;
    @NonNull
    public final android.widget.TextView tvStatisticsSku;
    @NonNull
    public final android.widget.TextView tvStatisticsTime;
    /**
     * Arguments follow field declaration order: appbar, btnQuire, ccvStatistics, toolbar, and then
     * the six TextViews in alphabetical order. Mismatched positions would silently bind the wrong
     * TextView.
     */
    protected ActivityStatisticsBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.support.design.widget.AppBarLayout appbar
        , android.widget.Button btnQuire
        , lecho.lib.hellocharts.view.ColumnChartView ccvStatistics
        , android.support.v7.widget.Toolbar toolbar
        , android.widget.TextView tvSelectDateE
        , android.widget.TextView tvSelectDateS
        , android.widget.TextView tvStatisticsAccount
        , android.widget.TextView tvStatisticsOutMum
        , android.widget.TextView tvStatisticsSku
        , android.widget.TextView tvStatisticsTime
    ) {
        // ViewDataBinding is initialised before any view field is assigned. _localFieldCount is
        // passed through unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.btnQuire = btnQuire;
        this.ccvStatistics = ccvStatistics;
        this.toolbar = toolbar;
        this.tvSelectDateE = tvSelectDateE;
        this.tvSelectDateS = tvSelectDateS;
        this.tvStatisticsAccount = tvStatisticsAccount;
        this.tvStatisticsOutMum = tvStatisticsOutMum;
        this.tvStatisticsSku = tvStatisticsSku;
        this.tvStatisticsTime = tvStatisticsTime;
    }
    @NonNull
    public static ActivityStatisticsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStatisticsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // root may be null. attachToRoot decides whether the inflated tree is added to root or
        // only uses it for layout parameters.
        return android.databinding.DataBindingUtil.<ActivityStatisticsBinding>inflate(inflater, com.ui.main.R.layout.activity_statistics, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityStatisticsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStatisticsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, so the caller must add the returned root view to a
        // container.
        return android.databinding.DataBindingUtil.<ActivityStatisticsBinding>inflate(inflater, com.ui.main.R.layout.activity_statistics, null, false, bindingComponent);
    }
    public static ActivityStatisticsBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityStatisticsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id selects the concrete binding class for activity_statistics. The cast
        // requires the view to come from that layout.
        return (ActivityStatisticsBinding)bind(bindingComponent, view, com.ui.main.R.layout.activity_statistics);
    }
}
