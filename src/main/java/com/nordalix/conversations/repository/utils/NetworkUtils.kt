/*
 * Shares one LiveData of internet connectivity across the app. The first call to
 * getNetworkLiveData registers this object as a ConnectivityManager callback, after which
 * onAvailable and onLost post true or false. Every call also scans all current networks and posts
 * whether any of them has the internet capability.
 */
package com.nordalix.conversations.repository.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object NetworkUtils : ConnectivityManager.NetworkCallback() {

    private val _networkLiveData = MutableLiveData<Boolean>()

    private var isListenerRegistered = false

    override fun onAvailable(network: Network) {
        _networkLiveData.postValue(true)
    }

    override fun onLost(network: Network) {
        _networkLiveData.postValue(false)
    }

    private fun registerNetworkListener(
        connectivityManager: ConnectivityManager,
        networkCallback: NetworkUtils
    ) {
        // API 24 and above track the default network, while older versions register with a
        // default-built NetworkRequest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        } else {
            connectivityManager.registerNetworkCallback(
                NetworkRequest.Builder().build(),
                networkCallback
            )
        }
    }

    @Synchronized
    fun getNetworkLiveData(context: Context): LiveData<Boolean> {

        var isConnected = false

        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // This flag, guarded by @Synchronized, keeps the callback from being registered more than
        // once.
        if (!isListenerRegistered) {
            registerNetworkListener(connectivityManager, this)
            isListenerRegistered = true
        }

        connectivityManager.allNetworks.forEach { network ->
            connectivityManager.getNetworkCapabilities(network)?.let {
                if (it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    isConnected = true
                }
            }
        }

        // postValue delivers its value later on the main thread, so a callback that posts in
        // between may land before or after this scan result.
        _networkLiveData.postValue(isConnected)

        return _networkLiveData
    }
}
