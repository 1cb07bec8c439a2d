/*
 * Checks whether Bluetooth is on and records the result under "Bluetooth" in the "Device_Info"
 * preferences. onCreate reads the default adapter. If Bluetooth is enabled, the test passes at
 * once. If not, it records a failure and asks the system to turn Bluetooth on, and the answer
 * arrives in onActivityResult. If reading the adapter throws, on Android 12 and later a custom
 * dialog comes first, then the BLUETOOTH_CONNECT permission request, then the enable prompt
 * through enableBluetoothLauncher; older versions launch the enable prompt directly.
 * markTestPassed and markTestFailed both redraw the result and overwrite the same stored flag, so
 * the last call wins.
 */
package com.example.deviceinfo.views.activities.phonefunctionactivities.blutoothtest

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.speech.RecognizerIntent
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.base.ui.BaseActivity
import app.deviceinfo.repo.AppKoin
import app.device.AppUtils
import app.device.showView
import app.dialog.DialogManager
import com.deviceinfo.viewphone.information.R
import com.deviceinfo.viewphone.information.databinding.ActivityBluetoothBinding
import com.deviceinfo.viewphone.information.databinding.BluetoothPermissionBinding

class BluetoothActivity : BaseActivity() {
    val binding by lazy { ActivityBluetoothBinding.inflate(layoutInflater) }
    /**
     * Request code that ties the startActivityForResult call in onCreate to the check in
     * onActivityResult.
     */
    val REQUEST_ENABLE_CODE = 10
    /**
     * Launcher for the system enable-Bluetooth prompt: RESULT_OK counts as a pass, and any other
     * result code, such as the user declining, counts as a failure. It is registered as a field
     * initializer because result launchers must be registered before the activity is started.
     */
    var enableBluetoothLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                markTestPassed()
            } else {
                markTestFailed()
            }
        }
    /**
     * Goes on to the enable prompt only if every requested permission was granted, so on this path
     * permission always comes before enabling. An empty result map also leads to the prompt,
     * because all on an empty collection is true.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions: Map<String, Boolean> ->
            if (permissions.values.all { it }) {
                enableBluetoothLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
            } else {
                markTestFailed()
            }
        }

    /**
     * Lint is silenced for the permission-guarded isEnabled call, which is read here with no prior
     * permission check; a throw from it falls into the catch block.
     */
    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        try {
            val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            if (!bluetoothAdapter.isEnabled)  {
                val enableBtIntent  = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                // The failure is stored before the prompt opens, so leaving without answering
                // keeps the flag false; onActivityResult later overwrites it with the user's
                // answer.
                markTestFailed()
                startActivityForResult(enableBtIntent, REQUEST_ENABLE_CODE)
            } else {
                markTestPassed()
            }
        } catch (e: Exception) {
            // Any exception from reading the adapter lands here; on API 31 (S) and later the route
            // runs through the explanatory dialog before the runtime permission request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val permissionResultHandler: (Boolean) -> Unit = { allowed ->
                    if (allowed) {
                        permissionLauncher.launch(arrayOf(Manifest.permission.BLUETOOTH_CONNECT))
                    } else {
                        markTestFailed()
                    }
                }
                // Lazy, so the dialog layout is inflated once and the same instance is shared by
                // setContentView and both button listeners.
                val permissionBinder = lazy { BluetoothPermissionBinding.inflate(layoutInflater) }

                // Kept in the shared DialogManager.dialog field so the button handlers can dismiss
                // it; setCancelable(false) forces the user to choose Allow or Deny.
                DialogManager.dialog = Dialog(this).apply {
                    window?.setBackgroundDrawableResource(android.R.color.transparent)
                    setCancelable(false)
                    setContentView(permissionBinder.value.root)
                }

                permissionBinder.value.btnAllowPermission.setOnClickListener(
                    AppUtils.ClickAction {
                        DialogManager.dialog?.dismiss()
                        permissionResultHandler(true)
                    }
                )

                permissionBinder.value.btnDenyPermission.setOnClickListener(
                    AppUtils.ClickAction {
                        DialogManager.dialog?.dismiss()
                        permissionResultHandler(false)
                    }
                )

                DialogManager.dialog?.show()
            }else{
                // Below API 31 there is no runtime BLUETOOTH_CONNECT permission to request, so the
                // enable prompt is launched straight away.
                val enableBtIntent  = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                enableBluetoothLauncher.launch(enableBtIntent)
            }
        }
        binding.btnDone.setOnClickListener(
            AppUtils.ClickAction { finish() }
        )
        binding.ivBackAllDeviceDetailInfor.setOnClickListener(
            AppUtils.ClickAction { finish() }
        )
    }

    /**
     * Shows the result panel with the success text and the Done button, then stores true under
     * "Bluetooth". AppKoin.editor is replaced with a fresh editor on each call, and apply writes
     * asynchronously.
     */
    fun markTestPassed() {
        binding.llBluetooth.showView()
        binding.tvDisplayInfo.showView()
        binding.tvDisplayInfo.text = resources.getString(R.string.test_successful)
        binding.btnDone.showView()
        val sh = getSharedPreferences("Device_Info", MODE_PRIVATE)
        AppKoin.editor = sh.edit()
        AppKoin.editor.putBoolean("Bluetooth", true)
        AppKoin.editor.apply()
    }

    /**
     * Shows the same panel with the cancel text but hides Done, leaving only the back arrow to
     * exit, and stores false under the same key.
     */
    fun markTestFailed() {
        binding.llBluetooth.showView()
        binding.tvDisplayInfo.showView()
        binding.tvDisplayInfo.text = resources.getString(R.string.test_cancel)
        binding.btnDone.visibility = View.GONE
        val sh = getSharedPreferences("Device_Info", MODE_PRIVATE)
        AppKoin.editor = sh.edit()
        AppKoin.editor.putBoolean("Bluetooth", false)
        AppKoin.editor.apply()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Handles the answer to the startActivityForResult request made in onCreate; launcher
        // results go to their own callbacks instead.
        if (requestCode == REQUEST_ENABLE_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                markTestPassed()
            } else {
                markTestFailed()
            }
        }

        if (requestCode == REQUEST_ENABLE_CODE && resultCode == Activity.RESULT_OK) {
            val result = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            Log.d("TAG", "data: ${result?.get(FIRST_RESULT_INDEX)}")
        }
    }

    override fun onBackPressed() {
        finish()
    }

    companion object {
        const val FIRST_RESULT_INDEX = 0
    }
}
