/*
 * Hosts the PIN settings screen. It takes the passed view model, or resolves one through Koin for
 * the current ViewModelStoreOwner, then collects its state flow with lifecycle awareness. It hands
 * the view model's events to ObserveAsEvents with a handler built from the callback, and feeds
 * user events back through a handler built from the view model before drawing
 * PinSettingsScreenContent. It follows the Compose restart-group protocol: it derives dirty bits
 * from the caller's mask, skips when nothing changed, and on exit registers a
 * PinSettingsOrButtonLambda so the scope can re-run with the view model it actually used.
 */
package app.pinconfig;

import androidx.compose.foundation.layout.y1_2;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import app.norvaren.ui.NorvaRenViewModel;
import app.pin.PinConfigUiState;
import app.ui.base.MviViewModel;
import app.ui.components.ObserveAsEvents;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import org.koin.viewmodel.CreationExtrasExtKt;
import org.koin.viewmodel.GetViewModelKt;
import org.koin.compose.KoinApplicationKt;
import org.koin.core.scope.Scope;

public final class PinSettingsScreenKt {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void PinSettingsScreen(NorvaRenViewModel norvaRenViewModel, Function0 callback, Composer composer, int changed) {
        Composer composerStartRestartGroup = composer.startRestartGroup(-572679244);
        int dirty;
        // Bits 1-2 hold the view model's slot. When the caller gives no information there, it is
        // marked 2 (same), so the view model alone never prevents skipping.
        if ((changed & 6) == 0) {
            dirty = changed | 2;
        } else {
            dirty = changed;
        }
        // Callback slot, bits 4-6: 32 if the instance differs from the last composition, 16 if it
        // is the same one.
        if ((changed & 0x30) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(callback) ? 32 : 16;
        }
        MviViewModel viewModel;
        // The body is skipped only when the force bit 0 is clear and both slots read unchanged.
        // For example, changed = 0 with the same callback gives dirty = 18, and 18 & 0x13 = 18. A
        // new callback gives 34, and 34 & 0x13 = 2, so the body runs.
        if ((dirty & 0x13) == 18 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
            // When the body is skipped, the passed view model, possibly null, is what the restart
            // lambda captures.
            viewModel = norvaRenViewModel;
        } else {
            composerStartRestartGroup.startDefaults();
            int resolvedDirty;
            // A forced recomposition with valid defaults skips the default-argument group and
            // keeps the passed view model.
            if ((changed & 1) != 0 && !composerStartRestartGroup.getDefaultsInvalid()) {
                composerStartRestartGroup.skipToGroupEnd();
                // Clearing bits 1-3 drops the view-model slot, so later checks read only the
                // callback bits.
                resolvedDirty = dirty & ~0xe;
                viewModel = norvaRenViewModel;
            } else if (norvaRenViewModel != null) {
                resolvedDirty = dirty & ~0xe;
                viewModel = norvaRenViewModel;
            } else {
                // Default view model is resolved through Koin for the current store owner.
                composerStartRestartGroup.startReplaceableGroup(-1614864554);
                ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerStartRestartGroup,
                        LocalViewModelStoreOwner.$stable);
                // With no store owner there is nowhere to hold the view model, so composition
                // fails here.
                if (current == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                CreationExtras extras = CreationExtrasExtKt.defaultExtras(current);
                Scope koinScope = KoinApplicationKt.currentKoinScope(composerStartRestartGroup, 0);
                // Resolution goes through the owner's ViewModelStore and the Koin scope of the
                // current composition, with no qualifier, key or parameters passed.
                ViewModel model = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(NorvaRenViewModel.class),
                        current.getViewModelStore(), null, extras, null, koinScope, null);
                composerStartRestartGroup.endReplaceableGroup();
                viewModel = (NorvaRenViewModel) model;
                resolvedDirty = dirty & ~0xe;
            }
            composerStartRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-572679244, resolvedDirty, -1,
                        "com.orange.es.orangetv.presentation.view.feature.pinconfig.ui.PinSettingsScreen (PinSettingsScreen.kt:14)");
            }
            // Mask 7 keeps all three optional arguments at their defaults, so collection follows
            // the current lifecycle owner. Reading getValue subscribes this scope to each new
            // state.
            PinConfigUiState state = (PinConfigUiState) FlowExtKt.collectAsStateWithLifecycle(viewModel.getStateFlow(), (LifecycleOwner) null,
                    (Lifecycle.State) null, (CoroutineContext) null, composerStartRestartGroup, 0, 7).getValue();
            composerStartRestartGroup.startReplaceGroup(1570176049);
            // Set to 1 only when the callback slot reads 32, meaning the caller's callback differs
            // from the one held by the remembered handler.
            int callbackChanged = (resolvedDirty & 0x70) == 32 ? 1 : 0;
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            if (callbackChanged != 0 || objRememberedValue == Composer.Companion.getEmpty()) {
                // The handler wraps the current callback, and caching it keeps the same handler
                // instance across recompositions while the callback is unchanged.
                objRememberedValue = new androidx.compose.foundation.text.contextmenu.internal.e_2(callback, 6);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            Function1 onEffect = (Function1) objRememberedValue;
            composerStartRestartGroup.endReplaceGroup();
            ObserveAsEvents.ObserveAsEvents(viewModel.events, null, onEffect, composerStartRestartGroup, 0, 14);
            composerStartRestartGroup.startReplaceGroup(1570181717);
            // Keyed on the view-model instance, so a different view model gets a fresh event
            // handler instead of the one bound to the old instance.
            boolean changedInstance = composerStartRestartGroup.changedInstance(viewModel);
            Object objRememberedValue2 = composerStartRestartGroup.rememberedValue();
            if (changedInstance || objRememberedValue2 == Composer.Companion.getEmpty()) {
                objRememberedValue2 = new y1_2(viewModel, 4);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue2);
            }
            Function1 onEvent = (Function1) objRememberedValue2;
            composerStartRestartGroup.endReplaceGroup();
            // Passing 0 leaves PinSettingsScreenContent to compare state and onEvent itself.
            PinSettingsScreens.PinSettingsScreenContent(state, onEvent, composerStartRestartGroup, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The scope is null when the body read nothing that can invalidate it. Otherwise the
        // lambda re-invokes this function with the original mask plus the force bit.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // When the body ran, viewModel holds the resolved instance, so a restart takes the
            // non-null branch and does not resolve through Koin again.
            scopeUpdateScopeEndRestartGroup.updateScope(new PinSettingsOrButtonLambda(viewModel, callback, changed, 0));
        }
    }
}
