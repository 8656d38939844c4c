/*
 * Uploads one print image as a background WorkManager job. It rebuilds a Print from the Gson JSON
 * under input key "print", opens its URI, and re-encodes the image first if the file name lacks
 * the print's extension. It then posts the image as multipart field "image" through the Retrofit
 * UploadAPI, with tokens from the Settings singleton. Once a request has completed, each outcome
 * adds a Gson copy of the print to the shared uploaded-prints list in Settings, flagged as no
 * longer uploading and, on failure, as errored. On success the job waits for a process with a
 * fixed package name, then returns the first reply as JSON under "response".
 */
package demo.pixlpark.ru.workers;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;

import demo.pixlpark.mylibrary.LogMy;
import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.models.docs_photos.FileInfo;
import demo.pixlpark.mylibrary.models.docs_photos.PhotoResponse;
import demo.pixlpark.mylibrary.models.docs_photos.photo.Print;
import demo.pixlpark.mylibrary.network.ClientAPI;
import demo.pixlpark.mylibrary.network.ErrorResponse;
import demo.pixlpark.mylibrary.network.RequestBodyUtil;
import demo.pixlpark.mylibrary.network.api.UploadAPI;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class UploadWorker extends Worker {
    private String LOG_TAG = getClass().getSimpleName();

    /**
     * @param appContext   The application {@link Context}
     * @param workerParams Parameters to setup the internal state of this worker
     */
    public UploadWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // A missing key makes Gson return null, and print.getUri() would then throw.
        String gsonPrint = getInputData().getString("print");
        Print print = new Gson().fromJson(gsonPrint, Print.class);


        InputStream is = null;
        // An open failure is only logged here; the null check below turns it into a failure, which
        // also covers a provider returning a null stream.
        try {
            is = getApplicationContext().getContentResolver().openInputStream(print.getUri());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (is == null) {
            return Result.failure();
        }

        //преобразование в поток и в байты

                    String FileName = print.getFileName();
                    // The lower-cased name is tested against the extension as stored, so with
                    // extension "jpg", "photo.JPG" is sent untouched while "IMG_1" is re-encoded.
                    if (!FileName.toLowerCase().endsWith(print.getExtension())) {
                        // Decoding consumes the original stream, so it is closed here and replaced
                        // by the re-encoded bytes below.
                        Bitmap bitmap = BitmapFactory.decodeStream(is);
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // An undecodable image ends the job with failure before any request, and
                        // nothing is added to the list.
                        if (bitmap == null) {
                            return Result.failure();
                        }
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

                        // Only the exact extension "png" selects PNG; any other value is encoded
                        // as JPEG at quality 100. PNG is lossless, so the quality value has no
                        // effect there.
                        if (print.getExtension().equals("png")) {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                        } else {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                        }

                        // The whole re-encoded image is held in memory as one byte array.
                        byte[] byteArray = byteArrayOutputStream.toByteArray();
                        is = new ByteArrayInputStream(byteArray);
                        // For example, "IMG_1" with extension "jpg" is sent as "IMG_1.jpg".
                        FileName = FileName + "." + print.getExtension();
                    }


        // This uses a wildcard image media type and field "image", unlike the "file" field used
        // for documents.
        RequestBody requestFile = RequestBodyUtil.create(MediaType.parse("image/*"), is);
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", FileName, requestFile);

        UploadAPI service =
                ClientAPI.getRetrofitClient().create(UploadAPI.class);

        Call<List<PhotoResponse>> call = service.uploadPhoto("/files/upload?userToken=" + Settings.getInstance().getUserToken().getUserToken()
                + "&appToken=" + Settings.getInstance().getAppToken().getAppToken(), body);
        try {
            Response<List<PhotoResponse>> response = call.execute();
            if (response.isSuccessful()) {
                if (response.body() != null) {
                    Log_d(LOG_TAG, "isSuccessful " + "SUCCESS" + response.body());
                    // Only the first element is used; an empty reply list throws
                    // IndexOutOfBoundsException, which is not caught here.
                    PhotoResponse photoResponse = response.body().get(0);
                    String responseJson = new Gson().toJson(photoResponse);
                    Data data = new Data.Builder().put("response", responseJson)
                            .build();
                    print.setPhotoResponse(photoResponse);
                    // The server's id is stored through a new FileInfo on the print.
                    print.setFileInfo(new FileInfo(photoResponse.getId()));
                    Gson gsonx = new Gson();
                    // The copy is a separate object, so the flag changes below leave the original
                    // print unchanged.
                    Print sPrint = gsonx.fromJson(gsonx.toJson(print), Print.class);
                    sPrint.setUploading(false);
                    // The loop polls with no pause until a process with exactly this name appears,
                    // holding back the list update and the success result until then.
                    while (!isAppRunning(getApplicationContext(), "com.pixlpark.printbucket.android")) {
                        // busy-wait until the app process is running
                    }

                    Settings.getInstance().getUploadedPrintsList().add(sPrint);


                    return Result.success(data);
                } else {
                    // A successful status with a null body is reported as a failure with no output
                    // data.
                    Gson gsonx = new Gson();
                    Print sPrint = gsonx.fromJson(gsonx.toJson(print), Print.class);
                    sPrint.setUploading(false);
                    sPrint.setErrorUploading(true);
                    Settings.getInstance().getUploadedPrintsList().add(sPrint);
                    return Result.failure();
                }

            } else {
                // For a non-2xx status, the parsed error is returned as JSON under
                // "errorResponse", and an errored copy is added to the list.
                ErrorResponse error = ErrorResponse.getErrorResponse(response);
                Gson gsonx = new Gson();
                String gsonError = gsonx.toJson(error);
                Data data = new Data.Builder().put("errorResponse", gsonError)
                        .build();

                Print sPrint = gsonx.fromJson(gsonx.toJson(print), Print.class);
                sPrint.setUploading(false);
                sPrint.setErrorUploading(true);
                Settings.getInstance().getUploadedPrintsList().add(sPrint);


                return Result.failure(data);
            }
        } catch (IOException e) {
            // Network or I/O failures during the call also record an errored copy before failing.
            Gson gsonx = new Gson();
            Print sPrint = gsonx.fromJson(gsonx.toJson(print), Print.class);
            sPrint.setUploading(false);
            sPrint.setErrorUploading(true);
            Settings.getInstance().getUploadedPrintsList().add(sPrint);

            e.printStackTrace();
            return Result.failure();
        }

    }

    /**
     * Matches process names exactly against the ActivityManager's running-process list; a null
     * list gives false.
     */
    public boolean isAppRunning(Context context, String my_package) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procInfos = manager.getRunningAppProcesses();
        if (procInfos != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : procInfos) {
                if (processInfo.processName.equals(my_package)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The tag argument is not used; the class name serves as both the tag and the message prefix.
     */
    public void Log_d(String tag, String msg) {
        LogMy.d(LOG_TAG, LOG_TAG + " " + msg);
    }
}
