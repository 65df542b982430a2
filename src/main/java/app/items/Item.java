/*
 * An immutable holder for one name string, set once in the constructor.
 */
package app.items;

public final class Item {

    public final String name;

    public Item(String name) {
        this.name = name;
    }

}
