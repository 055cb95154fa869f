/*
 * Declares lookups that check for, and return, a CamcorderProfile by two int keys.
 */
package app.camera

import android.media.CamcorderProfile

/** The camera's recording profiles. */
interface CamcorderProfileSource {
    fun hasProfile(arg1: Int, arg2: Int): Boolean
    fun getProfile(arg1: Int, arg2: Int): CamcorderProfile
}
