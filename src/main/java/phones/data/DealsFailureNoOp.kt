/*
 * Do-nothing failure action that PhoneViewModel passes to DealsCallback for deals requests.
 */
package phones.data

object DealsFailureNoOp : () -> Unit {
    override fun invoke() {}
}
