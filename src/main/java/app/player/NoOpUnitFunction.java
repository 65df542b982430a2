/*
 * Function that does nothing but read LiveFragment.Companion and return Unit, usable wherever a
 * no-argument callback is required.
 */
package app.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpUnitFunction implements Function0 {
    public NoOpUnitFunction() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LiveFragment.Companion companion = LiveFragment.Companion;
        return Unit.INSTANCE;
    }
}
