// Stand-in for a part of the SmartLib SDK that is not in this tree and can't be had: the request
// manager SmartLib.getRequestManager hands out. Nothing in the app calls it.
package tv.zenmetor.smartlib.request;

import tv.zenmetor.smartlib.engine.CoreEngine;

public class RequestManager {
    public RequestManager(CoreEngine engine) {
    }
}
