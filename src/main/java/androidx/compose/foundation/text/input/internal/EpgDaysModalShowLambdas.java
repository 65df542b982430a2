/*
 * Packs five zero-argument bodies into one Function0, all working on a single captured object. The
 * tag fixed at construction picks the body on every invoke and decides which type that object is
 * cast to. Tags 0 to 3 forward to a static helper and return its result; any other tag, negative
 * ones included, takes the callback path and returns Unit.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.material3.TextFieldKt;
import androidx.compose.material3.internal.FloatProducer;
import androidx.room.SharedSQLiteStatement;

import com.orange.es.wasabi.model.WAMProgram2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.viewmodel.EpgEvent;

/**
 * Function0 dispatching five ways on the tag.
 */
public final class EpgDaysModalShowLambdas implements Function0 {
    /**
     * Set once in the constructor, so every invoke of one instance runs the same branch.
     */
    public final int a;
    public final Object b;

    /**
     * Arguments come object first, then tag, the reverse of field order.
     */
    public EpgDaysModalShowLambdas(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return CoreTextFieldSemanticsModifierNode.i((CoreTextFieldSemanticsModifierNode) this.b);
            case 1:
                return TextFieldKt.a((FloatProducer) this.b);
            case 2:
                return SharedSQLiteStatement.a((SharedSQLiteStatement) this.b);
            case 3:
                return WAMProgram2.formatStartTime((WAMProgram2) this.b);
            // Tag 4 or higher opens the days modal (true), the counterpart of the false event in
            // EpgDaysModalHideLambdas.
            default:
                EpgEvent.DaysModalVisibilityChanged daysModalVisibilityChanged = new EpgEvent.DaysModalVisibilityChanged(true);
                ((Function1) this.b).invoke(daysModalVisibilityChanged);
                return Unit.INSTANCE;
        }
    }
}
