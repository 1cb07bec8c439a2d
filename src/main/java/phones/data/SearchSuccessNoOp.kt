package phones.data

/**
 * Does nothing. PhoneViewModel passes it to SearchCallback as onSuccess.
 */
object SearchSuccessNoOp : () -> Unit {
    override fun invoke() {}
}
