package app.glide;

import java.lang.reflect.InvocationTargetException;

@Deprecated
public final class GlideModuleLoader {
    public static ActionClickListener instantiateModule(String className) {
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
            if (module instanceof ActionClickListener) {
                return (ActionClickListener) module;
            } else {
                throw new RuntimeException(android.support.v4.media.a_2.d("Expected instanceof GlideModule, but found: ", module));
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }
    }

    public static void throwInstantiationError(Class<?> clazz, Exception e) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
    }
}
