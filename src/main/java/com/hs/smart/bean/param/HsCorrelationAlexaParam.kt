/*
 * Holds nullable code and state values that are read-only after construction; as a plain class,
 * equality is by identity.
 */
package com.hs.smart.bean.param

class HsCorrelationAlexaParam(code: String?, state: String?) {

    val code = code

    val state = state

}
