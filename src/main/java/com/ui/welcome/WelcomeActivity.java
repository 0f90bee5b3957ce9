/*
 * Splash screen that requests channel config, shows the version and a loading animation, then
 * auto-logs-in with saved credentials or falls back to the login route. The auto-login chain runs
 * through presenter callbacks in order: loginSuccess, verifyToken, returnUser, update, the status
 * dialog, and finally returnUserState, which opens home or pick. The handler is the shared exit to
 * login, used for the delayed fallback and for rejected users. showMsg clears any pending handler
 * message before routing to login itself.
 */
package com.ui.welcome;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.Snackbar;
import android.view.KeyEvent;

import com.App;
import com.C;
import com.lanlaza.TRouter;
import com.base.BaseActivity;
import com.base.util.SPUtils;
import com.base.util.ToastUtil;
import com.base.util.helper.VersionUtils;
import com.db.PickCateDao;
import com.db.PickDataDispos;
import com.db.PickGoodsDao;
import com.db.PickOrderDao;
import com.model.ChannelConfigBean;
import com.model.LoginBean;
import com.model.StoreBean;
import com.model.UpdateBean;
import com.model.UserInfo;
import com.model.UserVerifierBean;
import com.service.WebSocketService;
import com.ui.login.LoginDialogFragment;
import com.ui.main.R;
import com.ui.main.databinding.ActivityWelcomeBinding;
import com.ui.update.listener.OnButtonClickListener;
import com.util.RequestPermissionUtils;
import com.util.UpdateUtils;

import java.util.List;

public class WelcomeActivity extends BaseActivity<WelcomePresenter, ActivityWelcomeBinding> implements WelcomeContract.View, OnButtonClickListener {
    public static String pickerStatus;
    /**
     * Read from preferences in initView; an empty name means no saved login.
     */
    String name, pass;
    /**
     * Set from the update response; while true, pressing UPDATE does not continue to the status
     * dialog.
     */
    boolean isForced = false;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            TRouter.go("login");
            finish();
            overridePendingTransition(R.anim.fade_in, android.R.anim.fade_out);
            super.handleMessage(msg);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initView() {
        mPresenter.getChannelConfig();
        mViewBinding.tvVersion.setText("V" + VersionUtils.getVersionName(mContext));
        AnimationDrawable anim = (AnimationDrawable) mViewBinding.ivHuanchong.getDrawable();
        anim.start();

        name = SPUtils.getInstance(this)
                .getString("username", "");
        pass = SPUtils.getInstance(this)
                .getString("password", "");

        RequestPermissionUtils.requestPermission(this, new RequestPermissionUtils.MyPermissionListener() {
            @Override
            public void onSucceed() {
            }

            @Override
            public void onFailed() {
                ToastUtil.show("获取权限失败！");
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The permission result does not gate this step: an empty username waits 3000 ms and then
        // goes to login, and any other value starts auto-login at once.
        if (!name.isEmpty()) {
            doAction();
        } else handler.sendEmptyMessageDelayed(0, 3000);
    }

    /**
     * Login and store lookup are sent together, so their callbacks may arrive in either order.
     */
    private void doAction() {
        try {
            mPresenter.setLogin(name, pass);
            mPresenter.getStore(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void loginSuccess(LoginBean data) {
        SPUtils.getInstance(mContext).put("token", data.token);
        mPresenter.verifyToken();
    }

    @Override
    public void showMsg(String msg) {
        // Cancels the pending delayed fallback so the login route is not opened a second time.
        handler.removeCallbacksAndMessages(null);
        stopProgressDialog();
        Snackbar.make(mViewBinding.ivHuanchong, msg, Snackbar.LENGTH_LONG).show();
        TRouter.go("login");
        finish();
        overridePendingTransition(R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void verifyToken(UserVerifierBean bean) {
        // Reassigns the shared base URL for the requests made after verification.
        C.BASE_URL = "https://www.api-host.example/";
        stopProgressDialog();
        // -1 没开通
        if (bean.picking != null && !bean.picking.equals("-1")) {
            SPUtils.getInstance(mContext).put("picking", bean.picking);
            //-10000  拣货员
            if (bean.usertype.equals("-10000"))
                mPresenter.getUserInfo();
            else {
                ToastUtil.show("您没有权限，请联系管理员");
                // The empty message is handled without delay, so a user who is not a picker
                // returns to login.
                handler.sendEmptyMessage(0);
            }
        } else {
            ToastUtil.show("没开通拣货助手权限");
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    public void returnUser(UserInfo userInfo) {
        SPUtils.getInstance(mContext).setObject("user", userInfo);
        SPUtils.getInstance(this).put("region_code", userInfo.getRegion_code());
        // The result of the update check arrives in update().
        mPresenter.getUpdateApp("mglory_receiver_picking");
    }

    /* 弹出条目选择框 */
    public void showItemsDialogFragment() {
        LoginDialogFragment itemsDialogFragment = new LoginDialogFragment();
        String[] items = {"待接单", "暂不接单"};
        itemsDialogFragment.show("请选择状态", items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Choosing index 0 sends state "1", and index 1 sends "0"; the chosen label is
                // also saved as status.
                switch (which) {
                    case 0:
                        mPresenter.setUserState(App.getUserInfo().getCode(), "1");
                        SPUtils.getInstance(mContext).put("status", "待接单");
                        break;
                    case 1:
                        mPresenter.setUserState(App.getUserInfo().getCode(), "0");
                        SPUtils.getInstance(mContext).put("status", "暂不接单");
                        break;
                }
            }
        }, getFragmentManager());
    }

    @Override
    public void returnUserState() {
        PickOrderDao pickOrderDao = new PickOrderDao(mContext);
        PickGoodsDao pickGoodsDao = new PickGoodsDao(mContext);
        PickCateDao pickCateDao = new PickCateDao(mContext);
        PickDataDispos pickDataDispos = new PickDataDispos(mContext);
        //没有拣货订单进入拣货首页   有拣货订单进入拣货中心
        WebSocketService.isLogin = true;
        startService(new Intent(this, WebSocketService.class));
        // No saved orders leads to home. Orders and categories with no goods count as
        // inconsistent, so they are deleted and home opens. Any other case, such as orders with
        // goods or orders without categories, resumes in pick.
        if (pickOrderDao.getAllPickAllOrder().size() == 0) {
            TRouter.go("home");
        } else if (pickOrderDao.getAllPickAllOrder().size() != 0
                && pickCateDao.getAllCate().size() != 0
                && pickGoodsDao.getAllGoods().size() == 0) {
            //脏数据
            pickDataDispos.delData();
            TRouter.go("home");
        } else {
            ToastUtil.show("请继续完成上次操作");
            TRouter.go("pick");
        }
        stopProgressDialog();
        finish();
        overridePendingTransition(R.anim.fade_in, android.R.anim.fade_out);

    }

    @Override
    public void update(UpdateBean updateBean) {
        // Any mismatch, older or newer, starts the update; an equal version code goes straight to
        // the status dialog.
        if (VersionUtils.getVersionCode(mContext) != updateBean.version_code) {
            isForced = updateBean.compulsion_upkdate;
            UpdateUtils.startUpdate(mContext, updateBean.compulsion_upkdate, updateBean, this);
        } else {
            showItemsDialogFragment();
        }
    }

    //按返回键直接退出app
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press exits, not key repeats. System.exit ends the whole process rather
        // than only this activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            System.exit(0);
            return true;
        } else return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onButtonClick(@ID int id) {
        switch (id) {
            case UPDATE:
                // During a forced update, UPDATE leaves the user on this screen; CANCEL always
                // continues.
                if (!isForced)
                    showItemsDialogFragment();
                break;
            case CANCEL:
                showItemsDialogFragment();
                break;
        }
    }

    @Override
    public void returnStore(List<StoreBean> list) {
        // With zero or several stores, the saved store code and name stay unchanged.
        if (list.size() == 1) {
            SPUtils.getInstance(mContext).put("storeCode", list.get(0).code);
            SPUtils.getInstance(mContext).put("storeName", list.get(0).name);
        }
    }

    @Override
    public void returnChannel(ChannelConfigBean bean) {
        SPUtils.getInstance(mContext).setDataList("channel_list", bean.channels);
    }
}
