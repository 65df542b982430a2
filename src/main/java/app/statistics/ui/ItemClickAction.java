/*
 * Binds a highlight to a one-argument click callback, so a no-argument handler can forward that
 * highlight; it returns Unit and ignores the callback's result.
 */
package app.statistics.ui;

import app.match.MatchStatisticsVO.HighlightVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemClickAction implements Function0 {

    public final Function1 onClick;
    public final HighlightVO item;

    public ItemClickAction(Function1 onClick, HighlightVO item) {
        this.onClick = onClick;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        this.onClick.invoke(this.item);
        return Unit.INSTANCE;
    }
}
