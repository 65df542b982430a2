package app.vps.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListItemGetter implements Function1 {
  public final List items;

  public ListItemGetter(List list) {
    this.items = list;
  }

  @Override
  public final Object invoke(Object obj) {
    int intValue = ((Number) obj).intValue();
    // The element is read only for its bounds check and the result is discarded; this always
    // returns null.
    this.items.get(intValue);
    return null;
  }
}
