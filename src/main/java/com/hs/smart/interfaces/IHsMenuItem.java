/*
 * Gives menus the one text they show for each entry.
 */
package com.hs.smart.interfaces;

/**
 * An entry of the bottom and side menus; getDes is the text shown.
 */
public interface IHsMenuItem {
    String getDes();
}
