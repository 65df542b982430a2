/*
 * Declares no members of its own and only extends BaseSpec.
 */
package app.core;

import app.shared.BaseSpec;

public interface Displayable extends BaseSpec {
}
