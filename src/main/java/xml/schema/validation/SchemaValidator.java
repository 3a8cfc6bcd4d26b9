/*
 * Declares the checks a schema type validator offers: validating elements, content models,
 * attribute values and wildcards against a Context, with failures reported into a Cache, plus
 * walking the type hierarchy through supertype, base-type resolution and subtype tests.
 */
package xml.schema.validation;

import lib.xml.schema.core.validator.model.ContentModel;
import lib.xml.schema.core.validator.model.TypeDef;
import lib.xml.schema.core.validator.support.Cache;
import lib.xml.schema.core.validator.support.Context;
import lib.xml.schema.core.validator.support.Key;

public interface SchemaValidator
{
	/**
	 * Three state codes whose values are not declared in numeric order, so FIRST is 1 and SECOND
	 * is 2.
	 */
	int STATE_NONE = 0;
	int STATE_SECOND = 2;
	int STATE_FIRST = 1;

	boolean validateElement(String nsLocalName,String nsPrefix,String nsUri,String errorCode,TypeDef type,Context xpc,Cache errors);
	boolean isAttributeAllowed(Context xpc);
	boolean validateContent(String nsLocalName,String nsPrefix,String nsUri,String errorCode,ContentModel content,Context xpc,Cache errors);
	boolean isTypeCompatible(Key ns,Context xpc);
	Object getOwnerType();
	boolean validateAttributeValue(String value,TypeDef type,Context xpc,Cache errors);
	boolean validateWildcard(String value,ContentModel content,Context xpc,Cache errors);
	int getDerivationMethod();
	boolean isSubtypeOf(SchemaValidator baseType,Context xpc);
	SchemaValidator resolveBaseType(Key ns,Context xpc);
	SchemaValidator getSupertype();
}
