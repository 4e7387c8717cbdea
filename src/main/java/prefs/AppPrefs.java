package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * The app's settings store. It opens the file blankj {@code SPUtils.getInstance()} uses
 * ("spUtils", private), so a value written here (token, userId, ...) is read back through SPUtils
 * and the other way round. The four fields are the same SharedPreferences under the names the
 * callers use.
 */
public class AppPrefs {

    public final SharedPreferences preferences;
    public final SharedPreferences prefs;
    public final SharedPreferences sp;
    public final SharedPreferences sharedPreferences;

    private AppPrefs() {
        preferences = Utils.getApp().getSharedPreferences("spUtils", Context.MODE_PRIVATE);
        prefs = preferences;
        sp = preferences;
        sharedPreferences = preferences;
    }

    /** The platform keeps one SharedPreferences per file, so every instance shares its values. */
    public static AppPrefs getInstance() {
        return new AppPrefs();
    }

    public static AppPrefs get() {
        return getInstance();
    }

    public static AppPrefs instance() {
        return getInstance();
    }

    public void put(String key, String value, boolean isCommit) {
        save(preferences.edit().putString(key, value), isCommit);
    }

    public void put(String key, int value, boolean isCommit) {
        save(preferences.edit().putInt(key, value), isCommit);
    }

    public void put(String key, boolean value, boolean isCommit) {
        save(preferences.edit().putBoolean(key, value), isCommit);
    }

    public void putString(String key, String value, boolean isCommit) {
        put(key, value, isCommit);
    }

    public void putInt(String key, int value, boolean isCommit) {
        put(key, value, isCommit);
    }

    public void putBoolean(String key, boolean value, boolean isCommit) {
        put(key, value, isCommit);
    }

    /** The stored text, or "" when the key is unset. */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void remove(String key, boolean isCommit) {
        save(preferences.edit().remove(key), isCommit);
    }

    /** isCommit true writes at once (commit), false in the background (apply). */
    private static void save(SharedPreferences.Editor editor, boolean isCommit) {
        if (isCommit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
