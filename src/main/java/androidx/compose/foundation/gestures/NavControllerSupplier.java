/*
 * Runs one of four actions on a captured target, chosen by selector. Selector 0 calls
 * ScrollableNode.b and 1 calls NavController.e. Selector 2 asks a SceneFragment's
 * ProgramGuideViewModel to load more search rows. Any other value opens the store through a
 * MarketRedirector.
 */
package androidx.compose.foundation.gestures;

import androidx.navigation.NavController;

import app.ui.base.BaseViewBindingFragment;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.navigation.MarketRedirector;

import app.scene.ProgramAction;
import app.scene.ProgramGuideViewModel;
import app.scene.SceneFragment;
import app.scene.SceneUiState;

public final class NavControllerSupplier implements Function0 {
    public final int switchId;
    public final Object delegate;

    public NavControllerSupplier(Object object, int n2) {
        this.switchId = n2;
        this.delegate = object;
    }

    @Override
    public final Object invoke() {
        // Read once so that every branch casts the same captured object.
        Object object = this.delegate;
        switch (this.switchId) {
            case 0: {
                return ScrollableNode.b((ScrollableNode)object);
            }
            case 1: {
                return NavController.e((NavController)object);
            }
            case 2: {
                SceneFragment.Companion companion = SceneFragment.Companion;
                BaseViewBindingFragment fragment = (SceneFragment)object;
                // The UI state is read once from the state flow's current value, so the loading
                // and all-loaded checks below see one snapshot, while the view model is fetched
                // again at each use.
                SceneUiState sceneUiState = (SceneUiState)((ProgramGuideViewModel)fragment.getViewModel()).getStateFlow().getValue();
                // Request rows only for a non-empty search while nothing is loading and more rows remain.
                if (((ProgramGuideViewModel)fragment.getViewModel()).searchQuery.length() > 0 && !sceneUiState.allRowsHasBeenLoaded && !sceneUiState.isLoading) {
                    // These locals let the context triple and pair each be read once for both the
                    // null check and the first element. With query "tv", rows not all loaded and
                    // nothing loading, the action carries "tv", the triple's first element or
                    // null, the pair's first element or null, and false.
                    Triple<String, String, String> triple;
                    Pair<String, String> pair;
                    ((ProgramGuideViewModel)fragment.getViewModel())
                            .dispatchIntent(new ProgramAction.GetSceneRows(((ProgramGuideViewModel)fragment.getViewModel()).searchQuery,
                            (triple = ((ProgramGuideViewModel)fragment.getViewModel()).contextTriple) != null ? triple.getFirst() : null,
                            (pair = ((ProgramGuideViewModel)fragment.getViewModel()).contextPair) != null ? pair.getFirst() : null, false));
                }
                // Returns Unit whether or not rows were requested, so an empty query, a load in
                // progress or fully loaded rows make this call a quiet no-op.
                return Unit.INSTANCE;
            }
            // Covers every selector above 2 and all negative ones; the target must be a
            // MarketRedirector.
            default: {
                ((MarketRedirector)object).openStore();
                return Unit.INSTANCE;
            }
        }
    }
}
