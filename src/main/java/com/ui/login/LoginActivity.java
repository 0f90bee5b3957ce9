/*
 * Runs the login screen of a picking app through a chain of presenter calls and view callbacks.
 * Leaving the name field looks up the user's store, and the button starts login with that store
 * code. The saved token is then verified, user info is loaded, the app version is checked and a
 * work status is chosen. Each callback starts the next request. SharedPreferences, via SPUtils,
 * hold the state that the steps pass along: store code, token, picking flag, user object,
 * credentials and status. The last step starts the WebSocket service and opens either the home
 * screen or the pick screen, based on the local pick database.
 */
package com.ui.login;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.App;
import com.lanlaza.TRouter;
import com.base.BaseActivity;
import com.base.util.SPUtils;
import com.base.util.ToastUtil;
import com.base.util.helper.VersionUtils;
import com.db.PickCateDao;
import com.db.PickDataDispos;
import com.db.PickGoodsDao;
import com.db.PickOrderDao;
import com.model.LoginBean;
import com.model.MaxBillBean;
import com.model.StoreBean;
import com.model.UpdateBean;
import com.model.UserInfo;
import com.model.UserVerifierBean;
import com.service.WebSocketService;
import com.ui.main.R;
import com.ui.main.databinding.ActivityLoginBinding;
import com.ui.update.listener.OnButtonClickListener;
import com.util.RequestPermissionUtils;
import com.util.UpdateUtils;
import com.view.widget.PrivacyPolicyView;

import java.util.List;

public class LoginActivity extends BaseActivity<LoginPresenter, ActivityLoginBinding> implements LoginContract.View, OnButtonClickListener {

    boolean isForced = false;
    public static String pickerStatus;
    private PrivacyPolicyView privacyPolicyView;
    /**
     * Holds the "isYS" preference. When it is false, the privacy policy view opens on start.
     */
    boolean isYs=false;


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }


    @Override
    public void initView() {
        // A missing flag counts as false, so the policy view opens right away. The vTvYsbhzc link
        // below can reopen it at any time.
        isYs = SPUtils.getInstance(this).getBoolean("isYS", false);
        privacyPolicyView = new PrivacyPolicyView(LoginActivity.this);
        if (!isYs){
            privacyPolicyView.show();
        }
        mViewBinding.fab.setOnClickListener(v -> doAction());
        // These fields are filled from the credentials that returnUser saved after the last login
        // that passed every check.
        mViewBinding.tlName.setText(SPUtils.getInstance(this).getString("username",""));
        mViewBinding.tlPass.setText(SPUtils.getInstance(this).getString("password",""));
        RequestPermissionUtils.requestPermission(this, new RequestPermissionUtils.MyPermissionListener() {
            @Override
            public void onSucceed() {
            }

            @Override
            public void onFailed() {
                ToastUtil.show("获取权限失败！");
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        mViewBinding.tlName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The store lookup runs when the name field loses focus. This lets returnStore
                // save or clear storeCode before the button is pressed, and doAction will not log
                // in without one.
                if (!hasFocus){
                    mPresenter.getStore(mViewBinding.tlName.getText().toString());
                }
            }
        });

        mViewBinding.vTvYsbhzc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                privacyPolicyView.show();
            }
        });
    }

    private void doAction() {
        String name = mViewBinding.tlName.getText().toString(), pass = mViewBinding.tlPass.getText().toString();
        String msg = "";
        // The name is checked first, so when both fields are empty only the name message is shown.
        if (TextUtils.isEmpty(name)) msg = "用户名不能为空!";
        else if (TextUtils.isEmpty(pass)) msg = "密码不能为空!";

        if (!TextUtils.isEmpty(msg)) showMsg(msg);
        else {
            try {

                // storeCode is null until returnStore has saved one. It is also null after a
                // lookup that returned zero or several stores.
                String storeCode= SPUtils.getInstance(mContext).getString("storeCode",null);

                if (storeCode!=null){
                    // This progress dialog is closed by showMsg or by the verifyToken callback.
                    startProgressDialog();
                    mPresenter.setLogin(name,pass,storeCode);
                }else {
                    ToastUtil.show("请检查用户名是否正确");
                }

            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

    @Override
    public void loginSuccess(LoginBean data) {
        // The token is stored before the verification request is issued.
        SPUtils.getInstance(mContext).put("token", data.token);
        mPresenter.verifyToken();
    }

    @Override
    public void showMsg(String msg) {
        stopProgressDialog();
        Snackbar.make(mViewBinding.fab, msg, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void verifyToken(UserVerifierBean bean) {
        // A null picking value or "-1" ends the chain here. Otherwise the value is saved, and only
        // usertype "-10000" goes on to getUserInfo.
        stopProgressDialog();

        if (bean.picking==null||bean.picking.equals("-1")) {
            ToastUtil.show("没开通拣货助手权限");
            return ;
        }else {
            SPUtils.getInstance(mContext).put("picking",bean.picking);

            if (bean.usertype.equals("-10000")) {
                mPresenter.getUserInfo();
            }else {


                ToastUtil.show("您没有权限，请联系管理员");
              return ;

            }
        }
    }


    @Override
    public void returnUser(UserInfo userInfo) {
        // The credentials are saved only at this point, after the token and permission checks have
        // passed.
        SPUtils.getInstance(this).put("username",mViewBinding.tlName.getText().toString());
        SPUtils.getInstance(this).put("password",mViewBinding.tlPass.getText().toString());
        SPUtils.getInstance(mContext).setObject("user", userInfo);
        SPUtils.getInstance(this).put("region_code", userInfo.getRegion_code());


        // The result comes back through update().
        mPresenter.getUpdateApp("mglory_receiver_picking");
    }

    @Override
    public void returnMaxBill(MaxBillBean bean) {
        // The bill object is stored under "max_bill". Nothing in this class calls getMaxBill.
        SPUtils.getInstance(mContext).setObject("max_bill", bean);
    }

        @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // A first, non-repeated Back press ends the whole process with System.exit instead of just
        // closing this screen. Repeated key events fall through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            System.exit(0);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    public void showItemsDialogFragment() {
        LoginDialogFragment itemsDialogFragment = new LoginDialogFragment();
        String[] items = {"待接单", "暂不接单"};
        itemsDialogFragment.show("请选择状态", items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startProgressDialog();
                switch (which) {
                    case 0:
                        // Item index 0 sends status "1" and index 1 sends "0". The chosen label is
                        // kept in the "status" preference. returnUserState closes the progress
                        // dialog.
                        mPresenter.setUserState(App.getUserInfo().getCode(), "1"); //1: 待接单	0:暂不接单
                        SPUtils.getInstance(mContext).put("status", "待接单");
                        break;
                    case 1:
                        mPresenter.setUserState(App.getUserInfo().getCode(), "0"); //1: 待接单	0:暂不接单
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



        // The flag is set before the service starts.
        WebSocketService.isLogin = true;
        startService(new Intent(this, WebSocketService.class));


        // With no stored orders, the app goes home. With orders and categories but no goods, the
        // local pick data is deleted first, so for example 3 orders, 2 categories and 0 goods lead
        // to delData and then home. Every other case, such as orders with goods, resumes on the
        // pick screen.
        if (pickOrderDao.getAllPickAllOrder().size() == 0) {
            TRouter.go("home");
        } else if (pickOrderDao.getAllPickAllOrder().size()!=0&&pickCateDao.getAllCate().size()!=0
                &&pickGoodsDao.getAllGoods().size() == 0) {
            pickDataDispos.delData();
            TRouter.go("home");
        } else {
            ToastUtil.show("请继续完成上次操作");
            TRouter.go("pick");
        }

        stopProgressDialog();

        // Finishing removes the login screen from the back stack.
        finish();
    }

    @Override
    public void update(UpdateBean updateBean) {
        // Any difference in version code, higher or lower, starts the updater with its forced
        // flag. Only an equal code goes straight to the status dialog.
        if (VersionUtils.getVersionCode(mContext) != updateBean.version_code) {
            UpdateUtils.startUpdate(mContext, updateBean.compulsion_upkdate, updateBean, this);
        } else {
            showItemsDialogFragment();
        }
    }

    @Override
    public void returnStore(List<StoreBean> list) {
        // get(0) is reached only when the size is exactly 1.
        if(list.size()==1){
            SPUtils.getInstance(mContext).put("storeCode",list.get(0).code);
            SPUtils.getInstance(mContext).put("storeName",list.get(0).name);
        }else {
            // No single store for this name: the previous user's store must not be used.
            SPUtils.getInstance(mContext).remove("storeCode");
        }
    }

    @Override
    public void onButtonClick(int id) {
        // Cancelling the update dialog still leads to the status choice. Other button ids do
        // nothing here.
        if (id == CANCEL) {
            showItemsDialogFragment();
        }
    }
}
