/*
 * Adds each (t, u) pair to the shared HashSet as one "t|u" string, so repeated pairs are stored
 * once.
 */
package com.hs.account

import java.util.HashSet

internal class HsAccountViewModelAddHistoryAccountPassword1(private val accountList: HashSet<String>) : (String, String) -> Unit {
    override fun invoke(t: String, u: String) {
        accountList.add("$t|$u")
    }

}
