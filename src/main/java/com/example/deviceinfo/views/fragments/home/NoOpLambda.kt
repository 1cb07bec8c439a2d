/*
 * A shared zero-argument function that does nothing and returns Unit.
 */
package com.example.deviceinfo.views.fragments.home

object NoOpLambda : () -> Unit {
    override fun invoke() = Unit
}
