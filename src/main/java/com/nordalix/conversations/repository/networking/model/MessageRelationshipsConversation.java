package com.nordalix.conversations.repository.networking.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the MessageRelationshipsConversation JSON object; only the fields the app reads or sends are declared.
 */
public class MessageRelationshipsConversation {
  public static final String SERIALIZED_NAME_DATA = "data";
  @SerializedName(SERIALIZED_NAME_DATA)
  private MessageRelationshipsConversationData data;


   /**
   * Get data
   * @return data
  **/
  public MessageRelationshipsConversationData getData() {
    return data;
  }


  public void setData(MessageRelationshipsConversationData data) {
    this.data = data;
  }

}
