/*
 * Adds a dispatch callback for a response Payload to MessageListener; the adapter ignores
 * responses and messages.
 */
package net.valvodex.listener;

import net.valvodex.core.protocol.message.Payload;

public interface ResponseListener extends MessageListener {
    void dispatch(Payload response);

    class ResponseListenerAdapter extends MessageListenerAdapter implements ResponseListener {
        @Override
        public void dispatch(Payload response) {
        }
    }
}
