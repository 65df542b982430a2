/*
 * Adds nothing to AbstractStubBase; its constructor passes the channel and call options straight
 * up.
 */
package rpc.stub;

import io.grpc.CallOptions;

import rpc.Channel;

public abstract class AbstractStub<S extends AbstractStub<S>> extends AbstractStubBase<S> {
    public AbstractStub(Channel channel, CallOptions callOptions) {
        super(channel, callOptions);
    }
}
