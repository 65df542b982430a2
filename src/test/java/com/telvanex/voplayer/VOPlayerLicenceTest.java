/*
 * Checks that a VOPlayer prepared with no licence reports MEDIA_ERROR_BAD_LICENSE as the extra
 * code passed to its error listener.
 */
package com.telvanex.voplayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VOPlayerLicenceTest {

    @Test
    public void preparingWithoutALicenceReportsBadLicence() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        VOPlayer player = new VOPlayer(context);
        AtomicReference<int[]> error = new AtomicReference<>();
        // Keeps what and extra in an AtomicReference so the polling loop below can read whatever
        // the listener stored.
        player.setOnErrorListener((mp, what, extra) -> {
            error.set(new int[] {what, extra});
            return true;
        });
        // As the app does before every stream: SmartLib is never initialised.
        player.getSmartLibManager().setEnabled(false);
        player.setVideoView(new VOSurfaceView(context));
        player.setDataSource("http://127.0.0.1/live/stream.mpd");

        player.prepareAsync();
        // Polls up to 100 times at 50 ms, about five seconds, idling the main looper each round so
        // callbacks posted there run; if no error arrives, error.get() stays null and the
        // assertion below throws a NullPointerException.
        for (int i = 0; i < 100 && error.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(VOPlayer.MEDIA_ERROR_BAD_LICENSE, error.get()[1]);
        player.release();
    }
}
