/*
 * Maps the integer ids 1 to 3 onto the three pavilion types, and falls back to LANGUAGE for any
 * other id.
 */
package com.telritra.android.enums

enum class ThemePavilionType {
    LANGUAGE, FINANCIAL, TASK;

    companion object {
        @JvmStatic
        fun getThemePavilionTypeById(id: Int): ThemePavilionType {
            return when (id) {
                1 -> LANGUAGE
                2 -> FINANCIAL
                3 -> TASK
                else -> LANGUAGE
            }
        }
    }
}
