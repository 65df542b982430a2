/*
 * Action that sends HideWhereToWatch to the select callback and then resets the fragment's
 * playback.
 */
package app.playback3;

import app.vps.DetailAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectAndRefreshAction implements Function0 {
    public final Function1 onSelect;
    public final BrariLorFragment player;

    public SelectAndRefreshAction(final Function1 onSelect, final BrariLorFragment player) {
        this.onSelect = onSelect;
        this.player = player;
    }

    @Override
    public final Object invoke() {
        BrariLorFragment.Factory companion = BrariLorFragment.Factory;
        // The hide action is sent first. The playback reset follows and does not run if onSelect
        // throws.
        this.onSelect.invoke(DetailAction.HideWhereToWatch.INSTANCE);
        this.player.resetPlayback();
        return Unit.INSTANCE;
    }
}
