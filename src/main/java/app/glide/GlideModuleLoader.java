/*
 * Creates a GlideModule from a class name by reflection: it loads the class, calls its no-argument
 * constructor and casts the result. Each of the four constructor failures is handed to
 * throwInstantiationError, which always throws, so the return null lines after those calls never
 * run. An unknown class name becomes an IllegalArgumentException that keeps the
 * ClassNotFoundException as its cause.
 */
package app.glide;

import com.bumptech.glide.module.GlideModule;

import java.lang.reflect.InvocationTargetException;

@Deprecated
public final class GlideModuleLoader {
    public static GlideModule instantiateModule(String className) {
        try {
            Class<?> clazz = Class.forName(className);
            Object module;
            try {
                module = clazz.getDeclaredConstructor().newInstance();
            } catch (InstantiationException e) {
                throwInstantiationError(clazz, e);
                return null;
            } catch (IllegalAccessException e) {
                throwInstantiationError(clazz, e);
                return null;
            } catch (NoSuchMethodException e) {
                throwInstantiationError(clazz, e);
                return null;
            } catch (InvocationTargetException e) {
                throwInstantiationError(clazz, e);
                return null;
            }
            // An instance of any other type is rejected with a RuntimeException that names the
            // object. That exception escapes the ClassNotFoundException catch below.
            if (module instanceof GlideModule) {
                return (GlideModule) module;
            } else {
                throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }
    }

    public static void throwInstantiationError(Class<?> clazz, Exception e) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
    }
}
