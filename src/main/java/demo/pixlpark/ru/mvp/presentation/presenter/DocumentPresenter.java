/*
 * Drives document uploads through WorkManager and turns the worker's progress into view-state
 * updates. uploadDocument first makes sure an app token and a user token exist, fetching whichever
 * is missing and calling itself again from the success callback. It then marks the document as
 * uploading and enqueues a DocumentUploadingWorker tagged with the document's UUID.
 * observeLoadingResult watches work under that tag and either marks the document as uploading,
 * stores the parsed upload response, or records an error and refetches a token after an auth
 * failure. The Document objects are shared mutable state: their uploading and error flags are
 * changed here and read back by later calls such as loadAllFiles.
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
import demo.pixlpark.mylibrary.models.docs_photos.document.Document;
import demo.pixlpark.mylibrary.models.docs_photos.document.DocumentResponse;
import demo.pixlpark.mylibrary.network.ErrorResponse;
import demo.pixlpark.mylibrary.network.NetworkServiceHelper;
import demo.pixlpark.mylibrary.network.ResponseListener;
import demo.pixlpark.mylibrary.network.TokenManager;
import demo.pixlpark.mylibrary.network.errors.ErrorController;
import demo.pixlpark.ru.mvp.presentation.view.DocumentFragmentView;
import demo.pixlpark.ru.workers.DocumentUploadingWorker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import moxy.MvpPresenter;

import retrofit2.Response;

public class DocumentPresenter extends MvpPresenter<DocumentFragmentView> {

    /**
     * Simple name of the runtime class, so a subclass logs under its own name.
     */
    private String LOG_TAG = (getClass().getSimpleName());

    /**
     * Tokens are checked first. Each token fetch calls back into this method on success, so the
     * upload starts only once both tokens exist. On a failure callback nothing is enqueued and the
     * view gets the error state.
     */
    public synchronized void uploadDocument(final Document document, final Context context) {
        if (Settings.getInstance().getAppToken() == null || TokenManager.isAppTokenExpired()) {
            getAppToken(document, context);
            return;
        }
        if (Settings.getInstance().getUserToken() == null) {
            getUserToken(document, context);
            return;
        }

        // The view shows the upload as running before the work is queued; the flags set here are
        // what loadAllFiles reads on a later pass.
        setUploadingState(document);
        Context appContext = context.getApplicationContext();
        // Cancels any earlier work tagged with this document's UUID, so only the request built
        // below stays active for it, then prunes finished work records from WorkManager's history.
        WorkManager.getInstance(appContext).cancelAllWorkByTag(String.valueOf(document.getUuid()));
        WorkManager.getInstance(appContext).pruneWork();
        // Only fields marked with Gson's @Expose go into the JSON handed to the worker under the
        // key document.
        String documentJson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create()
                .toJson(document);

        final Data input = new Data.Builder()
                .put("document", documentJson)
                .build();
        // The UUID tag is what observeLoadingResult and the cancel call above use to find this
        // work; the one-second initial delay postpones its start.
        final OneTimeWorkRequest uploadDocumentWork =
                new OneTimeWorkRequest.Builder(DocumentUploadingWorker.class)
                        .setInputData(input)
                        .addTag(String.valueOf(document.getUuid()))
                        .setInitialDelay(1, TimeUnit.SECONDS)
                        .build();

        // Unique work is keyed by product ID with APPEND, so a document for a product that already
        // has queued work is chained after it rather than replacing it. Documents of different
        // products get separate chains.
        WorkManager.getInstance(appContext)
                .beginUniqueWork(String.valueOf(document.getProductId()), ExistingWorkPolicy.APPEND, uploadDocumentWork)
                .enqueue();
    }

    /**
     * Fetches a fresh app token; on success TokenManager stores it and uploadDocument runs again,
     * moving on to the user-token check. An error response only reports to the view, while a
     * network failure also sets the document's error flag, which makes loadAllFiles upload it
     * again on a later call.
     */
    private synchronized void getAppToken(final Document document, final Context context) {

        NetworkServiceHelper.getInstance(context.getApplicationContext()).getAppToken(new ResponseListener() {
            @Override
            public void onSuccessfulResponse(Response response) {
                TokenManager.updateApptoken(response);

                uploadDocument(document, context);
            }

            @Override
            public void onErrorResponse(ErrorResponse response) {
                getViewState().updateErrorState(document, response);
            }

            @Override
            public void onFailure() {
                document.setErrorUploading(true);
                getViewState().updateErrorState(document, null);
            }
        });
    }

    /**
     * Registers an anonymous user and stores the response body as the user token before retrying
     * the upload. Error handling matches getAppToken: only onFailure sets the document's error
     * flag.
     */
    private synchronized void getUserToken(final Document document, final Context context) {

        NetworkServiceHelper.getInstance(context)
                .signUpAnon(new ResponseListener() {
                    @Override
                    public void onSuccessfulResponse(Response response) {
                        Settings.getInstance().setUserToken((UserToken) response.body());
                        uploadDocument(document, context);
                    }

                    @Override
                    public void onErrorResponse(ErrorResponse response) {
                        getViewState().updateErrorState(document, response);
                    }

                    @Override
                    public void onFailure() {
                        document.setErrorUploading(true);
                        getViewState().updateErrorState(document, null);
                    }
                });

    }

    /**
     * Decides per document from its stored flags. An errored document is uploaded again, and one
     * still marked uploading only has its view state refreshed. One never uploaded is started, and
     * one with an uploaded response gets its id copied from that response. A null or empty list
     * does nothing.
     */
    public synchronized void loadAllFiles(ArrayList<Document> docs, final Context context) {
        if (docs != null && docs.size() > 0) {
            for (int i = 0; i < docs.size(); i++) {
                final Document doc = docs.get(i);
                if (doc.isErrorUploading()) {
                    uploadDocument(doc, context);
                } else {
                    Log_d(LOG_TAG, "isuploading " + doc.isUploading());
                    if (doc.isUploading()) {
                        setUploadingState(doc);
                    } else if (!doc.isUploading() && !isDocumentUploaded(doc)) {
                        uploadDocument(doc, context);
                    } else if (isDocumentUploaded(doc)) {
                        DocumentResponse docResponse = doc.getResponse();
                        if (docResponse != null) {
                            doc.setId(docResponse.getId());
                        }
                    }
                }
            }
        }
    }

    /**
     * The observer is bound to lifecycleOwner, and onChanged runs again on each change to the work
     * list under the document's UUID tag.
     */
    public synchronized void observeLoadingResult(final Document doc, LifecycleOwner lifecycleOwner, final Context context) {

        WorkManager.getInstance(context.getApplicationContext())
                .getWorkInfosByTagLiveData(String.valueOf(doc.getUuid()))
                .observe(lifecycleOwner, new Observer<List<WorkInfo>>() {
                    @Override
                    public void onChanged(List<WorkInfo> workInfos) {
                        // With no list at all, or a null entry in it, the upload is started again.
                        if (workInfos == null) {
                            Log_d(LOG_TAG, "WorkInfo.State null ");
                            uploadDocument(doc, context);
                        } else {
                            // Entries are checked in order, and the loop stops at the first
                            // RUNNING, SUCCEEDED or FAILED entry, so one callback sends at most
                            // one such update to the view. Other states, and CANCELLED while some
                            // job is not cancelled, fall through to the next entry.
                            for (WorkInfo workStatus : workInfos) {
                                if (workStatus == null) {
                                    uploadDocument(doc, context);
                                } else {

                                    if (workStatus.getState() == WorkInfo.State.RUNNING) {
                                        Log_d(LOG_TAG, "WorkInfo.State.RUNNING " + doc.getUuid());
                                        doc.setUploading(true);
                                        doc.setErrorUploading(false);
                                        getViewState().setUploadingState(doc);
                                        break;
                                    }
                                    // A cancelled job restarts the upload once, and only when every
                                    // job with this tag is cancelled. Otherwise the loop keeps
                                    // checking the remaining entries.
                                    if (workStatus.getState() == WorkInfo.State.CANCELLED) {
                                        Log_d(LOG_TAG, "WorkInfo.State.CANCELLED " + doc.getUuid());
                                        if (PhotoFragmentPresenter.allCancelled(workInfos)) {
                                            uploadDocument(doc, context);
                                            break;
                                        }
                                    }
                                    if (workStatus.getState() == WorkInfo.State.SUCCEEDED) {
                                        Log_d(LOG_TAG, "WorkInfo.State.SUCCEEDED " + doc.getUuid());
                                        // A response already stored as uploaded means the output
                                        // is not parsed again; the view only gets the success
                                        // state.
                                        if (isDocumentUploaded(doc)) {
                                            Log_d(LOG_TAG, "SUCCEEDED response DocResponse " + doc.getResponse());
                                            getViewState().updateSuccessState(doc);
                                            break;
                                        }
                                        // A missing response key gives a null string, which Gson
                                        // turns into a null docResponse.
                                        String response = workStatus.getOutputData().getString("response");
                                        Log_d(LOG_TAG, "SUCCEEDED response " + response);
                                        DocumentResponse docResponse = new Gson().fromJson(response, DocumentResponse.class);
                                        if (docResponse != null && docResponse.getIsUploaded()) {
                                            // The check is a substring test on the whole file
                                            // name, so any name containing one of these strings
                                            // anywhere matches, e.g. report.docx matches on doc.
                                            // Matching files take the page count from the
                                            // response, and all others get 4000.
                                            if (doc.getFileName().contains("pdf") || doc.getFileName().contains("doc") || doc.getFileName().contains("docx")
                                                    || doc.getFileName().contains("png") || doc.getFileName().contains("jpeg") || doc.getFileName().contains("jpg")) {
                                                doc.setPagesTo((docResponse.getPagesCount()));
                                            } else {
                                                doc.setPagesTo(4000);
                                            }
                                        }
                                        // With a null docResponse the error flag ends up false and
                                        // the stored response null, and the view still gets the
                                        // success state.
                                        doc.setUploading(false);
                                        doc.setErrorUploading(docResponse != null && docResponse.getError() != null);
                                        doc.setResponse(docResponse);
                                        getViewState().updateSuccessState(doc);
                                        break;
                                    }
                                    if (workStatus.getState() == WorkInfo.State.FAILED) {
                                        Log_d(LOG_TAG, "WorkInfo.State.FAILED ");
                                        String errorResponse = workStatus.getOutputData().getString("errorResponse");
                                        // A missing errorResponse key likewise gives a null
                                        // ErrorResponse.
                                        ErrorResponse response = new Gson().fromJson(errorResponse, ErrorResponse.class);
                                        doc.setUploading(false);
                                        doc.setErrorUploading(true);
                                        // An app-auth error refetches the app token and a
                                        // user-auth error refetches the user token; each fetch
                                        // restarts uploadDocument on success. The error state is
                                        // sent to the view whether or not a token is refetched.
                                        if (ErrorController.Companion.isAppAuthError(response)) {
                                            getAppToken(doc, context);
                                        }
                                        if (ErrorController.Companion.isUserAuthError(response)) {
                                            getUserToken(doc, context);
                                        }
                                        getViewState().updateErrorState(doc, response);
                                        break;
                                    }

                                }
                            }
                        }
                    }
                });
    }

    /**
     * False when there is no stored response; otherwise the response's own uploaded flag decides.
     */
    private boolean isDocumentUploaded(Document doc) {
        if (doc.getResponse() == null) {
            return false;
        } else {
            return doc.getResponse().getIsUploaded();
        }
    }

    /**
     * Shared by uploadDocument and loadAllFiles: marks the document as in progress and clears any
     * earlier error before telling the view.
     */
    public void setUploadingState(Document document) {
        document.setUploading(true);
        document.setErrorUploading(false);
        getViewState().setUploadingState(document);
    }

    /**
     * Writes through LogMy with LOG_TAG as the tag and also as a prefix on the message.
     */
    public void Log_d(String tag, String msg) {
        LogMy.d(LOG_TAG, LOG_TAG + " " + msg);
    }

}
