/*
 * Checks LocalUserReal on Robolectric's SharedPreferences: no session at first, a session seen by
 * a fresh instance once all seven values are written, and none again after only the API key is
 * cleared.
 */
package com.nordalix.conversations.repository.internal

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocalUserRealTest {

    private val preferences = RuntimeEnvironment.getApplication()
        .getSharedPreferences("test", Context.MODE_PRIVATE)

    @Test
    fun storedSessionCountsOnlyWhenEveryValueIsPresentAndSurvivesANewReader() {
        val user = LocalUserReal(preferences)
        assertFalse(user.getExists())
        user.apiKey = "key"
        user.username = "Ann"
        user.email = "ann@example.com"
        user.userId = "7"
        user.accountName = "acme"
        user.domain = "main-server.example"
        user.environmentType = EnvironmentType.values().first()
        // Each check builds a new LocalUserReal, so the answer is read back from the shared
        // preferences rather than taken from the instance that wrote the values.
        assertTrue(LocalUserReal(preferences).getExists())

        user.apiKey = null
        assertFalse(LocalUserReal(preferences).getExists())
    }
}
