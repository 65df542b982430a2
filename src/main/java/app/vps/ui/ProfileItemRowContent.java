/*
 * Redraws a single AggregatedContentItem from a fixed item, selectable flag and two callbacks,
 * using the composer supplied when invoked. The lazy row classes call the same function with
 * callbacks remembered per index.
 */
package app.vps.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.vps.NavigationItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProfileItemRowContent implements Function2 {
  public final NavigationItem item;
  public final boolean selectable;
  public final Function0 onClick;
  public final Function0 onAction;
  public final int changed;

  public ProfileItemRowContent(NavigationItem item, boolean selectable, Function0 onClick, Function0 onAction, int changed) {
    this.item = item;
    this.selectable = selectable;
    this.onClick = onClick;
    this.onAction = onAction;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).intValue();
    // changed | 1 turns on the lowest flag bit, so for changed 4 the value passed to
    // updateChangedFlags is 5.
    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
    AggregatedContentItemKt.AggregatedContentItem(this.item, this.selectable, this.onClick, this.onAction, composer, updateChangedFlags);
    return Unit.INSTANCE;
  }
}
