/*
 * Binds DeviceModel items from galvoLorList into RecyclerView rows showing an optional icon, the
 * name and a selected or unselected mark. Callers fill the list and set onItemClick, and the
 * adapter reads the list afresh on every bind and count.
 */
package app.ui.functions

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.deviceinfo.viewphone.information.R
import com.deviceinfo.viewphone.information.databinding.RecyclerviewPhonefunctiontestBinding

import app.model.DeviceModel
import app.device.AppUtils

class GalvoLorAdapter : RecyclerView.Adapter<GalvoLorAdapter.FunctionViewHolder>() {

    val galvoLorList = ArrayList<DeviceModel>()
    var onItemClick: ((Int, DeviceModel) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FunctionViewHolder {
        val binding = RecyclerviewPhonefunctiontestBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return FunctionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FunctionViewHolder, position: Int) {
        val item = galvoLorList[position]
        holder.binding.apply {
            item.icon?.let { ivLogo.setImageResource(it)
            }
            tvName.text = item.name
            // The selected flag picks the tick drawable, otherwise the unselected one.
            if (item.selected)
                ivShape.setImageResource(R.drawable.ic_ok)
            else {
                ivShape.setImageResource(R.drawable.ic_unselected_phonefunctiontest)
            }
            // The listener is set again on each bind, so a recycled row reports its current
            // position and item through the wrapped click action.
            holder.itemView.setOnClickListener(AppUtils.ClickAction { onItemClick?.invoke(position, item) })
        }
    }

    override fun getItemCount(): Int = galvoLorList.size

    class FunctionViewHolder(val binding: RecyclerviewPhonefunctiontestBinding) :
        RecyclerView.ViewHolder(binding.root)
}
