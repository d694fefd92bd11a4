/*
 * Holds the site channel settings that Gson maps to and from JSON: nested auto-reply and
 * visibility-config objects, two enum-typed fields, and branding, color, company and enabled
 * values. Each of the two nested enums carries its JSON string in value and is tied to its own
 * TypeAdapter through @JsonAdapter. Gson therefore writes getValue() on output and resolves input
 * through fromValue, rather than using the constant names. An input string that matches no
 * constant makes fromValue throw IllegalArgumentException, and that exception propagates out of
 * the adapter's read. equals, hashCode and toString cover all ten fields.
 */
package com.nordalix.conversations.repository.networking.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

public class SettingsAttributesChannelsSite {
  /**
   * The key string, not the Java field name, decides which JSON member fills autoReply.
   */
  public static final String SERIALIZED_NAME_AUTO_REPLY = "auto_reply";
  @SerializedName(SERIALIZED_NAME_AUTO_REPLY)
  private SettingsAttributesChannelsSiteAutoReply autoReply = null;

  public static final String SERIALIZED_NAME_VISIBILITY_RULE = "visibility_rule";
  @SerializedName(SERIALIZED_NAME_VISIBILITY_RULE)
  private VisibilityRuleEnum visibilityRule;

  /**
   * Gets or Sets visibilityRule
   */
  @JsonAdapter(VisibilityRuleEnum.Adapter.class)
  public enum VisibilityRuleEnum {
    /**
     * Each constant pairs a Java name with the exact wire string; only the string in parentheses
     * takes part in serialization.
     */
    BUSINESS_HOURS("business_hours"),
    
    ONLINE_AGENTS("online_agents"),
    
    ALWAYS_ON("always_on");

    /**
     * Used by getValue, toString, fromValue and the adapter, so editing one constant's string
     * changes both what is written and what is accepted on read.
     */
    private String value;

    VisibilityRuleEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    /**
     * Returns the wire string instead of the constant name, so toString on the settings object
     * prints "always_on" rather than ALWAYS_ON.
     */
    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Tests the constants in declaration order with a case-sensitive match: "online_agents" gives
     * ONLINE_AGENTS, while "ONLINE_AGENTS" or "Online_Agents" matches none.
     */
    public static VisibilityRuleEnum fromValue(String input) {
      for (VisibilityRuleEnum b : VisibilityRuleEnum.values()) {
        // Calling equals on the stored string, not on input, means a null input just fails every
        // comparison and reaches the throw, with the message Unexpected value 'null'.
        if (String.valueOf(b.value).equals(input)) {
          return b;
        }
      }
      // The bad string is echoed in the message so that a failed parse shows which value was
      // rejected.
      throw new IllegalArgumentException("Unexpected value '" + input + "'");
    }

    public static class Adapter extends TypeAdapter<VisibilityRuleEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final VisibilityRuleEnum enumeration) throws IOException {
        // Writes a bare JSON string, so ALWAYS_ON is sent as "always_on".
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public VisibilityRuleEnum read(final JsonReader jsonReader) throws IOException {
        // nextString consumes the current JSON token as text, and the result goes through
        // fromValue, so an unknown value fails here rather than becoming null.
        String value = String.valueOf(jsonReader.nextString());
        return VisibilityRuleEnum.fromValue(value);
      }
    }
  }

  public static final String SERIALIZED_NAME_VISIBILITY_CONFIG = "visibility_config";
  @SerializedName(SERIALIZED_NAME_VISIBILITY_CONFIG)
  private SettingsAttributesChannelsSiteVisibilityConfig visibilityConfig = null;

  public static final String SERIALIZED_NAME_BRANDING = "branding";
  @SerializedName(SERIALIZED_NAME_BRANDING)
  private Boolean branding;

  /**
   * Kept as a free-form String; this class does not check any color format.
   */
  public static final String SERIALIZED_NAME_BUBBLE_COLOR = "bubble_color";
  @SerializedName(SERIALIZED_NAME_BUBBLE_COLOR)
  private String bubbleColor;

  /**
   * The wire strings ("bottom-right-corner", "bottom-left-corner") differ from the constant names,
   * so parsing must go through fromValue and not Enum.valueOf.
   */
  public static final String SERIALIZED_NAME_BUBBLE_POSITION = "bubble_position";
  @SerializedName(SERIALIZED_NAME_BUBBLE_POSITION)
  private BubblePositionEnum bubblePosition;

  /**
   * Gets or Sets bubblePosition
   */
  @JsonAdapter(BubblePositionEnum.Adapter.class)
  public enum BubblePositionEnum {
    /**
     * The JSON value "bottom-right-corner" maps to RIGHT_CORNER, and the adapter writes that same
     * string back.
     */
    RIGHT_CORNER("bottom-right-corner"),
    
    LEFT_CORNER("bottom-left-corner");

    private String value;

    BubblePositionEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Same exact-match rule as VisibilityRuleEnum.fromValue: "bottom-left-corner" gives
     * LEFT_CORNER, and "left" throws IllegalArgumentException.
     */
    public static BubblePositionEnum fromValue(String input) {
      for (BubblePositionEnum b : BubblePositionEnum.values()) {
        if (String.valueOf(b.value).equals(input)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + input + "'");
    }

    public static class Adapter extends TypeAdapter<BubblePositionEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final BubblePositionEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public BubblePositionEnum read(final JsonReader jsonReader) throws IOException {
        // The read must yield one of the two wire strings above, or fromValue throws and the
        // exception leaves this method.
        String value = String.valueOf(jsonReader.nextString());
        return BubblePositionEnum.fromValue(value);
      }
    }
  }

  public static final String SERIALIZED_NAME_COMPANY_BIO = "company_bio";
  @SerializedName(SERIALIZED_NAME_COMPANY_BIO)
  private String companyBio;

  public static final String SERIALIZED_NAME_COMPANY_LOGO = "company_logo";
  @SerializedName(SERIALIZED_NAME_COMPANY_LOGO)
  private String companyLogo;

  public static final String SERIALIZED_NAME_COMPANY_NAME = "company_name";
  @SerializedName(SERIALIZED_NAME_COMPANY_NAME)
  private String companyName;

  public static final String SERIALIZED_NAME_ENABLED = "enabled";
  @SerializedName(SERIALIZED_NAME_ENABLED)
  private Boolean enabled;


  /**
   * Stores the given reference as it is, so later changes made through that reference show up in
   * this object, in equals and in toString.
   */
  public SettingsAttributesChannelsSite autoReply(SettingsAttributesChannelsSiteAutoReply autoReply) {
    
    this.autoReply = autoReply;
    return this;
  }

   /**
   * Get autoReply
   * @return autoReply
  **/
  public SettingsAttributesChannelsSiteAutoReply getAutoReply() {
    return autoReply;
  }


  public void setAutoReply(SettingsAttributesChannelsSiteAutoReply autoReply) {
    this.autoReply = autoReply;
  }


  public SettingsAttributesChannelsSite visibilityRule(VisibilityRuleEnum visibilityRule) {
    
    this.visibilityRule = visibilityRule;
    return this;
  }

   /**
   * Get visibilityRule
   * @return visibilityRule
  **/
  public VisibilityRuleEnum getVisibilityRule() {
    return visibilityRule;
  }


  public void setVisibilityRule(VisibilityRuleEnum visibilityRule) {
    this.visibilityRule = visibilityRule;
  }


  public SettingsAttributesChannelsSite visibilityConfig(SettingsAttributesChannelsSiteVisibilityConfig visibilityConfig) {
    
    this.visibilityConfig = visibilityConfig;
    return this;
  }

   /**
   * Get visibilityConfig
   * @return visibilityConfig
  **/
  public SettingsAttributesChannelsSiteVisibilityConfig getVisibilityConfig() {
    return visibilityConfig;
  }


  public void setVisibilityConfig(SettingsAttributesChannelsSiteVisibilityConfig visibilityConfig) {
    this.visibilityConfig = visibilityConfig;
  }


  public SettingsAttributesChannelsSite branding(Boolean branding) {
    
    this.branding = branding;
    return this;
  }

   /**
   * Get branding
   * @return branding
  **/
  public Boolean getBranding() {
    return branding;
  }


  public void setBranding(Boolean branding) {
    this.branding = branding;
  }


  public SettingsAttributesChannelsSite bubbleColor(String bubbleColor) {
    
    this.bubbleColor = bubbleColor;
    return this;
  }

   /**
   * Get bubbleColor
   * @return bubbleColor
  **/
  public String getBubbleColor() {
    return bubbleColor;
  }


  public void setBubbleColor(String bubbleColor) {
    this.bubbleColor = bubbleColor;
  }


  public SettingsAttributesChannelsSite bubblePosition(BubblePositionEnum bubblePosition) {
    
    this.bubblePosition = bubblePosition;
    return this;
  }

   /**
   * Get bubblePosition
   * @return bubblePosition
  **/
  public BubblePositionEnum getBubblePosition() {
    return bubblePosition;
  }


  public void setBubblePosition(BubblePositionEnum bubblePosition) {
    this.bubblePosition = bubblePosition;
  }


  public SettingsAttributesChannelsSite companyBio(String companyBio) {
    
    this.companyBio = companyBio;
    return this;
  }

   /**
   * Get companyBio
   * @return companyBio
  **/
  public String getCompanyBio() {
    return companyBio;
  }


  public void setCompanyBio(String companyBio) {
    this.companyBio = companyBio;
  }


  public SettingsAttributesChannelsSite companyLogo(String companyLogo) {
    
    this.companyLogo = companyLogo;
    return this;
  }

   /**
   * Get companyLogo
   * @return companyLogo
  **/
  public String getCompanyLogo() {
    return companyLogo;
  }


  public void setCompanyLogo(String companyLogo) {
    this.companyLogo = companyLogo;
  }


  public SettingsAttributesChannelsSite companyName(String companyName) {
    
    this.companyName = companyName;
    return this;
  }

   /**
   * Get companyName
   * @return companyName
  **/
  public String getCompanyName() {
    return companyName;
  }


  public void setCompanyName(String companyName) {
    this.companyName = companyName;
  }


  public SettingsAttributesChannelsSite enabled(Boolean enabled) {
    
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


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // A null argument or any other runtime class returns false before the cast.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SettingsAttributesChannelsSite settingsAttributesChannelsSite = (SettingsAttributesChannelsSite) o;
    // The enum fields compare by constant identity through Objects.equals, and the nested objects
    // compare by their own equals methods.
    return Objects.equals(this.autoReply, settingsAttributesChannelsSite.autoReply) &&
        Objects.equals(this.visibilityRule, settingsAttributesChannelsSite.visibilityRule) &&
        Objects.equals(this.visibilityConfig, settingsAttributesChannelsSite.visibilityConfig) &&
        Objects.equals(this.branding, settingsAttributesChannelsSite.branding) &&
        Objects.equals(this.bubbleColor, settingsAttributesChannelsSite.bubbleColor) &&
        Objects.equals(this.bubblePosition, settingsAttributesChannelsSite.bubblePosition) &&
        Objects.equals(this.companyBio, settingsAttributesChannelsSite.companyBio) &&
        Objects.equals(this.companyLogo, settingsAttributesChannelsSite.companyLogo) &&
        Objects.equals(this.companyName, settingsAttributesChannelsSite.companyName) &&
        Objects.equals(this.enabled, settingsAttributesChannelsSite.enabled);
  }

  @Override
  public int hashCode() {
    // Hashes the same ten fields in the order equals checks them, so instances that are equal
    // always hash alike.
    return Objects.hash(autoReply, visibilityRule, visibilityConfig, branding, bubbleColor, bubblePosition, companyBio, companyLogo, companyName, enabled);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SettingsAttributesChannelsSite {\n");
    sb.append("    autoReply: ").append(toIndentedString(autoReply)).append("\n");
    // The enum fields print through their toString, which gives the wire string such as
    // business_hours.
    sb.append("    visibilityRule: ").append(toIndentedString(visibilityRule)).append("\n");
    // A nested object's multi-line text is indented by toIndentedString so that it lines up under
    // this label.
    sb.append("    visibilityConfig: ").append(toIndentedString(visibilityConfig)).append("\n");
    sb.append("    branding: ").append(toIndentedString(branding)).append("\n");
    sb.append("    bubbleColor: ").append(toIndentedString(bubbleColor)).append("\n");
    sb.append("    bubblePosition: ").append(toIndentedString(bubblePosition)).append("\n");
    sb.append("    companyBio: ").append(toIndentedString(companyBio)).append("\n");
    sb.append("    companyLogo: ").append(toIndentedString(companyLogo)).append("\n");
    sb.append("    companyName: ").append(toIndentedString(companyName)).append("\n");
    sb.append("    enabled: ").append(toIndentedString(enabled)).append("\n");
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
    // The replacement adds four spaces after each newline, one nesting level per object, so deeper
    // objects pick up four more spaces at each level.
    return o.toString().replace("\n", "\n    ");
  }

}
