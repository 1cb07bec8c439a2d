/*
 * Shows two device slots and a compare button, filled from the DeviceSettingsViewModel injected
 * through Koin. onAttach keeps the host activity, onCreateView returns the lazily built binding,
 * and onViewCreated attaches the rows and the button to click action objects. The actions set
 * picking flags on the same view model before starting another activity. onStart then rereads the
 * device fields whenever the fragment is shown again.
 */
package compare.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ui.BaseFragment
import app.device.AppUtils
import app.viewmodel.DeviceSettingsViewModel
import com.bumptech.glide.Glide
import com.deviceinfo.viewphone.information.R
import com.deviceinfo.viewphone.information.databinding.FragmentComparePhonesBinding
import com.example.deviceinfo.views.activities.mainactivity.MainActivity
import org.koin.android.ext.android.inject

class ComparePhonesFragment : BaseFragment() {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to any other host throws ClassCastException. The stored reference is used for
        // Glide, analytics and the activities the click actions start.
        activityContext = context as MainActivity
    }

    internal lateinit var activityContext: MainActivity
    /**
     * Built once per fragment instance, with no parent view, so every onCreateView call returns
     * the same root view.
     */
    private val binding by lazy {
        FragmentComparePhonesBinding.bind(layoutInflater.inflate(R.layout.fragment_compare_phones, null, false))
    }
    internal val viewModel: DeviceSettingsViewModel by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    private val TAG = "ComparePhonesFragment"
    /**
     * Binding here rather than in onViewCreated rereads both slots each time the fragment starts
     * again, for example after the search activity closes.
     */
    override fun onStart() {
        super.onStart()
        Log.d("ksjhgfaghs", "initialise: ")
        binding.apply {
            tvDevice1Name.text = viewModel.device1Name
            Log.d("ksjhgfaghs", "initialise: ${viewModel.device1Name}")
            Glide.with(activityContext).load(viewModel.device1Id).placeholder(R.drawable.ic_device_icon_compare)
                .into(ivDevice1)

            tvDevice2Name.text = viewModel.device2Name
            Glide.with(activityContext).load(viewModel.device2Id).placeholder(R.drawable.ic_device_icon_compare)
                .into(ivDevice2)
                // The button is enabled with the normal background only when both flags are true.
                // If either flag is false, it is disabled and given the unselected background.
                if (viewModel.device1Enabled && viewModel.device2Enabled){
                            binding.btnCompare.isEnabled = true
                            binding.btnCompare.setBackgroundResource(R.drawable.bg_round_buttons)

                }else{
                    binding.btnCompare.isEnabled = false
                    binding.btnCompare.setBackgroundResource(R.drawable.bg_round_buttons_unselected)
                }
        }

        Log.d(TAG, "onStart: ")
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: ")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppUtils.logAnalyticsEvent(activityContext, "compare_fragment")
        binding.apply {
            // Each listener wraps an action that holds this fragment. The two row actions differ
            // only in the slot flag they set.
            llDevice1.setOnClickListener(AppUtils.ClickAction(OpenSearchAction(this@ComparePhonesFragment)))
            llDevice2.setOnClickListener(AppUtils.ClickAction(OpenSearchAllAction(this@ComparePhonesFragment)))
            btnCompare.setOnClickListener(AppUtils.ClickAction(OpenVelnoNixAction(this@ComparePhonesFragment)))
        }
    }
}
