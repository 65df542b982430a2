package app.shared;

import app.wam.WamContentAction;

/**
 * Implementations expose one action.
 */
public interface BaseSpec {
    WamContentAction getAction();
}
