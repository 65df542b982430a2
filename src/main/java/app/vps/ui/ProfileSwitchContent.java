/*
 * Replays a TransactionalModal.show call from nine stored values: visibility, title, progress,
 * time, modifier, enabled flag, confirm and dismiss callbacks, and change flags. The composer
 * comes from the first invoke argument.
 */
package app.vps.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProfileSwitchContent implements Function2 {
  public final boolean visible;
  public final String title;
  /**
   * progress and time are boxed Float and Long, so they may be null and are passed on without
   * unboxing.
   */
  public final Float progress;
  public final Long time;
  public final Modifier.Companion modifier;
  public final boolean enabled;
  public final Function0 onConfirm;
  public final Function0 onDismiss;
  public final int changed;

  public ProfileSwitchContent(boolean visible, String title, Float progress, Long time, Modifier.Companion modifier, boolean enabled, Function0 onConfirm, Function0 onDismiss, int changed) {
    this.visible = visible;
    this.title = title;
    this.progress = progress;
    this.time = time;
    this.modifier = modifier;
    this.enabled = enabled;
    this.onConfirm = onConfirm;
    this.onDismiss = onDismiss;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).getClass();
    // With changed 8 the value given to updateChangedFlags is 9, because the lowest bit is always
    // set here.
    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
    Function0 onConfirm = this.onConfirm;
    Function0 onDismiss = this.onDismiss;
    TransactionalModal.show(this.visible, this.title, this.progress, this.time, this.modifier, this.enabled, onConfirm, onDismiss, composer, updateChangedFlags);
    return Unit.INSTANCE;
  }
}
