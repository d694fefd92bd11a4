package com.nordalix.conversations.repository.networking.model;

import com.google.gson.annotations.SerializedName;
import java.util.UUID;

/**
 * Gson model of the ConversationRelationshipsVisitorData JSON object; only the fields the app reads or sends are declared.
 */
public class ConversationRelationshipsVisitorData {
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private UUID id;

  public static final String SERIALIZED_NAME_TYPE = "type";
  @SerializedName(SERIALIZED_NAME_TYPE)
  private String type;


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

}
