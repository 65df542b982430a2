package app.items;

import java.util.List;

import app.shared.BaseSpec;

/**
 * Supplies a list of items, adding that to the shared base spec.
 */
public interface ItemProvider extends BaseSpec {

    List<Item> getItems();

}
