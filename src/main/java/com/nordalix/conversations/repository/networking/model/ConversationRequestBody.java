package com.nordalix.conversations.repository.networking.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the ConversationRequestBody JSON object; only the fields the app reads or sends are declared.
 */
public class ConversationRequestBody {
  public static final String SERIALIZED_NAME_DATA = "data";
  @SerializedName(SERIALIZED_NAME_DATA)
  private Conversation data;


   /**
   * Get data
   * @return data
  **/
  public Conversation getData() {
    return data;
  }


  public void setData(Conversation data) {
    this.data = data;
  }

}
