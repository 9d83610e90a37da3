// Stand-in for AppLovin MAX (an ad service, not rebuilt): an ad that has loaded. This stand-in never loads one.
package com.applovin.mediation;

/**
 * Empty here, unlike MAX, whose MaxAd reports its ad unit and network.
 */
public interface MaxAd {
}
