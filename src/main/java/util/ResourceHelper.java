package util;

import androidx.annotation.ArrayRes;
import androidx.annotation.StringRes;

import com.blankj.utilcode.util.Utils;

/**
 * Strings and string arrays of the app's resources, for code that has no Context at hand.
 */
public class ResourceHelper {

    public static String getString(@StringRes int id) {
        return Utils.getApp().getString(id);
    }

    public static String[] getStringArray(@ArrayRes int id) {
        return Utils.getApp().getResources().getStringArray(id);
    }
}
