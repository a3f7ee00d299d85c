// Stand-in for com.smarteist.autoimageslider.SliderAnimations (the image slider library, which no
// registry here serves). Only the value the app uses: the plain sliding page change.
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
