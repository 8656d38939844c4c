/*
 * Drives photo uploads for Print items through WorkManager and reports each print's progress to
 * PhotoFragmentView. uploadPhoto first makes sure an app token and a user token exist. It fetches
 * either one through NetworkServiceHelper and calls itself again on success, then flags the print
 * as uploading and queues an UploadWorker job tagged with the print's uuid. observeLoadingResult
 * watches the jobs under that tag and turns their states into view updates, retries or token
 * refreshes, writing the outcome back onto the Print. The Print objects are shared mutable state:
 * their uploading, error, response and file name fields are changed here and read again on later
 * passes, as in loadAllFiles.
 */
package demo.pixlpark.ru.mvp.presentation.presenter;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import demo.pixlpark.mylibrary.LogMy;
import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.models.UserToken;
import demo.pixlpark.mylibrary.models.docs_photos.FileInfo;
import demo.pixlpark.mylibrary.models.docs_photos.PhotoResponse;
import demo.pixlpark.mylibrary.models.docs_photos.photo.Print;
import demo.pixlpark.mylibrary.network.ErrorResponse;
import demo.pixlpark.mylibrary.network.NetworkServiceHelper;
import demo.pixlpark.mylibrary.network.ResponseListener;
import demo.pixlpark.mylibrary.network.TokenManager;
import demo.pixlpark.mylibrary.network.errors.ErrorController;
import demo.pixlpark.ru.mvp.presentation.view.PhotoFragmentView;
import demo.pixlpark.ru.workers.UploadWorker;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;

import retrofit2.Response;

public class PhotoFragmentPresenter extends MvpPresenter<PhotoFragmentView> {

    /**
     * Taken from the runtime class, so a subclass would log under its own simple name.
     */
    private String LOG_TAG =  getClass().getSimpleName();

    /**
     * Each call ends in exactly one of three things: an app token fetch, a user token fetch or a
     * queued job. The fetches call back into this method on success, so both checks run again
     * before anything is queued. Locking on the presenter keeps concurrent callers from
     * interleaving these steps.
     */
    public synchronized void uploadPhoto(final Print print, Context context) {
        // An app token that is missing or expired is refreshed before the user token is even
        // looked at.
        if (Settings.getInstance().getAppToken() == null || TokenManager.isAppTokenExpired()) {
            getAppToken(print, context);
            return;
        }

        if (Settings.getInstance().getUserToken() == null) {
            getUserToken(print, context);
            return;
        }

        // The view is told the print is uploading before the job is queued, so the UI changes at
        // once.
        setUploadingState(print);

        Context appContext = context.getApplicationContext();

        // Cancelling by the print's uuid tag stops an older job for this print from running
        // alongside the new one; pruneWork then deletes WorkManager's records of finished work.
        WorkManager.getInstance(appContext)
                .cancelAllWorkByTag(String.valueOf(print.getUuid()));
        WorkManager.getInstance(appContext).pruneWork();

        // Only fields marked with @Expose go into the JSON that UploadWorker receives under the
        // key print; WorkManager caps the size of Data, so the exposed fields must stay small.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        String json = gson.toJson(print);

        Data data = new Data.Builder()
                .put("print", json)
                .build();

        // The uuid tag is what observeLoadingResult watches and what the cancel above matches.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(UploadWorker.class)
                .setInputData(data)
                .addTag(String.valueOf(print.getUuid()))
                .build();

        // Jobs sharing a product id form one chain and run in order under APPEND. In WorkManager a
        // job appended after one that fails or is cancelled ends the same way, which is one route
        // to the CANCELLED case in observeLoadingResult.
        WorkManager.getInstance(appContext)
                .beginUniqueWork(String.valueOf(print.getProductId()), ExistingWorkPolicy.APPEND, request)
                .enqueue();

    }

    /**
     * On success, stores the new app token and repeats the upload. An error response is shown on
     * the print. onFailure marks the print as errored and shows a network error.
     */
    private synchronized void getAppToken(final Print print, final Context context) {
        NetworkServiceHelper.getInstance(context.getApplicationContext()).getAppToken(new ResponseListener() {
            @Override
            public void onSuccessfulResponse(Response response) {
                // Retrying through uploadPhoto re-runs both token checks, so a missing user token
                // is fetched next.
                TokenManager.updateApptoken(response);
                uploadPhoto(print, context);
            }

            @Override
            public void onErrorResponse(ErrorResponse errorResponse) {
                getViewState().updateErrorPhotoState(print, errorResponse);
            }

            @Override
            public void onFailure() {
                // The flags are set before the view call so the view reads the errored print;
                // loadAllFiles sends such a print again on a later pass.
                print.setUploading(false);
                print.setErrorUploading(true);
                getViewState().updateErrorPhotoState(print, new ErrorResponse("Network failure"));
            }
        });
    }

    private synchronized void getUserToken(final Print print, final Context context) {
        NetworkServiceHelper.getInstance(context).signUpAnon(new ResponseListener() {
            @Override
            public void onSuccessfulResponse(Response response) {
                // The body is cast to UserToken and stored in Settings, where the check in
                // uploadPhoto finds it on the retry.
                Settings.getInstance().setUserToken((UserToken) response.body());
                uploadPhoto(print, context);
            }

            @Override
            public void onErrorResponse(ErrorResponse errorResponse) {
                // Unlike onFailure, an error response leaves the print's uploading and error flags
                // as they were.
                getViewState().updateErrorPhotoState(print, errorResponse);
            }

            @Override
            public void onFailure() {
                print.setUploading(false);
                print.setErrorUploading(true);
                getViewState().updateErrorPhotoState(print, new ErrorResponse("Network failure"));
            }
        });
    }

    /**
     * Errored prints are sent again, and prints flagged as uploading only get their uploading view
     * state back without a new job. The rest are sent unless their stored response says uploaded.
     * A null or empty list does nothing. Example: [errored, uploading, uploaded, fresh] queues
     * jobs for the first and last only.
     */
    public void loadAllFiles(ArrayList<Print> imagesToUploadList, Context context) {
        if (imagesToUploadList != null && imagesToUploadList.size() > 0) {
            for (int i = 0; i < imagesToUploadList.size(); i++) {
                Print print = imagesToUploadList.get(i);
                if (print.isErrorUploading()) {
                    uploadPhoto(print, context);
                } else if (print.isUploading()) {
                    setUploadingState(print);
                } else {
                    if (!isPrintUploaded(print)) {
                        uploadPhoto(print, context);
                    }
                }
            }
        }
    }

    /**
     * Each call adds a new observer bound to the owner's lifecycle. On each change the entries
     * under the print's tag are walked in list order, and the first one that leads to an action
     * ends the walk. A null entry restarts the upload but lets the walk go on. ENQUEUED and
     * BLOCKED entries lead to nothing and are passed over.
     */
    public void observeLoadingResult(Print print, LifecycleOwner owner, Context context) {
        WorkManager.getInstance(context.getApplicationContext())
                .getWorkInfosByTagLiveData(String.valueOf(print.getUuid()))
                .observe(owner, new Observer<List<WorkInfo>>() {
                    @Override
                    public void onChanged(List<WorkInfo> workInfos) {
                        // With no job info to go on, the upload is started again.
                        if (workInfos == null) {
                            Log_d(LOG_TAG, "WorkInfo.State null ");
                            uploadPhoto(print, context);
                            return;
                        }

                        for (WorkInfo workInfo : workInfos) {
                            if (workInfo == null) {
                                uploadPhoto(print, context);
                                continue;
                            }

                            // Sets the same flags and view state as setUploadingState, done inline
                            // here.
                            if (workInfo.getState() == WorkInfo.State.RUNNING) {
                                Log_d(LOG_TAG, "WorkInfo.State.RUNNING " + print.getUuid());
                                print.setUploading(true);
                                print.setErrorUploading(false);
                                getViewState().setUploadingPhotoState(print);
                                break;
                            }

                            // A cancelled entry restarts the upload once, and only when every
                            // entry under the tag is cancelled. Otherwise later entries in the
                            // list are still examined.
                            if (workInfo.getState() == WorkInfo.State.CANCELLED) {
                                Log_d(LOG_TAG, "WorkInfo.State.CANCELLED " + print.getUuid());
                                if (allCancelled(workInfos)) {
                                    uploadPhoto(print, context);
                                    break;
                                }
                            }

                            if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                                Log_d(LOG_TAG, "WorkInfo.State.SUCCEEDED " + print.getUuid());
                                // A print whose stored response already says uploaded just gets
                                // its success state again, and the job output is not parsed.
                                if (isPrintUploaded(print)) {
                                    Log_d(LOG_TAG, "SUCCEEDED response PhotoResponse " + print.getPhotoResponse());
                                    getViewState().updateSuccessPhotoState(print);
                                    break;
                                }

                                // Gson returns null for a null string, so missing output reaches
                                // the else branch below and restarts the upload.
                                final String resp = workInfo.getOutputData().getString("response");

                                Log_d(LOG_TAG, "SUCCEEDED response " + resp);

                                PhotoResponse photoResponse = new Gson().fromJson(resp, PhotoResponse.class);
                                // Only a response that is uploaded or carries an error is final;
                                // anything else, including null, queues the upload again.
                                if (photoResponse != null && (photoResponse.isUploaded() || photoResponse.getError() != null)) {

                                    // Retry once with a marked file name when the server rejects the format
                                    if (photoResponse.getError() != null && photoResponse.getError().contains("Unknown file format")
                                            && !print.getFileName().contains("BadFormat")) {

                                        // The contains check stops a second retry: img.heic
                                        // becomes img.heic.BadFormat, and if that fails the same
                                        // way the error is shown below.
                                        print.setFileName(print.getFileName() + ".BadFormat");
                                        uploadPhoto(print, context);
                                        break;
                                    }

                                    print.setUploading(false);
                                    // Both success and server error land here. The error flag
                                    // follows whether the response has an error, and the response
                                    // is stored so isPrintUploaded can read it later.
                                    print.setErrorUploading(photoResponse.getError() != null);
                                    print.setPhotoResponse(photoResponse);

                                    FileInfo fileInfo = new FileInfo(photoResponse.getId());
                                    print.setFileInfo(fileInfo);

                                    // Entries with this print's uuid are removed from the list
                                    // Settings returns. Stepping i back after a removal makes the
                                    // shifted next element get checked. Example: uuids [a, a, b]
                                    // with print a removes both a entries and keeps b.
                                    List<Print> prints = Settings.getInstance().getUploadedPrintsList();

                                    for (int i = 0; i < prints.size(); i ++) {
                                        Print tempPrint = prints.get(i);
                                        if (tempPrint.getUuid().equals(print.getUuid())) { prints.remove(tempPrint); i--; }
                                    }

                                    if (photoResponse.getError() == null) {
                                        getViewState().updateSuccessPhotoState(print);
                                    } else {
                                        getViewState().updateErrorPhotoState(print, new ErrorResponse(photoResponse.getError()));
                                    }

                                    break;
                                } else {
                                    uploadPhoto(print, context);
                                    break;
                                }
                            }

                            // The two auth checks are independent, so both token fetches may
                            // start, and each retries the upload on success; the error is shown on
                            // the view either way.
                            if (workInfo.getState() == WorkInfo.State.FAILED) {
                                Log_d(LOG_TAG, "WorkInfo.State.FAILED ");
                                final String resp = workInfo.getOutputData().getString("errorResponse");
                                ErrorResponse errorResponse = new Gson().fromJson(resp, ErrorResponse.class);
                                print.setUploading(false);
                                print.setErrorUploading(true);
                                if (ErrorController.Companion.isAppAuthError(errorResponse)) {
                                    getAppToken(print, context);
                                }
                                if (ErrorController.Companion.isUserAuthError(errorResponse)) {
                                    getUserToken(print, context);
                                }
                                getViewState().updateErrorPhotoState(print, errorResponse);
                                break;
                            }
                        }
                    }
                });
    }

    /** True when every job in the list is cancelled; DocumentPresenter uses it too. */
    static boolean allCancelled(List<WorkInfo> workInfos) {
        // An empty list counts as all cancelled, and a null entry counts as not cancelled.
        for (WorkInfo info : workInfos) {
            if (info == null || info.getState() != WorkInfo.State.CANCELLED) {
                return false;
            }
        }
        return true;
    }

    /**
     * A print with no stored response counts as not uploaded.
     */
    private synchronized boolean isPrintUploaded(Print print) {
        if (print.getPhotoResponse() == null) {
            return false;
        } else {
            return print.getPhotoResponse().isUploaded();
        }
    }

    /**
     * Clears the error flag as it sets uploading, so a retried print stops showing its old error.
     */
    public synchronized void setUploadingState(Print print) {
        print.setUploading(true);
        print.setErrorUploading(false);
        getViewState().setUploadingPhotoState(print);
    }

    /**
     * Logs through LogMy.d under LOG_TAG, with LOG_TAG also put in front of the message text.
     */
    public void Log_d(String TAG, String fullLog) {
        LogMy.d(LOG_TAG, LOG_TAG + " " +  fullLog);
    }
}
