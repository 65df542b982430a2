/*
 * Reads the element at a Number index and returns null; an index outside the list throws
 * IndexOutOfBoundsException.
 */
package app.vps.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListElementGetter implements Function1 {
  public final List items;

  public ListElementGetter(List items) {
    this.items = items;
  }

  @Override
  public final Object invoke(Object indexArg) {
    int index = ((Number) indexArg).intValue();
    this.items.get(index);
    return null;
  }
}
