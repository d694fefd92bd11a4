package featureflags

import android.content.Context

/**
 * The one FeatureFlagManager, built by the component over the application context (AppModule
 * binds it too).
 */
class FeatureFlagManagerImpl(context: Context) : FeatureFlagManager
