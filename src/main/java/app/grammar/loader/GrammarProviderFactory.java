/*
 * Maps elements named grammar to a new GrammarElementHandler and returns null for every other
 * name. All other handling is inherited from AbstractNodeHandler.
 */
package app.grammar.loader;

import app.lib.text.grammar.engine.element.ElementInfo;
import app.lib.text.grammar.engine.handler.AbstractNodeHandler;
import app.lib.text.grammar.engine.handler.NodeHandler;

class GrammarProviderFactory extends AbstractNodeHandler {
    @Override
    protected NodeHandler createGrammarParser(ElementInfo name) {
        if (name.name.equals("grammar")) {
            return new GrammarElementHandler();
        }
        return null;
    }
}
