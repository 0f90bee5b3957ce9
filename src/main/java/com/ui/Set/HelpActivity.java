/*
 * Shows a help page bundled in the app's assets inside a WebView, keeping a progress dialog up
 * until the page finishes loading, and also fills the settings view contract so it can host update
 * checks.
 */
package com.ui.Set;

import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.base.BaseActivity;
import com.base.util.ToastUtil;
import com.ui.main.R;
import com.ui.main.databinding.ActivityHelpBinding;
import com.util.AppUpdate;

public class HelpActivity extends BaseActivity<SetPresenter, ActivityHelpBinding>implements SetContract.View{
    /**
     * Asset path that initView loads; the WebView reads it from the app package, not the network.
     */
    String  url="file:///android_asset/no_push.html";

    @Override
    public int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    public void initView() {

        getSupportActionBar().setTitle("使用帮助");
        startProgressDialog();
        mViewBinding.webview.getSettings().setDefaultTextEncodingName("utf-8");
        mViewBinding.webview.loadUrl(url);
        WebSettings webSettings = mViewBinding.webview.getSettings();
        webSettings.setJavaScriptEnabled(true);//设置支持js
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mViewBinding.webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url); //加载URL
                return true; //消费页面指令
            }
        });
        mViewBinding.webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The dialog from initView closes only when progress reaches 100; a load that
                // stalls below that leaves it showing.
                if (newProgress == 100) {
                    stopProgressDialog();
                }
            }

        });

    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void returnUserState() {

    }

    @Override
    public void update(String url) {
        if (!"".equals(url)){
            new AppUpdate(this,url).showUpdataDialog();
        }else{
            ToastUtil.show("当前已是最新版本");
        }
    }


}
