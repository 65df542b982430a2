/*
 * Abstract data-binding base for a VOD player info layout. It holds final references to the
 * layout's views and to two included bindings, vodCommonLayout and vodSubtitles, plus eight
 * bindable variables. A concrete binding implements the abstract setters that decide how each
 * variable reaches the views; the is-getters only read back the stored Boolean fields.
 */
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

public abstract class PlayerInfoBaseBinding extends ViewDataBinding {
  @NonNull
  public final PlayerLayoutBinding vodCommonLayout;

  @NonNull
  public final TextView vodContentCount;

  @NonNull
  public final TextView vodContentTitle;

  @NonNull
  public final TextView vodContentTitleExtra;

  @NonNull
  public final TextView vodDuration;

  @NonNull
  public final Button vodInfoBtn;

  @NonNull
  public final Button vodMyListBtn;

  @NonNull
  public final SeekBar vodProgress;

  @NonNull
  public final TextView vodResumePosition;

  @NonNull
  public final ConstraintLayout vodScrubbingCard;

  @NonNull
  public final ImageView vodScrubbingImage;

  @NonNull
  public final TextView vodScrubbingTime;

  @NonNull
  public final SubtitlesAudioLayoutBinding vodSubtitles;

  /**
   * Bindable fields are public and are written by concrete setters; until one runs, they stay
   * null.
   */
  @Bindable
  public String channelName;

  @Bindable
  public ProgressModel progressModel;

  @Bindable
  public EpisodeModelVO channelModel;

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
      TextView yearText, SubtitlesAudioLayoutBinding subtitlesAudio) {
    // The 2 counts the observed local fields, matching the two included layouts vodCommonLayout and
    // vodSubtitles.
    super((Object) bindingComponent, root, 2);
    // Arguments are stored by position, not by name: timeText goes to vodContentCount, playButton
    // to vodInfoBtn, stopButton to vodMyListBtn, infoText to vodResumePosition, infoLayout to
    // vodScrubbingCard, thumbnail to vodScrubbingImage and yearText to vodScrubbingTime.
    this.vodCommonLayout = playerCommon;
    this.vodContentCount = timeText;
    this.vodContentTitle = titleText;
    this.vodContentTitleExtra = subtitleText;
    this.vodDuration = durationText;
    this.vodInfoBtn = playButton;
    this.vodMyListBtn = stopButton;
    this.vodProgress = seekBar;
    this.vodResumePosition = infoText;
    this.vodScrubbingCard = infoLayout;
    this.vodScrubbingImage = thumbnail;
    this.vodScrubbingTime = yearText;
    this.vodSubtitles = subtitlesAudio;
  }

  /** The fragment reads playing, live and favorite back as isPlaying, isLive and isFavorite. */
  @Nullable
  public Boolean isPlaying() {
    // Returns the boxed value as stored, so callers must handle null when no value has been set.
    return playing;
  }

  @Nullable
  public Boolean isLive() {
    return live;
  }

  @Nullable
  public Boolean isFavorite() {
    return favorite;
  }

  /**
   * Declares one setter per bindable field; this base stores nothing itself, so the concrete
   * binding must assign the field for isPlaying, isLive and isFavorite to see a value.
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
