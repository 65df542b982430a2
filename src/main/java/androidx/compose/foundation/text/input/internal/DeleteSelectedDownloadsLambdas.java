/*
 * Implements a no-argument callback whose captured object is read according to an integer tag.
 * Tags 0 and 1 forward it to a static helper and return that result. Tag 2 sends the
 * delete-selected event to a downloads view model, and any other value dismisses a dialog.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.window.layout.SafeWindowLayoutComponentProvider;

import clicks.ActionsDialog;

import downloads.DownloadsAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import toolbar.actions.DownloadsViewModel;

public final class DeleteSelectedDownloadsLambdas implements Function0 {
    public final int a;
    public final Object b;

    /**
     * Takes the object first and the tag second.
     */
    public DeleteSelectedDownloadsLambdas(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return TextFieldDecoratorModifierNode.a((TextFieldDecoratorModifierNode) this.b);
            case 1:
                return SafeWindowLayoutComponentProvider.d((SafeWindowLayoutComponentProvider) this.b);
            case 2:
                // This branch and the default run only for their side effect, so both return Unit.
                DownloadsAction.OnDeleteSelectedClicked onDeleteSelectedClicked = DownloadsAction.OnDeleteSelectedClicked.INSTANCE;
                ((DownloadsViewModel) this.b).onEvent(onDeleteSelectedClicked);
                return Unit.INSTANCE;
            default:
                ((ActionsDialog) this.b).dismiss();
                return Unit.INSTANCE;
        }
    }
}
