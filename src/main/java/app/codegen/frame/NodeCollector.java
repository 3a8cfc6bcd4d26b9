/*
 * Walks a grammar expression and adds each Element it reaches to a collection supplied by the
 * caller, without descending into an element's own content. collect stores the target collection
 * in a field and then starts the walk, so every visit adds to the collection from the latest
 * collect call. Branching forms visit both sides, wrapper forms visit their content, and leaf
 * forms such as data, markers and text add nothing.
 */
package app.codegen.frame;

import java.util.Collection;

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

public class NodeCollector implements ExprVisitor {
   /**
    * Set by collect, and still points at the last collection after the walk ends.
    */
   private Collection nodes;

   @Override
   public final Object visitInterleave(Interleave expr) {
      expr.left.accept(this);
      expr.right.accept(this);
      return null;
   }

   @Override
   public final Object visitNegation(Negation expr) {
      return expr.content.accept(this);
   }

   @Override
   public final Object visitGrouping(Grouping expr) {
      return expr.content.accept(this);
   }

   @Override
   public final Object visitConditional(Conditional expr) {
      // The right side is visited only when the left can match nothing, so only elements that can
      // come first are gathered; a non-nullable left hides every element on the right.
      expr.left.accept(this);
      if (expr.left.isNullable()) {
         expr.right.accept(this);
      }

      return null;
   }

   @Override
   public final Object visitChoice(Choice expr) {
      expr.left.accept(this);
      expr.right.accept(this);
      return null;
   }

   @Override
   public final Object visitElement(Element t) {
      // Recursion stops here: elements nested inside this element's content are not collected.
      // With a List, an element reached by two paths is added twice.
      this.nodes.add(t);
      return null;
   }

   @Override
   public final Object visitNothing() {
      return null;
   }

   @Override
   public final Object visitEnd(EndVisitor visitor) {
      return null;
   }

   @Override
   public final Object visitIntersection(Intersection expr) {
      expr.left.accept(this);
      expr.right.accept(this);
      return null;
   }

   @Override
   public final Object visitLoop(LoopVisitor v) {
      v.content.accept(this);
      return null;
   }

   @Override
   public final Object visitData(Data expr) {
      return null;
   }

   @Override
   public final Object visitBlank() {
      return null;
   }

   @Override
   public final Object visitMarker(Marker marker) {
      return null;
   }

   @Override
   public final Object visitEmpty(Empty visitor) {
      return null;
   }

   @Override
   public final Object visitValueList(ValueList assume) {
      assume.content.accept(this);
      return null;
   }

   @Override
   public final Object visitAnyText() {
      return null;
   }

   // Adds every element reachable from the expression to the given collection.
   public final void collect(Expression expr, Collection collection) {
      this.nodes = collection;
      expr.accept(this);
   }
}
