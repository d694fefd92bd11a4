package com.nordalix.conversations.analytics.primary

/**
 * Google Analytics data collection interface
 *
 * Send custom events to Google Analytics service
 */
internal interface PrimaryEvents {
    
    /**
     * Send custom event to Google Analytics
     * @param eventName name of the event
     * @param params is a collection of named parameters and corresponding values
     */
    fun sendEvent(eventName: String, params: Map<String, String>)
}
