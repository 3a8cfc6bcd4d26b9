/*
 * Resolves resources requested during DOM parsing from a map keyed by namespace URI, passes
 * warnings and errors to an optional provider, and offers itself as the resolver.
 */
package app.xml.resolve;

import java.util.Map;

import org.w3c.dom.ls.LSInput;
import org.w3c.dom.ls.LSResourceResolver;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;

import app.xml.ResolverProvider;

/**
 * xml 页面引入的资源解析
 */
public class XmlResourceResolver implements ResolverProvider, LSResourceResolver{
	private ResolverProvider listener;
	private String baseUri;
	private Map<String, ResourceEntry> resources;
	
	public XmlResourceResolver(ResolverProvider listener, String baseUri,
			Map<String, ResourceEntry> resources) {
		super();
		this.listener = listener;
		this.baseUri = baseUri;
		this.resources = resources;
	}

	@Override
	public void warning(Locator[] locators, String message) {
		if (listener != null)
			listener.warning(locators, message);
	}

	@Override
	public LSInput resolveResource(String type, String namespaceURI, String publicId,
			String systemId, String baseURI) {
		// Lookup uses only the namespace, so systemId and the parser's baseURI are ignored; an
		// unmatched namespace returns null, which lets the parser fall back to its default
		// resolution.
		ResourceEntry resouce = resources.get(namespaceURI);
		return resouce == null ? null : new ResourceInput(baseUri, resouce.getLocation(), resouce.getData());
	}

	@Override
	public void error(Locator[] locators, String message, Exception exception) {
		if (listener != null)
			listener.error(locators, message, exception);
	}

	@Override
	public InputSource resolveEntity(String publicId, String systemId) {
		// SAX entity resolution is not handled here; returning null leaves the parser's default
		// behaviour.
		return null;
	}

	@Override
	public LSResourceResolver getResolver() {
		return this;
	}

}
