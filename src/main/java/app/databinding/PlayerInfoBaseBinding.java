package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.navigation.ProgressModel;
import app.vps.EpisodeModelVO;

import com.orange.es.orangetv.presentation.view.feature.player.model.InfoToPlayerVO;

/**
 * Base for the player info layout: holds the views plus the bindable channel, progress, playback
 * and content values.
 */
public abstract class PlayerInfoBaseBinding extends ViewDataBinding {
  @NonNull
  public final PlayerLayoutBinding playerCommon;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final Button playButton;

  @NonNull
  public final Button stopButton;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView yearText;

  @NonNull
  public final PlayerControlsBinding2 subtitlesAudio;

  /**
   * Bindable values are written only through the setters of the concrete binding, which schedule a
   * rebind; assigning a field directly does not refresh any view.
   */
  @Bindable
  public String channelName;

  @Bindable
  public ProgressModel progressModel;

  @Bindable
  public EpisodeModelVO channelModel;

  /**
   * playing, live and favorite are boxed and so may be null; a null value is not the same as false
   * until it is unboxed.
   */
  @Bindable
  public Boolean playing;

  @Bindable
  public Boolean live;

  @Bindable
  public Boolean favorite;

  @Bindable
  public InfoToPlayerVO playerInfo;

  @Bindable
  public String contentTitle;

  public PlayerInfoBaseBinding(DataBindingComponent bindingComponent, View root,
      PlayerLayoutBinding playerCommon, TextView timeText, TextView titleText,
      TextView subtitleText, TextView durationText, Button playButton, Button stopButton,
      SeekBar seekBar, TextView infoText, ConstraintLayout infoLayout, ImageView thumbnail,
      TextView yearText, PlayerControlsBinding2 subtitlesAudio) {
    // The 2 counts the observed local fields, matching the two included layouts playerCommon and
    // subtitlesAudio.
    super((Object) bindingComponent, root, 2);
    this.playerCommon = playerCommon;
    this.timeText = timeText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.durationText = durationText;
    this.playButton = playButton;
    this.stopButton = stopButton;
    this.seekBar = seekBar;
    this.infoText = infoText;
    this.infoLayout = infoLayout;
    this.thumbnail = thumbnail;
    this.yearText = yearText;
    this.subtitlesAudio = subtitlesAudio;
  }

  /**
   * Every setter accepts null; how null is shown is up to the implementation.
   */
  public abstract void setChannelName(@Nullable String channelName);

  public abstract void setProgressModel(@Nullable ProgressModel progressModel);

  public abstract void setChannelModel(@Nullable EpisodeModelVO channelModel);

  public abstract void setPlaying(@Nullable Boolean playing);

  public abstract void setLive(@Nullable Boolean live);

  public abstract void setFavorite(@Nullable Boolean favorite);

  public abstract void setPlayerInfo(@Nullable InfoToPlayerVO playerInfo);

  public abstract void setContentTitle(@Nullable String contentTitle);
}
