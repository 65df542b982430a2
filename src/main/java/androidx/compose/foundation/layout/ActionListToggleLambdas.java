/*
 * Bundles four unrelated single-argument callbacks behind one Function1, chosen by the integer
 * fixed at construction. Three branches pass their argument and the two captured objects to
 * layout, text-link and indicator-line helpers, and return whatever those return. The remaining
 * branch handles a toggle click in an action list.
 */
package androidx.compose.foundation.layout;

import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.material3.IndicatorLineNode;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.text.AnnotatedString;

import com.orange.es.wasabi.util.ExtensionsKt;

import navigation.ActionHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import navigation2.ActionListAdapter;
import navigation2.Destination;
import navigation2.NavAction;

/**
 * One Function1 serving four callbacks; a selects the branch, and b and c must hold the types that
 * branch casts to.
 */
public final class ActionListToggleLambdas implements Function1 {
    /**
     * Branch selector: 0, 1 and 2 pick the forwarding cases, and any other value, including a
     * negative one, runs the toggle-click branch.
     */
    public final int a;
    public final Object b;
    public final Object c;

    public ActionListToggleLambdas(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object result;
        switch (this.a) {
            case 0:
                Placeable placeable = (Placeable) obj;
                FlowLineMeasurePolicy lineMeasurePolicy = (FlowLineMeasurePolicy) this.c;
                result = FlowLayoutOverflowState.a((FlowLayoutOverflowState) this.b, lineMeasurePolicy, placeable);
                break;
            case 1:
                result = TextLinkScope.d((TextLinkScope) this.b, (AnnotatedString.Range) this.c, (GraphicsLayerScope) obj);
                break;
            case 2:
                IndicatorLineNode indicatorLineNode = (IndicatorLineNode) this.c;
                result = IndicatorLineNode.b((Path) this.b, indicatorLineNode, (ContentDrawScope) obj);
                break;
            // The argument is cast and unboxed, so anything but a non-null Boolean throws before
            // any work is done, but its value never steers the branch.
            default:
                ((Boolean) obj).booleanValue();
                ActionListAdapter adapter = (ActionListAdapter) this.b;
                ActionHandler actionHandler = adapter.clickHandler;
                NavAction navAction = (NavAction) this.c;
                // A missing click handler skips dispatch but still lets the image reload and
                // toggle flip happen.
                if (actionHandler != null) {
                    ActionHandler.ActionListenerDefaults.handleAction(actionHandler, navAction.action, false, null, false, 30);
                }
                ExtensionsKt.notNull(adapter.imageLoader, new androidx.compose.foundation.gestures.o0_2(adapter, 7));
                ((Destination.ToggleDestination) navAction.action).enabled ^= true;
                result = Unit.INSTANCE;
                break;
        }
        // Every case assigns result, and the toggle branch always yields Unit.
        return result;
    }
}
