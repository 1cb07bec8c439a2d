/*
 * Shows device rows with a name, an image and a date text, and drives paging: binding the last row
 * hands deviceModel.next and that row's position to onLoadMore. deviceModel is lateinit and is
 * read at that point, so it must be set before the last row binds. Row taps pass the bound Data to
 * onItemClick.
 */
package app.devices.ui

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.device.AppUtils
import com.deviceinfo.viewphone.information.databinding.RecyclerviewAlldevicesBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.deviceinfo.viewphone.information.R
import com.example.deviceinfo.views.fragments.phones.data.models.brandsmodel.AllDevicesModel
import com.example.deviceinfo.views.fragments.phones.data.models.brandsmodel.Data

class DevicesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var devicesList = ArrayList<Data>()
    lateinit var deviceModel: AllDevicesModel
    var onItemClick: ((Data) -> Unit)? = null
    /**
     * Gets the next-page value, possibly null, and the index of the last row.
     */
    var onLoadMore: ((String?, Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        DeviceViewHolder(
            RecyclerviewAlldevicesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun getItemCount(): Int = devicesList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentDevice = devicesList[position]
        holder as DeviceViewHolder
        holder.binding.apply {
            // A null name leaves the row's name empty.
            tvDeviceName.text = currentDevice.name
            // Glide shows the placeholder until the image loads and caches both source and resized
            // images on disk.
            Glide.with(tvDeviceName.context)
                .load(currentDevice.img)
                .placeholder(R.drawable.ic_placeholder_phoness)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivAppLogo)
            // Reads the second description entry, so each item needs at least two.
            tvDeviceDate.text = currentDevice.description[1]
            // The last item was bound: ask for the next page.
            if (devicesList.isNotEmpty() && position == devicesList.size - 1) {
                Log.d("dsahgds", "onBindViewHolder ${deviceModel.next} ")
                // Runs on every bind of the last row, so scrolling back to it requests again with
                // the same next value.
                onLoadMore?.invoke(deviceModel.next, position)
            }
        }
        holder.itemView.setOnClickListener(
            AppUtils.ClickAction { onItemClick?.invoke(currentDevice) }
        )
    }

    class DeviceViewHolder(val binding: RecyclerviewAlldevicesBinding) :
        RecyclerView.ViewHolder(binding.root)
}
