/*
 * Settings screen that routes to the help, about, push and ping screens, starts an app update
 * check, and handles logout. Logout goes through SetPresenter: the confirm dialog asks the
 * presenter to set the user's status to "0", and on success the presenter calls returnUserState,
 * which runs exitAPP to stop the socket service, close every activity and wipe stored login data.
 */
package com.ui.Set;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.App;
import com.lanlaza.TRouter;
import com.base.BaseActivity;
import com.base.util.AtyContainer;
import com.base.util.DialogUtils;
import com.base.util.SPUtils;
import com.base.util.ToastUtil;
import com.base.util.helper.LogUtil;
import com.service.WebSocketService;
import com.ui.home.HomeActivity;
import com.ui.main.R;
import com.ui.main.databinding.ActivitySetBinding;
import com.util.AliveHelper;
import com.util.AppUpdate;

public class SetActivity extends BaseActivity<SetPresenter, ActivitySetBinding> implements SetContract.View {

    /**
     * Counts confirmed logout dialogs for the life of this activity; it is never reset.
     */
    int num =0;
    @Override
    public int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    public void initView() {
        getSupportActionBar().setTitle("设置");
        mViewBinding.tvEcxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.getInstance().titleDailog(mContext, "是否退出？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        num++;
                        // Only the third confirmation skips the server and exits locally; the
                        // first, second and any after the third call setUserState instead, e.g.
                        // num 1 or 4 both go to the presenter.
                        if(num==3){
                            exitAPP();
                        }else {

                            mPresenter.setUserState(App.getUserInfo().getCode(), "0");
                        }
                    }
                });

            }
        });

        mViewBinding.tvSetUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The app code sent as app_code in the update query; the reply arrives in update.
                mPresenter.getUpdateApp("mglory_receiver_picking");
            }
        });
        mViewBinding.tvSetAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TRouter.go("about");
            }
        });

        mViewBinding.tvSetHelp.setOnClickListener(v->{
            TRouter.go("help");
        });

        mViewBinding.tvSetPush.setOnClickListener(v->{
            TRouter.go("push");
        });
        mViewBinding.tvSetPing.setOnClickListener(v->{
            TRouter.go("ping");
        });

        //Android 后台打开设置选项
        if(AliveHelper.isVendorOptimization()){
            // The background-residency entry is shown only on devices where AliveHelper reports
            // vendor optimization.
            mViewBinding.tvChangzhu.setVisibility(View.VISIBLE);
        }else{
            mViewBinding.tvChangzhu.setVisibility(View.GONE);
        }
        mViewBinding.tvChangzhu.setOnClickListener(v->{
            LogUtil.e("点击后台常驻设置");

            // The battery-optimization exemption is requested only on Android 6.0 (API 23) and
            // later, where that setting exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                AliveHelper.requestIgnoreBatteryOptimizations(this);

            }
            if(AliveHelper.isVendorOptimization()){
                AliveHelper.goToVendorOptimization(this);
            }
        });
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void returnUserState() {
        exitAPP();
    }

    @Override
    public void update(String url) {

        if (!"".equals(url)){
            new AppUpdate(this,url).showUpdataDialog();
        }else{
            ToastUtil.show("当前已是最新版本");
        }
    }



    /**
     * Tears down in order: close the socket and its timer, stop the service, finish all
     * activities, drop cached orders, then blank the saved username and password and store a null
     * storeCode.
     */
    private void exitAPP(){
        WebSocketService.closeWebSocket();
        WebSocketService.timeCancle();
        stopService(new Intent(mContext, WebSocketService.class));
        AtyContainer.getInstance().finishAllActivity();
        HomeActivity.orderMap.clear();
        SPUtils.getInstance(mContext).put("username","");
        SPUtils.getInstance(mContext).put("password","");

        SPUtils.getInstance(mContext).put("storeCode",null);
    }

}
