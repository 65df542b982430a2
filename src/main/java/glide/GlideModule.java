/*
 * Contract for modules that add their components to a Glide Registry.
 */
package glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;

@Deprecated
public interface GlideModule {
    void registerComponents(@NonNull Registry registry);
}
