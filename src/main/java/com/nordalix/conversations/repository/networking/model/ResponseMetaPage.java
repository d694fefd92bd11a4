package com.nordalix.conversations.repository.networking.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the ResponseMetaPage JSON object; only the fields the app reads or sends are declared.
 */
public class ResponseMetaPage {
  public static final String SERIALIZED_NAME_TOTAL = "total";
  @SerializedName(SERIALIZED_NAME_TOTAL)
  private Integer total;


   /**
   * Get total
   * @return total
  **/
  public Integer getTotal() {
    return total;
  }


  public void setTotal(Integer total) {
    this.total = total;
  }

}
