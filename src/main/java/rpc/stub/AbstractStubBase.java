/*
 * Common base for RPC stubs that stores the channel and call options they were built with. The
 * channel is passed to bk_2.i with the label "channel" before it is kept.
 */
package rpc.stub;

import com.google.android.gms.internal.pal.bk_2;

import io.grpc.CallOptions;

import rpc.Channel;

public abstract class AbstractStubBase<S extends AbstractStubBase<S>> {
    public final Channel channel;
    public final CallOptions callOptions;

    public AbstractStubBase(Channel channel, CallOptions callOptions) {
        bk_2.i(channel, "channel");
        this.channel = channel;
        this.callOptions = callOptions;
    }
}
