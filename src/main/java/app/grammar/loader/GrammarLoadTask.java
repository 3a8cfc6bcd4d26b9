/*
 * Runs one scanning step of grammar loading. It puts a new scanner for the parent on the shared
 * parser state and, unless the input context is finished, scans that context. It then chains a
 * scanner expression onto the parent's expression. Elements named grammar get a
 * GrammarElementHandler, and any other name gets null.
 */
package app.grammar.loader;

import app.lib.text.grammar.engine.element.ElementInfo;
import app.lib.text.grammar.engine.expression.Expression;
import app.lib.text.grammar.engine.handler.AbstractNodeHandler;
import app.lib.text.grammar.engine.handler.ListenerAware;
import app.lib.text.grammar.engine.handler.NodeHandler;
import app.lib.text.grammar.engine.loader.scanner.GrammarScanner;
import app.lib.text.grammar.engine.loader.scanner.nodes.ScannerExpression;

public class GrammarLoadTask extends AbstractNodeHandler implements ListenerAware {
    @Override
    protected void execute() {
        GrammarParserState pState = (GrammarParserState) context;
        GrammarScanner scan = new GrammarScanner(pState.parent);
        pState.scanner = scan;

        if (!pState.context.isFinished()) {
            if (!scan.scan(pState.context)) {
                pState.context.advance();
            }
            // A null parent expression stays null, so the scanner expression is attached only when
            // there is already an expression to chain onto.
            if (pState.parent.expression != null) {
                pState.parent.expression = pState.parent.expression.chain(
                        new ScannerExpression(scan, pState.context, pState.options)
                );
            }
        }
    }

    // This task does not keep the listener.
    @Override
    public final void setListener(Expression listener) {}

    @Override
    protected NodeHandler createGrammarParser(ElementInfo name) {
        if (name.name.equals("grammar")) {
            return new GrammarElementHandler();
        }
        return null;
    }
}
