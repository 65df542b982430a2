/*
 * Draws one lazy-list row of NavigationItem values as an AggregatedContentItem. Scope and index
 * change checks are merged into the flags, and the row is skipped when shouldExecute refuses.
 * Otherwise two callbacks are remembered across recompositions: a DismissWrapper around
 * whenSucceed and an ItemActionInvoker binding updateItem to the row's item. Each callback is
 * rebuilt only when its inputs change, so the row keeps the same instances between passes.
 */
package app.vps.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.vps.NavigationItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class LazyProfileRowItem implements Function4 {
  public final List $items;
  public final boolean $selectable;
  public final Function0 $whenSucceed;
  public final Function1 $updateItem;

  public LazyProfileRowItem(List list, boolean selectable, Function0 function0, Function1 function1) {
    this.$items = list;
    this.$selectable = selectable;
    this.$whenSucceed = function0;
    this.$updateItem = function1;
  }

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
    LazyItemScope lazyItemScope = (LazyItemScope) obj;
    int i = ((Number) obj2).intValue();
    Composer composer = (Composer) obj3;
    int changedFlags = ((Number) obj4).intValue();
    int i2;
    // The bits under mask 6 describe the scope. When they are unset, the composer decides: 4 for
    // changed, 2 for unchanged.
    if ((changedFlags & 6) == 0) {
      i2 = (composer.changed(lazyItemScope) ? 4 : 2) | changedFlags;
    } else {
      i2 = changedFlags;
    }
    // The bits under mask 0x30 do the same for the index: 32 for changed, 16 for unchanged.
    if ((changedFlags & 0x30) == 0) {
      i2 |= composer.changed(i) ? 32 : 16;
    }
    // The row is skipped only when dirty & 0x93 equals 146, which also needs bit 128 from the
    // caller. With incoming 0 the value is 18, so the row draws.
    if (composer.shouldExecute((i2 & 0x93) != 146, i2 & 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(802480018, i2, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
      }
      NavigationItem navigationItem = (NavigationItem) this.$items.get(i);
      composer.startReplaceGroup(2001965145);
      composer.startReplaceGroup(1450057457);
      Function0 whenSucceed = this.$whenSucceed;
      boolean changed = composer.changed(whenSucceed);
      Object rememberedValue = composer.rememberedValue();
      // The slot is read on every pass to keep slot positions aligned. A new wrapper is stored
      // only if whenSucceed changed or the slot is still empty.
      if (changed || rememberedValue == Composer.Companion.getEmpty()) {
        rememberedValue = new DismissWrapper(whenSucceed);
        composer.updateRememberedValue(rememberedValue);
      }
      Function0 onDismiss = (Function0) rememberedValue;
      composer.endReplaceGroup();
      composer.startReplaceGroup(1450059568);
      Function1 function1 = this.$updateItem;
      // Using | instead of || makes both checks always run, since each one records its own value
      // with the composer.
      boolean changed2 = composer.changed(function1) | composer.changedInstance(navigationItem);
      Object rememberedValue2 = composer.rememberedValue();
      if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
        rememberedValue2 = new ItemActionInvoker(function1, navigationItem);
        composer.updateRememberedValue(rememberedValue2);
      }
      Function0 onItemAction = (Function0) rememberedValue2;
      composer.endReplaceGroup();
      AggregatedContentItemKt.AggregatedContentItem(navigationItem, this.$selectable, onDismiss, onItemAction, composer, 0);
      // Closes the replace group opened before the two remembered callbacks; every start must keep
      // a matching end.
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
