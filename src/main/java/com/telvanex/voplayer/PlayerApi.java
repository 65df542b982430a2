package com.telvanex.voplayer;

import android.graphics.Rect;
import android.view.Surface;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * The set of operations a player backend has to provide. Methods that declare
 * UnsupportedOperationException may throw it when a backend lacks that feature.
 */
interface PlayerApi {
  public abstract String vastClickThrough();

  public abstract void prepareAsync();

  public abstract void prepare() throws IOException;

  public abstract void start();

  public abstract void pause();

  public abstract void skipMedia();

  public abstract VOAudioTrack[] getAudioTracks();

  /**
   * Returns an int status code instead of throwing for ordinary failures.
   */
  public abstract int setAudioTrack(String paramString)
      throws UnsupportedOperationException;

  public abstract int getDuration();

  public abstract int getCurrentPosition();

  /**
   * The int argument chooses which subtitle to return. It may throw UnsupportedEncodingException
   * when the subtitle text is decoded.
   */
  public abstract VOSubtitle getSubtitle(int paramInt)
      throws UnsupportedEncodingException;

  public abstract int getCurrentUTCTime();

  public abstract void release();

  public abstract void reset();

  public abstract VODownloadedFragment getDownloadedFragment(int paramInt);

  public abstract VOSubtitleTrack[] getSubtitleTracks()
      throws UnsupportedOperationException;

  public abstract int setPreferredAudioLanguage(String paramString)
      throws UnsupportedOperationException;

  public abstract int setPreferredSubtitleLanguage(String paramString, int paramInt)
      throws UnsupportedOperationException;

  public abstract void seekTo(int paramInt);

  public abstract int setSubtitleTrack(String paramString, int paramInt)
      throws UnsupportedOperationException;

  public abstract VOSubtitleFile[] getSubtitleFiles();

  public abstract int getVideoWidth();

  public abstract int getVideoHeight();

  public abstract long getCurrentPTS();

  public abstract String getCodecName(VOPlayer.VOMediaType paramVOMediaType);

  public abstract int getCodecsType();

  public abstract void setAudioPresenter(VOPlayer.AudioPresenter paramAudioPresenter)
      throws UnsupportedOperationException, IllegalStateException;

  public abstract float getVolume(VOPlayer.VOVolumeType paramVOVolumeType);

  public abstract int setAudioLatency(int paramInt);

  public abstract int getCurrentBufferLevel();

  public abstract void setVolume(float paramFloat, VOPlayer.VOVolumeType paramVOVolumeType);

  public abstract boolean isPlaying();

  public abstract void setPlatformAudioDecodingEnabled(boolean paramBoolean)
      throws UnsupportedOperationException;

  public abstract int setVideoSuspended(boolean paramBoolean)
      throws UnsupportedOperationException;

  public abstract void setTIFVideoSurface(Surface paramSurface);

  public abstract void setTIFVideoOverlayView(VOTIFVideoOverlayView paramVOTIFVideoOverlayView);

  public abstract boolean isPrimaryContentPlaying();

  public abstract void signalFullScreen(boolean paramBoolean);

  public abstract Rect getTIFLayoutSurface(int paramInt1, int paramInt2);

  public abstract int getCurrentLiveLatency();

  /**
   * Returns the seekable window as an int array, for streams that have one.
   */
  public abstract int[] getHttpStreamingSeekableRange();

  public abstract int getHttpStreamingCurrentBitrate();

  public abstract int getHttpStreamingAlternateBitrate();

  public abstract VOAlternateInfo[] getAlternatesInfo();

  public abstract int getHttpStreamingEdgePosition();

  public abstract void setHttpStreamingPreferredVideoCodecType(VOPlayer.PreferredVideoCodecType paramPreferredVideoCodecType)
      throws UnsupportedOperationException;

  public abstract void setHttpStreamingPreferredAudioCodecType(VOPlayer.PreferredAudioCodecType paramPreferredAudioCodecType)
      throws UnsupportedOperationException;

  public abstract void setHttpStreamingMaximumBitrate(int paramInt)
      throws UnsupportedOperationException;

  public abstract void setHttpStreamingMinimumBitrate(int paramInt)
      throws UnsupportedOperationException;

  public abstract void setHttpStreamingTypicalBitrate(int paramInt)
      throws UnsupportedOperationException;

  public abstract VOPlayer.NetworkConstraint getHttpStreamingNetworkConstraint()
      throws UnsupportedOperationException;

  public abstract void setHttpStreamingNetworkConstraint(VOPlayer.NetworkConstraint paramNetworkConstraint)
      throws UnsupportedOperationException;

  public abstract int setAlternateByIndex(int paramInt)
      throws UnsupportedOperationException;

  public abstract boolean isHttpStreamingAlternateAudioOnly();

  public abstract void setAdSeekToAllowed(boolean paramBoolean);


  public abstract VOAdSwitchPoint[] getAdSwitchPoints();

  public abstract void addSecondaryContent(VOSecondaryContent paramVOSecondaryContent);

  public abstract void cancelSecondaryContent();

  /**
   * Throws IOException when the request cannot be read, and IllegalArgumentException when the
   * argument is rejected.
   */
  public abstract void adSetRequest(String paramString, VOPlayer.AdRequestType paramAdRequestType)
      throws IOException, IllegalArgumentException;

  public abstract VOAdMarker[] getAdMarkers();

  public abstract void setVideoExperienceConfig(int paramInt1, int paramInt2)
      throws UnsupportedOperationException;

  /**
   * An overload of seekTo that takes a second int argument.
   */
  public abstract void seekTo(int paramInt1, int paramInt2);

  /**
   * Starts playback at a position given in seconds, plus an int argument.
   */
  public abstract void startAt(double paramDouble, int paramInt);

  public abstract void stop();

  public abstract void changeDisplayMode(int paramInt);

  public abstract VOPlayer.PlayerState getState();

  public abstract int decodeFrame(int paramInt);

  public abstract void setAudioBoosterMode(int paramInt)
      throws UnsupportedOperationException;

  public abstract void setSubtitleVisibility(boolean paramBoolean);

  public abstract int getCurrentPositionAbsolute();

  public abstract int setMuted(boolean paramBoolean);

  public abstract void setPlaybackSpeed(double paramDouble);

  /**
   * Opening a subtitle file can fail with IOException; backends without external subtitles throw
   * UnsupportedOperationException.
   */
  public abstract VOSubtitleFile openSubtitleFile(String paramString)
      throws IOException, UnsupportedOperationException;

  public abstract void closeSubtitleFile()
      throws UnsupportedOperationException;
}
