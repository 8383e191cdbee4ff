package ru.cyvarix.footballwcinfo

import android.os.Looper
import android.support.v4.app.DialogFragment
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.view.View
import android.widget.ListView
import dataserver.DataServer
import java.io.File
import java.net.URL
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.cyvarix.footballwcinfo.net.models.League
import ru.cyvarix.footballwcinfo.storage.model.SelectedCountry
import ru.cyvarix.footballwcinfo.ui.activity.SingleActivity

/**
 * Runs the app as a user does: App from the manifest, SingleActivity launched, the stand-in data
 * server from stubs/ on data the test writes (dates relative to today, in the UTC time zone).
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    /**
     * Null until a test calls serve or serveFile.
     */
    private var server: DataServer? = null

    @Before
    fun setUpTimeZone() {
        // A fixed UTC zone makes day() and local() give the same results on any machine.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
    }

    @After
    fun stopServer() {
        // Stopped after each test so the next one can bind the same port.
        server?.stop()
    }

    val app: App get() = RuntimeEnvironment.getApplication() as App

    /** Starts the data server on the port of the app's settings, over the given JSON lists. */
    fun serve(countries: String = "[]", leagues: String = "[]", events: String = "[]", matches: String = "[]") {
        val file = File.createTempFile("data", ".json")
        // One file carries all four lists, each JSON text put in as given.
        file.writeText("""{"countries": $countries, "leagues": $leagues, "events": $events, "matches": $matches}""")
        serveFile(file)
    }

    fun serveFile(file: File) {
        // The port comes from football_api_url, so the app's requests reach this server.
        server = DataServer.start(URL(app.getString(R.string.football_api_url)).port, file)
    }

    lateinit var controller: ActivityController<SingleActivity>

    /** Launches SingleActivity and lets the splash pass. */
    fun launch(): SingleActivity {
        controller = Robolectric.buildActivity(SingleActivity::class.java).setup()
        // Two seconds is longer than the one-second splash fade.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return controller.get()
    }

    /** Recreates the activity as a rotation does; the system rebuilds its fragments. */
    fun recreate(): SingleActivity {
        controller.recreate()
        // Idled so the rebuilt fragments are attached before the caller looks.
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get()
    }

    /** Launches the app and opens the main menu from country selection. */
    fun openMainMenu(): SingleActivity {
        val activity = launch()
        // Goes through the info button, so a country must already be saved.
        activity.click(R.id.fragment_select_country_view_info_button)
        return activity
    }

    /** The device-local text of a Europe/Rome date and time, as the screens show it. */
    fun local(date: String, time: String, pattern: String): String =
        ZonedDateTime.of(LocalDate.parse(date), LocalTime.parse(time), ZoneId.of("Europe/Rome"))
            .withZoneSameInstant(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern(pattern))

    fun SingleActivity.screen(): Fragment? = supportFragmentManager.findFragmentById(R.id.container)

    fun <T : View> SingleActivity.view(id: Int): T = findViewById(id)

    /** Clicks the view and runs what the click posted. */
    fun SingleActivity.click(id: Int) {
        view<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Pulls to refresh: calls the refresh listener as the swipe gesture does. */
    fun SingleActivity.pullToRefresh(id: Int) {
        val layout = view<SwipeRefreshLayout>(id)
        // The support library has no getter for the refresh listener, so the private mListener
        // field is read by reflection.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** The list of the country picker's dialog, which must be showing. */
    fun SingleActivity.countryList(): ListView =
        supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().dialog!!.findViewById(android.R.id.list)

    /** Picks the named country in the country picker's dialog, which must be showing. */
    fun SingleActivity.pickCountry(name: String) {
        shadowOf(Looper.getMainLooper()).idle()
        val list = countryList()
        // first throws NoSuchElementException if no entry equals the name.
        list.performItemClick(null, (0 until list.adapter.count).first { list.adapter.getItem(it) == name }, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Saves a country as the country selection screen does, with its stored leagues. */
    fun saveCountry(name: String, countryId: String?, vararg leagues: String) {
        // The flag is always England's, whatever the name.
        SelectedCountry().apply { this.name = name; flag = R.drawable.flag_england; this.countryId = countryId }.save()
        leagues.forEach { League(leagueName = it, countryName = name, countryId = countryId).save() }
    }

    /**
     * Runs the main looper, a frame at a time so that views are laid out, until the condition
     * holds, while requests go to the data server.
     */
    fun idleUntil(what: String, condition: () -> Boolean) {
        // Ten seconds of real time. Each round advances the looper 20 ms, then sleeps 20 ms so the
        // server's threads can answer.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
        fail("Timed out waiting for $what")
    }

    /** yyyy-MM-dd, days from today. */
    fun day(offset: Int): String {
        val calendar = Calendar.getInstance()
        // DAY_OF_YEAR rolls over the year, so an offset of 1 on December 31 gives January 1.
        calendar.add(Calendar.DAY_OF_YEAR, offset)
        // Locale.US keeps the digits ASCII on any machine.
        return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.time)
    }

    /** An event as the football API gives it; match_time is Europe/Rome wall-clock time. */
    fun event(id: String, date: String, time: String = "12:00", country: String = "England", countryId: String = "41",
              home: String = "Arsenal", away: String = "Chelsea", league: String = "Premier League", more: String = ""): String =
        """{"match_id": "$id", "match_date": "$date", "match_time": "$time", "country_name": "$country",
            "country_id": "$countryId", "match_hometeam_name": "$home", "match_awayteam_name": "$away",
            "league_name": "$league" $more}"""
}
