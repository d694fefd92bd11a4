package com.nordalix.conversations.repository.networking.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the WebsocketTokenResponseData JSON object; only the fields the app reads or sends are declared.
 */
public class WebsocketTokenResponseData {
  public static final String SERIALIZED_NAME_ATTRIBUTES = "attributes";
  @SerializedName(SERIALIZED_NAME_ATTRIBUTES)
  private WebsocketTokenResponseDataAttributes attributes;


   /**
   * Get attributes
   * @return attributes
  **/
  public WebsocketTokenResponseDataAttributes getAttributes() {
    return attributes;
  }


  public void setAttributes(WebsocketTokenResponseDataAttributes attributes) {
    this.attributes = attributes;
  }

}
