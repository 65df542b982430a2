/*
 * Holds the arguments of a MovementGuard.job call: the profiles, the checked list, the selectable
 * flag and the click and long-click callbacks. It replays them with whatever composer it is
 * invoked with.
 */
package app.vps.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProfileListContent implements Function2 {
  public final List $profiles;
  public final List $checked;
  public final boolean $selectable;
  public final Function1 $onClick;
  public final Function1 $onLongClick;
  public final int $changed;

  public ProfileListContent(List list, List list2, boolean selectable, Function1 function1, Function1 function12, int changed) {
    this.$profiles = list;
    this.$checked = list2;
    this.$selectable = selectable;
    this.$onClick = function1;
    this.$onLongClick = function12;
    this.$changed = changed;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).getClass();
    // The stored flags get their lowest bit set, so 0 becomes 1, before updateChangedFlags adjusts
    // them for the call.
    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
    Function1 onClick = this.$onClick;
    Function1 onLongClick = this.$onLongClick;
    // $checked goes second, right after $profiles, matching the parameter order job expects.
    MovementGuard.job(this.$profiles, this.$checked, this.$selectable, onClick, onLongClick, composer, updateChangedFlags);
    return Unit.INSTANCE;
  }
}
