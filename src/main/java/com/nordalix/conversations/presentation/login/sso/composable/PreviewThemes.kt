package com.nordalix.conversations.presentation.login.sso.composable

/**
 * Marks a composable preview shown in the app theme.
 */
annotation class PreviewThemes
