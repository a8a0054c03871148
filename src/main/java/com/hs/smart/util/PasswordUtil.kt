/*
 * Accepts a password when it contains characters from at least two of four classes: digits, ASCII
 * upper case, ASCII lower case and the listed symbols; PasswordUtil itself has no members.
 */
package com.hs.smart.util

import java.util.regex.Pattern

class PasswordUtil {
}

fun checkSmartHubPasswordRule(password: String):Boolean{
    val check1= Pattern.compile("\\d")
    val check2=Pattern.compile("[A-Z]")
    val check3=Pattern.compile("[a-z]")
    val check4=Pattern.compile("^.*[~!@#\$%^&*\\(\\)_+<>={\\[\\]}`'\"\\|?/:;.-].*\$")

    // at least two of: digit, upper case, lower case, special character
    var amount=0
    if (check1.matcher(password).find())
        amount+=1
    if (check2.matcher(password).find())
        amount+=1
    if (check3.matcher(password).find())
        amount+=1
    if (check4.matcher(password).find())
        amount+=1
    // "abc123" scores lower plus digit, 2, and passes; "abcdef" scores 1 and fails.
    return amount >= 2
}
