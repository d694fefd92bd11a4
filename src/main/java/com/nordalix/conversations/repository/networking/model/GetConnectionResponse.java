package com.nordalix.conversations.repository.networking.model;

/**
 * Gson model of the GetConnectionResponse JSON object. The app reads none of its fields, so none are declared.
 */
public class GetConnectionResponse {
}
