/*
 * A row with a label and a radio button, configured from the XML attributes labelText and
 * fieldClickable or through properties. Every setter writes straight into the inflated binding.
 * The constructor body therefore inflates before applying attributes; the property initializers
 * set backing fields and skip the setters.
 */
package com.nordalix.conversations.presentation

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.nordalix.conversations.R
import com.nordalix.conversations.databinding.ViewFilterItemBinding

class FilterItemView : ConstraintLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = ViewFilterItemBinding.inflate(LayoutInflater.from(context), this)

        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.FilterItemView, 0, 0)
                .apply {
                    // A missing attribute yields an empty label rather than null.
                    labelText = getString(R.styleable.FilterItemView_labelText).orEmpty()
                    fieldClickable = getBoolean(R.styleable.FilterItemView_fieldClickable, false)

                    // The TypedArray goes back to the pool here and must not be read afterwards.
                    recycle()
                }
        }
    }

    lateinit var binding: ViewFilterItemBinding
        private set

    var labelText: String = ""
        set(value) {
            field = value
            binding.fieldBodyText.text = value
        }

    var isChecked: Boolean = false
        set(value) {
            field = value
            binding.radioButton.isChecked = value
            // The radio button is focusable only while checked.
            binding.radioButton.isFocusable = value
        }

    var fieldClickable: Boolean = false
        set(value) {
            field = value
            val typedValue = TypedValue()
            // resolveRefs = true yields the theme's selectable-background drawable id. Passing 0
            // removes the background, including one set in XML.
            this.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
            setBackgroundResource(if (value) typedValue.resourceId else 0)
        }
}
