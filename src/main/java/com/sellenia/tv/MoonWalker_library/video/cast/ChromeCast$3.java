package com.sellenia.tv.MoonWalker_library.video.cast;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.Cast;

class ChromeCast$3 extends Cast.Listener {
  final ChromeCast this$0;

  ChromeCast$3(ChromeCast cast) {
    this.this$0 = cast;
  }

  /**
   * Called when the receiver application's status information has changed.
   */
  @Override
  public void onApplicationStatusChanged() {
  }

  /**
   * Called when the volume of the cast device has changed.
   */
  @Override
  public void onVolumeChanged() {

    // Locks this listener object, so overlapping volume callbacks update mVolume and queue
    // notifications one at a time.
    synchronized (this) {
      // If the session throws, mVolume keeps its previous value, and listeners are still notified
      // with that old value.
      try {
        if (this$0.mCastSession != null && (this$0.mCastSession.isConnected() || this$0.mCastSession.isConnecting())) {
          // Muted reads as 0. The volume is read only while the session is connected or
          // connecting; otherwise the previous mVolume is kept.
          this$0.mVolume = (this$0.mCastSession.isMute()) ? 0 : this$0.mCastSession.getVolume();
        }
      } catch (Exception e) {
        new StringBuilder("onVolumeChanged ex: ").append(e.getMessage());
      }

      // The lambda reads mVolume when it runs on the UI thread, so it can see a value written by a
      // later callback.
      this$0.runOnUI(() -> {
        for (CastSupport castListener : this$0.mCastSupportListener) {
          castListener.onCastVolumeChanged(this$0.mVolume);
        }
      });
    }
  }

  /**
   * Called when the standby state of the cast device has changed.
   */
  @Override
  public void onStandbyStateChanged(int standbyState) {
  }

  /**
   * Called when the active input state of the cast device has changed.
   */
  @Override
  public void onActiveInputStateChanged(int activeInputState) {
  }

  /**
   * Called when the receiver application has disconnected or terminated unexpectedly.
   */
  @Override
  public void onApplicationDisconnected(int statusCode) {
    // State is set before listeners are notified, so they already see DISCONNECTED. The statusCode
    // is not used.
    this$0.state = State.DISCONNECTED;
    this$0.runOnUI(() -> {
      for (CastSupport castListener : this$0.mCastSupportListener) {
        castListener.onCastDisconnect();
      }
    });
  }

  @Override
  public void onApplicationMetadataChanged(ApplicationMetadata metadata) {
    new StringBuilder("@@ onApplicationMetadataChanged:").append(metadata);
  }

}
