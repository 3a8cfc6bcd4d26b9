/*
 * Builds, for a given CallListener, each of the listener-package types: protocol listener, request
 * processor, session listener, batch sender, handler, event listener, service, response listener
 * and codec marker. The factory is itself a ContextHolder, and RequestSender.send takes a factory
 * as its first argument. The nested adapter keeps the context in a field and returns null from
 * every create method. Code holding an adapter must therefore override the methods it calls, or
 * check their results for null.
 */
package net.valvodex.listener;

import net.valvodex.core.client.CallListener;
import net.valvodex.core.client.Context;
import net.valvodex.core.client.RpcException;

public interface ServiceFactory extends ContextHolder {
    ProtocolListener createSession(CallListener listener) throws RpcException;

    RequestProcessor createChannel(CallListener listener) throws RpcException;

    SessionListener createSender(CallListener listener) throws RpcException;

    BatchSender createReceiver(CallListener listener) throws RpcException;

    Handler createBuffer(CallListener listener) throws RpcException;

    EventListener createEventListener(CallListener listener) throws RpcException;

    Service createStream(CallListener listener) throws RpcException;

    ResponseListener createCallback(CallListener listener) throws RpcException;

    CodecMarker createCodec(CallListener listener) throws RpcException;

    /**
     * Every factory method here returns null whatever listener is passed. A subclass that
     * overrides only createChannel, for example, still gets null from createStream unless that
     * method is overridden too.
     */
    class ServiceFactoryAdapter implements ServiceFactory {
        protected Context context;

        @Override
        public Context getContext() {
            return this.context;
        }

        @Override
        public void setContext(Context context) {
            this.context = context;
        }

        @Override
        public ProtocolListener createSession(CallListener listener) throws RpcException {
            return null;
        }

        @Override
        public RequestProcessor createChannel(CallListener listener) throws RpcException {
            return null;
        }

        @Override
        public SessionListener createSender(CallListener listener) throws RpcException {
            return null;
        }

        @Override
        public BatchSender createReceiver(CallListener listener) throws RpcException {
            return null;
        }

        @Override
        public Handler createBuffer(CallListener listener) throws RpcException {
            return null;
        }

        @Override
        public EventListener createEventListener(CallListener listener) throws RpcException {
            return null;
        }

        @Override
        public Service createStream(CallListener listener) throws RpcException {
            return null;
        }

        @Override
        public ResponseListener createCallback(CallListener listener) throws RpcException {
            return null;
        }

        @Override
        public CodecMarker createCodec(CallListener listener) throws RpcException {
            return null;
        }

        public ServiceFactoryAdapter() {
        }

        /**
         * Stores the context as given; the no-argument constructor leaves it null until setContext
         * is called.
         */
        public ServiceFactoryAdapter(Context context) {
            this.context = context;
        }
    }
}
