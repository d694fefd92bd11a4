package com.nordalix.conversations.repository.networking.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the MessagePartText JSON object; only the fields the app reads or sends are declared.
 */
public class MessagePartText {
  public static final String SERIALIZED_NAME_TEXT = "text";
  @SerializedName(SERIALIZED_NAME_TEXT)
  private String text;

  public static final String SERIALIZED_NAME_HTML = "html";
  @SerializedName(SERIALIZED_NAME_HTML)
  private String html;


   /**
   * Get text
   * @return text
  **/
  public String getText() {
    return text;
  }


  public void setText(String text) {
    this.text = text;
  }


   /**
   * Get html
   * @return html
  **/
  public String getHtml() {
    return html;
  }


  public void setHtml(String html) {
    this.html = html;
  }

}
