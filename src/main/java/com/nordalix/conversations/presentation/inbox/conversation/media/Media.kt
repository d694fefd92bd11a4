/*
 * Turns a Facebook media message into one of five Media subclasses, each pairing the download URL
 * with a fixed icon and label resource for display. The companion factory is the entry point: it
 * matches the message's type string to pick the subclass and passes the message URL through
 * unchanged.
 */
package com.nordalix.conversations.presentation.inbox.conversation.media

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.nordalix.conversations.R
import com.nordalix.conversations.repository.data.AcMessage

/**
 * A sealed class holding the data needed to render a media message.
 * Supported media types are "audio", "file", "gif", "image", "video".
 */
internal sealed class Media (
    val downloadUrl: String,
    @DrawableRes val iconResId: Int,
    @StringRes val stringResId: Int,
) {
    class Image(downloadUrl: String) : Media(
        downloadUrl,
        R.drawable.ic_image,
        R.string.media_message_view_image,
    )

    /**
     * Gif reuses the image icon and label, so GIFs and images look the same in the message view.
     */
    class Gif(downloadUrl: String) : Media(
        downloadUrl,
        R.drawable.ic_image,
        R.string.media_message_view_image,
    )

    class Audio(downloadUrl: String) : Media(
        downloadUrl,
        R.drawable.ic_audio,
        R.string.media_message_listen_to_audio,
    )

    class Video(downloadUrl: String) : Media(
        downloadUrl,
        R.drawable.ic_video,
        R.string.media_message_view_video,
    )

    class File(downloadUrl: String) : Media(
        downloadUrl,
        R.drawable.ic_attachment,
        R.string.media_message_open_file,
    )

    companion object {
        // fb-specific constants
        private const val AUDIO = "audio"
        private const val FILE = "file"
        private const val GIF = "gif"
        private const val IMAGE = "image"
        private const val VIDEO = "video"

        // Maps a Facebook media message to [Media].
        fun fromFbMediaMessage(mediaMessage: AcMessage.FbMediaMessage): Media {
            // The type is matched exactly and case-sensitively against the constants, so a value
            // such as Image or IMAGE falls to the else branch. Any unmatched type throws
            // IllegalArgumentException instead of returning a fallback, so callers must handle
            // unsupported types.
            return when (mediaMessage.type) {
                AUDIO -> Audio(mediaMessage.url)
                FILE -> File(mediaMessage.url)
                GIF -> Gif(mediaMessage.url)
                IMAGE -> Image(mediaMessage.url)
                VIDEO -> Video(mediaMessage.url)
                else -> throw IllegalArgumentException("Invalid media type: ${mediaMessage.type}")
            }
        }
    }
}
