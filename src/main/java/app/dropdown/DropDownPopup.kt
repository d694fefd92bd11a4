/*
 * Shows a list of strings in a PopupWindow whose content is a RecyclerView, sized to a fraction of
 * the display width. The init block sets the width, content, elevation and background, and makes
 * the popup focusable and dismissable by outside touches. showCentered offsets the popup so it
 * sits centred under the anchor. The overridden showAsDropDown then sets padding, a linear layout
 * manager and the lazily built adapter on the RecyclerView. Picking a row reports its index to
 * onSelectionChanged and dismisses the popup.
 */
package app.dropdown

import android.app.Activity
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nordalix.conversations.R.dimen as Dimens
import com.nordalix.conversations.R.drawable as Drawables

class DropDownPopup(
    private val activity: Activity,
    private val items: List<String>,
    private val anchorView: View,
    private val selectedIndex: Int? = null,
    private val onSelectionChanged: (Int) -> Unit,
    private val widthFraction: Double = 0.5
) : PopupWindow(
    anchorView.width,
    ViewGroup.LayoutParams.WRAP_CONTENT,
) {
    /**
     * Built on first access, which happens in showAsDropDown, so the first show also creates the
     * adapter.
     */
    private val adapter: DropDownAdapter by lazy {
        DropDownAdapter.Factory.createFactory().create(items, selectedIndex) { position ->
            onSelectionChanged(position)
            dismiss()
        }
    }


    init {
        // With a 1080 px wide display and the default widthFraction of 0.5, the width becomes 540
        // px.
        setWidth(computeWidth())
        contentView = RecyclerView(activity)
        elevation = activity.resources.getDimension(Dimens.popupInset)
        setBackgroundDrawable(activity.getDrawable(Drawables.popupBackground))
        isOutsideTouchable = true
        isFocusable = true
    }

    private fun computeWidth(): Int {
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        return (displayMetrics.widthPixels * widthFraction).toInt()
    }

    // Shows the popup horizontally centred below the anchor view.
    fun showCentered() {
        // With a 540 px popup and a 300 px anchor, xOffset is 120, and shifting left by 120 aligns
        // both centres. A popup narrower than the anchor gives a negative offset, which shifts it
        // right instead.
        val xOffset = (computeWidth() - anchorView.width) / 2
        val offset =activity.resources.getDimensionPixelOffset(Dimens.anchorOffset)
        showAsDropDown(anchorView, -xOffset, offset)
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int) {
        super.showAsDropDown(anchor, xoff, yoff)
        // The same popupInset dimension that sets the elevation is used here as vertical padding
        // in pixels.
        val padding = activity.resources.getDimensionPixelOffset(Dimens.popupInset)
        (contentView as RecyclerView).apply {
            setPadding(0, padding, 0, padding)
            // Lets rows scroll through the padding area instead of being clipped at it.
            clipToPadding = false
            // Runs on every show, so each call installs a fresh layout manager.
            layoutManager = LinearLayoutManager(contentView.context)
            adapter = this@DropDownPopup.adapter
        }
    }
}
