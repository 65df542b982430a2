/*
 * Runs one of four no-argument actions on payload b, chosen by the tag a set in the constructor.
 * Tags 0 and 1 return results from Recomposer.f and MultiParagraphIntrinsics.b, and tag 2 sends
 * the OnEditClicked intent to the callback in b.
 */
package androidx.compose.runtime;

import androidx.compose.ui.text.MultiParagraphIntrinsics;

import components.LiveProgramUiModel;

import downloads.ui.DownloadsIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EditClickOrProgressSupplier implements Function0 {
    public final int a;
    public final Object b;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return Recomposer.f((Recomposer) this.b);
            case 1:
                return MultiParagraphIntrinsics.b((MultiParagraphIntrinsics) this.b);
            case 2:
                DownloadsIntent.OnEditClicked onEditClicked = DownloadsIntent.OnEditClicked.INSTANCE;
                ((Function1) this.b).invoke(onEditClicked);
                return Unit.INSTANCE;
            // Any other tag returns the live program's boxed progress; unboxing it first makes a
            // null progress throw NullPointerException.
            default:
                Float f = ((LiveProgramUiModel) this.b).progress;
                f.floatValue();
                return f;
        }
    }

    public EditClickOrProgressSupplier(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }
}
