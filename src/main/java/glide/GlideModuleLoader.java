/*
 * Instantiates a GlideModule from a class name through reflection: it loads the class, calls its
 * no-argument constructor and checks the result's type. Each failure becomes an unchecked
 * exception carrying the class or object involved.
 */
package glide;


import java.lang.reflect.InvocationTargetException;

@Deprecated
public final class GlideModuleLoader {
    public static GlideModule instantiateModule(String className) {
        Class<?> clazz;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            // An unknown name surfaces as IllegalArgumentException wrapping the original cause.
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }

        Object module;
        // reportInstantiationFailure always throws, so the throw after it is never reached
        try {
            // Needs a declared no-argument constructor. A missing or inaccessible one, an abstract
            // class or a constructor that throws all end in reportInstantiationFailure.
            module = clazz.getDeclaredConstructor().newInstance();
        } catch (InstantiationException e) {
            reportInstantiationFailure(clazz, e);
            throw null;
        } catch (IllegalAccessException e) {
            reportInstantiationFailure(clazz, e);
            throw null;
        } catch (NoSuchMethodException e) {
            reportInstantiationFailure(clazz, e);
            throw null;
        } catch (InvocationTargetException e) {
            reportInstantiationFailure(clazz, e);
            throw null;
        }

        if (!(module instanceof GlideModule)) {
            throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
        }

        return (GlideModule) module;
    }

    public static void reportInstantiationFailure(Class<?> clazz, ReflectiveOperationException e) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
    }
}
