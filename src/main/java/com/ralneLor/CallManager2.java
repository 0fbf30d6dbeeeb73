/*
 * Keeps one lazily built Ringtone for the default ringtone, tagged as a notification ringtone, and
 * plays it on demand. startRinging does nothing more while it is already playing, stopRinging
 * halts it, and release drops it so the next start builds a fresh one.
 */
package com.ralneLor;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

/**
 * Rings with the phone's ringtone while a call is being placed or received.
 */
public class CallManager2 {
    private final Context context;
    private Ringtone ringtone;

    public CallManager2(Context context) {
        this.context = context.getApplicationContext();
    }

    public void startRinging() {
        try {
            // Built once; if the platform returns no ringtone, nothing rings and the next call
            // tries again.
            if (ringtone == null) {
                Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
                ringtone = RingtoneManager.getRingtone(context, uri);
                if (ringtone == null) {
                    return;
                }
                ringtone.setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build());
            }
            if (!ringtone.isPlaying()) {
                ringtone.play();
            }
        } catch (Exception e) {
            // Any failure is only logged, so the call screen carries on without sound.
            Log.e("CallManager2", "cannot ring: " + e);
        }
    }

    public void stopRinging() {
        if (ringtone != null && ringtone.isPlaying()) {
            ringtone.stop();
        }
    }

    public void release() {
        stopRinging();
        ringtone = null;
    }
}
