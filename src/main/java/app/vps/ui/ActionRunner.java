package app.vps.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * <p>
 * Runs the wrapped action.
 * </p>
 * <p>
 * Both lambda kinds behave the same way.
 * </p>
 */
public final class ActionRunner implements Function0 {
  public final int kind;
  public final Function0 onSuccess;

  public ActionRunner(int kind, Function0 onSuccess) {
    this.kind = kind;
    this.onSuccess = onSuccess;
  }

  @Override
  public final Object invoke() {
    // Any kind other than 0 takes the default branch, and both branches just run the action, so
    // the kind never changes the result.
    switch (this.kind) {
      case 0:
        {
          this.onSuccess.invoke();
          return Unit.INSTANCE;
        }
      default:
        {
          this.onSuccess.invoke();
          return Unit.INSTANCE;
        }
    }
  }
}
