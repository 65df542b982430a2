package app.vps.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * <p>
 * Invokes the onClick callback.
 * </p>
 */
public final class ClickWrapper implements Function0 {
  public final Function0<Unit> $onClick;

  public ClickWrapper(Function0<Unit> function0) {
    this.$onClick = function0;
  }

  @Override
  public final Object invoke() {
    // Runs the wrapped callback once per call.
    this.$onClick.invoke();
    return Unit.INSTANCE;
  }
}
