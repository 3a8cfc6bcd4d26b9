/*
 * Declares a ContextHolder with two operations, sendAsync and sendBatch, each taking a
 * RequestSender and a CallListener; the nested adapter stores the context and ignores both sends.
 */
package net.valvodex.listener;

import net.valvodex.core.client.CallListener;
import net.valvodex.core.client.Context;
import net.valvodex.core.client.RpcException;

public interface BatchSender extends ContextHolder {
    void sendAsync(RequestSender sender, CallListener listener) throws RpcException;

    void sendBatch(RequestSender sender, CallListener listener) throws RpcException;

    /**
     * getContext returns whatever the constructor or setContext last stored, and null after the
     * no-argument constructor; subclasses override only the sends they need.
     */
    class BatchSenderAdapter implements BatchSender {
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
        public void sendAsync(RequestSender sender, CallListener listener) throws RpcException {
        }

        @Override
        public void sendBatch(RequestSender sender, CallListener listener) throws RpcException {
        }

        public BatchSenderAdapter() {
        }

        public BatchSenderAdapter(Context context) {
            this.context = context;
        }
    }
}
