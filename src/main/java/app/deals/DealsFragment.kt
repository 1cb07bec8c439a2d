/*
 * Shows deals read from the phone view model's stored data. When the view is created it logs an
 * analytics event, shows the loading bar, observes the DAO deals query through DealsObserver and
 * connects swipe-to-refresh to RefreshListener. Both helpers get this fragment and the same
 * binding. The public myActivity, viewModel and adapter let DealClickHandler store the chosen
 * device and start the detail screen.
 */
package app.deals

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.deviceinfo.views.activities.mainactivity.MainActivity
import com.deviceinfo.viewphone.information.databinding.FragmentNewLunchesBinding
import app.device.AppUtils
import app.base.ui.BaseFragment
import org.koin.android.ext.android.inject
import phones.data.PhoneViewModel
import app.deals2.DealsAdapter

class DealsFragment : BaseFragment() {

    lateinit var myActivity: MainActivity

    /**
     * Inflated on first access, so onCreateView and onViewCreated get the same binding instance.
     */
    private val bindingLazy =
        lazy { FragmentNewLunchesBinding.inflate(layoutInflater) }
    private val binding: FragmentNewLunchesBinding
        get() = bindingLazy.value

    val viewModel: PhoneViewModel by inject()
    private val adapterLazy = lazy { DealsAdapter() }
    val adapter: DealsAdapter get() = adapterLazy.value

    companion object {
        const val defaultIndex = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException unless the host is MainActivity; onViewCreated reads
        // myActivity, so this must run first.
        myActivity = context as MainActivity
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val vBind = binding
        return vBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        AppUtils.logAnalyticsEvent(myActivity, "AllDeals_fragment")
        val vBind = binding
        vBind.apply {
            AppUtils.showView(progressBarDataLoading)

            // Tied to viewLifecycleOwner, so deal updates stop reaching the binding once the view
            // is destroyed.
            viewModel.repository.dao.getDeals().observe(viewLifecycleOwner, DealsObserver(this@DealsFragment, vBind))

            swipeRefresh.setOnRefreshListener(RefreshListener(this@DealsFragment, vBind))

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
