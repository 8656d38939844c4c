/*
 * Holds the GUI library's version string as a compile-time constant.
 */
package ru.quasano.sdk.gui

public const val GUI_LIB_VERSION: String = "1.20.2"
