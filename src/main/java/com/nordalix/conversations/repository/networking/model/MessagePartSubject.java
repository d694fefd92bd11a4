package com.nordalix.conversations.repository.networking.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the MessagePartSubject JSON object; only the fields the app reads or sends are declared.
 */
public class MessagePartSubject {
  public static final String SERIALIZED_NAME_TEXT = "text";
  @SerializedName(SERIALIZED_NAME_TEXT)
  private String text;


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

}
