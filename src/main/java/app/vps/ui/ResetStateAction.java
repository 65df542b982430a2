/*
 * Writes a pair of the stored index and false into a shared state, so index 2 yields (2, false)
 * for every reader of that state.
 */
package app.vps.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {
  public final int index;
  public final MutableState newIndexWhenCoolDown;

  public ResetStateAction(int index, MutableState newIndexWhenCoolDown) {
    this.index = index;
    this.newIndexWhenCoolDown = newIndexWhenCoolDown;
  }

  @Override
  public final Object invoke() {
    Pair pair = new Pair(Integer.valueOf(this.index), Boolean.FALSE);
    this.newIndexWhenCoolDown.setValue(pair);
    return Unit.INSTANCE;
  }
}
