package com.nordalix.conversations.repository.networking.model;

import com.google.gson.annotations.SerializedName;
import org.threeten.bp.OffsetDateTime;

/**
 * Gson model of the VisitorAttributesChannels JSON object; only the fields the app reads or sends are declared.
 */
public class VisitorAttributesChannels {
  public static final String SERIALIZED_NAME_STATUS = "status";
  @SerializedName(SERIALIZED_NAME_STATUS)
  private String status;

  public static final String SERIALIZED_NAME_LAST_SEEN_AT = "last_seen_at";
  @SerializedName(SERIALIZED_NAME_LAST_SEEN_AT)
  private OffsetDateTime lastSeenAt;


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


   /**
   * Get lastSeenAt
   * @return lastSeenAt
  **/
  public OffsetDateTime getLastSeenAt() {
    return lastSeenAt;
  }


  public void setLastSeenAt(OffsetDateTime lastSeenAt) {
    this.lastSeenAt = lastSeenAt;
  }

}
