package ru.aldera.hivetaxidriverapp.data.network.rest.hive;

/**
 * Reply to GET /api/driver-app/1.0/car: the car the signed-in driver works on.
 */
public final class HRCarInfoResult {
    public HRError error;
    public Car result;

    public static final class Car {
        public long id;
        public String brandName;
        public String modelName;
        public String colorName;
        public String regnum;
    }
}
