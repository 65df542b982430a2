/*
 * Declares the operations a player implementation exposes: lifecycle and transport control, track
 * and subtitle selection, volume and codec queries, HTTP streaming bitrate and alternate control,
 * ad and secondary content handling, and TIF surface hooks. The interface holds no state. Many
 * setters declare UnsupportedOperationException, so an implementation may decline them.
 */
package com.telvanex.voplayer;

import android.graphics.Rect;
import android.view.Surface;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

interface PlayerApi {
  public abstract String vastClickThrough();

  public abstract void prepareAsync();

  /**
   * Unlike prepareAsync, declares the checked IOException, so callers must catch it or pass it on.
   */
  public abstract void prepare() throws IOException;

  public abstract void start();

  public abstract void pause();

  public abstract void skipMedia();

  public abstract VOAudioTrack[] getAudioTracks();

  public abstract int setAudioTrack(String trackName)
      throws UnsupportedOperationException;

  public abstract int getDuration();

  public abstract int getCurrentPosition();

  /**
   * Declares the checked UnsupportedEncodingException, so callers must handle it.
   */
  public abstract VOSubtitle getSubtitle(int trackIndex)
      throws UnsupportedEncodingException;

  public abstract int getCurrentUTCTime();

  public abstract void release();

  public abstract void reset();

  public abstract VODownloadedFragment getDownloadedFragment(int type);

  public abstract VOSubtitleTrack[] getSubtitleTracks()
      throws UnsupportedOperationException;

  public abstract int setPreferredAudioLanguage(String language)
      throws UnsupportedOperationException;

  public abstract int setPreferredSubtitleLanguage(String language, int type)
      throws UnsupportedOperationException;

  public abstract void seekTo(int position);

  public abstract int setSubtitleTrack(String language, int type)
      throws UnsupportedOperationException;

  public abstract VOSubtitleFile[] getSubtitleFiles();

  public abstract int getVideoWidth();

  public abstract int getVideoHeight();

  /**
   * Returns long, while the other time getters in this interface return int.
   */
  public abstract long getCurrentPTS();

  public abstract String getCodecName(VOPlayer.VOMediaType mediaType);

  public abstract int getCodecsType();

  public abstract void setAudioPresenter(VOPlayer.AudioPresenter presenter)
      throws UnsupportedOperationException, IllegalStateException;

  public abstract float getVolume(VOPlayer.VOVolumeType volumeType);

  public abstract int setAudioLatency(int latency);

  public abstract int getCurrentBufferLevel();

  /**
   * Volume is set and read per VOVolumeType, paired with getVolume.
   */
  public abstract void setVolume(float volume, VOPlayer.VOVolumeType volumeType);

  public abstract boolean isPlaying();

  public abstract void setPlatformAudioDecodingEnabled(boolean decodingEnabled)
      throws UnsupportedOperationException;

  public abstract int setVideoSuspended(boolean suspended)
      throws UnsupportedOperationException;

  public abstract void setTIFVideoSurface(Surface surface);

  public abstract void setTIFVideoOverlayView(VOTIFVideoOverlayView overlayView);

  public abstract boolean isPrimaryContentPlaying();

  public abstract void signalFullScreen(boolean fullScreen);

  public abstract Rect getTIFLayoutSurface(int width, int height);

  public abstract int getCurrentLiveLatency();

  /**
   * Returns the seekable range as an int array rather than through two separate getters.
   */
  public abstract int[] getHttpStreamingSeekableRange();

  public abstract int getHttpStreamingCurrentBitrate();

  public abstract int getHttpStreamingAlternateBitrate();

  public abstract VOAlternateInfo[] getAlternatesInfo();

  public abstract int getHttpStreamingEdgePosition();

  /**
   * Codec preferences are set per media kind, through separate video and audio methods with their
   * own enum types.
   */
  public abstract void setHttpStreamingPreferredVideoCodecType(VOPlayer.PreferredVideoCodecType codecType)
      throws UnsupportedOperationException;

  public abstract void setHttpStreamingPreferredAudioCodecType(VOPlayer.PreferredAudioCodecType codecType)
      throws UnsupportedOperationException;

  /**
   * The maximum, minimum and typical bitrates each have their own setter, and all take an int.
   */
  public abstract void setHttpStreamingMaximumBitrate(int maxBitrate)
      throws UnsupportedOperationException;

  public abstract void setHttpStreamingMinimumBitrate(int minBitrate)
      throws UnsupportedOperationException;

  public abstract void setHttpStreamingTypicalBitrate(int typicalBitrate)
      throws UnsupportedOperationException;

  /**
   * Getter and setter pair for the network constraint; both declare UnsupportedOperationException.
   */
  public abstract VOPlayer.NetworkConstraint getHttpStreamingNetworkConstraint()
      throws UnsupportedOperationException;

  public abstract void setHttpStreamingNetworkConstraint(VOPlayer.NetworkConstraint constraint)
      throws UnsupportedOperationException;

  public abstract int setAlternateByIndex(int index)
      throws UnsupportedOperationException;

  public abstract boolean isHttpStreamingAlternateAudioOnly();

  public abstract void setAdSeekToAllowed(boolean allowed);


  public abstract VOAdSwitchPoint[] getAdSwitchPoints();

  public abstract void addSecondaryContent(VOSecondaryContent content);

  public abstract void cancelSecondaryContent();

  /**
   * Declares the checked IOException as well as IllegalArgumentException, so callers must handle
   * the IOException.
   */
  public abstract void adSetRequest(String tag, VOPlayer.AdRequestType requestType)
      throws IOException, IllegalArgumentException;

  public abstract VOAdMarker[] getAdMarkers();

  public abstract void setVideoExperienceConfig(int qualityLevel, int quality)
      throws UnsupportedOperationException;

  /**
   * Overload of seekTo(int) that takes an extra int mode argument.
   */
  public abstract void seekTo(int position, int mode);

  /**
   * Takes the position as a double, unlike the int positions of seekTo, and takes the trick-mode
   * flag as an int.
   */
  public abstract void startAt(double position, int trickModeEnabled);

  public abstract void stop();

  public abstract void changeDisplayMode(int mode);

  public abstract VOPlayer.PlayerState getState();

  public abstract int decodeFrame(int thumbnailGenerationMode);

  public abstract void setAudioBoosterMode(int mode)
      throws UnsupportedOperationException;

  public abstract void setSubtitleVisibility(boolean visible);

  public abstract int getCurrentPositionAbsolute();

  public abstract int setMuted(boolean mute);

  public abstract void setPlaybackSpeed(double speed);

  /**
   * Declares the checked IOException. closeSubtitleFile takes no argument.
   */
  public abstract VOSubtitleFile openSubtitleFile(String path)
      throws IOException, UnsupportedOperationException;

  public abstract void closeSubtitleFile()
      throws UnsupportedOperationException;
}
