/*
 * Plays the bundled picking.mp3 asset once on the ring stream through one shared MediaPlayer,
 * created on the first getInstance call.
 */
package com.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.base.util.helper.LogUtil;

public class VoiceUtil {
    private static final String TAG = "语音";
    private static VoiceUtil mInstance;
    private MediaPlayer mMediaPlayer;
    private int selIndex = 0;

    private VoiceUtil() {
        try {
            mMediaPlayer = new MediaPlayer();
        } catch (Exception e) {
            LogUtil.e(TAG, "错误：" + e.toString());
        }
    }

    public static VoiceUtil getInstance() {
        if (mInstance == null) {
            if (null == mInstance) {
                mInstance = new VoiceUtil();
            }
        }
        return mInstance;
    }

    public void play(Context context) {
        // A call while the sound is still playing is ignored, so rapid pushes neither restart nor
        // overlap it.
        if (!mMediaPlayer.isPlaying()) {
            try {
                // reset returns a used player to the idle state, which setDataSource requires.
                mMediaPlayer.reset();
                AssetFileDescriptor afd = context.getAssets().openFd("picking.mp3");
                mMediaPlayer.setDataSource(afd.getFileDescriptor(),
                        afd.getStartOffset(), afd.getLength());
                afd.close();
                // STREAM_RING makes the volume follow the ringer setting.
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
                mMediaPlayer.setLooping(false);
                // prepare blocks until the file is ready. Any failure is logged and the sound is
                // skipped.
                mMediaPlayer.prepare();
                mMediaPlayer.start();
            } catch (Exception e) {
                LogUtil.e(e.toString());
            }
        }
    }
}
