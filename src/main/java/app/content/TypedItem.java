/*
 * Declares a BaseSpec that also reports its ItemType through getType.
 */
package app.content;

import app.shared.BaseSpec;
import app.shared.ItemType;

public interface TypedItem extends BaseSpec {

    ItemType getType();
}
