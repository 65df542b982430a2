/*
 * Replays a SeriesPager call with the stored items and the click, focus and long-click callbacks,
 * taking the composer from its first argument.
 */
package app.vps.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProfileScreenContent implements Function2 {
  public final List items;
  public final Function1 onClick;
  public final Function1 onFocus;
  public final Function1 onLongClick;
  public final int changed;

  public ProfileScreenContent(List items, Function1 onClick, Function1 onFocus, Function1 onLongClick, int changed) {
    this.items = items;
    this.onClick = onClick;
    this.onFocus = onFocus;
    this.onLongClick = onLongClick;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).intValue();
    // The stored flags with bit 1 set (2 becomes 3, for example) go through updateChangedFlags and
    // reach the pager as its final argument.
    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
    SeriesPagerKt.SeriesPager(this.items, this.onClick, this.onFocus, this.onLongClick, composer, updateChangedFlags);
    return Unit.INSTANCE;
  }
}
