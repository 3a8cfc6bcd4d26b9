/*
 * Classifies a grammar expression by the text it can accept: "anyString" when it takes any text,
 * "noString" when it takes none, and "someString" otherwise. Each visit returns one of these three
 * string literals, and results are compared with ==, which holds because equal literals are the
 * same interned object. Binary forms merge their sides and wrappers pass their content's result
 * through. tristateCode turns the result into an int using the shared instance, which keeps no
 * state.
 */
package app.codegen.frame;

import app.lib.core.schema.validation.grammar.BinaryExpr;
import app.lib.core.schema.validation.grammar.Choice;
import app.lib.core.schema.validation.grammar.Conditional;
import app.lib.core.schema.validation.grammar.Data;
import app.lib.core.schema.validation.grammar.Element;
import app.lib.core.schema.validation.grammar.Empty;
import app.lib.core.schema.validation.grammar.EndVisitor;
import app.lib.core.schema.validation.grammar.ExprVisitor;
import app.lib.core.schema.validation.grammar.Expression;
import app.lib.core.schema.validation.grammar.Grouping;
import app.lib.core.schema.validation.grammar.Interleave;
import app.lib.core.schema.validation.grammar.Intersection;
import app.lib.core.schema.validation.grammar.LoopVisitor;
import app.lib.core.schema.validation.grammar.Marker;
import app.lib.core.schema.validation.grammar.Negation;
import app.lib.core.schema.validation.grammar.ValueList;
import app.lib.core.schema.validation.types.builtin.StringType;

public class TriStateEvaluator implements ExprVisitor {
   protected static final TriStateEvaluator instance = new TriStateEvaluator();
   private static final String some = "someString";
   private static final String none = "noString";
   private static final String any = "anyString";

   protected TriStateEvaluator() {
   }

   // Maps the evaluated state to 1 ("anyString"), 0 ("noString") or 2 ("someString").
   public static int tristateCode(Expression e) {
      Object code = e.accept(instance);
      // Any result other than the two tested literals, including null, maps to 2.
      return code == "anyString" ? 1 : (code == "noString" ? 0 : 2);
   }

   /**
    * Both sides must agree to keep "anyString" or "noString"; mixed results fall to "someString",
    * so any with none gives some.
    */
   private Object combine(BinaryExpr expr) {
      Object q1 = expr.left.accept(this);
      Object q2 = expr.right.accept(this);
      if (q1 == "anyString" && q2 == "anyString") {
         return "anyString";
      } else {
         return q1 == "noString" && q2 == "noString" ? "noString" : "someString";
      }
   }

   @Override
   public Object visitInterleave(Interleave node) {
      return this.combine(node);
   }

   @Override
   public Object visitNegation(Negation node) {
      return node.content.accept(this);
   }

   @Override
   public Object visitChoice(Choice expr) {
      return this.combine(expr);
   }

   @Override
   public Object visitNothing() {
      return "noString";
   }

   @Override
   public Object visitEnd(EndVisitor visitor) {
      return "someString";
   }

   @Override
   public Object visitElement(Element t) {
      return "noString";
   }

   @Override
   public Object visitConditional(Conditional expr) {
      // A non-nullable left decides alone and the right is never evaluated; only a nullable left
      // merges both sides the way a choice does.
      return !expr.left.isNullable() ? expr.left.accept(this) : this.combine(expr);
   }

   @Override
   public Object visitGrouping(Grouping expr) {
      return expr.content.accept(this);
   }

   @Override
   public Object visitIntersection(Intersection v) {
      Object q1 = v.left.accept(this);
      Object q2 = v.right.accept(this);
      if (q1 == "anyString" && q2 == "anyString") {
         return "anyString";
      } else {
         // Unlike combine, a single "noString" side makes the whole intersection "noString", so
         // any with none gives none here, not some.
         return q1 != "noString" && q2 != "noString" ? "someString" : "noString";
      }
   }

   @Override
   public Object visitLoop(LoopVisitor v) {
      return v.content.accept(this);
   }

   @Override
   public Object visitData(Data assertion) {
      // Counts as any text only when there is no exclusion (the exclusion is the shared
      // Expression.nothing) and the datatype is a StringType that accepts any string; a different
      // datatype, a StringType that does not accept any string, or any exclusion yields
      // "someString".
      return assertion.exclusion == Expression.nothing && assertion.datatype instanceof StringType && ((StringType)assertion.datatype).acceptsAnyString() ? "anyString" : "someString";
   }

   @Override
   public Object visitBlank() {
      return "noString";
   }

   @Override
   public Object visitMarker(Marker marker) {
      return "someString";
   }

   @Override
   public Object visitEmpty(Empty visitor) {
      return "noString";
   }

   @Override
   public Object visitValueList(ValueList assume) {
      // Answers "anyString" without evaluating the list's content.
      return "anyString";
   }

   @Override
   public Object visitAnyText() {
      return "anyString";
   }
}
