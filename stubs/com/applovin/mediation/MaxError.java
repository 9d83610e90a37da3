// Stand-in for AppLovin MAX (an ad service, not rebuilt): why an ad failed.
package com.applovin.mediation;

/**
 * Empty here, unlike MAX, whose MaxError gives getCode and getMessage.
 */
public interface MaxError {
}
