/*
 * Rewrites a grammar expression into the expression left after the visitor in current accepts or
 * rejects its leaves. Entry is through resolveWrapped, which sets current before the walk;
 * resolveCached also sets it and memoizes results per single-slot matcher. Leaf visits turn the
 * visitor's boolean answer into ACCEPT, REJECT or NOTHING. Composite visits rebuild the tree
 * through factory from resolved and unresolved children.
 */
package app.codegen.frame;

import app.grammar.Assertion;
import app.grammar.Binary;
import app.grammar.BranchVisitor;
import app.grammar.CallVisitor;
import app.grammar.Conditional;
import app.grammar.EndVisitor;
import app.grammar.Expression;
import app.grammar.ExpressionVisitor;
import app.grammar.Factory;
import app.grammar.Grouping;
import app.grammar.JumpVisitor;
import app.grammar.LoopVisitor;
import app.grammar.Marker;
import app.grammar.Negation;
import app.grammar.Slot;
import app.grammar.TrimVisitor;

/**
 * Resolves an expression against the current {@link BooleanVisitor}.
 * Results for a matcher with a single slot are cached in the expression's attachment.
 */
public class TypeResolver implements ExpressionVisitor {
	/**
	 * Shared across the whole walk and overwritten by each entry call, so one resolution must
	 * finish before another starts on this instance.
	 */
	protected BooleanVisitor current;
	protected final Factory factory;
	
	public TypeResolver(Factory factory){
		this.factory = factory;
	}

	@Override
	public Expression visitNone() {
		return Expression.REJECT;
	}

	@Override
	public Expression visitCall(CallVisitor o) {
		Expression first = o.first;
		Factory factory = this.factory;
		// Either operand may take the step: the first resolved beside the second as is, and the
		// first as is beside the resolved second.
		Expression left = factory.intersect(first.accept(this), o.second);
		Expression right = factory.intersect(first, o.second.accept(this));
		Expression ret = factory.combine(left, right);
		return  ret;
	}

	@Override
	public Expression visitEnd(EndVisitor o) {
		if (current.visitWildcard(o))
			return Expression.ACCEPT;
		else
			return Expression.REJECT;
	}

	@Override
	public Expression visitBranch(BranchVisitor o) {
		if (current.visitEmpty(o))
			return Expression.ACCEPT;
		else
			return Expression.REJECT;
	}

	@Override
	public Expression visitLoop(LoopVisitor o) {
		// One resolved pass of the body, then the body may repeat unchanged.
		return factory.sequence(o.body.accept(this), factory.repeat(o.body));
	}

	@Override
	public Expression visitNothing() {
		if (current.visitNothing())
			return Expression.NOTHING;
		else
			return Expression.REJECT;
	}

	@Override
	public Expression visitAssertion(Assertion node) {
		if (current.visitAssertion(node))
			return Expression.ACCEPT;
		else
			return Expression.REJECT;
	}

	@Override
	public Expression visitBinary(Binary o) {
		return factory.combine(o.first.accept(this), o.second.accept(this));
	}

	@Override
	public Expression visitUnknown() {
		return Expression.REJECT;
	}

	@Override
	public Expression visitConditional(Conditional o) {
		Expression first = o.first.accept(this);
		first = factory.sequence(first, o.second);
		// A nullable first part may be skipped, so the second part is also resolved on its own.
		if (o.first.isNullable())
			return factory.combine(first, o.second.accept(this));
		else
			return first;
	}

	final Expression resolveCached(Expression expression, SlotMatcher matcher) {
		Slot[] slots = matcher.slots;
		// Without exactly one slot there is no key, so nothing is cached.
		if (slots == null || slots.length != 1) {
			current = matcher;
			return expression.accept(this);
		}
		Object cacheObj = expression.attachment;
		ResolvedCache cache = null;
		// The attachment must be null or a ResolvedCache; any other object fails the cast below.
		if (cacheObj == null) {
			cache = new ResolvedCache();
			expression.attachment = cache;
		} else {
			cache = (ResolvedCache)cacheObj;
			Expression result = (Expression) cache.cache.get(slots[0]);
			// A null result counts as a miss and is recomputed.
			if (result != null)
				return result;
		}
		current = matcher;
		Expression result = expression.accept(this);
		cache.cache.put(matcher.slots[0], result);
		return result;
		
	}

	@Override
	public Expression visitGrouping(Grouping o) {
		return o.operand.accept(this);
	}

	@Override
	public Expression visitMarker(Marker o) {
		if (current.visitMarker(o))
			return Expression.ACCEPT;
		else
			return Expression.REJECT;
	}

	@Override
	public Expression visitNegation(Negation o) {
		return o.operand.accept(this);
	}

	@Override
	public Expression visitTerm(Slot term) {
		if (current.visitTerm(term))
			return Expression.ACCEPT;
		else
			return Expression.REJECT;
	}

	public final Expression resolveWrapped(Expression expression, BooleanVisitor ownerType) {
		if (ownerType instanceof SlotMatcher)
			return resolveCached(expression, (SlotMatcher) ownerType);
		current= ownerType;
		Expression result = expression.accept(this);
		// A default visitor also keeps the untouched expression as an alternative.
		if (ownerType.isDefault())
			result = factory.combine(result, expression);
		return result;
	}

	@Override
	public Expression visitJump(JumpVisitor o) {
		Expression first = o.first.accept(this);
		Expression second = o.second.accept(this);
		// Both branches are resolved and joined by alternate rather than combine.
		Expression result  = factory.alternate(first, second);
		return result;
	}

	@Override
	public Expression visitTrim(TrimVisitor o) {
		if (current.visitNothing()){
			// Returned unchanged, without resolving the operand.
			return o;
		}else{
			return factory.trim(o.operand.accept(this));
		}
	}
	
}
