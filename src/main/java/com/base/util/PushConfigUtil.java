/*
 * Plays short asset sounds and posts a status bar notification through one lazily created shared
 * instance. Both play methods skip the request while a sound is playing; otherwise they reset the
 * single MediaPlayer, load the asset at path, route it to the ring stream, prepare it on the
 * calling thread and start it. playVoiceGetDuration also returns the clip length. setStatusBar
 * builds a high-priority, public, auto-cancel notification that opens cls when tapped.
 */
package com.base.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.base.util.helper.LogUtil;
import com.ui.main.R;

/**
 * Dsc: 通知相关设置
 */


public class PushConfigUtil {

    private static final String TAG = "语音";
    private Notification myNotification;
    private NotificationManager myManager = null;
    private MediaPlayer mMediaPlayer;
    private static PushConfigUtil pushConfigUtil = null;


    private int selIndex = 0;

    /**
     * A failure here is only logged, and mMediaPlayer then stays null.
     */
    private PushConfigUtil() {

        try {
            mMediaPlayer = new MediaPlayer();
        } catch (Exception e) {

            LogUtil.e(TAG, "错误：" + e.toString());
        }

    }


    /**
     * Creates the instance on the first call and hands back that same one on every later call, so
     * all callers share one player.
     */
    public static PushConfigUtil getInstance() {

        if (pushConfigUtil == null) {
            pushConfigUtil = new PushConfigUtil();
        }
        return pushConfigUtil;
    }


    /**
     * 播放语音提醒
     * @param context
     * @param path
     */
    public void playVoice(Context context, String path) {
        // A request made while a sound is playing is dropped, not queued.
        if (!mMediaPlayer.isPlaying()) {
            try {
                // reset puts the player back into its idle state, whatever state the last clip
                // left it in, so a new data source can be set.
                mMediaPlayer.reset();
                AssetFileDescriptor fileDescriptor = context.getAssets().openFd(path);
                mMediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                // The descriptor may be closed as soon as setDataSource returns; the player keeps
                // its own reference to the data.
                fileDescriptor.close();
                // On the ring stream, the volume follows the device's ringer setting instead of
                // the media volume.
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
                mMediaPlayer.setLooping(false);
                // prepare blocks the calling thread until the clip is ready to start.
                mMediaPlayer.prepare();
                mMediaPlayer.start();
            } catch (Exception e) {
                LogUtil.e(e.toString());
            }
        }
    }

    public int playVoiceGetDuration(Context context, String path){
        if (!mMediaPlayer.isPlaying()) {
            try {
                mMediaPlayer.reset();
                AssetFileDescriptor fileDescriptor = context.getAssets().openFd(path);
                mMediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                fileDescriptor.close();
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
                mMediaPlayer.setLooping(false);
                mMediaPlayer.prepare();
                mMediaPlayer.start();
                // Length in milliseconds of the clip that has just started.
                return mMediaPlayer.getDuration();
            } catch (Exception e) {
                LogUtil.e(e.toString());
            }
        }
        // 0 means nothing new was started, either because a sound was already playing or because
        // loading failed.
        return 0;
    }



    /**
     * 状态栏通知
     *
     * @param context
     * @param cls
     * @param title
     * @param msg
     */
    public void setStatusBar(Context context, Class cls, String title, String msg) {

        // Request code 100 with FLAG_CANCEL_CURRENT drops any earlier pending intent made with
        // that code and creates a new one, so a tap always opens a fresh Intent for cls.
        PendingIntent pi = PendingIntent.getActivity(context, 100,
                new Intent(context, cls), PendingIntent.FLAG_CANCEL_CURRENT);
        myManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder myBuilder = new Notification.Builder(context);
        // From Android O on, a notice with no channel is dropped: it goes on the service's channel.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) myBuilder.setChannelId("qnh_picking_channel");
        myBuilder.setContentTitle(title).setContentText(msg)
                .setSmallIcon(R.mipmap.ic_launcher) // 小图标
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_HIGH)// 设置该通知的优先级
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setContentIntent(pi);
        myNotification = myBuilder.build();
        // The fixed id 1 makes each new notice replace the one still shown, so they never stack.
        myManager.notify(1, myNotification);

    }

}
