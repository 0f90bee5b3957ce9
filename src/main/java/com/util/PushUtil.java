/*
 * Dispatches one pushed message string to the rest of the app. The third ';'-separated segment is
 * parsed with Gson into a model bean and published on OkBus, and for some kinds also on RxBus,
 * while a LogBean describing the push is uploaded through CommonHttpUtils. The kind of push is
 * chosen by substring tests on the whole data string, in a fixed order of independent if blocks,
 * so a string containing several keys runs every matching block. Duplicate suppression for new and
 * cancelled pick sheets uses the shared App.ordered map, keyed by push kind plus sheet number,
 * which keeps its entries across calls.
 */
package com.util;

import android.content.Context;

import com.App;
import com.EventTags;
import com.base.event.OkBus;
import com.base.util.GsonUtils;
import com.base.util.PushConfigUtil;
import com.base.util.SPUtils;
import com.base.util.TimeUtil;
import com.base.util.helper.WriteFileUtils;
import com.model.CanclePickBean;
import com.model.LogBean;
import com.model.MasterAssignBean;
import com.model.PickOrder;
import com.model.PickReturnBean;
import com.model.PickStatusBean;
import com.model.RebatesBean;
import com.ui.home.HomeActivity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class PushUtil {

    private PushUtil() {

    }

    public static PushUtil getInstance() {
        return PushUtil.SingletonInstance.INSTANCE;
    }

    /**
     * Holder idiom: INSTANCE is built when this class is first initialized, which happens on the
     * first getInstance call, and the JVM serializes class initialization.
     */
    private static class SingletonInstance {
        private static final PushUtil INSTANCE = new PushUtil();
    }


    /**
     * 推送的消息
     *
     * @param data 以“;”分隔的推送内容，第三段为事务数据（json）
     */
    public void pushService(Context context, String data) {
        // Requires at least three ';'-separated segments, otherwise ArrayIndexOutOfBoundsException
        // is thrown before any branch runs. Only segment index 2 is kept, so message ends at the
        // next ';' if the JSON holds one.
        final String message = data.split(";")[2];
        //待领取提货单
        if (data.contains("new_picking")) {
            String pushType = "new_picking";
            // Set for every new_picking push, before parsing and before the picker check, so it
            // becomes true even when the order belongs to another picker.
            SPUtils.getInstance(context).putBoolean("pick_voice", true);

            Object objectJson = null;
            try {
                // nextValue reads only the first value, so a message starting with '{' takes the
                // single-order path and one starting with '[' the batch path. Any other value type
                // goes straight to the log upload.
                objectJson = new JSONTokener(message).nextValue();
                if (objectJson instanceof JSONObject) {
                    PickOrder order = GsonUtils.jsonToBean(message, PickOrder.class);
                    // Only orders whose picker code equals the logged-in user's code are handled;
                    // others get only the log upload below. This path records the sheet in
                    // App.ordered without checking it first, so a repeated single push is
                    // delivered again.
                    if (App.getUserInfo().getCode().equals(order.picker.code)) {
                        App.ordered.put(pushType + order.picking_sheetno, pushType);
                        App.newPicks.add(order);
                        // The notification is on unless the stored flag was set false; the same
                        // flag governs the batch path.
                        boolean needPlayVoice = SPUtils.getInstance(context).getBoolean("share_cancle_voice", true);
                        if (needPlayVoice) {
                            PushConfigUtil.getInstance().setStatusBar(context, HomeActivity.class, "拣货提醒", "您有一个新的拣货单");
                        }
                        WriteFileUtils.getInstance()
                                .writeTxtToFile(TimeUtil.getNowTime() + "--" + data.toString(),
                                        App.PATH_LOG_LIST, "/new_pick.txt");
                        OkBus.getInstance().onEvent(EventTags.JUMP_TO_HOME_PUSH_ONE, order);
                        // The same JSON is read a second time as CanclePickBean and posted on
                        // RxBus, so RxBus subscribers for that class also see new single orders.
                        CanclePickBean cbean = GsonUtils.jsonToBean(message, CanclePickBean.class);
                        RxBus.getInstance().send(cbean);
                    }
                } else if (objectJson instanceof JSONArray) {
                    // Only the first order's picker code decides for the whole list. An empty
                    // array makes get(0) throw IndexOutOfBoundsException, which the JSONException
                    // catch does not handle.
                    List<PickOrder> orders = GsonUtils.jsonToBeanList(message, PickOrder.class);
                    if (App.getUserInfo().getCode().equals(orders.get(0).picker.code)) {
                        for (int i = 0; i < orders.size(); i++) {
                            PickOrder order = orders.get(i);
                            // The key is pushType plus the sheet number, e.g. sheet S gives
                            // "new_pickingS". Example: ordered holds only A's key and the batch is
                            // [A, B]; at i=0 A is removed and i drops to -1, the loop raises it to
                            // 0, B is now at index 0 and gets recorded, leaving [B].
                            if (!pushType.equals(App.ordered.get(pushType + order.picking_sheetno))) {
                                App.ordered.put(pushType + order.picking_sheetno, pushType);
                            } else {
                                // Already seen: only the new orders of the batch go on.
                                orders.remove(i--);
                            }
                        }
                        // When every order in the batch was already seen, no notification, file
                        // log or event is produced.
                        if (!orders.isEmpty()) {
                            boolean needPlayVoice = SPUtils.getInstance(context).getBoolean("share_cancle_voice", true);
                            if (needPlayVoice) {
                                PushConfigUtil.getInstance().setStatusBar(context, HomeActivity.class, "拣货提醒", "您有一个新的拣货单");
                            }
                            WriteFileUtils.getInstance()
                                    .writeTxtToFile(TimeUtil.getNowTime() + "--" + data.toString(),
                                            App.PATH_LOG_LIST, "/new_pick.txt");
                            for (PickOrder order : orders) {
                                // Each "Z" in create_time becomes " UTC" so the pattern
                                // dateFormatYMDHMTZofYMDHMS can parse it, and the result is
                                // rewritten in TimeUtil.dateFormat. This runs after the file
                                // write, so the file keeps the raw data string.
                                order.create_time = TimeUtil.formatDate(order.create_time.replace("Z", " UTC"),
                                        TimeUtil.dateFormatYMDHMTZofYMDHMS, TimeUtil.dateFormat);
                            }

                            OkBus.getInstance().onEvent(EventTags.JUMP_TO_HOME_PUSH_LIST, orders);
                        }
                    }
                }
                // Reached for object, array and other JSON values alike, whether or not the picker
                // matched; skipped only when nextValue throws.
                LogBean logBean = new LogBean();
                logBean.log_content = "WebSocket推送new_picking";
                logBean.log_status = "new_picking";
                logBean.receive_msg = message;
                CommonHttpUtils.uploadAliMessage(AliLogUtils.setLog(AliLogUtils.LogEnum.Info, logBean));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        //拣货单取消
        if (data.contains("pick_cancel")) {
            String pushType = "pick_cancel";
            CanclePickBean canclePickBean = GsonUtils.jsonToBean(message, CanclePickBean.class);
            String sheetno = canclePickBean.picking_sheetno;
            // The first cancel for a sheet fires both home events and the file log; later cancels
            // for the same sheet only upload the log entry below.
            if (!pushType.equals(App.ordered.get(pushType + sheetno))) {
                App.ordered.put(pushType + sheetno, pushType);
                OkBus.getInstance().onEvent(EventTags.JUMP_TO_HOME_CANCLE, sheetno);
                OkBus.getInstance().onEvent(EventTags.JUMP_TO_HOME_CANCLE_A, sheetno);
                WriteFileUtils.getInstance()
                        .writeTxtToFile(TimeUtil.getNowTime() + "--" + sheetno,
                                App.PATH_LOG_LIST, "/cancel_pick.txt");
            }
            LogBean logBean = new LogBean();
            logBean.log_content = "WebSocket推送pick_cancel";
            logBean.log_status = "pick_cancel";
            logBean.receive_msg = message;
            CommonHttpUtils.uploadAliMessage(AliLogUtils.setLog(AliLogUtils.LogEnum.Info, logBean));
        }
        //回单成功
        if (data.contains("return_complete_order")) {
            // Uses the "pick_cancel" key, so a return and a cancel for the same sheet share one
            // entry: whichever arrives first fires the events, and the other is suppressed.
            String pushType = "pick_cancel";
            CanclePickBean cancleJpBean = GsonUtils.jsonToBean(message, CanclePickBean.class);
            String sheetno = cancleJpBean.picking_sheetno;
            if (!pushType.equals(App.ordered.get(pushType + sheetno))) {
                App.ordered.put(pushType + sheetno, pushType);
                OkBus.getInstance().onEvent(EventTags.JUMP_TO_HOME_CANCLE, sheetno);
                OkBus.getInstance().onEvent(EventTags.JUMP_TO_HOME_CANCLE_A, sheetno);

                WriteFileUtils.getInstance()
                        .writeTxtToFile(TimeUtil.getNowTime() + "--" + sheetno,
                                App.PATH_LOG_LIST, "/cancel_pick.txt");
            }

            LogBean logBean = new LogBean();
            logBean.log_content = "WebSocket推送return_order";
            logBean.log_status = "return_order";
            logBean.receive_msg = message;
            CommonHttpUtils.uploadAliMessage(AliLogUtils.setLog(AliLogUtils.LogEnum.Info, logBean));
        }
        //提货完成通知
        if (data.contains("order_pick")) {
            // No duplicate check: every order_pick push posts the bean to both change events.
            PickReturnBean bean = GsonUtils.jsonToBean(message, PickReturnBean.class);
            OkBus.getInstance().onEvent(EventTags.JUMP_TO_HOME_CHANGE, bean);
            OkBus.getInstance().onEvent(EventTags.JUMP_TO_HOME_CHANGE_A, bean);
            LogBean logBean = new LogBean();
            logBean.log_content = "order_pick";
            logBean.log_status = "order_pick";
            logBean.receive_msg = message;
            CommonHttpUtils.uploadAliMessage(AliLogUtils.setLog(AliLogUtils.LogEnum.Info, logBean));
        }
        //修改在线状态
        if (data.contains("picker_online")) {
            PickStatusBean bean = GsonUtils.jsonToBean(message, PickStatusBean.class);
            // Status 1 stores 待接单 under "status"; any other value stores 暂不接单. The application
            // context is used here, not the context passed in.
            if (bean.getStatus() == 1) {
                SPUtils.getInstance(App.getAppContext()).put("status", "待接单");
            } else {
                SPUtils.getInstance(App.getAppContext()).put("status", "暂不接单");
            }

            // Both events carry no payload; the new status is held only in SPUtils.
            OkBus.getInstance().onEvent(EventTags.JUMP_TO_USER_UP);

            OkBus.getInstance().onEvent(EventTags.JUMP_TO_USER_UP_PICK);
            LogBean logBean = new LogBean();
            logBean.log_content = "WebSocket推送picker_online";
            logBean.log_status = "picker_online";
            logBean.receive_msg = message;
            CommonHttpUtils.uploadAliMessage(AliLogUtils.setLog(AliLogUtils.LogEnum.Info, logBean));
        }
        //修改主拣货人
        if (data.contains("change_picker")) {
            // The same MasterAssignBean goes to both JUMP_TO_PICK_JIEDAN and JUMP_TO_GUA_JIEDAN.
            MasterAssignBean bean = GsonUtils.jsonToBean(message, MasterAssignBean.class);

            OkBus.getInstance().onEvent(EventTags.JUMP_TO_PICK_JIEDAN, bean);

            OkBus.getInstance().onEvent(EventTags.JUMP_TO_GUA_JIEDAN, bean);
            LogBean logBean = new LogBean();
            logBean.log_content = "WebSocket推送change_picker";
            logBean.log_status = "change_picker";
            logBean.receive_msg = message;
            CommonHttpUtils.uploadAliMessage(AliLogUtils.setLog(AliLogUtils.LogEnum.Info, logBean));
        }
        //修改拣货单状态
        if (data.contains("partial_return")) {
            RebatesBean bean = GsonUtils.jsonToBean(message, RebatesBean.class);

            OkBus.getInstance().onEvent(EventTags.JUMP_TO_PICK_REBATES, bean);
            LogBean logBean = new LogBean();
            logBean.log_content = "WebSocket推送partial_return";
            logBean.log_status = "partial_return";
            logBean.receive_msg = message;
            CommonHttpUtils.uploadAliMessage(AliLogUtils.setLog(AliLogUtils.LogEnum.Info, logBean));
        }
        //推送新的补货单
        if (data.contains("new_backlog_picking")) {
            // Posted on OkBus and also on RxBus as a PickOrder, where subscribers for that class
            // receive it.
            PickOrder order = GsonUtils.jsonToBean(message, PickOrder.class);
            OkBus.getInstance().onEvent(EventTags.JUMP_TO_ALLOCTION_NEW, order);
            RxBus.getInstance().send(order);
            LogBean logBean = new LogBean();
            logBean.log_content = "WebSocket推送new_backlog_picking";
            logBean.log_status = "new_backlog_picking";
            logBean.receive_msg = message;
            CommonHttpUtils.uploadAliMessage(AliLogUtils.setLog(AliLogUtils.LogEnum.Info, logBean));
        }
        //推送删除的补货单
        if (data.contains("del_backlog_picking")) {
            // Delivered only on OkBus. Nothing is recorded in App.ordered, so every repeat is
            // delivered.
            CanclePickBean cancleBean = GsonUtils.jsonToBean(message, CanclePickBean.class);
            OkBus.getInstance().onEvent(EventTags.JUMP_TO_ALLOCTION_CAN, cancleBean);
            LogBean logBean = new LogBean();
            logBean.log_content = "WebSocket推送del_backlog_picking";
            logBean.log_status = "del_backlog_picking";
            logBean.receive_msg = message;
            CommonHttpUtils.uploadAliMessage(AliLogUtils.setLog(AliLogUtils.LogEnum.Info, logBean));
        }
    }
}
