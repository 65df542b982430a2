/*
 * Each invoke calls onDismiss once and yields Unit.INSTANCE; LazyProfileRowItem remembers one
 * around whenSucceed for each row.
 */
package app.vps.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * <p>
 * Invokes the onDismiss callback.
 * </p>
 */
public final class DismissWrapper implements Function0 {
  public final Function0<Unit> onDismiss;

  public DismissWrapper(Function0<Unit> onDismiss) {
    this.onDismiss = onDismiss;
  }

  @Override
  public final Object invoke() {
    this.onDismiss.invoke();
    return Unit.INSTANCE;
  }
}
