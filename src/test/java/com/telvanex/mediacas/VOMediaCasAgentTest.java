/*
 * Checks that the handler thread of each media CAS agent a VOPlayer hands out ends once the player
 * lets that agent go.
 */
package com.telvanex.mediacas;

import static org.junit.Assert.assertFalse;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.telvanex.voplayer.VOPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VOMediaCasAgentTest {

    @Test
    public void agentsThePlayerDropsStopTheirThreads() throws Exception {
        VOPlayer player = new VOPlayer(ApplicationProvider.getApplicationContext());
        VOMediaCasAgent vodrm = player.getAgentMediaCas(VOMediaCasAgent.MediaCasType.VRM_VODRM);
        // Another CAS type drops the first agent; release drops the second.
        VOMediaCasAgent widevine = player.getAgentMediaCas(VOMediaCasAgent.MediaCasType.VRM_WIDEVINE);
        player.release();

        // join waits up to five seconds for each thread, so a slow quit does not fail the test
        // while a thread that never quits still leaves isAlive true.
        vodrm.mHandlerThread.join(5000);
        widevine.mHandlerThread.join(5000);
        assertFalse(vodrm.mHandlerThread.isAlive());
        assertFalse(widevine.mHandlerThread.isAlive());
    }
}
