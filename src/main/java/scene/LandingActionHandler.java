/*
 * Packs three no-argument actions into one Function0, with target and argument read according to
 * mode. Mode 0 gates a load-more callback on the landing UI state. Mode 1 builds a descriptor for
 * the named object serializer. Mode 2, or any other value, runs the callback and then resumes
 * playback on the activity.
 */
package scene;

import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

/**
 * Runs one of several small actions, selected by {@link #mode}.
 */
public final class LandingActionHandler implements Function0 {
    public final Object target;
    public final Object argument;
    public final int mode;

    /**
     * Fixes mode 2: the callback runs before the activity resumes playback.
     */
    public LandingActionHandler(MainActivity mainActivity, Function0 function0) {
        this.mode = 2;
        this.argument = function0;
        this.target = mainActivity;
    }

    public LandingActionHandler(int mode, Object target, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Load more only while nothing is loading and not everything has been loaded yet.
                SceneLandingUiState state = (SceneLandingUiState) this.target;
                if (!state.allContentHasBeenLoaded && !state.isLoading) {
                    ((Function0) this.argument).invoke();
                }
                return Unit.INSTANCE;
            case 1:
                ObjectSerializer objectSerializer = (ObjectSerializer) this.argument;
                // Here the target is the descriptor's name string.
                return ObjectSerializer.buildDescriptor((String) this.target, objectSerializer);
            default:
                ((Function0) this.argument).invoke();
                ((MainActivity) this.target).resumePlayback();
                return Unit.INSTANCE;
        }

    }

}
