package com.nordalix.conversations.repository.networking.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the GetBotByIdResponse JSON object; only the fields the app reads or sends are declared.
 */
public class GetBotByIdResponse {
  public static final String SERIALIZED_NAME_DATA = "data";
  @SerializedName(SERIALIZED_NAME_DATA)
  private Bot data;


   /**
   * Get data
   * @return data
  **/
  public Bot getData() {
    return data;
  }


  public void setData(Bot data) {
    this.data = data;
  }

}
