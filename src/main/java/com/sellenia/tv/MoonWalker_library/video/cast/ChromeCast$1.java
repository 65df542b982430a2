/*
 * Relays media client callbacks to the owning ChromeCast. Status and queue updates lead to a
 * media-queue restore, metadata updates to a volume check, and preload updates reach each
 * CastSupport listener through runOnUI.
 */
package com.sellenia.tv.MoonWalker_library.video.cast;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

class ChromeCast$1 implements RemoteMediaClient.Listener {
  final ChromeCast this$0;

  ChromeCast$1(ChromeCast cast) {
    this.this$0 = cast;
  }

  @Override
  public void onAdBreakStatusUpdated() {
  }

  @Override
  public void onPreloadStatusUpdated() {
    // making sure this only fires when cast is connected or connecting
    if (!this$0.isCastActive() && !this$0.isCastConnecting()) {
      return;
    }

    this$0.runOnUI(() -> {
      for (CastSupport castSupport : this$0.mCastSupportListener) {
        castSupport.onPreloadStatusUpdated();
      }

    });
  }

  @Override
  public void onStatusUpdated() {
    // Cast status is read first, then the queue restore runs, in that order.
    this$0.getCastStatus();
    this$0.onAppRestoreMediaQueue();
  }

  @Override
  public void onQueueStatusUpdated() {
    this$0.onAppRestoreMediaQueue();
  }

  @Override
  public void onMetadataUpdated() {
    this$0.checkVolume();
  }

  @Override
  public void onSendingRemoteMediaRequest() {
  }
}
