package app.appdetails

// The last dotted segment of a component or permission name: "android.permission.CAMERA" gives
// "CAMERA".
fun String.shortName() = substringAfterLast('.')
