// Stand-in for the player SDK's native engine (the libraries that open, demux, decrypt and decode
// the streams), which is not in this tree and can't be had. It keeps the SDK's licence check in
// force: the engine runs only under a licence (the quickplayer.lic file the SDK copies from the
// app's assets) verified with the licensor's key, and no key is made here, so the check always
// refuses. Opening a stream therefore fails with MEDIA_ERROR_BAD_LICENSE, which the engine reports
// as an error event on the player's event handler and as the "status=0x..." failure the player
// parses. Everything else is plain state: options are recorded, the state machine moves as the
// SDK's Java code expects, and nothing is decoded, so queries answer as for a stream not opened.
package com.telvanex.voplayer;

import java.util.HashMap;
import java.util.Map;

final class VOEngine {

    private final VOPlayer player;
    private final Map<String, Object> options = new HashMap<>();
    private VOPlayer.PlayerState state = VOPlayer.PlayerState.IDLE;
    private String dataSource;

    VOEngine(VOPlayer player) {
        this.player = player;
    }

    /** The engine libraries are not loaded, so they have no name. */
    static String getLibraryName() {
        return null;
    }

    /** The version the stand-in reports for the engine. */
    static String getVersion() {
        return "VOPlayer-0.0.0_standin";
    }

    void setOption(String name, Object value) {
        options.put(name, value);
    }

    Object getOption(String name) {
        return options.get(name);
    }

    void setDataSource(String url) {
        dataSource = url;
        state = VOPlayer.PlayerState.INITIALIZED;
    }

    void prepare() {
        if (state == VOPlayer.PlayerState.INITIALIZED || state == VOPlayer.PlayerState.IDLE) {
            state = VOPlayer.PlayerState.PREPARING;
        }
    }

    /**
     * Opens the data source. The licence is checked first and refused, so the error is posted to the
     * player and the open fails.
     */
    void open() {
        if (!checkLicence()) {
            state = VOPlayer.PlayerState.ERROR;
            if (player.eventHandler != null) {
                player.eventHandler.obtainMessage(100, VOPlayer.MEDIA_INFO_GENERIC, VOPlayer.MEDIA_ERROR_BAD_LICENSE)
                        .sendToTarget();
            }
            throw new IllegalStateException("Cannot open " + dataSource + ": status=0x"
                    + Integer.toHexString(VOPlayer.MEDIA_ERROR_BAD_LICENSE).toUpperCase());
        }
        state = VOPlayer.PlayerState.PREPARED;
    }

    // No licensor key exists for this engine, so no licence file can be verified.
    private boolean checkLicence() {
        return false;
    }

    boolean isOpened() {
        return state == VOPlayer.PlayerState.PREPARED || state == VOPlayer.PlayerState.PLAYING
                || state == VOPlayer.PlayerState.PAUSED || state == VOPlayer.PlayerState.BUFFERING
                || state == VOPlayer.PlayerState.PLAYBACK_COMPLETE;
    }

    void start() {
        if (isOpened()) {
            state = VOPlayer.PlayerState.PLAYING;
        }
    }

    void pause() {
        if (state == VOPlayer.PlayerState.PLAYING || state == VOPlayer.PlayerState.BUFFERING) {
            state = VOPlayer.PlayerState.PAUSED;
        }
    }

    void stop() {
        if (state != VOPlayer.PlayerState.RELEASED) {
            state = VOPlayer.PlayerState.IDLE;
        }
    }

    void reset() {
        dataSource = null;
        options.clear();
        state = VOPlayer.PlayerState.IDLE;
    }

    void release() {
        dataSource = null;
        state = VOPlayer.PlayerState.RELEASED;
    }

    VOPlayer.PlayerState getState() {
        return state;
    }

    /** Nothing is opened, so the engine has no tracks, markers, tunnels or fragments to list. */
    Object query(String name) {
        return null;
    }

    int queryInt(String name) {
        return 0;
    }

    int position() {
        return 0;
    }

    int duration() {
        return 0;
    }
}
