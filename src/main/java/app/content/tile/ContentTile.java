/*
 * Declares a subtype of BaseSpec that adds no members of its own.
 */
package app.content.tile;

import app.shared.BaseSpec;

public interface ContentTile extends BaseSpec {


}
