/*
 * Gathers nine no-argument lambda bodies into one Function0, with the kind in a choosing the body
 * and b as the captured receiver. Kinds 0 to 5 pass b to a helper and return the result. Kind 6
 * starts the splash view model's base-URL use case in its view model scope, and kind 7 invokes a
 * captured function. The default drops the last element of a snapshot list.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.text.TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.text.style.TextForegroundStyle;
import androidx.lifecycle.ViewModelKt;

import app.startup.SplashViewModel;

import androidx.compose.foundation.gestures.z0_2;

import com.orange.es.wasabi.model.WAMProgram;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import tcs.usecases.ApiUrlsUseCase;

import app.async.UseCase;

// Holds several lambda bodies; the kind in a selects which one runs on b.
public final class MagnifierAndBaseUrlLambdas implements Function0 {
    /**
     * Values 0 to 7 are named cases, and any other value treats b as a SnapshotStateList.
     */
    public final int a;
    public final Object b;

    public MagnifierAndBaseUrlLambdas(Object receiver, int kind) {
        this.a = kind;
        this.b = receiver;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return MagnifierNode.c((MagnifierNode) this.b);
            case 1:
                return TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1.a((TextFieldScrollerPosition) this.b);
            case 2:
                return SelectionManager.i((SelectionManager) this.b);
            case 3:
                return DatePickerColors.a((DatePickerColors) this.b);
            case 4:
                return TextForegroundStyle.a((TextForegroundStyle) this.b);
            case 5:
                return WAMProgram.formattedEndTime((WAMProgram) this.b);
            case 6:
                SplashViewModel splashViewModel = (SplashViewModel) this.b;
                // The use case runs in the view model's own scope with ApiUrlsParams built from
                // null. Its result goes to a z0_2 callback built from the view model and the value
                // 4, and the trailing 4 is passed through to executeDefault.
                UseCase.executeDefault(splashViewModel.setBaseUrlsUseCase, ViewModelKt.getViewModelScope(splashViewModel), new ApiUrlsUseCase.ApiUrlsParams(null), new z0_2(splashViewModel, 4), 4);
                return Unit.INSTANCE;
            case 7:
                ((Function0) this.b).invoke();
                return Unit.INSTANCE;
            default:
                // removeLastOrNull does nothing on an empty list instead of throwing, so this case
                // never fails for lack of elements.
                CollectionsKt.removeLastOrNull((SnapshotStateList) this.b);
                return Unit.INSTANCE;
        }
    }
}
