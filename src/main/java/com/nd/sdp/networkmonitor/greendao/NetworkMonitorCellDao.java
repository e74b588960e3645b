/*
 * Maps NetworkMonitorCell objects to rows of one SQLite table for greenDAO. Properties, the CREATE
 * TABLE columns, the bind indexes and the cursor offsets all follow one column order, _id first
 * and STACK last, so a column added or moved must change in each of them together. Inserts and
 * updates fill a statement through bindValues, reads rebuild an entity from a cursor with
 * readEntity, and the row id greenDAO gets after an insert is written back into the entity as its
 * key. The stack list is stored as one text column through a converter.
 */
package com.nd.sdp.networkmonitor.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quaviro.maf.utils.StringListConverter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The table of recorded requests, written by hand as greenDAO would generate it.
 */
public class NetworkMonitorCellDao extends AbstractDao<NetworkMonitorCell, Long> {

    public static final String TABLENAME = "NETWORK_MONITOR_CELL";

    /**
     * Each ordinal equals the column's cursor offset from the row start; Id is the primary key and
     * maps to the column named _id.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property System_version = new Property(1, String.class, "system_version", false, "SYSTEM_VERSION");
        public final static Property App_version = new Property(2, String.class, "app_version", false, "APP_VERSION");
        public final static Property Build_version = new Property(3, String.class, "build_version", false, "BUILD_VERSION");
        public final static Property Uid = new Property(4, String.class, "uid", false, "UID");
        public final static Property Method = new Property(5, String.class, "method", false, "METHOD");
        public final static Property Elapsed = new Property(6, long.class, "elapsed", false, "ELAPSED");
        public final static Property Hostname = new Property(7, String.class, "hostname", false, "HOSTNAME");
        public final static Property Network_type = new Property(8, String.class, "network_type", false, "NETWORK_TYPE");
        public final static Property Params = new Property(9, String.class, "params", false, "PARAMS");
        public final static Property Size = new Property(10, long.class, "size", false, "SIZE");
        public final static Property Status_code = new Property(11, int.class, "status_code", false, "STATUS_CODE");
        public final static Property Timestamp = new Property(12, long.class, "timestamp", false, "TIMESTAMP");
        public final static Property Url = new Property(13, String.class, "url", false, "URL");
        public final static Property Headers = new Property(14, String.class, "headers", false, "HEADERS");
        public final static Property Stack = new Property(15, String.class, "stack", false, "STACK");
    }

    /**
     * Turns the stack list into one database string and back; the same instance serves both binds
     * and reads.
     */
    private final StringListConverter stackConverter = new StringListConverter();

    public NetworkMonitorCellDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // ELAPSED, SIZE, STATUS_CODE and TIMESTAMP are NOT NULL because they come from primitive
        // fields that always hold a value; the other columns accept null. AUTOINCREMENT keeps
        // SQLite from reusing the ids of deleted rows.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"NETWORK_MONITOR_CELL\" ("
                + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "\"SYSTEM_VERSION\" TEXT,"
                + "\"APP_VERSION\" TEXT,"
                + "\"BUILD_VERSION\" TEXT,"
                + "\"UID\" TEXT,"
                + "\"METHOD\" TEXT,"
                + "\"ELAPSED\" INTEGER NOT NULL,"
                + "\"HOSTNAME\" TEXT,"
                + "\"NETWORK_TYPE\" TEXT,"
                + "\"PARAMS\" TEXT,"
                + "\"SIZE\" INTEGER NOT NULL,"
                + "\"STATUS_CODE\" INTEGER NOT NULL,"
                + "\"TIMESTAMP\" INTEGER NOT NULL,"
                + "\"URL\" TEXT,"
                + "\"HEADERS\" TEXT,"
                + "\"STACK\" TEXT);");
    }

    /**
     * With ifExists false, dropping a table that is not there throws.
     */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NETWORK_MONITOR_CELL\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NetworkMonitorCell entity) {
        // The statement is reused, and a null field skips its bind, so without this clear it would
        // keep the previous entity's value instead of NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves _id unbound, so SQLite assigns one on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String system_version = entity.getSystem_version();
        if (system_version != null) {
            stmt.bindString(2, system_version);
        }
        String app_version = entity.getApp_version();
        if (app_version != null) {
            stmt.bindString(3, app_version);
        }
        String build_version = entity.getBuild_version();
        if (build_version != null) {
            stmt.bindString(4, build_version);
        }
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(5, uid);
        }
        String method = entity.getMethod();
        if (method != null) {
            stmt.bindString(6, method);
        }
        // Bind indexes are one-based, one above the Property ordinal: elapsed has ordinal 6 and is
        // bound at 7.
        stmt.bindLong(7, entity.getElapsed());
        String hostname = entity.getHostname();
        if (hostname != null) {
            stmt.bindString(8, hostname);
        }
        String network_type = entity.getNetwork_type();
        if (network_type != null) {
            stmt.bindString(9, network_type);
        }
        String params = entity.getParams();
        if (params != null) {
            stmt.bindString(10, params);
        }
        stmt.bindLong(11, entity.getSize());
        stmt.bindLong(12, entity.getStatus_code());
        stmt.bindLong(13, entity.getTimestamp());
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(14, url);
        }
        String headers = entity.getHeaders();
        if (headers != null) {
            stmt.bindString(15, headers);
        }
        // Only a non-null stack is converted; a null one leaves the column NULL.
        if (entity.getStack() != null) {
            stmt.bindString(16, stackConverter.convertToDatabaseValue(entity.getStack()));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NetworkMonitorCell entity) {
        // Wraps the raw Android statement so both bind paths share one implementation.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the column at the given offset; a NULL there gives a null key.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public NetworkMonitorCell readEntity(Cursor cursor, int offset) {
        NetworkMonitorCell entity = new NetworkMonitorCell();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NetworkMonitorCell entity, int offset) {
        // Offsets count from the given start, so the same reader works when this entity's columns
        // follow others in a joined row; with offset 0, offset plus 6 reads ELAPSED.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setSystem_version(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setApp_version(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBuild_version(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMethod(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Primitive columns are read with no null check, since the table declares them NOT NULL.
        entity.setElapsed(cursor.getLong(offset + 6));
        entity.setHostname(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setNetwork_type(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setParams(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSize(cursor.getLong(offset + 10));
        entity.setStatus_code(cursor.getInt(offset + 11));
        entity.setTimestamp(cursor.getLong(offset + 12));
        entity.setUrl(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setHeaders(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // A NULL stack column yields a null list; only stored text goes through the converter.
        entity.setStack(cursor.isNull(offset + 15) ? null : stackConverter.convertToEntityProperty(cursor.getString(offset + 15)));
    }

    @Override
    protected final Long updateKeyAfterInsert(NetworkMonitorCell entity, long rowId) {
        // Stores the SQLite row id in the entity, so later updates and deletes of the same object
        // find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NetworkMonitorCell entity) {
        // A null entity gives a null key rather than throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(NetworkMonitorCell entity) {
        // An entity without an id is treated as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO update existing rows of this table in place.
        return true;
    }
}
