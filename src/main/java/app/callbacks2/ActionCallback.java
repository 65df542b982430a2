/*
 * Marker interface that adds no members beyond those BaseSpec declares.
 */
package app.callbacks2;

import app.shared.BaseSpec;

public interface ActionCallback extends BaseSpec {}
