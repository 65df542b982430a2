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
        fma.database.getWritableDatabase().execSQL("create table if not exists wifiParams(id integer primary key, rssiDbm integer, bssid text, frequency integer, linkSpeed integer, pingMs integer, noise integer, timestamp long)");
        WifiMonitor monitor = new WifiMonitor();
        monitor.fma = fma;
        monitor.sampleCount = 10;
        monitor.sampleIntervalMs = 60_000;
        monitor.nextReportTime = Long.MAX_VALUE;

        monitor.start();
        Thread.sleep(1_000);
        monitor.running.set(false);
        monitor.interrupt();
        monitor.join();

        try (Cursor samples = fma.database.queryWifiParams()) {
            assertEquals(1, samples.getCount());
        }
    }
}
