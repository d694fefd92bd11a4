package featureflags

/**
 * Injected into ConversationsActivity and LoginFragment; the app calls no member of it yet.
 */
interface FeatureFlagManager
