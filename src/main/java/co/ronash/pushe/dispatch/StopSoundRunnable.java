package co.ronash.pushe.dispatch;

import co.ronash.pushe.log.Logger;

/**
 * Stops the shared player if it is still playing. Any exception is logged and not rethrown.
 */
class StopSoundRunnable implements Runnable {
    final SoundTask task;

    StopSoundRunnable(SoundTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            if (task.handler.mediaPlayer != null && task.handler.mediaPlayer.isPlaying()) {
                task.handler.mediaPlayer.stop();
            }
        } catch (Exception e) {
            Logger.error("Error in stopping media player of notification's sound", e);
        }
    }
}
