package Tools;

import android.os.Environment;

import java.io.File;

/**
 * Where recordings are saved.
 */
public class sdcard {
    /**
     * The recordings folder on external storage, made when missing, ending in a separator.
     */
    public String GetSavePath() {
        File dir = new File(Environment.getExternalStorageDirectory(), "recordings");
        if (!dir.exists()) {
            // mkdirs also creates any missing parent folders.
            dir.mkdirs();
        }
        // The trailing separator lets callers append a file name directly.
        return dir.getPath() + File.separator;
    }
}
