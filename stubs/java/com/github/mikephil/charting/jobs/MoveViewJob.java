// Stand-in for MPAndroidChart (served only on JitPack, not here): a pending scroll of a chart to an x value,
// taken from a static pool (which the app replaces on destroy).
package com.github.mikephil.charting.jobs;

import android.view.View;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.utils.ObjectPool;

public class MoveViewJob extends ObjectPool.Poolable implements Runnable {
    private static ObjectPool<MoveViewJob> pool = ObjectPool.create(2, new MoveViewJob(null, 0f, 0f, null, null));

    protected float xValue;
    protected View view;

    public MoveViewJob(Object viewPortHandler, float xValue, float yValue, Object trans, View v) {
        this.xValue = xValue;
        this.view = v;
    }

    public static MoveViewJob getInstance(float xValue, View v) {
        MoveViewJob job = pool.get();
        if (job.view != null) {
            job = new MoveViewJob(null, xValue, 0f, null, v);
        }
        job.xValue = xValue;
        job.view = v;
        return job;
    }

    @Override
    public void run() {
        if (view instanceof BarChart) {
            ((BarChart) view).scrollToX(xValue);
        }
        view = null;
        pool.recycle(this);
    }
}
