/*
 * Inert player placeholder: every method ignores its arguments, and queries return false, zero or
 * zero-length arrays.
 */
package com.telvanex.voplayer;

import android.content.Context;

import com.telvanex.drm.impl.WidevineMediaDrmAgent;

public class VOPlayerStub {
  public VOPlayerStub(Context context, VOPlayer player) {}

  /**
   * The flag is not stored, so both isEnabled overloads keep returning false.
   */
  public static void setEnabled(boolean enabled) {}

  public static boolean isEnabled() {
    return false;
  }

  public static boolean isEnabled(String configName) {
    return false;
  }

  public  void setVideoViewForSurfaceType(VOSurfaceView view) {}

  /**
   * Does nothing with the surface view or the DRM agent, so no preparation takes place.
   */
  public void prepareAsync(VOSurfaceView voSurfaceView, WidevineMediaDrmAgent agent) {}

  public void setDataSource(String uri) {}

  public void setUserAgent(String userAgent) {}

  public  void start() {}

  public  void startAt(final double timeInSeconds) {}

  public  void pause() {}

  public  boolean isPlaying() {
    return false;
  }


  /**
   * Returns a new empty array on each call, never null.
   */
  public VOAudioTrack[] getAudioTracks() {
    return new VOAudioTrack[0];
  }

  public  void setAudioTrack(final String preferredAudioLang) {}

  public VOSubtitleTrack[] getSubtitleTracks() {
    return new VOSubtitleTrack[0];
  }

  public  void setSubtitleTrack(final String preferredSubtitleLang, final int defaultSubtitleIndex) {}

  public  int  getVideoWidth() {
    return 0;
  }

  public  int  getVideoHeight() {
    return 0;
  }

  public  void reset() {}

  /**
   * Position and duration both stay zero, because seekTo and start do nothing.
   */
  public  int  getCurrentPosition() {
    return 0;
  }

  public  int  getDuration() {
    return 0;
  }

  public  void  seekTo(final int msec) {}

  public  void showPlayerInfo() {}

  public  void release() {}
}
