/*
 * Image view that shows the online presence drawable when setStatus gets true and clears its image
 * otherwise.
 */
package com.nordalix.conversations.presentation.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.nordalix.conversations.R

internal class VisitorPresenceView : AppCompatImageView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The shorter constructors chain here with null attributes and style 0, so the view can be
     * built in code or inflated from layout XML.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun setStatus(status: Boolean) {
        // No image is shown while the visitor is offline
        val resId = if (status) R.drawable.presence_online else 0
        setImageResource(resId)
    }
}
