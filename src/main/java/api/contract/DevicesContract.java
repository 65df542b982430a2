/*
 * Declares an empty interface that only inherits what BaseSpec defines.
 */
package api.contract;

import app.shared.BaseSpec;

public interface DevicesContract extends BaseSpec {
}
