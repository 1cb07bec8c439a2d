package utils

object AppConstants {
    // Category names of the device info screen's rows; every category but SOFTWARE_ITEMS is hardware.
    const val SOFTWARE_ITEMS = "Software"
    const val HARDWARE_ITEMS = "Hardware"
}
