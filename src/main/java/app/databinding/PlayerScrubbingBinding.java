/*
 * Concrete binding for the player scrubbing layout. Each setter stores its variable, sets a dirty
 * bit and requests a rebind; executeBindings then takes the accumulated bits and updates only the
 * views whose inputs changed, before running the two included bindings. The enabled value decides
 * which of playerCommon, the resume-position layout and the time text are shown. invalidateAll
 * sets a bit that every update step checks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.navigation.BindingAdapters;

import com.orange.es.orangetv.R;

public final class PlayerScrubbingBinding extends PlayerScrubbingBaseBinding {
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /* flag mapping
      flag 0 (0x1L): subtitlesAudio
      flag 1 (0x2L): playerCommon
      flag 2 (0x4L): enabled
      flag 3 (0x8L): name
      flag 4 (0x10L): title
      flag 5 (0x20L): subtitle
    flag mapping end*/
  public long mDirtyFlags;

  public PlayerScrubbingBinding(DataBindingComponent bindingComponent, View root,
      PlayerLayoutBinding playerCommon, TextView scrubTime, TextView scrubTitle,
      TextView scrubSubtitle, SeekBar progressBar, ConstraintLayout resumePositionLayout,
      TextView scrubDuration, CardView scrubCard, ImageView scrubImage, TextView progressLabel,
      SubtitlesAudioLayoutBinding subtitlesAudio) {
    super(bindingComponent, root, playerCommon, scrubTime, scrubTitle, scrubSubtitle, progressBar, resumePositionLayout, scrubDuration, scrubCard, scrubImage, progressLabel, subtitlesAudio);
    // Both includes are registered as child bindings of this one.
    setContainedBinding(playerCommon);
    setContainedBinding(subtitlesAudio);
  }

  static {
    // Sized for twelve views; the root at index 0 holds player_common_layout at index 5 and
    // subtitles_audio_layout at index 6.
    sIncludes = new IncludedLayouts(12);
    sIncludes.setIncludes(0, 
            new String[] {"player_common_layout", "subtitles_audio_layout"},
            new int[] {5, 6},
            new int[] {R.layout.player_common_layout, R.layout.subtitles_audio_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.download_resume_position, 7);
    sViewsWithIds.put(R.id.download_scrubbing_card, 8);
    sViewsWithIds.put(R.id.download_scrubbing_image, 9);
    sViewsWithIds.put(R.id.download_scrubbing_time, 10);
    sViewsWithIds.put(R.id.download_progress, 11);
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.title = title;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    // Each setter's property id, here 7, matches the id setVariable tests, so setVariable(7,
    // value) and setTitle(value) end in the same state.
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void setEnabled(@Nullable Boolean enabled) {
    this.enabled = enabled;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(@Nullable String subtitle) {
    this.subtitle = subtitle;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  public void setName(@Nullable String name) {
    this.name = name;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        // Copy and clear under the lock; a setter called while views are being updated sets a
        // fresh bit, which the next pass picks up.
        dirtyFlags = this.mDirtyFlags;
        this.mDirtyFlags = 0;
    }
    Boolean mEnabled = this.enabled;
    String mName = this.name;
    String mTitle = this.title;
    String mSubtitle = this.subtitle;
    boolean mEnabledNot = false;
    boolean resumePositionVisible = false;

    // 0x64 combines invalidateAll (0x40), subtitle (0x20) and enabled (0x4), the inputs any
    // enabled-dependent step needs; a null enabled unboxes to false and so counts as not enabled.
    if ((dirtyFlags & 0x64L) != 0) {

        // read enabled
        boolean mEnabledValue = ViewDataBinding.safeUnbox(mEnabled);
        // read !enabled
        mEnabledNot = !mEnabledValue;
        if ((dirtyFlags & 0x64L) != 0) {
            if (mEnabledNot) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // The resume-position layout shows exactly when enabled is not true.
            resumePositionVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(mEnabledNot));
        }
    }

    // the subtitle check is only needed while not enabled
    boolean mSubtitleNotEmpty = false;
    if ((dirtyFlags & 0x100L) != 0) {
        // An empty subtitle yields false, so scrubTime stays hidden even while not enabled.
        mSubtitleNotEmpty = !(mSubtitle != null ? mSubtitle.isEmpty() : false);
    }
    boolean scrubTimeVisible = false;
    // Worked case: enabled false with subtitle "12:30" sets 0x100, so scrubTime shows; enabled
    // true leaves scrubTimeVisible false and hides it whatever the subtitle.
    if ((dirtyFlags & 0x64L) != 0 && mEnabledNot) {
        scrubTimeVisible = mSubtitleNotEmpty;
    }

    // Runs on an enabled change or a full invalidation only; a subtitle-only change skips it and
    // leaves these two views as they were.
    if ((dirtyFlags & 0x44L) != 0) {

        // api visible
        playerCommon.setVisible(mEnabled);
        // Opposite of playerCommon: this layout is shown when enabled is false or null, while
        // playerCommon receives enabled unchanged.
        BindingAdapters.setVisible(this.resumePositionLayout, resumePositionVisible);
    }
    if ((dirtyFlags & 0x64L) != 0) {

        // api visible
        BindingAdapters.setVisible(this.scrubTime, scrubTimeVisible);
    }
    // Subtitle text goes to scrubTime, not scrubSubtitle; it is set on a subtitle change or a full
    // invalidation.
    if ((dirtyFlags & 0x60L) != 0) {

        // api text
        TextViewBindingAdapter.setText(this.scrubTime, mSubtitle);
    }
    if ((dirtyFlags & 0x48L) != 0) {

        // api text
        TextViewBindingAdapter.setText(this.scrubTitle, mName);
    }
    if ((dirtyFlags & 0x50L) != 0) {

        // api text
        TextViewBindingAdapter.setText(this.scrubSubtitle, mTitle);
    }
    // Included bindings run last on every pass, whatever bits were set; bits 0x1 and 0x2
    // themselves drive no update here.
    executeBindingsOn(playerCommon);
    executeBindingsOn(subtitlesAudio);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 is covered by every mask above (0x64, 0x44, 0x60, 0x48, 0x50), so the next pass
        // reruns each view step.
        mDirtyFlags = 0x40L;
    }
    playerCommon.invalidateAll();
    subtitlesAudio.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either include also counts, even when this binding's own flags are clear.
    if (playerCommon.hasPendingBindings()) {
        return true;
    }
    if (subtitlesAudio.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (13 == variableId) {
            setEnabled((Boolean) variable);
      }
      else 
      if (23 == variableId) {
            setName((String) variable);
      }
      else 
      if (7 == variableId) {
            setTitle((String) variable);
      }
      else 
      if (34 == variableId) {
            setSubtitle((String) variable);
      }
      else {
        // Unknown ids return false and change nothing.
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onChangeSubtitlesAudio((SubtitlesAudioLayoutBinding) object, fieldId);
      }
      case 1: {
        return onChangePlayerCommon((PlayerLayoutBinding) object, fieldId);
      }
    }
    return false;
  }
  private boolean onChangeSubtitlesAudio(SubtitlesAudioLayoutBinding SubtitlesAudio, int fieldId) {
    // Field id 0 is the whole-object change; only then is bit 0x1 set, which makes a pass pending
    // without updating any view here.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePlayerCommon(PlayerLayoutBinding PlayerCommon, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The owner is passed on to both includes so they observe with the same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    playerCommon.setLifecycleOwner(lifecycleOwner);
    subtitlesAudio.setLifecycleOwner(lifecycleOwner);
  }
}
