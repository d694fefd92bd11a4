package com.nordalix.conversations.repository.networking.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the MessageRelationships JSON object; only the fields the app reads or sends are declared.
 */
public class MessageRelationships {
  public static final String SERIALIZED_NAME_CONVERSATION = "conversation";
  @SerializedName(SERIALIZED_NAME_CONVERSATION)
  private MessageRelationshipsConversation conversation;

  public static final String SERIALIZED_NAME_SENDER = "sender";
  @SerializedName(SERIALIZED_NAME_SENDER)
  private MessageRelationshipsSender sender;


   /**
   * Get conversation
   * @return conversation
  **/
  public MessageRelationshipsConversation getConversation() {
    return conversation;
  }


  public void setConversation(MessageRelationshipsConversation conversation) {
    this.conversation = conversation;
  }


   /**
   * Get sender
   * @return sender
  **/
  public MessageRelationshipsSender getSender() {
    return sender;
  }


  public void setSender(MessageRelationshipsSender sender) {
    this.sender = sender;
  }

}
