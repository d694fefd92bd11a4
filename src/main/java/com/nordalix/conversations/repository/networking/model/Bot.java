/*
 * Gson model for a bot: a UUID id, a type restricted by TypeEnum, and a BotAttributes block, with
 * plain getters and setters. Agent's type is a free String, but here the type must be exactly
 * "bots". TypeEnum's adapter maps that one value and throws on any other, so a wrong type fails
 * the whole parse.
 */
package com.nordalix.conversations.repository.networking.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.UUID;

/**
 * Gson model of the Bot JSON object; only the fields the app reads or sends are declared.
 */
public class Bot {
  public static final String SERIALIZED_NAME_ID = "id";
  /**
   * Gson's built-in UUID handling parses the string form, so a malformed id such as "abc" fails
   * the parse.
   */
  @SerializedName(SERIALIZED_NAME_ID)
  private UUID id;

  public static final String SERIALIZED_NAME_TYPE = "type";
  @SerializedName(SERIALIZED_NAME_TYPE)
  private TypeEnum type;


  /**
   * Gets or Sets type
   */
  @JsonAdapter(TypeEnum.Adapter.class)
  public enum TypeEnum {
    /**
     * This is the only constant, so a Bot parsed with a type key present always carries BOTS. An
     * absent key leaves the type null.
     */
    BOTS("bots");

    private String value;

    TypeEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * With one constant, the loop makes a single comparison. "bots" returns BOTS, while "Bots" or
     * "agents" reaches the throw.
     */
    public static TypeEnum fromValue(String input) {
      for (TypeEnum b : TypeEnum.values()) {
        if (String.valueOf(b.value).equals(input)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + input + "'");
    }

    public static class Adapter extends TypeAdapter<TypeEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final TypeEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public TypeEnum read(final JsonReader jsonReader) throws IOException {
        String value = String.valueOf(jsonReader.nextString());
        return TypeEnum.fromValue(value);
      }
    }
  }

  public static final String SERIALIZED_NAME_ATTRIBUTES = "attributes";
  @SerializedName(SERIALIZED_NAME_ATTRIBUTES)
  private BotAttributes attributes;


   /**
   * Get id
   * @return id
  **/
  public UUID getId() {
    return id;
  }


  public void setId(UUID id) {
    this.id = id;
  }


   /**
   * Get type
   * @return type
  **/
  public TypeEnum getType() {
    return type;
  }


  public void setType(TypeEnum type) {
    this.type = type;
  }


   /**
   * Get attributes
   * @return attributes
  **/
  public BotAttributes getAttributes() {
    return attributes;
  }


  public void setAttributes(BotAttributes attributes) {
    this.attributes = attributes;
  }

}
