package com.nordalix.conversations.sdk.repository

/**
 * Contract for repositories that merge values of type T into what they hold. Nothing calls one
 * yet, so it declares no members.
 */
interface MergeRepository<T>
