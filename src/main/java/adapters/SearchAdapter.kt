/*
 * Lists the devices found by a search. updateList swaps in a new set of matches and redraws, and
 * each row shows a device's name and logo. A tap on a row hands that device to onItemClick, which
 * the owner sets.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.device.AppUtils
import com.bumptech.glide.Glide
import com.deviceinfo.viewphone.information.R
import com.deviceinfo.viewphone.information.databinding.RecyclerviewSearchBinding
import com.example.deviceinfo.views.fragments.phones.data.models.searchmodels.SearchDataModel

/**
 * The search screen's list: allItems holds every device the server listed, items those matching the
 * typed text.
 */
class SearchAdapter : RecyclerView.Adapter<SearchAdapter.SearchViewHolder>() {
    /**
     * This class only holds allItems and never reads it. The owner keeps it filled and passes the
     * matching subset to updateList.
     */
    var allItems = ArrayList<SearchDataModel>()
    private var items = ArrayList<SearchDataModel>()
    var onItemClick: ((SearchDataModel) -> Unit)? = null

    class SearchViewHolder(val binding: RecyclerviewSearchBinding) : RecyclerView.ViewHolder(binding.root)

    fun updateList(list: List<SearchDataModel>) {
        /**
         * Copies the incoming list, so later changes to the caller's list do not shift the rows
         * until the next updateList.
         */
        items = ArrayList(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder =
        SearchViewHolder(RecyclerviewSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        val device = items[position]
        holder.binding.tvDeviceName.text = device.name
        // Glide shows the placeholder until the logo arrives. It also drops any earlier request
        // into the recycled ImageView, so a reused row never ends up with an old device's logo.
        Glide.with(holder.binding.ivAppLogo.context).load(device.logo)
            .placeholder(R.drawable.ic_placeholder_phoness).into(holder.binding.ivAppLogo)
        // While onItemClick is null, a tap does nothing.
        holder.itemView.setOnClickListener(AppUtils.ClickAction { onItemClick?.invoke(device) })
    }

    override fun getItemCount(): Int = items.size
}
