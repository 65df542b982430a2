/*
 * Replays an AggregatedContentModal call. Each invoke passes the stored modifier, the
 * CombinedAggregatedContentVo, the selectable flag and the dismiss and item-click callbacks, plus
 * the caller's composer.
 */
package app.vps.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.vps.CombinedAggregatedContentVo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProfileSectionContent implements Function2 {
  /**
   * Typed as Modifier.Companion, so only the empty companion modifier fits here, not a chain built
   * from it.
   */
  public final Modifier.Companion modifier;
  public final CombinedAggregatedContentVo content;
  public final boolean selectable;
  public final Function0 onDismiss;
  public final Function1 onItemClick;
  public final int changed;

  public ProfileSectionContent(Modifier.Companion modifier, CombinedAggregatedContentVo content, boolean selectable, Function0 onDismiss, Function1 onItemClick, int changed) {
    this.modifier = modifier;
    this.content = content;
    this.selectable = selectable;
    this.onDismiss = onDismiss;
    this.onItemClick = onItemClick;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).getClass();
    // Sets bit 1 of the stored changed value, so 6 becomes 7, and hands the result of
    // updateChangedFlags to the modal.
    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
    CombinedAggregatedContentVo content = this.content;
    Function0 onDismiss = this.onDismiss;
    Function1 onItemClick = this.onItemClick;
    AggregatedContentModalKt.AggregatedContentModal(this.modifier, content, this.selectable, onDismiss, onItemClick, composer, updateChangedFlags);
    return Unit.INSTANCE;
  }
}
