// Stand-in for the ads SDK, which Maven Central does not serve: an ad request carries nothing here.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
