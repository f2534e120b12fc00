/* Stand-in for the reward AppLovin MAX hands to onUserRewarded. */
package com.applovin.mediation;

public class MaxReward {
}
