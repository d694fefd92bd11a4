package com.nordalix.conversations.repository.networking.model;

import com.google.gson.annotations.SerializedName;
import java.util.UUID;

/**
 * Gson model of the Conversation JSON object; only the fields the app reads or sends are declared.
 */
public class Conversation {
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private UUID id;

  public static final String SERIALIZED_NAME_TYPE = "type";
  @SerializedName(SERIALIZED_NAME_TYPE)
  private String type;

  public static final String SERIALIZED_NAME_ATTRIBUTES = "attributes";
  @SerializedName(SERIALIZED_NAME_ATTRIBUTES)
  private ConversationAttributes attributes;

  public static final String SERIALIZED_NAME_RELATIONSHIPS = "relationships";
  @SerializedName(SERIALIZED_NAME_RELATIONSHIPS)
  private ConversationRelationships relationships;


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
  public String getType() {
    return type;
  }


  public void setType(String type) {
    this.type = type;
  }


   /**
   * Get attributes
   * @return attributes
  **/
  public ConversationAttributes getAttributes() {
    return attributes;
  }


  public void setAttributes(ConversationAttributes attributes) {
    this.attributes = attributes;
  }


   /**
   * Get relationships
   * @return relationships
  **/
  public ConversationRelationships getRelationships() {
    return relationships;
  }


  public void setRelationships(ConversationRelationships relationships) {
    this.relationships = relationships;
  }

}
