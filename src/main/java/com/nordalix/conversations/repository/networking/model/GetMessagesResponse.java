package com.nordalix.conversations.repository.networking.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Gson model of the GetMessagesResponse JSON object; only the fields the app reads or sends are declared.
 */
public class GetMessagesResponse {
  public static final String SERIALIZED_NAME_DATA = "data";
  @SerializedName(SERIALIZED_NAME_DATA)
  private List<Message> data;

  public static final String SERIALIZED_NAME_INCLUDED = "included";
  @SerializedName(SERIALIZED_NAME_INCLUDED)
  private List<Object> included;

  public static final String SERIALIZED_NAME_META = "meta";
  @SerializedName(SERIALIZED_NAME_META)
  private ResponseMeta meta;


   /**
   * Get data
   * @return data
  **/
  public List<Message> getData() {
    return data;
  }


  public void setData(List<Message> data) {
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


   /**
   * Get meta
   * @return meta
  **/
  public ResponseMeta getMeta() {
    return meta;
  }


  public void setMeta(ResponseMeta meta) {
    this.meta = meta;
  }

}
