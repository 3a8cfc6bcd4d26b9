/*
 * Marker interface with no methods, plus an empty nested implementation.
 */
package net.valvodex.listener;

public interface CodecMarker {
    class CodecMarkerAdapter implements CodecMarker {
    }
}
