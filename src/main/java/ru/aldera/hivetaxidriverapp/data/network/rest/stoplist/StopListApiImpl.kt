/*
 * Downloads a plain-text block list with an HTTP GET and splits it into one string per line. The
 * body is read only on a 200 response; any other status or an IOException gives null. The text is
 * trimmed and every Google Play details-page URL prefix is removed first, so a store link becomes
 * just the text after the prefix.
 */
package ru.aldera.hivetaxidriverapp.data.network.rest.stoplist

import timber.log.Timber
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList
import java.util.regex.Pattern

internal class StopListApiImpl : StopListApi {
    override suspend fun getBlockList(url: String): List<String>? {
        return try {
            val url4Connect = URL(url)
            val connection = url4Connect.openConnection() as HttpURLConnection
            connection.setReadTimeout(10000)
            connection.setConnectTimeout(10000)
            connection.setRequestMethod("GET")
            connection.setInstanceFollowRedirects(true)
            connection.setUseCaches(false)
            connection.setDoInput(true)
            var response: String? = null
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                val baos = ByteArrayOutputStream()
                var read = -1
                connection.getInputStream().use { `is` ->
                    while (`is`.read().also { read = it } != -1) baos.write(read)
                }
                baos.close()
                response = baos.toString()
            }
            Timber.tag("STOP_LIST")
            Timber.i("<-- " + connection.getResponseCode() + " \n " + response)
            connection.disconnect()
            if (response == null) return null
            // The trim removes control characters and spaces only at the two ends, so inner
            // carriage returns stay: "a\r\nb" splits into "a\r" and "b".
            var result = response.trim { it <= ' ' }
            result = result.replace("https://play.google.com/store/apps/details?id=", "")
            val p = Pattern.compile("\\n")
            val matcher = p.matcher(result)
            // With no newline, the whole trimmed text becomes the only entry.
            if (!matcher.find()) return listOf(result)
            val blockList: MutableList<String> = ArrayList(10)
            var pos = 0
            // Each match closes the entry before it: "a\nb\nc" adds "a" and "b" here and "c" after
            // the loop. Two newlines in a row give an empty entry.
            do {
                blockList.add(result.subSequence(pos, matcher.start()).toString())
                pos = matcher.end()
            } while (matcher.find())
            blockList.add(result.subSequence(pos, result.length).toString())
            blockList
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
}
