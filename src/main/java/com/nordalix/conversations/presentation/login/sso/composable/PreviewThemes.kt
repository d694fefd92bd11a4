package com.nordalix.conversations.presentation.login.sso.composable

import androidx.compose.ui.tooling.preview.Preview

/**
 * Marks a composable preview shown in the app theme.
 */
@Preview(name = "Light")
annotation class PreviewThemes
