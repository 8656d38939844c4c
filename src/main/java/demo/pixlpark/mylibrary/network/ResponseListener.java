/*
 * Defines the three outcomes an API call reports: a usable response, a server error as an
 * ErrorResponse, and a transport failure. It also holds Standard, a ready implementation that
 * forwards each outcome to optional handlers and shows an error dialog for server errors.
 */
package demo.pixlpark.mylibrary.network;

import android.app.Activity;
import android.content.Context;

import demo.pixlpark.mylibrary.dialoger.Dialoger;

import retrofit2.Response;

public interface ResponseListener {

    void onSuccessfulResponse(Response response);
    void onErrorResponse(ErrorResponse errorResponse);
    void onFailure();

    public static class Standard implements ResponseListener {

        ActionListener successListener;
        VoidListener cancelListener;
        VoidListener failListener;
        Context context;

        /**
         * The constructors chain, so any handler not passed stays null and its outcome is ignored;
         * with a two-argument Standard, onFailure does nothing.
         */
        public Standard(Context context, ActionListener successHandler) {
            this.context = context;
            this.successListener = successHandler;
        }

        public Standard(Context context, ActionListener successHandler, VoidListener cancelHandler) {
            this(context, successHandler);
            this.cancelListener = cancelHandler;
        }

        public Standard(Context context, ActionListener successHandler, VoidListener cancelHandler, VoidListener failHandler) {
            this(context, successHandler, cancelHandler);
            this.failListener = failHandler;
        }

        @Override
        public void onSuccessfulResponse(Response response) {
            if (successListener != null)
                successListener.action(response);
        }

        @Override
        public void onErrorResponse(ErrorResponse errorResponse) {
            // The context is cast to Activity here, so a Standard built with an application
            // context throws ClassCastException on the first server error; the cancel handler runs
            // from the dialog's callback rather than right away.
            Dialoger.showErrorResponseDialog((Activity) context, errorResponse.getCode(), errorResponse.getError(), () -> {
                if (cancelListener != null)
                    cancelListener.action();
            });
        }

        @Override
        public void onFailure() {
            if (failListener != null)
                failListener.action();
        }

        public interface ActionListener {
            void action(Response response);
        }

        public interface VoidListener {
            void action();
        }
    }
}
