/*
 * Builds a validation node over a group of elements, each paired with an expression expanded from
 * its content. The first constructor does that expansion through the context's merger and passes
 * the result to the second. selectedChildren and duplicate rely on index i of the expressions and
 * index i of children naming the same element.
 */
package app.codegen.frame;

import xml.schema.validation.SchemaValidator;
import app.lib.core.schema.validation.grammar.Element;
import app.lib.core.schema.validation.grammar.ExprMerger;
import app.lib.core.schema.validation.grammar.Expression;

public final class CompositeNode extends Element2 {
   public final Element[] children;

   public CompositeNode(EvalContext context, Expression expression, Element[] elements) {
      this(context, expression, resolveChildren(elements, context.merger), elements);
   }

   public CompositeNode(EvalContext context, Expression expr, Expression[] newChildren, Element[] elements) {
      // Options are taken from the first element, so the array must hold at least one element; an
      // empty array throws ArrayIndexOutOfBoundsException.
      super(context, expr, newChildren, elements[0].options);
      this.children = elements;
   }

   private static Expression[] resolveChildren(Element[] children, ExprMerger merger) {
      Expression[] newChildren = new Expression[children.length];

      for(int i = 0; i < children.length; ++i) {
         newChildren[i] = children[i].content.expand(merger);
      }

      return newChildren;
   }

   // Returns the elements whose current expression is nullable.
   public final Element[] selectedChildren() {
      // Counting first sizes the result exactly: with nullable expressions at indexes 0 and 2 of
      // three, count is 2 and the result is {children[0], children[2]}.
      int count = 0;

      int i;
      for(i = 0; i < this.expressions.length; ++i) {
         if (this.expressions[i].isNullable()) {
            ++count;
         }
      }

      if (count == 0) {
         return new Element[0];
      } else {
         Element[] selected = new Element[count];
         i = 0;

         int j;
         for(j = 0; i < this.expressions.length; ++i) {
            if (this.expressions[i].isNullable()) {
               selected[j] = this.children[i];
               ++j;
            }
         }

         return selected;
      }
   }

   @Override
   public SchemaValidator duplicate() {
      Expression[] expressions = this.expressions;
      // The new node gets its own copy of the expression array holding the same Expression
      // references, while the children array is shared by both nodes.
      Expression[] newChildren = new Expression[expressions.length];
      System.arraycopy(expressions, 0, newChildren, 0, expressions.length);
      return new CompositeNode(this.context, this.getExpression(), newChildren, this.children);
   }
}
