/*
 * Runs a foreground Android service whose 2-second tick drives all background work. A Timer posts
 * a message to a main-thread Handler, which adds 2000 to a shared elapsed-time counter and runs
 * jobs that fire when the counter is a multiple of their interval: opening the push WebSocket,
 * logging in again, posting refresh events over OkBus, sending a heartbeat and uploading stored
 * pick logs. Login state lives in static fields that outlive a single service instance. A
 * successful login saves the new token, stops this instance and starts a fresh one, which then
 * opens the socket with that token. A partial wake lock and a foreground notification keep the
 * process running, and removing the task schedules a restart.
 */
package com.service;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;

import com.App;
import com.C;
import com.EventTags;
import com.api.Api;
import com.lanlaza.ApiFactory;
import com.base.event.OkBus;
import com.base.util.SPUtils;
import com.base.util.TimeUtil;
import com.base.util.ToastUtil;
import com.base.util.helper.LogUtil;
import com.db.PickLogDao;
import com.model.LogBean;
import com.model.PickOrder;
import com.ui.main.R;
import com.ui.welcome.WelcomeActivity;
import com.util.PushUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class WebSocketService extends Service {

    private static final String TAG = "WebSocketService";
    /**
     * Message code the timer posts on every tick; the Handler acts only on this value.
     */
    private static final int TAG_BACKSTAGE_MAIN = 1000;
    private static final int TAG_BACKSTAGE_WEB_SOCKET = 1001;
    public static final int TAG_LIST_REFRESH = 4;
    public static final String INTENT_UPDATE_TOKEN = "intent_update_token";
    /**
     * Static so the static closeWebSocket can reach it; it is replaced each time onWebSocket opens
     * a connection.
     */
    public static WebSocket webSocket;
    /**
     * Stops a second connection from opening while one is pending or open; the listener clears it
     * on close or failure so the next tick reconnects.
     */
    private boolean isWebSocket = false;
    private static OkHttpClient httpClient = new OkHttpClient();
    private String url = "https://www.picking.example/";

    private AlarmManager am;
    /**
     * Milliseconds of ticks handled so far. For example, update_time of 1,200,000 is first reached
     * on the 600th tick.
     */
    private long sum_time;
    private long update_time = 1200000;//token更新间隔20分钟
    /**
     * Each 60,000 ms interval below comes due on every 30th tick.
     */
    private long update_order_time = 60000;

    private long cancle_order_time = 60000;
    private long send_socket = 60000;//每分钟发送心跳
    private long upload_message_time = 60000;//60秒上传一次拣货信息

    /**
     * Counter for setOnListRefresh; it counts from 0 up to 30 between notifications.
     */
    private int iListRefresh = 0;
    private CompositeDisposable mCompositeSubscription;
    private PickLogDao pickLogDao = new PickLogDao(App.getAppContext());
    public int orderNum = 0;
    private PowerManager.WakeLock wakeLock = null;
    private static List<OnMyPickingListener> onMyPickingListeners = new ArrayList<>();
    public static void addOnMyPickingListener(OnMyPickingListener onMyPickingListener) {
        onMyPickingListeners.add(onMyPickingListener);
    }
    public interface OnMyPickingListener {
        void onNewPicking(List<PickOrder> pickOrders);
    }
    /**
     * Static so it carries over to the next instance: startNewSocket sets it true before starting
     * one, and closeWebSocket clears it.
     */
    public static boolean isLogin = false;
    private static List<OnListRefreshListener> onListRefreshListeners = new ArrayList<>();
    public static void addOnListRefreshListener(OnListRefreshListener lrl) {
        onListRefreshListeners.add(lrl);
    }
    public interface OnListRefreshListener {
        void OnListRefresh();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Passes 1 in place of the caller's flags; the restart mode comes from the base Service
        // implementation.
        return super.onStartCommand(intent, 1, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not offered, so clients can only start the service.
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, WebSocketService.class.getName());
        // Held with no timeout until onDestroy releases it, which keeps the CPU awake for the
        // ticks.
        wakeLock.acquire();
        mCompositeSubscription = new CompositeDisposable();

        // Stored in a static field so the static timeCancle can stop it, including from
        // startNewSocket.
        timer = new Timer();

        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's thread, so the work is handed to mHandler, which
                // was created on the main thread.
                mHandler.sendEmptyMessage(TAG_BACKSTAGE_MAIN);
            }
        };
        // The first tick comes after 2 s and then every 2 s, matching the 2000 the Handler adds to
        // sum_time.
        timer.schedule(task, 2000, 2000);
        Notification notification = createForegroundNotification();
        startForeground(NOTIFICATION_ID, notification);
    }


    /**
     * Cancel drops the connection at once with no close handshake. isLogin is cleared only when a
     * socket exists, and the field keeps the cancelled socket.
     */
    public static void closeWebSocket() {
        if (webSocket != null) {
            webSocket.cancel();
            isLogin = false;
        }
    }

    /**
     * Called on every tick, so after a close or failure resets isWebSocket, the next tick
     * reconnects as long as the user is logged in and a token is stored.
     */
    private void onWebSocket() {

        if (!isLogin) return;
        String token = SPUtils.getInstance(this).getString("token", "");
        if ("".equals(token)) {
            LogUtil.e("Token为空");
            return;
        }
        if (!isWebSocket) {
            isWebSocket = true;
            LogUtil.e(url + "push/echo/***?store=cq05");
            String store = App.getUserInfo().getRegion_code();
            // The token goes into the path and the user's region code into the store query
            // parameter.
            Request request = new Request.Builder()
                    .url(Api.route(url + "push/echo/" + token + "?store=" + store))
                    .build();

            // The listener's callbacks run on OkHttp's threads, not the main thread, so
            // isWebSocket is also changed from there.
            webSocket = httpClient.newWebSocket(request, new WebSocketListener() {
                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                    super.onOpen(webSocket, response);
                    LogUtil.e("WebSocket开始工作" + Thread.currentThread().getName());
                }

                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    super.onMessage(webSocket, text);
                    LogUtil.e("WebSockets收到消息：" + text);
                    // Each text frame is handed to PushUtil, with this service as the context.
                    PushUtil.getInstance().pushService(WebSocketService.this, text);
                }

                @Override
                public void onMessage(WebSocket webSocket, ByteString bytes) {
                    super.onMessage(webSocket, bytes);
                }

                @Override
                public void onClosing(WebSocket webSocket, int code, String reason) {
                    super.onClosing(webSocket, code, reason);
                }

                @Override
                public void onClosed(WebSocket webSocket, int code, String reason) {
                    super.onClosed(webSocket, code, reason);
                    isWebSocket = false;
                    LogUtil.e("WebSocket停止工作");
                }

                @Override
                public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                    super.onFailure(webSocket, t, response);
                    isWebSocket = false;
                    webSocket.cancel();
                    LogUtil.e("WebSocket连接失败");
                    if (response != null) LogUtil.e("原因：" + response.toString());
                    if (t != null) LogUtil.e("原因：" + t.toString());
                }
            });
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public void handleMessage(Message msg) {
            if (msg.what == TAG_BACKSTAGE_MAIN) {
                // Counted here, once per handled tick, from the first tick, so the modulo checks
                // never see 0 and see every value even when ticks queue up.
                sum_time += 2000;
                // onWebSocket runs before updateToken, so a socket can open on the same tick that
                // starts a login.
                onWebSocket();
                updateToken();
                updateOrder();
                sendSocket();
              sendRefresh();
                // uploadMessage waits 1 s between records, so it runs off the main thread.
                Schedulers.io().scheduleDirect(() -> uploadMessage());
            }
        }
    };

    /**
     * While App.isTimeout is set or isLogin is false, a login is started on every tick until one
     * succeeds. Otherwise it runs once every 20 minutes: at sum_time 1,200,000, then 2,400,000,
     * and so on.
     */
    private void updateToken() {
        if (App.isTimeout) {
            startNewSocket();
        } else {
            if (!isLogin) {
                startNewSocket();
            }else{
                if (sum_time != 0 && sum_time % update_time == 0) startNewSocket();
            }
        }
    }

    private void updateOrder() {
        // At 60,000 ms this posts the home-update event, with true, on every 30th tick.
        if (sum_time % update_order_time == 0) {
            OkBus.getInstance().onEvent(EventTags.JUMP_TO_HOME_UPDATE, true);
         }
    }


    //发送心跳
    private void sendSocket() {
        // The heartbeat runs on the same 30-tick cycle and is skipped when no socket has been
        // created.
        if (sum_time % send_socket != 0 || webSocket == null) return;
        // send returns false once the socket is closing, closed or cancelled. The socket is then
        // dropped and opened again at once.
        if (!webSocket.send("ping")) {
            closeWebSocket();
            // Sets isLogin back to true because closeWebSocket cleared it; otherwise onWebSocket
            // would return without connecting.
            isLogin = true;
            webSocket = null;
            onWebSocket();
        }


    }

    /**
     * Sets a repeating, device-waking broadcast of INTENT_UPDATE_TOKEN every update_order_time ms,
     * first triggered at the time TimeUtil.getNowTimeLong returns.
     */
    private void startAlarmManager() {
        am = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(INTENT_UPDATE_TOKEN);
        PendingIntent pi = PendingIntent.getBroadcast(this, 0, intent, 0);
        am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, TimeUtil.getNowTimeLong(), update_order_time, pi);
    }


    private void sendRefresh() {
        // Shares the heartbeat interval, so the pick-refresh event goes out on the same ticks as
        // the ping.
        if (sum_time % send_socket == 0){
            OkBus.getInstance().onEvent(EventTags.JUMP_TO_PICK_REFRESH);

        }
    }

    /**
     * Notifies all registered listeners on every 31st call: calls 1 to 30 raise the counter to 30,
     * and the 31st fires the listeners and resets it to 0.
     */
    private void setOnListRefresh() {
        if (iListRefresh >= 30) {
            for (OnListRefreshListener onListRefreshListener : onListRefreshListeners) {
                onListRefreshListener.OnListRefresh();
            }
            iListRefresh = 0;
        } else {
            iListRefresh++;
        }
    }


    @Override
    public void onDestroy() {
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
        // This instance's timer, ticks, requests and socket end with it; isLogin is left for the
        // next instance (the re-login restart sets it before this runs).
        timeCancle();
        // Drops queued tick messages so none run after the service is gone.
        mHandler.removeCallbacksAndMessages(null);
        // Disposes in-flight login and upload subscriptions so their callbacks no longer reach
        // this instance.
        mCompositeSubscription.clear();
        if (webSocket != null) webSocket.cancel();
        super.onDestroy();
    }


    static Timer timer;

    public static void timeCancle() {
        if (timer != null) timer.cancel();
    }

    /**
     * Reads the saved credentials and does nothing if no username is stored. C.BASE_URL is
     * switched to the login host for this call and set back once subscribe returns, and again in
     * each callback.
     */
    public void startNewSocket() {
        String name = SPUtils.getInstance(App.getAppContext()).getString("username", "");
        String pass = SPUtils.getInstance(App.getAppContext()).getString("password", "");
        if (name.equals("")) return;
        C.BASE_URL = "https://s.picking.example/";
        mCompositeSubscription.add(ApiFactory.setlogin(name, pass, "qnh_pick_android", App.getStoreCode())
                .subscribe(data -> {
                    C.BASE_URL = "https://www.picking.example/";
                    // A refused login (code other than 1) keeps this instance and its state, so the next
                    // tick tries again while isLogin is false or App.isTimeout is set.
                    if (data.code != 1) return;
                    SPUtils.getInstance(this).put("token", data.data.token.trim());
                    // Order matters: closeWebSocket clears isLogin, so isLogin must be set
                    // afterwards and before the new instance starts ticking. The timer and socket
                    // of this instance end before it is stopped.
                    closeWebSocket();
                    timeCancle();
                    stopService(new Intent(this, WebSocketService.class));
                    isLogin = true;
                    if (App.isTimeout) App.isTimeout = false;
                    // The new instance's first tick finds isLogin true and a fresh token, so
                    // onWebSocket connects with that token.
                    startService(new Intent(this, WebSocketService.class));
                }, e -> {
                    C.BASE_URL = "https://www.picking.example/";
                    if (e instanceof IOException) {
                        ToastUtil.show("请检查网络");
                    }
                }));
        C.BASE_URL = "https://www.picking.example/";
    }


    /**
     * 发送拣货完成信息
     */
    private void uploadMessage() {
        // Runs on an io thread every 60 s. Each stored record is sent about 1 s after the previous
        // one, and a record is deleted only when the server answers code 0, so failed records are
        // tried again on the next pass.
        if (sum_time % upload_message_time != 0) return;
        List<LogBean> logBeans = pickLogDao.getAllLog();
        if (!logBeans.isEmpty()) {
            for (LogBean logBean : logBeans) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mCompositeSubscription.add(ApiFactory.uploadMessage(logBean)
                        .subscribe(data -> {
                            if (data.code == 0) pickLogDao.del(logBean);
                        }, e -> {
                            if (e instanceof IOException) {
                            }
                        }));
            }
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Intent restartServiceIntent = new Intent(getApplicationContext(),
                this.getClass());
        restartServiceIntent.setPackage(getPackageName());

        // FLAG_ONE_SHOT makes the intent usable once. The alarm starts the service again about 1 s
        // after the app's task is removed, using a non-waking elapsed-time clock.
        PendingIntent restartServicePendingIntent = PendingIntent.getService(getApplicationContext(), 1,
                restartServiceIntent, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager alarmService = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        alarmService.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 1000,
                restartServicePendingIntent);

        super.onTaskRemoved(rootIntent);
    }

    /**
     * The same ID is used for each startForeground call, so each new instance reuses the one
     * notification.
     */
    private static final int NOTIFICATION_ID = 4588292;

    private Notification createForegroundNotification() {
        //8.0 以上需要特殊处理
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String notificationChannelId = "qnh_picking_channel";
        // Android 8.0 and later need a channel before the notification can be shown. Creating a
        // channel whose ID already exists does not add a second channel.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String channelName = "示例拣货助手后台运行";
            int importance = NotificationManager.IMPORTANCE_HIGH;

            android.app.NotificationChannel notificationChannel = new android.app.NotificationChannel(notificationChannelId, channelName, importance);
            notificationChannel.setDescription("后台接单中");
            //LED灯
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            //震动模式
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(true);
            if (notificationManager != null) notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, notificationChannelId);
        builder.setSmallIcon(R.drawable.icon_service_logo);
        builder.setContentTitle("正在运行");
        builder.setContentText("点击进入拣货助手");
        builder.setWhen(System.currentTimeMillis());
        Intent activityIntent = new Intent(this, WelcomeActivity.class);
        // Tapping the notification opens WelcomeActivity; FLAG_UPDATE_CURRENT reuses any existing
        // PendingIntent with request code 1 and updates its extras.
        android.app.PendingIntent pendingIntent = android.app.PendingIntent.getActivity(this, 1, activityIntent, android.app.PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        return builder.build();
    }


}
