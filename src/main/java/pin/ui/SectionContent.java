/*
 * Calls one of two composables again from a composer, chosen by which constructor built the
 * object. The three Object fields serve both shapes. The first constructor stores a Function1 and
 * two Function0 values for PinInputComponents.PinInputLayout. The second stores a String, a
 * FeedbackType and a TextStyleType for GenericStatusTextKt.StatusText. invoke casts the fields
 * back according to mode, so each field's contents must match its mode.
 */
package pin.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.components.FeedbackType;
import app.ui.components.GenericStatusTextKt;
import ui.components.generic.TextStyleType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SectionContent implements Function2 {
    // 0: pin input layout, 1: status text
    public final int mode;
    public final Modifier modifier;
    /**
     * Holds the Function1 in mode 0 and the status string in mode 1.
     */
    public final Object data;
    /**
     * Holds the header callback in mode 0 and the FeedbackType in mode 1. footerContent likewise
     * holds the footer callback or the TextStyleType.
     */
    public final Object headerContent;
    public final Object footerContent;
    public final int changedFlags;
    public final int defaultFlags;

    public SectionContent(Function1 function1, Modifier modifier2, Function0 function0, Function0 function02, int i, int i2) {
        this.mode = 0;
        this.data = function1;
        this.modifier = modifier2;
        this.headerContent = function0;
        this.footerContent = function02;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    /**
     * In this shape the modifier comes first, matching StatusText's argument order.
     */
    public SectionContent(Modifier modifier2, String str, FeedbackType feedbackType, TextStyleType textStyleType, int i, int i2) {
        this.mode = 1;
        this.modifier = modifier2;
        this.data = str;
        this.headerContent = feedbackType;
        this.footerContent = textStyleType;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int iUpdateChangedFlags;
        switch (mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Both branches OR bit 1 into the stored changed flags and pass them through
                // updateChangedFlags. defaultFlags is forwarded as given.
                iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Function1 function1 = (Function1) this.data;
                Modifier modifier2 = this.modifier;
                Function0 function0 = (Function0) this.headerContent;
                Function0 function02 = (Function0) this.footerContent;
                int i = this.defaultFlags;
                PinInputComponents.PinInputLayout(function1, modifier2, function0, function02, composer, iUpdateChangedFlags, i);
                return Unit.INSTANCE;
            // Reached for mode 1, the only other value either constructor sets.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Modifier modifier3 = this.modifier;
                String str = (String) this.data;
                FeedbackType feedbackType2 = (FeedbackType) this.headerContent;
                TextStyleType textStyleType2 = (TextStyleType) this.footerContent;
                int i2 = this.defaultFlags;
                GenericStatusTextKt.StatusText(modifier3, str, feedbackType2, textStyleType2, composer2, iUpdateChangedFlags, i2);
                return Unit.INSTANCE;
        }
    }
}
