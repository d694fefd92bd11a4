/*
 * Holds the four links from a conversation to other resources, each as a wrapper whose data member
 * carries the linked identifier. There is one visitor, one assignee and one last message, plus a
 * list for connections. Gson fills each field by its key, and a link missing from the JSON leaves
 * its field null.
 */
package com.nordalix.conversations.repository.networking.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the ConversationRelationships JSON object; only the fields the app reads or sends are declared.
 */
public class ConversationRelationships {
  public static final String SERIALIZED_NAME_VISITOR = "visitor";
  @SerializedName(SERIALIZED_NAME_VISITOR)
  private ConversationRelationshipsVisitor visitor;

  /**
   * Unlike the snake_case keys of the attributes model, this key is camelCase. The constant must
   * match the JSON exactly, or the field stays null.
   */
  public static final String SERIALIZED_NAME_LAST_MESSAGE = "lastMessage";
  @SerializedName(SERIALIZED_NAME_LAST_MESSAGE)
  private ConversationRelationshipsLastMessage lastMessage;

  public static final String SERIALIZED_NAME_ASSIGNEE = "assignee";
  @SerializedName(SERIALIZED_NAME_ASSIGNEE)
  private ConversationRelationshipsAssignee assignee;

  /**
   * Callers reach connection ids through getConnections().getData(), a list that is itself null
   * when its key is absent.
   */
  public static final String SERIALIZED_NAME_CONNECTIONS = "connections";
  @SerializedName(SERIALIZED_NAME_CONNECTIONS)
  private ConversationRelationshipsConnections connections;


   /**
   * Get visitor
   * @return visitor
  **/
  public ConversationRelationshipsVisitor getVisitor() {
    return visitor;
  }


  public void setVisitor(ConversationRelationshipsVisitor visitor) {
    this.visitor = visitor;
  }


   /**
   * Get lastMessage
   * @return lastMessage
  **/
  public ConversationRelationshipsLastMessage getLastMessage() {
    return lastMessage;
  }


  public void setLastMessage(ConversationRelationshipsLastMessage lastMessage) {
    this.lastMessage = lastMessage;
  }


   /**
   * Get assignee
   * @return assignee
  **/
  public ConversationRelationshipsAssignee getAssignee() {
    return assignee;
  }


  public void setAssignee(ConversationRelationshipsAssignee assignee) {
    this.assignee = assignee;
  }


   /**
   * Get connections
   * @return connections
  **/
  public ConversationRelationshipsConnections getConnections() {
    return connections;
  }


  public void setConnections(ConversationRelationshipsConnections connections) {
    this.connections = connections;
  }

}
