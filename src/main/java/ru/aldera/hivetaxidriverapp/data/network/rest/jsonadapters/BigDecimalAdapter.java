package ru.aldera.hivetaxidriverapp.data.network.rest.jsonadapters;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.ToJson;

import java.io.IOException;
import java.math.BigDecimal;

/**
 * Money amounts: JSON numbers (or numeric strings) read as exact BigDecimal values.
 */
public final class BigDecimalAdapter {
    @FromJson
    BigDecimal fromJson(JsonReader reader) throws IOException {
        return new BigDecimal(reader.nextString());
    }

    @ToJson
    void toJson(JsonWriter writer, BigDecimal value) throws IOException {
        writer.value(value);
    }
}
