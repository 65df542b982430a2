/*
 * Holds small helpers. One registers a Koin single-instance factory in a module, one joins four
 * values in a StringBuilder, and two append chains of vertical and horizontal segments to a
 * Compose PathBuilder.
 */
package alranix;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.SingleInstanceFactory;

public final class ClipShapes {
    public static SingleInstanceFactory registerSingle(BeanDefinition definition, org.koin.core.module.Module module) {
        SingleInstanceFactory factory = new SingleInstanceFactory(definition);
        // The factory returned to the caller is the same instance that is indexed into the module
        // under the definition's primary type.
        module.indexPrimaryType(factory);
        return factory;
    }

    public static void moveVerticalHorizontal(PathBuilder builder, float x, float y, float verticalRel, float horizontalRel) {
        builder.moveTo(x, y);
        builder.verticalLineToRelative(verticalRel);
        builder.horizontalLineToRelative(horizontalRel);
    }

    public static void appendAll(StringBuilder sb, List value, String action, List nums, String backendName) {
        // The lists go through String.valueOf and the strings through append(String), so a null
        // argument adds the text "null" rather than failing.
        sb.append(value);
        sb.append(action);
        sb.append(nums);
        sb.append(backendName);
    }

    public static void verticalStepHorizontal(PathBuilder builder, float a, float b, float c, float dxRel2) {
        builder.verticalLineTo(a);
        builder.horizontalLineTo(b);
        builder.verticalLineTo(c);
        builder.horizontalLineToRelative(dxRel2);
    }
}
