package com.nordalix.conversations.repository.networking.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the ConversationRelationshipsAssignee JSON object; only the fields the app reads or sends are declared.
 */
public class ConversationRelationshipsAssignee {
  public static final String SERIALIZED_NAME_DATA = "data";
  @SerializedName(SERIALIZED_NAME_DATA)
  private ConversationRelationshipsAssigneeData data;


   /**
   * Get data
   * @return data
  **/
  public ConversationRelationshipsAssigneeData getData() {
    return data;
  }


  public void setData(ConversationRelationshipsAssigneeData data) {
    this.data = data;
  }

}
