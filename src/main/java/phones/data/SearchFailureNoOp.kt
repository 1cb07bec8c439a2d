package phones.data

/**
 * Does nothing. PhoneViewModel passes it to SearchCallback as onFailure.
 */
object SearchFailureNoOp : () -> Unit {
    override fun invoke() {}
}
