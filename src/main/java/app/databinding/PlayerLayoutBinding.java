/*
 * Abstract base for the player screen binding. The constructor fixes the ads label and its card,
 * the back-for-ads button, the seek overlays with their time hints, the zapping preview image, the
 * playback buttons, the video surface and the included toolbar binding. Two bindable variables,
 * mViewModel and mVisible, are written by the concrete subclass. setVisible is left abstract so
 * that the subclass can mark its own dirty flag and rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.navigation.ActionListModel;

import com.telvanex.voplayer.VOSurfaceView;

public abstract class PlayerLayoutBinding extends ViewDataBinding {

  /**
   * The subclass stores the model here through setVariable. It stays null until then.
   */
  @Bindable
  public ActionListModel mViewModel;

  /**
   * Boxed, so it can be null. PlayerBinding unboxes it with null treated as false.
   */
  @Bindable
  public Boolean mVisible;

  @NonNull
  public final CardView adsLabelCard;

  @NonNull
  public final TextView adsLabel;

  @NonNull
  public final ImageButton backAdsButton;

  @NonNull
  public final TextView forwardTimeHint;

  @NonNull
  public final View forwardView;

  @NonNull
  public final ImageView zappingPreview;

  @NonNull
  public final ImageButton forwardButton;

  @NonNull
  public final ImageButton pauseButton;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final ImageButton rewindButton;

  /**
   * Holds the binding of the included toolbar layout rather than a plain view, so the toolbar has
   * its own bind cycle.
   */
  @NonNull
  public final ControlBarBinding toolbar;

  @NonNull
  public final VOSurfaceView videoSurface;

  @NonNull
  public final TextView rewindTimeHint;

  @NonNull
  public final View rewindView;

  public PlayerLayoutBinding(DataBindingComponent bindingComponent, View root, CardView adsLabelCard,
      TextView adsLabel, ImageButton backAdsButton, TextView forwardTimeHint, View forwardView,
      ImageView zappingPreview, ImageButton forwardButton, ImageButton pauseButton,
      ImageButton playButton, ImageButton rewindButton, ControlBarBinding toolbar,
      VOSurfaceView videoSurface, TextView rewindTimeHint, View rewindView) {
    // One local field slot; PlayerBinding treats local field 0 as the toolbar in onFieldChange.
    super((Object) bindingComponent, root, 1);
    this.adsLabelCard = adsLabelCard;
    this.adsLabel = adsLabel;
    this.backAdsButton = backAdsButton;
    this.forwardTimeHint = forwardTimeHint;
    this.forwardView = forwardView;
    this.zappingPreview = zappingPreview;
    this.forwardButton = forwardButton;
    this.pauseButton = pauseButton;
    this.playButton = playButton;
    this.rewindButton = rewindButton;
    this.toolbar = toolbar;
    this.videoSurface = videoSurface;
    this.rewindTimeHint = rewindTimeHint;
    this.rewindView = rewindView;
  }

  /**
   * PlayerBinding's implementation stores the value, sets flag 0x4 and requests a rebind.
   */
  public abstract void setVisible(@Nullable Boolean visible);
}
