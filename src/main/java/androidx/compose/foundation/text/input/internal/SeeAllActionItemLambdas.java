/*
 * Implements a no-argument callback holding two objects. Tag 0 forwards a text field state and a
 * codepoint transformation to a static helper. Any other tag runs an action item through the view
 * model of a see-all fragment.
 */
package androidx.compose.foundation.text.input.internal;

import com.orange.es.orangetv.presentation.view.component.actions.ElementsInfoVO;

import app.content.model.ActionItem;

import app.home.viewmodel.BaseRecordingsViewModel;
import app.home.viewmodel.ElementsRowsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.mycontent.view.MyContentsSeeAllFragment;

public final class SeeAllActionItemLambdas implements Function0 {
    public final int a;
    public final Object b;
    public final Object c;

    public SeeAllActionItemLambdas(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return TransformedTextFieldState.a((TransformedTextFieldState) this.b, (CodepointTransformation) this.c);
            default:
                MyContentsSeeAllFragment.Companion companion = MyContentsSeeAllFragment.Companion;
                MyContentsSeeAllFragment myContentsSeeAllFragment = (MyContentsSeeAllFragment) this.b;
                // Casts the view model to ElementsRowsViewModel but calls runAction through the
                // BaseRecordingsViewModel type.
                BaseRecordingsViewModel baseRecordingsViewModel = (ElementsRowsViewModel) myContentsSeeAllFragment.getViewModel();
                // elementsInfo may be null. In that case runAction gets a null source instead of
                // the call throwing.
                ElementsInfoVO elementsInfoVO = myContentsSeeAllFragment.elementsInfo;
                baseRecordingsViewModel.runAction((ActionItem) this.c, elementsInfoVO != null ? elementsInfoVO.source : null);
                return Unit.INSTANCE;
        }
    }
}
