/*
 * Wraps file-system chores for the app: reading text from assets, raw resources or disk, writing
 * text and line lists, unpacking zip archives, Base64 and CRC32 conversion, and building paths
 * under the public Downloads folder. The constructor runs initPath once, which stores a private
 * folder under the app cache directory plus two Downloads paths and creates all of them. Methods
 * that take a bare fileName append it to path_program, and methods ending in AbsPath take full
 * paths. Read and write failures are logged rather than thrown, so callers get an empty list, an
 * empty string, null or false instead of an exception.
 */
package demo.pixlpark.mylibrary;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Holds the base paths and resource handles captured in the constructor; instances share no static
 * state apart from the constants.
 */
public class FileUtils {

    /**
     * Ends with a slash, so every relative fileName is concatenated directly and must not start
     * with a slash.
     */
    private String path_program;
    private String localPathDownload;
    /**
     * Public Downloads folder on external storage, with a trailing slash; путьКпапкеDownloadTmp
     * below is its tmp subfolder.
     */
    private String путьКпапкеDownload;
    private String путьКпапкеDownloadTmp;
    /**
     * Charset passed to every InputStreamReader in this class when reading text.
     */
    private static final String codirovka = "utf-8";
    private String packageName ;
    private Resources resources ;
    /**
     * Prefix placed before every log message by Log_d, Log_e and Log_i.
     */
    private static final String LOG_TAG ="ФайловыеУтилитыLT---ver-001";


    /**
     * Path setup happens here, so the directories exist before any other method is called on the
     * instance.
     */
    public FileUtils(Context context) {
        initPath(context);
    }



    /**
     * mkDir uses File.mkdir, which creates only the last folder of a path, so parents are created
     * before their children: path_program before localPathDownload, and Downloads before
     * Downloads/tmp.
     */
    private void initPath(Context context){
        // The application context's cache directory is used, so the private folder lives under the
        // app's cache storage.
        String путьКфайлуПриватнойПапки = context.getApplicationContext().getCacheDir().getPath();

        packageName = context.getPackageName();
        resources = context.getResources();
        path_program = путьКфайлуПриватнойПапки + "/pixlpark_android/";
        mkDir(path_program);
        localPathDownload  = path_program + "Download/";
        путьКпапкеDownload = Environment.getExternalStorageDirectory().toString() + "/"+ Environment.DIRECTORY_DOWNLOADS+ "/";
        путьКпапкеDownloadTmp = Environment.getExternalStorageDirectory().toString() + "/"+ Environment.DIRECTORY_DOWNLOADS+ "/tmp/";
        mkDir(путьКпапкеDownload);
        mkDir(путьКпапкеDownloadTmp);
        mkDir(localPathDownload);

    }


    public static  Uri getUri(String путьКфайлу){
        return  Uri.parse("file://" + путьКфайлу);
    }


    public String getПутьКпапкеDownload(){
        return путьКпапкеDownload;
    }

    public String getПутьКпапкеDownloadTmp(){
        return путьКпапкеDownloadTmp;
    }





    /**
     * Создание папки
     * @param path - путь к папке
     */
    public void mkDir (String path) {
        // Creates a single level and ignores the boolean result; a missing parent makes mkdir fail
        // silently, and an existing plain file with that name also counts as present.
        File dir1 = new File(path);
        if (! dir1.exists()){
            dir1.mkdir();
        }
    }

    /**
     * Путь к приватной папке программы
     * @return - путь
     */
    public String getPath_program() {
        return path_program;
    }

    /**
     * Удалить файл
     * @param fileName имя файла
     */
    public void deleteFile(String fileName){

        // The name is resolved inside path_program; a missing file is skipped, and the log line
        // records whether File.delete succeeded, which for a folder needs it to be empty.
        String pathFile = path_program + fileName;
        File file = new File(pathFile);
        if(file.exists()){
            Log_d(LOG_TAG, "deleteFile---000 " + pathFile + " " + file.delete());
        }
    }

    public String getLocalPathDownload() {
        return localPathDownload;
    }

    /**
     * Чтение файла построчно в список array list
     * @param context contxt класс привязки к активити
     * @param fileName имя файла
     * @return массив список строк считанных из файла
     */
    public ArrayList<String> readListFromAsset(Context context,String fileName){
        // Opens the asset by name, keeps only non-empty lines, and on any exception returns the
        // lines gathered so far after logging the error.
        Log_d(LOG_TAG, "readListFromAsset---000 " + fileName);
        ArrayList<String>   arrayList =  new ArrayList<String>();
        try {
            InputStream is = context.getAssets().open(fileName);
            InputStreamReader inputStreamReader =  new InputStreamReader(is, codirovka);
            BufferedReader ir = new BufferedReader(inputStreamReader,2048);
            String s = null;
            arrayList.clear();
            while ((s = ir.readLine()) != null) {
                if(s.length()>0) {
                    Log_d(LOG_TAG, "readListFromAsset---001 " + s);
                    arrayList.add(s);
                }
            }
            inputStreamReader.close();
            ir.close();
            inputStreamReader.close();
            ir.close();

            Log_d(LOG_TAG, "readListFromAsset---002 ");
        } catch (Exception e) {
            Log_d(LOG_TAG, "ERROR readListFromAsset---050 " + e);

        }
        return arrayList;
    }


    /**
     * чтение файла из приватной папки программы построчно  в массив
     * (ошибок не подает на выходе пустой массив)
     * @param fileName имя файла в приватной папке программы
     * @return массив со строками
     */
    public ArrayList<String> readArrayListFromPathProgram(String  fileName){

        // Behaves like readListAbsPath, so a missing file yields an empty list.
        return  readListAbsPath(path_program+fileName);
    }

    /**
     * Removes everything inside the folder but keeps the folder itself; a path that is not a
     * directory is left untouched.
     */
    public void cleanDirectory(File directory ) {
        if ( directory.isDirectory() ) {

            File[] files = directory.listFiles();

            if ( files != null && files.length > 0){

                for ( File aFile : files ) {

                    removeDirectory(aFile);
                }
            }

        }
    }

    /**
     * Удалить имя файла или папку
     * @param directory путь на удаление
     */
    public void removeDirectory(File directory ) {

        // Goes depth-first, deleting children before their parent, because File.delete cannot
        // remove a non-empty directory.
        if ( directory.isDirectory() ) {

            File[] files = directory.listFiles();

            if ( files != null && files.length > 0){

                for ( File aFile : files ) {

                    removeDirectory(aFile);
                }
            }

            directory.delete();

        } else {
            directory.delete();
        }
    }

    /**
     * Чтение из абсолютного пути в массив
     * @param pathFile полный путь читаемого файла
     * @return массив с прочитанным файлом
     */
    public ArrayList<String> readListAbsPath(String pathFile){
        // Returns an empty list with a debug log when the file is absent, and skips empty lines,
        // so blank lines are lost on reading.
        ArrayList<String>   arrayList =  new ArrayList<String>();
        try {
            File file = new File(pathFile);
            if (file.exists()) {

                FileInputStream fis =  new FileInputStream(pathFile) ;
                InputStreamReader inputStreamReader =  new InputStreamReader( fis, codirovka);
                BufferedReader ir = new BufferedReader(inputStreamReader,2048);
                String s=null;

                arrayList.clear();
                while ((s = ir.readLine()) != null) {
                    if(s.length()>0) {
                        arrayList.add(s);
                    }
                }
                inputStreamReader.close();
                ir.close();
                inputStreamReader.close();
                ir.close();

            } else Log_d(LOG_TAG, "readListAbsPath---003 " + pathFile + " no file");
        } catch (Exception e) {
            Log_e(LOG_TAG, "ERROR readListAbsPath---050  " + e);

        }
        return arrayList;
    }

    /**
     * чтение файла в строку из приватной папки приложения
     * @param fileName путь файла
     * @return прочитанное строковое представление файла
     */
    public String readFileToString(String fileName){
        // Prefixes path_program, so "a.txt" is read from the private folder.
        String pathFile = path_program + fileName;
        return readFileToStringAbsPath(pathFile);
    }


    /**
     * Запись файла из строки
     * @param fileName имя файла
     * @param stroka    содержимое
     */
    public void saveFileToString(String fileName,String stroka){
        String pathFile = path_program + fileName;
        saveFileToStringAbsPath(pathFile,stroka);
    }


    /**
     * Opens with append=false, which truncates any existing file before writing; an IOException is
     * only logged.
     */
    public void saveFileToStringAbsPath(String pathFile,String stroka){
        try {
            FileOutputStream fos = new FileOutputStream(pathFile,false);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fos);
            outputStreamWriter.write(stroka);
            outputStreamWriter.close();
            fos.close();
        } catch (IOException e) {
            Log_e(LOG_TAG, "ERROR saveFileToStringAbsPath---004 " + e);
        }
    }

    /**
     * чтение текстового файла в строку (пустые строки пропускаются)
     * @param pathFile  полный путь к файлу
     * @return  строка представляющая содержимое файла
     */
    public String readFileToStringAbsPath(String pathFile){

        // Appends each non-empty line with "\n", so a file holding "a", an empty line and "b"
        // returns "a\nb\n"; a missing file returns "".
        StringBuilder builder = new StringBuilder();
        try {
            File file = new File(pathFile);
            if (file.exists()) {

                FileInputStream fis =  new FileInputStream(pathFile) ;
                InputStreamReader inputStreamReader =  new InputStreamReader( fis, codirovka);
                BufferedReader ir = new BufferedReader(inputStreamReader,2048);
                String s=null;

                while ((s = ir.readLine()) != null) {
                    if (s.length() > 0) {
                        builder.append(s + "\n");
                    }
                }
                inputStreamReader.close();
                ir.close();
                inputStreamReader.close();
                ir.close();
                fis.close();


            } else Log_d(LOG_TAG, "readFileToStringAbsPath---004 " + pathFile + " no file");

        } catch (Exception e) {
            Log_d(LOG_TAG, "ERROR readFileToStringAbsPath---005 " + e);
        }

        return builder.toString();

    }



    /**
     * Чтение файла из raw построчно в arrayList
     * @param fileName имя файла
     * @return массив с файлом
     */
    public ArrayList<String> readListRaw(String fileName){
        Log_d(LOG_TAG, "readListRaw---000 " + fileName);
        ArrayList<String>   arrayList =  new ArrayList<String>();
        try {
            Log_d(LOG_TAG, "readListRaw---001 resources "+ resources);

            Log_d(LOG_TAG, "readListRaw---002 fileName "+ fileName);

            // The name must be the resource name without extension; getIdentifier returns 0 when
            // nothing matches, openRawResource then throws Resources.NotFoundException, and the
            // catch below turns that into an empty list.
            int identificator =resources.getIdentifier(fileName,"raw",packageName);
            Log_d(LOG_TAG, "readListRaw---004 identificator "+ identificator + " packageName "+packageName);

            InputStream is = resources.openRawResource(identificator);
            InputStreamReader inputStreamReader =  new InputStreamReader(is, codirovka);
            BufferedReader ir = new BufferedReader(inputStreamReader,2048);
            String s = null;
            arrayList.clear();
            while ((s = ir.readLine()) != null) {
                if(s.length()>0) {
                    arrayList.add(s);
                    Log_d(LOG_TAG, "readListRaw line |" + s + "|");
                }
            }
            inputStreamReader.close();
            ir.close();
            inputStreamReader.close();
            ir.close();

            Log_d(LOG_TAG, "END readListRaw");
        } catch (Exception e) {
            Log_d(LOG_TAG, "ERROR readListRaw " + e);
        }
        return arrayList;
    }


    /**
     * Сохранение строки в массив в приватной папке
     * @param fileName имя
     * @param string  сохраняемая строка значение
     */
    public void saveArrayListToPathProgramm(String fileName,String string){
        // Wraps the single string in a one-item list, so the file ends up holding that string
        // followed by "\n".
        ArrayList<String>    arrayList = new ArrayList<String> ();
        arrayList.add(string);
        String pathFileName = path_program + fileName;
        saveAbsList(pathFileName,arrayList);
    }





    public void saveArrayListToPathProgramm(String fileName,ArrayList<String>   arrayList){
        String pathFileName = path_program + fileName;
        saveAbsList(pathFileName,arrayList);
    }


    /**
     * Writes every element followed by "\n", truncating the file first; since readers here skip
     * empty lines, ["a", "", "b"] is written as "a\n\nb\n" but read back as ["a", "b"].
     */
    private void saveAbsList(String pathFileName,ArrayList<String> arrayList ){
        try {
            FileOutputStream fos = new FileOutputStream(pathFileName,false);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fos);
            Integer jMax = arrayList.size();
            for (int j = 0; j < jMax; j++) {
                outputStreamWriter.write(arrayList.get(j)+"\n");
            }
            outputStreamWriter.close();
        } catch (IOException e) {
            Log_e(LOG_TAG, "ERROR saveArrayListToPathProgramm " + e);
        }
    }


    /**
     * Запись json в файл
     * @param fileName - имя файла
     * @param content  -содержимое
     */
    public void saveJson(String fileName,String content){
        // Overwrites the file in the private folder, then checks that it exists only to log the
        // outcome; write errors are logged, not returned.
        String pathFile = path_program + fileName;

        try {
            FileOutputStream fos = new FileOutputStream(pathFile,false);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fos);
            outputStreamWriter.write(content);
                    outputStreamWriter.flush();
            outputStreamWriter.close();
        } catch (IOException e) {
            Log_e(LOG_TAG, "ERROR saveJson---004 " + e);
        }
        File file = new File(pathFile);
        if (file.exists()) {
            Log_d(LOG_TAG, "saveJson---005 " + file +" файл есть");

        } else
            Log_d(LOG_TAG, "saveJson---007 " + file +" файла нет");
    }


    /**
     * Чтение файла json в массив
     * @param fileName имя файла в приватной папке программы
     * @return массив со строками
     */
    public ArrayList<String> readJson(String fileName) {
        // Same line handling as readListAbsPath on path_program + fileName: empty lines are
        // dropped and a missing file gives an empty list.
        String pathFile = path_program + fileName;
        ArrayList<String>   arrayList =  new ArrayList<String>();
        try {
            File file = new File(pathFile);
            if (file.exists()) {
                FileInputStream fis =  new FileInputStream(pathFile) ;
                InputStreamReader inputStreamReader =  new InputStreamReader( fis, codirovka);
                BufferedReader ir = new BufferedReader(inputStreamReader,2048);
                String s = null;
                arrayList.clear();
                while ((s = ir.readLine()) != null) {
                    if(s.length()>0) {
                        arrayList.add(s);
                    }
                }
                inputStreamReader.close();
                ir.close();
                inputStreamReader.close();
                ir.close();
            } else Log_d(LOG_TAG, "readJson " + pathFile + " no file");
        } catch (Exception e) {
            Log_d(LOG_TAG, "ERROR readJson " + e);


        }
        return  arrayList;
    }


    /**
     * чтение файла json в строку
     * @param fileName имя файла в приватной папке программы
     * @return строка из файла
     */
    public String readJsonToString(String fileName) {
        String pathFile = path_program + fileName;
        // Lines are joined with no separator, so "{" and "\"a\":1" and "}" on three lines give
        // "{\"a\":1}"; a missing file returns "" without logging.
        StringBuilder builder = new StringBuilder();

        try {
            File file = new File(pathFile);
            if (file.exists()) {
                FileInputStream fis =  new FileInputStream(pathFile) ;
                InputStreamReader inputStreamReader =  new InputStreamReader( fis, codirovka);
                BufferedReader ir = new BufferedReader(inputStreamReader,2048);
                String s = null;
                while ((s = ir.readLine()) != null) {
                    if(s.length()>0) {
                        builder.append(s);
                    }
                }

                inputStreamReader.close();
                ir.close();
                inputStreamReader.close();
                ir.close();
            }
        } catch (Exception e) {
            Log_d(LOG_TAG, "ERROR readJsonToString---004 " + e);

        }
        return builder.toString();
    }


    /**
     * Распаковка zip архива
     * @param outputdirDirDirPath путь к папке назначения
     * @param zipFilePath  полный путь к файлу zip
     * @return логическое да - удачная распаковка
     */
    public boolean unpackZip(String outputdirDirDirPath, String zipFilePath)  {
        // Returns true unless an IOException occurs, so a missing zip file still gives true, with
        // the destination folder emptied and recreated.
        InputStream is = null;
        ZipInputStream zis = null;
        FileOutputStream fileoutputstream = null;

        Boolean result=true;
        try {
            // удаляем папку назначения вместе с содержимым и создаем заново

            deleteRecursive_ss(outputdirDirDirPath);
            String filename;
            File d1=new File(outputdirDirDirPath);
            if (!d1.exists()) {
                boolean rez5=d1.mkdirs();
                Log_d(LOG_TAG, "unpackZip outputdirDir.mkdirs() "+d1+" "+rez5);
            }
            File zipFile= new File(zipFilePath);
            if (zipFile.exists()) {
                Log_d(LOG_TAG, "unpackZip " + zipFilePath + " file exists");
                is = new FileInputStream(zipFilePath);
                zis = new ZipInputStream(new BufferedInputStream(is,2048));
                // The separator is appended so that a sibling such as "/data/out2/x" does not pass
                // a prefix test against "/data/out".
                String outputCanonicalPath = new File(outputdirDirDirPath).getCanonicalPath() + File.separator;
                ZipEntry ze1;
                ze1=zis.getNextEntry();
                Log_d(LOG_TAG, "unpackZip ze1 "+ze1);

                while(ze1 != null){
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    filename = ze1.getName();
                    Log_d(LOG_TAG, "unpackZip filename "+filename);
                    // For an entry "../x" with destination "/data/out", ff is "/data/out/../x",
                    // whose canonical form "/data/x" does not start with "/data/out/", so the
                    // check below skips it.
                    String ff=outputdirDirDirPath+"/"+filename;
                    Log_d(LOG_TAG, "unpackZip dirName "+ff);
                    // элементы архива, указывающие за пределы папки назначения, пропускаем
                    if (!new File(ff).getCanonicalPath().startsWith(outputCanonicalPath)) {
                        Log_d(LOG_TAG, "unpackZip skip " + ff);
                    } else if (!ze1.isDirectory()){
                        // The entry's parent folder must already exist from an earlier directory
                        // entry; otherwise FileOutputStream throws, extraction stops and the
                        // method returns false.
                        fileoutputstream = new FileOutputStream(ff);
                        int count;
                        // zis.read returns -1 at the end of the current entry, not the whole
                        // archive, so each loop copies one file in chunks of up to 1024 bytes.
                        while ((count = zis.read(buffer)) != -1) {
                            baos.write(buffer, 0, count);
                            byte[] bytes = baos.toByteArray();
                            fileoutputstream.write(bytes);
                            baos.reset();

                        }
                        fileoutputstream.close();
                        zis.closeEntry();

                        String pathFile=filename.substring(0,filename.indexOf("/")+1);
                        int indexTir = filename.substring(filename.indexOf("/")+1,filename.length()).indexOf(".jpg");
                    }else {
                        d1=new File(ff);
                        if (!d1.exists()) {
                            boolean rez5=d1.mkdirs();
                            Log_d(LOG_TAG, "unpackZip Dir.mkdirs() "+ff+" "+rez5);
                        }
                    }
                    // Advancing to the next entry also ends the current one, which lets directory
                    // and skipped entries move on without reading their data.
                    ze1 = zis.getNextEntry();
                    baos.close();
                }
                Log_d(LOG_TAG, "unpackZip ze2 "+ze1);

                Log_d(LOG_TAG, "unpackZip zis.close()");
                zis.closeEntry();
                zis.close();
                is.close();
            }
            else {

                Log_d(LOG_TAG, "unpackZip " + zipFilePath+" no file");
            }

            Log_d(LOG_TAG, "end unpackZip");
        }
        catch(IOException e){
            result=false;
            Log_e(LOG_TAG, "ERROR unpackZip " + e);
        }
        finally {
            // Covers the exception path; closing streams already closed in the normal flow again
            // has no effect for these stream types.
            closeQuietly(fileoutputstream);
            closeQuietly(zis);
            closeQuietly(is);
        }
        return result;
    }

    /**
     * удаление файла или каталога с файлами внутри рекурсивно
     * @param pathFile путь к файлу или папке
     */
    public void deleteRecursive_ss(String pathFile) {
        // Accepts a file or a folder; for a folder its whole tree is removed.
        File fileOrDirectory=new File(pathFile);

        deleteRecursive(fileOrDirectory);
    }


    /**
     * Children are deleted first so the final delete meets an empty folder; the delete result is
     * not checked.
     */
    private void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);

        fileOrDirectory.delete();
    }


    /**
     * Чтение файла в строку base64
     * @param filePath  - путь к файлу
     * @return  строка base64
     */
    public String fileToBase64(String filePath) {
        // Returns null when the file cannot be opened; a read error midway encodes only the bytes
        // read so far. Base64.DEFAULT wraps output lines, and base64Tofile decodes the same flag.
        String base64 = null;
        try {
            InputStream inputStream = new FileInputStream(filePath);
            byte[] buffer = new byte[8192];
            int bytesRead;
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            try {
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    output.write(buffer, 0, bytesRead);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            closeQuietly(inputStream);
            byte[] bytes = output.toByteArray();
            base64 =  Base64.encodeToString(bytes, Base64.DEFAULT);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return base64;
    }


    /**
     * перевод из base64 строки в файл
     * @param filePath  путь куда сохраняем файл
     * @param base64  кодированная строка
     */
    public void base64Tofile(String filePath,String base64){
        // A null string writes nothing; the decoded bytes replace any existing file at filePath,
        // and an IOException during writing is only logged.
        if (base64!=null) {
            // Malformed input makes Base64.decode throw IllegalArgumentException, which is not
            // caught in this method.
            byte[] data = Base64.decode(base64,Base64.DEFAULT);

            File file = new File(filePath);
            try {
                Log_d(LOG_TAG, "base64Tofile---000 file.getPath()="+file.getPath());
                FileOutputStream os = new FileOutputStream(file.getPath());
                os.write(data);
                os.close();
            } catch (IOException e) {
                Log_e(LOG_TAG, "ERROR base64Tofile---050 "+ e);
            }
            Log_d(LOG_TAG, "base64Tofile---003 file="+ file+" файл есть ="+file.exists());
        }
    }


    /**
     * Вычисление контрольной суммы CRC32
     * @param filePath путь к файлу
     * @return значение контрольной суммы в лонг
     */
    public static long doChecksumCRC(String filePath) {
        // Returns 0 when the file is missing, which matches the CRC32 of an empty file, so 0 alone
        // does not tell the two apart.
        long checksum=0;
        long fileSize=0;
        try {
            CheckedInputStream cis = null;

            try {
                // Compute CRC32 checksum
                cis = new CheckedInputStream(
                        new FileInputStream(filePath),new CRC32() );
                fileSize=new File(filePath).length();
            } catch (FileNotFoundException e) {
                System.err.println("File not found.");
                return checksum;
            }
            byte[] buf = new byte[128];
            // The loop body is empty because CheckedInputStream updates the CRC32 on every read;
            // reading to end-of-stream (-1) feeds the whole file into the checksum.
            while(cis.read(buf) >= 0) {
            }
            checksum = cis.getChecksum().getValue();
            cis.close();
            System.out.println(checksum+" "+fileSize+" "+filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return checksum;
    }





    /**
     * Создаем папку  и получаем путь к файлу в каталоге Download
     * если файл существует, стираем
     * @param fileName имя файла, без пути
     * @return полный путь к файлу
     */
    public String сделатьПутьКфайлуВпапкуDownloadПоИмениСтеретьПредыдущий(String fileName){
        // Recomputes the Downloads path instead of using the field, creates it if needed, and
        // deletes any old file of that name; the path is returned even when the delete fails,
        // which only shows in the log.
        String path = Environment.getExternalStorageDirectory().toString() + "/"+ Environment.DIRECTORY_DOWNLOADS+ "/";
        mkDir(path);
        String путьКфайлу = path+ fileName;
        File file=new File(путьКфайлу);

        if (file.exists()) {
            Log_d(LOG_TAG, "сделатьПутьКфайлуВпапкуDownloadПоИмениСтеретьПредыдущий---001 "+ путьКфайлу+" файл есть, стираем "+file.delete());
        }else
            Log_d(LOG_TAG, "сделатьПутьКфайлуВпапкуDownloadПоИмениСтеретьПредыдущий---002 "+ путьКфайлу+" файла нет");
        return путьКфайлу;
    }

    /**
     * Получение полного пути к файлу в папке Download
     * @param fileName  имя файла без пути
     * @return возвращаем путь
     */
    public String сделатьПутьКфайлуВпапкуDownloadПоИмени(String fileName){
        // Same path as the method above but leaves an existing file in place.
        String path = Environment.getExternalStorageDirectory().toString() + "/"+ Environment.DIRECTORY_DOWNLOADS+ "/";
        mkDir(path);
        String путьКфайлу = path+ fileName;

        return путьКфайлу;
    }


    /**
     * Returns only the last path segment, so "/a/b/c.txt" gives "c.txt".
     */
    public String получитьИмяФайлаИзПути(String путьКфайлу){
        File file = new File(путьКфайлу);

        return file.getName();
    }

    /**
     * Relies on the tmp folder made in initPath and does not create it again.
     */
    public String сделатьПутьКфайлуВпапкуDownloadTmpПоИмени(String fileName){

        String путьКфайлу = путьКпапкеDownloadTmp+ fileName;

        return путьКфайлу;
    }

    /**
     * An existing target is deleted first and false is returned if that fails; otherwise the
     * result is that of File.renameTo.
     */
    public boolean переименоватьФайл(String oldPath,String newPath){
        File file=new File(oldPath);
        File file2=new File(newPath);
        if (file2.exists()) {
            boolean rez=file2.delete();
            Log_d(LOG_TAG, "переименоватьФайл---000 "+file2+" файл есть ситраем"+rez);
            if (!rez) return false;
        }
        return file.renameTo(file2);
    }


    // параметр tag не используется: всё пишется в лог под тегом "s1"
    private static void Log_d(String tag, String s){
        Log.d("s1",LOG_TAG + " " + s );
    }
    /**
     * Like Log_d, ignores tag and logs at error level under "s1" with LOG_TAG as prefix.
     */
    private static void Log_e(String tag, String s){
        Log.e("s1", LOG_TAG + " " + s );
    }
    /**
     * Info-level counterpart of Log_d with the same tag handling.
     */
    private void Log_i(String tag, String s){
        Log.i("s1",LOG_TAG + " "+ s );
    }

    /**
     * A null stream is ignored and a close failure is logged, so callers in finally blocks never
     * get an exception from here.
     */
    private static void closeQuietly(Closeable c){
        if (c == null) return;
        try {
            c.close();
        } catch (IOException e) {
            Log_e(LOG_TAG, "ERROR closeQuietly " + e);
        }
    }

    /**
     * The logged value and the returned value come from two separate exists checks.
     */
    public boolean isExists(String pathName) {
        File file = new File(pathName);
        Log_d(LOG_TAG, "isExists---000 " + file.exists()+ " "+ pathName);
        return file.exists();
    }
}
