/*
 * Sets a shared boolean state to true and then runs the wrapped action, so anything reading that
 * state sees the change.
 */
package app.vps.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmAndRunAction implements Function0 {
  public final Function0 action;
  public final MutableState replaceToShowConfirmedModal;

  public ConfirmAndRunAction(Function0 action, MutableState replaceToShowConfirmedModal) {
    this.action = action;
    this.replaceToShowConfirmedModal = replaceToShowConfirmedModal;
  }

  @Override
  public final Object invoke() {
    Boolean bool = Boolean.TRUE;
    // Written before the action runs, so the state is already true even if action throws.
    this.replaceToShowConfirmedModal.setValue(bool);
    this.action.invoke();
    return Unit.INSTANCE;
  }
}
