package com.obmetia.architect.utils.base;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import com.obmetia.architect.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's folders, and files behind content Uris.
 */
public class FileUtil {

    /**
     * Folder for pictures the app saves, ending in "/".
     */
    public static String getDir() {
        return folder(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/";
    }

    /**
     * Folder for downloaded files (no trailing "/").
     */
    public static String getDownloadDir() {
        return folder(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }

    private static File folder(String type) {
        Context context = MyApplication.getContext();
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = new File(context.getFilesDir(), type);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * A file path for a content Uri: the media store's own path when it gives one, otherwise a copy
     * of the content in the cache folder. Null when the content cannot be read.
     */
    public static String getFilePath(Context context, Uri uri) {
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (dataIndex >= 0) {
                    String path = cursor.getString(dataIndex);
                    if (path != null && new File(path).canRead()) {
                        return path;
                    }
                }
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (nameIndex >= 0) {
                    String displayName = cursor.getString(nameIndex);
                    if (displayName != null) {
                        name = new File(displayName).getName();
                    }
                }
            }
        } catch (Exception e) {
            // no columns to read: the content is copied below
        }
        if (name == null) {
            name = String.valueOf(System.currentTimeMillis());
        }
        File file = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }
}
