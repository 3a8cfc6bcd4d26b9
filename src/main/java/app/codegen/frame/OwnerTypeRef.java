/*
 * Type reference that carries an owning slot and a bound expression, and keeps both when it
 * derives its supertype.
 */
package app.codegen.frame;

import xml.schema.validation.SchemaValidator;
import app.grammar.Expression;
import app.grammar.Slot;

public class OwnerTypeRef extends TypeRef {
	public final Expression bound;
	public final Slot ownerInfo;
	public OwnerTypeRef(EvalContext context, Expression expression, Slot ownerInfo, Expression bound) {
		// A missing slot counts as required.
		super(context, expression, ownerInfo==null?true:ownerInfo.required);
		this.bound = bound;
		this.ownerInfo = ownerInfo;
	}
	@Override
	public final Object getOwnerType() {
		return ownerInfo;
	}
	@Override
	public SchemaValidator getSupertype() {
		// Same owner slot and bound, over the base expression.
		return new OwnerTypeRef(context, getBase(), ownerInfo, bound);
	}

}
