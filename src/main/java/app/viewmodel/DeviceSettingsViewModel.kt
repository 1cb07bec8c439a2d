/*
 * Holds mutable state for two device slots, each with a name, a nullable id, a description and an
 * enabled flag, plus two picking flags. resetState restores every field to its declared initial
 * value, so both must change together when a field is added. The constructor arguments are not
 * stored.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import phones.data.PhoneRepository

class DeviceSettingsViewModel(application: Application, repo: PhoneRepository) : ViewModel() {

    var isPickingForCompare: Boolean = false
    var isPickingDevice1: Boolean = false
    var device1Name: String = "Device 1"
    var device1Id: String? = null
    var device1Description: String = ""
    var device1Enabled: Boolean = false
    var device2Name: String = "Device 2"
    var device2Id: String? = null
    var device2Description: String = ""
    var device2Enabled: Boolean = false

    fun resetState() {
        isPickingForCompare = false
        isPickingDevice1 = false
        device1Name = "Device 1"
        device1Id = null
        device1Description = ""
        device1Enabled = false
        device2Name = "Device 2"
        device2Id = null
        device2Description = ""
        device2Enabled = false
    }
}
