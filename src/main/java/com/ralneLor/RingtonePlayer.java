/*
 * Wraps a single looping MediaPlayer on the default ringtone. play prepares it on first use and
 * starts it if idle, stop pauses and rewinds so the next play starts from the beginning, and
 * release frees it so that play builds a new one.
 */
package com.ralneLor;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

/**
 * Plays the phone's ringtone in a loop for the patient call screen until stopped.
 */
public class RingtonePlayer {
    private final Context context;
    private MediaPlayer player;

    public RingtonePlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    public void play() {
        try {
            if (player == null) {
                Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
                // With no default ringtone on the device, the player stays unbuilt and nothing
                // plays.
                if (uri == null) {
                    return;
                }
                player = new MediaPlayer();
                player.setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build());
                player.setDataSource(context, uri);
                player.setLooping(true);
                // prepare is synchronous, so start below can follow at once.
                player.prepare();
            }
            if (!player.isPlaying()) {
                player.start();
            }
        } catch (Exception e) {
            Log.e("RingtonePlayer", "cannot play: " + e);
            // A half-built player is released so the next play starts over from scratch.
            release();
        }
    }

    public void stop() {
        if (player != null && player.isPlaying()) {
            player.pause();
            player.seekTo(0);
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
