/*
 * Holds the site auto-reply settings that Gson maps to and from JSON: an automation id, two
 * message texts and a set of Boolean toggles, each bound to its JSON key by @SerializedName. Every
 * field is a reference type, so a key that is absent leaves null, which is distinct from false or
 * an empty string. The class does not tie any text to its toggle: setting followUpMessage leaves
 * followUpMessageEnabled unchanged. Values come in through fluent methods or setters, and equals,
 * hashCode and toString all cover the same nine fields.
 */
package com.nordalix.conversations.repository.networking.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class SettingsAttributesChannelsSiteAutoReply {
  /**
   * Read and written as a JSON string, with no parsing into a number or other id type in this
   * class.
   */
  public static final String SERIALIZED_NAME_AUTOMATION_ID = "automation_id";
  @SerializedName(SERIALIZED_NAME_AUTOMATION_ID)
  private String automationId;

  /**
   * Like every Boolean here, this may be null, and unboxing it in a condition without a check
   * throws NullPointerException.
   */
  public static final String SERIALIZED_NAME_EMAIL_CAPTURE_FORM_ENABLED = "email_capture_form_enabled";
  @SerializedName(SERIALIZED_NAME_EMAIL_CAPTURE_FORM_ENABLED)
  private Boolean emailCaptureFormEnabled;

  /**
   * Stored apart from followUpMessageEnabled, so callers must set or check both themselves.
   */
  public static final String SERIALIZED_NAME_FOLLOW_UP_MESSAGE = "follow_up_message";
  @SerializedName(SERIALIZED_NAME_FOLLOW_UP_MESSAGE)
  private String followUpMessage;

  public static final String SERIALIZED_NAME_FOLLOW_UP_MESSAGE_ENABLED = "follow_up_message_enabled";
  @SerializedName(SERIALIZED_NAME_FOLLOW_UP_MESSAGE_ENABLED)
  private Boolean followUpMessageEnabled;

  /**
   * Gson matches the key exactly as spelled in this constant, "messaage"; changing the string
   * changes which JSON member fills the field, while renaming the Java field alone changes nothing
   * on the wire.
   */
  public static final String SERIALIZED_NAME_MESSAAGE = "messaage";
  @SerializedName(SERIALIZED_NAME_MESSAAGE)
  private String messaage;

  /**
   * This toggle and the messaage text are independent fields, and nothing here sets one when the
   * other changes.
   */
  public static final String SERIALIZED_NAME_MESSAGE_ENABLED = "message_enabled";
  @SerializedName(SERIALIZED_NAME_MESSAGE_ENABLED)
  private Boolean messageEnabled;

  /**
   * nameEnabled, organizationEnabled and phoneEnabled are three separate flags with no shared
   * default, and each stays null until set or received.
   */
  public static final String SERIALIZED_NAME_NAME_ENABLED = "name_enabled";
  @SerializedName(SERIALIZED_NAME_NAME_ENABLED)
  private Boolean nameEnabled;

  public static final String SERIALIZED_NAME_ORGANIZATION_ENABLED = "organization_enabled";
  @SerializedName(SERIALIZED_NAME_ORGANIZATION_ENABLED)
  private Boolean organizationEnabled;

  public static final String SERIALIZED_NAME_PHONE_ENABLED = "phone_enabled";
  @SerializedName(SERIALIZED_NAME_PHONE_ENABLED)
  private Boolean phoneEnabled;


  /**
   * Returns this so that several fields can be filled in one chain, as in new
   * SettingsAttributesChannelsSiteAutoReply().automationId(id).messageEnabled(true).
   */
  public SettingsAttributesChannelsSiteAutoReply automationId(String automationId) {
    
    this.automationId = automationId;
    return this;
  }

   /**
   * Get automationId
   * @return automationId
  **/
  public String getAutomationId() {
    return automationId;
  }


  public void setAutomationId(String automationId) {
    this.automationId = automationId;
  }


  public SettingsAttributesChannelsSiteAutoReply emailCaptureFormEnabled(Boolean emailCaptureFormEnabled) {
    
    this.emailCaptureFormEnabled = emailCaptureFormEnabled;
    return this;
  }

   /**
   * Get emailCaptureFormEnabled
   * @return emailCaptureFormEnabled
  **/
  public Boolean getEmailCaptureFormEnabled() {
    return emailCaptureFormEnabled;
  }


  public void setEmailCaptureFormEnabled(Boolean emailCaptureFormEnabled) {
    this.emailCaptureFormEnabled = emailCaptureFormEnabled;
  }


  public SettingsAttributesChannelsSiteAutoReply followUpMessage(String followUpMessage) {
    
    this.followUpMessage = followUpMessage;
    return this;
  }

   /**
   * Get followUpMessage
   * @return followUpMessage
  **/
  public String getFollowUpMessage() {
    return followUpMessage;
  }


  public void setFollowUpMessage(String followUpMessage) {
    this.followUpMessage = followUpMessage;
  }


  public SettingsAttributesChannelsSiteAutoReply followUpMessageEnabled(Boolean followUpMessageEnabled) {
    
    this.followUpMessageEnabled = followUpMessageEnabled;
    return this;
  }

   /**
   * Get followUpMessageEnabled
   * @return followUpMessageEnabled
  **/
  public Boolean getFollowUpMessageEnabled() {
    return followUpMessageEnabled;
  }


  public void setFollowUpMessageEnabled(Boolean followUpMessageEnabled) {
    this.followUpMessageEnabled = followUpMessageEnabled;
  }


  /**
   * Writes the same field that setMessaage writes; the fluent form only adds the return of this.
   */
  public SettingsAttributesChannelsSiteAutoReply messaage(String messaage) {
    
    this.messaage = messaage;
    return this;
  }

   /**
   * Get messaage
   * @return messaage
  **/
  public String getMessaage() {
    return messaage;
  }


  public void setMessaage(String messaage) {
    this.messaage = messaage;
  }


  public SettingsAttributesChannelsSiteAutoReply messageEnabled(Boolean messageEnabled) {
    
    this.messageEnabled = messageEnabled;
    return this;
  }

   /**
   * Get messageEnabled
   * @return messageEnabled
  **/
  public Boolean getMessageEnabled() {
    return messageEnabled;
  }


  public void setMessageEnabled(Boolean messageEnabled) {
    this.messageEnabled = messageEnabled;
  }


  public SettingsAttributesChannelsSiteAutoReply nameEnabled(Boolean nameEnabled) {
    
    this.nameEnabled = nameEnabled;
    return this;
  }

   /**
   * Get nameEnabled
   * @return nameEnabled
  **/
  public Boolean getNameEnabled() {
    return nameEnabled;
  }


  public void setNameEnabled(Boolean nameEnabled) {
    this.nameEnabled = nameEnabled;
  }


  public SettingsAttributesChannelsSiteAutoReply organizationEnabled(Boolean organizationEnabled) {
    
    this.organizationEnabled = organizationEnabled;
    return this;
  }

   /**
   * Get organizationEnabled
   * @return organizationEnabled
  **/
  public Boolean getOrganizationEnabled() {
    return organizationEnabled;
  }


  public void setOrganizationEnabled(Boolean organizationEnabled) {
    this.organizationEnabled = organizationEnabled;
  }


  public SettingsAttributesChannelsSiteAutoReply phoneEnabled(Boolean phoneEnabled) {
    
    this.phoneEnabled = phoneEnabled;
    return this;
  }

   /**
   * Get phoneEnabled
   * @return phoneEnabled
  **/
  public Boolean getPhoneEnabled() {
    return phoneEnabled;
  }


  public void setPhoneEnabled(Boolean phoneEnabled) {
    this.phoneEnabled = phoneEnabled;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Rejects null and any other runtime class, so the cast below only runs on an instance of this
    // exact class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SettingsAttributesChannelsSiteAutoReply settingsAttributesChannelsSiteAutoReply = (SettingsAttributesChannelsSiteAutoReply) o;
    // All nine fields must match for equality, so an object with messageEnabled null differs from
    // one with false.
    return Objects.equals(this.automationId, settingsAttributesChannelsSiteAutoReply.automationId) &&
        Objects.equals(this.emailCaptureFormEnabled, settingsAttributesChannelsSiteAutoReply.emailCaptureFormEnabled) &&
        Objects.equals(this.followUpMessage, settingsAttributesChannelsSiteAutoReply.followUpMessage) &&
        Objects.equals(this.followUpMessageEnabled, settingsAttributesChannelsSiteAutoReply.followUpMessageEnabled) &&
        Objects.equals(this.messaage, settingsAttributesChannelsSiteAutoReply.messaage) &&
        Objects.equals(this.messageEnabled, settingsAttributesChannelsSiteAutoReply.messageEnabled) &&
        Objects.equals(this.nameEnabled, settingsAttributesChannelsSiteAutoReply.nameEnabled) &&
        Objects.equals(this.organizationEnabled, settingsAttributesChannelsSiteAutoReply.organizationEnabled) &&
        Objects.equals(this.phoneEnabled, settingsAttributesChannelsSiteAutoReply.phoneEnabled);
  }

  @Override
  public int hashCode() {
    // Uses the same nine fields as equals, which keeps the equals and hashCode contract when
    // either method gains or loses a field.
    return Objects.hash(automationId, emailCaptureFormEnabled, followUpMessage, followUpMessageEnabled, messaage, messageEnabled, nameEnabled, organizationEnabled, phoneEnabled);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Prints every field, including the nulls, in declaration order, one per indented line.
    sb.append("class SettingsAttributesChannelsSiteAutoReply {\n");
    sb.append("    automationId: ").append(toIndentedString(automationId)).append("\n");
    sb.append("    emailCaptureFormEnabled: ").append(toIndentedString(emailCaptureFormEnabled)).append("\n");
    sb.append("    followUpMessage: ").append(toIndentedString(followUpMessage)).append("\n");
    sb.append("    followUpMessageEnabled: ").append(toIndentedString(followUpMessageEnabled)).append("\n");
    // The label reads messaage, the same as the field name, so log output shows the same word as
    // the JSON key.
    sb.append("    messaage: ").append(toIndentedString(messaage)).append("\n");
    sb.append("    messageEnabled: ").append(toIndentedString(messageEnabled)).append("\n");
    sb.append("    nameEnabled: ").append(toIndentedString(nameEnabled)).append("\n");
    sb.append("    organizationEnabled: ").append(toIndentedString(organizationEnabled)).append("\n");
    sb.append("    phoneEnabled: ").append(toIndentedString(phoneEnabled)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Returns the text null for unset fields instead of calling toString on a null reference.
    if (o == null) {
      return "null";
    }
    // A message containing line breaks gets four spaces after each break, so a text "a\nb" prints
    // as "a" and then "    b" on the next line.
    return o.toString().replace("\n", "\n    ");
  }

}
