package demo.pixlpark.mylibrary.network;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import demo.pixlpark.mylibrary.dialoger.OkClickListener;
import demo.pixlpark.mylibrary.models.profile.SignInUpSender;
import demo.pixlpark.mylibrary.network.errors.ErrorData;

import retrofit2.Response;

/**
 * An error reply of the server, {"code": .., "error": "..", "data": {..}}. repeatListener and
 * signInUpSender are set by the app only and are never serialized.
 */
public class ErrorResponse {
    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("data")
    @Expose
    private ErrorData data;

    private transient OkClickListener repeatListener;
    private transient SignInUpSender signInUpSender;

    public ErrorResponse() {
    }

    public ErrorResponse(String error) {
        this.error = error;
    }

    /**
     * Parses the error body of an unsuccessful response. A missing or unreadable body gives an
     * empty ErrorResponse. The HTTP status becomes the code when the body has none.
     */
    public static ErrorResponse getErrorResponse(Response<?> response) {
        ErrorResponse errorResponse = null;
        try {
            if (response.errorBody() != null)
                errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (errorResponse == null)
            errorResponse = new ErrorResponse();
        if (errorResponse.code == 0)
            errorResponse.code = response.code();
        return errorResponse;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getError() {
        return error;
    }

    public ErrorData getData() {
        return data;
    }

    public void setData(ErrorData data) {
        this.data = data;
    }

    public OkClickListener getRepeatListener() {
        return repeatListener;
    }

    public void setRepeatListener(OkClickListener repeatListener) {
        this.repeatListener = repeatListener;
    }

    public SignInUpSender getSignInUpSender() {
        return signInUpSender;
    }

    public void setSignInUpSender(SignInUpSender signInUpSender) {
        this.signInUpSender = signInUpSender;
    }

    @Override
    public String toString() {
        return "ErrorResponse{code=" + code + ", error='" + error + "', data=" + data + '}';
    }
}
