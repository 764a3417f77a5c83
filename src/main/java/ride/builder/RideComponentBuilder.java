/*
 * One mutable builder plays many roles, chosen by kind: a constructor and fluent setters fill five
 * untyped slots, then a build method casts those slots to the types it needs and creates a
 * component. A role's setters and build method must be used on an instance constructed for that
 * role, because every build method casts the slots and a mismatch throws ClassCastException.
 * Values a build method requires are checked with Dagger Preconditions at build time. The same
 * class also builds up a MapViewState step by step for createMapView, encrypts card details with
 * an RSA public key, and runs a destination-correction check that reports through
 * RideActionListener.
 */
package ride.builder;

import dagger.internal.Preconditions;

import setup.SetupModule;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

import app.location.LocationSource;

import numeric.NumericComponent;
import numeric.TimestampSetter;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.util.ArrayList;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import events.OrderUpdateEvent;

import wrap.ValueWrapper;

import app.factory.LaunchedJob;
import app.factory.AppComponent;
import factory.CameraComponent;
import app.factory.SiblingBinding;
import factory.FinishComponent;
import factory.LocationComponent;
import factory.LongComponent;
import app.factory.DriverBinding;
import app.factory.DriverSettings2;
import app.factory.PageRequest;
import factory.FilterListComponent;
import factory.PaymentParams;
import factory.PrimaryModel;
import app.factory.ChildBinding;
import app.factory.ProviderBinding;
import factory.FetchComponentImpl;
import app.factory.RootComponent;
import i6.MainComponent;
import app.factory.OrderFinishBinding;
import factory.SessionComponent;
import app.history.rib.VariantModule;
import app.factory.SwitchBinding;
import factory.TimedComponent;
import factory.TimerComponent;
import factory.TimerSpec;
import factory.TransferComponent;
import factory.ActionParams;
import app.factory.RootFlowBinding;

import app.orders.flow.OrdersBuilder;
import app.orders.flow.OrdersComponent;
import app.orders.flow.OrdersPresenter;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ribs.chooseaddress.ChooseAddressView;
import ru.aldera.hivetaxidriverapp.ribs.maps.CommonMapView;
import ru.aldera.hivetaxidriverapp.ribs.maps.GoogleMapView;
import ru.aldera.hivetaxidriverapp.ribs.maps.OsmMapView;
import ru.aldera.hivetaxidriverapp.ribs.orders.OrdersView;

import scoped.ScopedComponent;
import scoped.ServiceSetter;


import config.ConfigProvider;

import order.Order;
import orders.OrderManager;

import card.CardValidator;

import android.util.Base64;

import mapstate.MapViewState;
import mapstate.RouteState;


import deps.DependencyBag;

import geo.GeoPoint;
import orderfinish.OrderFinishData;

import snapshot.RideSnapshot;

import state.LocationComponentBuilder;

import fetch.FetchComponent;
import fetch.LongValueSetter;

import flow.FlowComponent;
import flow.LongSetter;

import display.ByteSetter;

import app.camera.CameraCallback;
import app.camera.PhotoRouteBuilder;

import sound.LaunchedJobBuilder;

import app.builder.ComponentBuilder;

import updates.TargetSetter;

import sorting.SortOrder;

import entries.EntrySource;

public final class RideComponentBuilder implements ViewBinding, LocationComponentBuilder, PhotoRouteBuilder,
        ServiceSetter, LongValueSetter, TimestampSetter, OrdersBuilder, TargetSetter, LongSetter,
        ByteSetter, LaunchedJobBuilder
{
    /** Selects which role this shared builder plays. */
    public final int kind;

    /**
     * The meaning of these slots depends on the constructor used and on kind. Each build method
     * casts them to the types it needs, so a slot holding the wrong type fails with
     * ClassCastException at build time, not when it is set.
     */
    public Object root;
    public Object parent;
    public Object child;
    public Object module;
    public Object value;

    /**
     * root holds the string createMapView switches on, and parent starts as the MapViewState that the
     * copy methods below replace.
     */
    public RideComponentBuilder(String orderId) {
        this.kind = 1;
        this.root = orderId;
        // withCenter, withTileUrl, withAltTiles and withoutZoomControls all copy this starting
        // state, so it must be in place before any of them runs. child, module and value are
        // public and left null here, so createMapView passes null for them unless a caller assigns
        // them.
        parent = new MapViewState(
                null,
                null,
                null,
                null,
                null,
                true,
                false,
                false
        );
    }

    /**
     * Case 23 leaves every slot null. Any other kind fetches the order manager, config provider
     * and location source from the app component, which is the slot layout loadDestination casts
     * to.
     */
    public RideComponentBuilder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 23:
                return;
            default:
                root = App.instance.component.orderManager();
                parent = App.instance.component.configProvider();
                child = App.instance.component.locationSource();
                return;
        }
    }

    /**
     * Stores its arguments by position. value stays null until a fluent setter such as withLong,
     * withPresenter or withFinishData fills it, and the matching build method then checks or casts
     * it.
     */
    public RideComponentBuilder(int kind, Object parent, Object child, DriverSettings2 appComponent, SwitchBinding module) {
        this.kind = kind;
        this.root = appComponent;
        this.parent = parent;
        this.child = child;
        this.module = module;
    }

    /**
     * The last argument becomes kind; module and value are left null for later setters.
     */
    public RideComponentBuilder(Object root, Object parent, Object child, int token) {
        this.kind = token;
        this.root = root;
        this.parent = parent;
        this.child = child;
    }

    /**
     * Fixed to kind 22; each of the five snapshot fields is passed through ValueWrapper.wrap
     * before it is stored in the slot of the same name.
     */
    public RideComponentBuilder(RideSnapshot snapshot) {
        this.kind = 22;
        root = ValueWrapper.wrap(snapshot.root);
        parent = ValueWrapper.wrap(snapshot.parent);
        child = ValueWrapper.wrap(snapshot.child);
        module = ValueWrapper.wrap(snapshot.module);
        value = ValueWrapper.wrap(snapshot.value);
    }

    /**
     * module must already hold an ArrayList, or the cast throws; each call appends one
     * OrderUpdateEvent pairing the source with the class.
     */
    public void addEntry(EntrySource holder, Class<?> msg) {
        ((ArrayList) module).add(new OrderUpdateEvent(holder, msg));
    }

    /**
     * Same as addEntry, but appends to the list held in parent.
     */
    public void addEntryList(SortOrder dispatchOptions, Class<?> msg) {
        ((ArrayList) parent).add(new OrderUpdateEvent(dispatchOptions, msg));
    }

    /**
     * Kind 2 returns root as a ConstraintLayout, kind 3 (set by the view constructor) as a
     * FrameLayout, and every other kind as a LinearLayout.
     */
    @Override
    public View getRoot() {
        switch (kind) {
            case 2:
                return (ConstraintLayout) root;
            case 3:
                return (FrameLayout) root;
            default:
                return (LinearLayout) root;
        }
    }

    @Override
    public OrdersComponent buildOrdersComponent() {
        // value must have been set by setLimit first; Dagger's checkBuilderRequirement throws
        // IllegalStateException when it is null.
        Preconditions.checkBuilderRequirement((Integer) value, Integer.class);
        return new ProviderBinding((AppComponent) root, (RootComponent) parent, (ChildBinding) child, (DriverBinding) module, new VariantModule(23), (Integer) value);
    }

    @Override
    public OrdersBuilder setLimit(int maxDisplayedOrders) {
        // Autoboxed to Integer, which is the type buildOrdersComponent checks for.
        value = maxDisplayedOrders;
        return this;
    }

    @Override
    public FlowComponent buildFlowComponent() {
        // Kinds 16, 17 and the default differ only in how parent and child are cast. All three
        // need a Long in value, stored by withLong.
        switch (this.kind) {
            case 16:
                Preconditions.checkBuilderRequirement((Long) value, Long.class);
                return new TimerComponent((AppComponent) root, (RootComponent) parent, (ChildBinding) child, (SwitchBinding) module,
                        new SetupModule(), (Long) value);
            case 17:
                Preconditions.checkBuilderRequirement((Long) value, Long.class);
                return new TimerComponent((AppComponent) root, (RootComponent) parent, (SiblingBinding) child, (SwitchBinding) module,
                        new SetupModule(), (Long) value);
            default:
                Preconditions.checkBuilderRequirement((Long) value, Long.class);
                return new TimerComponent((AppComponent) root, (MainComponent) parent, (OrderFinishBinding) child, (SwitchBinding) module,
                        new SetupModule(), (Long) value);
        }
    }

    @Override
    public FetchComponent buildFetchComponent() {
        // value is not checked here, so a null Long left by an unset withLongValue is passed
        // through unchanged.
        return new FetchComponentImpl(
                (AppComponent) root,
                (MainComponent) parent,
                (OrderFinishBinding) child,
                (PaymentParams) module,
                new DependencyBag(),
                (Long) value);
    }

    /**
     * Fills all five slots by position; the final argument becomes kind.
     */
    public RideComponentBuilder(Object order, Object rideStateSection, Object routeSection, Object restoring, Object correctionScreenCoordinator, int token) {
        this.kind = token;
        this.root = order;
        this.parent = rideStateSection;
        this.child = routeSection;
        this.module = restoring;
        this.value = correctionScreenCoordinator;
    }

    public RideComponentBuilder(FrameLayout carPositionRoot, CardView holderOrderInsertPlaces, CardView holderAddressInsertPlaces, CardView holderPhoto, ImageView routeLineHolder, MapView mapHolder) {
        // Kind 3 makes getRoot return carPositionRoot cast as a FrameLayout.
        this.kind = 3;
        this.root = carPositionRoot;
        this.parent = holderOrderInsertPlaces;
        this.child = holderAddressInsertPlaces;
        this.module = routeLineHolder;
        this.value = mapHolder;
    }

    public CommonMapView createMapView(Context context) {
        // root must be a String here, since switching on a null string throws
        // NullPointerException. "OSM" and "Yandex" both produce an OsmMapView, and any other
        // value, including "Google", produces a GoogleMapView; each receives the MapViewState
        // built up in parent.
        switch ((String) root) {
            case "OSM":
                return new OsmMapView(context, (MapViewState) parent, (RouteState) child, (ChooseAddressView) module, (OrdersView) value);
            case "Yandex":
                return new OsmMapView(context, (MapViewState) parent, (RouteState) child, (ChooseAddressView) module, (OrdersView) value);
            // "Google"
            default:
                return new GoogleMapView(context, (MapViewState) parent, (RouteState) child, (ChooseAddressView) module, (OrdersView) value);
        }
    }

    @Override
    public ScopedComponent buildScopedComponent() {
        // Each branch requires an OrdersPresenter from withPresenter. Kind 8 casts child as
        // ChildBinding, kind 9 as SiblingBinding, and other kinds use MainComponent and
        // OrderFinishBinding.
        switch (kind) {
            case 8:
                Preconditions.checkBuilderRequirement((OrdersPresenter) value, OrdersPresenter.class);
                return new FilterListComponent((AppComponent) root, (RootComponent) parent, (ChildBinding) child, (SwitchBinding) module, new DependencyBag(), (OrdersPresenter) value);
            case 9:
                Preconditions.checkBuilderRequirement((OrdersPresenter) value, OrdersPresenter.class);
                return new FilterListComponent((AppComponent) root, (RootComponent) parent, (SiblingBinding) child, (SwitchBinding) module, new DependencyBag(), (OrdersPresenter) value);
            default:
                Preconditions.checkBuilderRequirement((OrdersPresenter) value, OrdersPresenter.class);
                return new FilterListComponent((AppComponent) root, (MainComponent) parent, (OrderFinishBinding) child, (SwitchBinding) module, new DependencyBag(), (OrdersPresenter) value);
        }
    }

    @Override
    public ServiceSetter withPresenter(OrdersPresenter presenter) {
        // Every kind stores the presenter in value the same way, ready for buildScopedComponent.
        switch (kind) {
            case 8:
                value = presenter;
                return this;
            case 9:
                value = presenter;
                return this;
            default:
                value = presenter;
                return this;
        }
    }

    @Override
    public FlowComponent buildViewBinding() {
        // Requires the Byte stored by withByte.
        Preconditions.checkBuilderRequirement((Byte) value, Byte.class);
        return new RootFlowBinding((AppComponent) root, (RootComponent) parent, (ChildBinding) child, (DriverBinding) module, new SetupModule(), (Byte) value);
    }

    @Override
    public NumericComponent buildNumericComponent() {
        // Requires a Long in value, which withTimestamp or withLongValue store.
        Preconditions.checkBuilderRequirement((Long) value, Long.class);
        return new LongComponent((AppComponent) root, (RootComponent) parent, (ChildBinding) child, (DriverBinding) module, new SetupModule(), (Long) value);
    }

    @Override
    public LocationComponent buildLocationComponent() {
        // value is cast to TimerSpec without a check, so it may be null.
        return new LocationComponent((AppComponent) root, (RootComponent) parent, (ChildBinding) child, (DriverBinding) module, (TimerSpec) value, new DependencyBag());
    }

    @Override
    public CameraComponent build() {
        // Delegates to buildCameraComponent, so kind decides the child binding type.
        return buildCameraComponent();
    }

    public CameraComponent buildCameraComponent() {
        // Needs the callback from withCallback in module and the byte from withFlag in value, both
        // checked before construction. Kind 6 casts child as OrderFinishBinding, other kinds as
        // PageRequest.
        switch (kind) {
            case 6:
                Preconditions.checkBuilderRequirement((CameraCallback) module, CameraCallback.class);
                Preconditions.checkBuilderRequirement((Byte) value, Byte.class);
                return new CameraComponent((AppComponent) root, (MainComponent) parent, (OrderFinishBinding) child, new SetupModule(), (CameraCallback) module, (Byte) value);
            default:
                Preconditions.checkBuilderRequirement((CameraCallback) module, CameraCallback.class);
                Preconditions.checkBuilderRequirement((Byte) value, Byte.class);
                return new CameraComponent((AppComponent) root, (MainComponent) parent, (PageRequest) child, new SetupModule(), (CameraCallback) module, (Byte) value);
        }
    }

    /**
     * Reads the card number from root, the expiry from parent, the security code from child and an
     * optional stored card id from module. With a card id, only the security code is validated.
     * Otherwise the number, then the expiry, then the security code are checked, and the first
     * failure names the error: a bad number together with a bad code throws "Wrong number".
     */
    public String encryptCardData(PublicKey key) {
        String expire = (String) parent;
        String num = (String) root;
        String csc = (String) module;
        String error = null;
        if (csc == null) {
            if (!CardValidator.isValidNumber(num)) {
                error = "number";
            } else if (!CardValidator.isValidExpiry(expire)) {
                error = "expiration date";
            }
        }
        String securityCode = (String) child;
        if (!CardValidator.isValidCvv(securityCode) && error == null) {
            error = "security code";
        }
        if (error != null) {
            throw new IllegalStateException("Cannot encode card data. Wrong " + error);
        }

        String plain = null;
        // A stored card id replaces the number and expiry. Otherwise every non-digit is stripped
        // from the expiry, so a separator such as "/" is dropped.
        if (csc != null) {
            plain = "CardId=" + csc + ";CVV=" + securityCode;
        } else {
            plain= "PAN=" + num + ";ExpDate=" + expire.replaceAll("\\D", "") + ";CVV=" + securityCode;
        }

        byte[] encrypted;
        try {
            // PKCS#1 v1.5 padding limits the plaintext to the key's byte length minus 11, so an
            // overlong string makes doFinal throw IllegalBlockSizeException, which is rethrown
            // unchecked like the other crypto failures.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            encrypted = cipher.doFinal(plain.getBytes());
        } catch (NoSuchPaddingException | InvalidKeyException | NoSuchAlgorithmException | BadPaddingException |
                 IllegalBlockSizeException e) {

            throw new RuntimeException(e);
        }

        String encoded;
        try {
            // Base64.DEFAULT inserts line breaks and ends the output with a newline. The trim
            // below removes only breaks at the ends, so breaks inside a long result remain.
            // US-ASCII is a charset every Java platform must support.
            encoded = new String(Base64.encode(encrypted, Base64.DEFAULT), "US-ASCII");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }

        return encoded.trim();
    }

    @Override
    public PhotoRouteBuilder withFlag(byte photoMode) {
        // Both branches store the byte in value, which buildCameraComponent requires.
        switch (kind) {
            case 6:
                value = photoMode;
                return this;
            default:
                value = photoMode;
                return this;
        }
    }

    @Override
    public ByteSetter withByte(byte orderIdParam) {
        // Read by buildViewBinding as a Byte.
        value = orderIdParam;
        return this;
    }

    @Override
    public PhotoRouteBuilder withCallback(CameraCallback callback) {
        // Stores the callback in module for buildCameraComponent, the same way for every kind.
        switch (kind) {
            case 6:
                module = callback;
                return this;
            default:
                module = callback;
                return this;
        }
    }

    @Override
    public LongValueSetter withLongValue(Long longValue) {
        // May be null; buildFetchComponent passes it through without a check.
        value = longValue;
        return this;
    }

    @Override
    public TimedComponent buildTimedComponent() {
        // Reads module as a LaunchedJob and value as ActionParams, with no requirement checks.
        return new TimedComponent(
                (AppComponent) root,
                (MainComponent) parent,
                (OrderFinishBinding) child,
                (LaunchedJob) module,
                (ActionParams) value,
                new DependencyBag());
    }

    @Override
    public TimestampSetter withTimestamp(long currentTime) {
        // Autoboxed to Long for buildNumericComponent.
        value = currentTime;
        return this;
    }

    @Override
    public LongSetter withLong(long finishRinging) {
        // Every kind stores the value the same way for buildFlowComponent.
        switch (kind) {
            case 16:
                value = finishRinging;
                return this;
            case 17:
                value = finishRinging;
                return this;
            default:
                value = finishRinging;
                return this;
        }
    }

    public void withCenter(GeoPoint center) {
        // parent must already hold a MapViewState, and is replaced by the result of copy.
        parent = MapViewState.copy((MapViewState) parent, center, null, null, null, null, 254);
    }

    @Override
    public SessionComponent buildSessionComponent() {
        // value is cast to PageRequest and module to LaunchedJob; neither is checked.
        return new SessionComponent(
                (AppComponent) root,
                (MainComponent) parent,
                (OrderFinishBinding) child,
                (LaunchedJob) module,
                (PageRequest) value,
                new VariantModule(10));
    }

    public void withoutZoomControls() {
        // Each map-state call copies the state left by the previous one, so the changes made by
        // withCenter, withTileUrl, withAltTiles and this method accumulate in parent until
        // createMapView reads it.
        parent = MapViewState.copy((MapViewState) parent, null, null, null, null, null, 191);
    }

    @Override
    public FinishComponent buildFinishComponent() {
        // Reads the optional Long from module (set by withOptionalLong) and the finish data from
        // value (set by withFinishData); neither is checked for null. Kind 14 casts child as
        // TransferComponent, other kinds as PrimaryModel.
        switch (kind) {
            case 14:
                return new FinishComponent((AppComponent) root, (MainComponent) parent, (TransferComponent) child, new SetupModule(), (Long) module, (OrderFinishData) value);
            default:
                return new FinishComponent((AppComponent) root, (MainComponent) parent, (PrimaryModel) child, new SetupModule(), (Long) module, (OrderFinishData) value);
        }
    }

    @Override
    public TargetSetter withFinishData(OrderFinishData finishData) {
        switch (kind) {
            case 14:
                value = finishData;
                return this;
            default:
                value = finishData;
                return this;
        }
    }

    public void withAltTiles() {
        parent = MapViewState.copy((MapViewState) parent, null, null, true, null, null, 251);
    }

    public void withTileUrl(String tileUrl) {
        parent = MapViewState.copy((MapViewState) parent, null, tileUrl, null,null, null, 253);
    }

    /**
     * Loads the order and tells the listener whether a destination correction
     * can be offered, based on the config flags and the driver's position.
     */
    public void loadDestination(RideActionListener listener, long orderId) {
        // The listener and the found order are kept in module and value, so isSingleStop and every
        // later branch read them from there. root, parent and child must hold the slots filled by
        // the int constructor.
        module = listener;
        value = ((OrderManager) root).orders.findOrder(orderId);
        ConfigProvider config = (ConfigProvider) parent;
        // With the offer flag off, the method falls straight through to notifyNoCorrection.
        if (config.getBoolean("config.name.driver_destination_correction_offer")) {
            // Multi-stop orders first check the driver's position. If no location is known, the
            // listener gets notifyNoDestination; if the driver is inside the finish radius, it
            // gets notifyNoCorrection.
            if (!isSingleStop()) {
                // The radius and the distance in metres from SphericalUtil are both truncated to
                // int before the comparison. With a radius of 500 and a distance of 320.7, 500 >
                // 320, so no correction is offered. When the radius is not configured, the default
                // of 99999 covers almost any distance.
                LocationSource location = (LocationSource) child;
                if (location.lastLocation() == null) {
                    ((RideActionListener) module).notifyNoDestination();
                    return;
                } else if ((int) config.getFloat("config.name.driver_order_finish_radius", 99999.0F)
                        > (int) SphericalUtil.computeDistanceBetween(new LatLng(location.lastLocation().getLatitude(), location.lastLocation().getLongitude()), ((Order) value).getDestination())) {
                    ((RideActionListener) module).notifyNoCorrection();
                    return;
                }
            }
            // Single-stop and unchanged gives notifyNoCorrection. Single-stop and changed gives
            // notifyCorrectionFound with lastPosition true. Multi-stop and changed gives it with
            // false. A multi-stop order outside the radius with no change gives
            // notifyCorrectionDone.
            if (isSingleStop() && !((Order) value).destinationChanged) {
                ((RideActionListener) module).notifyNoCorrection();
                return;
            }
            if (isSingleStop()) {
                Order order = (Order) value;
                if (order.destinationChanged) {
                    ((RideActionListener) module).notifyCorrectionFound(order.id, true);
                    return;
                }
            }
            if (!isSingleStop()) {
                Order order = (Order) value;
                if (order.destinationChanged) {
                    ((RideActionListener) module).notifyCorrectionFound(order.id, false);
                    return;
                }
            }
            ((RideActionListener) module).notifyCorrectionDone();
            return;
        }
        ((RideActionListener) module).notifyNoCorrection();
    }

    /**
     * True when the route has exactly one entry or there is no destination. value must hold an
     * Order, so this works only after loadDestination or another assignment of value.
     */
    public boolean isSingleStop() {
        return ((Order) value).route.size() == 1 || ((Order) value).getDestination() == null;
    }

    @Override
    public TargetSetter withOptionalLong(Long optionalValue) {
        // Stored in module, where buildFinishComponent reads it as a Long.
        switch (kind) {
            case 14:
                module = optionalValue;
                return this;
            default:
                module = optionalValue;
                return this;
        }
    }

}
