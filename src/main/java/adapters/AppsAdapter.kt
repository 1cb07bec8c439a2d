package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.device.AppUtils
import com.deviceinfo.viewphone.information.R
import model.PackagesInfoModel

/**
 * Lists installed apps: icon, name and package. A tap on a row hands its position and app to
 * onAppSelected; one on the row's details control hands the app to selectedItem.
 */
class AppsAdapter : RecyclerView.Adapter<AppsAdapter.AppViewHolder>() {
    private var apps: List<PackagesInfoModel> = emptyList()
    var selectedItem: (PackagesInfoModel) -> Unit = {}
    var onAppSelected: (Int, PackagesInfoModel) -> Unit = { _, _ -> }

    class AppViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivAppIcon: ImageView = view.findViewById(R.id.ivAppIcon)
        val tvAppName: TextView = view.findViewById(R.id.tvAppName)
        val tvPackageName: TextView = view.findViewById(R.id.tvPackageName)
        val ivAppDetails: ImageView = view.findViewById(R.id.ivAppDetails)
    }

    // Keeps the list it is given, so a list sorted in place shows its new order here.
    fun setList(list: List<PackagesInfoModel>) {
        apps = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AppViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_apps, parent, false))

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        val app = apps[position]
        holder.tvAppName.text = app.appName
        holder.tvPackageName.text = app.packageName
        holder.ivAppIcon.setImageDrawable(app.icon)
        holder.itemView.setOnClickListener(AppUtils.ClickAction { onAppSelected(position, app) })
        holder.ivAppDetails.setOnClickListener(AppUtils.ClickAction { selectedItem(app) })
    }

    override fun getItemCount() = apps.size
}
