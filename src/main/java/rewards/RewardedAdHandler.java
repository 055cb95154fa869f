package rewards;

import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

/** A mediated rewarded ad being shown; its callback hears of the earned reward. */
public class RewardedAdHandler {
    /**
     * Starts null and is assigned from outside this class.
     */
    public MediationRewardedAdCallback callback;
}
