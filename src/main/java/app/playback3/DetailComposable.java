/*
 * Restart lambda for the overview composable. It holds the title, item list, subtitle,
 * description, duration and loading flag from the first call and replays them when Compose calls
 * it again with a composer.
 */
package app.playback3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DetailComposable implements Function2 {
    public final Long duration;
    /**
     * Changed bits from the original call. Invoke sets bit 0 and passes them through
     * updateChangedFlags before handing them on.
     */
    public final int changedFlags;
    public final List items;
    public final String title;
    public final boolean isLoading;
    public final String description;
    public final String subtitle;

    public DetailComposable(final String title, final List items, final String subtitle, final String description, final Long duration, final boolean isLoading, final int changedFlags) {
        this.title = title;
        this.items = items;
        this.subtitle = subtitle;
        this.description = description;
        this.duration = duration;
        this.isLoading = isLoading;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        ((Integer) changed).intValue();
        // The incoming changed value is ignored, and the call relies on the captured flags
        // instead.
        VpsScreenComponents.overview(this.title, this.items, this.subtitle, this.description, this.duration, this.isLoading, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
