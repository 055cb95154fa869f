/*
 * Implements many callback interfaces in one class, and picks its behaviour from the kind set at
 * construction. In apply_2, kind 0 checks whether a list contains true, kinds 2 and 3 touch a
 * static member and return false, 16 reads rows from a SQLite database, 18 returns null, and any
 * other kind converts its argument with toByteArray. The other overrides mostly ignore their
 * input: onFailure prints the stack trace only for kind 15, and onNewPurchases returns an empty
 * map for every kind.
 */
package app.ui.binding

import android.database.sqlite.SQLiteDatabase
import android.hardware.camera2.TotalCaptureResult
import android.util.Base64
import com.appsflyer.api.PurchaseClient
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.abt.component.AbtRegistrar

class EventHandler(
    @JvmField val kind: Int
) : q.a_2,
    L_2,
    PurchaseClient.SubscriptionPurchaseEventDataSource,
    PurchaseClient.InAppPurchaseEventDataSource,
    ub.c_2,
    OnFailureListener,
    w6.e_2,
    E7.d_2,
    OnCompleteListener<Void>,
    m6.f_2 {

    /**
     * A handler built from an A4.k_2 source always gets kind 20, which lands in the else branch of
     * apply_2.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(source: A4.k_2) : this(20)

    override fun apply_2(o: Any?): Any? {
        return when (kind) {
            0 -> (o as List<*>).contains(true)
            2 -> {
                O_2.g
                false
            }
            3 -> {
                Q_2.h
                false
            }
            16 -> {
                val contexts = ArrayList<Any?>()
                (o as SQLiteDatabase).rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    emptyArray<String>()
                ).use { cursor ->
                    while (cursor.moveToNext()) {
                        // Each distinct transport context referenced by at least one event yields
                        // one built object. The priority column goes through z6.a_2.b, and null
                        // extras stay null instead of being Base64-decoded with flags 0.
                        val contextBuilder = p6.i_2.a()
                        contextBuilder.u(cursor.getString(1))
                        contextBuilder.e = z6.a_2.b(cursor.getInt(2))
                        val extras = cursor.getString(3)
                        contextBuilder.d = if (extras == null) null else Base64.decode(extras, 0)
                        contexts.add(contextBuilder.f())
                    }
                }
                contexts
            }
            18 -> null
            else -> (o as B8.F_2).toByteArray()
        }
    }

    override fun b(e: Exception) {}

    override fun create(container: E7.b_2): Any? =
        AbtRegistrar.a(container as C.l_2)

    override fun d(result: TotalCaptureResult?): Boolean {
        return when (kind) {
            1 -> D.F_2.f(result, false)
            else -> D.F_2.f(result, true)
        }
    }

    override fun g(e: Exception) {}

    override fun onComplete(task: Task<Void>) {}

    override fun onFailure(e: Exception) {
        when (kind) {
            15 -> e.printStackTrace()
        }
    }

    override fun onNewPurchases(purchases: List<*>): Map<*, *> {
        return when (kind) {
            6 -> emptyMap<Any, Any>()
            else -> emptyMap<Any, Any>()
        }
    }
}
