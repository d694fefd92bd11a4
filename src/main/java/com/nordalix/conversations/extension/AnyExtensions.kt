/*
 * Gives a value's runtime class simple name, such as Supported.
 */
package com.nordalix.conversations.extension

val Any.friendlyName: String
    get() = this::class.java.simpleName
