/*
 * Tracks whether a Bluetooth A2DP output is connected and passes that state to a VOPlayer. The
 * constructor checks the current outputs and then registers for device changes. The add and remove
 * callbacks forward A2DP changes, and close unregisters the callback.
 */
package com.telvanex.voplayer;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import java.lang.ref.WeakReference;

public class AudioRouteMonitor extends AudioDeviceCallback implements AutoCloseable {

  /**
   * Weak, so the monitor does not keep the player alive. Callbacks skip the update once the player
   * has been collected.
   */
  private WeakReference playerRef    = null;
  private AudioManager  audioManager = null;


  public AudioRouteMonitor(VOPlayer player, AudioManager audioManager)
  {
    playerRef = new WeakReference(player);
    this.audioManager = audioManager;
    if (hasA2dpDevice(audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)))
    {
      player.setBluetoothA2dpConnected(true);
    }

    this.audioManager.registerAudioDeviceCallback(this, null);
  }

  /**
   * True if any device in the array has type TYPE_BLUETOOTH_A2DP. An empty array gives false.
   */
  private boolean hasA2dpDevice(AudioDeviceInfo[] devices)
  {
    boolean ret = false;
    for (int i = 0; i < devices.length; ++i)
    {
      int nA2dp = AudioDeviceInfo.TYPE_BLUETOOTH_A2DP == devices[i].getType() ? 1 : 0;
      if (!ret)
        ret = nA2dp != 0;
    }
    return ret;
  }

  public void close() throws Exception
  {
    audioManager.unregisterAudioDeviceCallback(this);
    audioManager = null;
    playerRef = null;
  }

  @Override
  public void onAudioDevicesAdded(AudioDeviceInfo[] audioDeviceInfos)
  {
    // Exceptions are swallowed, so a callback that arrives after close, when playerRef is null,
    // does nothing.
    try{
      super.onAudioDevicesAdded(audioDeviceInfos);
      VOPlayer player = (VOPlayer)playerRef.get();
      if (player != null)
      {
        if (hasA2dpDevice(audioDeviceInfos))
          player.setBluetoothA2dpConnected(true);
      }
    } catch (Exception e) {}

  }

  @Override
  public void onAudioDevicesRemoved(AudioDeviceInfo[] audioDeviceInfos)
  {
    try{super.onAudioDevicesRemoved(audioDeviceInfos);
    VOPlayer player = (VOPlayer)playerRef.get();
    if (player != null)
    {
      // Sends false when any removed device is A2DP. The devices that remain connected are not
      // checked.
      if (hasA2dpDevice(audioDeviceInfos))
        player.setBluetoothA2dpConnected(false);
      }
    } catch (Exception e) {}
  }

}
