/*
 * Shape edge that holds four mutable float measurements and is marked Cloneable.
 */
package ui.bottomappbar;

import shape.ShapeEdge;

public final class FabCradleShape extends ShapeEdge implements Cloneable {

    public float cradleWidth;
    public float cradleHeight;
    public float verticalOffset;
    public float horizontalOffset;
}
