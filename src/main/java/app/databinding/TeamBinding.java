/*
 * Binds a team entry, a shield image and a name label, and keeps both views as public final fields
 * on top of the BaseBinding parent. It has no variables. Its one dirty bit only records whether
 * invalidateAll has asked for a rebind that executeBindings has not yet cleared.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.orange.es.orangetv.R;

public final class TeamBinding extends BaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 and 2 pair the shield and name ids with positions in the view mapping; the
    // constructor receives the views themselves, not these indices.
    sViewsWithIds.put(R.id.team_shield, 1);
    sViewsWithIds.put(R.id.team_name, 2);
  }

  public long mDirtyFlags;

  @NonNull
  public final ImageView teamShield;
  @NonNull
  public final TextView teamName;

  public TeamBinding(Object bindingComponent, View root, int localFieldCount, ImageView teamShield, TextView teamName) {
    super(bindingComponent, root, localFieldCount);
    this.teamShield = teamShield;
    this.teamName = teamName;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
}
