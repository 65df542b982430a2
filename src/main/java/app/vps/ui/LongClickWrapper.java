/*
 * Each invoke calls onLongClick exactly once and returns Unit.INSTANCE; an exception from
 * onLongClick reaches the caller unchanged.
 */
package app.vps.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * <p>
 * Invokes the onLongClick callback.
 * </p>
 */
public final class LongClickWrapper implements Function0 {
  public final Function0<Unit> onLongClick;

  public LongClickWrapper(Function0<Unit> onLongClick) {
    this.onLongClick = onLongClick;
  }

  @Override
  public final Object invoke() {
    this.onLongClick.invoke();
    return Unit.INSTANCE;
  }
}
