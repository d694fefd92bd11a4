package com.nordalix.conversations.repository.networking.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the GetVisitorByIdResponse JSON object; only the fields the app reads or sends are declared.
 */
public class GetVisitorByIdResponse {
  public static final String SERIALIZED_NAME_DATA = "data";
  @SerializedName(SERIALIZED_NAME_DATA)
  private Visitor data;


   /**
   * Get data
   * @return data
  **/
  public Visitor getData() {
    return data;
  }


  public void setData(Visitor data) {
    this.data = data;
  }

}
