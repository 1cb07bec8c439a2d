/*
 * Pairs a text heading with a value of any type, null by default.
 */
package model

data class DeviceInfoDetailModel(
    var heading: String = "",
    var data: Any? = null,
)
