/*
 * Sends PritaRex.list and posts the received plans as BusPritaRexList. Plans exists because the
 * reply's result is an object holding the list under the key plans. Each Plan carries an id, name,
 * description and active flag.
 */
package ru.aldera.hivetaxidriverapp.data.network.socket.requests;

import java.util.List;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSRequest;
import ru.aldera.hivetaxidriverapp.domain.bus.BusPritaRexList;

/**
 * PritaRex.list: asks for the paid plans on offer.
 */
public final class WSPritaRexList extends WSRequest {
    private WSPritaRexList() {
        super("PritaRex.list", Result.class);
    }

    public static int request() {
        return send(new WSPritaRexList());
    }

    /**
     * The reply: {"plans":[..]}.
     */
    public static final class Result extends WSMessage {
        public Plans result;

        @Override
        public void handle() {
            // No result means no event at all. A result that lacks the plans key still posts, with
            // a null list.
            if (result != null) {
                App.getInstance().appComponent.bus().post(new BusPritaRexList(result.plans));
            }
        }
    }

    public static final class Plans {
        public List<Plan> plans;
    }

    /**
     * A plan; active is true for the driver's current one.
     */
    public static final class Plan {
        public String id;
        public String name;
        public String description;
        public boolean active;
    }
}
