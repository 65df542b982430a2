package cast.discovery;

/** Listener whose callbacks do nothing unless overridden. */
public abstract class SimpleListener {

  /**
   * Volume is passed as given, with no range check.
   */
  public void onVolumeChanged(int volume) {}

  public void onChannelChanged(int channelType, int channel) {}

  public void onStateChanged(int channelState) {}
}
