/*
 * Calls ContentThumbnailCard again when Compose restarts its scope, using the Playable, modifier,
 * flags, start and end floats, change callback and selected flag kept from the last composition.
 * invoke takes a Composer from the runtime and returns Unit once the card has been composed again.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.content.model.Playable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FloatInputBlock implements Function2 {
    public final Playable config;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * start and end are plain floats passed to the card in this order, so swapping them in the
     * constructor also swaps them at the card.
     */
    public final float start;
    public final float end;
    public final boolean readOnly;
    public final Function1 onChange;
    public final boolean selected;
    public final int changedFlags;
    /**
     * Passed to ContentThumbnailCard as its last argument, without the updateChangedFlags step
     * that changedFlags goes through.
     */
    public final int extraFlags;

    public FloatInputBlock(Playable config, Modifier modifier, boolean enabled, float start, float end, boolean readOnly, Function1 onChange, boolean selected, int changedFlags, int extraFlags) {
        this.config = config;
        this.modifier = modifier;
        this.enabled = enabled;
        this.start = start;
        this.end = end;
        this.readOnly = readOnly;
        this.onChange = onChange;
        this.selected = selected;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) flagsValue).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        boolean selected = this.selected;
        int extraFlags = this.extraFlags;
        ContentThumbnailCardKt.ContentThumbnailCard(this.config, this.modifier, this.enabled, this.start, this.end, this.readOnly, this.onChange, selected, composer, updateChangedFlags, extraFlags);
        return Unit.INSTANCE;
    }
}
