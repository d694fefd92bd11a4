package com.nordalix.conversations.repository.networking.model;

/**
 * Gson model of the ConnectionRequestResponse JSON object. The app reads none of its fields, so none are declared.
 */
public class ConnectionRequestResponse {
}
