package app.quanetro.registry;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.domain.quanetro.Tariff;
import ru.aldera.hivetaxidriverapp.domain.quanetro.TariffPoint;
import ru.aldera.hivetaxidriverapp.domain.quanetro.TariffPointComparator;
import ru.aldera.hivetaxidriverapp.domain.quanetro.Quanetro;
import ru.aldera.hivetaxidriverapp.domain.quanetro.QuanetroRecord;

import timing.Ticker;

/**
 * Keeps taximeters by id and restores them from the "QuanetroList" preferences. The `taximeters`
 * field holds a ConcurrentHashMap or a TextBuffer, depending on the constructor. The map methods
 * and writeChar each cast to one of them, so each works only on instances built the matching way.
 */
public class QuanetroRegistry {
    public static QuanetroRegistry instance;
    public final Object taximeters;
    public boolean active;
    // While set, the order tracker neither creates nor runs taximeters.
    public volatile boolean locked;

    public QuanetroRegistry(boolean restore) {
        this.taximeters = new ConcurrentHashMap<>();
        this.active = true;
        if (restore) {
            this.active = true;
            SharedPreferences sharedPreferences = App.getInstance().getSharedPreferences("QuanetroList", 0);
            Set<String> quanetroIds = sharedPreferences.getStringSet("quanetroIds", new HashSet<>());
            // With no saved ids, the registry stays empty and inactive.
            if (quanetroIds.size() == 0) {
                this.active = false;
                return;
            }
            for (String quanetroId : quanetroIds) {
                // "I" + id holds the quanetro itself, "A" + id + field holds its saved fields
                String json = sharedPreferences.getString("I" + quanetroId, null);
                // An id listed without its "I" entry is skipped rather than failing the restore.
                if (json == null) {
                    continue;
                }
                QuanetroRecord quanetroRecord = new Gson().fromJson(json, QuanetroRecord.class);
                String type = quanetroRecord.type;
                String data = quanetroRecord.data;
                Tariff tariff;
                // Only the "classic" type yields a tariff; records of any other type are skipped.
                if (type.equals("classic")) {
                    tariff = new Gson().fromJson(data, Tariff.class);
                    tariff.prepare();
                } else {
                    tariff = null;
                }
                if (tariff == null) {
                    continue;
                }
                Quanetro quanetro = new Quanetro(tariff);
                quanetro.id = quanetroId;
                String prefix = "A" + quanetroId;
                // Every preference key is scanned, and those starting with "A" + id are this
                // quanetro's fields as written by saveField.
                for (String key : sharedPreferences.getAll().keySet()) {
                    if (!key.startsWith(prefix)) {
                        continue;
                    }
                    String field = key.substring(prefix.length());
                    String value = sharedPreferences.getString(key, null);
                    if (field.equals("start")) {
                        quanetro.startTime = Long.parseLong(value);
                        continue;
                    }
                    if (field.startsWith("spoint ")) {
                        // Skips the 7 characters of "spoint ", so the field "spoint 42" gives time
                        // 42.
                        long time = Long.parseLong(field.substring(7));
                        int pointValue = Integer.parseInt(value);
                        quanetro.pendingPoints.add(new TariffPoint(time, pointValue));
                        continue;
                    }
                    if (field.startsWith("fare ")) {
                        // Skips the 5 characters of "fare ".
                        long time = Long.parseLong(field.substring(5));
                        Tariff fare = new Gson().fromJson(value, Tariff.class);
                        quanetro.pendingPoints.add(new TariffPoint(fare, time));
                    }
                }
                TariffPoint tariffPoint;
                int tariffResolution;
                // Rebuilds the point list under the quanetro's lock. The base tariff at startTime
                // comes first, then the saved points are replayed.
                synchronized (quanetro) {
                    quanetro.eventBus.register(quanetro);
                    if (quanetro.ticker == null) {
                        quanetro.ticker = new Ticker();
                        quanetro.ticker.start();
                    }
                    if (!quanetro.isRunning()) {
                        quanetro.journal.write(quanetro.getSessionId(), quanetro.order.getId(), "рестарт таксометра (восстановление)", 1);
                    }
                    tariffPoint = new TariffPoint(quanetro.tariff, quanetro.startTime);
                    quanetro.points.clear();
                    quanetro.points.add(tariffPoint);
                    // The key scan gives no order, so points are sorted before replay.
                    if (quanetro.pendingPoints.size() > 1) {
                        Collections.sort(quanetro.pendingPoints, new TariffPointComparator(1));
                    }
                    tariffResolution = quanetro.initialState();
                    for (TariffPoint point : (ArrayList<TariffPoint>) quanetro.pendingPoints) {
                        tariffResolution = quanetro.applyPoint(tariffResolution, point);
                    }
                    // Replay result 1 maps to state 3, result 3 maps to state 4, and any other
                    // result maps to state 2.
                    if (tariffResolution != 1) {
                        if (tariffResolution != 3) {
                            quanetro.state = 2;
                        } else {
                            quanetro.state = 4;
                        }
                    } else {
                        quanetro.state = 3;
                    }
                    quanetro.pendingPoints.clear();
                    // pendingPoints is only used while restoring and is null from here on.
                    quanetro.pendingPoints = null;
                }
                ((ConcurrentHashMap) this.taximeters).put(quanetro.id, quanetro);
                // Goes false once any quanetro is restored. If every id was skipped, active stays
                // true.
                this.active = false;
            }
        }
    }

    /**
     * Used as a character buffer through writeChar. The map methods cannot be used on this
     * instance.
     */
    public QuanetroRegistry(TextBuffer buffer) {
        this.taximeters = buffer;
        this.active = true;
    }

    /**
     * Created lazily and without restoring saved taximeters.
     */
    public static QuanetroRegistry getInstance() {
        if (instance == null) {
            instance = new QuanetroRegistry(false);
        }
        return instance;
    }

    public synchronized Quanetro getQuanetro(String quanetroId) {
        return (Quanetro) ((ConcurrentHashMap) this.taximeters).get(quanetroId);
    }

    public Quanetro get(String quanetroId) {
        return getQuanetro(quanetroId);
    }

    /** Drops the taximeters of the order, whose keys begin with its id and a colon. */
    public void removeOrder(long orderId) {
        for (Object key : ((ConcurrentHashMap) this.taximeters).keySet().toArray()) {
            if (((String) key).startsWith(orderId + ":")) {
                removeQuanetro((String) key);
            }
        }
    }

    public void deactivate() {
        this.active = false;
    }

    public void writeChar(char ch) {
        TextBuffer buffer = (TextBuffer) this.taximeters;
        // Grows the buffer first so that index `length` is in bounds. Each call then appends
        // exactly one character.
        buffer.ensureCapacity(buffer.length, 1);
        ((char[]) buffer.chars)[buffer.length++] = ch;
    }

    /**
     * Removes the quanetro from memory and releases it. One editor then drops its id, its "I"
     * entry and all its "A" fields.
     */
    public synchronized void removeQuanetro(String quanetroId) {
        if (quanetroId != null && ((ConcurrentHashMap) this.taximeters).containsKey(quanetroId)) {
            Quanetro quanetro = (Quanetro) ((ConcurrentHashMap) this.taximeters).remove(quanetroId);
            if (quanetro != null) {
                quanetro.release();
            }
            SharedPreferences sharedPreferences = App.getInstance().getSharedPreferences("QuanetroList", 0);
            Set<String> quanetroIds = sharedPreferences.getStringSet("quanetroIds", new HashSet<>());
            // Copied because the set returned by getStringSet must not be modified in place.
            HashSet<String> remainingIds = new HashSet<>(quanetroIds);
            remainingIds.remove(quanetroId);
            SharedPreferences.Editor editor = sharedPreferences.edit().putStringSet("quanetroIds", remainingIds)
                    .remove("I".concat(quanetroId));
            String prefix = "A".concat(quanetroId);
            for (String key : sharedPreferences.getAll().keySet()) {
                if (key.startsWith(prefix)) {
                    editor.remove(key);
                }
            }
            editor.apply();
        }
    }

    /**
     * Stored under "A" + id + field. The restore reads back the fields "start", "spoint <time>"
     * and "fare <time>".
     */
    public synchronized void saveField(String quanetroId, String field, String value) {
        App.getInstance().getSharedPreferences("QuanetroList", 0).edit()
                .putString("A" + quanetroId + field, value).apply();
    }

    public void pause() {
        // No action needed
    }

    public void resume() {
        // No action needed
    }
}
