/*
 * Takes a Number index, reads that element of items and returns null whatever the element is.
 */
package app.vps.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndexedListGetter implements Function1 {
  public final int kind;
  public final List items;

  public IndexedListGetter(List items, int kind) {
    this.kind = kind;
    this.items = items;
  }

  @Override
  public final Object invoke(Object indexArg) {
    switch (this.kind) {
      case 0:
        {
          // A non-Number argument throws ClassCastException, and an index outside 0 to size minus
          // one throws IndexOutOfBoundsException.
          int index = ((Number) indexArg).intValue();
          this.items.get(index);
          return null;
        }
      default:
        {
          // Every kind other than 0 also needs items to be an ArrayList, or the cast throws.
          int index = ((Number) indexArg).intValue();
          ((ArrayList) this.items).get(index);
          return null;
        }
    }
  }
}
