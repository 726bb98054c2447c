/*
 * Small InputStream helpers: they wrap the checked IOExceptions from available, close and reset in
 * RuntimeException, drain a stream fully into a byte array, and open a content Uri as a buffered
 * stream delivered through an Async result or error.
 */
package app.io;

import android.content.ContentResolver;
import android.net.Uri;

import com.salesforce.android.service.common.utilities.control.Async;
import com.salesforce.android.service.common.utilities.control.BasicAsync;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {
    public int availableBytes(InputStream inputStream) {
        try {
            return inputStream.available();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void close(InputStream inputStream) {
        try {
            inputStream.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public byte[] convertToByteArray(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Reads in 1024-byte chunks, and only the count each read returns is copied, so a short
        // final read of 300 bytes adds exactly 300.
        byte[] buffer = new byte[1024];
        while (true) {
            int read = inputStream.read(buffer);
            // End of stream; the stream is not closed here, so the caller still owns it.
            if (read == -1) {
                return byteArrayOutputStream.toByteArray();
            }
            byteArrayOutputStream.write(buffer, 0, read);
        }
    }

    public Async openContentUri(ContentResolver contentResolver, Uri uri) {
        BasicAsync async = BasicAsync.create();
        try {
            InputStream inputStream = contentResolver.openInputStream(uri);
            // openInputStream can return null, and treating that as FileNotFoundException sends it
            // down the same error path as a missing file.
            if (inputStream == null) {
                throw new FileNotFoundException();
            }
            async.setResult(new BufferedInputStream(inputStream));
        } catch (FileNotFoundException e) {
            // The failure goes into the Async rather than being thrown, so callers must check the
            // Async for an error as well as a result.
            async.setError(e);
        }
        return async;
    }

    public void reset(InputStream inputStream) {
        try {
            inputStream.reset();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
