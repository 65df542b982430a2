package app.startup;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

/**
 * Shared factory keyed by variant; every variant returns a new empty MutableLiveData.
 */
public final class RecentLiveDataFactory implements Function0 {
    public final int variant;

    public RecentLiveDataFactory(int i) {
        variant = i;
    }

    @Override
    public final Object invoke() {
        // Unknown variants fall into the default branch, so this never fails.
        switch (variant) {
            case 0:
                return new MutableLiveData<>();
            case 1:
                return new MutableLiveData<>();
            default:
                return new MutableLiveData<>();
        }
    }
}
