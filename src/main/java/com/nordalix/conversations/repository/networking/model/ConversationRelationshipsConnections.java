package com.nordalix.conversations.repository.networking.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Gson model of the ConversationRelationshipsConnections JSON object; only the fields the app reads or sends are declared.
 */
public class ConversationRelationshipsConnections {
  public static final String SERIALIZED_NAME_DATA = "data";
  @SerializedName(SERIALIZED_NAME_DATA)
  private List<ConversationRelationshipsConnectionsData> data;


   /**
   * Get data
   * @return data
  **/
  public List<ConversationRelationshipsConnectionsData> getData() {
    return data;
  }


  public void setData(List<ConversationRelationshipsConnectionsData> data) {
    this.data = data;
  }

}
