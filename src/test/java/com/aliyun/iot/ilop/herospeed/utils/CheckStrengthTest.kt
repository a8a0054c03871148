/*
 * Checks that CheckStrength.getPasswordLevel rises with the kinds of characters and with length.
 * "Ab1!" has four kinds but only four characters and stays EASY, as does "12345678" with one kind.
 * A capital, a symbol and then extra letters move the level up through to EXTREMELY_STRONG.
 */
package com.aliyun.iot.ilop.herospeed.utils

import com.aliyun.iot.ilop.herospeed.utils.CheckStrength.LEVEL
import org.junit.Assert.assertEquals
import org.junit.Test

class CheckStrengthTest {

    @Test
    fun levelGrowsWithKindsOfCharactersAndLength() {
        assertEquals(LEVEL.EASY, CheckStrength.getPasswordLevel("Ab1!"))
        assertEquals(LEVEL.EASY, CheckStrength.getPasswordLevel("12345678"))
        assertEquals(LEVEL.MIDIUM, CheckStrength.getPasswordLevel("abc12345"))
        assertEquals(LEVEL.STRONG, CheckStrength.getPasswordLevel("Abc12345"))
        assertEquals(LEVEL.VERY_STRONG, CheckStrength.getPasswordLevel("Abc12345!"))
        assertEquals(LEVEL.EXTREMELY_STRONG, CheckStrength.getPasswordLevel("Abc12345!xyz"))
    }
}
