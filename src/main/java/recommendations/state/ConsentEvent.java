/*
 * Event types split into two branches: ConsentAction holds the Activate and Deactivate singletons,
 * and NavEventAction holds Home. Each leaf is stateless, and its equals accepts any instance of
 * its own class, so type checks and equality comparisons agree.
 */
package recommendations.state;

import androidx.compose.runtime.internal.StabilityInferred;

import app.ui.base.ComposeStableMarker;

@StabilityInferred(parameters = 1)
public abstract class ConsentEvent extends ComposeStableMarker {

    /**
     * Groups the activate and deactivate events, so a handler can match this branch alone.
     */
    @StabilityInferred(parameters = 1)
    public abstract static class ConsentAction extends ConsentEvent {

        @StabilityInferred(parameters = 1)
        public static final class Activate extends ConsentAction {
            public static final Activate INSTANCE = new Activate();

            /**
             * Equality is by class and not by identity, so any other Activate instance still
             * equals INSTANCE.
             */
            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                return obj instanceof Activate;
            }

            /**
             * Returns a fixed constant, which keeps hashCode consistent with the class-based
             * equals.
             */
            @Override
            public final int hashCode() {
                return -1905051088;
            }

            @Override
            public final String toString() {
                return "Activate";
            }
        }

        /**
         * Mirrors Activate, with its own class check, constant hash and name.
         */
        @StabilityInferred(parameters = 1)
        public static final class Deactivate extends ConsentAction {
            public static final Deactivate INSTANCE = new Deactivate();

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                return obj instanceof Deactivate;
            }

            @Override
            public final int hashCode() {
                return -841033103;
            }

            @Override
            public final String toString() {
                return "Deactivate";
            }
        }
    }

    /**
     * A separate branch for navigation requests, so handlers can tell them apart from consent
     * actions by type.
     */
    @StabilityInferred(parameters = 1)
    public abstract static class NavEventAction extends ConsentEvent {

        /**
         * Follows the same singleton pattern, with class-based equality.
         */
        @StabilityInferred(parameters = 1)
        public static final class Home extends NavEventAction {
            public static final Home INSTANCE = new Home();

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                return obj instanceof Home;
            }

            @Override
            public final int hashCode() {
                return 1545647358;
            }

            @Override
            public final String toString() {
                return "Home";
            }
        }
    }
}
