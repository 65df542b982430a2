/*
 * Calls CastAppearancesItem again for one navigation entry, using the content, selection flag,
 * callback and changed flags it captured and whatever composer it is given. The second argument is
 * converted to an int and discarded, so only the stored flags reach the call.
 */
package app.navigation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.orange.es.orangetv.presentation.view.feature.navigation.model.NavigationContentVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavigationContentLambda implements Function2 {
    public final NavigationContentVO content;
    public final boolean selected;
    public final Function1 onSelect;
    public final int changedFlags;

    public NavigationContentLambda(NavigationContentVO content, boolean selected, Function1 onSelect, int changedFlags) {
        super();
        this.content = content;
        this.selected = selected;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object object0, Object object1) {
        ((Number) object1).intValue();
        int changedType = this.changedFlags;
        // This is the call LazyNavigationItems makes for each row, here with saved flags (lowest
        // bit set) instead of 0.
        SearchContentRowsKt.CastAppearancesItem(this.content, this.selected, this.onSelect, ((Composer) object0)
                , RecomposeScopeImplKt.updateChangedFlags(changedType | 1));
        return Unit.INSTANCE;
    }
}
