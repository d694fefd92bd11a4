/*
 * Holds a channels settings object that Gson maps to and from JSON: a nested email object, a
 * nested site object, an enabled flag and an integer is_reseller value, each bound to its JSON key
 * by @SerializedName. Each field can be set either through a fluent method that returns the same
 * instance for chaining or through a plain setter, and the getters return the stored reference.
 * equals, hashCode and toString all use the same four fields, and toString nests each child's text
 * by indenting it through toIndentedString.
 */
package com.nordalix.conversations.repository.networking.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class SettingsAttributesChannels {
  /**
   * Gson reads and writes the annotated field under this string, not under the Java field name, so
   * changing the string changes the JSON key while renaming the field does not.
   */
  public static final String SERIALIZED_NAME_EMAIL = "email";
  @SerializedName(SERIALIZED_NAME_EMAIL)
  private SettingsAttributesChannelsEmail email = null;

  public static final String SERIALIZED_NAME_SITE = "site";
  @SerializedName(SERIALIZED_NAME_SITE)
  private SettingsAttributesChannelsSite site = null;

  public static final String SERIALIZED_NAME_ENABLED = "enabled";
  @SerializedName(SERIALIZED_NAME_ENABLED)
  private Boolean enabled;

  public static final String SERIALIZED_NAME_IS_RESELLER = "is_reseller";
  /**
   * Typed as a boxed Integer rather than a Boolean, so the JSON value is read as a number, and it
   * stays null when the key is absent.
   */
  @SerializedName(SERIALIZED_NAME_IS_RESELLER)
  private Integer isReseller;


  /**
   * Assigns the field and returns this, so calls chain, as in new
   * SettingsAttributesChannels().email(e).enabled(true).
   */
  public SettingsAttributesChannels email(SettingsAttributesChannelsEmail email) {
    
    this.email = email;
    return this;
  }

   /**
   * Get email
   * @return email
  **/
  public SettingsAttributesChannelsEmail getEmail() {
    return email;
  }


  public void setEmail(SettingsAttributesChannelsEmail email) {
    this.email = email;
  }


  public SettingsAttributesChannels site(SettingsAttributesChannelsSite site) {
    
    this.site = site;
    return this;
  }

   /**
   * Get site
   * @return site
  **/
  public SettingsAttributesChannelsSite getSite() {
    return site;
  }


  public void setSite(SettingsAttributesChannelsSite site) {
    this.site = site;
  }


  public SettingsAttributesChannels enabled(Boolean enabled) {
    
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


  public SettingsAttributesChannels isReseller(Integer isReseller) {
    
    this.isReseller = isReseller;
    return this;
  }

   /**
   * Get isReseller
   * @return isReseller
  **/
  public Integer getIsReseller() {
    return isReseller;
  }


  public void setIsReseller(Integer isReseller) {
    this.isReseller = isReseller;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means a subclass instance never equals a
    // base-class instance, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SettingsAttributesChannels settingsAttributesChannels = (SettingsAttributesChannels) o;
    // Objects.equals counts two nulls as equal, so two new instances with nothing set compare
    // equal.
    return Objects.equals(this.email, settingsAttributesChannels.email) &&
        Objects.equals(this.site, settingsAttributesChannels.site) &&
        Objects.equals(this.enabled, settingsAttributesChannels.enabled) &&
        Objects.equals(this.isReseller, settingsAttributesChannels.isReseller);
  }

  @Override
  public int hashCode() {
    return Objects.hash(email, site, enabled, isReseller);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SettingsAttributesChannels {\n");
    sb.append("    email: ").append(toIndentedString(email)).append("\n");
    sb.append("    site: ").append(toIndentedString(site)).append("\n");
    sb.append("    enabled: ").append(toIndentedString(enabled)).append("\n");
    sb.append("    isReseller: ").append(toIndentedString(isReseller)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Indents every line after the first, so a child's "class X {\n    a: 1\n}" becomes "class X
    // {\n        a: 1\n    }" and sits under the parent's field label.
    return o.toString().replace("\n", "\n    ");
  }

}
