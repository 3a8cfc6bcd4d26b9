package app.xml.saxdom;

import java.util.Enumeration;

import org.w3c.dom.Attr;
import org.w3c.dom.CDATASection;
import org.w3c.dom.Comment;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.Entity;
import org.w3c.dom.EntityReference;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.Notation;
import org.w3c.dom.ProcessingInstruction;
import org.w3c.dom.Text;
import org.xml.sax.ContentHandler;
import org.xml.sax.DTDHandler;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.ext.DeclHandler;
import org.xml.sax.ext.LexicalHandler;
import org.xml.sax.helpers.AttributesImpl;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.LocatorImpl;
import org.xml.sax.helpers.NamespaceSupport;

import app.xml.traversal.EntityStrings;
import app.xml.traversal.NodeVisitor;
import app.xml.traversal.TraversalException;

/**
 * A {@link NodeVisitor} that replays a {@link Node} tree as SAX events: you provide
 * a DOM tree and a set of SAX handlers, and this class translates the DOM into SAX
 * method calls.
 *
 * <p>Defaults set by the constructor:</p>
 * <ul>
 *   <li>DTDHandler = {@link org.xml.sax.helpers.DefaultHandler} (no-op)</li>
 *   <li>ContentHandler = {@link org.xml.sax.helpers.DefaultHandler} (no-op)</li>
 *   <li>ErrorHandler = {@link org.xml.sax.helpers.DefaultHandler} (no-op)</li>
 *   <li>LexicalHandler = {@link DefaultLexicalHandler}</li>
 *   <li>DeclHandler = {@link EmptyDeclHandler} (no-op)</li>
 *   <li>NamespaceSupport = created and used to validate/declare prefixes</li>
 * </ul>
 */
public class DomSaxWalker implements NodeVisitor {

    // ------------------------------------------------------------
    // Fields — SAX destinations and helpers
    // ------------------------------------------------------------
    private String              systemId;
    /**
     * systemId and publicId serve both as the locator values and as the location in errors built
     * by handleError() and fail().
     */
    private String              publicId;
    private DTDHandler          dtdHandler;
    private ContentHandler contentHandler;
    private ErrorHandler          errorHandler;
    private LexicalHandler      lexicalHandler;
    private DeclHandler            declHandler;

    // Tracks active namespace/prefix mappings while walking attributes/elements
    private NamespaceSupport namespaceSupport;

    // Optionally escalate any SAXException into a TraversalException (see handleError()).
    private boolean                    bThrow;

    // ------------------------------------------------------------
    // Lifecycle — defaults
    // ------------------------------------------------------------
    public DomSaxWalker() {
        // Single instance serves as a no-op handler for SAX2 interfaces.
        DefaultHandler def = new DefaultHandler();
        this.dtdHandler       = def;
        this.contentHandler = def;
        this.errorHandler       = def;

        this.lexicalHandler    = new DefaultLexicalHandler();
        this.declHandler        = new EmptyDeclHandler();
        this.namespaceSupport = new NamespaceSupport();

        // With false, an error is reported to the ErrorHandler and the walk goes on with the next
        // event.
        this.bThrow             = false;
    }

    /** If any locator info is present (systemId/publicId), forward a synthetic Locator. */
    private void initLocator() {
        // With both ids null, setDocumentLocator is never called.
        if ((systemId != null) || (publicId != null)) {
            applyLocator(systemId, publicId);
        }
    }

    /**
     * Emit a Locator for the document (line/column unknown → -1).
     */
    private void applyLocator(String systemId, String publicId) {
        LocatorImpl locator = new LocatorImpl();
        locator.setSystemId(this.systemId);
        locator.setPublicId(this.publicId);
        locator.setLineNumber(-1);
        locator.setColumnNumber(-1);
        // SAX expects the locator before any other ContentHandler event, so callers run
        // initLocator() before startDocument().
        this.contentHandler.setDocumentLocator(locator);
    }

    /**
     * Expand the DOCTYPE into DTD start/end events plus entity/notation decls.
     * startDTD/endDTD are only emitted when the DOCTYPE has a SYSTEM id.
     */
    private void emitDoctype(DocumentType docType) {
        if (docType == null) {
            return;
        }
        try {
            String systemId  = docType.getSystemId();
            String publicId = docType.getPublicId();
            String subset      = docType.getInternalSubset();

            // Without a SYSTEM id there are no startDTD/endDTD brackets, but entity and notation
            // declarations are still emitted.
            if (systemId != null) {
                lexicalHandler.startDTD(docType.getName(), publicId, systemId);

                if (subset == null) {
                    // No internal subset: close the DTD before the declarations.
                    lexicalHandler.endDTD();
                    emitEntitiesAndNotations(docType);
                }
                else {
                    // Internal subset present: declarations go inside the DTD.
                    emitEntitiesAndNotations(docType);
                    lexicalHandler.endDTD();
                }
            }
            else {
                emitEntitiesAndNotations(docType);
            }
        }
        catch (SAXException se) {
            handleError(se);
        }
    }

    /**
     * Route external entity declarations:
     * <ul>
     *   <li>If the entity has a notation, forward to {@code unparsedEntityDecl}</li>
     *   <li>Otherwise, forward to DeclHandler as an external entity decl</li>
     * </ul>
     */
    private void emitUnparsedEntity(String name, String publicId, String systemId, String notationName) {
        try {
            // A notation name marks an unparsed (NDATA) entity, which SAX reports through the
            // DTDHandler, not the DeclHandler.
            if (notationName != null) {
                dtdHandler.unparsedEntityDecl(name, publicId, systemId, notationName);
            }
            else {
                declHandler.externalEntityDecl(name, publicId, systemId);
            }
        }
        catch (SAXException se) {
            handleError(se);
        }
    }

    /** Walk entity/notation maps from the DOCTYPE and forward appropriate events. */
    private void emitEntitiesAndNotations(DocumentType docType) {
        try {
            // ----- Entities -----
            NamedNodeMap entities = docType.getEntities();
            int eLen = entities.getLength();
            for (int idx = 0; idx < eLen; ++idx) {
                Entity e = (Entity) entities.item(idx);
                String publicId    = e.getPublicId();
                String systemId  = e.getSystemId();
                String notationName = e.getNotationName();

                if ((publicId == null) && (systemId == null)) {
                    // Internal entity: no public or system id.
                    emitInternalEntity(e);
                }
                else {
                    // An entity with only a PUBLIC id also lands here, passing a null systemId on.
                    emitUnparsedEntity(e.getNodeName(), publicId, systemId, notationName);
                }
            }

            // ----- Notations -----
            NamedNodeMap notations = docType.getNotations();
            int nLen = notations.getLength();
            for (int idx = 0; idx < nLen; ++idx) {
                Notation notation  = (Notation) notations.item(idx);
                String publicId = notation.getPublicId();
                String systemId   = notation.getSystemId();
                dtdHandler.notationDecl(notation.getNodeName(), publicId, systemId);
            }
        }
        catch (SAXException se) {
            handleError(se);
        }
    }

    /**
     * Forward an internal entity declaration using EntityStrings to reconstruct
     * the entity literal value.
     */
    private void emitInternalEntity(Entity e) {
        try {
            String value = EntityStrings.value(e);
            declHandler.internalEntityDecl(e.getNodeName(), value);
        }
        catch (SAXException se) {
            handleError(se);
        }
    }

    /**
     * Normalize a {@link SAXException} into a {@link SAXParseException}, notify the
     * ErrorHandler, and optionally convert to a {@link TraversalException} when
     * {@code bThrow == true}.
     */
    private void handleError(SAXException se) throws TraversalException {
        try {
            SAXParseException spe;

            if (se instanceof SAXParseException) {
                spe = (SAXParseException) se;
            }
            else {
                // No location → use the document's systemId/publicId.
                spe = new SAXParseException(se.getMessage(), publicId, systemId, -1, -1, se);
            }

            // Every error is reported as fatal, including when the walk continues afterwards.
            errorHandler.fatalError(spe);

            // The ErrorHandler is always notified before any TraversalException is thrown.
            if (bThrow) {
                throw new TraversalException(se);
            }
        }
        catch (SAXException ignore) {
            // Errors thrown by the ErrorHandler are ignored unless throw-on-error is set.
            if (bThrow) {
                throw new TraversalException(se);
            }
        }
    }

    /** Convenience to route a synthetic parse error. */
    private void fail(String msg)
            throws TraversalException {
        // Built directly as a SAXParseException so handleError() passes it through without
        // wrapping.
        SAXParseException spe = new SAXParseException(msg, this.publicId, this.systemId, -1, -1);
        this.handleError(spe);
    }

    // ------------------------------------------------------------
    // NodeVisitor callbacks — forward DOM nodes as SAX events
    // ------------------------------------------------------------
    @Override
    public boolean visitText(Text node) {
        try {
            String chars = node.getData();
            // An empty text node still produces a characters() call, with length 0.
            contentHandler.characters(chars.toCharArray(), 0, chars.length());
        }
        catch (SAXException se) {
            handleError(se);
        }
        return false; // no children
    }

    @Override
    public boolean visitDocument(Document node) {
        try {
            initLocator();
            contentHandler.startDocument();
            DocumentType dt = node.getDoctype();
            if (dt != null) {
                // The DOCTYPE is emitted here, after startDocument() and before the root element,
                // because visitDocumentType() does nothing.
                emitDoctype(dt);
            }
        }
        catch (SAXException se) {
            handleError(se);
        }
        return true; // has children
    }

    @Override
    public boolean visitComment(Comment node) {
        try {
            String chars = node.getData();
            lexicalHandler.comment(chars.toCharArray(), 0, chars.length());
        }
        catch (SAXException se) {
            handleError(se);
        }
        return false; // no children
    }

    @Override
    public void endVisitDocument(Document node) {
        try {
            contentHandler.endDocument();
        }
        catch (SAXException se) {
            handleError(se);
        }
    }

    public void setContentHandler(ContentHandler contentHandler) {
        this.contentHandler = contentHandler;
    }

    @Override
    public void endVisitEntityReference(EntityReference node) {
        try {
            // Closes the startEntity() from visitEntityReference(); the reference's children are
            // reported between the two.
            lexicalHandler.endEntity(node.getNodeName());
        }
        catch (SAXException se) {
            handleError(se);
        }
    }

    @Override
    public boolean visitElement(Element node) {
        // Push a namespace context frame; startPrefixMapping() is emitted
        // before the start tag for any namespace declarations on this element.
        try {
            // The context is pushed before declaring prefixes so they are scoped to this element;
            // endVisitElement() pops it after endElement().
            namespaceSupport.pushContext();

            String nsuri = node.getNamespaceURI();
            if (nsuri == null) {
                // SAX uses the empty string, not null, for "no namespace".
                nsuri = "";
            }

            // getLocalName() returns null for nodes built with DOM Level 1 methods, and that null
            // is passed on as is.
            String local = node.getLocalName();
            String qname   = node.getTagName();

            // Build SAX Attributes, but turn xmlns* into prefix mapping events.
            NamedNodeMap attributes = node.getAttributes();
            AttributesImpl attrImpl = new AttributesImpl();
            int aLen = attributes.getLength();

            for (int i = 0; i < aLen; ++i) {
                Attr attr = (Attr) attributes.item(i);
                String anamespaceURI  = attr.getNamespaceURI();
                if (anamespaceURI == null) {
                    anamespaceURI = "";
                }

                String alocal = attr.getLocalName();
                String aqname   = attr.getName();
                String avalue  = attr.getValue();

                if (aqname.startsWith("xmlns")) {
                    // Handle namespace declarations as prefix mappings.
                    String prefix;

                    int cPos = aqname.indexOf(':');
                    if (cPos == -1) {
                        // xmlns="uri"
                        prefix = "";
                    }
                    else {
                        // For example, "xmlns:svg" gives prefix "svg", and a plain "xmlns" gives
                        // the empty default prefix.
                        prefix = aqname.substring(cPos + 1); // after ':'
                    }

                    // NamespaceSupport refuses the reserved prefixes "xml" and "xmlns"; the
                    // failure is reported and the element is still started.
                    if (namespaceSupport.declarePrefix(prefix, avalue) == false) {
                        fail("bad prefix = " + prefix);
                    }
                    else {
                        // SAX requires prefix mappings to arrive before the startElement they
                        // apply to.
                        contentHandler.startPrefixMapping(prefix, avalue);
                    }
                }
                else {
                    // All attributes are reported as CDATA.
                    attrImpl.addAttribute(anamespaceURI, alocal, aqname, "CDATA", avalue);
                }
            }

            contentHandler.startElement(nsuri, local, qname, attrImpl);
        }
        catch (SAXException se) {
            handleError(se);
        }
        return true; // has children
    }

    public void setDeclHandler(DeclHandler declHandler) {
        this.declHandler = declHandler;
    }

    // systemId/publicId are passed to contentHandler.setDocumentLocator()
    public void setPublicId(String publicId)
    {
        this.publicId = publicId;
    }

    /**
     * Pairs with startDocumentEvents() for traversals whose start node is not a Document.
     */
    public void finishDocument() {
        try {
            contentHandler.endDocument();
        }
        catch (SAXException se) {
            handleError(se);
        }
    }

    public void setThrowOnError(boolean bThrow) {
        this.bThrow = bThrow;
    }

    @Override
    public boolean visitCDATASection(CDATASection node) {
        try {
            // CDATA content is delivered as ordinary characters(); only the lexical brackets mark
            // it as CDATA.
            lexicalHandler.startCDATA();
            String chars = node.getData();
            contentHandler.characters(chars.toCharArray(), 0, chars.length());
            lexicalHandler.endCDATA();
        }
        catch (SAXException se) {
            handleError(se);
        }
        return false; // no children
    }

    @Override
    public boolean visitEntityReference(EntityReference node) {
        try {
            lexicalHandler.startEntity(node.getNodeName());
        }
        catch (SAXException se) {
            handleError(se);
        }
        // Children are walked so the replacement text is reported inside the startEntity/endEntity
        // pair.
        return true; // visit children
    }

    public void setSystemId(String systemId)
    {
        this.systemId = systemId;
    }

    public void setLexicalHandler(LexicalHandler lexicalHandler) {
        this.lexicalHandler = lexicalHandler;
    }

    /**
     * Same as the start of visitDocument() but without DOCTYPE output, for subtrees that have no
     * Document node.
     */
    public void startDocumentEvents() {
        try {
            initLocator();
            contentHandler.startDocument();
        }
        catch (SAXException se) {
            handleError(se);
        }
    }

    @Override
    public boolean visitProcessingInstruction(ProcessingInstruction node) {
        try {
            contentHandler.processingInstruction(node.getTarget(), node.getData());
        }
        catch (SAXException se) {
            handleError(se);
        }
        return false; // no children
    }

    public void setErrorHandler(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    public void setDtdHandler(DTDHandler dtdHandler) {
        this.dtdHandler = dtdHandler;
    }

    @Override
    public void endVisitElement(Element node) {
        try {
            String nsuri = node.getNamespaceURI();
            if (nsuri == null) {
                nsuri = "";
            }
            String local = node.getLocalName();
            String qname   = node.getTagName();

            // endElement comes before popContext so the element's own prefixes stay in scope while
            // it closes.
            contentHandler.endElement(nsuri, local, qname);
            for (Enumeration<?> e = namespaceSupport.getDeclaredPrefixes(); e.hasMoreElements();) {
                contentHandler.endPrefixMapping((String) e.nextElement());
            }
            namespaceSupport.popContext();
        }
        catch (SAXException se) {
            handleError(se);
        }
    }

    // --- Remaining visitor callbacks do nothing ---
    @Override
    public void visitEntity(Entity node) {}
    @Override
    public void visitNode(Node node) {}

    @Override
    public boolean visitDocumentType(DocumentType node) {
        // The DOCTYPE is emitted from visitDocument().
        return false; // no children
    }

    @Override
    public void endVisitComment(Comment node) {}

    @Override
    public void visitDocumentFragment(DocumentFragment node) {}

    @Override
    public boolean visitAttr(Attr node) {
        return false; // no children
    }

    @Override
    public boolean visitNotation(Notation node) {
        return false; // no children (notations are emitted via DocumentType walk)
    }

    @Override
    public void endVisitAttr(Attr node) {}

    @Override
    public boolean shouldVisitEntity(Entity node) {
        // Entities are reported from the DOCTYPE walk in emitEntitiesAndNotations(), not as tree
        // nodes.
        return false;
    }

    @Override
    public void endVisitNotation(Notation node) {}

    @Override
    public boolean shouldVisitFragment(DocumentFragment node) {
        return true;
    }

    @Override
    public boolean skipNode(Node node) {
        return false;
    }

    @Override
    public void endVisitDocumentType(DocumentType node) {}

    @Override
    public void endVisitProcessingInstruction(ProcessingInstruction node) {}

    @Override
    public void endVisitCDATASection(CDATASection node) {}

    @Override
    public void endVisitText(Text node) {}
}
