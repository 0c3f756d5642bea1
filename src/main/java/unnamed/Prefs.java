/*
 * Wraps single reads from the context's default SharedPreferences; MainActivity reads layout_style
 * and theme through getInt, so an unset key means grid layout and the dark theme.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

/** The app's default shared preferences: null or 0 when unset. */
public class Prefs {

    public static String getString(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
    }

    public static int getInt(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, 0);
    }

}
