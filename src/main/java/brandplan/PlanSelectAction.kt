package brandplan

import app.databinding.BrandUserPlanBinding
import com.torrovel.languagetranslate.newUI.premiumScreens.brand.BrandUserPlanFragment

/** Picks a plan on the brand plan screen: 0 the annual plan, 1 the monthly plan (the selected card is the one bought). */
class PlanSelectAction(
    private val binding: BrandUserPlanBinding,
    private val fragment: BrandUserPlanFragment,
    private val plan: Int,
) : () -> Unit {
    override fun invoke() {
        // Plan 0 or 1 selects exactly one card, and any other value deselects both.
        binding.annualPlan.isSelected = plan == 0
        binding.monthlyPlan.isSelected = plan == 1
        BrandUserPlanFragment.highlightSelectedPlan(fragment, plan)
    }
}
