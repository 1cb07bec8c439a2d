/*
 * Fills a device summary screen and starts loading the data that other screens read from
 * deviceInfoViewModel.deviceInfoRepo. onAttach stores the host MainActivity in myContext, and
 * every later method relies on it. onViewCreated fills the device, storage, battery and ad views,
 * registers the battery receiver that onDestroyView unregisters, and checks two gates: the camera
 * permission and the usage-access app op. If both pass, getAllData runs at once. Otherwise a
 * non-cancelable dialog is kept in DialogManager.currentDialog, and the permission-result and
 * settings-result callbacks dismiss it before they call getAllData.
 */
package com.example.deviceinfo.views.fragments.home

import android.Manifest
import android.app.ActivityManager
import android.app.AlertDialog
import android.app.AppOpsManager
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.deviceinfo.viewphone.information.R
import com.example.deviceinfo.views.activities.mainactivity.MainActivity
import app.dialog.DialogManager
import com.deviceinfo.viewphone.information.databinding.PermissionBinding
import com.deviceinfo.viewphone.information.databinding.StorageOverviewBinding
import app.device.AppUtils
import app.device.FileSizeFormatter
import app.device.PhoneTestFunction
import app.device.info.DeviceInfo
import app.ads.NativeAdLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.base.ui.BaseFragment
import app.device.info.StorageStatsCallback
import home.ui.BatteryInfoClick
import home.ui.LoadStorageStatsAction
import home.ui.SoftwareHardwareInfoClick
import home.ui.StorageBarUpdater
import home.ui.UsageAccessPermissionHandler
import home.ui.UserAppsClick
import home.ui.SystemAppsClick
import home.ui.PhoneFunctionsClick

/**
 * The binding belongs to the fragment, not to one view, so the same inflated views are reused
 * whenever the view is re-created.
 */
class HomeFragment : BaseFragment() {
    companion object{
        /**
         * Used as the default for missing intent extras, so a missing level or temperature reads
         * as 0.
         */
        const val BASE_VALUE=0
    }
    /**
     * Set in onAttach by a cast, so a host that is not a MainActivity throws ClassCastException
     * there, and any use before onAttach throws UninitializedPropertyAccessException.
     */
    private lateinit var myContext: MainActivity
    /**
     * Last EXTRA_LEVEL received; written only by batInfoReceiver.
     */
    private var batteryLevel = 0
    /**
     * Inflated on first access and then kept, so onCreateView hands back the same root every time.
     */
    private val binding: StorageOverviewBinding by lazy { StorageOverviewBinding.inflate(layoutInflater) }
    /**
     * Registered for ACTION_BATTERY_CHANGED in onViewCreated; because that broadcast is sticky,
     * the first onReceive comes right after registration, so the views fill without waiting for a
     * change.
     */
    private val batInfoReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctxt: Context?, intent: Intent) {



            binding.apply {

                // The level is shown as a percentage against a bar whose max is 100, set in
                // onViewCreated; for example, a level of 57 fills the bar to 57 and shows "57%".
                batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, BASE_VALUE)

                progressBarBattery.progress = batteryLevel
                tvBatteryPercentage.text = "$batteryLevel%"
                // The temperature is read on the IO dispatcher, but the text view is only written
                // from the Main dispatcher by the helper below.
                lifecycleScope.launch(Dispatchers.IO) {
                    // A local helper that formats the value with a °C suffix and posts the text
                    // back to the main thread.
                    fun updateBatteryTemperature(temperature: Float) {
                        val temperatureText = "$temperature °C"

                        lifecycleScope.launch(Dispatchers.Main) {
                            tvTemperature.text = temperatureText
                        }

                    }

                    // The temperature extra is in tenths of a degree; 27 °C is shown when no battery status is available
                    myContext.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
                        ?.let { intent1 ->
                            val temperature =
                                intent1.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, BASE_VALUE)
                                    .toDouble() / 10
                            // Example: an extra of 315 becomes 31.5 and shows as "31.5 °C"; a
                            // missing extra gives 0 and shows "0.0 °C".
                            updateBatteryTemperature(temperature.toFloat())
                        } ?: updateBatteryTemperature(27F)
                }
            }
        }
    }
    /**
     * Applied as progressBarBattery.max before the receiver is registered.
     */
    val maxProgress = 100

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // myContext must be set here, before onViewCreated and the receiver use it.
        myContext = context as MainActivity
    }

    /**
     * Returns the root of the fragment-scoped binding rather than inflating from the given
     * inflater.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = binding.root

    /**
     * The request code is not checked, and each permission in the result is handled on its own. A
     * permission that is still denied opens one settings dialog, and a granted permission
     * dismisses the current dialog and runs getAllData once.
     */
    override fun onRequestPermissionsResult(requestCode: Int,permissions: Array<String>,grantResults: IntArray) {
        for (permission in permissions) {
            // The user denied the permission without choosing "Don't ask again"
            if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.M && ActivityCompat.shouldShowRequestPermissionRationale(myContext, permission)) {
                // Only logs; the permission is not requested again here.
                Log.d("jksadgyfas","camera denied")
            } else {
                if (ContextCompat.checkSelfPermission(myContext,permission) != PackageManager.PERMISSION_GRANTED) {
                    // Reached when no rationale is to be shown and the permission is still denied;
                    // the positive button leads to the app's system settings page.
                    AlertDialog.Builder(myContext)
                        .setTitle(requireContext().getString(R.string.textSettingPermission))
                        .setMessage(requireContext().getString(R.string.textSettingPermissionDetail))
                        .setPositiveButton("Setting") { dialog, _ ->
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            // Builds a "package:" URI for this app so the settings screen opens on
                            // its details page.
                            val uri = Uri.fromParts("package", myContext.packageName, null)
                            intent.data = uri
                            // Request code 89 is the value onActivityResult checks when the user
                            // comes back.
                            startActivityForResult(intent, 89)
                        }.setNegativeButton("cancel") { dialog, _ ->
                        }
                        .show()
                } else {
                    // DialogManager.currentDialog holds the usage-access dialog created in onViewCreated; it is
                    // dismissed before the data load starts.
                    DialogManager.currentDialog?.dismiss()
                    // Passes an empty callback; getAllData still runs its loads and binds the app
                    // counts.
                    getAllData { }

                }
            }
        }


    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, handing PhoneTestFunction a LoadStorageStatsAction built on the
        // same binding.
        PhoneTestFunction.initiatePhoneFunTest(myContext, LoadStorageStatsAction(binding))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 89 is the return from the app settings screen.
        if(requestCode==89){
            // Only the camera permission is checked on return, whatever was changed on the
            // settings screen.
            val cameraPermission = ContextCompat.checkSelfPermission(
                myContext,
                Manifest.permission.CAMERA
            )

            if(cameraPermission == PackageManager.PERMISSION_GRANTED)
            {
                // Dismissing first keeps the blocking dialog from staying over the screen while
                // the data loads.
                DialogManager.currentDialog?.dismiss()
                getAllData { }
            }
            else{
                // If the permission is still denied, only a log is written and any shown dialog
                // stays open.
                Log.d("jksadgyfas","camera setting result")
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onViewCreated registers it again when the view is re-created.
        myContext.unregisterReceiver(batInfoReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Logs an analytics event named "home_fragment" each time the view is created.
        AppUtils.logAnalyticsEvent(myContext,"home_fragment")


        binding.apply {

            val contextV: Context = tvBatteryPercentage.context

            // A native ad is requested only with Wi-Fi or mobile connectivity; without it, all
            // three ad containers are hidden.
            if(AppUtils.hasWifiOrMobileConnection(contextV)){
                // The view-state callback switches the frame, the shimmer and the container
                // together, so they are never left half shown.
                NativeAdLoader.loadNativeAd(
                    myContext,
                    adFrameTop,
                    getString(R.string.home_phones_top_native),
                    {},
                    {viewstate ->
                        when(viewstate){
                            NativeAdLoader.ViewState.VISIBLE->{
                                adFrameTop.visibility=View.VISIBLE
                                shimmerLayout.visibility=View.VISIBLE
                                adContainerMain.visibility=View.VISIBLE
                            }
                            NativeAdLoader.ViewState.GONE->{
                                adFrameTop.visibility=View.GONE
                                shimmerLayout.visibility=View.GONE
                                adContainerMain.visibility=View.GONE
                            }
                        }
                    })

            }
            else{
                adFrameTop.visibility=View.GONE
                shimmerLayout.visibility=View.GONE
                adContainerMain.visibility=View.GONE

            }



            deviceInfoMain.apply {

                // The device name comes from DeviceInfo; this code does not format it.
                tvDeviceName.text = DeviceInfo.getDeviceName()


                // Example: a RELEASE of "13" sets "Android 13"; a null RELEASE leaves the text to
                // the fallback below.
                val userAndroidVersion = Build.VERSION.RELEASE?.let { deviceVersion ->
                    "Android $deviceVersion".also { tvAndroidVersion.text = it }
                }
                if (userAndroidVersion == null) {
                    tvAndroidVersion.text = "Android 11"
                }


                // Resolution and density text come from DeviceInfo, built from the activity
                // context.
                tvResolution.text = DeviceInfo.getScreenResolution(myContext)

                tvPPI.text = DeviceInfo.getDpi(myContext)
            }




            // The storage bar starts at 0 until the storage callback updates it through
            // StorageBarUpdater.
            progressBar.progress = 0

            try {
                // Any exception thrown while starting the measurement is swallowed, and the bar
                // stays at 0.
                DeviceInfo.measureStorage(StorageStatsCallback(StorageBarUpdater(binding)))
            } catch (e: Exception) { }
            // The max is set before registerReceiver so the first, sticky battery broadcast fills
            // the bar against 100.
            progressBarBattery.max = maxProgress
            myContext.registerReceiver(
                batInfoReceiver,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            )

            // The camera permission is the first gate; only if it is granted is usage access
            // checked as well.
            val cameraPermission = ContextCompat.checkSelfPermission(
                myContext,
                Manifest.permission.CAMERA
            )

            if (cameraPermission == PackageManager.PERMISSION_GRANTED) {
                val context = myContext
                // The usage-stats app op is checked for this package's uid; if the package lookup
                // fails, it counts as not granted.
                val granted = try {
                    val applicationInfo =
                        context.packageManager.getApplicationInfo(context.packageName, 0)
                    (context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager).checkOpNoThrow(
                        AppOpsManager.OPSTR_GET_USAGE_STATS,
                        applicationInfo.uid,
                        applicationInfo.packageName
                    ) == AppOpsManager.MODE_ALLOWED
                } catch (e: PackageManager.NameNotFoundException) {
                    false
                }


                // Data loads at once only when both gates pass; otherwise the permission dialog is
                // shown.
                if (granted) {
                    getAllData{}
                } else {
                    val contextSt: MainActivity = myContext
                    // UsageAccessPermissionHandler receives true from the allow button and false
                    // from the deny button.
                    val onPermissionAction: (Boolean) -> Unit = UsageAccessPermissionHandler(this@HomeFragment)

                    // Inflated on the first .value access, at setContentView, with the activity's
                    // inflater.
                    val dialogBinding = lazy {
                        PermissionBinding.inflate(contextSt.layoutInflater)
                    }

                    // The dialog is stored in DialogManager.currentDialog so that onRequestPermissionsResult and
                    // onActivityResult can dismiss it.
                    DialogManager.currentDialog = Dialog(contextSt)
                    // A transparent window background lets the layout draw its own shape, and
                    // setCancelable(false) means only the two buttons close the dialog.
                    DialogManager.currentDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
                    DialogManager.currentDialog?.setCancelable(false)
                    DialogManager.currentDialog?.setContentView(dialogBinding.value.root)
                    dialogBinding.value.apply {
                        // Each button dismisses the dialog before calling the handler, so the
                        // handler never runs under an open dialog.
                        btnAllowPermission.setOnClickListener(AppUtils.ClickAction {
                            DialogManager.currentDialog?.dismiss()
                            onPermissionAction(true)
                        })
                        btnDenyPermission.setOnClickListener(AppUtils.ClickAction {
                            DialogManager.currentDialog?.dismiss()
                            onPermissionAction(false)
                        })
                    }
                    DialogManager.currentDialog?.show()
                }

            }
            else{


                // With the camera permission missing, the same dialog is built without checking
                // usage access.
                val contextSt: MainActivity = myContext
                val onPermissionAction: (Boolean) -> Unit = UsageAccessPermissionHandler(this@HomeFragment)

                val dialogBinding = lazy {
                    PermissionBinding.inflate(contextSt.layoutInflater)
                }

                DialogManager.currentDialog = Dialog(contextSt)
                DialogManager.currentDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
                DialogManager.currentDialog?.setCancelable(false)
                DialogManager.currentDialog?.setContentView(dialogBinding.value.root)
                dialogBinding.value.apply {
                    btnAllowPermission.setOnClickListener(AppUtils.ClickAction {
                        DialogManager.currentDialog?.dismiss()
                        onPermissionAction(true)
                    })
                    btnDenyPermission.setOnClickListener(AppUtils.ClickAction {
                        DialogManager.currentDialog?.dismiss()
                        onPermissionAction(false)
                    })
                }
                DialogManager.currentDialog?.show()
            }

            // Each card hands a click object tied to this fragment to AppUtils.ClickAction; the
            // click classes decide what happens.
            deviceInfoMain.apply {
                clUserApps.setOnClickListener(AppUtils.ClickAction(UserAppsClick(this@HomeFragment)))
                clSystemApps.setOnClickListener(AppUtils.ClickAction(SystemAppsClick(this@HomeFragment)))
                btnGetStarted.setOnClickListener(AppUtils.ClickAction(SoftwareHardwareInfoClick(this@HomeFragment)))
            }
            cardBattery.setOnClickListener(AppUtils.ClickAction(BatteryInfoClick(this@HomeFragment)))
            cardGalvoLorTest.setOnClickListener(AppUtils.ClickAction(PhoneFunctionsClick(this@HomeFragment)))
        }
    }

    /**
     * Starts three separate loads into deviceInfoRepo: software info, hardware info, and the user
     * and system app lists. Only the app-list load calls callback, on the main thread, after its
     * results are bound; the other two loads only post to their LiveData.
     */
    fun getAllData(callback: () -> Unit) {
        // Runs in a new CoroutineScope rather than lifecycleScope, so leaving the fragment does
        // not cancel it.
        CoroutineScope(Dispatchers.IO).launch {
            val softwareInfoRepo = deviceInfoViewModel.deviceInfoRepo
            val softwareContext = myContext
            softwareInfoRepo.apply {
                // Cleared before the inner job starts, so observers never see stale entries once
                // the new list is posted.
                softwareInfos.clear()
                val softwareInfoLoadJob: Job =
                    CoroutineScope(Dispatchers.IO).launch {
                        val appOpsManager =
                            softwareContext.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                        // Uses Process.myUid here, while onViewCreated uses the uid from
                        // ApplicationInfo; the result decides what getSoftwareInfoList may
                        // collect.
                        val isUsageStatsPermissionGranted =
                            appOpsManager.checkOpNoThrow(
                                AppOpsManager.OPSTR_GET_USAGE_STATS,
                                Process.myUid(),
                                softwareContext.packageName
                            ) == AppOpsManager.MODE_ALLOWED

                        val softwareInfo = DeviceInfo.getSoftwareInfoList(
                            softwareContext,
                            isUsageStatsPermissionGranted
                        )

                        // On failure the list is cleared and the error text goes to errorLiveData,
                        // so an empty list plus an error is posted.
                        softwareInfo.onSuccess { softwareInfoList ->
                            softwareInfos.apply {
                                clear()
                                addAll(softwareInfoList)
                            }
                        }.onFailure {
                            softwareInfos.clear()
                            errorLiveData.postValue(it.toString())
                        }
                    }
                // Runs whether the job finishes, fails or is cancelled; postValue can be called
                // from this IO thread.
                softwareInfoLoadJob.invokeOnCompletion {
                    softwareInfosLiveData.postValue(softwareInfos)
                }
            }

            val hardwareInfoRepo = deviceInfoViewModel.deviceInfoRepo
            val hardwareContext = myContext
            hardwareInfoRepo.apply {
                deviceInfos.clear()
                var memory: String = ""
                var storage: String = ""
                val activityManager =
                    application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val memoryInfo = ActivityManager.MemoryInfo()
                activityManager.getMemoryInfo(memoryInfo)
                // totalMem and availMem are byte counts; only the formatted total goes into the
                // memory string.
                val totalMemoryBytes = memoryInfo.totalMem
                val freeMemoryBytes = memoryInfo.availMem
                val usedMemoryBytes = totalMemoryBytes - freeMemoryBytes
                val totalMemory = FileSizeFormatter.formatSize(totalMemoryBytes)
                FileSizeFormatter.formatSize(freeMemoryBytes)
                FileSizeFormatter.formatSize(usedMemoryBytes)
                memory = totalMemory
                // Example: a totalStorageGb of 128 gives "128 GB".
                storage= "${DeviceInfo.totalStorageGb} GB"

                val hardwareInfoLoadJob: Job =
                    CoroutineScope(Dispatchers.IO).launch {
                        // Runs only after memory and storage are set above, since both are passed
                        // in as plain strings.
                        val deviceInfo = DeviceInfo.getDeviceInfoList(hardwareContext, memory, storage)

                        // On failure deviceInfos stays empty, that empty list is still posted, and
                        // the error is posted too.
                        deviceInfo.onSuccess { deviceInfoList ->
                            deviceInfos.apply {
                                clear()
                                addAll(deviceInfoList)
                            }
                        }.onFailure {
                            deviceInfos.clear()
                            errorLiveData.postValue(it.toString())
                        }
                    }
                // Posts the same list object that was filled, or left empty, by the job above.
                hardwareInfoLoadJob.invokeOnCompletion {
                    deviceInfosLiveData.postValue(deviceInfos)
                }
            }

            val appsViewModel = deviceInfoViewModel
            // Observers are attached only while a view exists and are tied to viewLifecycleOwner,
            // so they stop when the view is destroyed; exceptions are swallowed, and callback
            // still runs in every case.
            val onAppsLoaded: () -> Unit = {
                try {
                    if(view!=null){
                        binding.deviceInfoMain.apply {
                            deviceInfoViewModel.deviceInfoRepo.userAppsLiveData.observe(
                                this@HomeFragment.viewLifecycleOwner
                            ) { userApps ->
                                tvTotalUserApps.text = userApps.size.toString()
                            }
                            deviceInfoViewModel.deviceInfoRepo.systemAppsLiveData.observe(
                                this@HomeFragment.viewLifecycleOwner
                            ) { systemApps ->
                                tvTotalSystemApps.text = systemApps.size.toString()
                            }
                        }
                    }
                }catch (_:Exception){

                }
                callback()
            }
            appsViewModel.apply {
                // The user list loads first and the system list second, one after the other in the
                // same coroutine.
                val deviceAppsLoadJob: Job = viewModelScope.launch(Dispatchers.IO) {
                    deviceInfoRepo.getUserAppList()
                    deviceInfoRepo.getSystemAppList()
                }
                // The completion handler can run on a background thread, so it moves to Main,
                // because LiveData.observe must be called on the main thread.
                deviceAppsLoadJob.invokeOnCompletion {
                    viewModelScope.launch(Dispatchers.Main) {
                        onAppsLoaded()
                    }
                }
            }
        }
    }

}
