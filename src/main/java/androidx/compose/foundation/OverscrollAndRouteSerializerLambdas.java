/*
 * Supplies three stateless no-argument lambda bodies through one Function0, selected by the kind
 * in a, each returning the object it builds or fetches.
 */
package androidx.compose.foundation;

import androidx.room.TriggerBasedInvalidationTracker;

import app.login.navigation.AppRoute;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

// Holds several lambda bodies; the kind in a selects which one runs.
public final class OverscrollAndRouteSerializerLambdas implements Function0 {
    /**
     * Only 0 and 1 are named cases, and any other value builds the route serializer.
     */
    public final int a;

    public OverscrollAndRouteSerializerLambdas(int kind) {
        this.a = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return OverscrollConfiguration_androidKt.a();
            case 1:
                return TriggerBasedInvalidationTracker.e();
            default:
                // Builds an object serializer that binds the fully qualified destination name to
                // the PinRoute singleton with no annotations. Each call creates a new serializer.
                return new ObjectSerializer("com.orange.es.orangetv.presentation.view.feature.login.navigation.NavigationDestination.Profiles", AppRoute.PinRoute.INSTANCE, new Annotation[0]);
        }
    }
}
