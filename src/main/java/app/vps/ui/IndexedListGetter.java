package app.vps.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndexedListGetter implements Function1 {
  public final int kind;
  public final List items;

  public IndexedListGetter(List list, int i) {
    this.kind = i;
    this.items = list;
  }

  @Override
  public final Object invoke(Object obj) {
    // Both kinds only bounds-check the index and return null; kind other than 0 also needs an
    // ArrayList or the cast fails.
    switch (this.kind) {
      case 0:
        {
          int intValue = ((Number) obj).intValue();
          this.items.get(intValue);
          return null;
        }
      default:
        {
          int intValue = ((Number) obj).intValue();
          ((ArrayList) this.items).get(intValue);
          return null;
        }
    }
  }
}
