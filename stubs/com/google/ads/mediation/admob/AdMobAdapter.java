// Stand-in for the Google Mobile Ads SDK (not served by any registry here): the adapter class
// that keys a request's extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
