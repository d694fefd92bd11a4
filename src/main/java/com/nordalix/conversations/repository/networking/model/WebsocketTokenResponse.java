package com.nordalix.conversations.repository.networking.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the WebsocketTokenResponse JSON object; only the fields the app reads or sends are declared.
 */
public class WebsocketTokenResponse {
  public static final String SERIALIZED_NAME_DATA = "data";
  @SerializedName(SERIALIZED_NAME_DATA)
  private WebsocketTokenResponseData data;


   /**
   * Get data
   * @return data
  **/
  public WebsocketTokenResponseData getData() {
    return data;
  }


  public void setData(WebsocketTokenResponseData data) {
    this.data = data;
  }

}
