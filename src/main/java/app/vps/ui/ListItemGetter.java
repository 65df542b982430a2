/*
 * Unboxes its argument as an index, looks up that element in items, and always yields null as the
 * result.
 */
package app.vps.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListItemGetter implements Function1 {
  public final List items;

  public ListItemGetter(List items) {
    this.items = items;
  }

  @Override
  public final Object invoke(Object indexArg) {
    int index = ((Number) indexArg).intValue();
    this.items.get(index);
    return null;
  }
}
