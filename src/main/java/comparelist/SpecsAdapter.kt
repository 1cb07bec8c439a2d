/*
 * Holds a flat list of AdapterItem rows whose own getViewType and bind drive the RecyclerView.
 * View type 0 makes a category holder and any other type a spec holder, and each item casts the
 * holder back to the type it expects. Within this class, rows are only appended.
 */
package comparelist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.deviceinfo.viewphone.information.R
import com.deviceinfo.viewphone.information.databinding.CategoryBinding
import com.deviceinfo.viewphone.information.databinding.RecyclerviewCompareSpecsBinding
import com.example.deviceinfo.data.model.devicealldetail.Specs

/**
 * Two devices' specs side by side: a header per category, then one row per spec with the first
 * device's value on the left and the second's on the right.
 */
class SpecsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<AdapterItem>()

    // Adds a row for each spec of the longer list; the shorter side shows "-".
    fun addSpecs(specs1: List<Specs>, specs2: List<Specs>) {
        // With 3 specs on the left and 5 on the right, this adds 5 rows whose last two show "-" on
        // the left; two empty lists add none.
        for (i in 0 until maxOf(specs1.size, specs2.size)) {
            items.add(SpecItem(specs1.getOrNull(i), specs2.getOrNull(i)))
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].getViewType()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = items[position].bind(holder)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Type 0 belongs to CategoryItem; every other value, including SpecItem's 1, falls through
        // to the spec row.
        if (viewType == 0) {
            val view = inflater.inflate(R.layout.recyclerview_detailinfo_category, parent, false) as ConstraintLayout
            // Builds the category binding by hand from the view and its divider and tvCategoryName
            // children.
            return CategoryViewHolder(CategoryBinding(view, view.findViewById(R.id.divider), view.findViewById(R.id.tvCategoryName)))
        }
        return SpecViewHolder(RecyclerviewCompareSpecsBinding.inflate(inflater, parent, false))
    }

    abstract inner class AdapterItem {
        abstract fun getViewType(): Int
        abstract fun bind(holder: RecyclerView.ViewHolder)
    }

    inner class CategoryItem(private val title: String?) : AdapterItem() {
        override fun getViewType(): Int = 0
        /**
         * A null title shows "-", as missing spec values do.
         */
        override fun bind(holder: RecyclerView.ViewHolder) {
            (holder as CategoryViewHolder).binding.tvCategoryName.text = title ?: "-"
        }
    }

    inner class SpecItem(private val spec1: Specs?, private val spec2: Specs?) : AdapterItem() {
        override fun getViewType(): Int = 1
        /**
         * The cast holds because getViewType 1 sent this row to a SpecViewHolder.
         */
        override fun bind(holder: RecyclerView.ViewHolder) {
            (holder as SpecViewHolder).binding.apply {
                tvDevice1Spec.text = spec1?.value ?: "-"
                tvDevice2Spec.text = spec2?.value ?: "-"
            }
        }
    }

    class CategoryViewHolder(val binding: CategoryBinding) : RecyclerView.ViewHolder(binding.root)
    class SpecViewHolder(val binding: RecyclerviewCompareSpecsBinding) : RecyclerView.ViewHolder(binding.root)
}
