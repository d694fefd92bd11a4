package com.nordalix.conversations.repository.networking.models;

/**
 * Model named by the ActionDTO typealias. Nothing reads its fields, so none are declared.
 */
public class ActionDTO {
}
