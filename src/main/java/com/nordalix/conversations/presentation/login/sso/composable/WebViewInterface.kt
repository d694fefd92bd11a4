/*
 * Passes each string the page's JavaScript sends through postMessage straight to the onResponse
 * callback.
 */
package com.nordalix.conversations.presentation.login.sso.composable

import android.webkit.JavascriptInterface

internal class WebViewInterface(
    private val onResponse: (String) -> Unit,
) {
    @JavascriptInterface
    fun postMessage(response: String) {
        onResponse.invoke(response)
    }
}
