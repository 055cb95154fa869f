/*
 * Shows a bottom-sheet dialog that displays the selected country's name and flag, read from a
 * CaptureViewModel held in the host activity's store, and sets click handlers on two of its views.
 * Hilt injection runs from both onAttach overloads, using a component manager created on first use
 * and a context wrapper that getContext and onGetLayoutInflater hand out. onCreateView must bind
 * every required view before onViewCreated can fill them in, and onDismiss clears lanvaRoFlag when
 * the dialog was opened with the come_from_multi_translation argument.
 */
package app.upgrade

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.base.BaseBottomSheetDialogFragment
import app.capture.CaptureViewModel
import app.conversation.ui.FragmentActionLambda
import app.hilt.components.DownloadCallback
import permissions.PermissionRequester
import app.components.ComponentContextUtils
import app.components.ComponentContextWrapper
import app.tasks.ViewModelDelegates
import app.ui.actions.DispatchAction
import app.ui.helpers2.ClickTracker
import views.ViewFinder
import app.databinding.FragmentNewUpgradeDialogBinding

/**
 * Bottom-sheet dialog with an upgrade button that shows the selected country. Carries the
 * Hilt component boilerplate itself; the screen logic is in [onViewCreated].
 */
internal class UpgradeDialogFragment : BaseBottomSheetDialogFragment(), DownloadCallback {

    private var contextWrapper: ComponentContextWrapper? = null
    /**
     * Read once, together with contextWrapper. When true, getContext still returns the wrapper
     * after the base context is gone.
     */
    private var disableGetContextFix: Boolean = false
    /**
     * Volatile so that the double-checked locking in generatedComponent sees a fully built
     * instance.
     */
    @Volatile
    private var componentManager: ComponentContextUtils? = null
    private var binding: FragmentNewUpgradeDialogBinding? = null
    /**
     * Set in onCreate from the come_from_multi_translation argument, which defaults to false.
     * onDismiss uses it to decide whether lanvaRoFlag is reset.
     */
    @JvmField var fromLanvaRo: Boolean = false
    private val componentManagerLock = Any()
    /**
     * Makes the injection step run once, although both onAttach overloads can be called.
     */
    private var injected = false
    /**
     * The view model is fetched from the activity's store only on the first access to value.
     */
    private val captureViewModelLazy: Lazy<CaptureViewModel> = ViewModelDelegates.createViewModelLazy(
        this,
        CaptureViewModel::class,
        RequireActivityLambda(this, 0),
        RequireActivityLambda(this, 1),
        RequireActivityLambda(this, 2)
    )

    fun ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = ComponentContextWrapper(super.getContext(), this)
            disableGetContextFix = ViewModelDelegates.isGetContextFixDisabled(super.getContext())
        }
    }

    override fun getContext(): Context? {
        // Before attach the base context is null, and null is returned unless the fix is disabled.
        // Otherwise the wrapper is returned, created here if needed.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        ensureContextWrapper()
        return contextWrapper
    }

    /**
     * Passes the default factory to PermissionRequester.getFragmentFactory and uses the factory it
     * returns.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = PermissionRequester.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun generatedComponent(): Any {
        // The lock is taken only while componentManager is still null, and the second check stops
        // two threads from each building a manager.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ComponentContextUtils(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
        if (!injected) {
            injected = true
            // The cast throws ClassCastException if the component does not implement
            // UpgradeDialogFragmentInjector.
            generatedComponent() as UpgradeDialogFragmentInjector
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fromLanvaRo = arguments?.getBoolean("come_from_multi_translation", false) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(2131493038, container, false)
        // Binds the views by hand; the first missing one is reported by its resource name
        var missingId = 2131296631
        val btnCross = ViewFinder.findChildViewById(2131296631, view) as ImageView?
        if (btnCross != null) {
            // missingId moves to the next ID before each lookup, so on failure it holds the ID of
            // the view that could not be found.
            missingId = 2131296651
            // Some views are only checked for presence. The binding keeps the root and four views.
            if (ViewFinder.findChildViewById(2131296651, view) as ImageView? != null) {
                missingId = 2131296724
                val btnUpgrade = ViewFinder.findChildViewById(2131296724, view) as AppCompatButton?
                if (btnUpgrade != null) {
                    missingId = 2131297271
                    val flagImage = ViewFinder.findChildViewById(2131297271, view) as ImageView?
                    if (flagImage != null) {
                        missingId = 2131298323
                        if (ViewFinder.findChildViewById(2131298323, view) as TextView? != null) {
                            missingId = 2131298335
                            val nameText = ViewFinder.findChildViewById(2131298335, view) as TextView?
                            if (nameText != null) {
                                missingId = 2131298380
                                if (ViewFinder.findChildViewById(2131298380, view) as ImageView? != null) {
                                    missingId = 2131298406
                                    if (ViewFinder.findChildViewById(2131298406, view) as TextView? != null) {
                                        val layout = view as ConstraintLayout
                                        binding = FragmentNewUpgradeDialogBinding(layout, btnCross, btnUpgrade, flagImage, nameText)
                                        return layout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared so the fragment does not hold the destroyed view tree, which is
        // why later code null-checks it.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Accessing value here creates the view model if it has not been created yet.
        if (fromLanvaRo) {
            captureViewModelLazy.value.lanvaRoFlag = false
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The inflater is cloned over a ComponentContextWrapper of itself, so views inflated by
        // this fragment get that wrapper as their context.
        return inflater.cloneInContext(ComponentContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding
        if (binding != null) {
            // Name and flag are set only when a country is selected; otherwise the layout's own
            // values stay.
            val selected = captureViewModelLazy.value.selectedCountry
            if (selected != null) {
                (binding.e as TextView).text = selected.name
                (binding.d as ImageView).setImageResource(selected.flag)
            }
        }
        val fragmentActivity = activity
        // Handlers are set only while an activity is attached and the binding exists, because
        // DispatchAction is given the activity.
        if (fragmentActivity != null) {
            val currentBinding = this.binding
            if (currentBinding != null) {
                ClickTracker.setSafeClickListener(currentBinding.c as AppCompatButton, block = FragmentActionLambda(this, 5))
                ClickTracker.setSafeClickListener(currentBinding.b as ImageView, block = DispatchAction(26, this, fragmentActivity))
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val unwrapped = contextWrapper
        // If a wrapper already exists, its activity must be the one passed in; attaching to a
        // different activity throws IllegalStateException.
        check(unwrapped == null || ComponentContextUtils.findActivity(unwrapped) == activity) {
            "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained."
        }
        ensureContextWrapper()
        // Uses the same one-time injection step as onAttach(Context).
        if (!injected) {
            injected = true
            generatedComponent() as UpgradeDialogFragmentInjector
        }
    }
}
