/*
 * Builds and shows the language picker dialog for the settings fragment. It first creates a
 * LanguagesAdapter from the stored "AllLanguages" code and a LanguageSelectedCallback. It then
 * inflates the dialog layout and sizes the window to 90% of the screen width and 70% of its
 * height. The stored language name becomes the heading. Last, the adapter is filled with a fixed
 * language list. The adapter and the dialog are stored on the fragment because the selection
 * callback later dismisses that same fragment.languagesDialog.
 */
package app.settings

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.locale.LanguagesAdapter
import com.deviceinfo.viewphone.information.R
import com.example.deviceinfo.utilz.languages.LanguagesModel
import com.example.deviceinfo.views.fragments.settingfragment.SettingsFragment

class LanguagesDialogAction(
    private val fragment: SettingsFragment,
) : () -> Unit {
    override fun invoke() {
        // Initializing adapter
        with(fragment.myActivity.getSharedPreferences("Device_Info", Context.MODE_PRIVATE)) {
            // The default is "en" when no code is stored, so the adapter is assigned before it is
            // attached to the recycler below.
            getString("AllLanguages", "en")?.let {
                fragment.languagesAdapter =
                    LanguagesAdapter(it, LanguageSelectedCallback(fragment))
            }
        }

        // Preparing dialog
        fragment.languagesDialog = Dialog(fragment.myActivity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        val view = LayoutInflater.from(fragment.myActivity)
            .inflate(R.layout.languages_dialog, null, false)
        // Both views are looked up by hand in the inflated layout. A missing id fails at once with
        // a NullPointerException that names the resource.
        val languageRecycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.language_recycler)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.language_recycler))
            )
        val selectLanguages = ViewBindings.findChildViewById<TextView>(view, R.id.select_languages)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.select_languages))
            )
        // The cast requires the layout root to be a ConstraintLayout. Any other root throws a
        // ClassCastException.
        val root = view as ConstraintLayout

        fragment.languagesDialog.setContentView(root)
        fragment.languagesDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Example: a 1080x2400 screen gives a dialog window of 972x1680 pixels.
        val width = (fragment.resources.displayMetrics.widthPixels * 0.9).toInt()
        val height = (fragment.resources.displayMetrics.heightPixels * 0.7).toInt()
        fragment.languagesDialog.window?.setLayout(
            width,
            height,
        )

        // The heading shows the saved display name and falls back to "English" when nothing was
        // saved.
        fragment.myActivity.getSharedPreferences("Device_Info", Context.MODE_PRIVATE)
            .getString(
                "selectedLanguage", "English"
            )?.let {
                selectLanguages.text = it
            }

        fragment.languagesDialog.show()

        // The adapter is attached after show(), and its list is filled only afterwards, so the
        // rows appear once the data set change is signalled.
        languageRecycler.adapter = fragment.languagesAdapter
        languageRecycler.layoutManager = LinearLayoutManager(fragment.myActivity)
        // Replaces the adapter's list wholesale with 24 fixed entries. Each entry's code is the
        // value the selection callback saves under "AllLanguages".
        fragment.languagesAdapter.languages = arrayListOf(
            LanguagesModel("English", "English", "en"),
            LanguagesModel("Afrikaans", "Afrikaans", "af"),
            LanguagesModel("Arabic", "عربي", "ar"),
            LanguagesModel("Chinese", "汉语", "zh"),
            LanguagesModel("Czech", "čeština", "cs"),
            LanguagesModel("Danish", "dansk", "da"),
            LanguagesModel("Dutch", "Nederlands", "nl"),
            LanguagesModel("French", "français", "fr"),
            LanguagesModel("German", "Deutsch", "de"),
            LanguagesModel("Greek", "ελληνικά", "el"),
            LanguagesModel("Hindi", "हिन्दी", "hi"),
            LanguagesModel("Indonesian", "Bahasa Indonesia", "in"),
            LanguagesModel("Italian", "italiano", "it"),
            LanguagesModel("Japanese", "日本語", "ja"),
            LanguagesModel("Malay", "məˈlā", "ms"),
            LanguagesModel("Korean", "한국인", "ko"),
            LanguagesModel("Norwegian", "norsk", "no"),
            LanguagesModel("Persian", "فارسی", "fa"),
            LanguagesModel("Portuguese", "Português", "pt"),
            LanguagesModel("Russian", "російський", "ru"),
            LanguagesModel("Spanish", "español", "es"),
            LanguagesModel("Thai", "ไทย", "th"),
            LanguagesModel("Turkish", "Türk", "tr"),
            LanguagesModel("Vietnamese", "Tiếng Việt", "vi"),
        )
        // Makes the recycler rebind every row after the whole list was replaced.
        fragment.languagesAdapter.notifyDataSetChanged()
    }
}
