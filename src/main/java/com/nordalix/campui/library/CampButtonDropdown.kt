/*
 * A dropdown-style button built by inflating a layout that holds a text view, an icon and a
 * chevron, which are driven through three properties. The setters find the child views by id, so
 * they work only after the inflate at the start of init. XML attributes go through the same
 * setters, and the ripple foreground is resolved from the theme last.
 */
package com.nordalix.campui.library

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.nordalix.conversations.R.color as Colors
import com.nordalix.conversations.R.dimen as Dimens
import com.nordalix.conversations.R.drawable as Drawables
import com.nordalix.conversations.R.id as Ids
import com.nordalix.conversations.R.layout as Layouts
import com.nordalix.conversations.R.styleable as Styleable

class CampButtonDropdown(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    var text: String? = null
        set(value) {
            field = value
            // Null leaves the current text in place; init passes an empty string when the
            // attribute is absent.
            if (value != null) findViewById<AppCompatTextView>(Ids.text).text = value
        }
    var icon: Drawable? = null
        set(value) {
            field = value
            // GONE removes the icon from layout so it takes no space; a non-null drawable makes it
            // visible again.
            if (value == null) findViewById<AppCompatImageView>(Ids.icon).visibility = View.GONE
            else {
                findViewById<AppCompatImageView>(Ids.icon).visibility = View.VISIBLE
                findViewById<AppCompatImageView>(Ids.icon).setImageDrawable(value)
            }
        }
    var onPrimary = false
        set(value) {
            field = value
            // On the primary variant the chevron and the text both take the accent colour; setting
            // false only changes the background back.
            if (value) {
                val tintColor = ContextCompat.getColor(context, Colors.accent)
                setBackgroundResource(Drawables.dropdownPrimaryBackground)
                findViewById<AppCompatImageView>(Ids.chevron).imageTintList = ColorStateList.valueOf(tintColor)
                findViewById<AppCompatTextView>(Ids.text).setTextColor(tintColor)
            } else {
                setBackgroundResource(Drawables.dropdownBackground)
            }
        }

    init {
        LayoutInflater.from(context).inflate(Layouts.camp_button_dropdown, this, true)
        // The default background is set before attributes are read, so onPrimary set to true can
        // replace it.
        setBackgroundResource(Drawables.dropdownBackground)
        minHeight = resources.getDimensionPixelOffset(Dimens.dropdownMinHeight)
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, Styleable.CampButtonDropdown).apply {
                try {
                    text = getString(Styleable.CampButtonDropdown_text) ?: ""
                    icon = getDrawable(Styleable.CampButtonDropdown_icon)
                    onPrimary = getBoolean(Styleable.CampButtonDropdown_onPrimary, false)
                } finally {
                    recycle()
                }
            }
        }
        val typedValue = TypedValue()
        // With resolveRefs true, resourceId holds the theme's selectableItemBackground drawable,
        // used as the ripple foreground.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
        foreground = ContextCompat.getDrawable(context, typedValue.resourceId)
    }
}
