/*
 * Static app-wide values, plus thin wrappers over one private SharedPreferences file named
 * menhairstyle; every getter and setter reaches it through prefs. The rate-dialog tests read the
 * dialog_count and isRated keys through these.
 */
package appdeveloper2.menhairstyle;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide names and links, and the small settings the rate dialog keeps in SharedPreferences.
 */
public class Glob {

    public static String app_name = "Men Hair Style";
    public static String app_link = "https://play.google.com/store/apps/details?id=appdeveloper2.menhairstyle";
    // Folder in external storage for edited photos; saved styles go into its sub-folder.
    public static String Edit_Folder_name = "MenHairStyle";
    public static String Edit_Folder_name1 = "Styles";
    // Cleared by the rate dialog's Remind later; while false the dialog is not shown.
    public static boolean dialog = true;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("menhairstyle", Context.MODE_PRIVATE);
    }

    /**
     * A key never set reads 1, the count the rate dialog starts from.
     */
    public static int getPref(Context context, String key) {
        return prefs(context).getInt(key, 1);
    }

    public static void setPref(Context context, String key, int value) {
        // apply writes to disk asynchronously, but a later getPref in the same process already
        // sees the new value.
        prefs(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolPref(Context context, String key) {
        // A key that was never set reads false, so for isRated that means not yet rated.
        return prefs(context).getBoolean(key, false);
    }

    public static void setBoolPref(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
