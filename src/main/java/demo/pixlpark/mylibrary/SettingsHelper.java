/*
 * Saves the Settings singleton to a JSON file through FileUtils and restores it from one, and also
 * wipes the app's data directory. saveSettings serializes whatever getInstance currently returns.
 * loadSettings parses the file and installs the result with Settings.setInstance, so later
 * getInstance calls see the loaded state. The no-argument variants use settingJson.txt.
 * clearApplicationData removes every entry of the data directory except four kept names, using the
 * recursive deleteDir.
 */
package demo.pixlpark.mylibrary;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.File;

public class SettingsHelper {
    private final String файлНастроекПоУмолчанию = "settingJson.txt";
    private static final String LOG_TAG = "\u041d\u0430c\u0442\u0440\u043e\u0439\u043a\u0438HelperLT";
    private final FileUtils fileUtils;
    public SettingsHelper(Context context){
        fileUtils = new FileUtils(context);
    }
    public void saveSettings(String pathFile){
        // serializeNulls writes null fields as JSON null instead of omitting them, and
        // serializeSpecialFloatingPointValues lets NaN or infinite values be written instead of
        // throwing.
        Gson gson = new GsonBuilder()
                                 .serializeNulls()
                                 .serializeSpecialFloatingPointValues()
                                 .create();
        String requiredJson = gson.toJson(Settings.getInstance());
        fileUtils.saveJson(pathFile,requiredJson);
    }
    public void loadSettings(String pathFile){
        Log_d(LOG_TAG,"loadSettings---000 "+pathFile);
        Gson gson = new Gson();
        String gsonString= fileUtils.readJsonToString(pathFile);
        Log_d(LOG_TAG,"loadSettings---001 |"+gsonString+"|");
        Settings settings = null;
        try {
            // On a syntax error, settings stays null, so setInstance(null) runs and the next
            // getInstance builds fresh defaults.
            settings = gson.fromJson(gsonString, Settings.class);
        }
        catch (JsonSyntaxException e){
            e.printStackTrace();
        }
        Settings.setInstance(settings);
    }
    /*очистка записанных данных во внутренней памяти приложения
    (кроме lib, pixlpark_android, databases и no_backup)*/
    public static void clearApplicationData(Context context) {
        // A null context does nothing.
        if (context!=null) {
            File cache = context.getApplicationContext().getCacheDir();
            // The parent of the cache directory is the app's own data directory, whose direct
            // children are checked one by one.
            File appDir = new File(cache.getParent());
            if (appDir.exists()) {
                String[] children = appDir.list();
                for (String s : children) {
                    // These four entries are kept; every other child is deleted recursively.
                    if (!s.equals("lib") && !s.equals( "pixlpark_android") && !s.equals("databases") && !s.equals("no_backup")) {
                        deleteDir(new File(appDir, s));
                        Log.i("TAG", "File /data/data/APP_PACKAGE/" + s + " DELETED");
                    }
                }
            }
        }
    }
    /**
     * Рекурсивно удаляет каталоги и файлы
     * @param dir удаляемое
     * @return <code>true</code> если в результате удаления все удаляемое удалено
     */
    static private boolean deleteDir(File dir) {
        // Depth first: children are deleted before their directory. The first failure returns
        // false at once and leaves the remaining entries in place.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }
    /**
     * The suffix argument is not used; the tag and the message prefix both come from LOG_TAG.
     */
    private void Log_d(String suffix,String log){
        Log.d(LOG_TAG,LOG_TAG+" "+log);
    }
    public void loadSettings(){
        loadSettings(файлНастроекПоУмолчанию);
    }

    public void saveSettings(){
        saveSettings(файлНастроекПоУмолчанию);
    }

    public String getPath_program(){
        return fileUtils.getPath_program();
    }
}
