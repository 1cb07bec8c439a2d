/*
 * Binds each entry of languages into an item_language row; the caller fills languages after
 * construction and has to notify the adapter itself, because assigning or editing the list starts
 * no refresh. Every bind works out the radio button's state again from selectedCode, which never
 * changes, so a tap does not move the check here: it only reaches onSelected.
 */
package app.locale

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.deviceinfo.viewphone.information.R
import com.example.deviceinfo.utilz.languages.LanguagesModel

/**
 * The languages of the picker, each with its native name; the one whose code is the saved one is
 * checked. A tap hands the language to onSelected.
 */
class LanguagesAdapter(
    private val selectedCode: String,
    private val onSelected: (LanguagesModel) -> Unit
) : RecyclerView.Adapter<LanguagesAdapter.LanguageViewHolder>() {
    /**
     * getItemCount and every bind read this list directly, so it has to stay in step with what the
     * adapter was last notified of.
     */
    var languages: ArrayList<LanguagesModel> = arrayListOf()

    /**
     * Looks up the three views of one row once, when the row is created, so a bind only sets their
     * text and state.
     */
    class LanguageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvLanguageName: TextView = view.findViewById(R.id.tvLanguageName)
        val tvLocaleName: TextView = view.findViewById(R.id.tvLocaleName)
        val rbLanguage: RadioButton = view.findViewById(R.id.rbLanguage)
    }

    /**
     * attachToRoot is false because RecyclerView adds the row to parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LanguageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false))

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val language = languages[position]
        holder.tvLanguageName.text = language.name
        holder.tvLocaleName.text = language.localeName
        // Rows are recycled, so the check is set on every bind and cleared explicitly; with
        // selectedCode "en", only the row whose code is "en" is checked.
        holder.rbLanguage.isChecked = language.code == selectedCode
        // The item is looked up at click time through bindingAdapterPosition, not the position
        // captured at bind, so a row that has moved since binding still reports its current
        // language.
        holder.itemView.setOnClickListener { onSelected(languages[holder.bindingAdapterPosition]) }
        // Forwarding the radio button's click to the row sends both taps through the one row
        // listener above.
        holder.rbLanguage.setOnClickListener { holder.itemView.performClick() }
    }

    override fun getItemCount() = languages.size
}
