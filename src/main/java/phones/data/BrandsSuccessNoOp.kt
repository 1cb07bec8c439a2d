/*
 * Do-nothing success action that PhoneViewModel passes to BrandsCallback after brands are saved.
 */
package phones.data

object BrandsSuccessNoOp : () -> Unit {
    override fun invoke() {}
}
