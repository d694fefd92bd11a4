package com.nordalix.conversations.repository.networking.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the PostMessageResponse JSON object; only the fields the app reads or sends are declared.
 */
public class PostMessageResponse {
  public static final String SERIALIZED_NAME_DATA = "data";
  @SerializedName(SERIALIZED_NAME_DATA)
  private Message data;


   /**
   * Get data
   * @return data
  **/
  public Message getData() {
    return data;
  }


  public void setData(Message data) {
    this.data = data;
  }

}
