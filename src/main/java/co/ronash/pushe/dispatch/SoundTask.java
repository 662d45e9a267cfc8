package co.ronash.pushe.dispatch;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import co.ronash.pushe.log.Logger;

/**
 * Plays a remote notification sound and posts the notification once the player is ready, or
 * without the sound when it cannot be played. The params are the URL, the notification id and the
 * Notification, in that order.
 */
public class SoundTask extends AsyncTask implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {
    final NotificationHandler handler;
    private String url;
    private int notificationId;
    private Notification notification;

    public SoundTask(NotificationHandler handler) {
        this.handler = handler;
    }

    private void releasePlayer() {

        if (handler.mediaPlayer != null) {
            handler.mediaPlayer.release();
        }
    }

    void playSound(final String pushSoundUrl) {
        // Any previous player is released first, so only one player stays alive per handler.
        releasePlayer();
        handler.mediaPlayer = new MediaPlayer();
        try {
            handler.mediaPlayer.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
            handler.mediaPlayer.setDataSource(pushSoundUrl);
            // The listeners are attached after prepareAsync. When the sound cannot be set or
            // prepared, the notification is posted without it.
            handler.mediaPlayer.prepareAsync();
            handler.mediaPlayer.setOnPreparedListener(this);
            handler.mediaPlayer.setOnErrorListener(this);
        } catch (Exception e) {
            Logger.warn("Error in setting notification's sound url", e);
            postWithoutSound();
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        url = (String) params[0];
        notificationId = (Integer) params[1];
        notification = (Notification) params[2];
        playSound(url);
        return null;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        NotificationManager manager = (NotificationManager) handler.context.getSystemService(Context.NOTIFICATION_SERVICE);
        final AudioManager audioManager = (AudioManager) handler.context.getSystemService(Context.AUDIO_SERVICE);
        // In silent mode the notification is posted without sound. In vibrate mode vibration is
        // added, and the sound is still started.
        switch (audioManager.getRingerMode()) {
            case AudioManager.RINGER_MODE_NORMAL:
                break;
            case AudioManager.RINGER_MODE_SILENT:
                manager.notify(notificationId, notification);
                return;
            case AudioManager.RINGER_MODE_VIBRATE:
                notification.defaults |= Notification.DEFAULT_VIBRATE;
                break;
        }
        mp.start();
        manager.notify(notificationId, notification);
        Handler stopHandler = new Handler(Looper.getMainLooper());
        // Playback is cut off 4000 ms after it starts, on the main looper.
        stopHandler.postDelayed(new StopSoundRunnable(this), 4000L);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Logger.warn("Error in preparing notification's sound");
        postWithoutSound();
        return true;
    }

    private void postWithoutSound() {
        ((NotificationManager) handler.context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(notificationId, notification);
    }

}
