/*
 * Binds one NavigationItem to a one-argument callback so it runs as a no-argument action;
 * LazyProfileRowItem remembers one per row.
 */
package app.vps.ui;

import app.vps.NavigationItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemActionInvoker implements Function0 {
  public final Function1<NavigationItem, Unit> action;
  public final NavigationItem item;

  public ItemActionInvoker(Function1<? super NavigationItem, Unit> action, NavigationItem item) {
    this.action = (Function1<NavigationItem, Unit>) action;
    this.item = item;
  }

  @Override
  public final Object invoke() {
    this.action.invoke(item);
    return Unit.INSTANCE;
  }
}
