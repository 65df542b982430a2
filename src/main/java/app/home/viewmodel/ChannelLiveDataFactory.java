/*
 * Supplies a new object on each invoke, chosen by kind. Kinds 0 and 1 give a fresh empty
 * MutableLiveData, and every other kind returns BaseChannel.create().
 */
package app.home.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.orange.es.wasabi.rtv.model.BaseChannel;

import kotlin.jvm.functions.Function0;

public final class ChannelLiveDataFactory implements Function0 {
    /**
     * Set once in the constructor and read on every invoke to pick the branch.
     */
    public final int kind;

    public ChannelLiveDataFactory(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new MutableLiveData();
            case 1:
                return new MutableLiveData();
            default:
                return BaseChannel.create();
        }
    }
}
