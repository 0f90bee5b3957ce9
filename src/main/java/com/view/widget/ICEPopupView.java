/*
 * Base for data-binding dialogs: the constructor inflates the layout as content, sets outside-tap
 * cancelling and gravity, then calls the subclass hook; getBinding gives subclasses the binding.
 */
package com.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.ui.main.R;

/**
 * 弹窗基类
 *
 */
public abstract class ICEPopupView extends Dialog {
    private ViewDataBinding binding;

    /**
     * isClose true blocks outside-tap closing; isWhiteBackground true picks the dim theme; the
     * last argument is used as a Gravity value.
     */
    public ICEPopupView(Context context, int resourceId, boolean isClose, boolean isWhiteBackground, int gravityResourceId) {
        super(context, isWhiteBackground ? R.style.PopupDimTheme : R.style.PopupTheme);
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), resourceId, null, false);

        setContentView(this.binding.getRoot());

        setCanceledOnTouchOutside(!isClose);

        // 设置窗口位置
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = gravityResourceId;
        window.setAttributes(lp);

        // Runs inside this constructor, before any subclass field or code after super(...) is set.
        onInitialization();
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    private void onInitialization() {
        onICEInitialization();
    }

    protected abstract void onICEInitialization();
}
