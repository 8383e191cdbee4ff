/*
 * Selector returning an event's matchDate, the function shape that sortedBy expects.
 */
package ru.cyvarix.footballwcinfo.presentation.presenter

import ru.cyvarix.footballwcinfo.net.models.event.Event

private object SortedEventsByMatchDate : Function1<Event, String?> {
    override fun invoke(it: Event): String? {
        return it.matchDate
    }
}
