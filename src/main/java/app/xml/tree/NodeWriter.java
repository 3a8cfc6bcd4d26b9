/*
 * Pairs a name test with output written through an XmlOutputWriter, which may throw
 * XMLStreamException.
 */
package app.xml.tree;

import javax.xml.stream.XMLStreamException;

public interface NodeWriter {
    public boolean matches(String qname, String localname);
    public void write(XmlOutputWriter writer) throws XMLStreamException;
}
