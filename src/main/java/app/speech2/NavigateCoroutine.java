/*
 * Coroutine body that brings navigation to the destination tabId. It does nothing when no
 * NavController is found or when tabId is already the current destination. When tabId is on the
 * back stack, it pops back to it and keeps it. Otherwise it navigates there, preferring argument
 * as the target and falling back to tabId. NavOptions are applied only when total memory is
 * reported as above 3000 MB.
 */
package app.speech2;

import androidx.navigation.NavOptions;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import android.os.Bundle;

import com.torrovel.languagetranslate.activities.main.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.util2.AdLayoutUtils;

public final class NavigateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TranslationFragment fragment;
    public final int tabId;
    public final Integer argument;
    public final Bundle args;
    public final NavOptions options;

    public NavigateCoroutine(TranslationFragment fragment, int tabId, Integer argument, Bundle args, NavOptions options, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.tabId = tabId;
        this.argument = argument;
        this.args = args;
        this.options = options;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        NavigateCoroutine navigateCoroutine = this;
        int targetId = navigateCoroutine.tabId;
        Integer resourceId = navigateCoroutine.argument;
        return new NavigateCoroutine(navigateCoroutine.fragment, targetId, resourceId, navigateCoroutine.args, navigateCoroutine.options, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((NavigateCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        NavDestination currentDestination;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        NavController navController = AdLayoutUtils.findNavController(this.fragment);
        // A null current destination counts as not being on the tab, so navigation still proceeds.
        if (navController != null && ((currentDestination = navController.getCurrentDestination()) == null || currentDestination.getId() != this.tabId)) {
            // Pops back to the tab when it is already on the back stack, otherwise navigates to it
            try {
                // Used only as a test: NavController.getBackStackEntry throws
                // IllegalArgumentException when the id is absent, which sends control to the catch
                // block.
                navController.getBackStackEntry(this.tabId);
            } catch (Exception e) {
                try {
                    if (this.argument != null) {
                        // For example, with totalMemoryMb 2048 the options are dropped and null is
                        // passed instead.
                        if (MainActivity.totalMemoryMb > 3000) {
                            navController.navigate(this.argument, this.args, this.options);
                        } else {
                            navController.navigate(this.argument, this.args, null);
                        }
                    } else if (MainActivity.totalMemoryMb > 3000) {
                        navController.navigate(this.tabId, this.args, this.options);
                    } else {
                        navController.navigate(this.tabId, this.args, null);
                    }
                } catch (Exception e2) {
                    // Reached when the first navigate call throws. A failure here is not caught
                    // and propagates to the caller.
                    if (MainActivity.totalMemoryMb > 3000) {
                        navController.navigate(this.tabId, this.args, this.options);
                    } else {
                        navController.navigate(this.tabId, this.args, null);
                    }
                }
                return Unit.INSTANCE;
            }
            // An inclusive value of false keeps tabId on the stack and removes only the entries
            // above it.
            navController.popBackStack(this.tabId, false);
        }
        return Unit.INSTANCE;
    }
}
