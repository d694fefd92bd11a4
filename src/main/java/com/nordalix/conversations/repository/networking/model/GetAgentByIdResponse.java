package com.nordalix.conversations.repository.networking.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the GetAgentByIdResponse JSON object; only the fields the app reads or sends are declared.
 */
public class GetAgentByIdResponse {
  public static final String SERIALIZED_NAME_DATA = "data";
  @SerializedName(SERIALIZED_NAME_DATA)
  private Agent data;


   /**
   * Get data
   * @return data
  **/
  public Agent getData() {
    return data;
  }


  public void setData(Agent data) {
    this.data = data;
  }

}
