/*
 * Replays the transactional loading modal for one TransactionVO. On each invoke it passes the
 * stored visibility, enabled flag and confirm and dismiss callbacks, with the composer taken from
 * its first argument.
 */
package app.vps.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.vps.TransactionVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProfileHeaderContent implements Function2 {
  public final TransactionVO transaction;
  public final boolean visible;
  public final boolean enabled;
  public final Function0 onConfirm;
  public final Function0 onDismiss;
  public final int changed;

  public ProfileHeaderContent(TransactionVO transactionVO, boolean visible, boolean enabled, Function0 function0, Function0 function02, int changed) {
    this.transaction = transactionVO;
    this.visible = visible;
    this.enabled = enabled;
    this.onConfirm = function0;
    this.onDismiss = function02;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).getClass();
    // Sets the lowest bit of the stored flags, so 4 becomes 5. This is the same bit the lazy row
    // classes pass to shouldExecute as its second argument.
    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
    TransactionVO transaction = this.transaction;
    Function0 onConfirm = this.onConfirm;
    Function0 onDismiss = this.onDismiss;
    // The stored values go through in the order the modal takes them, with the composer next to
    // last and the adjusted flags last.
    TransactionLoadingModal.transactionalLoadingModal(transaction, this.visible, this.enabled, onConfirm, onDismiss, composer, updateChangedFlags);
    return Unit.INSTANCE;
  }
}
