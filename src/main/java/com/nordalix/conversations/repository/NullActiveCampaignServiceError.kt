/*
 * Thrown as a Kotlin Error, not an Exception, so catch (e: Exception) skips it.
 */
package com.nordalix.conversations.repository

class NullActiveCampaignServiceError : Error("Active Campaign Service Is Null")
