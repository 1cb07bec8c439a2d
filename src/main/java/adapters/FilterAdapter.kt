package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.deviceinfo.viewphone.information.R

/**
 * The sort labels. A tap on a label sorts by it from high to low; a second tap on the same label
 * turns the order to low to high, and so on. filterBySelection gets the label and the order.
 */
class FilterAdapter : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {
    private var labels: List<String> = emptyList()
    private var selectedPosition = RecyclerView.NO_POSITION
    private var lowToHigh = false
    var filterBySelection: (String, String) -> Unit = { _, _ -> }

    class FilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvFilter: TextView = view.findViewById(R.id.tvFilter)
    }

    fun submitList(list: List<String>) {
        labels = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FilterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_filter, parent, false))

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val context = holder.itemView.context
        holder.tvFilter.text = labels[position]
        holder.tvFilter.setTextColor(
            if (position == selectedPosition) ContextCompat.getColor(context, R.color.colorTheme1)
            else ContextCompat.getColor(context, android.R.color.darker_gray)
        )
        holder.itemView.setOnClickListener {
            val clicked = holder.bindingAdapterPosition
            lowToHigh = clicked == selectedPosition && !lowToHigh
            selectedPosition = clicked
            notifyDataSetChanged()
            val order = if (lowToHigh) R.string.textLowToHigh else R.string.textHighToLow
            filterBySelection(labels[clicked], context.getString(order))
        }
    }

    override fun getItemCount() = labels.size
}
