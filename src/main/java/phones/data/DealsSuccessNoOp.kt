/*
 * Do-nothing success action that PhoneViewModel passes to DealsCallback after deals are saved.
 */
package phones.data

object DealsSuccessNoOp : () -> Unit {
    override fun invoke() {}
}
