/*
 * Declares an empty class with no members, so it adds no behaviour.
 */
package com.mellaza.longsevideo.ext

class BindAdapter {

}
