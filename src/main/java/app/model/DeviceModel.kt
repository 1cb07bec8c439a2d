package app.model

/**
 * One phone test: its icon, its name, and whether it has passed.
 */
data class DeviceModel(val icon: Int?, val name: String, var selected: Boolean)
