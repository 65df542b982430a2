/*
 * Binds an AggregatedThirdContentVo to a callback that takes a NavigationItem and runs the pair as
 * a no-argument action.
 */
package app.vps.ui;

import app.vps.AggregatedThirdContentVo;
import app.vps.NavigationItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemSecondaryAction implements Function0 {
  public final Function1<NavigationItem, Unit> action;
  public final AggregatedThirdContentVo item;

  public ItemSecondaryAction(Function1<? super NavigationItem, Unit> action, AggregatedThirdContentVo item) {
    this.action = (Function1<NavigationItem, Unit>) action;
    this.item = item;
  }

  @Override
  public final Object invoke() {
    // This call compiles only because the stored item is accepted as a NavigationItem by the
    // callback's type.
    this.action.invoke(item);
    return Unit.INSTANCE;
  }
}
