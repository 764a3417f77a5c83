package ru.aldera.hivetaxidriverapp.data.network.rest.inspection;

public final class InspectionApiHelperImpl implements InspectionApiHelper {
    private final InspectionApi api;

    public InspectionApiHelperImpl(InspectionApi api) {
        this.api = api;
    }
}
