/*
 * Enumerates four game categories: all, favorite, today and tomorrow.
 */
package ru.cyvarix.footballwcinfo.ui.old

enum class GamesType {
    all,
    favorite,
    today,
    tomorrow
}
