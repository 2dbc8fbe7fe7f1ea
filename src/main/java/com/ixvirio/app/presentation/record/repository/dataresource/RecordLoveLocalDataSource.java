/*
 * Reads and writes love-record rows through the recordLoveDao of the UserDatabase instance. Rows
 * are keyed by date strings. The int overloads format numbers into zero-padded strings, and the
 * String overloads pass the caller's string through unchanged, so both must use the same format.
 * Other methods insert and update rows, mark dates as uploaded and list rows still waiting for
 * upload.
 */
package com.ixvirio.app.presentation.record.repository.dataresource;

import com.dorrotro.common.db.UserDatabase;
import com.dorrotro.common.db.entity.RecordLoveData;
import com.dorrotro.common.framwork.BaseLocalDatasource;

import java.util.List;

public class RecordLoveLocalDataSource extends BaseLocalDatasource {

    private UserDatabase userDatabase;

    /**
     * The database instance is fetched once here and reused by every call.
     */
    public RecordLoveLocalDataSource() {
        this.userDatabase = UserDatabase.getInstance();
    }


    /**
     * %04d pads the year to four digits and %02d pads the month to two, so month 3 becomes "03".
     * The month is not range-checked, and 13 is formatted as "13".
     */
    public List<RecordLoveData> queryByMonth(int year, int month) {
        return userDatabase.recordLoveDao().queryMonth(String.format("%04d-%02d", year, month));
    }

    /**
     * The string goes to the DAO as given and must match the "%04d-%02d" shape used by the int
     * overload.
     */
    public List<RecordLoveData> queryByMonth(String date) {
        return userDatabase.recordLoveDao().queryMonth(date);
    }

    /**
     * Same padding as queryByMonth with a third two-digit day part; returns a single row rather
     * than a list.
     */
    public RecordLoveData queryByDay(int year, int month, int day) {
        return userDatabase.recordLoveDao().queryDay(String.format("%04d-%02d-%02d", year, month, day));
    }

    public RecordLoveData queryByDay(String date) {
        return userDatabase.recordLoveDao().queryDay(date);
    }

    public void insert(RecordLoveData... records) {
        userDatabase.recordLoveDao().insert(records);
    }

    public void update(RecordLoveData... records) {
        userDatabase.recordLoveDao().update(records);
    }

    /**
     * Marks the rows for the given date strings as uploaded, so that queryNotUploaded can leave
     * them out.
     */
    public void updateUploadedFlag(String... dates) {
        userDatabase.recordLoveDao().updateUploadedFlag(dates);
    }

    /**
     * A limit of zero or below is raised to 1, so -5 asks the DAO for one row.
     */
    public List<RecordLoveData> queryNotUploaded(int limit) {
        return userDatabase.recordLoveDao().queryNotUploaded(limit <= 0 ? 1 : limit);
    }


}
