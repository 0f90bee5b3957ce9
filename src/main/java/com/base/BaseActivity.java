/*
 * Base class for screens that does the shared onCreate setup in a fixed order: data binding, an
 * optional toolbar, the presenter, the RxBus registration, then the subclass's initView. The
 * presenter's class is found by reflection from this class's generic superclass and built by
 * InstanceUtil. onDestroy undoes the registration and detaches the presenter.
 */
package com.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.base.util.InstanceUtil;
import com.ui.main.R;
import com.util.RxBus;

import java.lang.reflect.ParameterizedType;

/**
 * Base of every screen: binds getLayoutId(), sets the layout's toolbar as the action bar, makes the
 * presenter of the first type argument (attached when the screen is its view), then initView().
 */
public abstract class BaseActivity<P extends BasePresenter, B extends ViewDataBinding> extends AppCompatActivity {
    protected Context mContext;
    protected P mPresenter;
    protected B mViewBinding;
    protected Toolbar toolbar;

    public abstract int getLayoutId();

    public abstract void initView();

    /**
     * Menu inflated into the action bar; 0 for none.
     */
    public int getMenuId() {
        return 0;
    }

    /**
     * True registers this screen as an RxBus subscriber tag for its lifetime.
     */
    protected boolean eventBusEnable() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mViewBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // Layouts without a view whose id is toolbar are allowed; they simply get no action bar or
        // up arrow.
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Reflection needs the subclass to extend BaseActivity directly with concrete type
        // arguments. Otherwise the cast to ParameterizedType fails with a ClassCastException.
        mPresenter = InstanceUtil.getInstance((Class) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
        // Screens that do not implement BaseView still get a presenter, but it has no view
        // attached.
        if (this instanceof BaseView) {
            mPresenter.setView(this);
        }
        if (eventBusEnable()) {
            RxBus.getInstance().register(this);
        }
        // Called last, so initView can already use mViewBinding, toolbar and mPresenter.
        initView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A zero id means the base class adds no menu items.
        if (getMenuId() != 0) {
            getMenuInflater().inflate(getMenuId(), menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void startProgressDialog() {
        LoadingDialog.showDialogForLoading(this);
    }

    public void stopProgressDialog() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistration depends on eventBusEnable() returning the same value here as it did in
        // onCreate.
        if (eventBusEnable()) {
            RxBus.getInstance().unregister(this);
        }
        // Assumes onCreate got far enough to create the presenter.
        mPresenter.onDetached();
    }
}
