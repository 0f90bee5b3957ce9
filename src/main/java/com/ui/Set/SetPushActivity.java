/*
 * Push settings screen with one switch bound to the boolean preference "share_cancle_voice", which
 * defaults to true when unset; toggling the switch writes the new value straight back.
 */
package com.ui.Set;

import android.widget.CompoundButton;

import com.base.BaseActivity;
import com.base.util.AtyContainer;
import com.base.util.SPUtils;
import com.base.util.ToastUtil;
import com.service.WebSocketService;
import com.ui.main.R;
import com.ui.main.databinding.ActivityPushBinding;
import com.util.AppUpdate;

public class SetPushActivity extends BaseActivity<SetPresenter, ActivityPushBinding> implements SetContract.View{
    @Override
    public int getLayoutId() {
        return R.layout.activity_push;
    }

    @Override
    public void initView() {

        boolean isClick = SPUtils.getInstance(mContext).getBoolean("share_cancle_voice",true);
        if (isClick) {
            // The switch is set before its listener is attached, so restoring the saved state does
            // not write it again.
            mViewBinding.switch1.setChecked(true);
        }else {
            mViewBinding.switch1.setChecked(false);
        }
        getSupportActionBar().setTitle("推送设置");

        mViewBinding.switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    SPUtils.getInstance(mContext).putBoolean("share_cancle_voice",true);
                }else{
                    SPUtils.getInstance(mContext).putBoolean("share_cancle_voice",false);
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
        // Logout here closes the socket and its timer and finishes every activity, but unlike
        // SetActivity it neither stops the service nor clears saved credentials.
        WebSocketService.closeWebSocket();
        WebSocketService.timeCancle();
        AtyContainer.getInstance().finishAllActivity();
    }

    @Override
    public void update(String url) {
        // An empty string means the installed version matches the server; any other value is a
        // download URL.
        if (!"".equals(url)){
            new AppUpdate(this,url).showUpdataDialog();
        }else{
            ToastUtil.show("当前已是最新版本");
        }
    }
}
