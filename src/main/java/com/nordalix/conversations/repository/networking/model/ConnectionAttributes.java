package com.nordalix.conversations.repository.networking.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the ConnectionAttributes JSON object; only the fields the app reads or sends are declared.
 */
public class ConnectionAttributes {
  public static final String SERIALIZED_NAME_CHANNEL = "channel";
  @SerializedName(SERIALIZED_NAME_CHANNEL)
  private String channel;

  public static final String SERIALIZED_NAME_STATUS = "status";
  @SerializedName(SERIALIZED_NAME_STATUS)
  private String status;


   /**
   * Get channel
   * @return channel
  **/
  public String getChannel() {
    return channel;
  }


  public void setChannel(String channel) {
    this.channel = channel;
  }


   /**
   * Get status
   * @return status
  **/
  public String getStatus() {
    return status;
  }


  public void setStatus(String status) {
    this.status = status;
  }

}
