package com.nordalix.conversations.analytics.ac

/**
 * ActiveCampaign data collection interface
 *
 * Send custom event to ActiveCampaign service
 */
internal interface AcEvents {
    
    /**
     * Send a representative event to ActiveCampaign
     * @param eventName name of the event to send
     */
    fun sendAcEvent(eventName: String)
}
