/*
 * Checks that a stall still open across a publishMetrics call adds to the rebuffering ratio once,
 * not twice, by comparing populateJson's value with the measured stall over the session time.
 */
package com.telvanex.analytics.application;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.telvanex.analytics.fma.VoFmaInternalMetadataKeys;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionMetricsTest {

    /**
     * Wall-clock seconds with a millisecond fraction, the unit this test passes to publishMetrics.
     */
    private static double now() {
        return System.currentTimeMillis() / 1000.0;
    }

    @Test
    public void aStallOpenAtAReportIsCountedOnce() throws Exception {
        SessionMetrics metrics = new SessionMetrics();
        metrics.recordAlternateChange(2000, 720, 128);
        double opened = now() - 18;
        double stallStart = now();
        metrics.startRebuffering();
        Thread.sleep(1000);
        metrics.publishMetrics(opened, now());
        Thread.sleep(1000);
        metrics.endRebuffering();
        double stallEnd = now();
        double published = now();
        metrics.publishMetrics(opened, published);

        JSONObject report = new JSONObject();
        metrics.populateJson(report, false);
        // Stall time over session time as a percentage: about 2 s of stall after an 18 s head
        // start gives 2 * 100 / 20 = 10; the 1.0 tolerance absorbs sleep and clock jitter.
        double expected = (stallEnd - stallStart) * 100.0 / (published - opened);
        assertEquals(expected, report.getDouble(VoFmaInternalMetadataKeys.SVA_REBUFFERING_RATIO.toString()), 1.0);
    }
}
