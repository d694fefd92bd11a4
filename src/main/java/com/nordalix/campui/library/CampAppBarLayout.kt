/*
 * An AppBarLayout that inflates its own toolbar layout into itself and exposes a title and several
 * colours that are forwarded to that Toolbar. Each property setter stores the value and touches
 * the Toolbar only when the value is non-null, so assigning null keeps the current look. The init
 * block inflates first, because every setter looks the Toolbar up by id. It then reads the XML
 * attributes, falling back to theme colour resources, and recycles the TypedArray even if a read
 * throws.
 */
package com.nordalix.campui.library

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.AppBarLayout
import com.nordalix.conversations.R.color as Colors
import com.nordalix.conversations.R.id as Ids
import com.nordalix.conversations.R.layout as Layouts
import com.nordalix.conversations.R.styleable as Styleable

class CampAppBarLayout(context: Context, attrs: AttributeSet?) : AppBarLayout(context, attrs) {

    /**
     * Resolved by id on every access rather than cached, so it relies on the inflate at the start
     * of init having run.
     */
    val toolbar get() = findViewById<Toolbar>(Ids.toolbar)
    var title: String? = null
        set(value) {
            field = value
            if (value != null) toolbar.title = value
        }
    var toolbarColor: Int? = null
        set(value) {
            field = value
            if (value != null) toolbar.setBackgroundColor(value)
        }
    var toolbarTextColor: Int? = null
        set(value) {
            field = value
            if (value != null) {
                toolbar.setTitleTextColor(value)
                toolbar.setSubtitleTextColor(value)
            }
        }
    var toolbarTintColor: Int? = null
        set(value) {
            field = value
            if (value != null) {
                // BlendModeColorFilter needs API 29 (Q); older versions use the PorterDuff
                // overload with the same SRC_ATOP mode, and a null navigation icon is skipped in
                // both branches.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    toolbar.navigationIcon?.colorFilter = BlendModeColorFilter(value, BlendMode.SRC_ATOP)
                } else {
                    toolbar.navigationIcon?.setColorFilter(value, PorterDuff.Mode.SRC_ATOP)
                }
            }
        }
    var overflowIconColor: Int? = null
        set(value) {
            field = value
            if (value != null) {
                toolbar.overflowIcon?.setColorFilter(value, PorterDuff.Mode.SRC_ATOP)
            }
        }

    init {
        LayoutInflater.from(context).inflate(Layouts.camp_app_bar_layout, this, true)
        if (attrs != null) {
            // Attributes are read only when the view comes from XML; a view built with null attrs
            // keeps all properties null and its inflated toolbar unchanged.
            context.obtainStyledAttributes(attrs, Styleable.CampAppBarLayout).apply {
                try {
                    // A missing title attribute becomes an empty string, which is non-null, so the
                    // toolbar title is always assigned when attributes exist.
                    title = getString(Styleable.CampAppBarLayout_title) ?: ""
                    toolbarColor = getColor(
                        Styleable.CampAppBarLayout_toolbarColor,
                        ContextCompat.getColor(context, Colors.primary),
                    )
                    toolbarTextColor = getColor(
                        Styleable.CampAppBarLayout_toolbarTextColor,
                        ContextCompat.getColor(context, Colors.onPrimary),
                    )
                    overflowIconColor = getColor(
                        Styleable.CampAppBarLayout_overflowIconColor,
                        ContextCompat.getColor(context, Colors.iconEnabled),
                    )
                    toolbarTintColor = ContextCompat.getColor(context, Colors.iconEnabled)
                } finally {
                    recycle()
                }
            }
        }
    }
}
