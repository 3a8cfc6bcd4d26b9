package app.xml.saxdom;

import org.xml.sax.SAXException;
import org.xml.sax.ext.DeclHandler;

/**
 * A {@link DeclHandler} whose methods do nothing.
 *
 * <p>{@code DomSaxWalker} installs it as its default declaration handler.</p>
 */
public class EmptyDeclHandler implements DeclHandler {

    /**
     * Every declaration callback drops its event, so DTD declarations reach no consumer unless a
     * different DeclHandler replaces this one on the walker.
     */
    @Override
    public void attributeDecl(String eName, String aName, String type, String mode, String value)
            throws SAXException {
        // No-op.
    }

    @Override
    public void elementDecl(String name, String model)
            throws SAXException {
        // No-op.
    }

    @Override
    public void externalEntityDecl(String name, String publicId, String systemId)
            throws SAXException {
        // No-op.
    }

    @Override
    public void internalEntityDecl(String name, String value)
            throws SAXException {
        // No-op.
    }
}
