/*
 * Declares a ContextHolder that handles a Request directly or processes a RequestSender with a
 * CallListener; the nested adapter stores the context and leaves both operations empty.
 */
package net.valvodex.listener;

import net.valvodex.core.client.CallListener;
import net.valvodex.core.client.Context;
import net.valvodex.core.client.RpcException;

public interface RequestProcessor extends ContextHolder {
    void handle(Request request) throws RpcException;

    void process(RequestSender sender, CallListener listener) throws RpcException;

    /**
     * getContext returns whatever the constructor or setContext last stored, and null after the
     * no-argument constructor; handle and process do nothing until overridden.
     */
    class RequestProcessorAdapter implements RequestProcessor {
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
        public void handle(Request request) throws RpcException {
        }

        @Override
        public void process(RequestSender sender, CallListener listener) throws RpcException {
        }

        public RequestProcessorAdapter() {
        }

        public RequestProcessorAdapter(Context context) {
            this.context = context;
        }
    }
}
