/*
 * An image button whose icon is tinted with an enabled or disabled colour resource and whose
 * enabled state follows buttonEnabled. Setting buttonEnabled changes the tint and isEnabled
 * together. Init reads the flag from XML when attributes exist, then applies padding, a tint based
 * on isEnabled and the theme's borderless ripple background.
 */
package com.nordalix.campui.library

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import com.nordalix.conversations.R.color as Colors
import com.nordalix.conversations.R.dimen as Dimens
import com.nordalix.conversations.R.styleable as Styleable

class CampIconButton(context: Context, attrs: AttributeSet?) : AppCompatImageButton(context, attrs) {

    var buttonEnabled = true
        set(value) {
            field = value
            setImageTint(if (value) Colors.iconEnabled else Colors.iconDisabled)
            isEnabled = field
        }

    init {
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, Styleable.CampIconButton).apply {
                try {
                    buttonEnabled = getBoolean(Styleable.CampIconButton_buttonEnabled, true)
                } finally {
                    recycle()
                }
            }
        }
        val padding = resources.getDimensionPixelOffset(Dimens.iconButtonPadding)
        setPadding(padding, padding, padding, padding)
        setImageTint(if (isEnabled) Colors.iconEnabled else Colors.iconDisabled)
        val typedValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, typedValue, true)
        setBackgroundResource(typedValue.resourceId)
    }

    private fun setImageTint(color: Int) {
        // The argument is a colour resource id, resolved here; SRC_IN keeps the icon's alpha shape
        // and replaces its colours with the resolved one.
        setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN)
    }
}
