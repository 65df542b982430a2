/*
 * Adds no members of its own; it only marks a type as a BaseSpec.
 */
package app.spec;

import app.shared.BaseSpec;

public interface SpecItem extends BaseSpec {
}
