package demo.pixlpark.mylibrary;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FilePath {

    private static final String LOG_TAG = FilePath.class.getSimpleName();

    /**
     * Returns a readable file path for the uri. A file uri gives its own path. A content uri gives
     * the provider's file path when it has a readable one; otherwise its content is copied into
     * the app cache folder under its display name, and that copy's path is returned. Returns null
     * when the content cannot be read.
     */
    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()))
            return uri.getPath();

        ContentResolver resolver = context.getContentResolver();
        String data = null;
        String name = null;
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (dataIndex >= 0) data = cursor.getString(dataIndex);
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (nameIndex >= 0) name = cursor.getString(nameIndex);
            }
        } catch (Exception e) {
            LogMy.e(LOG_TAG, "query " + uri + " " + e);
        }
        if (data != null && new File(data).canRead())
            return data;

        if (name == null) name = uri.getLastPathSegment();
        name = new File(name).getName();
        File copy = new File(context.getCacheDir(), name);
        try (InputStream in = resolver.openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            LogMy.e(LOG_TAG, "copy " + uri + " " + e);
            return null;
        }
        return copy.getAbsolutePath();
    }
}
