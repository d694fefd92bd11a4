/*
 * Maps one content part of a message: a type chosen from ten wire strings, a free-form properties
 * payload and two timestamps. Gson binds fields by the keys in the SERIALIZED_NAME_ constants, and
 * the nested TypeEnum adapter translates type in both directions. The type suggests which shape
 * properties should have, but nothing here checks the two against each other.
 */
package com.nordalix.conversations.repository.networking.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import org.threeten.bp.OffsetDateTime;

/**
 * Gson model of the MessageAttributesParts JSON object; only the fields the app reads or sends are declared.
 */
public class MessageAttributesParts {
  public static final String SERIALIZED_NAME_TYPE = "type";
  @SerializedName(SERIALIZED_NAME_TYPE)
  private TypeEnum type;


  /**
   * Gets or Sets type
   */
  @JsonAdapter(TypeEnum.Adapter.class)
  public enum TypeEnum {
    TEXT("text"),
    
    SUBJECT("subject"),
    
    FORM("form"),
    
    GIF("gif"),
    
    IMAGE("image"),
    
    VIDEO("video"),
    
    FILE("file"),
    
    AUDIO("audio"),
    
    QUESTION("question"),
    
    /**
     * The wire value uses snake_case, so CONVERSATION_UPDATE travels as "conversation_update". A
     * new part type needs a constant here before messages that use it can be parsed.
     */
    CONVERSATION_UPDATE("conversation_update");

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
     * Compares each constant's wire string exactly. "gif" returns GIF, while "GIF", "sticker" or
     * null throw IllegalArgumentException, which propagates out of the adapter.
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
        // nextString also accepts a JSON number and returns its text, which then fails the lookup
        // like any other unknown string.
        String value = String.valueOf(jsonReader.nextString());
        return TypeEnum.fromValue(value);
      }
    }
  }

  /**
   * Declared as Object, so Gson fills it with its generic tree types, such as a map for a JSON
   * object, rather than a typed model.
   */
  public static final String SERIALIZED_NAME_PROPERTIES = "properties";
  @SerializedName(SERIALIZED_NAME_PROPERTIES)
  private Object properties;

  public static final String SERIALIZED_NAME_CREATED_AT = "created_at";
  @SerializedName(SERIALIZED_NAME_CREATED_AT)
  private OffsetDateTime createdAt;

  public static final String SERIALIZED_NAME_UPDATED_AT = "updated_at";
  @SerializedName(SERIALIZED_NAME_UPDATED_AT)
  private OffsetDateTime updatedAt;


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
   * Get properties
   * @return properties
  **/
  public Object getProperties() {
    return properties;
  }


  public void setProperties(Object properties) {
    this.properties = properties;
  }


   /**
   * Get createdAt
   * @return createdAt
  **/
  public OffsetDateTime getCreatedAt() {
    return createdAt;
  }


  public void setCreatedAt(OffsetDateTime createdAt) {
    this.createdAt = createdAt;
  }


   /**
   * Get updatedAt
   * @return updatedAt
  **/
  public OffsetDateTime getUpdatedAt() {
    return updatedAt;
  }


  public void setUpdatedAt(OffsetDateTime updatedAt) {
    this.updatedAt = updatedAt;
  }

}
