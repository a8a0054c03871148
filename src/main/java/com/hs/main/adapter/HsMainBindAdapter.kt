package com.hs.main.adapter

/**
 * Declares no members, so it holds no state or behaviour.
 */
class HsMainBindAdapter {
}
