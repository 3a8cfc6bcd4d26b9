/*
 * Resets clear the item entries of its PageState resources, then run the base reset.
 */
package app.xml.resolve;

import app.xml.XmlContext;

public class ItemHandler extends AbstractHandler{

	protected ItemHandler(XmlContext aps) {
		super(aps);
	}
	
	@Override
	protected void reset() {
		((PageState) resources).resetItems();
		super.reset();
	}

}
