// Stand-in for MPAndroidChart (served only on JitPack, not here): a fixed pool of reusable objects.
package com.github.mikephil.charting.utils;

import java.util.ArrayList;
import java.util.List;

public class ObjectPool<T extends ObjectPool.Poolable> {
    private final List<T> objects = new ArrayList<>();
    private final T modelObject;

    private ObjectPool(int capacity, T object) {
        modelObject = object;
        for (int i = 0; i < capacity; i++) {
            // Fills the pool with the one given instance repeatedly, where the library adds
            // distinct instances made by instantiate.
            objects.add(object);
        }
    }

    public static synchronized <T extends Poolable> ObjectPool<T> create(int withCapacity, T object) {
        return new ObjectPool<>(withCapacity, object);
    }

    public synchronized T get() {
        return objects.isEmpty() ? modelObject : objects.remove(objects.size() - 1);
    }

    public synchronized void recycle(T object) {
        objects.add(object);
    }

    public abstract static class Poolable {
    }
}
