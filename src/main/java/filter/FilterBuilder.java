package filter;

import java.util.ArrayList;

import loader.LoaderConfig;

/**
 * Builder of a filter component: takes a visibility flag, the items and the filter data, then builds.
 * It is the loader config that a loader component hands out.
 */
public interface FilterBuilder extends LoaderConfig {
    FilterBuilder setVisible(boolean visible);

    FilterBuilder setFilter(FilterData filter);

    FilterBuilder setItems(ArrayList items);

    FilterRequest buildFilter();
}
