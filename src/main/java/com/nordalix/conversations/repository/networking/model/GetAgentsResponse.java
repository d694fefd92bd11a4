package com.nordalix.conversations.repository.networking.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Gson model of the GetAgentsResponse JSON object; only the fields the app reads or sends are declared.
 */
public class GetAgentsResponse {
  public static final String SERIALIZED_NAME_DATA = "data";
  @SerializedName(SERIALIZED_NAME_DATA)
  private List<Agent> data;


   /**
   * Get data
   * @return data
  **/
  public List<Agent> getData() {
    return data;
  }


  public void setData(List<Agent> data) {
    this.data = data;
  }

}
