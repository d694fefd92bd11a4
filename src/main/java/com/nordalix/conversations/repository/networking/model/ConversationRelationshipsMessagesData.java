package com.nordalix.conversations.repository.networking.model;

import com.google.gson.annotations.SerializedName;
import java.util.UUID;

/**
 * Gson model of the ConversationRelationshipsMessagesData JSON object; only the fields the app reads or sends are declared.
 */
public class ConversationRelationshipsMessagesData {
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private UUID id;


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

}
