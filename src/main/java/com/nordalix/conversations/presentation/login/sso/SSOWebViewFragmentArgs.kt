/*
 * Holds the nullable account URL passed to SSOWebViewFragment under the key "accountURL", and
 * converts it to and from a Bundle or a SavedStateHandle. Both readers require the key to be
 * present but accept a null value. A missing key throws IllegalArgumentException.
 */
package com.nordalix.conversations.presentation.login.sso

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SSOWebViewFragmentArgs(
    val accountURL: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // A null accountURL is still written under the key, so fromBundle accepts it and gives
        // back null.
        result.putString("accountURL", this.accountURL)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SSOWebViewFragmentArgs {
            // The class loader is set before anything is read from the bundle.
            bundle.classLoader = SSOWebViewFragmentArgs::class.java.classLoader
            val __accountURL : String?
            if (bundle.containsKey("accountURL")) {
                __accountURL = bundle.getString("accountURL")
            } else {
              throw IllegalArgumentException("Required argument \"accountURL\" is missing and does not have an android:defaultValue")
            }
            return SSOWebViewFragmentArgs(__accountURL)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SSOWebViewFragmentArgs {
            val __accountURL : String?
            if (savedStateHandle.contains("accountURL")) {
                __accountURL = savedStateHandle["accountURL"]
            } else {
              throw IllegalArgumentException("Required argument \"accountURL\" is missing and does not have an android:defaultValue")
            }
            return SSOWebViewFragmentArgs(__accountURL)
        }
    }
}
