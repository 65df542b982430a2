/*
 * Maps a position to a value: the element of sections at that index goes through sectionState,
 * whose result is returned as is. An out-of-range index makes the list lookup throw.
 */
package app.downloads.ui;

import androidx.compose.foundation.gestures.b0_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndexedSectionMapper implements Function1 {
    public final b0_2 sectionState;
    public final List sections;

    public IndexedSectionMapper(b0_2 sectionState, List items) {
        this.sectionState = sectionState;
        this.sections = items;
    }

    @Override
    public final Object invoke(Object indexArg) {
        int index = ((Number) indexArg).intValue();
        Object section = this.sections.get(index);
        return this.sectionState.invoke(section);
    }
}
