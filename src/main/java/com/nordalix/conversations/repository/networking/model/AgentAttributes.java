/*
 * Gson model for an agent's attributes: seven fields, each bound to a snake_case JSON key through
 * the SERIALIZED_NAME constants, with plain getters and setters. status goes through StatusEnum,
 * whose own adapter maps the wire strings "online" and "offline" to constants and rejects anything
 * else. The two timestamps are OffsetDateTime, which JSON's Gson reads and writes as ISO-8601 with
 * an offset.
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
 * Gson model of the AgentAttributes JSON object; only the fields the app reads or sends are declared.
 */
public class AgentAttributes {
  /**
   * Boxed Long, so a missing user_id key leaves this null rather than 0. Callers must check it
   * before unboxing.
   */
  public static final String SERIALIZED_NAME_USER_ID = "user_id";
  @SerializedName(SERIALIZED_NAME_USER_ID)
  private Long userId;

  public static final String SERIALIZED_NAME_DISPLAY_NAME = "display_name";
  @SerializedName(SERIALIZED_NAME_DISPLAY_NAME)
  private String displayName;

  public static final String SERIALIZED_NAME_AVATAR_URL = "avatar_url";
  @SerializedName(SERIALIZED_NAME_AVATAR_URL)
  private String avatarUrl;

  public static final String SERIALIZED_NAME_PERMISSION = "permission";
  /**
   * Integer rather than int, so an absent permission stays null. A JSON number outside int range
   * fails the parse.
   */
  @SerializedName(SERIALIZED_NAME_PERMISSION)
  private Integer permission;

  public static final String SERIALIZED_NAME_STATUS = "status";
  @SerializedName(SERIALIZED_NAME_STATUS)
  private StatusEnum status;


  /**
   * Gets or Sets status
   */
  @JsonAdapter(StatusEnum.Adapter.class)
  public enum StatusEnum {
    /**
     * Constant names and wire values differ in case. The lowercase wire value is what fromValue
     * matches and what write emits.
     */
    ONLINE("online"),
    
    OFFLINE("offline");

    private String value;

    StatusEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    /**
     * Returns the wire value, so "online" rather than "ONLINE". StatusEnum.valueOf(toString())
     * would therefore throw, and fromValue is the way back.
     */
    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Linear, case-sensitive scan over both constants. "offline" returns OFFLINE, while "Offline"
     * or a null input matches nothing and falls through to the throw.
     */
    public static StatusEnum fromValue(String input) {
      for (StatusEnum b : StatusEnum.values()) {
        if (String.valueOf(b.value).equals(input)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + input + "'");
    }

    public static class Adapter extends TypeAdapter<StatusEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final StatusEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public StatusEnum read(final JsonReader jsonReader) throws IOException {
        // nextString also accepts a JSON number token as text, so 1 becomes "1". That value, or
        // any unknown status such as "away", makes fromValue throw IllegalArgumentException, which
        // aborts parsing the whole object.
        String value = String.valueOf(jsonReader.nextString());
        return StatusEnum.fromValue(value);
      }
    }
  }

  /**
   * Read through JSON.OffsetDateTimeTypeAdapter when this model goes through JSON's Gson. A
   * timestamp without an offset fails ISO_OFFSET_DATE_TIME.
   */
  public static final String SERIALIZED_NAME_CREATED_AT = "created_at";
  @SerializedName(SERIALIZED_NAME_CREATED_AT)
  private OffsetDateTime createdAt;

  public static final String SERIALIZED_NAME_UPDATED_AT = "updated_at";
  @SerializedName(SERIALIZED_NAME_UPDATED_AT)
  private OffsetDateTime updatedAt;


   /**
   * Get userId
   * @return userId
  **/
  public Long getUserId() {
    return userId;
  }


  public void setUserId(Long userId) {
    this.userId = userId;
  }


   /**
   * Get displayName
   * @return displayName
  **/
  public String getDisplayName() {
    return displayName;
  }


  public void setDisplayName(String displayName) {
    this.displayName = displayName;
  }


   /**
   * Get avatarUrl
   * @return avatarUrl
  **/
  public String getAvatarUrl() {
    return avatarUrl;
  }


  public void setAvatarUrl(String avatarUrl) {
    this.avatarUrl = avatarUrl;
  }


   /**
   * Get permission
   * @return permission
  **/
  public Integer getPermission() {
    return permission;
  }


  public void setPermission(Integer permission) {
    this.permission = permission;
  }


   /**
   * Get status
   * @return status
  **/
  public StatusEnum getStatus() {
    return status;
  }


  public void setStatus(StatusEnum status) {
    this.status = status;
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
