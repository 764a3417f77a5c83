/*
 * Loads one ticket with Retrofit's asynchronous enqueue, keeps the raw reply in ticketResult and
 * publishes a display model through the state flow. Closing posts to the server and, on a
 * successful response, launches a router action in the presenter's main scope. When a repeated
 * ticket is created, the callback receives the new ticket's id together with this sheet's status,
 * and the sheet closes through its router.
 */
package app.prinono;

import app.contracts.Router;
import app.createticket.CreateTicketListener;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation;
import ru.aldera.hivetaxidriverapp.data.network.rest.prinono.PrinonoApi;
import ru.aldera.hivetaxidriverapp.data.network.rest.prinono.PrinonoTicket;
import timber.log.Timber;
import u5.TicketInfoCallback;
import w9.DialogController;
import y5.TicketFlags;
import y5.TicketInfoModel;

/**
 * The ticket details sheet's presenter: loads the ticket from the server; status 0 lets the driver
 * call the client, 1 close the ticket and 2 repeat it.
 */
public final class TicketInfoPresenter extends DialogController implements CreateTicketListener {
    public final PrinonoApi api;
    public final byte status;
    public final TicketInfoCallback callback;
    public final Long ticketId;
    /**
     * Starts as null and only changes when load() receives a ticket body, so a failed or empty
     * reply leaves observers with null.
     */
    public final MutableStateFlow<TicketInfoModel> state = StateFlowKt.MutableStateFlow(null);
    /**
     * MainScope dispatches on the main thread, so the router action launched in closeTicket runs
     * there even though the Retrofit callback delivers the response.
     */
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();
    // The ticket as the server sent it; a repeat is prefilled from it.
    public PrinonoTicket ticketResult;

    public TicketInfoPresenter(PrinonoApi api, byte status, TicketInfoCallback callback, Long ticketId) {
        this.api = api;
        this.status = status;
        this.callback = callback;
        this.ticketId = ticketId;
    }

    public Router getRouter() {
        return router;
    }

    public byte getMode() {
        return status;
    }

    public MutableStateFlow<TicketInfoModel> getTicket() {
        return state;
    }

    public void load() {
        api.getTicket(ticketId).enqueue(new Callback<PrinonoTicket>() {
            @Override
            public void onResponse(Call<PrinonoTicket> call, Response<PrinonoTicket> response) {
                PrinonoTicket ticket = response.body();
                // Retrofit gives a null body for a non-2xx reply, so such a reply leaves both
                // ticketResult and the state unchanged and nothing is logged.
                if (ticket != null) {
                    ticketResult = ticket;
                    // Tags are lowercased and matched as substrings, so "Cargo;Passenger" becomes
                    // "cargo;passenger" and gives flags (true, false, true); null tags give all
                    // three false.
                    String tags = ticket.tags != null ? ticket.tags.toLowerCase() : "";
                    TicketFlags flags = new TicketFlags(tags.contains("cargo"), tags.contains("package"), tags.contains("passenger"));
                    state.setValue(new TicketInfoModel(ticket.time, ticket.origin, ticket.destination, ticket.cost, flags,
                            ticket.comment, ticket.phone));
                }
            }

            @Override
            public void onFailure(Call<PrinonoTicket> call, Throwable t) {
                Timber.e(t);
            }
        });
    }

    /**
     * Closes the ticket on the server, then reports it and leaves the sheet.
     */
    public void closeTicket() {
        api.closeTicket(ticketId).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Only a 2xx reply leaves the sheet; any other reply keeps it open silently, and a
                // transport failure is only logged.
                if (response.isSuccessful()) {
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TicketInfoRouterAction(TicketInfoPresenter.this, null));
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Timber.e(t);
            }
        });
    }

    // A repeated ticket was created: the sheet reports it and closes.
    @Override
    public void onTicketCreated(PrinonoTicket ticket) {
        // The callback is optional; without one the sheet still closes.
        if (callback != null) {
            callback.onResult(ticket.id, status);
        }
        Router router = getRouter();
        if (router != null) {
            Navigation.close(router, false);
        }
    }
}
