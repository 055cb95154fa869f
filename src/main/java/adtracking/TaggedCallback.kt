/*
 * Routes many unrelated callback interfaces through one adapter. Each instance holds an untyped
 * target and an integer tag, and every interface method casts target to the type it expects, using
 * tag to pick a branch where one method serves several targets. Callers must pair each tag with a
 * target of the matching type, because a mismatch fails only when the method runs, with a
 * ClassCastException. The billing methods share the listener in BillingState: they report outcomes
 * to it only when it is set, and log through BillingLogger. The other methods forward to
 * fragments, task results, token callbacks or reflective object creation.
 */
package adtracking

import callbacks.ResultCallback
import activityresult.ResultData
import analytics.EventLogger
import billingapi.BillingResponse
import billingapi.PurchasesQueryCallback
import billingapi.PurchasesUpdatedCallback
import billingconnection.BillingConnection
import billingstate.BillingState
import cancellation.CancelListener
import components.ProviderHolder
import components.TaskResultHandler
import coroutines.CoroutineBuilders
import deferred.DeferredHandler
import deferred.DeferredProvider
import functions.OutcomeFunction
import futures.CompleterResolver
import app.futures.FutureCompleter
import listeners.SuccessHandler
import logging.BillingLogger
import maindispatch.MainDispatcherHolder
import mapping.EntryMapper
import mapping.MappedEntry
import navigation.NavigationUtils
import outcomes.Outcome
import preview.TextureViewPreview
import purchasejobs.PurchaseProcessingBlock
import purchasemapping.PurchaseMappers
import purchasemodel.PurchaseRecord
import reflection.ReflectionHelper
import resultmapping.OutcomeMapper
import scheduling.IoDispatcher
import splash.SplashStartBlock
import taskhandlers.TaskSuccessHandler
import transforms.ValueFunction

import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.util.Log

import androidx.fragment.app.w0_2
import androidx.lifecycle.X_2

import com.android.billingclient.api.Purchase
import com.applovin.impl.y4_2
import com.appsflyer.internal.connector.purcahse.AFPurchaseConnectorA1u
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.newUI.newHome.NewHomeFragment
import com.torrovel.languagetranslate.newUI.newSplash.SplashFragment
import com.torrovel.languagetranslate.newUI.offlineLanguages.NewOfflineLanguagesFragment
import com.torrovel.languagetranslate.ui.startingSteps.StepThreeFragment
import com.funsol.iap.billing.model.ErrorType
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.B_2
import com.google.firebase.messaging.z
import com.unity3d.ads.IUnityAdsTokenListener

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable

import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicReference

/**
 * Only apply, onComplete, onFailure, onSuccess and construct read tag; every other method ignores
 * it and always casts target the same way.
 */
class TaggedCallback(
    @JvmField val target: Any,
    @JvmField val tag: Int,
) : ObjectConstructor, CancelListener, OutcomeFunction, OnSuccessListener<Any?>, OnFailureListener, CompleterResolver, PurchasesUpdatedCallback, ResultCallback, FunctionWithThrowable<Any?, Any?>, ValueFunction, DeferredHandler, com.applovin.impl.sdk.c_2.b_2, PurchasesQueryCallback, IUnityAdsTokenListener, Continuation<Any?, Any?>, OnCompleteListener<Any?> {

    /**
     * Forwards the event, together with the target, to a static helper, so target must be an
     * instance of that helper's type.
     */
    override fun a(event: com.applovin.impl.sdk.c_2.a_2) {
        com.applovin.impl.sdk.d_2.b(target as com.applovin.impl.sdk.d_2, event)
    }

    /**
     * Tag 4 maps through an EntryMapper and tag 13 passes a LocationManager to a helper. Every
     * other tag falls to the last branch, so an unknown tag still casts target and input there and
     * can throw ClassCastException.
     */
    override fun apply(input: Any): Any? {
        return when(tag) {
            4 -> (target as EntryMapper).invoke(input) as MappedEntry
            13 -> io.appmetrica.analytics.location.impl.u_2.a(target as io.appmetrica.analytics.location.impl.u_2, input as LocationManager)
            else -> com.applovin.impl.sdk.ad.b_2.a(target as com.applovin.impl.sdk.ad.d_2, input as y4_2)
        }
    }

    /**
     * Ignores tag: the target is always expected to be an OutcomeMapper, and its result is cast to
     * Outcome.
     */
    override fun transform(input: Any?): Outcome {
        return (target as OutcomeMapper).invoke(input) as Outcome
    }

    /**
     * Handles the result of picking a file for NewHomeFragment by reading the chosen content as
     * text and navigating to the conversation screen with it.
     */
    override fun onActivityResult(result: Any?) {

        val res = result as ResultData
        // -1 is Activity.RESULT_OK; any other result code ends here with no event logged and no
        // navigation.
        if (res.resultCode == -1) {
            val data = res.data

            data?.let {
                val homeFragment = target as NewHomeFragment

                // Nothing happens if the fragment is no longer attached to an activity or if the
                // returned Intent carries no URI.
                homeFragment.activity?.let { ctx ->
                    val fileUri = it.data
                    fileUri?.let { uri ->
                        EventLogger.logEvent(ctx, "translation_file_picked")
                        // openInputStream may return null, in which case fileContent is null; use
                        // closes the reader once the text has been read.
                        val inputStream: InputStream? = ctx.contentResolver.openInputStream(uri)

                        // Read the file content into a string
                        val fileContent = inputStream?.bufferedReader()?.use { r -> r.readText() }

                        // Now you have the file content in the fileContent string
                        val bundle = Bundle().apply {
                            putString("come_from", "file_translation")
                            // Calling toString on a null fileContent stores the literal text
                            // "null", so the destination always receives a non-null string, even
                            // when nothing was read.
                            putString("file_text", fileContent.toString())
                        }

                        // The bundle travels with the action from the home destination to the
                        // conversation screen.
                        NavigationUtils.navigate(homeFragment, R.id.homeFragment, R.id.actionFromHomeToConversation, bundle, null, 8)
                    }

                }
            }
        }
    }

    /**
     * Called as a function with no arguments; it launches nothing once the splash fragment is no
     * longer added or has been detached.
     */
    operator fun invoke() {
        val fragment = target as SplashFragment

        if (fragment.isAdded && !fragment.isDetached) {
            val viewLifecycleOwner = fragment.viewLifecycleOwner
            // Starts the splash work on the main dispatcher within the view's lifecycle scope
            CoroutineBuilders.launch(X_2.f(viewLifecycleOwner), MainDispatcherHolder.dispatcher, null, SplashStartBlock(fragment, null), 2)
        }
    }

    /**
     * Cancellation only calls a() on the target fragment.
     */
    override fun onCancel() {
        val fragment = target as w0_2
        fragment.a()
    }

    /**
     * The exception type tells the caller which case applied: NullPointerException after
     * providerRef has been cleared, or ClassCastException with the reference left as it was.
     */
    override fun handle(provider: DeferredProvider) {
        val holder = target as ProviderHolder
        // A missing value clears the stored reference; resolving never completes normally
        if (provider.get() == null) {
            (holder.providerRef as AtomicReference<Any?>).set(null)
            throw NullPointerException()
        }
        throw ClassCastException()
    }

    /**
     * Code 0 is treated as a successful consume and maps the purchase only while a BillingState
     * listener is set. Any other code logs the debug message and the code, then reports
     * CONSUME_ERROR. purchaseToken is not read.
     */
    fun handleConsumeResult(result: BillingResponse, purchaseToken: String) {
        val purchase = target as Purchase
        if (result.responseCode == 0) {
            BillingLogger.log("Purchase consumed")
            BillingState.listener?.let { PurchaseMappers.mapPurchase(purchase) }
        } else {
            BillingLogger.log("Failed to consume purchase: ${result.debugMessage} (code: ${result.responseCode})")
            BillingState.listener?.onError(ErrorType.CONSUME_ERROR)
        }
    }

    /**
     * Stores the completer in the preview's nextFrameCompleter and returns a fixed label string to
     * the caller.
     */
    override fun attachCompleter(completer: FutureCompleter): Any {
        (target as TextureViewPreview).nextFrameCompleter.set(completer)
        return "textureViewImpl_waitForNextFrame"
    }

    /**
     * The completed task is never inspected, so these actions run whether it succeeded, failed or
     * was cancelled. Tag 26 passes the Intent on, tag 27 sets B_2's b to a null result, and any
     * other tag cancels a ScheduledFuture without interrupting it.
     */
    override fun onComplete(task: Task<Any?>) {
        when(tag) {
            26 -> z.a(target as Intent)
            27 -> (target as B_2).b.trySetResult(null)
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

    /**
     * Tag 6 shows the message on StepThreeFragment and every other tag shows it on
     * NewOfflineLanguagesFragment; a null message is shown as the text "null" because of toString.
     */
    override fun onFailure(exception: Exception) {
        when(tag) {
            6 -> (target as StepThreeFragment).showMessage(exception.message.toString())
            else -> (target as NewOfflineLanguagesFragment).showMessage(exception.message.toString())
        }
    }

    /**
     * Code 0 launches one PurchaseProcessingBlock per purchase. Every other code maps to a single
     * log line plus one ErrorType, which is sent to the listener only if one is set.
     */
    override fun onPurchasesUpdated(billingResult: BillingResponse, purchases: List<Purchase>?) {
        val helper = target as BillingConnection
        when (billingResult.responseCode) {
            0 -> {
                // A null list launches nothing. Each purchase gets its own coroutine on a new
                // scope built from the IO dispatcher, so the purchases are processed independently
                // and none is awaited here.
                purchases?.forEach { purchase ->
                    CoroutineBuilders.launch(
                        CoroutineBuilders.createScope(IoDispatcher.instance),
                        null,
                        null,
                        PurchaseProcessingBlock(
                            helper,
                            purchase,
                            null
                        ),
                        3
                    )
                }
                // PurchaseRecord copies of BillingState.getPurchases() are built only when a
                // listener is registered.
                if (BillingState.listener != null) {
                    val purchases = (BillingState.getPurchases()
                        .map { purchase ->
                            PurchaseRecord(
                                purchase.products.toMutableList(),
                                purchase.purchaseState,
                                purchase.purchaseToken,
                                purchase.isAcknowledged,
                                purchase.packageName,
                                purchase.developerPayload,
                                purchase.isAutoRenewing,
                                purchase.orderId,
                                purchase.originalJson,
                                purchase.purchaseTime,
                                purchase.quantity,
                                purchase.signature,
                                purchase.skus,
                            )
                        })
                }
            }
            1 -> {
                BillingLogger.log("User pressed back or canceled a dialog. Response code: ${billingResult.responseCode}")
                BillingState.listener?.onError(ErrorType.USER_CANCELED)
            }
            2 -> {
                BillingLogger.log("Network connection is down. Response code: ${billingResult.responseCode}")
                BillingState.listener?.onError(ErrorType.SERVICE_UNAVAILABLE)
            }
            3 -> {
                BillingLogger.log("Billing API version is not supported for the type requested. Response code: ${billingResult.responseCode}")
                BillingState.listener?.onError(ErrorType.BILLING_UNAVAILABLE)
            }
            4 -> {
                BillingLogger.log("Requested product is not available for purchase. Response code: ${billingResult.responseCode}")
                BillingState.listener?.onError(ErrorType.ITEM_UNAVAILABLE)
            }

            5 -> {
                BillingLogger.log("Invalid arguments provided to the API. Response code: ${billingResult.responseCode}")
                BillingState.listener?.onError(ErrorType.DEVELOPER_ERROR)
            }
            6 -> {
                BillingLogger.log("Fatal error during the API action. Response code: ${billingResult.responseCode}")
                BillingState.listener?.onError(ErrorType.ERROR)
            }
            7 -> {
                BillingLogger.log("Failure to purchase since item is already owned. Response code: ${billingResult.responseCode}")
                BillingState.listener?.onError(ErrorType.ITEM_ALREADY_OWNED)
            }
            8 -> {
                BillingLogger.log("Failure to consume since item is not owned. Response code: ${billingResult.responseCode}")
                BillingState.listener?.onError(ErrorType.ITEM_NOT_OWNED)
            }
            -3, -1 -> {
                // Codes -3 and -1 share this branch and both report SERVICE_DISCONNECTED.
                BillingLogger.log("Initialization error: service disconnected/timeout. Trying to reconnect...")
                BillingState.listener?.onError(ErrorType.SERVICE_DISCONNECTED)
            }
            else -> {
                // Any code not listed above, for example 12, ends here and is reported as the
                // generic ERROR, the same type that code 6 reports.
                BillingLogger.log("Initialization error: ")
                BillingState.listener?.onError(ErrorType.ERROR)
            }
        }
    }

    /**
     * Passes the query result and the purchase list unchanged to a static handler on the target's
     * own class.
     */
    override fun onQueryPurchasesResponse(result: BillingResponse, purchases: List<Purchase>) {
        AFPurchaseConnectorA1u.a(target as AFPurchaseConnectorA1u, result, purchases)
    }


    /**
     * Tags 5 and 7 go to a SuccessHandler, 14 and 15 to a TaskResultHandler, and 16 and 18 to a
     * TaskSuccessHandler. Any other tag treats the result as AppSetIdInfo, so a different result
     * type throws ClassCastException there.
     */
    override fun onSuccess(result: Any?) {
        when(tag) {
            5, 7 -> (target as SuccessHandler).invoke(result)
            14 -> (target as TaskResultHandler).invoke(result)
            15 -> (target as TaskResultHandler).invoke(result)
            16, 18 -> (target as TaskSuccessHandler).invoke(result)
            else -> com.vungle.ads.internal.platform.a_2.b(target as com.vungle.ads.internal.platform.a_2, result as AppSetIdInfo)
        }
    }

    /**
     * A null token becomes the empty string, so the signal callback always receives a non-null
     * value.
     */
    override fun onUnityAdsTokenReady(rawToken: String?) {
        val token = rawToken ?: ""
        (target as SignalCallbacks).onSuccess(token)
    }

    /**
     * Turns a registration reply Bundle into a string result or an IOException. The checks run in
     * a fixed order, so registration_id wins over unregistered, and both win over error.
     */
    override fun then(task: Task<Any?>): Any? {
        // getResult rethrows an IOException from a failed task unchanged; other failures surface
        // wrapped in RuntimeExecutionException.
        val bundle = task.getResult(IOException::class.java) as Bundle?
        if (bundle == null) {
            // A task that succeeds without a Bundle is treated the same as an unavailable service.
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
        val string = bundle.getString("registration_id")
        if (string != null) {
            return string
        }
        val string2 = bundle.getString("unregistered")
        if (string2 != null) {
            return string2
        }
        val string3 = bundle.getString("error")
        // The error value RST becomes INSTANCE_ID_RESET; any other error text is thrown as the
        // exception message unchanged.
        if ("RST" == string3) {
            throw IOException("INSTANCE_ID_RESET")
        }
        if (string3 != null) {
            throw IOException(string3)
        }
        // Reached only when the Bundle has none of the three keys; the whole Bundle is logged with
        // a stack trace before the method fails.
        Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
        throw IOException("SERVICE_NOT_AVAILABLE")
    }

    /**
     * Tag 0 calls a no-argument Constructor, and every other tag allocates an instance of a Class
     * without running any constructor. Every failure is rethrown as a RuntimeException that
     * carries the cause.
     */
    override fun construct(): Any? {
        when(tag) {
            0 -> {
                val constructor = target as  Constructor<*>
                return try {
                    constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException("Failed to invoke constructor '${ReflectionHelper.constructorToString(constructor)}' with no args", e)
                } catch (e: InvocationTargetException) {
                    // The exception thrown by constructor.newInstance() is a InvocationTargetException wrapping the real exception
                    throw RuntimeException(
                        "Failed to invoke constructor '${ReflectionHelper.constructorToString(constructor)}' with no args",
                        e.cause
                    )
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.12.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e
                    )
                }
            }
            else -> {
                val clazz = target as Class<*>
                try {
                    // Allocation skips constructors, so fields keep their default values such as
                    // null, 0 or false until something assigns them. Any exception is wrapped with
                    // advice on other ways to supply instances.
                    return UnsafeAllocator.INSTANCE.newInstance(clazz)
                } catch (e: Exception) {
                    throw RuntimeException("Unable to create instance of " +
                            "$clazz. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args " +
                            "constructor may fix this problem.", e)
                }
            }
        }
    }
}
