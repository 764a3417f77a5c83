/*
 * Builds the home screen's view model lazily and acts as the factory for the screens reachable
 * from home. The constructor reads nothing from settings itself: the DoubleCheck provider pulls
 * the bus, order manager, database holder and location source on the first get, and later gets
 * return that same view model. Every builder method returns a new object per call, made from
 * settings, the cached view model or a fresh ComponentFactory, so only the view model is shared
 * between calls. The class is not final, since DriverBinding extends it and passes a null
 * mainComponent.
 */
package app.factory;

import android.content.Context;

import about.AboutBuilder;
import app.calls.CallsBuilder;
import app.calls.CallsComponent;
import app.camera.PhotoRouteBuilder;
import app.driver.Config;
import app.driver.viewmodel.DriverComponent;
import app.history.rib.VariantModule;
import app.location.LocationSource;
import app.orders.flow.OrdersBuilder;
import app.orders.flow.OrdersComponent;
import cache.Cache;
import certificate.CertificateBuilder;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import database.DatabaseHolder;
import debug.DebugBuilder;
import editdialogdi.EditDialogBuilder;
import formatter.Formatter;
import freeride.FreeRideBuilder;
import geo.GeoService;
import hitchhiketickets.PrinonoTicketsBuilder;
import homepresenter.DriverViewModelImpl;
import i6.MainComponent;
import m6.MoneyBuilder;
import notifications.Notifications;
import optionsmodel.OptionsScreenBuilder;
import orders.OrderManager;
import p6.NavigatorsBuilder;
import prefs.Prefs;
import returntrip.ReturnTripBuilder;
import ru.aldera.hivetaxidriverapp.domain.bus.HiveBus;
import ru.aldera.hivetaxidriverapp.ribs.pritarex.PritaRexBuilder;
import s6.NewsBuilder;
import session.Session;
import settings.SettingsBuilder;
import setup.SetupModule;
import stands.StandsBuilder;
import support.SupportBuilder;
import w9.DialogController;

/**
 * The home screen's component under MainComponent: its result is the driver view model, and the
 * screens the home screen opens are built from settings and this binding.
 */
public class OrderFinishBinding implements DriverComponent, CallsBuilder {
    public final DriverSettings2 settings;
    public final MainComponent mainComponent;
    public final SetupModule module;
    public final OrderFinishBinding self;
    public final Provider viewModelProvider;

    public OrderFinishBinding(DriverSettings2 settings, MainComponent mainComponent, SetupModule module) {
        this.self = this;
        this.settings = settings;
        this.mainComponent = mainComponent;
        this.module = module;
        // The casts assume that these providers of settings yield exactly these types; a mismatch
        // surfaces as ClassCastException on the first get, not at construction.
        this.viewModelProvider = DoubleCheck.provider(() -> new DriverViewModelImpl((HiveBus) settings.busProvider.get(),
                (OrderManager) settings.store.get(), (DatabaseHolder) settings.databaseProvider.get(),
                (LocationSource) settings.locationProvider.get()));
    }

    @Override
    public DialogController getResult() {
        // Returns the same single instance that interactor returns, typed here as
        // DialogController.
        return (DriverViewModelImpl) this.viewModelProvider.get();
    }

    public DriverViewModelImpl interactor() {
        return (DriverViewModelImpl) this.viewModelProvider.get();
    }

    /**
     * Works only when settings is the AppComponent instance; any other DriverSettings2 makes this
     * cast throw ClassCastException.
     */
    private AppComponent graph() {
        return (AppComponent) this.settings;
    }

    private HiveBus bus() {
        return (HiveBus) this.settings.busProvider.get();
    }

    @Override
    public MoneyBuilder moneyBuilder() {
        return new MoneyBuilder(bus(), children());
    }

    // The components built under this one.
    private ComponentFactory children() {
        // Each call makes a new ComponentFactory with a fresh LaunchedJob whose order-finish
        // parent is this binding, so that job's getResult returns this binding's cached view
        // model.
        return new ComponentFactory(graph(), mainComponent, this, new LaunchedJob(settings, mainComponent, this, new VariantModule(13)));
    }

    @Override
    public OptionsScreenBuilder optionsBuilder() {
        return new OptionsScreenBuilder(bus());
    }

    @Override
    public StandsBuilder standsBuilder() {
        return new StandsBuilder(bus(), graph().standsRepository);
    }

    @Override
    public FreeRideBuilder freeRideBuilder() {
        return new FreeRideBuilder(bus());
    }

    @Override
    public ReturnTripBuilder returnTripBuilder() {
        // The return trip gets the cached view model, the same instance the home screen uses.
        return new ReturnTripBuilder(bus(), interactor());
    }

    @Override
    public AboutBuilder aboutBuilder() {
        return new AboutBuilder((Context) this.settings.contextProvider.get(), graph());
    }

    /**
     * The title is read once, when this builder is made, so later changes to the banner do not
     * reach it.
     */
    @Override
    public CertificateBuilder certificateBuilder() {
        // The banner's title is the driver's name.
        return new CertificateBuilder(interactor().bannerInfo.getValue().title);
    }

    @Override
    public SettingsBuilder settingsBuilder() {
        AppComponent graph = graph();
        // The context is read once and captured by the lambda below, together with
        // graph.preferences.
        Context context = (Context) graph.contextProvider.get();
        // The NavigatorsBuilder is created and built only when the lambda is called, and again on
        // each call.
        return new SettingsBuilder(context, new Config(graph.preferences),
                () -> new NavigatorsBuilder(context, graph.preferences).build());
    }

    @Override
    public NewsBuilder newsBuilder() {
        // Shares the one lazily made DatabaseHolder; the first get anywhere creates it.
        return new NewsBuilder((DatabaseHolder) this.settings.databaseProvider.get());
    }

    @Override
    public SupportBuilder supportBuilder() {
        return new SupportBuilder();
    }

    /**
     * The key and secret are fetched from auth storage each time api's provider is called, not
     * when this builder is made, so later changes in auth storage are seen by later gets.
     */
    @Override
    public PrinonoTicketsBuilder prinonoBuilder() {
        // The hitchhike flow's address search is built by an OptionBuilder over the driver's signed API.
        OptionHolder api = new OptionHolder(() -> graph().network().getPrinonoApi(graph().authStorage().getKey(), graph().authStorage().getSecret()));
        // The supplier makes a new OptionBuilder over a new ComponentFactory on each call, and all
        // of them share the one api holder.
        return new PrinonoTicketsBuilder(graph(), () -> new OptionBuilder(settings, children(), this, api));
    }

    @Override
    public DebugBuilder debugBuilder() {
        return new DebugBuilder(graph(), interactor());
    }

    @Override
    public EditDialogBuilder editDialogBuilder() {
        return new EditDialogBuilder();
    }

    @Override
    public PritaRexBuilder pritaRexBuilder() {
        return new PritaRexBuilder(bus());
    }

    @Override
    public PritaRexBuilder getInteractor() {
        // A separate PritaRexBuilder instance from the one pritaRexBuilder returns, built the same
        // way from the bus.
        return new PritaRexBuilder(bus());
    }

    @Override
    public PhotoRouteBuilder createBuilder() {
        return new DialogHolder(this.settings, this.self, 7);
    }

    @Override
    public CallsBuilder.ComponentBuilder componentBuilder() {
        return new CallsComponent();
    }

    @Override
    public OrdersBuilder createBuilder2() {
        return new HomeOrdersBuilder(this.self);
    }

    @Override
    public RouterConfig getValue() {
        // The five repository getters differ only in the RouterConfig kind they pass, 0 through 4,
        // and each call makes a new config.
        return new RouterConfig(this.settings, this.self, 0);
    }

    @Override
    public RouterConfig getTariffRepository() {
        return new RouterConfig(this.settings, this.self, 1);
    }

    @Override
    public RouterConfig getOrderRepository() {
        return new RouterConfig(this.settings, this.self, 2);
    }

    @Override
    public RouterConfig getPlanRepository() {
        return new RouterConfig(this.settings, this.self, 3);
    }

    @Override
    public RouterConfig getCarRepository() {
        return new RouterConfig(this.settings, this.self, 4);
    }

    /**
     * This getter and the ones below return a new instance per call and cache nothing.
     */
    @Override
    public GeoService getGeoService() {
        return new GeoService();
    }

    @Override
    public Prefs getPrefs() {
        return new Prefs();
    }

    @Override
    public Cache getCache() {
        return new Cache();
    }

    @Override
    public ActivationRepository getActivationRepository() {
        return new ActivationRepository();
    }

    @Override
    public Notifications getNotifications() {
        return new Notifications();
    }

    @Override
    public Formatter getFormatter() {
        return new Formatter();
    }

    @Override
    public Session getSession() {
        // The home screen has no order, so its session holds none.
        return new Session(null);
    }

    @Override
    public Storage getStorage() {
        return new Storage();
    }

    /**
     * Builds the home screen's orders component under MainComponent; the limit is the page the
     * orders screen opens first.
     */
    private static final class HomeOrdersBuilder implements OrdersBuilder {
        private final OrderFinishBinding home;
        /**
         * Stays null until setLimit is called, and buildOrdersComponent needs it set.
         */
        private Integer limit;

        HomeOrdersBuilder(OrderFinishBinding home) {
            this.home = home;
        }

        @Override
        public OrdersBuilder setLimit(int limit) {
            this.limit = limit;
            // Returning this lets setLimit be chained straight into buildOrdersComponent.
            return this;
        }

        @Override
        public OrdersComponent buildOrdersComponent() {
            // Dagger's checkBuilderRequirement throws IllegalStateException when limit is null, so
            // setLimit must come first: setLimit(20) followed by the build gives a ModelBinding
            // with limit 20, while a build with no setLimit throws.
            Preconditions.checkBuilderRequirement(limit, Integer.class);
            // Unboxing limit cannot hit null here because of the check above.
            return new ModelBinding(home.settings, home.mainComponent, new VariantModule(2), limit);
        }
    }
}
