package com.nordalix.conversations.repository.networking.model;

import com.google.gson.annotations.SerializedName;
import java.util.UUID;

/**
 * Gson model of the Visitor JSON object; only the fields the app reads or sends are declared.
 */
public class Visitor {
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private UUID id;

  public static final String SERIALIZED_NAME_ATTRIBUTES = "attributes";
  @SerializedName(SERIALIZED_NAME_ATTRIBUTES)
  private VisitorAttributes attributes;


   /**
   * Get id
   * @return id
  **/
  public UUID getId() {
    return id;
  }


  public void setId(UUID id) {
    this.id = id;
  }


   /**
   * Get attributes
   * @return attributes
  **/
  public VisitorAttributes getAttributes() {
    return attributes;
  }


  public void setAttributes(VisitorAttributes attributes) {
    this.attributes = attributes;
  }

}
