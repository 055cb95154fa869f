/*
 * Shows a premium purchase screen and, on request, a dialog for choosing among three subscription
 * plans. onCreateView inflates the layout, checks that every expected child view exists, keeps
 * nine of them in a ShoppingAroundBinding and reads fromSplash and screen_name from the arguments.
 * onViewCreated logs the screen, drops held ads for premium users, wires the purchase, close and
 * continue-with-ads clicks with event names built from screenName, and fills the price labels from
 * BillingPriceHelper. showPremiumDialog builds the plan dialog and must run before
 * updatePlanSelection, which reads the binding it assigns.
 */
package com.torrovel.languagetranslate.newUI.premiumScreens.shopping_around

import actions.ContextClickAction
import adpolicy.AdPolicy
import ads.AdStateHolder
import android.app.Dialog
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import billing.BillingPriceHelper
import callbacks.ProductCallback
import clicks.ViewClickHelper
import com.facebook.shimmer.ShimmerFrameLayout
import com.torrovel.languagetranslate.activities.main.MainActivity
import compat.ContextResources
import config.AppFlags
import dispatchers.CoroutineDispatchers
import coroutines.CoroutineLauncher
import dialogs.DialogDismissAction
import captureactions.DialogDismissListener
import shopping.DelayedOpenTask
import shopping.PlanClickAction
import shopping.ProductLoadCoroutine
import shopping.ShoppingClickAction
import strings.EventNameBuilder
import views.ViewBinder
import display.WindowHelper
import app.databinding.NewOnboardingBinding
import app.databinding.ShoppingAroundBinding

class ShoppingAroundFragment : BaseFragment() {

    /**
     * Non-null only from onCreateView until onDestroyView; every binding!! read must fall inside
     * that span.
     */
    var binding: ShoppingAroundBinding? = null
    /**
     * Replaced in onCreateView by the "screen_name" argument, or "settings" when that key is
     * missing; it is null if the fragment has no arguments at all, and it is passed as the first
     * part of every click event name.
     */
    var screenName: String? = ""
    /**
     * Read from the "fromSplash" argument, false when absent; it only decides whether the
     * splash-specific events are logged.
     */
    var fromSplash = false
    /**
     * Assigned only in showPremiumDialog, each call replacing the previous dialog's binding;
     * calling updatePlanSelection earlier throws UninitializedPropertyAccessException.
     */
    lateinit var premiumDialogBinding: NewOnboardingBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // view itself.
        val view = inflater.inflate(2131558606, container, false)

        // every view of the layout must be present; the first missing one is reported by its resource name
        fun <V : View> required(id: Int): V = ViewBinder.findChildViewById<V>(id, view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )

        // Views that are looked up without keeping the result are still checked, so a layout that
        // lacks one fails here rather than later.
        required<TextView>(2131362146)
        val continueWithAds = required<TextView>(2131362375)
        val crossBtn = required<ImageView>(2131362410)
        required<ConstraintLayout>(2131362588)
        required<ImageView>(2131362589)
        required<ImageView>(2131362590)
        required<ImageView>(2131362591)
        required<TextView>(2131362592)
        required<ConstraintLayout>(2131362593)
        required<ImageView>(2131362594)
        required<ImageView>(2131362595)
        required<ImageView>(2131362596)
        required<TextView>(2131362597)
        required<ConstraintLayout>(2131362598)
        required<ImageView>(2131362599)
        required<ImageView>(2131362600)
        required<ImageView>(2131362601)
        required<TextView>(2131362602)
        required<ConstraintLayout>(2131362603)
        required<ImageView>(2131362604)
        required<ImageView>(2131362605)
        required<ImageView>(2131362606)
        required<TextView>(2131362607)
        required<ConstraintLayout>(2131362619)
        required<Guideline>(2131362738)
        required<ImageView>(2131362921)
        required<ImageView>(2131362922)
        val spacerView = required<View>(2131363026)
        val secondSpacerView = required<View>(2131363029)
        required<LinearLayout>(2131363031)
        required<LinearLayout>(2131363033)
        required<LinearLayout>(2131363034)
        required<LinearLayout>(2131363035)
        required<ConstraintLayout>(2131363274)
        required<TextView>(2131363275)
        required<TextView>(2131363277)
        required<ConstraintLayout>(2131363485)
        val premiumButton = required<AppCompatButton>(2131363492)
        val shimmerLayout = required<ShimmerFrameLayout>(2131363493)
        required<CardView>(2131363497)
        // The inflated top view must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        val root = view as ConstraintLayout
        required<TextView>(2131363604)
        required<TextView>(2131363748)
        required<TextView>(2131363954)
        required<TextView>(2131363955)
        required<TextView>(2131363956)
        val priceText = required<TextView>(2131364017)
        val originalPriceText = required<TextView>(2131364018)

        binding = ShoppingAroundBinding(
            root, continueWithAds, crossBtn, spacerView, secondSpacerView,
            premiumButton, shimmerLayout, priceText, originalPriceText
        )
        fromSplash = arguments?.getBoolean("fromSplash", false) ?: false
        // getString with a default returns "settings" only when the bundle exists; a null bundle
        // short-circuits to null.
        screenName = arguments?.getString("screen_name", "settings")

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs while binding still holds the views; binding is cleared only afterwards.
        clearResources()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Launched in the view lifecycle scope on the main dispatcher, so it is cancelled when the
        // view is destroyed and restarted on every resume.
        CoroutineLauncher.launch(
            viewLifecycleOwner.lifecycleScope,
            CoroutineDispatchers.mainDispatcher, null, ProductLoadCoroutine(this, null), 2
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logScreenView("new_shopping_fragment")
        (activity as? MainActivity)?.let {
            // The splash event is logged only when the host is MainActivity and the screen was
            // opened with fromSplash true.
            if(fromSplash){
                it.logEvent("splash_premium_displayed_new")
            }
        }

        //remove all ads
        if (AdPolicy.isPremiumUser()) {
            // Each loaded flag is reset together with its ad, so the flag never reports an ad that
            // has been released; the third and fourth ads are cleared without a flag check.
            if (AdStateHolder.primaryAdLoaded) {
                AdStateHolder.primaryAd = null
                AdStateHolder.primaryAdLoaded = false
            }
            if (AdStateHolder.secondaryAdLoaded) {
                AdStateHolder.secondaryAd = null
                AdStateHolder.secondaryAdLoaded = false
            }
            AdStateHolder.thirdAd = null
            AdStateHolder.fourthAd = null
        }


        // Runs for every user, after any premium clearing above.
        refreshAds()


        activity?.let { currentActivity ->
            BillingPriceHelper(currentActivity)
            // The callback is set as a shared property of BillingPriceHelper, so each newly
            // created view replaces the one left by the previous view.
            BillingPriceHelper.productCallback = ProductCallback(14, this, currentActivity)
        }




        // Underline the "Continue with ads" text
        (binding!!.continueWithAds as TextView).paintFlags = Paint.UNDERLINE_TEXT_FLAG

        val currentActivity = activity
        // All three click handlers and the back action are installed only when the host is
        // MainActivity; with any other host none of them respond.
        if (currentActivity is MainActivity) {
            // The same ShoppingClickAction class serves back press and the three buttons; the last
            // argument picks the behaviour: 0 for back, 1 for purchase, 2 for cross, 3 for
            // continue with ads.
            setBackPressAction(ShoppingClickAction(this,currentActivity,0))

            (binding!!.premiumButton as AppCompatButton).let { premiumButton->
                ViewClickHelper.setClickListener(
                    view = premiumButton,
                    context = currentActivity,
                    eventName = EventNameBuilder.concat(screenName,"_premium_purchase_nownew"),
                    action = ShoppingClickAction(this,currentActivity,1)
                )

            }

            (binding!!.crossBtn as ImageView).let { crossedIcon->
                ViewClickHelper.setClickListener(
                    view = crossedIcon,
                    context = currentActivity,
                    eventName = EventNameBuilder.concat(screenName,"_premium_crossed_new"),
                    action = ShoppingClickAction(this,currentActivity,2)
                )
            }

            (binding!!.continueWithAds as TextView).let { continueWithAds->
                ViewClickHelper.setClickListener(
                    view = continueWithAds,
                    context = currentActivity,
                    eventName = EventNameBuilder.concat(screenName,"_premium_continue_withads_new"),
                    action = ShoppingClickAction(this,currentActivity,3)
                )
            }
        }

        // If no price is found the safe call yields null, and setting null text leaves the label
        // empty.
        BillingPriceHelper(requireActivity())
        (binding!!.priceText as TextView).text =
            BillingPriceHelper.getProductPrice(AppFlags.shoppingPlanProductId)?.price

        (binding!!.originalPriceText as TextView).paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        // The original price label gets a strike-through and the price of a separate product, so
        // the offer and full price appear side by side.
        BillingPriceHelper(requireActivity())
        (binding!!.originalPriceText as TextView).text =
            BillingPriceHelper.getProductPrice(AppFlags.shoppingPlanOriginalProductId)?.price

        logPlanEvent("shopping_around_plan")



    }

    // Highlights the selected plan card and its price tag, the other two are shown as unselected
    fun updatePlanSelection() {

        // Branches are tested in order one month, then six month; the twelve-month card is the
        // fallback when neither is selected, including when no card is selected. In each branch
        // the chosen card gets the selected background and its price tag the highlight background
        // and text colour, while the other two get the plain ones. Example: showPremiumDialog
        // selects sixMonthPlan, so its first call takes the second branch.
        if (premiumDialogBinding.OneMonthPlan.isSelected) {
            premiumDialogBinding.twelveMonthPlan.setBackgroundResource(2131232023)
            premiumDialogBinding.OneMonthPlan.setBackgroundResource(2131232038)
            premiumDialogBinding.sixMonthPlan.setBackgroundResource(2131232023)
            premiumDialogBinding.oneMonthOfferPrice.setBackgroundResource(2131232152)
            premiumDialogBinding.sixMonthOfferPrice.setBackgroundResource(2131232154)
            premiumDialogBinding.twelveMonthOfferPrice.setBackgroundResource(2131232154)


            (premiumDialogBinding.oneMonthOfferPrice as TextView).setTextColor(ContextResources.getColor(requireContext(), 2131100790))
            (premiumDialogBinding.sixMonthOfferPrice as TextView).setTextColor(ContextResources.getColor(requireContext(), 2131100662))
            (premiumDialogBinding.twelveMonthOfferPrice as TextView).setTextColor(ContextResources.getColor(requireContext(), 2131100662))
        } else if (premiumDialogBinding.sixMonthPlan.isSelected) {
            premiumDialogBinding.twelveMonthPlan.setBackgroundResource(2131232023)
            premiumDialogBinding.OneMonthPlan.setBackgroundResource(2131232023)
            premiumDialogBinding.sixMonthPlan.setBackgroundResource(2131232038)
            premiumDialogBinding.oneMonthOfferPrice.setBackgroundResource(2131232154)
            premiumDialogBinding.sixMonthOfferPrice.setBackgroundResource(2131232152)
            premiumDialogBinding.twelveMonthOfferPrice.setBackgroundResource(2131232154)

            (premiumDialogBinding.oneMonthOfferPrice as TextView).setTextColor(ContextResources.getColor(requireContext(), 2131100662))
            (premiumDialogBinding.sixMonthOfferPrice as TextView).setTextColor(ContextResources.getColor(requireContext(), 2131100790))
            (premiumDialogBinding.twelveMonthOfferPrice as TextView).setTextColor(ContextResources.getColor(requireContext(), 2131100662))
        } else {
            premiumDialogBinding.twelveMonthPlan.setBackgroundResource(2131232038)
            premiumDialogBinding.OneMonthPlan.setBackgroundResource(2131232023)
            premiumDialogBinding.sixMonthPlan.setBackgroundResource(2131232023)
            premiumDialogBinding.oneMonthOfferPrice.setBackgroundResource(2131232154)
            premiumDialogBinding.sixMonthOfferPrice.setBackgroundResource(2131232154)
            premiumDialogBinding.twelveMonthOfferPrice.setBackgroundResource(2131232152)

            (premiumDialogBinding.oneMonthOfferPrice as TextView).setTextColor(ContextResources.getColor(requireContext(), 2131100662))
            (premiumDialogBinding.sixMonthOfferPrice as TextView).setTextColor(ContextResources.getColor(requireContext(), 2131100662))
            (premiumDialogBinding.twelveMonthOfferPrice as TextView).setTextColor(ContextResources.getColor(requireContext(), 2131100790))
        }
    }

    /**
     * Each call inflates a new dialog and binding, sets up prices and listeners, and leaves the
     * six-month plan selected.
     */
    fun showPremiumDialog(context: Context) {
        if(fromSplash){
            ViewClickHelper.logEvent(context, "splash_offer_displayed_new")
        }

        (binding!!.shimmerLayout as ShimmerFrameLayout).b()

        // Must be assigned before updatePlanSelection and the listeners below read it.
        premiumDialogBinding = NewOnboardingBinding.inflate(layoutInflater)


        // Cancelable, so back or an outside tap also dismisses it; the window background colour is
        // set to 0 and the width fills the screen while height wraps the content.
        val premiumDialog = Dialog(requireContext()).apply {
            setContentView(premiumDialogBinding.root)
            setCancelable(true)
            window?.let { WindowHelper.setBackgroundColor(it, 0) }
            window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }

        // Shown only while the fragment is visible and attached; prices and listeners are still
        // set up when it is not shown.
        if (isVisible && !isDetached) {
            premiumDialog.show()
        }
        val mainActivity = (activity as? MainActivity)
        if (mainActivity != null) {

            // Three DelayedOpenTask steps run on the main looper only for a MainActivity host:
            // steps 0 and 2 after about 100 ms, step 1 after about 200 ms.
            Handler(Looper.getMainLooper()).postDelayed(DelayedOpenTask(this, mainActivity, 0), 100)

            Handler(Looper.getMainLooper()).postDelayed(DelayedOpenTask(this, mainActivity, 1), 200)

            Handler(Looper.getMainLooper()).postDelayed(DelayedOpenTask(this, mainActivity, 2), 100)
        }

        // The six-month plan is preselected before the first styling pass, so the dialog opens
        // with that card highlighted.
        premiumDialogBinding.sixMonthPlan.isSelected = true
        updatePlanSelection()

        (premiumDialogBinding.oneMonthOriginalPrice as TextView).paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        (premiumDialogBinding.sixMonthOriginalPrice as TextView).paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        (premiumDialogBinding.twelveMonthOriginalPrice as TextView).paintFlags = Paint.STRIKE_THRU_TEXT_FLAG


        // Each plan gets two lookups: one with its offer id for the offer label and one without
        // for the struck-through original label; a null result leaves that label empty.
        BillingPriceHelper(context)
        (premiumDialogBinding.oneMonthOriginalPrice as TextView).text =
            BillingPriceHelper.getSubscriptionPrice(AppFlags.oneMonthProductId, "")?.price
        BillingPriceHelper(context)
        (premiumDialogBinding.oneMonthOfferPrice as TextView).text =
            BillingPriceHelper.getSubscriptionPrice(AppFlags.oneMonthProductId, AppFlags.oneMonthOfferId)?.price
        BillingPriceHelper(context)
        (premiumDialogBinding.sixMonthOriginalPrice as TextView).text =
            BillingPriceHelper.getSubscriptionPrice(AppFlags.sixMonthProductId, "")?.price
        BillingPriceHelper(context)
        (premiumDialogBinding.sixMonthOfferPrice as TextView).text =
            BillingPriceHelper.getSubscriptionPrice(AppFlags.sixMonthProductId, AppFlags.sixMonthOfferId)?.price
        BillingPriceHelper(context)
        (premiumDialogBinding.twelveMonthOriginalPrice as TextView).text =
            BillingPriceHelper.getSubscriptionPrice(AppFlags.twelveMonthProductId, "")?.price
        BillingPriceHelper(context)
        (premiumDialogBinding.twelveMonthOfferPrice as TextView).text =
            BillingPriceHelper.getSubscriptionPrice(AppFlags.twelveMonthProductId, AppFlags.twelveMonthOfferId)?.price


         // PlanClickAction indices map in order: 0 to the one-month card, 1 to six months, 2 to
         // twelve months.
         premiumDialogBinding.OneMonthPlan.let {
             ViewClickHelper.setClickListener(
                 view = it,
                 action =PlanClickAction(this,0)
             )
         }

         premiumDialogBinding.sixMonthPlan.let {
             ViewClickHelper.setClickListener(
                 view = it,
                 action =PlanClickAction(this,1)
             )
         }

         premiumDialogBinding.twelveMonthPlan.let {
             ViewClickHelper.setClickListener(
                 view = it,
                 action =PlanClickAction(this,2)
             )
         }

        // The purchase click logs an event named from screenName before running ContextClickAction
        // with code 10.
        premiumDialogBinding.premiumButton.let {
             ViewClickHelper.setClickListener(
                 view = it,
                 context = context,
                 eventName = EventNameBuilder.concat(screenName,"_offer_purchasenow_new"),
                 action =ContextClickAction(10,context,this)
             )
         }


         // The cross button logs its event and dismisses this particular dialog instance.
         premiumDialogBinding.crossBtn.let {
             ViewClickHelper.setClickListener(
                 view = it,
                 context = context,
                 eventName = EventNameBuilder.concat(screenName,"_offer_cross_new"),
                 action = DialogDismissAction(premiumDialog,9)
             )
         }

        // Fires on every dismissal path, whether the cross button, back press or an outside tap.
        premiumDialog.setOnDismissListener(DialogDismissListener(this,6))
    }

}
