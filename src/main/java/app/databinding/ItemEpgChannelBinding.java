/*
 * Binds one EPG program object to a row of text views, an image, an action button and a divider.
 * Construction maps the layout into a ten-slot view array, passes the typed views to the parent,
 * clears their tags and calls invalidateAll so the first frame binds once. setVariable with id 4
 * stores the program and registers it under local slot 0, so both a new program and a field change
 * of that program set bit 0x1 of mDirtyFlags. executeBindings takes and clears the flags under the
 * lock, then reads the program's fields and pushes text, visibility and the preview image into the
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import analytics.StringUtils;
import app.channels.CommonUtilsKt;
import app.navigation.BindingAdapters;
import com.orange.es.orangetv.R;
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO;

public final class ItemEpgChannelBinding extends EpgProgramItemBinding {

  /**
   * Maps view resource ids to indexes in the array returned by mapBindings; of these, only slot 9
   * is handed on, as the last view given to the parent constructor.
   */
  @Nullable
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.item_epg_channel_row, 7);
    viewIds.put(R.id.item_epg_channel_dial, 8);
    viewIds.put(R.id.item_epg_channel_program_bar, 9);
  }

  // dirty flag
  public long mDirtyFlags = -1L;
  /**
   * Taken from slot 1 of the mapped views; executeBindings shows it only when the program is not
   * visible in the EPG.
   */
  @NonNull
  public final View divider2;

  /**
   * Maps the root's views into an array first, so the private constructor can pick views out of it
   * by slot.
   */
  public ItemEpgChannelBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapViews(bindingComponent, root));
  }

  /**
   * Slot order for the parent: 4 title, 5 subtitle, 6 action button, 2 image, 3 duration, 9 the
   * extra view; casts throw ClassCastException if the layout puts another view type in a slot.
   */
  private ItemEpgChannelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root,
        (TextView) bindings[4],
        (TextView) bindings[5],
        (ImageButton) bindings[6],
        (ImageView) bindings[2],
        (TextView) bindings[3],
        (View) bindings[9]);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.actionButton.setTag(null);
    this.imageView.setTag(null);
    this.durationText.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.divider2 = (View) bindings[1];
    this.divider2.setTag(null);
    // Links the root view to this binding before the first rebind is requested.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Ten slots cover indexes 0 to 9; no included layouts are passed, so only tagged views and the
   * ids in viewIds are collected.
   */
  private static Object[] mapViews(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    return mapBindings(bindingComponent, root, 10, null, viewIds);
  }

  /**
   * Sets bit 0x2, which lies in the 0x3 mask checked by executeBindings, so every view is bound
   * even before a program is set; with a null program the texts get null, the action button is
   * shown and divider2 is shown.
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  /**
   * True from invalidateAll or setVariable until executeBindings clears the flags.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  /**
   * Only id 4 is accepted; any other id returns false and leaves state unchanged, and a value of
   * another type throws ClassCastException at the cast.
   */
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // variable id 4 holds the program
    if (4 == variableId) {
      EpgProgramVO program = (EpgProgramVO) variable;
      // Registers the program under local slot 0, which is the slot onFieldChange dispatches on.
      updateRegistration(0, program);
      this.program = program;
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(4);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Slot 0 is the program registered in setVariable; any other slot reports no change.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeProgram((EpgProgramVO) object, fieldId);
    }
    return false;
  }

  /**
   * Only field id 0 marks the program dirty and returns true; changes reported with any other
   * field id return false and set no flag.
   */
  private boolean onChangeProgram(EpgProgramVO program, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    // Copying and clearing the flags inside one lock means a setVariable racing with this pass
    // sets bits for the next pass instead of having them lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    long programStartTime = 0;
    java.lang.String programName = null;
    long programEndTime = 0;
    java.lang.String programStartTimeFormatted = null;
    boolean programIsLive = false;
    java.lang.String programEndTimeFormatted = null;
    java.lang.String programPreviewUrl = null;
    java.lang.String programDescription = null;
    java.lang.String programState = null;
    java.lang.String joinStartTimeAndEndTime = null;
    boolean programIsVisibleInEpg = false;
    // Read once so the whole pass works on the same program object even if setVariable replaces it
    // meanwhile.
    EpgProgramVO program = this.program;

    // Stays false only when the 0x3 mask is clear; otherwise it is recomputed below.
    boolean programHasPrograms = false;
    // Bit 0x1 is the program, bit 0x2 the invalidateAll request; either one recomputes every
    // derived value.
    if ((dirtyFlags & 0x3L) != 0) {

        // With a null program the defaults stay: times 0, strings null and visibleInEpg false, so
        // programIsLive becomes true and the state comparison yields true.
        if (program != null) {
          // read program.visibleInEpg
          programIsVisibleInEpg = program.visibleInEpg;
          // read program.startTime
          programStartTime = program.startTime;
          // read program.endTime
          programEndTime = program.endTime;
          // read program.previewUrl
          programPreviewUrl = program.previewUrl;
          // read program.description
          programDescription = program.description;
          // read program.name
          programName = program.name;
          // read program.state
          programState = program.state;
        }

        // read !(program.visibleInEpg)
        programIsLive = !programIsVisibleInEpg;

        // read CommonUtilsKt.formatTime(program.startTime)
        programStartTimeFormatted = CommonUtilsKt.formatTime(programStartTime);
        // read CommonUtilsKt.formatTime(program.endTime)
        programEndTimeFormatted = CommonUtilsKt.formatTime(programEndTime);

        // read program.state != (NO_PROGRAMS), compared by value
        programHasPrograms = !"NO_PROGRAMS".equals(programState);

        // read StringUtils.join(StringUtils.join(CommonUtilsKt.formatTime(program.startTime), " - "), CommonUtilsKt.formatTime(program.endTime))
        joinStartTimeAndEndTime = StringUtils.join(StringUtils.join(programStartTimeFormatted, " - "), programEndTimeFormatted);
    }
    // Same mask as above, so views change only in a pass that also recomputed the values.
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.titleText, programName);
        // Subtitle is the start time formatted by CommonUtilsKt.formatTime, joined with " - " and
        // then the formatted end time.
        TextViewBindingAdapter.setText(this.subtitleText, joinStartTimeAndEndTime);
        // Hidden only when state equals "NO_PROGRAMS"; a null state counts as having programs.
        BindingAdapters.setVisible(this.actionButton, programHasPrograms);
        BindingAdapters.loadImage(this.imageView, programPreviewUrl);
        TextViewBindingAdapter.setText(this.durationText, programDescription);
        // Example: visibleInEpg true gives programIsLive false, so divider2 is hidden.
        BindingAdapters.setVisible(this.divider2, programIsLive);
    }
  }
  /* flag mapping
      flag 0 (0x1L): program
      flag 1 (0x2L): null
    flag mapping end*/
}
