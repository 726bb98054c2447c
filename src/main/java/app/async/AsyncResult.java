/*
 * Holds an async outcome as an error message and a success flag, which Gson maps to the JSON keys
 * error and isSuccess.
 */
package app.async;

import com.google.gson.annotations.SerializedName;

public class AsyncResult {
    public static final String TYPE = "AsyncResult";
    @SerializedName("error")
    private String mErrorMessage;
    @SerializedName("isSuccess")
    private boolean mIsSuccess;

    public AsyncResult(String errorMessage) {
        this.mErrorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return this.mErrorMessage;
    }

    public boolean isError() {
        return this.mErrorMessage != null;
    }

    /**
     * The constructor never sets this flag, so isSuccess and isError are independent of each
     * other.
     */
    public boolean isSuccess() {
        return this.mIsSuccess;
    }
}
