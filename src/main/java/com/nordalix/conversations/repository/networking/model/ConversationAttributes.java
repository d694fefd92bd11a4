/*
 * Maps the attributes block of a conversation between JSON and Java: a status limited to two wire
 * strings, an unread count for agents, and two timestamps. Gson fills the private fields by the
 * keys in the SERIALIZED_NAME_ constants, and the nested StatusEnum adapter converts status in
 * both directions. Keys missing from the JSON leave their fields null, so every getter can return
 * null.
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
 * Gson model of the ConversationAttributes JSON object; only the fields the app reads or sends are declared.
 */
public class ConversationAttributes {
  /**
   * The constants hold the exact JSON keys, so renaming a Java field is harmless, but editing a
   * constant changes the key Gson reads and writes.
   */
  public static final String SERIALIZED_NAME_STATUS = "status";
  @SerializedName(SERIALIZED_NAME_STATUS)
  private StatusEnum status;


  /**
   * Gets or Sets status
   */
  @JsonAdapter(StatusEnum.Adapter.class)
  public enum StatusEnum {
    OPEN("open"),
    
    CLOSED("closed");

    private String value;

    StatusEnum(String value) {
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
     * Scans both constants and compares wire strings exactly and case-sensitively. "closed" gives
     * CLOSED, while "Closed", "pending" or null throw IllegalArgumentException, so an unknown
     * status is never silently mapped.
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
        String value = String.valueOf(jsonReader.nextString());
        return StatusEnum.fromValue(value);
      }
    }
  }

  /**
   * A boxed Integer keeps an absent count null rather than reading it as zero.
   */
  public static final String SERIALIZED_NAME_AGENT_UNREAD_COUNT = "agent_unread_count";
  @SerializedName(SERIALIZED_NAME_AGENT_UNREAD_COUNT)
  private Integer agentUnreadCount;

  public static final String SERIALIZED_NAME_CREATED_AT = "created_at";
  @SerializedName(SERIALIZED_NAME_CREATED_AT)
  private OffsetDateTime createdAt;

  public static final String SERIALIZED_NAME_LAST_MESSAGE_UPDATED_AT = "last_message_updated_at";
  @SerializedName(SERIALIZED_NAME_LAST_MESSAGE_UPDATED_AT)
  private OffsetDateTime lastMessageUpdatedAt;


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
   * Get agentUnreadCount
   * @return agentUnreadCount
  **/
  public Integer getAgentUnreadCount() {
    return agentUnreadCount;
  }


  public void setAgentUnreadCount(Integer agentUnreadCount) {
    this.agentUnreadCount = agentUnreadCount;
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
   * Get lastMessageUpdatedAt
   * @return lastMessageUpdatedAt
  **/
  public OffsetDateTime getLastMessageUpdatedAt() {
    return lastMessageUpdatedAt;
  }


  public void setLastMessageUpdatedAt(OffsetDateTime lastMessageUpdatedAt) {
    this.lastMessageUpdatedAt = lastMessageUpdatedAt;
  }

}
