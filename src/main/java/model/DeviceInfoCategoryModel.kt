package model

/**
 * One category of the device info screen (software or hardware) and its rows.
 */
data class DeviceInfoCategoryModel(
    val categoryName: String,
    val detailItems: List<DeviceInfoDetailModel>,
)
