/*
 * Replaces DownloadManager under Robolectric. enqueue records a row under an increasing id and
 * starts one thread per download. query returns a MatrixCursor of the rows matching its ids and
 * status flags. remove drops rows. The rows and the id counter live in the companion, shared by
 * every manager and every download thread, so they are touched only under the rows lock. Each
 * row's fields are volatile so that query can read them while its thread writes. Robolectric calls
 * reset between tests; it empties the rows and clears server.
 */
package runner

import android.app.DownloadManager
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter
import org.robolectric.util.ReflectionHelpers
import kotlin.concurrent.thread

/**
 * A device's download manager (Robolectric's never downloads): an enqueued request is downloaded on the manager's own
 * thread from the stand-in server ([server]: the request's path and query; without one the device has no internet and
 * the download waits for a network). Its row is pending, running (bytes so far of the total), then successful with its
 * local file, or failed (an HTTP error's status code as its reason); then the app hears ACTION_DOWNLOAD_COMPLETE. A
 * query's cursor has the platform's columns.
 */
@Implements(DownloadManager::class)
class DeviceDownloads {
    /**
     * One download's state, written by its download thread and read by query on other threads.
     * total stays -1 until a response gives a length.
     */
    private class Row(val id: Long, val request: DownloadManager.Request) {
        @Volatile var status = DownloadManager.STATUS_PENDING
        @Volatile var reason = 0
        @Volatile var total = -1L
        @Volatile var soFar = 0L
        @Volatile var local: Uri? = null
        @Volatile var modified = System.currentTimeMillis()
    }

    companion object {
        /** The stand-in server the device's downloads come from (the start command's `-Dscreen.server`); null: no internet. */
        @JvmStatic
        @Volatile
        var server: HttpUrl? = null

        /**
         * A LinkedHashMap keeps insertion order, so query lists rows in the order they were
         * enqueued.
         */
        private val rows = LinkedHashMap<Long, Row>()
        /**
         * The last id handed out. After a reset the next id is 1.
         */
        private var enqueued = 0L

        @JvmStatic
        @Resetter
        fun reset() {
            // Both are cleared under the same lock that enqueue takes, so no id can be handed out
            // between the two.
            synchronized(rows) { rows.clear(); enqueued = 0 }
            server = null
        }

        /**
         * The cursor's column order. The values in query's addRow must follow exactly this order.
         */
        private val columns = arrayOf(DownloadManager.COLUMN_ID, DownloadManager.COLUMN_TITLE, DownloadManager.COLUMN_DESCRIPTION,
            DownloadManager.COLUMN_URI, DownloadManager.COLUMN_MEDIA_TYPE, DownloadManager.COLUMN_TOTAL_SIZE_BYTES,
            DownloadManager.COLUMN_LOCAL_URI, DownloadManager.COLUMN_STATUS, DownloadManager.COLUMN_REASON,
            DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR, DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP)
    }

    @Implementation
    protected fun enqueue(request: DownloadManager.Request): Long {
        // The id is taken and the row stored under one lock, so two enqueues never share an id.
        // The row is also visible to query before its thread starts.
        val row = synchronized(rows) { Row(++enqueued, request).also { rows[it.id] = it } }
        // The download runs off the caller's thread, so enqueue returns at once with the row still
        // pending.
        thread(name = "DownloadManager-${row.id}") { download(row) }
        return row.id
    }

    /**
     * Returns how many of the given ids were present. Unknown ids are ignored and not counted.
     */
    @Implementation
    protected fun remove(vararg ids: Long): Int = synchronized(rows) { ids.count { rows.remove(it) != null } }

    @Implementation
    protected fun query(query: DownloadManager.Query): Cursor {
        // The query's ids and status flags are read from its private fields. A null means that
        // filter was not set.
        val ids = ReflectionHelpers.getField<LongArray?>(query, "mIds")
        val statuses = ReflectionHelpers.getField<Int?>(query, "mStatusFlags")
        val cursor = MatrixCursor(columns)
        // Rows are copied under the lock and filtered outside it. A status matches when its bit is
        // in the flags: flags STATUS_RUNNING or STATUS_SUCCESSFUL (2 or 8) match a row whose
        // status is 8.
        synchronized(rows) { rows.values.toList() }
            .filter { (ids == null || it.id in ids) && (statuses == null || it.status and statuses != 0) }
            .forEach { row ->
                val request = row.request
                // A missing title or description becomes an empty string. The media type and local
                // URI stay null until set.
                cursor.addRow(arrayOf<Any?>(row.id, field<CharSequence>(request, "mTitle")?.toString().orEmpty(),
                    field<CharSequence>(request, "mDescription")?.toString().orEmpty(), uri(request).toString(),
                    field<String>(request, "mMimeType"), row.total, row.local?.toString(), row.status, row.reason, row.soFar,
                    row.modified))
            }
        return cursor
    }

    private fun <T> field(request: DownloadManager.Request, name: String): T? = ReflectionHelpers.getField<T?>(request, name)

    /**
     * The request's address, read from its private mUri field.
     */
    private fun uri(request: DownloadManager.Request): Uri = field<Uri>(request, "mUri")!!

    /** Downloads [row]'s address into its destination (else the app's cache), then tells the app it is complete. */
    private fun download(row: Row) {
        val uri = uri(row.request)
        // Copied to a local so that one download keeps a single server value even if another
        // thread changes it meanwhile.
        val server = server
        // Without a server the row stays paused, waiting for a network, and no completion
        // broadcast is sent.
        if (server == null) {
            row.status = DownloadManager.STATUS_PAUSED
            row.reason = DownloadManager.PAUSED_WAITING_FOR_NETWORK
            println("[download] $uri: no internet, waiting for a network")
            return
        }
        val app = RuntimeEnvironment.getApplication()
        // The file is the destination URI's path when the request has one. Otherwise it goes in
        // the cache dir, named after the address's last segment: /files/report.pdf gives
        // cache/report.pdf. With no segment the name is download-<id>.
        val file = field<Uri>(row.request, "mDestinationUri")?.path?.let(::File)
            ?: File(app.cacheDir, uri.lastPathSegment ?: "download-${row.id}")
        val url = server.newBuilder().encodedPath(uri.encodedPath ?: "/").encodedQuery(uri.encodedQuery).build()
        // Headers the app added to the request are copied onto the HTTP call.
        val headers = field<List<android.util.Pair<String, String>>>(row.request, "mRequestHeaders").orEmpty()
        row.status = DownloadManager.STATUS_RUNNING
        try {
            OkHttpClient().newCall(Request.Builder().url(url).apply { headers.forEach { addHeader(it.first, it.second) } }.build())
                .execute().use { response ->
                    if (!response.isSuccessful) {
                        // A non-2xx response fails the row with the HTTP status code as its
                        // reason, for example 404, and no file is written.
                        row.reason = response.code
                        row.status = DownloadManager.STATUS_FAILED
                        return@use
                    }
                    val body = response.body!!
                    // contentLength is -1 when the response states no length, so total stays
                    // unknown while the body is read.
                    row.total = body.contentLength()
                    file.parentFile?.mkdirs()
                    file.outputStream().use { out ->
                        val buffer = ByteArray(8192)
                        val input = body.byteStream()
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            out.write(buffer, 0, n)
                            // soFar grows after each chunk, so a query during the download sees
                            // progress.
                            row.soFar += n
                        }
                    }
                    // Once the body is read, total is set to the bytes actually written, so a
                    // response without a length still ends with equal totals.
                    row.total = row.soFar
                    row.local = Uri.fromFile(file)
                    row.status = DownloadManager.STATUS_SUCCESSFUL
                }
        } catch (e: IOException) {
            // Any I/O failure, whether in the call or while writing the file, becomes a data
            // error.
            row.reason = DownloadManager.ERROR_HTTP_DATA_ERROR
            row.status = DownloadManager.STATUS_FAILED
        }
        row.modified = System.currentTimeMillis()
        println("[download] $uri -> " + if (row.status == DownloadManager.STATUS_SUCCESSFUL) "${row.soFar} bytes in $file" else "failed (${row.reason})")
        // Posted to the main looper, so the app hears ACTION_DOWNLOAD_COMPLETE with the row's id
        // only when that looper runs. The broadcast goes out for success and failure alike and is
        // limited to the app's package.
        Handler(Looper.getMainLooper()).post {
            app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app.packageName)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, row.id))
        }
    }
}
