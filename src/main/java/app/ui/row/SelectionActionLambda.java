/*
 * Click handler for a highlight. It first passes the highlight's destination to onSelect, then
 * calls content with the highlight, the Section and the two captured ints, in that order on each
 * click.
 */
package app.ui.row;

import app.content.model.HighlightVO;
import app.content.model.Section;

import navigation2.Destination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class SelectionActionLambda implements Function0 {
    public final Function1 onSelect;
    public final HighlightVO target;
    public final Function4 content;
    public final Section state;
    public final int startIndex;
    public final int endIndex;

    public SelectionActionLambda(Function1 onSelect, HighlightVO target, Function4 content, Section state, int startIndex, int endIndex) {
        this.onSelect = onSelect;
        this.target = target;
        this.content = content;
        this.state = state;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public final Object invoke() {
        HighlightVO target = this.target;

        // Reads target.action.action directly, so the highlight's action must be non-null or this
        // throws NullPointerException.
        Destination action = target.action.action;

        Function1 onSelect = this.onSelect;
        onSelect.invoke(action);
        Function4 content = this.content;
        HighlightVO highlightVO = this.target;
        Section section = this.state;

        // The ints are boxed because Function4.invoke takes objects. startIndex goes third and
        // endIndex fourth.
        Integer start = Integer.valueOf(this.startIndex);
        Integer end = Integer.valueOf(this.endIndex);
        content.invoke(highlightVO, section, start, end);
        return Unit.INSTANCE;
    }
}
