/*
 * Shows brands as a list of names and reports which brand was tapped. The owner fills brands, sets
 * onBrandClick, and then notifies the adapter itself. Each row passes its own brand to the click
 * handler.
 */
package app.brands

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.device.AppUtils
import app.functions.Consumer
import com.deviceinfo.viewphone.information.databinding.RecyclerviewBrandsBinding
import com.example.deviceinfo.views.fragments.phones.data.models.BrandsDataModel

/**
 * Lists the brands by name. The owner fills brands and sets onBrandClick.
 */
class BrandsAdapter : RecyclerView.Adapter<BrandsAdapter.BrandViewHolder>() {
    /**
     * Assigning a new list here does not redraw anything. The caller must call
     * notifyDataSetChanged, as BrandsObserver does.
     */
    var brands = ArrayList<BrandsDataModel>()
    /**
     * Typed to accept any value, and this adapter always passes the tapped BrandsDataModel.
     */
    var onBrandClick: Consumer<Any>? = null

    class BrandViewHolder(val binding: RecyclerviewBrandsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandViewHolder =
        BrandViewHolder(RecyclerviewBrandsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BrandViewHolder, position: Int) {
        val brand = brands[position]
        holder.binding.tvBrandName.text = brand.name
        /**
         * While onBrandClick is null, a tap does nothing.
         */
        holder.itemView.setOnClickListener(AppUtils.ClickAction { onBrandClick?.invoke(brand) })
    }

    override fun getItemCount(): Int = brands.size
}
