package app.codegen.frame;

import app.engine.core.parser.grammar.tree.CallVisitor;
import app.engine.core.parser.grammar.tree.FrameVisitor;
import app.engine.core.parser.grammar.tree.Negation;
import app.engine.core.parser.grammar.tree.LoopVisitor;
import app.engine.core.parser.grammar.tree.Grouping;
import app.engine.core.parser.grammar.tree.Pop;

/**
 * Walks an expression tree as a visitor and leaves each visit's answer in the head and tail
 * fields. Composite nodes visit their children and then combine those answers through the merger.
 * Slots reached along the way are recorded in the slots array, and depth counts how many distinct
 * slots were recorded.
 */
public class FrameAnalyzer implements FrameVisitor {

    /**
     * Starts with room for four slots and doubles in pushSlot when full. Only the first depth
     * entries belong to the current walk.
     */
    private app.engine.core.parser.grammar.tree.Slot[] slots = new app.engine.core.parser.grammar.tree.Slot[4];
    protected final app.engine.core.parser.grammar.tree.Merger merger;
    /**
     * Number of distinct slots pushed since the last resolve. When buildResult finishes with any
     * value other than exactly one, the returned tail is null.
     */
    private int depth;
    /**
     * Set by buildResult on each call and read by pushSlot to decide whether a slot's context is
     * checked against key.
     */
    private boolean useCache;

    // Result tracking
    private app.engine.core.parser.grammar.tree.Expression head;
    /**
     * Hold the answer of the most recently visited node. Every visit overwrites them, so the
     * two-child visits copy them into locals before visiting the second child.
     */
    private app.engine.core.parser.grammar.tree.Expression tail;
    /**
     * Cleared at the start of each buildResult and set once any visitJump runs during that walk.
     */
    private boolean pending;
    private app.engine.core.parser.grammar.util.Key key;

    protected FrameAnalyzer(app.engine.core.parser.grammar.tree.Merger merger) {
        this.merger = merger;
    }

    @Override
    public void reset() {
        // This reset and each of the clear hooks below give the same result: no head and no tail.
        head = tail = app.engine.core.parser.grammar.tree.Expression.NONE;
    }

    @Override
    public void clearOnEnd(app.engine.core.parser.grammar.tree.EndVisitor op) {
        head = tail = app.engine.core.parser.grammar.tree.Expression.NONE;
    }

    @Override
    public void clearOnBranch(app.engine.core.parser.grammar.tree.BranchVisitor op) {
        head = tail = app.engine.core.parser.grammar.tree.Expression.NONE;
    }

    @Override
    public void clearOnClear(app.engine.core.parser.grammar.tree.Assertion op) {
        head = tail = app.engine.core.parser.grammar.tree.Expression.NONE;
    }

    @Override
    public void clearOnThrow(app.engine.core.parser.grammar.tree.Marker op) {
        head = tail = app.engine.core.parser.grammar.tree.Expression.NONE;
    }

    @Override
    public void clearOnReturn() {
        head = tail = app.engine.core.parser.grammar.tree.Expression.NONE;
    }

    @Override
    public void resetAll() {
        head = tail = app.engine.core.parser.grammar.tree.Expression.NONE;
    }

    /**
     * With useCache on, a slot whose context does not match both parts of key yields NONE and is
     * not recorded. Otherwise head becomes the slot's expanded rule and tail becomes EMPTY.
     */
    @Override
    public void pushSlot(app.engine.core.parser.grammar.tree.Slot slot) {
        if (useCache) {
            app.engine.core.parser.grammar.tree.Context2 ctx = slot.getContext();
            if (!ctx.matches(key.first, key.second)) {
                head = tail = app.engine.core.parser.grammar.tree.Expression.NONE;
                return;
            }
        }

        // A slot already recorded is compared by identity and not added again, so pushing slot A
        // twice leaves depth at 1.
        for (int i = 0; i < depth; ++i) {
            if (slots[i] == slot) {
                head = slot.rule.expand(merger);
                tail = app.engine.core.parser.grammar.tree.Expression.EMPTY;
                return;
            }
        }

        // When the array is full it grows, for example from 4 to 8 entries, with the existing
        // entries copied.
        if (depth == slots.length) {
            app.engine.core.parser.grammar.tree.Slot[] temp = new app.engine.core.parser.grammar.tree.Slot[slots.length * 2];
            System.arraycopy(slots, 0, temp, 0, slots.length);
            slots = temp;
        }

        slots[depth++] = slot;
        head = slot.rule.expand(merger);
        tail = app.engine.core.parser.grammar.tree.Expression.EMPTY;
    }

    /**
     * On a cache hit the tree is not visited. The stored slot is reinstalled as the single
     * recorded slot, and its rule is expanded again.
     */
    public Result lookupCached(app.engine.core.parser.grammar.tree.Expression expr, app.engine.core.parser.grammar.util.Key key) {
        SlotCache cache = null;
        app.engine.core.parser.grammar.util.LookupKey lookupKey = null;

        if ((cache = (SlotCache)expr.cache) != null) {
            lookupKey = new app.engine.core.parser.grammar.util.LookupKey(key.first, key.second);
            SlotCache.Entry result = (SlotCache.Entry) cache.slots.get(lookupKey);
            if (result != null) {
                depth = 1;
                slots[0] = result.slot;
                return new Result(result.slot.rule.expand(merger), result.tail);
            }
        }

        // On a miss the walk runs with caching on. The result is stored only when exactly one slot
        // was reached, because an entry holds a single slot together with its tail.
        Result result = resolve(expr, key, true);
        if (depth == 1) {
            cache = (SlotCache) expr.cache;
            if (cache == null)
                expr.cache = cache = new SlotCache();
            // Built here only when the cache did not exist before the walk, so the key created for
            // the earlier lookup is reused.
            if (lookupKey == null)
                lookupKey = new app.engine.core.parser.grammar.util.LookupKey(key.first, key.second);

            cache.slots.put(lookupKey, new SlotCache.Entry(slots[0], result.second));
        }

        return result;
    }

    /**
     * Sets depth back to zero so slots recorded by a previous walk are ignored. The debug flag
     * also nulls every array entry.
     */
    public Result resolve(app.engine.core.parser.grammar.tree.Expression e, app.engine.core.parser.grammar.util.Key key, boolean useCache) {
        if (app.engine.core.parser.grammar.config.Debug.debugChecks) {
            for (int i = 0; i < slots.length; ++i)
                slots[i] = null;
        }
        depth = 0;
        return buildResult(e, key, useCache);
    }

    public final boolean isPending() {
        return pending;
    }

    public final int getDepth() {
        return depth;
    }

    public final app.engine.core.parser.grammar.tree.Slot[] getSlots() {
        return slots;
    }

    /**
     * Leaves depth unchanged, so calling it directly adds to the slots already recorded instead of
     * starting fresh as resolve does.
     */
    public final Result buildResult(app.engine.core.parser.grammar.tree.Expression expr, app.engine.core.parser.grammar.util.Key key, boolean useCache) {
        this.pending = false;
        this.key = key;
        this.useCache = useCache;

        expr.accept(this);
        if (depth != 1) {
            tail = null;
        }

        return new Result(head, tail);
    }


    @Override
    public void visitEmpty(Grouping node) {
        node.left.accept(this);
    }

    @Override
    public void visitStore(Negation node) {
        node.left.accept(this);
    }

    /**
     * The tail found inside the child is combined with the child converted by the merger.
     */
    @Override
    public void visitLoop(LoopVisitor node) {
        node.left.accept(this);
        tail = merger.combine(tail, merger.convert(node.left));
    }

    /**
     * If the left child yields no head, the right child's head is used. If it yields one, the
     * right child's head is merged with it, or the left head is kept when the right child yields
     * none.
     */
    @Override
    public void visitCall(CallVisitor node) {
        node.left.accept(this);

        if (head == app.engine.core.parser.grammar.tree.Expression.NONE) {
            node.right.accept(this);
            // In this branch tail is still the right child's tail and is sequenced with the left
            // node.
            tail = merger.sequence(tail, node.left);
        } else {
            app.engine.core.parser.grammar.tree.Expression h = head;
            app.engine.core.parser.grammar.tree.Expression t = tail;

            node.right.accept(this);
            if (head == app.engine.core.parser.grammar.tree.Expression.NONE) {
                // make sure the current values are kept
                head = h;
                tail = merger.sequence(t, node.right);
            } else {
                head = merger.merge(head, h);
                tail = merger.sequence(t, node.right);
            }
        }
    }

    /**
     * Both children are always visited. Their heads are joined with each other, and their tails
     * are joined with each other, with the right child's value passed first.
     */
    @Override
    public void visitJump(app.engine.core.parser.grammar.tree.JumpVisitor node) {
        pending = true;
        node.left.accept(this);
        app.engine.core.parser.grammar.tree.Expression h = head;
        app.engine.core.parser.grammar.tree.Expression t = tail;

        node.right.accept(this);
        head = merger.join(head, h);
        tail = merger.join(tail, t);
    }

    @Override
    public void visitTrim(app.engine.core.parser.grammar.tree.TrimVisitor node) {
        node.left.accept(this);
        tail = merger.trim(tail);
    }

    /**
     * The right node is folded into the tail. The right child is visited only when the left child
     * can match empty input.
     */
    @Override
    public void visitPop(Pop node) {
        node.left.accept(this);
        tail = merger.combine(tail, node.right);

        if (!node.left.isNullable())
            return;

        app.engine.core.parser.grammar.tree.Expression h = head;
        app.engine.core.parser.grammar.tree.Expression t = tail;
        node.right.accept(this);
        if (head == app.engine.core.parser.grammar.tree.Expression.NONE) {
            // nothing found in the other branch
            head = h;
            tail = t;
        } else if (h != app.engine.core.parser.grammar.tree.Expression.NONE) {
            head = merger.merge(head, h);
            tail = merger.merge(t, tail);
        }
    }

    /**
     * Unlike visitPop, both children are visited unconditionally and their heads and tails are
     * merged.
     */
    @Override
    public void visitSwap(app.engine.core.parser.grammar.tree.Swap node) {
        node.left.accept(this);
        app.engine.core.parser.grammar.tree.Expression h = head;
        app.engine.core.parser.grammar.tree.Expression t = tail;

        node.right.accept(this);
        head = merger.merge(head, h);
        tail = merger.merge(tail, t);
    }

    /**
     * first carries head and second carries tail. second is null when a walk reached anything
     * other than exactly one slot.
     */
    public static class Result {
        public final app.engine.core.parser.grammar.tree.Expression first;
        public final app.engine.core.parser.grammar.tree.Expression second;

        public Result(app.engine.core.parser.grammar.tree.Expression head, app.engine.core.parser.grammar.tree.Expression tail) {
            this.first = head;
            this.second = tail;
        }
    }
}
