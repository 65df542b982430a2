/*
 * Top-level composable for the device settings screen. When no view model is given, it resolves a
 * DeviceSettingsViewModel through Koin. It collects the view model's UI state in a lifecycle-aware
 * way, checks whether the device is a tablet, and passes everything to DevicesScreenContent. A
 * LaunchedEffect keyed on Unit runs DevicesSettingsStartEffect once on entering composition. User
 * actions reach the view model through a remembered DevicesIntentHandler. Afterwards,
 * DevicesSettingsWrapper is registered so Compose can rerun this screen alone.
 */
package devices.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import app.devices.viewmodel.DeviceSettingsViewModel;
import app.device.DevicesUiState;
import app.navigation.ViewUtils;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import org.koin.viewmodel.CreationExtrasExtKt;
import org.koin.viewmodel.GetViewModelKt;
import org.koin.compose.KoinApplicationKt;
import org.koin.core.scope.Scope;

public final class DevicesSettingsScreenKt {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void DevicesSettingsScreen(DeviceSettingsViewModel deviceSettingsViewModel, Composer composer, int i) {
        // Opens a restartable group. The same key is used for the trace event below, and it
        // identifies this group across recompositions.
        Composer composerStartRestartGroup = composer.startRestartGroup(-315159172);
        int i2;
        // If the caller gave no state for the view model argument (bits 1-2 both clear), bit 1 is
        // set. For example, i = 0 gives i2 = 2.
        if ((i & 6) == 0) {
            i2 = i | 2;
        } else {
            i2 = i;
        }
        // With i2 = 2, (2 & 3) == 2 because the force bit 0 is clear, so the body is skipped
        // whenever the composer is currently skipping.
        if ((i2 & 3) == 2 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            // startDefaults and endDefaults bracket the default-argument code, so Compose can tell
            // whether defaults must be recomputed on later passes.
            composerStartRestartGroup.startDefaults();
            // On a forced restart with defaults still valid, default resolution is skipped and the
            // view model passed in is used as is.
            if ((i & 1) != 0 && !composerStartRestartGroup.getDefaultsInvalid()) {
                composerStartRestartGroup.skipToGroupEnd();
            } else if (deviceSettingsViewModel == null) {
                // Default argument: resolve the view model through Koin.
                composerStartRestartGroup.startReplaceableGroup(-1614864554);
                ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerStartRestartGroup, LocalViewModelStoreOwner.$stable);
                // The view model needs a store owner to live in, so composition fails here instead
                // of continuing without one.
                if (viewModelStoreOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                }
                CreationExtras creationExtrasDefaultExtras = CreationExtrasExtKt.defaultExtras(viewModelStoreOwner);
                Scope scopeCurrentKoinScope = KoinApplicationKt.currentKoinScope(composerStartRestartGroup, 0);
                // Finds or creates the view model in the owner's store using Koin's current scope,
                // so recompositions under the same owner get the same instance. The null arguments
                // leave key, qualifier and parameters unset.
                ViewModel viewModelResolveViewModel = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DeviceSettingsViewModel.class), viewModelStoreOwner.getViewModelStore(), null, creationExtrasDefaultExtras, null, scopeCurrentKoinScope, null);
                composerStartRestartGroup.endReplaceableGroup();
                deviceSettingsViewModel = (DeviceSettingsViewModel) viewModelResolveViewModel;
            }
            // Clears bits 1-3, the view model's slot, because the value may have been replaced by
            // default resolution. This cleared value is used only for tracing.
            int i3 = i2 & ~0xe;
            composerStartRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-315159172, i3, -1, "com.orange.es.orangetv.presentation.view.feature.devices.ui.DevicesSettingsScreen (DevicesSettingsScreen.kt:15)");
            }
            // The mask 7 sets bits 0-2, so the lifecycle owner, minimum active state and coroutine
            // context use their defaults. Reading getValue subscribes this scope, so every new UI
            // state recomposes the screen.
            DevicesUiState devicesUiState = (DevicesUiState) FlowExtKt.collectAsStateWithLifecycle(deviceSettingsViewModel.getUiState(), (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composerStartRestartGroup, 0, 7).getValue();
            // Reads the current Android context to decide between tablet and phone layout.
            boolean isTablet = ViewUtils.isTablet(composerStartRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
            Unit unit = Unit.INSTANCE;
            composerStartRestartGroup.startReplaceGroup(1881682073);
            boolean zChangedInstance = composerStartRestartGroup.changedInstance(deviceSettingsViewModel);
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            // The effect block is rebuilt only when the view model instance changes or nothing has
            // been remembered yet.
            if (zChangedInstance || objRememberedValue == Composer.Companion_2.getEmpty()) {
                objRememberedValue = new DevicesSettingsStartEffect(deviceSettingsViewModel, null);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            Function2 startEffect = (Function2) objRememberedValue;
            composerStartRestartGroup.endReplaceGroup();
            // Keyed on Unit, so the effect starts once on entering composition. Later
            // recompositions do not restart it, even if startEffect is rebuilt.
            EffectsKt.LaunchedEffect(unit, startEffect, composerStartRestartGroup, 6);
            composerStartRestartGroup.startReplaceGroup(1881688567);
            boolean zChangedInstance2 = composerStartRestartGroup.changedInstance(deviceSettingsViewModel);
            Object objRememberedValue2 = composerStartRestartGroup.rememberedValue();
            // The intent handler is remembered the same way, so DevicesScreenContent gets a stable
            // callback between recompositions unless the view model changes.
            if (zChangedInstance2 || objRememberedValue2 == Composer.Companion_2.getEmpty()) {
                objRememberedValue2 = new DevicesIntentHandler(deviceSettingsViewModel, 0);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue2);
            }
            Function1 intentHandler = (Function1) objRememberedValue2;
            composerStartRestartGroup.endReplaceGroup();
            // The modifier is null and loading is false, with default mask 17 (bits 0 and 4), so
            // both take DevicesScreenContent's own defaults. First login is always true here. The
            // changed value 3072 is 0b011 in bits 10-12, which marks that literal true as static.
            DevicesScreenContentKt.DevicesScreenContent(null, devicesUiState, isTablet, true, false, intentHandler, composerStartRestartGroup, 3072, 17);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when the body read no state that could invalidate it.
        // Otherwise a rerun lambda is attached.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The wrapper captures the local variable after default resolution, so a restart
            // passes the resolved view model instead of null.
            scopeUpdateScopeEndRestartGroup.updateScope(new DevicesSettingsWrapper(deviceSettingsViewModel, i));
        }
    }
}
