package N7

import android.content.Context
import androidx.room.util.appendPlaceholders
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import permissionlog.PermissionErrorLog
import permissions.PermissionRequester

/**
 * Static bridges for Java callers; h with count 3 appends ?,?,? and with count 0 appends nothing.
 */
object v0_2 {
    /** The nullable form of [serializer]. */
    @JvmStatic
    fun <T : Any> y(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable

    /** Asks for [permissions], then runs [handler]. */
    @JvmStatic
    fun j(context: Context?, permissions: Array<out String?>, rationale: String?, handler: PermissionErrorLog) =
        PermissionRequester.request(context, permissions, rationale, handler)

    /** Appends [count] comma-separated `?` placeholders to [builder]. */
    @JvmStatic
    fun h(count: Int, builder: StringBuilder) = appendPlaceholders(builder, count)
}
