/*
 * Builds every category list once, in the constructor, so group titles are fixed in whatever
 * language the context resolves at that moment, while phrases stay as resource ids to be read
 * later. The nine fields are plain public lists; category(index) is the only selector, and
 * PhrasesNavigationListener's category numbers line up with it: for example, its travel tap sends
 * 1, which returns secondCategory.
 */
package p6

import android.content.Context
import com.torrovel.languagetranslate.R
import j7.PhraseCategory

/**
 * The phrase book: nine categories (in the order of the phrases screen's category index), each a
 * list of named groups of phrases. A phrase is a string resource id, so its text is read in any
 * language that has the resource; group titles are read in the app's language.
 */
class PhrasesBinding(context: Context) {
    /**
     * Index 0 and the fallback for any unknown index; it is the only category with two groups,
     * greetings then basics, with three phrase ids each.
     */
    @JvmField
    val firstCategory: ArrayList<PhraseCategory> = arrayListOf(
        PhraseCategory(context.getString(R.string.phrase_group_essentials_greetings), arrayListOf(R.string.phrase_essentials_hello, R.string.phrase_essentials_good_morning, R.string.phrase_essentials_thank_you)),
        PhraseCategory(context.getString(R.string.phrase_group_essentials_basics), arrayListOf(R.string.phrase_essentials_yes, R.string.phrase_essentials_no, R.string.phrase_essentials_please))
    )
    /**
     * Index 1, travel: one group of three phrases, the same one-group shape as every category
     * after the first.
     */
    @JvmField
    val secondCategory: ArrayList<PhraseCategory> = arrayListOf(
        PhraseCategory(context.getString(R.string.phrase_group_travel_airport), arrayListOf(R.string.phrase_travel_where_airport, R.string.phrase_travel_where_station, R.string.phrase_travel_ticket))
    )
    @JvmField
    val thirdCategory: ArrayList<PhraseCategory> = arrayListOf(
        PhraseCategory(context.getString(R.string.phrase_group_hotel_reception), arrayListOf(R.string.phrase_hotel_reservation, R.string.phrase_hotel_room, R.string.phrase_hotel_key))
    )
    /**
     * Index 3, restaurant, which the phrases screen's tap kind 9 opens.
     */
    @JvmField
    val fourthCategory: ArrayList<PhraseCategory> = arrayListOf(
        PhraseCategory(context.getString(R.string.phrase_group_restaurant_ordering), arrayListOf(R.string.phrase_restaurant_menu, R.string.phrase_restaurant_water, R.string.phrase_restaurant_bill))
    )
    @JvmField
    val fifthCategory: ArrayList<PhraseCategory> = arrayListOf(
        PhraseCategory(context.getString(R.string.phrase_group_bar_drinks), arrayListOf(R.string.phrase_bar_beer, R.string.phrase_bar_coffee, R.string.phrase_bar_cheers))
    )
    @JvmField
    val sixthCategory: ArrayList<PhraseCategory> = arrayListOf(
        PhraseCategory(context.getString(R.string.phrase_group_store_shopping), arrayListOf(R.string.phrase_store_how_much, R.string.phrase_store_card, R.string.phrase_store_bag))
    )
    @JvmField
    val seventhCategory: ArrayList<PhraseCategory> = arrayListOf(
        PhraseCategory(context.getString(R.string.phrase_group_date_time_time), arrayListOf(R.string.phrase_date_time_what_time, R.string.phrase_date_time_today, R.string.phrase_date_time_tomorrow))
    )
    /**
     * Index 7, medical, which the phrases screen's tap kind 8 opens.
     */
    @JvmField
    val eighthCategory: ArrayList<PhraseCategory> = arrayListOf(
        PhraseCategory(context.getString(R.string.phrase_group_medical_doctor), arrayListOf(R.string.phrase_medical_need_doctor, R.string.phrase_medical_pharmacy, R.string.phrase_medical_hurts))
    )
    @JvmField
    val ninthCategory: ArrayList<PhraseCategory> = arrayListOf(
        PhraseCategory(context.getString(R.string.phrase_group_work_office), arrayListOf(R.string.phrase_work_meeting, R.string.phrase_work_email, R.string.phrase_work_busy))
    )

    /** The category at [index] (0 to 8); any other index gives the first one. */
    fun category(index: Int): ArrayList<PhraseCategory> = when (index) {
        // Maps 1 to 8 to the matching field; 0 goes to the else branch, which also catches
        // out-of-range values, so category(9) or category(-1) returns firstCategory rather than
        // failing.
        1 -> secondCategory
        2 -> thirdCategory
        3 -> fourthCategory
        4 -> fifthCategory
        5 -> sixthCategory
        6 -> seventhCategory
        7 -> eighthCategory
        8 -> ninthCategory
        else -> firstCategory
    }
}
