/*
 * Fills one match card from a Game that is handed over as JSON in the fragment arguments and
 * decoded lazily on first use. onCreateView inflates the layout and onViewCreated then runs init,
 * which needs the view to exist. init looks up each team in the CountryPicker list to show a flag
 * and name, falls back to plain team names when a side has no match, and turns the stored Moscow
 * date and time into the device's time zone. Last, it fills in the score. Every read of the game
 * goes through a safe call, so a missing game leaves empty labels and the placeholder score.
 */
package ru.cyvarix.footballwcinfo.ui.old

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.google.gson.Gson
import com.mukesh.countrypicker.Country
import com.mukesh.countrypicker.CountryPicker

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import ru.cyvarix.footballwcinfo.R
import ru.cyvarix.footballwcinfo.storage.model.Game
import ru.cyvarix.footballwcinfo.storage.model.SelectedCountry
import ru.cyvarix.footballwcinfo.util.AnalyticsUtils

class GameCardFragment : Fragment() {

    /**
     * Decoded once, on first access, from the JSON that newInstance stores under "game". It is
     * nullable, so a card whose arguments lack that key shows empty team labels, empty date and
     * time, and the "-  :  -" placeholder.
     */
    private val game: Game? by lazy { Gson().fromJson(arguments?.getString("game"), Game::class.java) }
    private var title: String = ""
    private var needNextListener: NeedNextListener? = null

    companion object {
        /**
         * The game is kept in the arguments, so a fragment the system recreates shows it too; title
         * and listener live only in fields.
         */
        fun newInstance(game: Game, title: String, listener: NeedNextListener): GameCardFragment {
            val fragment = GameCardFragment()
            fragment.arguments = Bundle().apply { putString("game", Gson().toJson(game)) }
            fragment.title = title
            fragment.needNextListener = listener
            return fragment
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_game_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init must run here and not earlier, since every step in it dereferences view with !!,
        // and view is null until onCreateView has returned.
        init()
    }

    /**
     * The steps run in a set order. The fallback check reads the country-name labels that the flag
     * loop fills, so that loop has to run first; the date and score steps then write their own
     * views.
     */
    private fun init() {
        SelectedCountry.getSelected()

        // With no activity the picker cannot be built and the lookup is skipped. Both country-name
        // labels then stay empty and the fallback below shows the raw names.
        activity?.let {
            val picker = CountryPicker.Builder().with(it).build()
            val list: List<Country> = picker.allCountries
            // Every country is checked against both teams, case-insensitively. For example, a
            // commandLeft of "russia" matches the picker's "Russia". If several countries match
            // one side, the last one in the list sets the flag and name.
            for (item in list) {
                if (item.name.equals(game?.commandLeft, true)) {
                    view!!.findViewById<ImageView>(R.id.country_flag_left).setImageResource(item.flag)
                    // The label shows the picker's spelling of the country, not the text stored in
                    // the game.
                    view!!.findViewById<TextView>(R.id.country_name_left).text = item.name
                }
                if (item.name.equals(game?.commandRight, true)) {
                    view!!.findViewById<ImageView>(R.id.country_flag_right).setImageResource(item.flag)
                    view!!.findViewById<TextView>(R.id.country_name_right).text = item.name
                }
            }
        }

        // No known country on one side or both: show the raw team names instead of flags
        if (view!!.findViewById<TextView>(R.id.country_name_left).text.isNullOrEmpty() ||
                view!!.findViewById<TextView>(R.id.country_name_right).text.isNullOrEmpty()) {
            // Both sides switch to plain text together, even when one side matched. A card
            // therefore never shows a flag next to a raw name. A null team name leaves its label
            // empty.
            view!!.findViewById<TextView>(R.id.game_name_left).text = game?.commandLeft
            view!!.findViewById<TextView>(R.id.game_name_right).text = game?.commandRight
            view!!.findViewById<TextView>(R.id.game_name_left).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.game_name_right).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.country_name_left).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.country_name_right).visibility = View.GONE
            view!!.findViewById<ImageView>(R.id.country_flag_left).visibility = View.GONE
            view!!.findViewById<ImageView>(R.id.country_flag_right).visibility = View.GONE
        }

        // Missing date or time becomes an empty string. Parsing then fails inside the converters,
        // so they hand back the empty input and both labels stay blank.
        val date = game?.date ?: ""
        val time = game?.time ?: ""
        // The same date and time pair is parsed twice, once for each label. Both converters must
        // accept the same input pattern or the two labels can disagree.
        view!!.findViewById<TextView>(R.id.game_date).text = convertToLocalDate(date, time)
        view!!.findViewById<TextView>(R.id.game_time).text = convertToLocalTime(game?.date ?: "", game?.time ?: "")

        try {
            var games = "".replace(", ", ";").replace(" ,", ";").replace(",", ";").split(";".toRegex())
            val splitGames = games.take(games.indexOfLast({ it.isNotEmpty() }) + 1)
            var str: String = ""
            for (item in splitGames) {
                if (item.isNotEmpty()) {
                    str = str + "\n" + item.trimEnd('/')
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AnalyticsUtils.logException(e)
        }
        // When neither side has a result, the smaller 22sp placeholder is shown instead of
        // numbers.
        if (game?.resultLeft.isNullOrEmpty() && game?.resultRight.isNullOrEmpty()) {
            view!!.findViewById<TextView>(R.id.score).textSize = 22F
            view!!.findViewById<TextView>(R.id.score).text = "-  :  -"
        } else if (game?.resultLeft == "0" && game?.resultRight == "0") {
            view!!.findViewById<TextView>(R.id.score).textSize = 22F
            view!!.findViewById<TextView>(R.id.score).text = "-  :  -"
        } else {
            // Otherwise both results are joined at 28sp, so "2" and "1" show as "2  :  1".
            view!!.findViewById<TextView>(R.id.score).textSize = 28F
            view!!.findViewById<TextView>(R.id.score).text = "${game?.resultLeft}  :  ${game?.resultRight}"
        }
    }

    /**
     * The input is read as wall-clock time in Moscow and printed as HH:mm in the device's zone.
     * For example, 18:00 becomes 15:00 on a device three hours behind Moscow. If parsing fails,
     * the time string comes back unchanged.
     */
    private fun convertToLocalTime(date: String, time: String): String {
        var result = time
        try {
            // Same Moscow-time parse as convertToLocalDate; both must keep one pattern so date and
            // time stay consistent.
            val formatter = SimpleDateFormat("dd MMM yyyy HH:mm", Locale.US)
            formatter.timeZone = TimeZone.getTimeZone("Europe/Moscow")
            // parse throws when the text does not fit the pattern. The catch then leaves result as
            // the raw input time.
            val dateMsk = formatter.parse("$date $time")

            val fmt = SimpleDateFormat("HH:mm", Locale.US)
            // The default zone is read on every call, so the card follows the device setting at
            // the moment it is built.
            fmt.timeZone = TimeZone.getDefault()
            result = fmt.format(dateMsk)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    /**
     * Uses the same Moscow parse as convertToLocalTime but prints dd.MM.yyyy. The day can move
     * when conversion crosses midnight. For example, 01:00 Moscow on a device three hours behind
     * becomes 22:00 on the previous day, so this label shows the earlier date. If parsing fails,
     * the date string comes back unchanged.
     */
    private fun convertToLocalDate(date: String, time: String): String {
        var result = date
        try {
            val formatter = SimpleDateFormat("dd MMM yyyy HH:mm", Locale.US)
            formatter.timeZone = TimeZone.getTimeZone("Europe/Moscow")
            val dateMsk = formatter.parse("$date $time")

            val fmt = SimpleDateFormat("dd.MM.yyyy", Locale.US)
            fmt.timeZone = TimeZone.getDefault()
            result = fmt.format(dateMsk)
        } catch (e: Exception) {
            // Unlike the score parsing in init, a failure here is only printed and not sent to
            // AnalyticsUtils.
            e.printStackTrace()
        }

        return result
    }

    private fun setGameScore() {
        val left = view!!.findViewById<TextView>(R.id.country_name_left).text.toString()
        val right = view!!.findViewById<TextView>(R.id.country_name_right).text.toString()
        val date = "${game?.date} ${game?.time}"

        view!!.findViewById<TextView>(R.id.score).textSize = 28F

        if (left == "Russia" && right == "Saudi Arabia" && date == "14 Jun 2018 18:00") {
            view!!.findViewById<TextView>(R.id.score).text = "5  :  0"
        } else if (left == "Egypt" && right == "Uruguay" && date == "15 Jun 2018 17:00") {
            view!!.findViewById<TextView>(R.id.score).text = "0  :  1"
        } else if (left == "Morocco" && right == "Iran, Islamic Republic of" && date == "15 Jun 2018 18:00") {
            view!!.findViewById<TextView>(R.id.score).text = "0  :  1"
        } else if (left == "Portugal" && right == "Spain" && date == "15 Jun 2018 21:00") {
            view!!.findViewById<TextView>(R.id.score).text = "3  :  3"
        } else if (left == "France" && right == "Australia" && date == "16 Jun 2018 13:00") {
            view!!.findViewById<TextView>(R.id.score).text = "2  :  1"
        } else if (left == "Argentina" && right == "Iceland" && date == "16 Jun 2018 16:00") {
            view!!.findViewById<TextView>(R.id.score).text = "1  :  1"
        } else if (left == "Peru" && right == "Denmark" && date == "16 Jun 2018 19:00") {
            view!!.findViewById<TextView>(R.id.score).text = "0  :  1"
        } else if (left == "Croatia" && right == "Nigeria" && date == "16 Jun 2018 21:00") {
            view!!.findViewById<TextView>(R.id.score).text = "2  :  0"
        } else if (left == "Costa Rica" && right == "Serbia" && date == "17 Jun 2018 16:00") {
            view!!.findViewById<TextView>(R.id.score).text = "0  :  1"
        } else if (left == "Germany" && right == "Mexico" && date == "17 Jun 2018 18:00") {
            view!!.findViewById<TextView>(R.id.score).text = "0  :  1"
        } else if (left == "Brazil" && right == "Switzerland" && date == "17 Jun 2018 21:00") {
            view!!.findViewById<TextView>(R.id.score).text = "1  :  1"
        } else if (left == "Sweden" && right == "South Korea" && date == "18 Jun 2018 15:00") {
            view!!.findViewById<TextView>(R.id.score).text = "1  :  0"
        } else if (left == "Belgium" && right == "Panama" && date == "18 Jun 2018 18:00") {
            view!!.findViewById<TextView>(R.id.score).text = "3  :  0"
        } else if (left == "Tunisia" && right == "United Kingdom" && date == "18 Jun 2018 21:00") {
            view!!.findViewById<TextView>(R.id.score).text = "1  :  2"
        } else if (left == "Colombia" && right == "Japan" && date == "19 Jun 2018 15:00") {
            view!!.findViewById<TextView>(R.id.score).text = "1  :  2"
        } else if (left == "Poland" && right == "Senegal" && date == "19 Jun 2018 18:00") {
            view!!.findViewById<TextView>(R.id.score).text = "1  :  2"
        } else if (left == "Russia" && right == "Egypt" && date == "19 Jun 2018 21:00") {
            view!!.findViewById<TextView>(R.id.score).text = "3  :  1"
        } else if (left == "Portugal" && right == "Morocco" && date == "20 Jun 2018 15:00") {
            view!!.findViewById<TextView>(R.id.score).text = "1  :  0"
        } else if (left == "Uruguay" && right == "Saudi Arabia" && date == "20 Jun 2018 18:00") {
            view!!.findViewById<TextView>(R.id.score).text = "1  :  0"
        } else if (left == "Iran, Islamic Republic of" && right == "Spain" && date == "20 Jun 2018 21:00") {
            view!!.findViewById<TextView>(R.id.score).text = "0  :  1"
        } else if (left == "Denmark" && right == "Australia" && date == "21 Jun 2018 16:00") {
            view!!.findViewById<TextView>(R.id.score).text = "1  :  1"
        } else if (left == "France" && right == "Peru" && date == "21 Jun 2018 20:00") {
            view!!.findViewById<TextView>(R.id.score).text = "1  :  0"
        } else if (left == "Argentina" && right == "Croatia" && date == "21 Jun 2018 21:00") {
            view!!.findViewById<TextView>(R.id.score).text = "0  :  3"
        } else if (left == "Brazil" && right == "Costa Rica" && date == "22 Jun 2018\t15:00") {
            view!!.findViewById<TextView>(R.id.score).text = "2  :  0"
        } else if (left == "Nigeria" && right == "Iceland" && date == "22 Jun 2018\t18:00") {
            view!!.findViewById<TextView>(R.id.score).text = "2  :  0"
        } else if (left == "Serbia" && right == "Switzerland" && date == "22 Jun 2018\t20:00") {
            view!!.findViewById<TextView>(R.id.score).text = "1  :  0"
        } else {
            view!!.findViewById<TextView>(R.id.score).text = "-  :  -"
            view!!.findViewById<TextView>(R.id.score).textSize = 22F
        }
    }

    /**
     * A host implements this and passes it to newInstance. It is held only in needNextListener,
     * not in the arguments, so a card the system recreates starts without it.
     */
    interface NeedNextListener {
        fun needNext()
        fun needPrevious()
    }
}
