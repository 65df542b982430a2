/*
 * Reacts to cast state changes: it passes the new state to setCastState, refreshes the button, and
 * shows the introductory overlay unless no devices are available. If the stored state is one of
 * the two checked values while media is playing or paused, each listener gets onCastDisconnect
 * through runOnUI.
 */
package com.sellenia.tv.MoonWalker_library.video.cast;

import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;

class ChromeCast$2 implements CastStateListener {
  final ChromeCast this$0;

  ChromeCast$2(ChromeCast cast) {
    this.this$0 = cast;
  }

  @Override
  public void onCastStateChanged(int newState) {
    this$0.setCastState(newState);
    this$0.updateButton();
    if (newState != CastState.NO_DEVICES_AVAILABLE) {
      this$0.showIntroductoryOverlay();
    }

    // the cast is no longer connected while media is playing or paused
    if ((this$0.mCastState == 2 || this$0.mCastState == 1)
            && (this$0.isPaused() || this$0.isPlaying())) {
      this$0.runOnUI(() -> {
        for (CastSupport castListener : this$0.mCastSupportListener) {
          castListener.onCastDisconnect();
        }
      });
    }
  }
}
