/*
 * Abstract class declaring no members beyond those of ComponentModule.
 */
package glide;

public abstract class BaseGlideModule extends ComponentModule {}
