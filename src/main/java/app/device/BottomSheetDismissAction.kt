package app.device

import com.google.android.material.bottomsheet.a_2

class BottomSheetDismissAction(
    val bottomSheet: a_2,
    val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Dismissal is requested before onDismiss runs.
        bottomSheet.dismiss()
        onDismiss()
    }
}
