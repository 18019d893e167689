/*
 * Reads a whole asset file into one String, copying it in 4 KB chunks.
 */
package com.dorbevo.gonimble.utils;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class JSONLoader {

    /**
     * Returns the asset's whole text, read as UTF-8. A missing or unreadable asset throws
     * RuntimeException, since callers catch only JSONException.
     */
    public static String loadJSONFromAsset(AssetManager assetManager, String fileName) {
        // try-with-resources closes the stream on success and on failure alike.
        try (InputStream is = assetManager.open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = is.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Decoding once at the end keeps intact any multi-byte character that straddles two
            // reads.
            return out.toString("UTF-8");
        } catch (IOException ex) {
            throw new RuntimeException("Error reading asset " + fileName, ex);
        }
    }
}
