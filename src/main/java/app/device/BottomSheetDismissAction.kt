/*
 * Dismisses the bottom sheet first and then runs the onDismiss callback, in that order, each time
 * it is invoked.
 */
package app.device

import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetDismissAction(
    val bottomSheet: BottomSheetDialog,
    val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        bottomSheet.dismiss()
        onDismiss()
    }
}
