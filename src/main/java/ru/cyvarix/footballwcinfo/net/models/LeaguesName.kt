/*
 * Display titles for league categories; League matches the first four against stored countryName
 * values.
 */
package ru.cyvarix.footballwcinfo.net.models

enum class LeaguesName(val title: String) {
    CHAMPIONS_LEAGUE("Champions League"),
    EUROPA_LEAGUE("Europa League"),
    CUP_OF_NATIONS("Cup of Nations"),
    INTERNATIONAL("International"),
    COUNTRY("Country"),
    ONLINE("online"),
    TODAY("today")
}
