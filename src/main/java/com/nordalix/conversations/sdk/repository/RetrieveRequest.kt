/*
 * Marker type that bounds the request parameter of the retrieval classes and interfaces.
 */
package com.nordalix.conversations.sdk.repository

interface RetrieveRequest
