/*
 * Each invoke forwards to onClick exactly once and hands back Unit.INSTANCE, letting a Unit-typed
 * callback serve as a remembered no-argument action.
 */
package app.vps.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * <p>
 * Invokes the onClick callback.
 * </p>
 */
public final class ClickWrapper implements Function0 {
  public final Function0<Unit> onClick;

  public ClickWrapper(Function0<Unit> onClick) {
    this.onClick = onClick;
  }

  @Override
  public final Object invoke() {
    this.onClick.invoke();
    return Unit.INSTANCE;
  }
}
