/*
 * Builds structured log records and hands each one to a PickLogDao created once, when the class is
 * first loaded, from the application context. returnError shows a user-facing message and then
 * records the exception through setError. setError, setInfo and setWarn each go through setLog,
 * which fills in device, version, network and current-user fields and then the fields for the
 * chosen level. The returnError* helpers turn an exception into a status or text: the HTTP status
 * code, the error body, or the full stack trace.
 */
package com.util;

import android.os.Build;

import com.App;
import com.C;
import com.base.BaseView;
import com.base.util.StringUtil;
import com.base.util.TimeUtil;
import com.base.util.helper.VersionUtils;
import com.db.PickLogDao;
import com.model.LogBean;
import com.model.UserInfo;
import com.ui.main.R;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.TimeoutException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class AliLogUtils {
    /**
     * Last exception passed to setError; the Error branch of setLog reads it.
     */
    public static Exception error;
    public static PickLogDao pickLogDao = new PickLogDao(App.getAppContext());

    public static void returnError(Exception e, BaseView mView) {
        e.printStackTrace();
        // An IOException gets the network-error text; every other exception gets the generic text.
        if (e instanceof IOException) {
            mView.showMsg(App.getAppContext().getResources().getString(R.string.err_net));
        } else {
            // The exception message is appended unless StringUtil.isNull rejects it, e.g. generic
            // text + "timeout".
            mView.showMsg(App.getAppContext().getResources().getString(R.string.err_msg) + (StringUtil.isNull(e.getMessage()) ? "" : e.getMessage()));
        }
        //设置阿里云信息
        setError(e);
    }


    /**
     * The field must be assigned before setLog runs, because its Error branch dereferences error;
     * the passed bean is a throwaway.
     */
    public static void setError(Exception e) {
        AliLogUtils.error = e;
        pickLogDao.add(setLog(LogEnum.Error, new LogBean()));

    }

    /**
     * Only log_status, log_content and receive_msg are taken from the caller's bean.
     */
    public static void setInfo(LogBean logBean) {
        pickLogDao.add(setLog(LogEnum.Info, logBean));

    }

    /**
     * The Warn branch copies nothing from logBean, so its contents are not stored.
     */
    public static void setWarn(LogBean logBean) {
        pickLogDao.add(setLog(LogEnum.Warn, logBean));
    }

    public enum LogEnum {
        Info, Error, Warn, Debug;
    }

    /**
     * 按日志级别生成日志，并附带设备与当前登录人信息
     */
    public static LogBean setLog(LogEnum logEnum, LogBean logBeans) {
        // A fresh bean is always returned; the argument is only read from.
        LogBean logBean = new LogBean();
        UserInfo userInfo = App.getUserInfo();
        logBean.time = TimeUtil.getNowTimeLong();
        logBean.app_version = VersionUtils.getVersionName(App.getAppContext());
        logBean.app_version_code = VersionUtils.getVersionCode(App.getAppContext());
        logBean.device_model = android.os.Build.MODEL;//手机型号
        logBean.device_version = android.os.Build.VERSION.RELEASE;
        logBean.internet_type = VersionUtils.getNetWorkStatus(App.getAppContext());
        logBean.ip = VersionUtils.getIPAddress(App.getAppContext());
        logBean.log_sheetno = "";
        logBean.remark = "";
        // Debug, and any other value, leave log_type and level unset.
        switch (logEnum) {
            case Warn:
                logBean.log_type = "1";
                logBean.level = "Warn";
                break;
            case Info:
                logBean.log_type = "4";
                logBean.log_status = logBeans.log_status;
                logBean.log_content = logBeans.log_content;
                logBean.receive_msg = logBeans.receive_msg;
                logBean.level = "Info";
                break;
            case Error:
                logBean.log_type = "1"; //	日志类型
                // For example, an HttpException with response code 500 gives "500", and a
                // TimeoutException gives "time_out".
                logBean.log_status = returnErrorStatus(error);//	日志状态
                logBean.log_error_desc = error.toString();//	错误描述
                logBean.level = "Error";
                logBean.request_url = C.REQUEST_URL;
                break;
            case Debug:
                break;
            default:
                break;
        }

        // Without a logged-in user, the four user fields become empty strings rather than null.
        if (userInfo != null) {
            logBean.ent_id = userInfo.getEnt_id();//当前登录人所在企业的ID
            logBean.region_code = userInfo.getRegion_code(); //当前登录人所在企业的regionCode
            try {
                // The name is URL-encoded as UTF-8; if the encoding fails, user_name falls back to
                // an empty string.
                logBean.user_name = URLEncoder.encode(userInfo.getName(), "utf-8");//当前登录人名称
            } catch (UnsupportedEncodingException e) {
                logBean.user_name = "";
                e.printStackTrace();
            }
            logBean.entName = userInfo.getEnt_name(); //当前登录人所在企业的名称
        } else {
            logBean.ent_id = "";//当前登录人所在企业的ID
            logBean.region_code = ""; //当前登录人所在企业的regionCode
            logBean.user_name = "";  //当前登录人名称
            logBean.entName = ""; //当前登录人所在企业的名称
        }
        return logBean;
    }

    /**
     * Returns the HTTP error body for an HttpException, or the stack trace for anything else; if
     * reading the body throws, the default text is kept.
     */
    public static String returnErrorString(Exception e) {
        String result = "未知";
        if (e instanceof HttpException) {
            ResponseBody responseBody = ((HttpException) e).response().errorBody();
            try {
                result = responseBody.string();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        } else {//获取非HTTP异常
            result = returnErrorMsg(e);
        }
        return result;
    }

    /**
     * Returns the default text for any exception that is neither an HttpException nor a
     * TimeoutException.
     */
    public static String returnErrorStatus(Exception e) {
        String result = "未知";
        if (e instanceof HttpException) {
            result = ((HttpException) e).response().code() + "";
        } else if (e instanceof TimeoutException) {
            result = "time_out";
        }
        return result;
    }

    /**
     * Prints the whole stack trace into an in-memory writer and returns it as one string.
     */
    public static String returnErrorMsg(Exception e) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        return sw.toString();
    }


}
