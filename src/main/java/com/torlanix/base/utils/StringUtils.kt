package com.torlanix.base.utils

object StringUtils {
    private const val DISPLAY_SEPARATOR = "、"

    /**
     * Joins the items into one text for display, e.g. a list of bank names.
     */
    fun joinToDisplayText(items: List<String>): String = items.joinToString(DISPLAY_SEPARATOR)
}
