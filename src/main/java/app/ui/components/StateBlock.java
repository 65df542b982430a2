/*
 * Replays a norvaRenLabel call: invoke receives the Composer from the runtime and passes the
 * stored ParentalVO, the TextStyleType and both masks back to norvaRenLabel.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.vo.ParentalVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.components.generic.TextStyleType;

/**
 * Restart lambda for norvaRenLabel. It keeps the model and text style so the label can
 * recompose by itself.
 */
public final class StateBlock implements Function2 {
    public final ParentalVO model;
    /**
     * Holds the TextStyleType that is passed as norvaRenLabel's second argument.
     */
    public final TextStyleType state;
    public final int changedFlags;
    /**
     * Second mask, forwarded exactly as captured.
     */
    public final int extraFlags;

    public StateBlock(ParentalVO model, TextStyleType state, int changedFlags, int extraFlags) {
        this.model = model;
        this.state = state;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) flagsValue).getClass();
        // Only changedFlags is reworked, with the force bit and then updateChangedFlags;
        // extraFlags goes through untouched.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        TextStyleType state = this.state;
        int extraFlags = this.extraFlags;
        NorvaRenLabel.norvaRenLabel(this.model, state, composer, updateChangedFlags, extraFlags);
        return Unit.INSTANCE;
    }
}
