/*
 * Checks that a WifiMonitor thread with a one-minute sample interval writes exactly one row to
 * wifiParams within its first second of running. The test builds the FmaInstance by hand from the
 * application context and a local database, sets the monitor's fields directly, then starts the
 * thread and stops it.
 */
package analytics;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.Cursor;

import androidx.test.core.app.ApplicationProvider;

import com.telvanex.analytics.VOFmaParameters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WifiMonitorTest {

    @Test
    public void samplesOncePerInterval() throws Exception {
        FmaInstance fma = new FmaInstance();
        fma.parameters = new VOFmaParameters();
        fma.parameters.mApplicationContext = ApplicationProvider.getApplicationContext();
        fma.database = new LocalDbHelper(fma.parameters.mApplicationContext, "FMA_DATABASE", null, 1);
        // The table is created only if it is absent, so the monitor's samples have a table to land
        // in and queryWifiParams finds it.
        fma.database.getWritableDatabase().execSQL("create table if not exists wifiParams(id integer primary key, rssiDbm integer, bssid text, frequency integer, linkSpeed integer, pingMs integer, noise integer, timestamp long)");
        WifiMonitor monitor = new WifiMonitor();
        monitor.fma = fma;
        monitor.sampleCount = 10;
        // Sixty seconds is far longer than the one-second window that follows the first sample, so
        // a second row means the interval was not honoured.
        monitor.sampleIntervalMs = 60_000;
        // A report time that no clock reading reaches, so no report falls due while the test runs.
        monitor.nextReportTime = Long.MAX_VALUE;

        monitor.start();
        // Waits for the first sample, then one second more, in which no second sample may come.
        for (int waited = 0; waited < 10_000 && sampleCount(fma) == 0; waited += 50) Thread.sleep(50);
        Thread.sleep(1_000);
        // Clearing the flag, then interrupting, wakes the thread if it is sleeping through its
        // interval; join then waits for it to end, so the count below is final.
        monitor.running.set(false);
        monitor.interrupt();
        monitor.join();

        assertEquals(1, sampleCount(fma));
    }

    private static int sampleCount(FmaInstance fma) {
        // The cursor is closed on every call, since the wait loop polls every 50 ms.
        try (Cursor samples = fma.database.queryWifiParams()) {
            return samples.getCount();
        }
    }
}
