/*
 * Shows a full-screen WebView for web sign-in. It wipes stored cookies, turns on JavaScript, adds
 * the bridge under the name Android, then loads the given URL. The page can then send its result
 * back through onResponse.
 */
package com.nordalix.conversations.presentation.login.sso.composable

import android.annotation.SuppressLint
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.foundation.layout.fillMaxSize

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebViewScreen(
    url: String,
    onResponse: (String) -> Unit,
) {
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { context ->
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookies(null)
            cookieManager.flush()
            WebView(context).apply {
                val onResponseCallback = onResponse
                // A plain WebViewClient keeps link navigation inside this WebView instead of
                // opening a separate browser.
                webViewClient = WebViewClient()
                clearCookies()
                val webSettings: WebSettings = settings

                webSettings.javaScriptEnabled = true

                // Exposes postMessage to the page's JavaScript as "Android"
                addJavascriptInterface(WebViewInterface(onResponseCallback), "Android")

                // Loading comes after the bridge is added so that the first page already sees the
                // Android object.
                loadUrl(url)
            }
        },
    )
}

private fun clearCookies() {
    val cookieManager = CookieManager.getInstance()
    cookieManager.removeAllCookies(null)
    cookieManager.flush()
}
