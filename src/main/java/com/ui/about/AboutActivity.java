/*
 * Shows the app's version name on the about screen. It reuses the home presenter and view
 * contract, so most callbacks here are empty. Presenter messages appear as toasts, and
 * returnUserState asks the shared AtyContainer to finish its activities.
 */
package com.ui.about;

import android.content.pm.PackageManager;

import com.base.BaseActivity;
import com.base.util.AtyContainer;
import com.base.util.ToastUtil;
import com.model.LoginBean;
import com.model.PickDetailsBean;
import com.model.PickOrder;
import com.model.UserInfo;
import com.ui.home.HomeContract;
import com.ui.home.HomePresenter;
import com.ui.main.R;
import com.ui.main.databinding.ActivityAboutBinding;

import java.util.List;

public class AboutActivity extends BaseActivity<HomePresenter, ActivityAboutBinding> implements HomeContract.View {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {
        try {
            // Looks up this app's own package with no flags. If the lookup throws
            // NameNotFoundException, the version text keeps whatever the layout set.
            String versionName = getPackageManager().
                    getPackageInfo(getPackageName(), 0).versionName;
            mViewBinding.tvAboutV.setText("Android版：V" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void returnUser(UserInfo userInfo) {

    }

    @Override
    public void returnPickStatus() {

    }

    @Override
    public void returnPickStatusError(String oosPrompt) {

    }

    @Override
    public void loginSuccess(LoginBean data) {

    }

    @Override
    public void returnPending(List<PickOrder> pickList) {

    }

    @Override
    public void returnPicking(List<PickOrder> pickList) {

    }

    @Override
    public void returnNoPick() {

    }

    @Override
    public void returnPickingDetails(List<PickDetailsBean> details) {

    }

    @Override
    public void returnUserState() {
        // Goes through the singleton container instead of finishing only this screen.
        AtyContainer.getInstance().finishAllActivity();
    }

}
