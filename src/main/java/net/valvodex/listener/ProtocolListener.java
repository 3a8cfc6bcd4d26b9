/*
 * MessageListener subtype without extra methods; its adapter inherits the empty message handling.
 */
package net.valvodex.listener;

public interface ProtocolListener extends MessageListener {
    class ProtocolListenerAdapter extends MessageListenerAdapter implements ProtocolListener {
    }
}
