package com.nordalix.conversations.repository.networking.models;

/**
 * Model named by the SiteMessageEventVarsDTO typealias. Nothing reads its fields, so none are declared.
 */
public class SiteMessageEventVarsDTO {
}
