package com.solrovo.ads.util;

/**
 * What a shake means for the JS bridge: listening stops and the page's event listener hears of it.
 */
final class ShakeCallback implements ShakeListener.OnShakeListener {
    private final AJavascriptInterface bridge;
    private final ShakeListener shakeListener;

    ShakeCallback(AJavascriptInterface bridge, ShakeListener shakeListener) {
        this.bridge = bridge;
        this.shakeListener = shakeListener;
    }

    @Override
    public void onShake() {
        // Listening stops first, so a shake is reported once even if more sensor events follow.
        shakeListener.stop();
        bridge.notifyEventListener("shake");
    }
}
