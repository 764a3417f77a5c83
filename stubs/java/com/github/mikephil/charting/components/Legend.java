// Stand-in for MPAndroidChart (served only on JitPack, not here): the chart's legend, shown under the bars when enabled.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
