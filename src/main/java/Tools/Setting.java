package Tools;

import android.content.Context;

/**
 * The recording threshold (阈值), kept in SharedPreferences.
 */
public class Setting {
    private static final String PREFS_NAME = "setting";
    private static final String KEY_FAZHI = "fazhi";

    /** 2 until set, the Recorder's own default. */
    public static int GetFaZhi(Context context) {
        // Returns 2 until SetFaZhi has stored a value. The same file and key are used for reading
        // and writing.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(KEY_FAZHI, 2);
    }

    public static void SetFaZhi(Context context, int fazhi) {
        // commit writes the value before it returns, so a GetFaZhi call right after sees it. The
        // calling thread blocks until then.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putInt(KEY_FAZHI, fazhi).commit();
    }
}
