package com.nordalix.conversations.repository.networking.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the Connection JSON object; only the fields the app reads or sends are declared.
 */
public class Connection {
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private Integer id;

  public static final String SERIALIZED_NAME_ATTRIBUTES = "attributes";
  @SerializedName(SERIALIZED_NAME_ATTRIBUTES)
  private ConnectionAttributes attributes;


   /**
   * Get id
   * @return id
  **/
  public Integer getId() {
    return id;
  }


  public void setId(Integer id) {
    this.id = id;
  }


   /**
   * Get attributes
   * @return attributes
  **/
  public ConnectionAttributes getAttributes() {
    return attributes;
  }


  public void setAttributes(ConnectionAttributes attributes) {
    this.attributes = attributes;
  }

}
