/*
 * Turns a list of strings into RecyclerView rows inflated from dropdown_item, marking the row
 * whose index equals the selected index. Clicking a row stores its position as the new selection
 * and passes it to onItemSelected. The nested Factory interface builds adapters through its
 * companion's DropDownFactoryImpl.
 */
package app.dropdown

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nordalix.conversations.R.layout as Layouts

open class DropDownAdapter(
    private val items: List<String>,
    private var selected: Int?,
    private val onItemSelected: (Int) -> Unit
) : RecyclerView.Adapter<DropDownViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DropDownViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(Layouts.dropdown_item, parent, false)
        return DropDownViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: DropDownViewHolder, position: Int) {
        // A null selection matches no position, so no row is checked.
        holder.onBind(items[position], selected == position) {
            // Only rows bound after this assignment compare against the new value; rows already on
            // screen keep their check state until they are rebound.
            this.selected = position
            onItemSelected(position)
        }
    }

    interface Factory {
        fun create(
            items: List<String>,
            selectedIndex: Int?,
            onItemSelected: (Int) -> Unit
        ): DropDownAdapter

        companion object {
            /**
             * Each call returns a new DropDownFactoryImpl, which passes its three arguments
             * straight to the DropDownAdapter constructor.
             */
            fun createFactory(): Factory =
                DropDownFactoryImpl()

            class DropDownFactoryImpl : Factory {
                override fun create(
                    items: List<String>,
                    selectedIndex: Int?,
                    onItemSelected: (Int) -> Unit
                ): DropDownAdapter = DropDownAdapter(items, selectedIndex, onItemSelected)
            }
        }
    }
}
