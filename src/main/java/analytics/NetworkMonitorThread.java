/*
 * Background loop that repeatedly checks whether testUrl is reachable. Each pass reads network
 * state from the holder's application context and issues a GET only when connected. It counts
 * consecutive failures, and pushes an event through holder.pushEvent only on the first pass or
 * when reachability flips, mutating the one shared eventPayload. It then sleeps normalIntervalMs
 * while reachable, or NetUtils.randomInt(baseDelay, maxDelay) otherwise. holder must be set before
 * start().
 */
package analytics;

import android.content.Context;

import com.telvanex.analytics.VOFmaParameters;
import com.telvanex.analytics.ccda.NetUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class NetworkMonitorThread extends Thread {
   public final AtomicBoolean running = new AtomicBoolean(false);
   public int baseDelay = 0;
   public JSONObject eventPayload = null;
   public int failureCount = 0;
   public boolean firstCheck = true;
   public FmaInstance holder = null;
   public boolean lastStatus = true;
   public int maxDelay = 0;
   public int maxFailures = 0;
   public int normalIntervalMs = 0;
   public String testUrl = null;

   @Override
   public final void run() {
      AtomicBoolean runningFlag = this.running;
      // run sets running to true itself, so clearing it before start() does not prevent the loop.
      // A stop request takes effect at the loop head or just before an event would be pushed.
      runningFlag.set(true);

      while(runningFlag.get()) {
         VOFmaParameters parameters = this.holder.parameters;
         if (parameters == null) {
            return;
         }

         Context applicationContext = parameters.mApplicationContext;
         if (applicationContext == null) {
            return;
         }

         AnalyticsUtils.NetworkStatus status = AnalyticsUtils.getNetworkState(applicationContext);
         NetUtils.HttpResult result;
         boolean reachable;
         if (status.connected) {
            result = NetUtils.doRequest(this.testUrl, "GET", null, null, 2000, false);
            // Only 2xx counts as reachable: status / 100 == 2 holds for 200 through 299, for
            // example 204 / 100 = 2. Disconnected passes use an empty HttpResult instead.
            reachable = result.status / 100 == 2;
         } else {
            result = new NetUtils.HttpResult();
            reachable = false;
         }

         if (!reachable) {
            ++this.failureCount;
         } else {
            this.failureCount = 0;
         }

         // A maxFailures of 0 or less disables the limit. With 3, the thread exits on the third
         // failed check in a row, before reporting it.
         if (this.maxFailures > 0 && this.failureCount >= this.maxFailures) {
            return;
         }

         int delay;
         if (this.firstCheck || reachable != this.lastStatus) {
            this.lastStatus = reachable;
            this.firstCheck = false;
            JSONObject testUrlStatus = new JSONObject();
            AnalyticsUtils.putSafe(testUrlStatus, "url_path", this.testUrl);
            AnalyticsUtils.putSafe(testUrlStatus, "status_code", result.status);
            AnalyticsUtils.putSafe(testUrlStatus, "description", result.message);
            AnalyticsUtils.putSafe(this.eventPayload, "network_status", this.lastStatus ? "ON" : "OFF");
            AnalyticsUtils.putSafe(this.eventPayload, "test_url_status", testUrlStatus);
            if (!runningFlag.get()) {
               return;
            }

            this.holder.pushEvent("network", this.eventPayload, status);
            // Regular interval while reachable, random back-off otherwise
            if (this.lastStatus) {
               delay = this.normalIntervalMs;
            } else {
               delay = NetUtils.randomInt(this.baseDelay, this.maxDelay);
            }

            if (!NetUtils.sleep(delay)) {
               return;
            }
         } else {
            if (this.lastStatus) {
               delay = this.normalIntervalMs;
            } else {
               delay = NetUtils.randomInt(this.baseDelay, this.maxDelay);
            }

            if (!NetUtils.sleep(delay)) {
               return;
            }
         }
      }

   }
}
