// Stand-in for the Google Mobile Ads SDK (not served by any registry here): the reward that a
// rewarded ad gives.
package com.google.android.gms.ads.rewarded;

/**
 * Empty here; the SDK's RewardItem gives getType and getAmount.
 */
public class RewardItem {
}
