/*
 * Passes every JSON event it receives, unchanged, to
 * MainViewModel.ItemKeyFunction.handleJsonEvent.
 */
package com.telvanex.voplayer;

import org.json.JSONObject;

public final class JsonEventForwarder implements MainViewModel.JsonEventListener {
    @Override
    public final void onJsonEvent(JSONObject jsonEvent) {
        MainViewModel.ItemKeyFunction.handleJsonEvent(jsonEvent);
    }
}
