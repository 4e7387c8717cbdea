package prefs;

import static org.junit.Assert.assertEquals;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * LoginActivity saves the token and user id through AppPrefs; the dealer screens read them through
 * blankj SPUtils, and code200 clears the token through AppPrefs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppPrefsTest {

    @Test
    public void appPrefsAndSpUtilsShareOneStore() {
        AppPrefs.getInstance().putString("token", "t-1", true);
        AppPrefs.getInstance().putString("userId", "42", false);
        assertEquals("t-1", SPUtils.getInstance().getString("token"));
        assertEquals("42", SPUtils.getInstance().getString("userId"));

        SPUtils.getInstance().put("roleKeys", "1");
        assertEquals("1", AppPrefs.getInstance().preferences.getString("roleKeys", ""));

        AppPrefs.getInstance().prefs.edit().remove("token").apply();
        assertEquals("", SPUtils.getInstance().getString("token"));
    }
}
