package app.vps.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmAndRunAction implements Function0 {
  public final Function0 $action;
  public final MutableState $replaceToShowConfirmedModal$delegate;

  public ConfirmAndRunAction(Function0 function0, MutableState mutableState) {
    this.$action = function0;
    this.$replaceToShowConfirmedModal$delegate = mutableState;
  }

  @Override
  public final Object invoke() {
    Boolean bool = Boolean.TRUE;
    // The state flag is set before the action runs, so the action already sees it as true.
    this.$replaceToShowConfirmedModal$delegate.setValue(bool);
    this.$action.invoke();
    return Unit.INSTANCE;
  }
}
