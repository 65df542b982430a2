// Stand-in for a part of the SmartLib SDK that is not in this tree and can't be had: a session's
// report as the script gives it. None is made here, as the engine never loads.
package report;

import com.hippo.quickjs.android.JSObject;

public class SessionReportWrapper {
    public SessionReportWrapper(JSObject report) {
    }
}
