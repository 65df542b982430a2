/*
 * Binds a track-choice panel whose only work is writing two wording keys into its left and right
 * title views. It stores no variables and observes no fields, so bit 0x1 set by invalidateAll is
 * the only source of a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.BindingAdapters;
import com.orange.es.orangetv.R;

public final class PlayerTrackListBinding extends SubtitlesAudioLayoutBinding {

  /**
   * Maps view resource ids to indexes 3 to 6 of the mapped view array.
   */
  @Nullable
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.save_audio_config_item, 3);
    viewIds.put(R.id.player_audio_list, 4);
    viewIds.put(R.id.player_subtitle_list, 5);
    viewIds.put(R.id.player_audio_btn_close, 6);
  }

  /**
   * Starts at 0 and the constructor does not call invalidateAll, so the titles are written only
   * after invalidateAll is called.
   */
  public long mDirtyFlags = 0;

  public PlayerTrackListBinding(DataBindingComponent bindingComponent, View root, ImageButton buttonBack, RecyclerView leftList, TextView leftTitle, RecyclerView rightList, TextView rightTitle, ButtonRowBinding controlsRow) {
    super(bindingComponent, root, buttonBack, leftList, leftTitle, rightList, rightTitle, controlsRow);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Accepts any id and stores nothing, always returning true.
   */
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Clearing the flags under the lock before binding lets a concurrent invalidateAll schedule a
   * later pass.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
        // The keys "player.audio" and "player.subtitles" are handed to BindingAdapters.setWording,
        // which fills the views.
        BindingAdapters.setWording(this.leftTitle, "player.audio");
        BindingAdapters.setWording(this.rightTitle, "player.subtitles");
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
