/*
 * Plays the asset picking.mp3 a set number of times, with a two-second pause between plays. play
 * creates the player on first use, stores the count and starts it. Each completion schedules a 2 s
 * timer on the main thread that lowers the count and restarts the player while the count stays
 * above zero. onStop cancels pending timers and stops the player, then prepares it again so a
 * later play can start; release zeroes the count, cancels timers, and stops and frees the player.
 */
package com.base.util;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import com.App;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Dsc: 音频播放控制管理类
 */


public class MediaPlayManager {

    private boolean isPlay;
    private MediaPlayer mediaPlayer;
    private CompositeDisposable compositeDisposable;
    private int playTimes;
    private boolean isPlayed;


    /**
     * Builds the player only while mediaPlayer is null; later calls reuse it, with its completion
     * listener already set.
     */
    private void createPlayer() {

        if (mediaPlayer == null) {
            isPlay = false;
            compositeDisposable = new CompositeDisposable();
            mediaPlayer = new MediaPlayer();
            // Try-with-resources closes the asset descriptor once prepare is done; the player may
            // close it as soon as setDataSource returns.
            try (AssetFileDescriptor fileDescriptor = App.getAppContext().getAssets().openFd("picking.mp3")) {
                mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                mediaPlayer.setLooping(false);
                mediaPlayer.prepare();

                // 每次播放完成后间隔2秒再播放，直到次数用完
                mediaPlayer.setOnCompletionListener(player -> {
                    Log.e("nino", "播放完成");
                    compositeDisposable.add(Observable.timer(2, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {
                                // Example play(3): after the first play the count goes 3 to 2 and
                                // it restarts, after the second 2 to 1 and it restarts, after the
                                // third 1 to 0 and it stops, three plays in all.
                                playTimes--;
                                if(playTimes > 0) {
                                    mediaPlayer.start();
                                }
                            }));
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 播放
     *
     */
    public void play(int times) {

        Log.e("nino", "请求播放");
        createPlayer();
        // A negative times means repeat practically without end; times 0 still plays once, because
        // the count is only checked after a play ends.
        if (times < 0) {
            times = Integer.MAX_VALUE;
        }
        playTimes = times;
        mediaPlayer.start();
        isPlayed = true;


    }

    /**
     * 停止
     */
    public void onStop() {
        if (compositeDisposable != null) {
            // clear cancels any pending 2 s restart but, unlike dispose, leaves the bag able to
            // take later timers.
            compositeDisposable.clear();
        }
        isPlay = false;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            // A stopped player must be prepared again before play can start it.
            try {
                mediaPlayer.prepare();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.e("nino", "停止播放");
    }

    public void release(){

        // With the count at zero, a restart timer that still fires would not start the player
        // again.
        playTimes = 0;
        Log.e("nino", "释放");
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
        isPlay = false;
        try {
            mediaPlayer.stop();
            mediaPlayer.release();
        }catch (Exception e){

        }
        Log.e("nino", "停止播放");
    }

}
