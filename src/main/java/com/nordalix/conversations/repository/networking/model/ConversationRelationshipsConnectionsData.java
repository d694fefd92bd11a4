package com.nordalix.conversations.repository.networking.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the ConversationRelationshipsConnectionsData JSON object; only the fields the app reads or sends are declared.
 */
public class ConversationRelationshipsConnectionsData {
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private String id;


   /**
   * Get id
   * @return id
  **/
  public String getId() {
    return id;
  }


  public void setId(String id) {
    this.id = id;
  }

}
