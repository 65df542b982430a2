package app.scene.callbacks;

import app.items.ItemProvider;
import app.content.Tileable;
import api.contract.DevicesContract;

/**
 * Combines {@link Tileable}, {@link ItemProvider} and
 * {@link DevicesContract}.
 */
public interface SceneCallbacks extends Tileable, ItemProvider, DevicesContract {}
