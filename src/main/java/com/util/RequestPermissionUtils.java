/*
 * Wraps AndPermission to ask for runtime permissions and reports plain success or failure to the
 * caller's MyPermissionListener. Each request stores the activity and listener in static fields
 * that the shared static callbacks read later, so a new request replaces the target of any earlier
 * one still pending. On a permanent denial a settings dialog is shown as well.
 */
package com.util;

import android.app.Activity;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

public class RequestPermissionUtils {
    private static final int REQUEST_CODE_PERMISSION_LOCATION = 100;
    private static final int REQUEST_CODE_SETTING = 300;

    /**
     * Read by the callbacks when the result arrives, and held until the next request replaces it.
     */
    private static MyPermissionListener myPermissionListener;
    private static Activity mActivity;

    public static void requestPermission(Activity activity, MyPermissionListener permissionListener, String... permissions) {
        mActivity = activity;
        myPermissionListener = permissionListener;
        AndPermission.with(mActivity)
                .requestCode(REQUEST_CODE_PERMISSION_LOCATION)
                .permission(permissions)
                .callback(RequestPermissionUtils.permissionListener)
                .rationale(RequestPermissionUtils.rationaleListener)
                .start();
    }

    public interface MyPermissionListener {

        void onSucceed();

        void onFailed();
    }

    private static PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // Only results for request code 100, the code requestPermission uses, reach the
            // caller.
            if (requestCode == REQUEST_CODE_PERMISSION_LOCATION) {
                myPermissionListener.onSucceed();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == REQUEST_CODE_PERMISSION_LOCATION) {
                myPermissionListener.onFailed();
            }
            // Runs for any request code: if some denied permission can no longer be requested, the
            // user is offered a settings dialog opened with code 300.
            if (AndPermission.hasAlwaysDeniedPermission(mActivity, deniedPermissions)) {
                AndPermission.defaultSettingDialog(mActivity, REQUEST_CODE_SETTING)
                        .setTitle("权限申请失败")
                        .setMessage("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                        .setPositiveButton("好，去设置")
                        .show();
            }
        }
    };

    private static RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            // The wrapper forwards the user's choice to the library's rationale, which resumes or
            // cancels the pending request.
            AndPermission.rationaleDialog(mActivity, new Rationale() {

                @Override
                public void resume() {
                    rationale.resume();
                }

                @Override
                public void cancel() {
                    rationale.cancel();
                }
            }).show();
        }
    };
}
