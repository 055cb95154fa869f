/*
 * Exposes an owner's lifecycleScope to Java; its coroutines are cancelled when that lifecycle is
 * destroyed.
 */
package oc

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

object LifecycleScopes {
    @JvmStatic
    fun getLifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope
}
