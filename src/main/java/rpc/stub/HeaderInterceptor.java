/*
 * Client interceptor that adds a fixed set of extra headers to every call it creates.
 * interceptCall wraps the channel's new call, and the wrapper merges the headers into the call's
 * outgoing metadata when the call starts.
 */
package rpc.stub;

import com.google.android.gms.internal.pal.bk_2;

import io.grpc.CallOptions;

import rpc.Channel;
import rpc.ClientCall;
import rpc.ClientInterceptor;
import rpc.ForwardingClientCall;
import rpc.Metadata;
import rpc.MethodDescriptor;

public final class HeaderInterceptor implements ClientInterceptor {
    /**
     * The same Metadata instance is merged into every call; the constructor passes it to bk_2.i
     * first.
     */
    public final Metadata extraHeaders;

    public HeaderInterceptor(Metadata extraHeaders) {
        bk_2.i(extraHeaders, "extraHeaders");
        this.extraHeaders = extraHeaders;
    }

    @Override
    public final HeaderAttachingCall interceptCall(MethodDescriptor method, CallOptions callOptions, Channel channel) {
        return new HeaderAttachingCall<>(channel.newCall(method, callOptions));
    }

    /**
     * A non-static inner class, so each wrapper reads extraHeaders from its interceptor.
     */
    public final class HeaderAttachingCall<ReqT, RespT> extends ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT> {
        public HeaderAttachingCall(ClientCall<ReqT, RespT> call) {
            super(call);
        }

        // Adds the extra headers before the call starts
        @Override
        public final void start(ClientCall.Listener<RespT> listener, Metadata headers) {
            // Merging happens before delegate.start, which is the point where the headers are
            // handed on.
            headers.merge(extraHeaders);
            delegate.start(listener, headers);
        }
    }
}
