/*
 * Displays one group's standings as a vertical table of up to four rows, inflated from a fixed
 * layout. setGroup sets an optional title, sorts the teams from best to worst, and passes each
 * team with its 1-based position to setupRow. setupRow writes that team's counts into the views
 * for that row, and gets the flag image from getCountryFlag. Views are found by id on every call,
 * so the view keeps no state of its own beyond its inflated children.
 */
package ru.cyvarix.footballwcinfo.ui.old

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.mukesh.countrypicker.CountryPicker
import ru.cyvarix.footballwcinfo.R
import ru.cyvarix.footballwcinfo.net.models.GroupsInfo
import ru.cyvarix.footballwcinfo.net.models.OrderedTeamsItem

class GroupTableView : LinearLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The one- and two-argument constructors chain here, and the layout is attached to this view
     * so that findViewById on it can reach every row id.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.view_group_table, this, true)
        this.orientation = VERTICAL
    }

    /**
     * The four-argument super constructor only exists from API 21, so this path repeats the
     * inflation and orientation setup for that level.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        LayoutInflater.from(context).inflate(R.layout.view_group_table, this, true)
        this.orientation = VERTICAL
    }

    /**
     * A hidden title uses GONE, so it takes no space in the layout. When orderedTeams is null, no
     * row is touched.
     */
    fun setGroup(group: GroupsInfo, needTableTitle: Boolean = false) {
        if (needTableTitle) {
            findViewById<TextView>(R.id.table_title).text = "Group ${group.letter}"
            findViewById<TextView>(R.id.table_title).visibility = VISIBLE
        } else {
            findViewById<TextView>(R.id.table_title).text = ""
            findViewById<TextView>(R.id.table_title).visibility = GONE
        }

        // The 1-based row position, incremented once for each team in sorted order.
        var index = 1
        // compareBy sorts ascending by points, and then by goal difference on ties, so reversing
        // the result gives best first. For example, A has 6 points and +2, B has 6 points and +4,
        // and C has 3 points. The ascending order is C, A, B, and the reversed order is B, A, C.
        // Null keys sort first in compareBy, so after reversal they come last.
        group.orderedTeams?.sortedWith(compareBy({ it?.points }, { it?.goalDifferential }))?.reversed()?.forEach { team ->
            setupRow(index, team)
            index++
        }
    }

    private fun setupRow(index: Int, team: OrderedTeamsItem?) {
        // Positions above 4 match no branch, so only the first four sorted teams are shown.
        when (index) {
            1 -> {
                findViewById<TextView>(R.id.table_country_name_row_1).text = team?.country
                // When no flag is found, the ImageView keeps whatever image it already had.
                getCountryFlag(team?.country ?: "")?.let { flag ->
                    findViewById<ImageView>(R.id.table_country_flag_row_1).setImageResource(flag)
                }
                findViewById<TextView>(R.id.table_matches_row_1).text = team?.gamesPlayed?.toString()
                findViewById<TextView>(R.id.table_wins_row_1).text = team?.wins?.toString()
                findViewById<TextView>(R.id.table_draws_row_1).text = team?.draws?.toString()
                findViewById<TextView>(R.id.table_looses_row_1).text = team?.losses?.toString()
                findViewById<TextView>(R.id.table_diff_row_1).text = team?.goalDifferential?.toString()
                findViewById<TextView>(R.id.table_points_row_1).text = team?.points?.toString()
            }
            // Same bindings as row 1, using the row 2 ids.
            2 -> {
                findViewById<TextView>(R.id.table_country_name_row_2).text = team?.country
                getCountryFlag(team?.country ?: "")?.let { flag ->
                    findViewById<ImageView>(R.id.table_country_flag_row_2).setImageResource(flag)
                }
                findViewById<TextView>(R.id.table_matches_row_2).text = team?.gamesPlayed?.toString()
                findViewById<TextView>(R.id.table_wins_row_2).text = team?.wins?.toString()
                findViewById<TextView>(R.id.table_draws_row_2).text = team?.draws?.toString()
                findViewById<TextView>(R.id.table_looses_row_2).text = team?.losses?.toString()
                findViewById<TextView>(R.id.table_diff_row_2).text = team?.goalDifferential?.toString()
                findViewById<TextView>(R.id.table_points_row_2).text = team?.points?.toString()
            }
            // Same bindings as row 1, using the row 3 ids.
            3 -> {
                findViewById<TextView>(R.id.table_country_name_row_3).text = team?.country
                getCountryFlag(team?.country ?: "")?.let { flag ->
                    findViewById<ImageView>(R.id.table_country_flag_row_3).setImageResource(flag)
                }
                findViewById<TextView>(R.id.table_matches_row_3).text = team?.gamesPlayed?.toString()
                findViewById<TextView>(R.id.table_wins_row_3).text = team?.wins?.toString()
                findViewById<TextView>(R.id.table_draws_row_3).text = team?.draws?.toString()
                findViewById<TextView>(R.id.table_looses_row_3).text = team?.losses?.toString()
                findViewById<TextView>(R.id.table_diff_row_3).text = team?.goalDifferential?.toString()
                findViewById<TextView>(R.id.table_points_row_3).text = team?.points?.toString()
            }
            // Same bindings as row 1, using the row 4 ids.
            4 -> {
                findViewById<TextView>(R.id.table_country_name_row_4).text = team?.country
                getCountryFlag(team?.country ?: "")?.let { flag ->
                    findViewById<ImageView>(R.id.table_country_flag_row_4).setImageResource(flag)
                }
                findViewById<TextView>(R.id.table_matches_row_4).text = team?.gamesPlayed?.toString()
                findViewById<TextView>(R.id.table_wins_row_4).text = team?.wins?.toString()
                findViewById<TextView>(R.id.table_draws_row_4).text = team?.draws?.toString()
                findViewById<TextView>(R.id.table_looses_row_4).text = team?.losses?.toString()
                findViewById<TextView>(R.id.table_diff_row_4).text = team?.goalDifferential?.toString()
                findViewById<TextView>(R.id.table_points_row_4).text = team?.points?.toString()
            }
        }
    }

    /**
     * Returns the flag drawable resource of the first picker country whose name equals the mapped
     * name exactly, or null when there is none.
     */
    private fun getCountryFlag(name: String): Int? {
        // Map team names to the names the country picker uses
        var countryName = name
        // Only these three names are rewritten, and every other name is compared as is.
        when (name) {
            "Korea Republic" -> countryName = "South Korea"
            "Iran" -> countryName = "Iran, Islamic Republic of"
            "England" -> countryName = "United Kingdom"
        }

        // A new picker is built on every lookup, which means once for each row that is filled.
        val picker = CountryPicker.Builder().with(context).build()
        val allCountries = picker.allCountries
        allCountries.forEach { country ->
            if (country.name == countryName) {
                // Because forEach is inline, this return leaves getCountryFlag itself, not just
                // the lambda.
                return country.flag
            }
        }
        return null
    }

}
