/*
 * A singleton callback taking no arguments whose invoke body performs no action.
 */
package com.mellaza.longsevideo.ui

internal object Click4gHandler : () -> Unit {
    override fun invoke() {

    }
}
