// Stand-in for a part of the SmartLib SDK that is not in this tree and can't be had: an analytics
// session over the script's session object. None is made here, as the engine never loads.
package tv.zenmetor.smartlib.session.analytics;

import com.hippo.quickjs.android.JSObject;

public class AnalyticsSession {
    public AnalyticsSession(JSObject object) {
    }
}
