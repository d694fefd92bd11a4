@file:JvmName("SSOLoginViewStateKt")

package com.nordalix.conversations.presentation.login.sso

import com.nordalix.conversations.Constants

/**
 * Returns true if the account name is not blank and matches the valid domain pattern.
 */
fun String.isValidAccountName(): Boolean =
    !isBlank() && Constants.isValidDomainRegEx.matches(this)
