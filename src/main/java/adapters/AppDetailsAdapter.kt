/*
 * Shows each string of the selected app's details as one text row. submitList replaces the whole
 * list and redraws every row, and onBindViewHolder puts the string at each position into the row's
 * tvDetail.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.deviceinfo.viewphone.information.R

/**
 * One text row per detail of the selected app, in the order given.
 */
class AppDetailsAdapter : RecyclerView.Adapter<AppDetailsAdapter.DetailViewHolder>() {
    private var details: List<String> = emptyList()

    class DetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvDetail: TextView = view.findViewById(R.id.tvDetail)
    }

    fun submitList(list: List<String>) {
        // Keeps the caller's list rather than a copy, so the rows match it only as of the next
        // redraw.
        details = list
        // There is no diffing, so every row is rebound even when only one string changed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DetailViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_app_detail, parent, false))

    override fun onBindViewHolder(holder: DetailViewHolder, position: Int) {
        holder.tvDetail.text = details[position]
    }

    override fun getItemCount() = details.size
}
