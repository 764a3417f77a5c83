/*
 * Counts the news rows still flagged as new in the local database and completes with that count as
 * an Integer, so the coroutine's result is a number rather than Unit.
 */
package app.driver.viewmodel;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import database.DatabaseHolder;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class NewsCountQuery extends SuspendLambda implements Function2<Object, Object, Object> {
    public NewsCountQuery(DriverViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    public final DriverViewModel viewModel;

    @Override
    public final Continuation create(final Object value, final Continuation completion2) {
        return new NewsCountQuery(viewModel, completion2);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((NewsCountQuery)create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        int count;
        final DatabaseHolder holder;
        // Locking the shared DatabaseHolder serializes this open, query and close sequence with
        // any other code that locks the same holder.
        synchronized (holder = this.viewModel.databaseHolder) {
            final SQLiteDatabase readableDatabase = holder.openDatabase();
            final Cursor rawQuery = readableDatabase.rawQuery("SELECT * FROM table_news where is_new_news=1", null);
            // The cursor's row count is the result; cursor and database are both closed inside the
            // lock, before the count is returned.
            count = rawQuery.getCount();
            rawQuery.close();
            readableDatabase.close();
        }
        return new Integer(count);
    }
}
