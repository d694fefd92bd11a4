/*
 * Shows a circular avatar image loaded through Glide, falling back to a backup or default view,
 * plus an availability badge. load passes the URL to a GlideLoader kept in the companion object.
 * The loader's listener reports success or failure, and that result decides which of avatarImage,
 * backupView and defaultView is visible. isAvailable drives the status indicators separately from
 * image loading. One GlideLoader is created on first use, from the application context, and shared
 * by every AvatarView.
 */
package com.nordalix.conversations.presentation

import android.app.Application
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.nordalix.conversations.databinding.ViewAvatarBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class AvatarView : FrameLayout {
    lateinit var binding: ViewAvatarBinding
        private set

    /**
     * There is no Context-only constructor, so the view is built with attributes, as when inflated
     * from XML.
     */
    constructor(context: Context, attributeSet: AttributeSet) : this(context, attributeSet, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Passing this as the parent attaches the inflated layout directly into this FrameLayout.
        binding = ViewAvatarBinding.inflate(LayoutInflater.from(context), this)

        // Lets children draw outside this view's bounds instead of being clipped.
        clipChildren = false
    }

    var isAvailable: Boolean? = null
        set(value) {
            field = value
            displayAgentIsAvailable(isAvailable = value)
        }

    private fun displayAgentIsAvailable(isAvailable: Boolean?) {
        // null means unknown, so both indicators and the backup circle are hidden.
        if(isAvailable == null) {
            displayStatusUnknown()
        } else {
            // With a non-null value, exactly one of the two indicators shows; true shows
            // agentAvailable and hides agentUnavailable.
            binding.agentAvailable.isGone = !isAvailable
            binding.agentUnavailable.isGone = isAvailable
            binding.backupCircleView.isVisible = true
        }
    }

    private fun displayStatusUnknown() {
        binding.agentAvailable.isGone = true
        binding.agentUnavailable.isGone = true
        binding.backupCircleView.isVisible = false
    }

    /**
     * On success only the image is visible; on failure backupView replaces it. defaultView is
     * hidden in both cases and shown only by setDefaultView.
     */
    private fun loadAvatar(url: String?) = load(context, binding.avatarImage, url) {
        binding.apply {
            if (it) {
                backupView.isGone = true
                defaultView.isGone = true
                avatarImage.isGone = false
            } else {
                backupView.isVisible = true
                defaultView.isGone = true
                avatarImage.isGone = true
            }
        }
    }

    fun load(avatar: Avatar) {
        loadAvatar(url = avatar.avatarURL)
    }

    fun setDefaultView() {
        binding.apply {
            defaultView.isVisible = true
            avatarImage.isGone = true
            backupView.isGone = true
        }
    }

    data class Avatar(
        val avatarURL: String?
    )

    companion object {
        private var instance: GlideLoader? = null

        // The callback receives true when the image is shown and false when loading fails.
        @Synchronized
        private fun load(context: Context, view: ImageView, url: String?, callback: (Boolean) -> Unit) {
            // @Synchronized keeps two callers from each creating a loader. Using the application
            // context avoids holding an Activity in this static field.
            if (instance == null) instance = GlideLoader(context.applicationContext as Application)
            instance?.loadAvatar(view, url, callback)
        }

        private class GlideLoader(private val application: Application) {
            /**
             * circleCrop is set as the default options, so every avatar request is cropped to a
             * circle.
             */
            private val requestOptions: RequestOptions by lazy {
                RequestOptions().circleCrop()
            }
            private val glide: RequestManager by lazy {
                Glide.with(application).setDefaultRequestOptions(requestOptions)
            }

            fun loadAvatar(imageView: ImageView, url: String?, callback: (Boolean) -> Unit) {
                glide.load(url).listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        callback(false)
                        // Returning false in both listener methods leaves Glide's normal handling
                        // of the target in place.
                        return false
                    }

                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        callback(true)
                        return false
                    }
                }).into(imageView)
            }
        }
    }
}
