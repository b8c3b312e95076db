// Stand-in for the ad service's interstitial: it logs each request to load an ad; no ad is served
// here.
package com.google.appinventor.components.runtime;

import android.util.Log;

public class ThunkableAdMobInterstitial implements Component {
  private final Form form;
  private String adUnitId = "";
  private boolean testMode;

  public ThunkableAdMobInterstitial(ComponentContainer container) {
    form = container.$form();
  }

  public void AdUnitID(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void TestMode(boolean testMode) {
    this.testMode = testMode;
  }

  public void LoadAd() {
    Log.i("ThunkableAdMobInterstitial", "LoadAd " + adUnitId + (testMode ? " (test mode)" : "") + ": no ad is served here");
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return form;
  }
}
