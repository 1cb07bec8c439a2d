/*
 * Binds a list of AllDeals into rows inflated from RecyclerviewAlldealsdevicesBinding, one row per
 * entry. Callers fill deals and set onDealClick. For each position, onBindViewHolder writes the
 * entry's text fields and loads two images with Glide. It also wires the see-more button to
 * onDealClick and the store logo to a view intent for the entry's url.
 */
package app.deals2

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.deviceinfo.viewphone.information.R
import com.deviceinfo.viewphone.information.databinding.RecyclerviewAlldealsdevicesBinding
import com.example.deviceinfo.views.fragments.phones.phonescategories.newlunchesfragment.model.AllDeals
import app.device.AppUtils

class DealsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list that is read by position and size. RecyclerView only redraws after a notify
     * call, so replacing or editing this list needs one.
     */
    var deals = arrayListOf<AllDeals>()
    /**
     * Receives the tapped deal from the see-more button; while it is null, taps do nothing.
     */
    var onDealClick: ((AllDeals) -> Unit)? = null

    class DealViewHolder(val binding: RecyclerviewAlldealsdevicesBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DealViewHolder(
            RecyclerviewAlldealsdevicesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val deal: AllDeals = deals[position]
        deal.apply {
            (holder as DealViewHolder).binding.apply {
                tvDeviceName.text = title
                tvDeviceDate.text = deal.deal?.memory.toString()
                tvPrice.text = deal.deal?.price.toString()
                // Builds a label from the nested discount, so a discount of 20 shows as 20% OFF.
                tvOff.text = "${deal.deal?.discount}% OFF"

                // The device image shows a placeholder while loading. Both loads cache original
                // and transformed images on disk.
                Glide.with(tvDeviceName.context)
                    .load(image)
                    .placeholder(R.drawable.ic_placeholder_phoness)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(this.ivAppLogo)
                Glide.with(tvDeviceName.context)
                    .load(deal.deal?.storeImg)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(this.ivLogo)

                btnSeeMore.setOnClickListener(AppUtils.ClickAction {
                    onDealClick?.invoke(deal)
                })
                // Tapping the store logo starts ACTION_VIEW on the entry's url from the logo's
                // context, so the system picks the app that opens it.
                ivLogo.setOnClickListener(AppUtils.ClickAction {
                    Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)).apply {
                        ivLogo.context.startActivity(this)
                    }
                })
            }
        }
    }


    override fun getItemCount(): Int {
        return deals.size
    }


}
