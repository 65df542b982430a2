/*
 * State reducer that replaces the scene rows with the view model's program items after
 * updateItemTitles, and sets the view model's selected title. The fourth copy argument is true
 * only when both onlyFree and onlyHd were set at construction.
 */
package app.scene;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class FilterChannelsAction implements Function1 {
    public final ProgramGuideViewModel viewModel;
    public final boolean $onlyFree;
    public final boolean $onlyHd;

    public FilterChannelsAction(ProgramGuideViewModel programGuideViewModel, boolean z, boolean z2) {
        this.viewModel = programGuideViewModel;
        this.$onlyFree = z;
        this.$onlyHd = z2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SceneUiState state = (SceneUiState) obj;
        ProgramGuideViewModel model = this.viewModel;
        // toList gives updateItemTitles a separate list, so it does not work on programItems
        // directly.
        ArrayList updatedItems = model.updateItemTitles(CollectionsKt.toList(model.programItems));
        return SceneUiState.copy(state, false, null, model.selectedTitle, this.$onlyFree && this.$onlyHd, updatedItems, false, null, null, null, null, false, false, 16326);
    }
}
