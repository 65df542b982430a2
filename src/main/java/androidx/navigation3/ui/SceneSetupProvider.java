/*
 * A supplier whose classId picks one of five branches. Ids 0 and 1 return the results of
 * SceneSetupNavEntryDecoratorKt.a and SafeActivityEmbeddingComponentProvider.h0. Id 2 touches
 * LiveFragment.Companion and returns Unit. Id 3, and any other value, returns a new
 * MutableLiveData on each call.
 */
package androidx.navigation3.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import app.player.LiveFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SceneSetupProvider implements Function0 {
    public final int classId;

    public SceneSetupProvider(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return SceneSetupNavEntryDecoratorKt.a();
            case 1:
                return SafeActivityEmbeddingComponentProvider.h0();
            case 2:
                // Reading the static field forces the class to initialize.
                LiveFragment.Companion companion = LiveFragment.Companion;
                return Unit.INSTANCE;
            case 3:
                return new MutableLiveData();
            default:
                return new MutableLiveData();
        }
    }
}
