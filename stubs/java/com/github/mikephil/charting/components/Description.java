// Stand-in for MPAndroidChart (served only on JitPack, not here): the chart's description text.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    public String text = "";
}
