/*
 * Defines the navigation destinations as six stateless singleton keys under one Stable interface
 * that extends NavKey, so a single back stack can hold any of them. Each key carries no data and
 * is encoded through a kotlinx ObjectSerializer that is built on first use and identified by the
 * serial name string it is given.
 */
package app.login.navigation;

import androidx.compose.runtime.Stable;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.navigation3.runtime.NavKey;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ObjectSerializer;

@Stable
public interface AppRoute extends NavKey {

    @Serializable
    @StabilityInferred(parameters = 1)
    final class HomeRoute implements AppRoute {
        /**
         * The class has no state, so every HomeRoute value is interchangeable with this instance.
         */
        public static final HomeRoute INSTANCE = new HomeRoute();

        /**
         * Created on the first serializer() call. PUBLICATION mode lets threads that race on first
         * use each run the initializer, but only one result is stored, so all callers get the same
         * serializer. The serial name string is what appears in encoded form, so renaming it stops
         * earlier encoded values from decoding.
         */
        public static final Lazy<KSerializer<Object>> cachedSerializer =
                LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer("app.login.navigation.AppRoute.HomeRoute", INSTANCE));

        /**
         * Narrows the Lazy's Object-typed serializer through a raw cast. ObjectSerializer decodes
         * to INSTANCE itself, so identity comparison against INSTANCE still holds after a round
         * trip.
         */
        public final KSerializer<HomeRoute> serializer() {
            return (KSerializer<HomeRoute>) (KSerializer) cachedSerializer.getValue();
        }
    }

    /**
     * Uses the HomeRoute pattern unchanged; only the serial name and INSTANCE differ. A new route
     * needs all three members to be encoded the same way.
     */
    @Serializable
    @StabilityInferred(parameters = 1)
    final class SettingsRoute implements AppRoute {
        public static final SettingsRoute INSTANCE = new SettingsRoute();

        public static final Lazy<KSerializer<Object>> cachedSerializer =
                LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer("app.login.navigation.AppRoute.SettingsRoute", INSTANCE));

        public final KSerializer<SettingsRoute> serializer() {
            return (KSerializer<SettingsRoute>) (KSerializer) cachedSerializer.getValue();
        }
    }

    @Serializable
    @StabilityInferred(parameters = 1)
    final class PinRoute implements AppRoute {
        public static final PinRoute INSTANCE = new PinRoute();

        public static final Lazy<KSerializer<Object>> cachedSerializer =
                LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer("app.login.navigation.AppRoute.PinRoute", INSTANCE));

        public final KSerializer<PinRoute> serializer() {
            return (KSerializer<PinRoute>) (KSerializer) cachedSerializer.getValue();
        }
    }

    @Serializable
    @StabilityInferred(parameters = 1)
    final class DetailRoute implements AppRoute {
        public static final DetailRoute INSTANCE = new DetailRoute();

        public static final Lazy<KSerializer<Object>> cachedSerializer =
                LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer("app.login.navigation.AppRoute.DetailRoute", INSTANCE));

        public final KSerializer<DetailRoute> serializer() {
            return (KSerializer<DetailRoute>) (KSerializer) cachedSerializer.getValue();
        }
    }

    @Serializable
    @StabilityInferred(parameters = 1)
    final class PlayerRoute implements AppRoute {
        public static final PlayerRoute INSTANCE = new PlayerRoute();

        public static final Lazy<KSerializer<Object>> cachedSerializer =
                LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer("app.login.navigation.AppRoute.PlayerRoute", INSTANCE));

        public final KSerializer<PlayerRoute> serializer() {
            return (KSerializer<PlayerRoute>) (KSerializer) cachedSerializer.getValue();
        }
    }

    @Serializable
    @StabilityInferred(parameters = 1)
    final class ProfileRoute implements AppRoute {
        public static final ProfileRoute INSTANCE = new ProfileRoute();

        public static final Lazy<KSerializer<Object>> cachedSerializer =
                LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer("app.login.navigation.AppRoute.ProfileRoute", INSTANCE));

        public final KSerializer<ProfileRoute> serializer() {
            return (KSerializer<ProfileRoute>) (KSerializer) cachedSerializer.getValue();
        }
    }
}
