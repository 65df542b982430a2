/*
 * Declares no members of its own beyond those inherited from BaseSpec.
 */
package app.bridge;

import app.shared.BaseSpec;

public interface LegacyApi extends BaseSpec {
}
