/*
 * Shows device specification data in a RecyclerView as a flat list of category header rows and
 * name/value rows. addItems or addSpecs replaces the whole item list and then calls
 * notifyDataSetChanged. RecyclerView asks each item for its view type (0 for a header, 1 for a
 * detail), and onCreateViewHolder builds the matching holder by looking up child views by hand.
 * onBindViewHolder then passes the holder to the item's bind, which casts it to the type it
 * expects.
 */
package app.devicedetail

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.deviceinfo.viewphone.information.databinding.CategoryBinding
import com.deviceinfo.viewphone.information.databinding.DetailBinding
import com.deviceinfo.viewphone.information.R
import com.example.deviceinfo.data.model.devicealldetail.SpecDetail
import com.example.deviceinfo.data.model.devicealldetail.Specs
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.textview.MaterialTextView
import model.DeviceInfoDetailModel

class DeviceInfoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * addItems and addSpecs replace this list in full, and each entry decides its own row type and
     * binding.
     */
    private var items = ArrayList<AdapterItem>()
    private val logTag: String = "DevifoAdapter"

    override fun getItemCount(): Int {
        Log.d(logTag, "getItemCount: "+items.size)
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        Log.d(logTag, "getItemViewType: ")
        return items[position].getViewType()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.d(logTag, "onBindViewHolder: ")
        items[position].bind(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        Log.d(logTag, "onCreateViewHolder: ")
        // Id of the first required child view that could not be found
        var missingId = R.id.tvCategoryName
        // Type 0 gets the header layout, and every other value falls through to the detail layout.
        if (viewType == 0) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.recyclerview_detailinfo_category, parent, false)
            val divider = ViewBindings.findChildViewById<MaterialDivider>(view, R.id.divider)
            if (divider != null) {
                val tvCategoryName = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tvCategoryName)
                if (tvCategoryName != null) {
                    return CategoryViewHolder(CategoryBinding(view as ConstraintLayout, divider, tvCategoryName))
                }
            } else {
                // When the divider is absent the name lookup is skipped, so the error names the
                // divider. If the divider exists but the name is missing, the initial id stays.
                missingId = R.id.divider
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.recyclerview_detailinfo_categorydetails, parent, false)
        // The detail view is looked up first, so the error names tvCategoryDetail when it is
        // missing and names tvCategoryName only when the detail view exists.
        val tvCategoryDetail = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tvCategoryDetail)
        if (tvCategoryDetail != null) {
            val tvCategoryName = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tvCategoryName)
            if (tvCategoryName != null) {
                return DetailViewHolder(DetailBinding(view as ConstraintLayout, tvCategoryDetail, tvCategoryName))
            }
        } else {
            missingId = R.id.tvCategoryDetail
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    // Replaces the rows with the given ones, each a name and value row.
    fun addItems(list: List<DeviceInfoDetailModel>) {
        // Null data becomes a null value, which bind shows as "-", and this path adds no header
        // rows.
        items = list.mapTo(ArrayList()) { DetailItem(Specs(it.heading, it.data?.toString())) }
        notifyDataSetChanged()
    }

    // Replaces the rows with each spec category's header followed by its name and value rows.
    fun addSpecs(list: List<SpecDetail>) {
        items = ArrayList()
        // For example, two categories with 2 and 3 specs give 7 rows: a header, 2 details, a
        // header, then 3 details.
        list.forEach { detail ->
            items.add(CategoryItem(detail.category))
            detail.specs.forEach { items.add(DetailItem(it)) }
        }
        notifyDataSetChanged()
    }

    /**
     * Each row pairs its view type with a bind that expects the holder created for that type, and
     * a mismatch fails the cast in bind.
     */
    abstract inner class AdapterItem {
        abstract fun getViewType(): Int
        abstract fun bind(holder: RecyclerView.ViewHolder)
    }

    inner class CategoryItem(private val title: String?) : AdapterItem() {
        override fun getViewType(): Int = 0
        override fun bind(holder: RecyclerView.ViewHolder) {
            val viewHolder = holder as CategoryViewHolder
            // A null title is shown as "body".
            title?.let { viewHolder.binding.tvCategoryName.text = it }
                ?: run { viewHolder.binding.tvCategoryName.text = "body" }
        }
    }

    inner class DetailItem(private val spec: Specs) : AdapterItem() {
        override fun getViewType(): Int = 1
        override fun bind(holder: RecyclerView.ViewHolder) {
            val viewHolder = holder as DetailViewHolder
            viewHolder.binding.apply {
                // A missing name or value is shown as "-".
                spec.name?.let { tvCategoryName.text = it } ?: run { tvCategoryName.text ="-" }
                spec.value?.let { tvCategoryDetail.text = it } ?: run { tvCategoryDetail.text ="-"}
            }
        }
    }

    class CategoryViewHolder(val binding: CategoryBinding):RecyclerView.ViewHolder(binding.root)
    class DetailViewHolder(val binding: DetailBinding):RecyclerView.ViewHolder(binding.root)

}
