/*
 * Declares a ContextHolder for session-level calls: reporting a failed Call, issuing a request or
 * a retry for a path through a RequestSender and CallListener, and cancelling a Call. The nested
 * adapter stores the context and implements every call as a no-op.
 */
package net.valvodex.listener;

import net.valvodex.core.client.Call;
import net.valvodex.core.client.CallListener;
import net.valvodex.core.client.Context;
import net.valvodex.core.client.RpcException;

public interface SessionListener extends ContextHolder {
    void notifyFailure(Call failure) throws RpcException;

    void request(String path, RequestSender sender, CallListener listener) throws RpcException;

    void requestRetry(String path, RequestSender sender, CallListener listener) throws RpcException;

    void cancel(Call request) throws RpcException;

    /**
     * All four operations do nothing and throw no RpcException. A subclass that overrides only
     * request therefore still accepts retry, failure and cancel calls silently, with no effect.
     */
    class SessionListenerAdapter implements SessionListener {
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
        public void notifyFailure(Call failure) throws RpcException {
        }

        @Override
        public void request(String path, RequestSender sender, CallListener listener) throws RpcException {
        }

        @Override
        public void requestRetry(String path, RequestSender sender, CallListener listener) throws RpcException {
        }

        @Override
        public void cancel(Call request) throws RpcException {
        }

        public SessionListenerAdapter() {
        }

        public SessionListenerAdapter(Context context) {
            this.context = context;
        }
    }
}
