/*
 * Maps the attributes block of a message: the channels it came from and goes to, its ordered
 * content parts, a position number and two timestamps. Gson binds each private field to the JSON
 * key in the matching SERIALIZED_NAME_ constant. Each part is decoded by MessageAttributesParts,
 * whose type adapter throws on unknown part types. Fields whose keys are absent stay null.
 */
package com.nordalix.conversations.repository.networking.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import org.threeten.bp.OffsetDateTime;

/**
 * Gson model of the MessageAttributes JSON object; only the fields the app reads or sends are declared.
 */
public class MessageAttributes {
  /**
   * Channel values are kept as plain strings and are not checked against a fixed set, unlike part
   * types.
   */
  public static final String SERIALIZED_NAME_SOURCE_CHANNEL = "source_channel";
  @SerializedName(SERIALIZED_NAME_SOURCE_CHANNEL)
  private String sourceChannel;

  public static final String SERIALIZED_NAME_DESTINATION_CHANNEL = "destination_channel";
  @SerializedName(SERIALIZED_NAME_DESTINATION_CHANNEL)
  private String destinationChannel;

  /**
   * Element order follows the JSON array, so the getter returns parts in the order the server sent
   * them. An absent key gives null, not an empty list.
   */
  public static final String SERIALIZED_NAME_PARTS = "parts";
  @SerializedName(SERIALIZED_NAME_PARTS)
  private List<MessageAttributesParts> parts;

  /**
   * Boxed, so a missing position is null. Code that sorts by it must handle that case before
   * unboxing.
   */
  public static final String SERIALIZED_NAME_POSITION = "position";
  @SerializedName(SERIALIZED_NAME_POSITION)
  private Integer position;

  public static final String SERIALIZED_NAME_CREATED_AT = "created_at";
  @SerializedName(SERIALIZED_NAME_CREATED_AT)
  private OffsetDateTime createdAt;

  public static final String SERIALIZED_NAME_UPDATED_AT = "updated_at";
  @SerializedName(SERIALIZED_NAME_UPDATED_AT)
  private OffsetDateTime updatedAt;


   /**
   * Get sourceChannel
   * @return sourceChannel
  **/
  public String getSourceChannel() {
    return sourceChannel;
  }


  public void setSourceChannel(String sourceChannel) {
    this.sourceChannel = sourceChannel;
  }


   /**
   * Get destinationChannel
   * @return destinationChannel
  **/
  public String getDestinationChannel() {
    return destinationChannel;
  }


  public void setDestinationChannel(String destinationChannel) {
    this.destinationChannel = destinationChannel;
  }


   /**
   * Get parts
   * @return parts
  **/
  public List<MessageAttributesParts> getParts() {
    return parts;
  }


  public void setParts(List<MessageAttributesParts> parts) {
    this.parts = parts;
  }


   /**
   * Get position
   * @return position
  **/
  public Integer getPosition() {
    return position;
  }


  public void setPosition(Integer position) {
    this.position = position;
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
