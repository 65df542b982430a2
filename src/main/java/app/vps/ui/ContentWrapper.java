/*
 * Redraws one of two composables with the composer it is handed. Kind 0 draws the animated dots
 * text from a String, and every other kind draws the bar container from a ComposableLambda.
 */
package app.vps.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import ui.components.generic.GenericHorizontalPagerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {
  public final int kind;
  public final Object content;
  public final int changed;

  /**
   * The arguments are stored out of order: the first becomes content, the second changed, the
   * third kind.
   */
  public ContentWrapper(Object obj, int i, int i2) {
    this.kind = i2;
    this.content = obj;
    this.changed = i;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    int kind = this.kind;
    Composer composer = (Composer) obj;
    Integer num = (Integer) obj2;
    switch (kind) {
      case 0:
        {
          num.intValue();
          // content must be a String on this branch, or the cast throws ClassCastException.
          TransactionLoadingModal.animatingDotsText(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), (String) this.content);
          return Unit.INSTANCE;
        }
      default:
        {
          num.getClass();
          int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
          // Any kind other than 0 lands here, so content must then be a ComposableLambda.
          GenericHorizontalPagerKt.barContainer((ComposableLambda) this.content, composer, updateChangedFlags);
          return Unit.INSTANCE;
        }
    }
  }
}
