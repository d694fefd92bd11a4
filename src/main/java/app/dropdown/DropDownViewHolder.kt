/*
 * Fills one dropdown row by setting its title, showing the check icon only when selected, and
 * attaching the click callback.
 */
package app.dropdown

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.nordalix.conversations.R.id as Ids

class DropDownViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun onBind(title: String, selected: Boolean, onClick: () -> Unit) {
        itemView.findViewById<AppCompatTextView>(Ids.title).text = title
        itemView.findViewById<AppCompatImageView>(Ids.check).visibility =
            if (selected) View.VISIBLE else View.GONE
        // Each bind replaces the previous listener, so a recycled row calls only the callback for
        // its current position.
        itemView.setOnClickListener { onClick() }
    }

}
