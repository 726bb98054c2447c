/*
 * Loads an InputStream for Glide over OkHttp asynchronously. loadData builds a Request from the
 * URL and the map entries of glideUrl, then enqueues it with this object as the OkHttp Callback.
 * onResponse or onFailure then reports to the Glide callback stored in loadData. The body and
 * stream kept by onResponse are released by cleanup, and cancel stops the Call in flight.
 */
package jv;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;

import ew.c_2;
import ew.k_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import qv.h_2;

/**
 * Fetches an {@link InputStream} using the okhttp library.
 */
public class a_2 implements DataFetcher, Callback {
    private static final String TAG = "OkHttpFetcher";
    private final Call.Factory callFactory;
    private final h_2 glideUrl;

    private InputStream stream;
    private ResponseBody responseBody;
    private DataFetcher.DataCallback callback;
    /**
     * Volatile so cancel, possibly called from another thread, sees the Call assigned in loadData.
     */
    private volatile Call call;


    public a_2(Call.Factory callFactory, h_2 glideUrl) {
        this.callFactory = callFactory;
        this.glideUrl = glideUrl;
    }

    @Override
    public Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public void cleanup() {
        // A failure closing the stream is swallowed so the response body still gets closed and the
        // callback cleared.
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            // Ignored
        }
        if (responseBody  != null) {
            responseBody.close();
        }
        callback = null;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "OkHttp failed to obtain result", e);
        }
        callback.onLoadFailed(e);
    }

    @Override
    public void cancel() {
        // Read once into a local so the null check and cancel act on the same Call even if the
        // field changes meanwhile.
        Call local = call;
        if (local != null) {
            local.cancel();
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Stored before the success check so cleanup can close the body whether or not the
        // response succeeded.
        responseBody = response.body();
        if (response.isSuccessful()) {
            long contentLength = ((ResponseBody) k_2.d(responseBody)).contentLength();
            stream = c_2.d(responseBody.byteStream(), contentLength);
            callback.onDataReady(stream);
        }

        else {
            // A non-success response reports the server message and status code instead of a
            // stream.
            callback.onLoadFailed(new HttpException(response.message(), response.code()));
        }
    }

    @Override
    public com.bumptech.glide.load.DataSource getDataSource() {
        return com.bumptech.glide.load.DataSource.REMOTE;
    }

    @Override
    public void loadData(Priority priority, DataFetcher.DataCallback callback) {
        Request.Builder requestBuilder = new Request.Builder().url(glideUrl.h());
        for (Map.Entry headerEntry : glideUrl.e().entrySet()) {
            String key = (String) headerEntry.getKey();
            requestBuilder.a(key, (String) headerEntry.getValue());
        }
        Request request = requestBuilder.build();
        // Stored before enqueueing, because OkHttp may deliver the response on its own thread
        // right after enqueue.
        this.callback = callback;

        call = callFactory.newCall(request);
        call.enqueue(this);
    }
}
