/*
 * Interface that adds no members of its own to BaseSpec.
 */
package data;

import app.shared.BaseSpec;

public interface BaseDataSource extends BaseSpec {
}
