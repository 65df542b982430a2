/*
 * Folds eight no-argument lambda bodies into one Function0, selected by the kind in a, with b as
 * the receiver. Kinds 0 to 3 and 5 pass b to a helper and return its result. Kind 4 builds Koin
 * parameters from a player fragment's context and status listener. Kinds 6 and 7 call a captured
 * function and return Unit.
 */
package androidx.compose.foundation;

import androidx.compose.animation.core.Animatable;
import androidx.compose.material3.AppBarRowKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.runtime.State;
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import app.playback3.BrariLorFragment;

import app.player.BasePlayerFragment;

import app.vps.DetailAction;

import com.orange.es.wasabi.rtv.model.BaseChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.koin.core.parameter.ParametersHolderKt;

// Holds several lambda bodies; the kind in a selects which one runs on b.
public final class ScrollAndPlayerParametersLambdas implements Function0 {
    /**
     * Values 0 to 6 are named cases, and any other value treats b as a Function0.
     */
    public final int a;
    public final Object b;

    public ScrollAndPlayerParametersLambdas(Object receiver, int kind) {
        this.a = kind;
        this.b = receiver;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return ScrollNode.b((ScrollNode) this.b);
            case 1:
                return AppBarRowKt.b((State) this.b);
            case 2:
                return SearchBarKt.t((Animatable) this.b);
            case 3:
                return SafeActivityEmbeddingComponentProvider.Q((SafeActivityEmbeddingComponentProvider) this.b);
            case 4:
                BasePlayerFragment basePlayerFragment = (BasePlayerFragment) this.b;
                // requireContext throws if the fragment is not attached, so this case must run
                // while it is.
                return ParametersHolderKt.parametersOf(basePlayerFragment.requireContext(), basePlayerFragment.playerStatusListener);
            case 5:
                return BaseChannel.resolveValue((BaseChannel) this.b);
            // Kind 6 sends the Share detail action to the captured handler.
            case 6:
                BrariLorFragment.Factory companion = BrariLorFragment.Factory;
                ((Function1) this.b).invoke(DetailAction.Share.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((Function0) this.b).invoke();
                return Unit.INSTANCE;
        }
    }
}
