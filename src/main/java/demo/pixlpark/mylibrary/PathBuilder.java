/*
 * Keeps the app's storage folder paths in static fields. createPaths must run first: it builds
 * three folder paths under external storage's Android/data/<package>/files and creates the
 * folders, after which the getters and thumb helpers return them. Until then the fields are null,
 * and concatenating them yields text starting with "null". It also holds one taken-photo path, set
 * directly or built from the local folder plus a name; its thumbnail path is the thumb folder plus
 * that file's name.
 */
package demo.pixlpark.mylibrary;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;

public class PathBuilder {
    private final static String LOG_TAG = "PathBuilderLT";
    //для создания полных путей, для ранее созданных файлов.
    private static String путьКСделаннойФотографии;
    private static String path_program              ;//папка программы
    private static String path_program_thumb        ;//папка миниатюр
    private static String path_program_local        ;//папка загруженных с диска файлов

    /**
     * метод генерит пути для хранения файлов и создает папки
     *
     * @param context
     */
    public static void createPaths(Context context) {
        Log_d(LOG_TAG, "createPaths---002 " + context.getApplicationInfo().dataDir);
        String sdcardPath = Environment.getExternalStorageDirectory().toString();


        Log_d(LOG_TAG, "createPaths---001 " + context.getCacheDir().toString());
        String packageName = context.getPackageName();

        // Each path ends in '/' so callers can append a bare file name, e.g. package x gives
        // <storage>/Android/data/x/files/thumb/ for thumbnails.
        path_program = sdcardPath+"/Android/data/"+ packageName  +"/files/";
        path_program_thumb = sdcardPath + "/Android/data/" + packageName + "/files/thumb/";
        path_program_local = sdcardPath + "/Android/data/" + packageName + "/files/local/";

        Log_d(LOG_TAG, "createPaths---003 context.getPackageName() " + packageName);
        mkDir(path_program);
        mkDir(path_program_thumb);
        mkDir(path_program_local);
    }

    private static void mkDir(String path) {
        File dir = new File(path);
        // mkdirs reports failure by returning false, not by throwing; here that result is only
        // logged.
        if (!dir.exists()) {
            Log_d(LOG_TAG, "mkDir---001  " + path + " " + "делаем папку " + dir.mkdirs());
        } else {
            Log_d(LOG_TAG, "mkDir---002  " + path + " " + "папка есть");
        }
    }

    /**
     * @param путьВалбомеСПроизвольнымГеограффическимРасположением путь на диске телефона
     * @return
     */
    public static String getThumbPathПоАбсолютномуПути(String путьВалбомеСПроизвольнымГеограффическимРасположением) {
        // Only the last name component is kept, so /a/img.jpg and /b/img.jpg both map to
        // <thumb>/img.jpg.
        File file = new File(путьВалбомеСПроизвольнымГеограффическимРасположением);
        return getPath_program_thumb() + file.getName();
    }

public static String getThumbPathСделаннойФотографии() {
    // new File(null) throws NullPointerException, so the photo path must be set before this is
    // called.
    File file = new File(путьКСделаннойФотографии);
    return getPath_program_thumb() + file.getName();
}

    public static String getPath_program() {
        return path_program;
    }

    /**
     * The setters replace a path without creating its folder.
     */
    public static void setPath_program(String path_program) {
        PathBuilder.path_program = path_program;
    }

    public static String getPath_program_thumb() {
        return path_program_thumb;
    }

    public static void setPath_program_thumb(String path_program_thumb) {
        PathBuilder.path_program_thumb = path_program_thumb;
    }

    public static String getPath_program_local() {
        return path_program_local;
    }

    public static void setPath_program_local(String path_program_local) {
        PathBuilder.path_program_local = path_program_local;
    }

    /**
     * сделанные фотографии без thumb
     * @return
     */
    public static String getПутьКСделаннойФотографии() {
        return путьКСделаннойФотографии;
    }

    public static void setПутьКСделаннойФотографии(String путьКСделаннойФотографии) {
        PathBuilder.путьКСделаннойФотографии = путьКСделаннойФотографии;
    }

    /**
     * сделать абсолютный путь к фотографии
     * делается для путьКСделаннойФотографии
     * @param path_abs_with_filename2
     */
    public static void сделатьАбсолютныйПутькФотографии(String path_abs_with_filename2) {
        // path_program_local already ends in '/', so pass a relative name: "img.jpg" gives
        // .../files/local/img.jpg.
        путьКСделаннойФотографии = path_program_local + path_abs_with_filename2;
    }


    static void Log_d(String TAG, String result) {
        // An empty tag becomes KEY01, and the tag is also repeated at the start of the message.
        if (TAG.length()==0) TAG = "KEY01";
        Log.d(TAG, TAG + " " + result);
    }

    static void Log_e(String TAG, String result) {
        if (TAG.length()==0) TAG = "KEY01";
        Log.e(TAG, TAG + " " + result);
    }

    private void Log_i(String TAG, String result) {
        if (TAG.length()==0) TAG = "KEY01";
        Log.i(TAG, TAG + " " + result);
    }

}
