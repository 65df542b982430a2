/*
 * Marker interface extending BaseSpec that adds no members of its own.
 */
package app.sources;

import app.shared.BaseSpec;

public abstract interface ListSource extends BaseSpec {
}
