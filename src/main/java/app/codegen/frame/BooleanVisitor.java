/*
 * Base for boolean queries over grammar expressions: every visit method answers false, so a
 * subclass overrides only the cases that should answer true and inherits false for all others.
 */
package app.codegen.frame;

import app.lib.core.schema.validation.grammar.Data;
import app.lib.core.schema.validation.grammar.Element;
import app.lib.core.schema.validation.grammar.Empty;
import app.lib.core.schema.validation.grammar.EndVisitor;
import app.lib.core.schema.validation.grammar.Marker;

public abstract class BooleanVisitor {
   /**
    * Package-private, so only classes in this package can override it.
    */
   boolean isDefault() {
      return false;
   }

   public boolean visitAssertion(Data assertion) {
      return false;
   }

   public boolean visitMarker(Marker marker) {
      return false;
   }

   public boolean visitTerm(Element term) {
      return false;
   }

   public boolean visitNothing() {
      return false;
   }

   public boolean visitWildcard(EndVisitor visitor) {
      return false;
   }

   public boolean visitEmpty(Empty visitor) {
      return false;
   }
}
