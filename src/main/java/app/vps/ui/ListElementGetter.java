package app.vps.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListElementGetter implements Function1 {
  public final List items;

  public ListElementGetter(List list) {
    this.items = list;
  }

  @Override
  public final Object invoke(Object obj) {
    int intValue = ((Number) obj).intValue();
    // The read only checks bounds; the value is discarded and null is returned.
    this.items.get(intValue);
    return null;
  }
}
