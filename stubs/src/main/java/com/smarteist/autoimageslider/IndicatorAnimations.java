// Stand-in for com.smarteist.autoimageslider.IndicatorAnimations (the image slider library, which no
// registry here serves). Only the value the app uses; the stand-in's indicator does not animate.
package com.smarteist.autoimageslider;

public enum IndicatorAnimations {
    WORM
}
