/*
 * Returns, when invoked, the activity's default view-model provider factory, view-model store or
 * creation extras, chosen by stateCode.
 */
package app.floating

import com.torrovel.languagetranslate.activities.newFloating.NewFloatingActivity

internal class ActivityViewModelLambda(
    private val activity: NewFloatingActivity,
    private val stateCode: Int
) : () -> Any? {
    override fun invoke(): Any? {
        // Codes repeat in threes: 0, 3, 6 and 9 give the factory, and 1, 4, 7 and 10 give the
        // store. 2, 5, 8 and every other value, negatives included, give the extras.
        return when (stateCode) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            2 -> activity.defaultViewModelCreationExtras
            3 -> activity.defaultViewModelProviderFactory
            4 -> activity.viewModelStore
            5 -> activity.defaultViewModelCreationExtras
            6 -> activity.defaultViewModelProviderFactory
            7 -> activity.viewModelStore
            8 -> activity.defaultViewModelCreationExtras
            9 -> activity.defaultViewModelProviderFactory
            10 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
