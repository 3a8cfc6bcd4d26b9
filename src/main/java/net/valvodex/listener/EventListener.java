/*
 * Adds an onEvent callback taking a Payload to MessageListener; the nested adapter ignores events
 * and inherits the empty message handling.
 */
package net.valvodex.listener;

import net.valvodex.core.protocol.message.Payload;

public interface EventListener extends MessageListener {
    void onEvent(Payload events);

    class EventListenerAdapter extends MessageListenerAdapter implements EventListener {
        @Override
        public void onEvent(Payload events) {
        }
    }
}
