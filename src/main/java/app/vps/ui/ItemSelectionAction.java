/*
 * Pairs a NavigationItem with a callback as a no-argument action; LazyProfileSelectableItem
 * remembers one per row as its selection action.
 */
package app.vps.ui;

import app.vps.NavigationItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemSelectionAction implements Function0 {
  public final Function1<NavigationItem, Unit> action;
  public final NavigationItem item;

  public ItemSelectionAction(Function1<? super NavigationItem, Unit> action, NavigationItem item) {
    this.action = (Function1<NavigationItem, Unit>) action;
    this.item = item;
  }

  @Override
  public final Object invoke() {
    this.action.invoke(item);
    return Unit.INSTANCE;
  }
}
