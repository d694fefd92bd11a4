/*
 * Holds the email channel settings that Gson maps to and from JSON: an enabled flag and the from,
 * mail_host and subject strings, each bound to its JSON key by @SerializedName. Every field starts
 * as null and stays null when its key is missing from the input. Fluent methods and setters both
 * write the same fields, and equals, hashCode and toString cover all four of them.
 */
package com.nordalix.conversations.repository.networking.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class SettingsAttributesChannelsEmail {
  public static final String SERIALIZED_NAME_ENABLED = "enabled";
  @SerializedName(SERIALIZED_NAME_ENABLED)
  private Boolean enabled;

  public static final String SERIALIZED_NAME_FROM = "from";
  @SerializedName(SERIALIZED_NAME_FROM)
  private String from;

  public static final String SERIALIZED_NAME_MAIL_HOST = "mail_host";
  @SerializedName(SERIALIZED_NAME_MAIL_HOST)
  private String mailHost;

  public static final String SERIALIZED_NAME_SUBJECT = "subject";
  @SerializedName(SERIALIZED_NAME_SUBJECT)
  private String subject;


  /**
   * Returns this, so a value can be built in one expression, as in new
   * SettingsAttributesChannelsEmail().enabled(true).subject(s).
   */
  public SettingsAttributesChannelsEmail enabled(Boolean enabled) {
    
    this.enabled = enabled;
    return this;
  }

   /**
   * Get enabled
   * @return enabled
  **/
  public Boolean getEnabled() {
    return enabled;
  }


  public void setEnabled(Boolean enabled) {
    this.enabled = enabled;
  }


  public SettingsAttributesChannelsEmail from(String from) {
    
    this.from = from;
    return this;
  }

   /**
   * Get from
   * @return from
  **/
  public String getFrom() {
    return from;
  }


  public void setFrom(String from) {
    this.from = from;
  }


  public SettingsAttributesChannelsEmail mailHost(String mailHost) {
    
    this.mailHost = mailHost;
    return this;
  }

   /**
   * Get mailHost
   * @return mailHost
  **/
  public String getMailHost() {
    return mailHost;
  }


  public void setMailHost(String mailHost) {
    this.mailHost = mailHost;
  }


  public SettingsAttributesChannelsEmail subject(String subject) {
    
    this.subject = subject;
    return this;
  }

   /**
   * Get subject
   * @return subject
  **/
  public String getSubject() {
    return subject;
  }


  public void setSubject(String subject) {
    this.subject = subject;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Any other runtime class, including a subclass, gives false before the cast below runs, so
    // the cast cannot fail.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SettingsAttributesChannelsEmail settingsAttributesChannelsEmail = (SettingsAttributesChannelsEmail) o;
    // All four fields must match; a null field matches only another null.
    return Objects.equals(this.enabled, settingsAttributesChannelsEmail.enabled) &&
        Objects.equals(this.from, settingsAttributesChannelsEmail.from) &&
        Objects.equals(this.mailHost, settingsAttributesChannelsEmail.mailHost) &&
        Objects.equals(this.subject, settingsAttributesChannelsEmail.subject);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals compares, so equal instances can share hash-based
    // collections.
    return Objects.hash(enabled, from, mailHost, subject);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // With only subject set to "Hi", the output lists every field, as "enabled: null", "from:
    // null", "mailHost: null" and "subject: Hi", each on its own indented line.
    sb.append("class SettingsAttributesChannelsEmail {\n");
    sb.append("    enabled: ").append(toIndentedString(enabled)).append("\n");
    sb.append("    from: ").append(toIndentedString(from)).append("\n");
    sb.append("    mailHost: ").append(toIndentedString(mailHost)).append("\n");
    sb.append("    subject: ").append(toIndentedString(subject)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Unset fields print as the text null instead of throwing on o.toString().
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
