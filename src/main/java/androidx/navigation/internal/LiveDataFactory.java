/*
 * A supplier chosen by classId. Id 0 returns NavBackStackEntryImpl.b(), and every other id returns
 * a new MutableLiveData with no value set on each call.
 */
package androidx.navigation.internal;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

public final class LiveDataFactory implements Function0 {
    public final int classId;

    public LiveDataFactory(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return NavBackStackEntryImpl.b();
            default:
                return new MutableLiveData();
        }
    }
}
