/*
 * Do-nothing failure action that PhoneViewModel passes to BrandsCallback for brands requests.
 */
package phones.data

object BrandsFailureNoOp : () -> Unit {
    override fun invoke() {}
}
