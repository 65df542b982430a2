/*
 * Draws one row of a lazy list from the item scope, an index, a composer and incoming change
 * flags. It adds the composer's change checks to the flags and skips the row when shouldExecute
 * refuses. Otherwise it shows a CastCrewCard for the CastCrewVO at that index, wired to onClick.
 */
package app.vps.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.components.CastCrewCardKt;
import app.vps.CastCrewVO;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class LazyProfileItemContent implements Function4 {
  public final List items;
  public final Function1 onClick;

  public LazyProfileItemContent(List items, Function1 onClick) {
    this.items = items;
    this.onClick = onClick;
  }

  @Override
  public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
    LazyItemScope lazyItemScope = (LazyItemScope) scopeArg;
    int index = ((Number) indexArg).intValue();
    Composer composer = (Composer) composerArg;
    int changed = ((Number) changedArg).intValue();
    int dirty;
    // If the caller left the bits under mask 6 unset, the composer is asked about the scope: 4
    // means changed and 2 means unchanged.
    if ((changed & 6) == 0) {
      dirty = (composer.changed(lazyItemScope) ? 4 : 2) | changed;
    } else {
      dirty = changed;
    }

    // The index gets the same treatment under mask 48: 32 for changed and 16 for unchanged.
    if ((changed & 48) == 0) {
      dirty |= composer.changed(index) ? 32 : 16;
    }

    // Worked case: incoming 0 with nothing changed gives 18, and 18 & 147 is 18, not 146, so the
    // row draws. A skip also needs bit 128 from the caller.
    if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
      }
      // items must hold CastCrewVO values, and index must lie in range.
      CastCrewVO castCrewVO = (CastCrewVO) this.items.get(index);
      composer.startReplaceGroup(-759326515);
      CastCrewCardKt.CastCrewCard(null, castCrewVO, this.onClick, composer, 0, 1);
      composer.endReplaceGroup();
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
