package com.nordalix.conversations.repository.networking.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the ResponseMeta JSON object; only the fields the app reads or sends are declared.
 */
public class ResponseMeta {
  public static final String SERIALIZED_NAME_PAGE = "page";
  @SerializedName(SERIALIZED_NAME_PAGE)
  private ResponseMetaPage page;


   /**
   * Get page
   * @return page
  **/
  public ResponseMetaPage getPage() {
    return page;
  }


  public void setPage(ResponseMetaPage page) {
    this.page = page;
  }

}
