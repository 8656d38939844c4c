/*
 * Uploads one document as a background WorkManager job. It rebuilds a Document from the Gson JSON
 * under input key "document", opens its content URI as a stream, and posts it as multipart field
 * "file" through the Retrofit UploadAPI, with user and app tokens from the Settings singleton in
 * the query string. Apart from the early URI failure, each response outcome adds a Gson copy of
 * the document to the shared uploaded-documents list in Settings, marked as no longer uploading
 * and, on failure, as errored. On success the job first waits for a process with a fixed package
 * name, then returns the first server reply as JSON under "response".
 */
package demo.pixlpark.ru.workers;

import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;

import demo.pixlpark.mylibrary.LogMy;
import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.models.docs_photos.document.Document;
import demo.pixlpark.mylibrary.models.docs_photos.document.DocumentResponse;
import demo.pixlpark.mylibrary.network.ClientAPI;
import demo.pixlpark.mylibrary.network.ErrorResponse;
import demo.pixlpark.mylibrary.network.RequestBodyUtil;
import demo.pixlpark.mylibrary.network.api.UploadAPI;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class DocumentUploadingWorker extends Worker {
    private String LOG_TAG = getClass().getSimpleName();

    /**
     * @param appContext   The application {@link Context}
     * @param workerParams Parameters to setup the internal state of this worker
     */
    public DocumentUploadingWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // If the key is absent, getString gives null and Gson's fromJson turns a null string into
        // null, so document.getUri() below would then throw.
        String gsonDocument = getInputData().getString("document");
        Document document = new Gson().fromJson(gsonDocument, Document.class);


        InputStream is = null;
        // A URI that cannot be opened ends the job before any request is made, and nothing is
        // added to the uploaded list.
        try {
            is = getApplicationContext().getContentResolver().openInputStream(Uri.parse(document.getUri()));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return Result.failure();
        }

        RequestBody requestFile = RequestBodyUtil.create(MediaType.parse("*/*"), is);
        // The name is encoded to ISO-8859-1 bytes and decoded with the platform default charset,
        // so "a.pdf" passes unchanged but each character outside Latin-1, such as a Cyrillic
        // letter, becomes '?'.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", new String(document.getFileName().getBytes(StandardCharsets.ISO_8859_1)), requestFile);

        UploadAPI service =
                ClientAPI.getRetrofitClient().create(UploadAPI.class);

        // Both tokens are read from Settings at call time, so both token objects must already be
        // set or this line throws.
        Call<List<DocumentResponse>> call = service.uploadFile("/files/upload?userToken=" + Settings.getInstance().getUserToken().getUserToken()
                + "&appToken=" + Settings.getInstance().getAppToken().getAppToken(), body);
        try {
            // execute() blocks, which WorkManager allows because doWork runs off the main thread;
            // network failures arrive as IOException in the catch below.
            Response<List<DocumentResponse>> response = call.execute();
            if (response.isSuccessful()) {
                if (response.body() != null) {
                    Log_d(LOG_TAG, "isSuccessful " + "SUCCESS" + response.body());
                    // Only the first element of the reply is used; an empty list throws
                    // IndexOutOfBoundsException, which this method does not catch.
                    DocumentResponse documentResponse = response.body().get(0);
                    String responseJson = new Gson().toJson(documentResponse);
                    Data data = new Data.Builder().put("response", responseJson)
                            .build();
                    document.setResponse(documentResponse);
                    document.setId(documentResponse.getId());
                    Gson gsonx = new Gson();
                    // The Gson round trip yields a separate object, so the flag changes below
                    // leave the original document untouched; only fields Gson serialises are
                    // carried over.
                    Document sDocument = gsonx.fromJson(gsonx.toJson(document), Document.class);
                    sDocument.setUploading(false);
                    // isAppRunning is queried again with no delay until a process with exactly
                    // this name is listed, so the list update and the success result both wait for
                    // it.
                    while (!isAppRunning(getApplicationContext(), "com.pixlpark.printbucket.android")) {
                        // busy-wait until the app process is running
                    }

                    Settings.getInstance().getUploadedDocumentssList().add(sDocument);


                    return Result.success(data);
                } else {
                    // A successful status with a null body counts as a failure, but without any
                    // output data.
                    Gson gsonx = new Gson();
                    Document sDocument = gsonx.fromJson(gsonx.toJson(document), Document.class);
                    sDocument.setUploading(false);
                    sDocument.setErrorUploading(true);
                    Settings.getInstance().getUploadedDocumentssList().add(sDocument);
                    return Result.failure();
                }

            } else {
                // For a non-2xx status, the parsed error is returned as JSON under
                // "errorResponse", alongside the errored copy added to the list.
                ErrorResponse error = ErrorResponse.getErrorResponse(response);
                String gsonError = new Gson().toJson(error);
                Data data = new Data.Builder().put("errorResponse", gsonError)
                        .build();

                Gson gsonx = new Gson();
                Document sDocument = gsonx.fromJson(gsonx.toJson(document), Document.class);
                sDocument.setUploading(false);
                sDocument.setErrorUploading(true);
                Settings.getInstance().getUploadedDocumentssList().add(sDocument);


                return Result.failure(data);
            }
        } catch (IOException e) {
            Gson gsonx = new Gson();
            Document sDocument = gsonx.fromJson(gsonx.toJson(document), Document.class);
            sDocument.setUploading(false);
            sDocument.setErrorUploading(true);
            Settings.getInstance().getUploadedDocumentssList().add(sDocument);

            e.printStackTrace();
            return Result.failure();
        }

    }

    /**
     * Returns true on an exact process-name match among the running processes the ActivityManager
     * reports; a null list gives false.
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
     * The tag argument is ignored; each message is logged under the class name and also prefixed
     * with it.
     */
    public void Log_d(String tag, String msg) {
        LogMy.d(LOG_TAG, LOG_TAG + " " + msg);
    }
}
