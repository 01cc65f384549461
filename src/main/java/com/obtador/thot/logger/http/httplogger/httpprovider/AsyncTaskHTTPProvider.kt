/*
 * Sends one HTTP request on an AsyncTask and hands the result to a callback on the main thread.
 * send wraps the callback in a new SendLogAsync and executes it with the request. In the
 * background, the request is sent as a POST with a JSON content type plus the caller's headers,
 * and the body is written as UTF-8. The status code is then turned into Success or Failure. Error
 * statuses, I/O errors and non-HTTP connections come back as Failure values instead of thrown
 * exceptions.
 */
package com.obtador.thot.logger.http.httplogger.httpprovider

import android.os.AsyncTask
import android.util.Log
import com.obtador.thot.logger.http.ThotError
import java.io.IOException
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.ProtocolException

/**
 * Simple HTTPProvider based on HttpURLConnection.
 * Goal is to be as simple as possible
 */
internal class AsyncTaskHTTPProvider : HTTPProvider {

    // region PRIVATE

    private class SendLogAsync(private val callback: (result: HTTPResponse) -> Unit) : AsyncTask<HTTPRequest, Unit, HTTPResponse>() {

        override fun doInBackground(vararg httpRequests: HTTPRequest): HTTPResponse {
            // Only the first request is sent and any extra ones are ignored. Calling with none
            // gives an HTTPRequestMissing failure.
            return if (httpRequests.isEmpty()) {
                HTTPResponse.Failure(ThotError.HTTPRequestMissing)
            } else {
                sendLog(httpRequests[0])
            }
        }

        /**
         * The AsyncTask result is nullable, so null is mapped to ApiError and the callback always
         * gets a value.
         */
        override fun onPostExecute(result: HTTPResponse?) {
            if (result != null) {
                callback(result)
            } else {
                callback(HTTPResponse.Failure(ThotError.ApiError))
            }
        }

        private fun sendLog(request: HTTPRequest): HTTPResponse {
            val urlConnection = request.url.openConnection()
            // A URL with a non-HTTP scheme gives a connection that is not an HttpURLConnection,
            // which is reported as OpenURLConnection.
            return if (urlConnection is HttpURLConnection) {
                try {
                    configURLConnection(urlConnection, request.headers)
                    Log.e("THOT", request.body)
                    addBody(urlConnection.outputStream, request.body)
                    // Reading responseCode finishes the request and blocks until the server's
                    // status line arrives.
                    val responseCode = urlConnection.responseCode
                    Log.e("THOT", "$responseCode ${urlConnection.responseMessage}")
                    urlConnection.disconnect()
                    // For example, 201 or 302 count as Success, while 404 or 500 become ApiError.
                    if (responseCode < 400) {
                        HTTPResponse.Success
                    } else {
                        HTTPResponse.Failure(ThotError.ApiError)
                    }
                } catch (ioException: IOException) {
                    // This covers failures while writing the body or reading the status. The
                    // message can be null.
                    HTTPResponse.Failure(ThotError.HTTPIOError(ioException.message))
                } finally {
                    urlConnection.disconnect()
                }
            } else {
                HTTPResponse.Failure(ThotError.OpenURLConnection)
            }
        }

        @Throws(ProtocolException::class)
        private fun configURLConnection(urlConnection: HttpURLConnection, headers: HashMap<String, String>) {
            urlConnection.requestMethod = SEND_HTTP_METHOD
            urlConnection.setRequestProperty(HEADER_CONTENT_TYPE_KEY, HEADER_CONTENT_TYPE_VALUE)
            // Caller headers are set after the default, so a Content-Type entry in headers
            // overwrites application/json.
            headers.forEach {
                urlConnection.setRequestProperty(it.key, it.value)
            }
            // This must be true before outputStream is requested, or writing the body fails.
            urlConnection.doOutput = true
        }

        @Throws(IOException::class)
        private fun addBody(outputStream: OutputStream, body: String) {
            val writer = OutputStreamWriter(outputStream, "UTF-8")
            writer.write(body)
            writer.flush()
            writer.close()
            outputStream.close()
        }

    }

    // endregion

    // region HTTPProvider interface

    override fun send(request: HTTPRequest, callback: (HTTPResponse) -> Unit) {
        // A new task is made on every call because an AsyncTask instance can execute only once.
        SendLogAsync(callback).execute(request)
    }

    // endregion

    // region PRIVATE

    private companion object {
        const val SEND_HTTP_METHOD = "POST"
        const val HEADER_CONTENT_TYPE_KEY = "Content-Type"
        const val HEADER_CONTENT_TYPE_VALUE = "application/json"
    }

    // endregion

}
