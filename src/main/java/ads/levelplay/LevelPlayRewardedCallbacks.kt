/*
 * Static no-op hooks for four rewarded-ad events (load, error, reward, interaction), each taking a
 * nullable listener plus ad info and ignoring both; @JvmStatic lets Java callers use them as plain
 * static methods.
 */
package ads.levelplay

import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener

// Empty default implementations of rewarded ad listener callbacks
object LevelPlayRewardedCallbacks {
    @JvmStatic
    fun loaded(listener: LevelPlayRewardedAdListener?, info: LevelPlayAdInfo) {
    }

    @JvmStatic
    fun error(
        listener: LevelPlayRewardedAdListener?,
        error: LevelPlayAdError,
        adInfo: LevelPlayAdInfo
    ) {
    }

    @JvmStatic
    fun playerGotReward(
        listener: LevelPlayRewardedAdListener?,
        adInfo: LevelPlayAdInfo
    ) {
    }

    @JvmStatic
    fun interactedWith(listener: LevelPlayRewardedAdListener?, adInfo: LevelPlayAdInfo) {
    }
}
