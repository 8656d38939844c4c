/*
 * Copies the content behind a Uri into the program directory under a unique timestamped name. It
 * returns the absolute path of the copy, or null when the source cannot be opened, the destination
 * cannot be created, or a read or write fails. Two helpers read image metadata from a path:
 * bounds-only decoding gives the pixel size, and EXIF gives the orientation. Logging goes through
 * LogMy with this class's tag.
 */
package demo.pixlpark.mylibrary.photoUtils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.SizeF;

import demo.pixlpark.mylibrary.FileUtils;
import demo.pixlpark.mylibrary.LogMy;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PhotoUtil {
    private static final String LOG_TAG = PhotoUtil.class.getSimpleName();

    /**
     * Aliases of the EXIF rotate-90 and rotate-270 codes, for comparing with values from
     * getImageOrientation.
     */
    public static final int ORIENTATION_90 = ExifInterface.ORIENTATION_ROTATE_90;
    public static final int ORIENTATION_270 = ExifInterface.ORIENTATION_ROTATE_270;



    /**
     * Both streams are closed on every path after the output file is opened. If a read or write
     * fails, the partial copy is deleted before null is returned, so a returned path always names
     * a complete copy.
     */
    public static String copy(Uri uri,String name, Context context) {
        Log_d(LOG_TAG,"copy files");
        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Reached both when openInputStream throws and when it returns null itself.
        if (inputStream == null) return null;

        FileUtils fileUtils = new FileUtils(context);

        // Only the last segment of name is used, so any directories in it are dropped. The
        // variable extension gets the part before the last dot and type gets the dot and suffix:
        // "a.b.jpg" gives "a.b" and ".jpg". The name must contain a dot, otherwise lastIndexOf
        // gives -1 and substring throws.
        String fileName = new File(name).getName();
        String extension = fileName.substring(0, fileName.lastIndexOf("."));
        String type = fileName.substring( fileName.lastIndexOf("."));

        // The timestamp is in seconds. For example, "a.jpg" becomes "a__1700000000.jpg". If that
        // path is already taken, the timestamp is raised until the path is free.
        long stamp = System.currentTimeMillis()/1000;
        String path = fileUtils.getPath_program()+extension+"__"+stamp+""+type;
        File destination = new File(path);
        while (destination.exists()) {
            stamp++;
            path = fileUtils.getPath_program()+extension+"__"+stamp+""+type;
            destination = new File(path);
        }
        // The directory must exist before the output stream opens, because FileOutputStream does
        // not create missing parent directories.
        File rootDir = new File(fileUtils.getPath_program());
        if(!rootDir.exists()){
            rootDir.mkdirs();
        }
        OutputStream out = null;
        Log_d(LOG_TAG,"copy files "+path);
        Log_d(LOG_TAG,"copy files "+destination.exists());
        Log_d(LOG_TAG,"copy files "+destination);
        try {
            out = new FileOutputStream(destination);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            try {
                // The input stream is already open here, so it is closed before returning.
                inputStream.close();
            } catch (IOException ignored) {
            }
            return null;
        }
        // Copies in 1024-byte chunks until read returns -1 at end of stream.
        byte[] buffer = new byte[1024];
        int length = 0;
        boolean failed = false;
        while (true) {
            try {
                length = inputStream.read(buffer);
                if (length <= 0) break;
            } catch (IOException e) {
                e.printStackTrace();
                // Setting the flag and breaking out of the loop lets both streams still be closed
                // below before the partial file is removed.
                failed = true;
                break;
            }
            try {
                out.write(buffer, 0, length);
            } catch (IOException e) {
                e.printStackTrace();
                failed = true;
                break;
            }
        }
        try {
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Runs only after both streams are closed, so the file is no longer held open when it is
        // deleted.
        if (failed) {
            destination.delete();
            return null;
        }

        Log_d(LOG_TAG,"copy files ends + "+destination.getAbsolutePath());

        return destination.getAbsolutePath();
    }


    /**
     * Decodes only the header via inJustDecodeBounds, so no pixel memory is allocated. If the file
     * cannot be decoded, BitmapFactory sets both dimensions to -1 and the SizeF carries them.
     */
    public static SizeF getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(path, options);
        return new SizeF(options.outWidth,options.outHeight);
    }

    /**
     * Returns the raw EXIF orientation code, for example ORIENTATION_ROTATE_90. It falls back to
     * ORIENTATION_NORMAL when the tag is absent or the file cannot be read.
     */
    public static int getImageOrientation(String path){
        try {
            return new ExifInterface(path).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        }catch (IOException e){
            e.printStackTrace();
            return ExifInterface.ORIENTATION_NORMAL;
        }
    }

    /**
     * All three log helpers ignore their tag argument. They log under LOG_TAG with the class name
     * prefixed to the message; Log_i is an instance method, while Log_e and Log_d are static.
     */
    private void Log_i(String tag, String msg) { LogMy.i(LOG_TAG, (LOG_TAG + " " + msg)); }

    private static void Log_e(String tag, String msg) { LogMy.e(LOG_TAG, (LOG_TAG + " " + msg)); }

    public static void Log_d(String tag, String msg) { LogMy.d(LOG_TAG, (LOG_TAG + " " + msg)); }

}
