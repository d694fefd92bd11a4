/*
 * An image view fixed to a square avatar size with uniform padding and a background drawable, all
 * taken from resources. The setLayoutParams override rewrites width and height to that size, so
 * params assigned later by a parent or caller still produce the same square.
 */
package com.nordalix.campui.library

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.nordalix.conversations.R.dimen as Dimens
import com.nordalix.conversations.R.drawable as Drawables

class CampAvatarIconView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    init {
        val size = resources.getDimensionPixelOffset(Dimens.avatarSize)
        val padding = resources.getDimensionPixelOffset(Dimens.avatarPadding)
        layoutParams = LinearLayout.LayoutParams(size, size)
        setPadding(padding, padding, padding, padding)
        setBackgroundResource(Drawables.avatarBackground)
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        if (params != null) {
            val size = resources.getDimensionPixelOffset(Dimens.avatarSize)
            params.width = size
            params.height = size
        }
        super.setLayoutParams(params)
    }
}
