/*
 * Maps BlockMonitorBean objects to rows of the BLOCK_MONITOR_BEAN SQLite table for greenDAO. The
 * Properties ordinals, the column order in createTable, the 1-based bind slots in bindValues and
 * the offsets in readEntity all follow the same fifteen-column order, so adding or moving a column
 * means changing all four together. The stack list is kept in one text column through
 * StringListConverter: bindValues writes it and readEntity reads it back. The id column is the
 * autoincrement key, which is copied into the entity after an insert.
 */
package com.nd.sdp.anrmonitor.bean;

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
 * The table of stored block records, written by hand as greenDAO would generate it.
 */
public class BlockMonitorBeanDao extends AbstractDao<BlockMonitorBean, Long> {

    public static final String TABLENAME = "BLOCK_MONITOR_BEAN";

    /**
     * The first argument is the column's position: readEntity reads it at offset plus that number,
     * and bindValues binds it at that number plus one. Only Id is marked as the primary key.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property System_version = new Property(2, String.class, "system_version", false, "SYSTEM_VERSION");
        public final static Property App_version = new Property(3, String.class, "app_version", false, "APP_VERSION");
        public final static Property Build_version = new Property(4, String.class, "build_version", false, "BUILD_VERSION");
        public final static Property Uid = new Property(5, String.class, "uid", false, "UID");
        /**
         * Primitive-typed properties map to NOT NULL columns, so they are always bound and read
         * with no null check.
         */
        public final static Property Occur_time = new Property(6, long.class, "occur_time", false, "OCCUR_TIME");
        public final static Property Occur_location = new Property(7, String.class, "occur_location", false, "OCCUR_LOCATION");
        public final static Property Free_memory = new Property(8, int.class, "free_memory", false, "FREE_MEMORY");
        public final static Property Free_memory_percent = new Property(9, int.class, "free_memory_percent", false, "FREE_MEMORY_PERCENT");
        public final static Property Free_disk_space = new Property(10, int.class, "free_disk_space", false, "FREE_DISK_SPACE");
        public final static Property Free_disk_space_percent = new Property(11, double.class, "free_disk_space_percent", false, "FREE_DISK_SPACE_PERCENT");
        public final static Property Cpu_usage = new Property(12, double.class, "cpu_usage", false, "CPU_USAGE");
        public final static Property Duration = new Property(13, int.class, "duration", false, "DURATION");
        public final static Property Stack = new Property(14, String.class, "stack", false, "STACK");
    }

    /**
     * Turns the stack list into the single text value stored in STACK, and that text back into a
     * list.
     */
    private final StringListConverter stackConverter = new StringListConverter();

    public BlockMonitorBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
     * against a database that already has the table does not fail.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"BLOCK_MONITOR_BEAN\" ("
                + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "\"TYPE\" TEXT,"
                + "\"SYSTEM_VERSION\" TEXT,"
                + "\"APP_VERSION\" TEXT,"
                + "\"BUILD_VERSION\" TEXT,"
                + "\"UID\" TEXT,"
                + "\"OCCUR_TIME\" INTEGER NOT NULL,"
                + "\"OCCUR_LOCATION\" TEXT,"
                + "\"FREE_MEMORY\" INTEGER NOT NULL,"
                + "\"FREE_MEMORY_PERCENT\" INTEGER NOT NULL,"
                + "\"FREE_DISK_SPACE\" INTEGER NOT NULL,"
                + "\"FREE_DISK_SPACE_PERCENT\" REAL NOT NULL,"
                + "\"CPU_USAGE\" REAL NOT NULL,"
                + "\"DURATION\" INTEGER NOT NULL,"
                + "\"STACK\" TEXT);");
    }

    /**
     * With ifExists true, dropping a table that is not there is not an error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BLOCK_MONITOR_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BlockMonitorBean entity) {
        // Earlier bindings are cleared first, so a null field that is skipped below leaves its
        // slot NULL rather than holding a value from an earlier bind of this statement.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves slot 1 unbound, so the INTEGER PRIMARY KEY AUTOINCREMENT column assigns
        // a new key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
        String system_version = entity.getSystem_version();
        if (system_version != null) {
            stmt.bindString(3, system_version);
        }
        String app_version = entity.getApp_version();
        if (app_version != null) {
            stmt.bindString(4, app_version);
        }
        String build_version = entity.getBuild_version();
        if (build_version != null) {
            stmt.bindString(5, build_version);
        }
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(6, uid);
        }
        stmt.bindLong(7, entity.getOccur_time());
        String occur_location = entity.getOccur_location();
        if (occur_location != null) {
            stmt.bindString(8, occur_location);
        }
        stmt.bindLong(9, entity.getFree_memory());
        stmt.bindLong(10, entity.getFree_memory_percent());
        stmt.bindLong(11, entity.getFree_disk_space());
        stmt.bindDouble(12, entity.getFree_disk_space_percent());
        stmt.bindDouble(13, entity.getCpu_usage());
        stmt.bindLong(14, entity.getDuration());
        // The list is converted to text only when present; a null list leaves STACK as NULL.
        if (entity.getStack() != null) {
            stmt.bindString(15, stackConverter.convertToDatabaseValue(entity.getStack()));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BlockMonitorBean entity) {
        // The plain SQLiteStatement is wrapped and passed to the method above, so both paths bind
        // exactly the same slots.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first of this entity's columns; a NULL there gives a null key.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public BlockMonitorBean readEntity(Cursor cursor, int offset) {
        BlockMonitorBean entity = new BlockMonitorBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BlockMonitorBean entity, int offset) {
        // offset is where this entity's columns start in the cursor row, so table column n is read
        // at offset + n; for example STACK is at offset + 14.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSystem_version(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setApp_version(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBuild_version(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOccur_time(cursor.getLong(offset + 6));
        entity.setOccur_location(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFree_memory(cursor.getInt(offset + 8));
        entity.setFree_memory_percent(cursor.getInt(offset + 9));
        entity.setFree_disk_space(cursor.getInt(offset + 10));
        entity.setFree_disk_space_percent(cursor.getDouble(offset + 11));
        entity.setCpu_usage(cursor.getDouble(offset + 12));
        entity.setDuration(cursor.getInt(offset + 13));
        // A NULL stack gives a null list. Otherwise the text is turned back into a list by the
        // same converter that wrote it.
        entity.setStack(cursor.isNull(offset + 14) ? null : stackConverter.convertToEntityProperty(cursor.getString(offset + 14)));
    }

    @Override
    protected final Long updateKeyAfterInsert(BlockMonitorBean entity, long rowId) {
        // The new row id is written into the entity, so later getKey and hasKey calls see it as
        // stored.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BlockMonitorBean entity) {
        // A null entity gives a null key instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(BlockMonitorBean entity) {
        // Unlike getKey, this dereferences the entity, so it must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update this table's existing rows by key.
        return true;
    }
}
