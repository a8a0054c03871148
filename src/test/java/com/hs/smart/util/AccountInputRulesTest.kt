/*
 * Pins down the accepted forms of email address, phone number and hub password by calling the
 * string checks directly, with no Android runtime, using one or more passing and several failing
 * samples for each.
 */
package com.hs.smart.util

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The checks the sign-up, binding and hub password screens run on what the user types.
 */
class AccountInputRulesTest {

    @Test
    fun mailAddresses() {
        assertTrue(StringUtil.isEmail("user_1@mail.example.com"))
        assertTrue(StringUtil.isEmail("first.last@example.org"))
        // A domain with no dot is refused, as are a doubled at sign and a space in the local part.
        assertFalse(StringUtil.isEmail("user@localhost"))
        assertFalse(StringUtil.isEmail("user@@example.com"))
        assertFalse(StringUtil.isEmail("user name@example.com"))
    }

    @Test
    fun phoneNumbersAreTwoToFifteenDigits() {
        assertTrue(StringUtil.isPhone("13800138000"))
        // Both ends of the length range are checked: two and fifteen digits pass, while one and
        // sixteen fail. A leading plus sign is a non-digit, and the empty string fails too.
        assertTrue(StringUtil.isPhone("12"))
        assertFalse(StringUtil.isPhone("1"))
        assertFalse(StringUtil.isPhone("1234567890123456"))
        assertFalse(StringUtil.isPhone("+8613800138000"))
        assertFalse(StringUtil.isPhone(""))
    }

    @Test
    fun hubPasswordNeedsTwoKindsOfCharacters() {
        // Letters with digits, upper with lower case, and letters with a hyphen all pass; one kind
        // alone, or empty input, fails.
        assertTrue(checkSmartHubPasswordRule("abc123"))
        assertTrue(checkSmartHubPasswordRule("ABCdef"))
        assertTrue(checkSmartHubPasswordRule("abc-def"))
        assertFalse(checkSmartHubPasswordRule("abcdef"))
        assertFalse(checkSmartHubPasswordRule("123456"))
        assertFalse(checkSmartHubPasswordRule(""))
    }
}
