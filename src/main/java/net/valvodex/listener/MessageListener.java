/*
 * Base callback for receiving a Message and setting tags; the adapter does nothing in either, so
 * subclasses override only what they use.
 */
package net.valvodex.listener;

import java.util.Set;

public interface MessageListener {
    void onMessage(Message message);

    void setTags(Set<String> tags);

    class MessageListenerAdapter implements MessageListener {
        @Override
        public void onMessage(Message message) {
        }

        @Override
        public void setTags(Set<String> tags) {
        }
    }
}
