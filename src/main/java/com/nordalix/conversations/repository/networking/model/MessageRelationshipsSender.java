package com.nordalix.conversations.repository.networking.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the MessageRelationshipsSender JSON object; only the fields the app reads or sends are declared.
 */
public class MessageRelationshipsSender {
  public static final String SERIALIZED_NAME_DATA = "data";
  @SerializedName(SERIALIZED_NAME_DATA)
  private ConversationRelationshipsVisitorData data;


   /**
   * Get data
   * @return data
  **/
  public ConversationRelationshipsVisitorData getData() {
    return data;
  }


  public void setData(ConversationRelationshipsVisitorData data) {
    this.data = data;
  }

}
