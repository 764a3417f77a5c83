/*
 * Creates component objects for several builder interfaces from one mutable holder, and also
 * serves as a view binding whose root is a ConstraintLayout. Four final fields, fixed at
 * construction, hold parent components. Three untyped slots, firstValue, secondValue and
 * thirdValue, are filled by the fluent setters and read back with casts by the build methods. The
 * int variant chooses which concrete types the shared fields are cast to in buildSearch,
 * buildFilter and buildSession, while every setter stores the same way for any variant. Callers
 * must run the setters a build method reads before calling it, or that method's requirement checks
 * throw.
 */
package view.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.Objects;

import org.joda.time.LocalDateTime;

import app.camera.CameraCallback;
import app.camera.PhotoRouteBuilder;
import dagger.internal.Preconditions;
import app.contracts.Wrappable;
import counters.Counter;
import app.factory.AppComponent;
import factory.CarProvider;
import factory.CardProvider;
import app.factory.ComponentHolder;
import app.factory.DriverSettings2;
import app.factory.AppContext;
import factory.ContextProvider;
import factory.FareProvider;
import app.factory.LoaderInput;
import app.factory.PrimaryBinding;
import app.factory.SecondaryBinding;
import i6.MainComponent;
import factory.FilterRequestImpl;
import factory.HistoryOrdersImpl;
import app.factory.LaunchedJob;
import app.factory.LoaderProvider;
import app.factory.ModelBinding;
import app.factory.OrderFinishBinding;
import factory.OrderProvider;
import factory.OrderRequest;
import factory.PhotoRoute;
import factory.ProfileProvider;
import factory.ProviderMeta;
import app.factory.RootComponent;
import factory.SearchProvider;
import factory.SearchRequestImpl;
import app.factory.TimerConfig;
import app.factory.HistoryBinding;
import factory.SessionRequestImpl;
import factory.FilterEditorParent;
import factory.FilterEditorComponentImpl;
import factory.TripProvider;
import factory.ViewProvider;
import filter.FilterBuilder;
import filter.FilterData;
import filter.FilterRequest;
import app.filtereditor.FilterEditorBuilder;
import history.HistoryBuilder;
import history.HistoryOrdersComponent;
import orderfinish.OrderFinishData;
import filterstate.FilterTemplate;
import network.NetworkConfig;
import options.OptionsBuilder;
import options.OptionsData;
import options.SessionListener;
import options.SessionRequest;
import search.DurationBuilder;
import search.SearchCallbacks;
import search.SearchRequest;
import sorting.SortOrder;
import tracking.Tracker;
import updates.UpdatesBuilder;

/**
 * One instance satisfies every builder interface listed, so each setter returns this typed as the
 * interface it belongs to, and calls chain within that interface.
 */
public final class BindingBuilder implements ViewBinding, PhotoRouteBuilder, FilterBuilder, FilterEditorBuilder, OptionsBuilder, HistoryBuilder, UpdatesBuilder, DurationBuilder {
    // Selects which component types the shared fields hold and which object the build methods create
    public final int variant;
    /**
     * root, header, config and provider hold different types per variant, and each build method
     * casts them to what its target constructor takes, so a field of another type fails with
     * ClassCastException only when that build runs.
     */
    public final Object root;
    public final Object header;
    public final Object config;
    public final Object provider;
    /**
     * Shared slots reused across interfaces: firstValue takes the Boolean from setSelected or
     * setVisible or the Long from setDuration, secondValue the ArrayList, LocalDateTime,
     * FilterTemplate, Long, OptionsData, CameraCallback or Boolean, thirdValue the last argument
     * of each group, so setters of different interfaces overwrite one another.
     */
    public Object firstValue, secondValue, thirdValue;

    /**
     * Stores firstValue up front for the build methods that read it as a provider (CardProvider,
     * OrderProvider, HistoryBinding, FareProvider or ProfileProvider); secondValue and thirdValue
     * stay null until setters fill them.
     */
    public BindingBuilder(DriverSettings2 root, Object header, Object config, Wrappable provider, Wrappable firstValue, int variant) {
        this.variant = variant;
        this.root = root;
        this.header = header;
        this.firstValue = firstValue;
        this.config = config;
        this.provider = provider;
    }

    /**
     * Leaves all three slots null, so every value a build method reads from them has to come from
     * the setters first.
     */
    public BindingBuilder(DriverSettings2 root, Object header, Object config, Object provider, int variant) {
        this.variant = variant;
        this.root = root;
        this.header = header;
        this.config = config;
        this.provider = provider;
    }

    /**
     * Spreads the seven views of a radio-row layout over the generic fields with variant fixed at
     * 0: radioButton in header, radioTitle in config, radioSubtitle in provider, and divider,
     * dividerLast and space in the three slots.
     */
    public BindingBuilder(ConstraintLayout root, AppCompatRadioButton radioButton, AppCompatTextView radioTitle, AppCompatTextView radioSubtitle, View divider, View dividerLast, View space) {
        this.variant = 0;
        this.root = root;
        this.header = radioButton;
        this.firstValue = divider;
        this.config = radioTitle;
        this.provider = radioSubtitle;
        this.secondValue = dividerLast;
        this.thirdValue = space;
    }

    /**
     * Only the callback and flag are checked; root, header, config, provider and firstValue reach
     * PhotoRoute without a null check, and a null slot passes its cast and then makes
     * checkBuilderRequirement throw IllegalStateException.
     */
    public PhotoRoute buildPhotoRoute() {
        Preconditions.checkBuilderRequirement((CameraCallback) secondValue, CameraCallback.class);
        Preconditions.checkBuilderRequirement((Byte) thirdValue, Byte.class);
        // A new NetworkConfig is made on each call, so routes built from the same holder do not
        // receive the same instance from here.
        return new PhotoRoute(
                (AppComponent) root,
                (RootComponent) header,
                (CarProvider) config,
                (ViewProvider) provider,
                (CardProvider) firstValue,
                new NetworkConfig(),
                (CameraCallback) secondValue,
                (Byte) thirdValue);
    }

    @Override
    public SearchRequest buildSearch() {
        // Variant 13 casts header, config and provider to RootComponent, CarProvider and
        // TripProvider; 14 to AppContext, TimerConfig and SearchProvider; any other value to
        // RootComponent, CarProvider and SearchProvider. Every branch reads the three slots
        // identically.
        switch (variant) {
            case 13:
                // setDuration autoboxes its long into firstValue, so this cast holds; if it never
                // ran, the slot is null and the check throws IllegalStateException. setEnabled and
                // setCallbacks are required the same way.
                Preconditions.checkBuilderRequirement((Long) firstValue, Long.class);
                Preconditions.checkBuilderRequirement((Boolean) secondValue, Boolean.class);
                Preconditions.checkBuilderRequirement((SearchCallbacks) thirdValue, SearchCallbacks.class);
                // Each call passes a fresh Counter constructed with 1.
                return new SearchRequestImpl(
                        (AppComponent) root,
                        (RootComponent) header,
                        (CarProvider) config,
                        (TripProvider) provider,
                        new Counter(1),
                        (Long) firstValue,
                        (Boolean) secondValue,
                        (SearchCallbacks) thirdValue);
            case 14:
                Preconditions.checkBuilderRequirement((Long) firstValue, Long.class);
                Preconditions.checkBuilderRequirement((Boolean) secondValue, Boolean.class);
                Preconditions.checkBuilderRequirement((SearchCallbacks) thirdValue, SearchCallbacks.class);
                return new SearchRequestImpl(
                        (AppComponent) root,
                        (AppContext) header,
                        (TimerConfig) config,
                        (SearchProvider) provider,
                        new Counter(1),
                        (Long) firstValue,
                        (Boolean) secondValue,
                        (SearchCallbacks) thirdValue);
            default:
                Preconditions.checkBuilderRequirement((Long) firstValue, Long.class);
                Preconditions.checkBuilderRequirement((Boolean) secondValue, Boolean.class);
                Preconditions.checkBuilderRequirement((SearchCallbacks) thirdValue, SearchCallbacks.class);
                return new SearchRequestImpl(
                        (AppComponent) root,
                        (RootComponent) header,
                        (CarProvider) config,
                        (SearchProvider) provider,
                        new Counter(1),
                        (Long) firstValue,
                        (Boolean) secondValue,
                        (SearchCallbacks) thirdValue);
        }
    }

    @Override
    public OrderRequest buildOrder() {
        // Nothing is checked here, so a skipped setTimestamp or setFinishData reaches OrderRequest
        // as null; firstValue is read as the OrderProvider given to the first constructor.
        return new OrderRequest(
                (AppComponent) root,
                (RootComponent) header,
                (CarProvider) config,
                (TripProvider) provider,
                (OrderProvider) firstValue,
                new NetworkConfig(), (Long) secondValue, (OrderFinishData) thirdValue);
    }

    @Override
    public FilterRequest buildFilter() {
        // Branches differ only in header, config and provider casts: 2 uses AppContext,
        // LoaderInput, LoaderProvider; 3 MainComponent, PrimaryBinding, ComponentHolder; 4
        // AppContext, TimerConfig, LoaderProvider; 5 MainComponent, SecondaryBinding,
        // ComponentHolder; 6 RootComponent, CarProvider, TripProvider; any other AppContext,
        // OrderFinishBinding, ProviderMeta. Each creates a new Tracker.
        switch (variant) {
            case 2:
                // Each cast runs before its check, so a slot of the wrong type throws
                // ClassCastException while an empty one passes the cast and then throws
                // IllegalStateException. Example: after setVisible(true) and setItems(list) with
                // setFilter skipped, the third check throws.
                Preconditions.checkBuilderRequirement((Boolean) firstValue, Boolean.class);
                Preconditions.checkBuilderRequirement((ArrayList) secondValue, ArrayList.class);
                Preconditions.checkBuilderRequirement((FilterData) thirdValue, FilterData.class);
                return new FilterRequestImpl(
                        (AppComponent) root,
                        (AppContext) header,
                        (LoaderInput) config,
                        (LoaderProvider) provider,
                        new Tracker(),
                        (Boolean) firstValue,
                        (ArrayList) secondValue,
                        (FilterData) thirdValue);
            case 3:
                Preconditions.checkBuilderRequirement((Boolean) firstValue, Boolean.class);
                Preconditions.checkBuilderRequirement((ArrayList) secondValue, ArrayList.class);
                Preconditions.checkBuilderRequirement((FilterData) thirdValue, FilterData.class);
                return new FilterRequestImpl(
                        (AppComponent) root,
                        (MainComponent) header,
                        (PrimaryBinding) config,
                        (ComponentHolder) provider,
                        new Tracker(),
                        (Boolean) firstValue,
                        (ArrayList) secondValue,
                        (FilterData) thirdValue);
            case 4:
                Preconditions.checkBuilderRequirement((Boolean) firstValue, Boolean.class);
                Preconditions.checkBuilderRequirement((ArrayList) secondValue, ArrayList.class);
                Preconditions.checkBuilderRequirement((FilterData) thirdValue, FilterData.class);
                return new FilterRequestImpl(
                        (AppComponent) root,
                        (AppContext) header,
                        (TimerConfig) config,
                        (LoaderProvider) provider,
                        new Tracker(),
                        (Boolean) firstValue,
                        (ArrayList) secondValue,
                        (FilterData) thirdValue);
            case 5:
                Preconditions.checkBuilderRequirement((Boolean) firstValue, Boolean.class);
                Preconditions.checkBuilderRequirement((ArrayList) secondValue, ArrayList.class);
                Preconditions.checkBuilderRequirement((FilterData) thirdValue, FilterData.class);
                return new FilterRequestImpl(
                        (AppComponent) root,
                        (MainComponent) header,
                        (SecondaryBinding) config,
                        (ComponentHolder) provider,
                        new Tracker(),
                        (Boolean) firstValue,
                        (ArrayList) secondValue,
                        (FilterData) thirdValue);
            case 6:
                Preconditions.checkBuilderRequirement((Boolean) firstValue, Boolean.class);
                Preconditions.checkBuilderRequirement((ArrayList) secondValue, ArrayList.class);
                Preconditions.checkBuilderRequirement((FilterData) thirdValue, FilterData.class);
                return new FilterRequestImpl(
                        (AppComponent) root,
                        (RootComponent) header,
                        (CarProvider) config,
                        (TripProvider) provider,
                        new Tracker(),
                        (Boolean) firstValue,
                        (ArrayList) secondValue,
                        (FilterData) thirdValue);
            default:
                Preconditions.checkBuilderRequirement((Boolean) firstValue, Boolean.class);
                Preconditions.checkBuilderRequirement((ArrayList) secondValue, ArrayList.class);
                Preconditions.checkBuilderRequirement((FilterData) thirdValue, FilterData.class);
                return new FilterRequestImpl(
                        (AppComponent) root,
                        (AppContext) header,
                        (OrderFinishBinding) config,
                        (ProviderMeta) provider,
                        new Tracker(),
                        (Boolean) firstValue,
                        (ArrayList) secondValue,
                        (FilterData) thirdValue);
        }
    }

    @Override
    public HistoryOrdersComponent build() {
        // setStartTime and setEndTime already reject null, so these checks only fire when a bound
        // was never set; nothing here compares the start with the end.
        Preconditions.checkBuilderRequirement((LocalDateTime) secondValue, LocalDateTime.class);
        Preconditions.checkBuilderRequirement((LocalDateTime) thirdValue, LocalDateTime.class);
        // firstValue is read as the HistoryBinding given to the first constructor, and a fresh
        // Counter constructed with 3 is passed along.
        return new HistoryOrdersImpl(
                (AppComponent) root,
                (AppContext) header,
                (OrderFinishBinding) config,
                (LaunchedJob) provider,
                (HistoryBinding) firstValue,
                new Counter(3),
                (LocalDateTime) secondValue,
                (LocalDateTime) thirdValue);
    }

    @Override
    public FilterEditorComponentImpl buildTransfer() {
        // setSelected, setMoneyState and setSortOrder fill firstValue, secondValue and thirdValue
        // in that order; skipping any of them throws IllegalStateException here.
        Preconditions.checkBuilderRequirement((Boolean) firstValue, Boolean.class);
        Preconditions.checkBuilderRequirement((FilterTemplate) secondValue, FilterTemplate.class);
        Preconditions.checkBuilderRequirement((SortOrder) thirdValue, SortOrder.class);
        return new FilterEditorComponentImpl(
                (AppComponent) root,
                (AppContext) header,
                (ModelBinding) config,
                (FilterEditorParent) provider,
                new Tracker(),
                (Boolean) firstValue,
                (FilterTemplate) secondValue,
                (SortOrder) thirdValue);
    }

    @Override
    public SessionRequest buildSession() {
        // Variant 9 casts to AppContext, OrderFinishBinding, ContextProvider and FareProvider; any
        // other value to RootComponent, CarProvider, ViewProvider and ProfileProvider. Neither
        // branch checks the slots, so a skipped setOptions or setListener reaches
        // SessionRequestImpl as null.
        switch (variant) {
            case 9:
                Tracker tracker = new Tracker();
                return new SessionRequestImpl(
                        (AppComponent) root,
                        (AppContext) header,
                        (OrderFinishBinding) config,
                        (ContextProvider) provider,
                        (FareProvider) firstValue,
                        tracker,
                        (OptionsData) secondValue,
                        (SessionListener) thirdValue);
            default:
                Tracker tracker1 = new Tracker();
                return new SessionRequestImpl(
                        (AppComponent) root,
                        (RootComponent) header,
                        (CarProvider) config,
                        (ViewProvider) provider,
                        (ProfileProvider) firstValue,
                        tracker1,
                        (OptionsData) secondValue,
                        (SessionListener) thirdValue);
        }
    }

    @Override
    public View getRoot() {
        // The cast succeeds only when root holds a ConstraintLayout, which the third constructor
        // provides.
        return (ConstraintLayout) root;
    }

    @Override
    public FilterEditorBuilder setSelected(boolean selected) {
        // The boolean autoboxes to Boolean, the type buildTransfer casts firstValue back to.
        firstValue = selected;
        return this;
    }

    @Override
    public FilterEditorBuilder setSortOrder(SortOrder sortOrder) {
        thirdValue = sortOrder;
        return this;
    }

    @Override
    public FilterEditorBuilder setMoneyState(FilterTemplate moneyState) {
        secondValue = moneyState;
        return this;
    }

    @Override
    public FilterBuilder setVisible(boolean listener) {
        // Every branch stores the same way, so the variant has no effect on where the value lands;
        // buildFilter reads it from firstValue.
        switch (variant) {
            case 2:
                firstValue = listener;
                return this;
            case 3:
                firstValue = listener;
                return this;
            case 4:
                firstValue = listener;
                return this;
            case 5:
                firstValue = listener;
                return this;
            case 6:
                firstValue = listener;
                return this;
            default:
                firstValue = listener;
                return this;
        }
    }

    @Override
    public FilterBuilder setFilter(FilterData sectionData) {
        // Null is stored as given here and only fails later, in buildFilter's requirement check on
        // thirdValue.
        switch (variant) {
            case 2:
                thirdValue = sectionData;
                return this;
            case 3:
                thirdValue = sectionData;
                return this;
            case 4:
                thirdValue = sectionData;
                return this;
            case 5:
                thirdValue = sectionData;
                return this;
            case 6:
                thirdValue = sectionData;
                return this;
            default:
                thirdValue = sectionData;
                return this;
        }
    }

    @Override
    public FilterBuilder setItems(ArrayList dishId) {
        // Null is rejected at once with NullPointerException instead of waiting for buildFilter's
        // check.
        switch (variant) {
            case 2:
                Objects.requireNonNull(dishId);
                secondValue = dishId;
                return this;
            case 3:
                Objects.requireNonNull(dishId);
                secondValue = dishId;
                return this;
            case 4:
                Objects.requireNonNull(dishId);
                secondValue = dishId;
                return this;
            case 5:
                Objects.requireNonNull(dishId);
                secondValue = dishId;
                return this;
            case 6:
                Objects.requireNonNull(dishId);
                secondValue = dishId;
                return this;
            default:
                Objects.requireNonNull(dishId);
                secondValue = dishId;
                return this;
        }
    }

    @Override
    public OptionsBuilder setOptions(OptionsData optionsData) {
        // Both branches store into secondValue, which buildSession reads without a null check.
        switch (variant) {
            case 9:
                secondValue = optionsData;
                return this;
            default:
                secondValue = optionsData;
                return this;
        }
    }

    @Override
    public HistoryBuilder setStartTime(LocalDateTime localDateTime) {
        // Null fails here with NullPointerException, so build's requirement check on secondValue
        // only triggers when this setter was never called.
        Objects.requireNonNull(localDateTime);
        secondValue = localDateTime;
        return this;
    }

    @Override
    public HistoryBuilder setEndTime(LocalDateTime localDateTime) {
        Objects.requireNonNull(localDateTime);
        thirdValue = localDateTime;
        return this;
    }

    @Override
    public UpdatesBuilder setTimestamp(Long id) {
        // Null is accepted, and buildOrder casts secondValue back to Long without checking it.
        secondValue = id;
        return this;
    }

    @Override
    public UpdatesBuilder setFinishData(OrderFinishData finishData) {
        thirdValue = finishData;
        return this;
    }

    @Override
    public PhotoRouteBuilder withCallback(CameraCallback cameraCallback) {
        // secondValue is the slot buildPhotoRoute checks and casts for the callback.
        secondValue = cameraCallback;
        return this;
    }

    @Override
    public OptionsBuilder setListener(SessionListener listener) {
        switch (variant) {
            case 9:
                thirdValue = listener;
                return this;
            default:
                thirdValue = listener;
                return this;
        }
    }

    @Override
    public PhotoRouteBuilder withFlag(byte flag) {
        // The byte autoboxes to Byte, matching the cast in buildPhotoRoute.
        thirdValue = flag;
        return this;
    }

    @Override
    public DurationBuilder setEnabled(boolean enabled) {
        // All branches put the Boolean in secondValue, where buildSearch checks it.
        switch (variant) {
            case 13:
                secondValue = enabled;
                return this;
            case 14:
                secondValue = enabled;
                return this;
            default:
                secondValue = enabled;
                return this;
        }
    }

    @Override
    public DurationBuilder setDuration(long duration) {
        // The long autoboxes to Long in firstValue; for example setDuration(30000L) makes
        // buildSearch pass Long 30000 to SearchRequestImpl.
        switch (variant) {
            case 13:
                firstValue = duration;
                return this;
            case 14:
                firstValue = duration;
                return this;
            default:
                firstValue = duration;
                return this;
        }
    }

    @Override
    public DurationBuilder setCallbacks(SearchCallbacks listener) {
        // Null is stored as given and then fails buildSearch's requirement check on thirdValue.
        switch (variant) {
            case 13:
                thirdValue = listener;
                return this;
            case 14:
                thirdValue = listener;
                return this;
            default:
                thirdValue = listener;
                return this;
        }
    }
}
