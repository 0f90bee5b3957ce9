/*
 * Base class for fragments that inflates the data-binding layout, creates the presenter named by
 * the first type argument and attaches itself when it is a BaseView. It then calls initView and
 * returns the binding's root. The progress-dialog helpers delegate to the shared LoadingDialog
 * using the host activity.
 */
package com.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.util.InstanceUtil;

import java.lang.reflect.ParameterizedType;

/**
 * Base of the home tabs: inflates and binds getLayoutId(), makes the presenter of the first type
 * argument (attached when the fragment is its view), then initView().
 */
public abstract class BaseFragment<P extends BasePresenter, B extends ViewDataBinding> extends Fragment {
    protected P mPresenter;
    protected B mViewBinding;

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself.
        mViewBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // As in BaseActivity, the subclass must extend BaseFragment directly with concrete type
        // arguments for this cast to work.
        mPresenter = InstanceUtil.getInstance((Class) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
        if (this instanceof BaseView) {
            mPresenter.setView(this);
        }
        initView();
        return mViewBinding.getRoot();
    }

    public void startProgressDialog() {
        // Uses the default cancelable setting of true.
        LoadingDialog.showDialogForLoading(getActivity());
    }

    /**
     * @param cancelable whether the back key may close the dialog
     */
    public void startProgressDialog(boolean cancelable) {
        LoadingDialog.showDialogForLoading(getActivity(), cancelable);
    }

    public void stopProgressDialog() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached in onDestroy, not onDestroyView, so it outlives each view the
        // fragment creates and destroys.
        mPresenter.onDetached();
    }
}
