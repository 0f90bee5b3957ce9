/*
 * Privacy-policy consent dialog: a bundled HTML page shown in a WebView inside a centered, dimmed
 * popup that neither outside taps nor the back key can close. Accepting stores the "isYS" flag
 * through SPUtils and dismisses; declining finishes all activities through AtyContainer and clears
 * HomeActivity.orderMap.
 */
package com.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.base.util.AtyContainer;
import com.base.util.SPUtils;
import com.ui.home.HomeActivity;
import com.ui.main.R;
import com.ui.main.databinding.ViewPrivacyPolicyBinding;

public class PrivacyPolicyView extends ICEPopupView {

    public static final String AUTHORIZATION = "authorization";

    @SuppressLint({"WrongConstant", "SetJavaScriptEnabled"})
    public PrivacyPolicyView(final Context context) {
        // The first true blocks outside-tap closing; the second selects the dim theme.
        super(context, R.layout.view_privacy_policy, true, true, Gravity.CENTER);
        // The cast matches the layout passed to super, which generates ViewPrivacyPolicyBinding.
        ViewPrivacyPolicyBinding binding = (ViewPrivacyPolicyBinding) getBinding();

        binding.wvContent.getSettings().setDefaultTextEncodingName("utf-8");//设置默认为utf-8
        binding.wvContent.loadUrl("file:///android_asset/privacy_policy.html");
        WebSettings webSettings = binding.wvContent.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        //如果不设置WebViewClient，请求会跳转系统浏览器
        binding.wvContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link, local or remote, opens inside this same WebView; returning true
                // tells the WebView the app handled it.
                view.loadUrl(url);
                return true;
            }
        });


        binding.vBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitAPP();
            }
        });

        binding.vBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.getInstance(context).putBoolean("isYS",true);
                dismiss();
            }
        });
    }

    @Override
    protected void onICEInitialization() {

    }

    @Override
    public void onBackPressed() {
        //屏蔽back
    }

    private void exitAPP() {
        AtyContainer.getInstance().finishAllActivity();
        HomeActivity.orderMap.clear();
    }
}
