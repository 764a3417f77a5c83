package ru.aldera.hivetaxidriverapp.data.network.socket.chat

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.joda.time.DateTime

/** Chat dates travel as ISO-8601 strings, e.g. "2024-05-01T12:30:00.000+03:00". */
class DateTimeAdapter {
    @ToJson
    fun toJson(date: DateTime): String = date.toString()

    @FromJson
    fun fromJson(json: String): DateTime = DateTime.parse(json)
}
