/*
 * Downloads the text at the URL given as the first execute parameter, on a background thread. If
 * the text parses as a JSON array, it is passed to PremiumStore.saveMoreAppsJson and returned as
 * the task result. Any IOException or JSONException is logged and gives null.
 */
package app.network.fetch

import android.os.AsyncTask
import app.storage.PremiumStore
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONArray
import org.json.JSONException

/**
 * AsyncTask for downloading JSON data from a URL.
 */
class JsonFetchTask : AsyncTask<String, Void?, String?>() {

    /**
     * A null URL raises MalformedURLException, which is an IOException and is caught; calling with
     * no parameters at all throws out of params[0].
     */
    override fun doInBackground(vararg params: String?): String? {
        var urlConnection: HttpURLConnection? = null
        var reader: BufferedReader? = null
        var jsonString: String? = null

        try {
            val url = URL(params[0])
            urlConnection = url.openConnection() as HttpURLConnection
            urlConnection.connect()

            val inputStream = urlConnection.inputStream
            val buffer = StringBuilder()
            reader = BufferedReader(InputStreamReader(inputStream))

            // Every line gets a newline appended, so lines "a" and "b" become "a\nb\n".
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                buffer.append(line).append("\n")
            }

            // Only returned once it has been parsed and stored
            val result = buffer.toString()
            // Text that is not a JSON array throws here, so nothing is saved.
            val `object` = JSONArray(result)
            PremiumStore.saveMoreAppsJson(`object`)
            jsonString = result
        } catch (e: IOException) {
            timber.log.Timber.e(e)
        } catch (e: JSONException) {
            timber.log.Timber.e(e)
        } finally {
            urlConnection?.disconnect()
            if (reader != null) {
                try {
                    reader.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        return jsonString
    }

}
