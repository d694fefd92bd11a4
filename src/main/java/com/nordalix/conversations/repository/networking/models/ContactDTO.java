package com.nordalix.conversations.repository.networking.models;

/**
 * Model named by the ContactDTO typealias. Nothing reads its fields, so none are declared.
 */
public class ContactDTO {
}
