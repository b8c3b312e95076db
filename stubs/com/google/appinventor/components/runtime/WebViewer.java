// Stand-in for App Inventor's WebViewer: a WebView.
package com.google.appinventor.components.runtime;

import android.webkit.WebView;

public class WebViewer extends AndroidViewComponent {
  public WebViewer(ComponentContainer container) {
    super(container, new WebView(container.$form()));
  }

  public void ZoomDisplay(boolean display) {
    ((WebView) getView()).getSettings().setDisplayZoomControls(display);
  }

  public void GoToUrl(String url) {
    ((WebView) getView()).loadUrl(url);
  }
}
