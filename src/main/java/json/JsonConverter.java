/*
 * Shares one Gson whose field-naming strategy reads and writes each field under the name given by
 * its SerializedName annotation, or under the field's own name when it has none. toJSONString and
 * parseObject both go through that same instance.
 */
package json;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Field;

/**
 * JSON text of the ApLink messages and modules: each field under its {@link SerializedName} name.
 */
public class JsonConverter {

    private static final Gson GSON = new GsonBuilder()
            .setFieldNamingStrategy(new FieldNamingStrategy() {
                @Override
                public String translateName(Field field) {
                    SerializedName name = field.getAnnotation(SerializedName.class);
                    return name != null ? name.name() : field.getName();
                }
            })
            .create();

    public static String toJSONString(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T parseObject(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
