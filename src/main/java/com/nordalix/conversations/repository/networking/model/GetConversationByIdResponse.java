package com.nordalix.conversations.repository.networking.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Gson model of the GetConversationByIdResponse JSON object; only the fields the app reads or sends are declared.
 */
public class GetConversationByIdResponse {
  public static final String SERIALIZED_NAME_DATA = "data";
  @SerializedName(SERIALIZED_NAME_DATA)
  private Conversation data;

  public static final String SERIALIZED_NAME_INCLUDED = "included";
  @SerializedName(SERIALIZED_NAME_INCLUDED)
  private List<Object> included;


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


   /**
   * Get included
   * @return included
  **/
  public List<Object> getIncluded() {
    return included;
  }


  public void setIncluded(List<Object> included) {
    this.included = included;
  }

}
