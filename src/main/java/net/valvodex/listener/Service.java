/*
 * MessageListener subtype with no extra methods, plus an adapter that ignores messages.
 */
package net.valvodex.listener;

public interface Service extends MessageListener {
    class ServiceAdapter extends MessageListenerAdapter implements Service {
    }
}
