/*
 * Declares an empty class with no fields, methods or state.
 */
package com.hs.smart.adapter

class HsCommonBindAdapter {



}
