package com.nordalix.conversations.presentation.launch

import android.content.Context
import android.content.Intent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.nordalix.conversations.ManifestProvidersTestRunner
import com.nordalix.conversations.WithStubs
import com.nordalix.conversations.domain.usecase.startup.ValidateVersionSupport
import com.nordalix.conversations.presentation.login.LoginActivity
import com.nordalix.conversations.repository.internal.EnvironmentType
import com.nordalix.conversations.repository.internal.LocalUserReal
import com.nordalix.conversations.realtime.Drive
import host.Host
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stubs.Stubs

/**
 * A minimum version above this build's logs out and opens login for the update. The activated
 * minimum stays in the process's Remote Config client, so the second start in this test sees it.
 */
@RunWith(ManifestProvidersTestRunner::class)
class VersionGateTest : WithStubs() {

    @Test
    fun aMinimumVersionAboveThisBuildLogsOutAndOpensLoginForTheUpdate() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        Stubs.get().firebase.setRemoteConfig(ValidateVersionSupport.KEY_MINIMUM_VERSION, "200000")
        // A start with no session fetches the new minimum and activates it; the gate reads the activated values.
        Host.run(LaunchActivity::class.java, launcher)
        Drive.await("the new minimum activated") {
            FirebaseRemoteConfig.getInstance().getLong(ValidateVersionSupport.KEY_MINIMUM_VERSION) == 200000L
        }

        // ann's session is stored; the next start logs her out before it opens login.
        val localUser = LocalUserReal(app.getSharedPreferences("ACTIVE_CAMPAIGN_CONVERSATIONS", Context.MODE_PRIVATE))
        localUser.apply {
            apiKey = "acme-key-ann"
            username = "ann"
            accountName = "acme"
            domain = "main-server.example"
            environmentType = EnvironmentType.PRODUCTION
        }
        val screen = Drive.startUntil(LaunchActivity::class.java, launcher, LoginActivity::class.java)
        assertTrue(screen.intent.getBooleanExtra("force_update", false))
        assertNull(localUser.apiKey)
    }
}
