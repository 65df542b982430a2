/*
 * Replays one of three composable calls for Compose, with kind choosing the target: 0 the
 * fragment's VPS screen content, 1 a channel item, and any other value a broadcast card. The casts
 * give first, second and the one-argument callback a different meaning for each kind, so whoever
 * builds the wrapper must pair each kind with matching types. Every branch reads the Composer from
 * the first argument and forces bit 0 of the saved flags through updateChangedFlags.
 */
package app.playback3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.channels.ui.ChannelItemVO;
import app.channels2.ChannelItemComponentKt;
import app.vps.VpsUiState;
import app.vps.ui.BroadcastsListKt;

import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class KindedScreenWrapper implements Function2 {
    public final Object first;
    public final Function1 onClick;
    public final Object second;
    public final int changed;
    // selects which composable invoke renders
    public final int kind;

    public KindedScreenWrapper(Object first, Object second, Function1 onClick, int changed, int kind) {
        this.first = first;
        this.second = second;
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            // Here first is the BrariLorFragment to call on and second its VpsUiState; onClick
            // becomes the action handler.
            case 0:
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                BrariLorFragment fragment = (BrariLorFragment)this.first;
                Object state = this.second;
                Function1 onAction = this.onClick;
                int flags = this.changed;
                fragment.VpsScreenContent((VpsUiState) state, onAction, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;

            // Here first is a ChannelItemVO and second a Modifier.Companion; the locals onAction
            // and flags declared in case 0 are reassigned here, which is legal because switch
            // cases share one scope.
            case 1:
                Composer channelComposer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                Object channel = this.first;
                Object modifier = this.second;
                onAction = this.onClick;
                flags = this.changed;
                ChannelItemComponentKt.ChannelItemComponent((ChannelItemVO)channel, (Modifier.Companion)modifier, onAction, channelComposer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;

            // Every kind other than 0 and 1 lands here, expecting an EpgProgramVO and a
            // Modifier.Companion.
            default:
                Composer broadcastComposer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                Object program = this.first;
                modifier = this.second;
                onAction = this.onClick;
                flags = this.changed;
                BroadcastsListKt.BroadcastCard((EpgProgramVO)program, (Modifier.Companion)modifier, onAction, broadcastComposer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
