/*
 * Composes the recommendations screen. It resolves a ConsentViewModel when the caller passes none,
 * wraps onIntent in a remembered lambda, and hands both, with a content slot, to GenericScreen. It
 * follows the Compose calling convention by hand: it opens a restart group, decides from the
 * changed bits whether the whole body can be skipped, and registers itself as the restart lambda
 * so that later recompositions rerun it.
 */
package app.recommendations;

import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import app.consent.ConsentViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Reflection;

import org.koin.viewmodel.CreationExtrasExtKt;
import org.koin.viewmodel.GetViewModelKt;
import org.koin.compose.KoinApplicationKt;
import org.koin.core.scope.Scope;

import ui.components.generic.GenericScreenKtKt;

public final class RecommendationsRoute {
    // Written in the compiled form (it takes the Composer itself), so it carries no @Composable:
    // the Kotlin caller hands it currentComposer and the compiler adds none of its own.
    @ComposableTarget(
            applier = "androidx.compose.ui.UiComposable"
    )
    public static final void RecommendationsScreen(ConsentViewModel consentViewModel, Function1 onIntent, Composer $composer, int $changed) {
        Composer composer = $composer.startRestartGroup(-1978814449);
        int $dirty = $changed;
        // When parameter 0's bits are unknown, it is marked as unchanged (value 2) without being
        // compared.
        if (($changed & 6) == 0) {
            $dirty |= 2;
        }

        if (($changed & 48) == 0) {
            // onIntent is compared by instance: 32 marks it changed, 16 marks it unchanged.
            $dirty |= composer.changedInstance(onIntent) ? 32 : 16;
        }

        ConsentViewModel viewModel;
        // Mask 19 covers the restart bit and the low bits of both parameters. It equals 18 only
        // when both are unchanged (2 + 16) and no restart is forced, so $dirty 18 skips while 34
        // (onIntent changed) runs the body.
        if (($dirty & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            viewModel = consentViewModel;
        } else {
            composer.startDefaults();
            int dirtyAfterDefaults;
            // Bit 1 set means this is a restart, and while defaults stay valid the view model
            // passed back in is reused rather than resolved again.
            if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // Masking with -15 clears bits 2, 4 and 8, which hold parameter 0's state, because
                // its value may now come from the defaults branch.
                dirtyAfterDefaults = $dirty & -15;
                viewModel = consentViewModel;
            } else if (consentViewModel != null) {
                dirtyAfterDefaults = $dirty & -15;
                viewModel = consentViewModel;
            } else {
                // Default view model resolved through Koin for the current store owner
                composer.startReplaceableGroup(-1614864554);
                ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.$stable);
                // Without a store owner no view model can be obtained, so composition fails here.
                if (viewModelStoreOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }

                CreationExtras extras = CreationExtrasExtKt.defaultExtras(viewModelStoreOwner);
                Scope scope = KoinApplicationKt.currentKoinScope(composer, 0);
                // Looks up ConsentViewModel by class in the owner's store within the current Koin
                // scope, reusing an instance already there or creating one.
                ViewModel resolved = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ConsentViewModel.class), viewModelStoreOwner.getViewModelStore(), null, extras, null, scope, null);
                composer.endReplaceableGroup();
                viewModel = (ConsentViewModel) resolved;
                dirtyAfterDefaults = $dirty & -15;
            }

            composer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1978814449, dirtyAfterDefaults, -1, "com.example.streaming.presentation.view.feature.recommendations.ui.RecommendationsScreen (RecommendationsScreen.kt:13)");
            }

            composer.startReplaceGroup(809101417);
            // The lambda is rebuilt only when onIntent changed (its bits equal 32) or nothing is
            // stored yet; otherwise the cached instance is passed again.
            boolean invalid = (dirtyAfterDefaults & 112) == 32;
            Object it = composer.rememberedValue();
            if (invalid || it == Composer.Companion.getEmpty()) {
                it = (Function1<Object, Unit>) event -> {
                    onIntent.invoke(event);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(it);
            }

            Function1 onEvent = (Function1) it;
            composer.endReplaceGroup();
            // Title, landscape background, back click and action-handled callback keep their
            // defaults (mask 178); the no-op only stands in for the defaulted callback.
            Function0<Unit> noAction = () -> Unit.INSTANCE;
            // The Kotlin slot is a composable lambda already (a ComposableLambda): it goes in as it
            // is, since a ComposableLambda wrapped in another is refused as a Function6 when called.
            GenericScreenKtKt.GenericScreen(viewModel, null, false, false, false, null, onEvent, noAction,
                    (Function6) RecommendationsScreenSlot.INSTANCE.invoke(onIntent),
                    composer, 0, 178);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        ScopeUpdateScope endScope = composer.endRestartGroup();
        if (endScope != null) {
            // The restart lambda reruns with the view model resolved on this pass, and $changed |
            // 1 makes the defaults check above reuse it.
            final ConsentViewModel restartViewModel = viewModel;
            endScope.updateScope((c, i) -> {
                RecommendationsScreen(restartViewModel, onIntent, (Composer) c, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
            });
        }

    }
}
