/*
 * Marker interface that adds no members of its own to BaseSpec.
 */
package analytics2;

import app.shared.BaseSpec;

public interface AnalyticsScreenExtension extends BaseSpec {
}
