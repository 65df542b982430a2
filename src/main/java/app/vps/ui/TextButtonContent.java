/*
 * Replays a StickyHeader call with a fixed text and primary and secondary click callbacks, taking
 * the composer from its first argument.
 */
package app.vps.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextButtonContent implements Function2 {
  public final String text;
  public final Function0 onPrimaryClick;
  public final Function0 onSecondaryClick;
  public final int changed;

  public TextButtonContent(String text, Function0 onPrimaryClick, Function0 onSecondaryClick, int changed) {
    this.text = text;
    this.onPrimaryClick = onPrimaryClick;
    this.onSecondaryClick = onSecondaryClick;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).intValue();
    // changed | 1 sets the lowest bit, so for changed 0 StickyHeader receives
    // updateChangedFlags(1) as its last argument.
    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
    StickyHeaderKtKt.StickyHeader(this.text, this.onPrimaryClick, this.onSecondaryClick, composer, updateChangedFlags);
    return Unit.INSTANCE;
  }
}
