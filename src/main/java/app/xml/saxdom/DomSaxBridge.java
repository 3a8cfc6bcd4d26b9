package app.xml.saxdom;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.ContentHandler;
import org.xml.sax.DTDHandler;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.ext.DeclHandler;
import org.xml.sax.ext.LexicalHandler;

import app.xml.traversal.DomTraversal;
import app.xml.traversal.TraversalException;

/**
 * Small convenience layer that wires a {@link DomSaxWalker} to a {@link Node} and
 * forwards the standard SAX handler registrations.
 *
 * <p>DOM nodes are converted to SAX events via {@link DomSaxWalker}, then fed to
 * the handlers registered here.</p>
 *
 * <p><b>Document events:</b> If the start node is <em>not</em> a {@link Document}
 * and {@link #setEmitDocumentEvents(boolean)} is {@code true}, the walker first
 * emits {@code startDocument()}, then visits the subtree, then {@code endDocument()}.</p>
 *
 * <p><b>Handlers:</b> The walker is created in {@link #parse()} and receives every
 * handler field as it is at that time, including ones that were never set.</p>
 *
 * <p><b>Error semantics:</b> Any {@link TraversalException} thrown by the walker
 * is translated into a {@link SAXException}. If the underlying exception is a
 * {@code SAXException}, that instance is rethrown; otherwise a {@code SAXException}
 * is created with the traversal message.</p>
 */
public class DomSaxBridge {

    private ContentHandler contentHandler;
    private ErrorHandler   errorHandler;
    private DTDHandler     dtdHandler;
    private LexicalHandler lexicalHandler; // lexical events (comments/CDATA)
    private DeclHandler    declHandler;    // DTD declarations

    // Document metadata passed to the walker in parse()
    private String      systemId;
    private String      publicId;

    // Whether to call startDocument()/endDocument() when start node is not a Document
    private boolean     emitDocumentEvents = true;

    // Root node to traverse
    private Node        node;

    /**
     * @param node root node to traverse (nodes are not deep-copied).
     */
    public DomSaxBridge(Node node) {
        this.node = node;
    }
    public void setDtdHandler(DTDHandler dtdHandler) {
        this.dtdHandler = dtdHandler;
    }

    /**
     * Create a walker, forward all registered handlers/metadata, and traverse the tree.
     */
    public void parse()
            throws SAXException {
        try {
            // A fresh walker per call, so each parse starts with an empty namespace context and
            // picks up the handler fields as they are now.
            DomSaxWalker walker = new DomSaxWalker();
            walker.setSystemId(systemId);
            walker.setPublicId(publicId);
            walker.setDtdHandler(dtdHandler);

            // Forward user-registered handlers (may be null).
            walker.setContentHandler(contentHandler);
            walker.setLexicalHandler(lexicalHandler);
            walker.setDeclHandler(declHandler);
            walker.setErrorHandler(errorHandler);

            // If start isn't a Document and requested, wrap the traversal with start/end document.
            if (!(node instanceof Document) && emitDocumentEvents) {
                // Only a Document start node makes the walker emit startDocument itself, in
                // visitDocument; this branch supplies the start and end events otherwise, and the
                // else branch avoids sending them twice.
                walker.startDocumentEvents();
                DomTraversal.traverse(node, walker);
                walker.finishDocument();
            }
            else {
                DomTraversal.traverse(node, walker);
            }
        }
        catch (TraversalException te) {
            // Translate the traversal exception into SAX form.
            Exception inner = te.getException();
            // Without a wrapped cause, only the traversal message survives.
            if (inner == null) {
                throw new SAXException(te.getMessage());
            }
            else if (inner instanceof SAXException) {
                // Rethrowing the original instance keeps its exact type, so a SAXParseException
                // still carries its location.
                throw (SAXException) inner;
            }
            else {
                // Only the message is kept here; the non-SAX cause is not attached to the new
                // exception.
                throw new SAXException(te.getMessage());
            }
        }
    }

    public void setDeclHandler(DeclHandler declHandler) {
        this.declHandler = declHandler;
    }
    /**
     * Has no effect when the start node is a Document.
     */
    public void setEmitDocumentEvents(boolean emitDocumentEvents) {
        this.emitDocumentEvents = emitDocumentEvents;
    }

    public void setContentHandler(ContentHandler contentHandler) {
        this.contentHandler = contentHandler;
    }
    public void setLexicalHandler(LexicalHandler lexicalHandler) {
        this.lexicalHandler = lexicalHandler;
    }

    /**
     * Convenience: register the given content handler and go.
     */
    public void parseWith(ContentHandler parseHandler)
            throws SAXException {
        // The handler stays registered after this call and is used by later parse() calls too.
        setContentHandler(parseHandler);
        parse();
    }

    public void setErrorHandler(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }
}
