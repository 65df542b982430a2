/*
 * Abstract data-binding base for the player scrubbing layout. It keeps final references to the
 * layout's views and to two included bindings, playerCommon and subtitlesAudio. It also declares
 * four bindable variables whose abstract setters PlayerScrubbingBinding implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PlayerScrubbingBaseBinding extends ViewDataBinding {
  @NonNull
  public final PlayerLayoutBinding playerCommon;

  @NonNull
  public final TextView scrubTime;

  @NonNull
  public final TextView scrubTitle;

  @NonNull
  public final TextView scrubSubtitle;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final ConstraintLayout resumePositionLayout;

  @NonNull
  public final TextView scrubDuration;

  @NonNull
  public final CardView scrubCard;

  @NonNull
  public final ImageView scrubImage;

  @NonNull
  public final TextView progressLabel;

  @NonNull
  public final SubtitlesAudioLayoutBinding subtitlesAudio;

  /**
   * In PlayerScrubbingBinding, enabled drives visibility, while name fills scrubTitle, title fills
   * scrubSubtitle and subtitle fills scrubTime.
   */
  @Bindable
  public Boolean enabled;

  @Bindable
  public String name;

  @Bindable
  public String title;

  @Bindable
  public String subtitle;

  public PlayerScrubbingBaseBinding(DataBindingComponent bindingComponent, View root,
      PlayerLayoutBinding playerCommon, TextView scrubTime, TextView scrubTitle,
      TextView scrubSubtitle, SeekBar progressBar, ConstraintLayout resumePositionLayout,
      TextView scrubDuration, CardView scrubCard, ImageView scrubImage, TextView progressLabel,
      SubtitlesAudioLayoutBinding subtitlesAudio) {
    // Two observed local fields, one per include: PlayerScrubbingBinding handles subtitlesAudio as
    // local field 0 and playerCommon as 1 in onFieldChange.
    super((Object) bindingComponent, root, 2);
    this.playerCommon = playerCommon;
    this.scrubTime = scrubTime;
    this.scrubTitle = scrubTitle;
    this.scrubSubtitle = scrubSubtitle;
    this.progressBar = progressBar;
    this.resumePositionLayout = resumePositionLayout;
    this.scrubDuration = scrubDuration;
    this.scrubCard = scrubCard;
    this.scrubImage = scrubImage;
    this.progressLabel = progressLabel;
    this.subtitlesAudio = subtitlesAudio;
  }

  /**
   * In PlayerScrubbingBinding, each setter stores the value, sets its dirty bit, notifies its
   * property id and requests a rebind.
   */
  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setName(@Nullable String name);

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);
}
