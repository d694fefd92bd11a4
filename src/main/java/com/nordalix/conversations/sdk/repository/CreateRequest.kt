package com.nordalix.conversations.sdk.repository

/**
 * Bucket interface to mark requests to create with typesafety
 */
interface CreateRequest
