package com.nordalix.conversations.repository.networking.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the WebsocketTokenResponseDataAttributes JSON object; only the fields the app reads or sends are declared.
 */
public class WebsocketTokenResponseDataAttributes {
  public static final String SERIALIZED_NAME_ACCOUNT_ID = "account_id";
  @SerializedName(SERIALIZED_NAME_ACCOUNT_ID)
  private String accountId;

  public static final String SERIALIZED_NAME_TOKEN = "token";
  @SerializedName(SERIALIZED_NAME_TOKEN)
  private WebsocketTokenResponseDataAttributesToken token;


   /**
   * Get accountId
   * @return accountId
  **/
  public String getAccountId() {
    return accountId;
  }


  public void setAccountId(String accountId) {
    this.accountId = accountId;
  }


   /**
   * Get token
   * @return token
  **/
  public WebsocketTokenResponseDataAttributesToken getToken() {
    return token;
  }


  public void setToken(WebsocketTokenResponseDataAttributesToken token) {
    this.token = token;
  }

}
