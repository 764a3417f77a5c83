package filter;

import java.util.ArrayList;

/**
 * Builder of a filter component: takes a visibility flag, the items and the filter data, then builds.
 */
public interface FilterBuilder {
    FilterBuilder setVisible(boolean visible);

    FilterBuilder setFilter(FilterData filter);

    FilterBuilder setItems(ArrayList items);

    FilterRequest buildFilter();
}
