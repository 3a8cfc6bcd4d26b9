/*
 * SAX parse error that also carries a ValidationDetail for callers that catch it.
 */
package xml.schema.validation;

import org.xml.sax.Locator;
import org.xml.sax.SAXParseException;

public class SchemaParseException extends SAXParseException
{
	private ValidationDetail detail;

	public SchemaParseException(Locator locator,String msg,ValidationDetail detail)
	{
		// Position is read from the locator at construction.
		super(msg,locator);
		this.detail = detail;
	}

	public ValidationDetail getDetail()
	{
		return detail;
	}
}
