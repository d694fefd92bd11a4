package com.nordalix.conversations.repository.networking.invoker;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * Holds the Gson that reads and writes the network model: dates go through ISO-8601 with an
 * offset, everything else through Gson's defaults and the models' own enum adapters.
 */
public class JSON {
  private Gson gson;

  public JSON() {
    gson = new GsonBuilder()
        .registerTypeAdapter(OffsetDateTime.class, new OffsetDateTimeTypeAdapter())
        .create();
  }

  public Gson getGson() {
    return gson;
  }

  /**
   * Gson TypeAdapter for ThreeTen OffsetDateTime; a null date reads and writes as JSON null.
   */
  public static class OffsetDateTimeTypeAdapter extends TypeAdapter<OffsetDateTime> {
    private final DateTimeFormatter formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME;

    @Override
    public void write(JsonWriter out, OffsetDateTime date) throws IOException {
      if (date == null) {
        out.nullValue();
      } else {
        out.value(formatter.format(date));
      }
    }

    @Override
    public OffsetDateTime read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return OffsetDateTime.parse(in.nextString(), formatter);
    }
  }
}
