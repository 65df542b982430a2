// Stand-in for a part of the SmartLib SDK that is not in this tree and can't be had: the base of a
// player's SIMID controller, which names itself to SmartLib.
package io;

public abstract class SimidControllerAdapterHandler {
    public abstract String getSimidControllerName();
}
