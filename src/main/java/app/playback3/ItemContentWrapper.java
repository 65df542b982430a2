/*
 * Captures all arguments of one contentLabels call so Compose can replay it as a restart lambda.
 * Invoke reads the Composer from its first argument, copies each stored field into a local and
 * hands them to VpsScreenComponents.contentLabels in the order they were captured. Only the
 * changed flags are adjusted on the way; the defaults mask goes through as it is.
 */
package app.playback3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.vo.DurationVO;
import app.vo.ParentalVO;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.components.generic.TextStyleType;

public final class ItemContentWrapper implements Function2 {
    public final Modifier.Companion modifier;
    public final String label;
    public final String subLabel;
    public final DurationVO duration;
    public final ParentalVO parental;
    public final Integer number;
    public final List tags;
    public final String extraLabel;
    public final TextStyleType textStyle;
    /**
     * Changed flags saved from the first call; invoke forces bit 0 on before passing them back
     * through updateChangedFlags.
     */
    public final int changed;
    /**
     * Defaults mask saved from the first call and passed back unchanged, so the same parameters
     * take their default values on each replay.
     */
    public final int defaults;

    public ItemContentWrapper(Modifier.Companion modifier, String label, String subLabel, DurationVO duration, ParentalVO parental, Integer number, List tags, String extraLabel, TextStyleType textStyle, int changed, int defaults){
            this.modifier = modifier;
            this.label = label;
            this.subLabel = subLabel;
            this.duration = duration;
            this.parental = parental;
            this.number = number;
            this.tags = tags;
            this.extraLabel = extraLabel;
            this.textStyle = textStyle;
            this.changed = changed;
            this.defaults = defaults;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer= (Composer)composerArg;
        ((Number)changedArg).intValue();
        Modifier.Companion currentModifier = this.modifier;
        String currentLabel = this.label;
        String currentSubLabel = this.subLabel;
        DurationVO currentDuration = this.duration;
        ParentalVO currentParental = this.parental;
        Integer currentNumber = this.number;
        List currentTags = this.tags;
        String currentExtraLabel = this.extraLabel;
        TextStyleType currentTextStyle = this.textStyle;
        int currentChanged = this.changed;
        // The argument order here must match contentLabels' parameter list, since several
        // neighbours share a type (three Strings), and a swap would still compile.
        VpsScreenComponents.contentLabels(currentModifier, currentLabel, currentSubLabel, currentDuration, currentParental, currentNumber, currentTags, currentExtraLabel, currentTextStyle, composer, RecomposeScopeImplKt.updateChangedFlags(currentChanged | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
