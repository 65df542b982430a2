/*
 * Stores the arguments of one of two composable calls so Compose can replay it, with kind choosing
 * which: 0 renders the play button, and any other value renders the profiles information modal.
 * The two generic fields change meaning with kind, so a wrapper built for one kind and read as the
 * other fails on the casts. Both branches force bit 0 in the saved flags before passing them
 * through updateChangedFlags.
 */
package app.playback3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.downloads.ui2.ProfilesInformationModalKt;
import app.vps.DetailAction;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class KindedContentWrapper implements Function2 {
    public final Object first;
    public final Object second;
    public final Function0<Unit> onClick;
    public final int changed;

    // selects which composable invoke renders
    public final int kind;

    public KindedContentWrapper(Object first, Object second, Function0<Unit> onClick, int changed, int kind) {
        this.first = first;
        this.second = second;
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            // Here first must be a NavigationAction and second a Modifier; onClick becomes the
            // button's click handler.
            case 0:
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                Object action = this.first;
                Object modifier = this.second;
                Function0 click = this.onClick;
                int flags = this.changed;
                VpsScreenComponents.playButton((DetailAction.NavigationAction)action,(Modifier)modifier,click,composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;

            // Here first must be a Modifier.Companion and second the List of items shown; onClick
            // is passed as the modal's dismiss callback.
            default:
                Composer modalComposer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                Object companion = this.first;
                List items = (List)this.second;
                Function0 dismiss = this.onClick;
                int modalFlags = this.changed;
                ProfilesInformationModalKt.ProfilesInformationModal((Modifier.Companion)companion, items, dismiss, modalComposer, RecomposeScopeImplKt.updateChangedFlags(modalFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
