package com.nordalix.conversations.repository.networking.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the ConversationRelationshipsLastMessage JSON object; only the fields the app reads or sends are declared.
 */
public class ConversationRelationshipsLastMessage {
  public static final String SERIALIZED_NAME_DATA = "data";
  @SerializedName(SERIALIZED_NAME_DATA)
  private ConversationRelationshipsMessagesData data;


   /**
   * Get data
   * @return data
  **/
  public ConversationRelationshipsMessagesData getData() {
    return data;
  }


  public void setData(ConversationRelationshipsMessagesData data) {
    this.data = data;
  }

}
