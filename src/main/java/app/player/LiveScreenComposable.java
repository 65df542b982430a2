/*
 * Composable body that reads the current SeekBarState and renders CustomSeekbar with five
 * callbacks bound to the LiveFragment. Each callback is built inside its own replace group and
 * kept in the slot table: it is rebuilt only when the fragment changes instance, or for the fourth
 * also the binding, or when nothing is stored yet. Recomposition therefore hands CustomSeekbar the
 * same callback objects. When Compose reports unchanged inputs and the composer is skipping, the
 * whole body is skipped.
 */
package app.player;

import androidx.compose.foundation.text.input.internal.w1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import app.callbacks.ActionDispatcher;
import app.callbacks.CallbackDispatcher;
import app.databinding.FragmentLiveBinding;
import app.seekbar.CustomSeekbarKt;
import app.slider.data.SeekBarState;
import com.orange.es.wasabi.dcs.DcsCallbackDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LiveScreenComposable implements Function2 {
    public final LiveFragment owner;

    public final FragmentLiveBinding screen;

    public final State<SeekBarState> state;

    public LiveScreenComposable(LiveFragment liveFragment, FragmentLiveBinding liveBinding, State<SeekBarState> state2) {
        this.owner = liveFragment;
        this.screen = liveBinding;
        this.state = state2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The body runs unless the low two bits of changed equal 2 and the composer is skipping;
        // in that case skipToGroupEnd keeps the previous output.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            // Tracing is paired: traceEventStart here and traceEventEnd after the seekbar, both
            // behind the same isTraceInProgress check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1089687498, changed, -1, "com.orange.es.orangetv.presentation.view.feature.player.fragment.LiveFragment.init.<anonymous>.<anonymous>.<anonymous> (LiveFragment.kt:184)");
            }
            // Reading the State value inside the body subscribes this scope, so a new SeekBarState
            // triggers recomposition.
            SeekBarState value = this.state.getValue();
            // Each startReplaceGroup must be matched by endReplaceGroup, and each remembered
            // callback sits in its own group so its slot position stays stable.
            composer.startReplaceGroup(-481441802);
            LiveFragment liveFragment = this.owner;
            boolean changedInstance = composer.changedInstance(liveFragment);
            Object rememberedValue = composer.rememberedValue();
            // rememberedValue returns the stored object, or Composer.Companion.getEmpty on first
            // composition; a new fragment instance or an empty slot creates and stores a fresh
            // CallbackDispatcher.
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new CallbackDispatcher(liveFragment, 3);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 function1 = (Function1) rememberedValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-481421625);
            boolean changedInstance2 = composer.changedInstance(liveFragment);
            Object rememberedValue2 = composer.rememberedValue();
            if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new w1_2(liveFragment, 3);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function1 function12 = (Function1) rememberedValue2;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-481413567);
            boolean changedInstance3 = composer.changedInstance(liveFragment);
            Object rememberedValue3 = composer.rememberedValue();
            if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                rememberedValue3 = new ActionDispatcher(liveFragment, 2);
                composer.updateRememberedValue(rememberedValue3);
            }
            Function1 function13 = (Function1) rememberedValue3;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-481434958);
            // Bitwise OR makes both changedInstance checks run so each records its input; a change
            // to either the fragment or the binding rebuilds the PlayerCallback.
            boolean changedInstance4 = composer.changedInstance(liveFragment) | composer.changedInstance(this.screen);
            Object rememberedValue4 = composer.rememberedValue();
            if (changedInstance4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                FragmentLiveBinding screen = this.screen;
                rememberedValue4 = new PlayerCallback(0, liveFragment, screen);
                composer.updateRememberedValue(rememberedValue4);
            }
            Function1 function14 = (Function1) rememberedValue4;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-481408203);
            boolean changedInstance5 = composer.changedInstance(liveFragment);
            Object rememberedValue5 = composer.rememberedValue();
            if (changedInstance5 || rememberedValue5 == Composer.Companion.getEmpty()) {
                rememberedValue5 = new DcsCallbackDispatcher(liveFragment, 1);
                composer.updateRememberedValue(rememberedValue5);
            }
            Function1 function15 = (Function1) rememberedValue5;
            composer.endReplaceGroup();
            // Passes null as the first argument and 0 as the changed flags, with the five
            // remembered callbacks in the order they were built.
            CustomSeekbarKt.CustomSeekbar(null, value, function1, function12, function13, function14, function15, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
