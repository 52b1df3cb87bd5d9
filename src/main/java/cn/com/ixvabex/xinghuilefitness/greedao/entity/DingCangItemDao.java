/*
 * Maps DingCangItem objects to and from rows of the DING_CANG_ITEM SQLite table for greenDAO,
 * keyed by a Long row id. The Properties ordinals, the column order in createTable, the bind
 * positions in both bindValues methods and the cursor offsets in both readEntity methods all
 * describe the same 19 columns in one order, so changing one means changing all of them. On
 * insert, bindValues fills a statement from the entity and updateKeyAfterInsert writes the
 * generated row id back. On load, readKey and readEntity rebuild the entity from a cursor. Null
 * fields travel as SQL NULL in both directions, and Booleans are stored as 0/1 integers.
 */
package cn.com.ixvabex.xinghuilefitness.greedao.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Long key type matches column 0, "_id". getKey, hasKey and updateKeyAfterInsert all read or
 * write that column through getId and setId.
 */
public class DingCangItemDao extends AbstractDao<DingCangItem, Long> {

    /**
     * This must stay equal to the quoted table name that createTable and dropTable write out
     * themselves.
     */
    public static final String TABLENAME = "DING_CANG_ITEM";

    /**
     * Properties of entity DingCangItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are the ordinal, the Java type, the entity field name, the primary-key
         * flag and the column name. Each ordinal equals the 0-based cursor offset used in
         * readEntity and is one less than the bind position used in bindValues. Only this property
         * is flagged as the key, and it maps to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Order_no = new Property(1, String.class, "order_no", false, "ORDER_NO");
        public final static Property Stockid = new Property(2, Long.class, "stockid", false, "STOCKID");
        public final static Property Onhandfreeqty = new Property(3, Integer.class, "onhandfreeqty", false, "ONHANDFREEQTY");
        public final static Property Qty = new Property(4, Integer.class, "qty", false, "QTY");
        /**
         * This Boolean lives in an INTEGER column. bindValues writes 1 or 0, and readEntity turns
         * any nonzero value back into true.
         */
        public final static Property IsBad = new Property(5, Boolean.class, "isBad", false, "IS_BAD");
        public final static Property IsCheck = new Property(6, Boolean.class, "isCheck", false, "IS_CHECK");
        public final static Property Descrition = new Property(7, String.class, "descrition", false, "DESCRITION");
        public final static Property Subattrib01 = new Property(8, String.class, "subattrib01", false, "SUBATTRIB01");
        public final static Property Unit = new Property(9, String.class, "unit", false, "UNIT");
        public final static Property Lno = new Property(10, String.class, "lno", false, "LNO");
        public final static Property Location = new Property(11, String.class, "location", false, "LOCATION");
        public final static Property Subattrib02 = new Property(12, String.class, "subattrib02", false, "SUBATTRIB02");
        public final static Property Depot_1 = new Property(13, String.class, "depot_1", false, "DEPOT_1");
        public final static Property Subattrib03 = new Property(14, String.class, "subattrib03", false, "SUBATTRIB03");
        public final static Property Depot = new Property(15, String.class, "depot", false, "DEPOT");
        public final static Property Batch = new Property(16, String.class, "batch", false, "BATCH");
        /**
         * Unlike the other properties, the field name here starts with a capital letter, while the
         * column stays SUPPLIERCODE. Queries built from this Property use the column name.
         */
        public final static Property Suppliercode = new Property(17, String.class, "Suppliercode", false, "SUPPLIERCODE");
        public final static Property Uuid = new Property(18, String.class, "uuid", false, "UUID");
    }


    public DingCangItemDao(DaoConfig config) {
        super(config);
    }

    /**
     * This form also hands the session to the base class, alongside the table configuration.
     */
    public DingCangItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creation is skipped when the table already exists. With false,
        // SQLite reports an error in that case.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id" is declared INTEGER PRIMARY KEY AUTOINCREMENT, so an insert with no id bound gets
        // a new rowid from SQLite. AUTOINCREMENT also stops ids of deleted rows from being handed
        // out again. Every other column allows NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DING_CANG_ITEM\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ORDER_NO\" TEXT," + // 1: order_no
                "\"STOCKID\" INTEGER," + // 2: stockid
                "\"ONHANDFREEQTY\" INTEGER," + // 3: onhandfreeqty
                "\"QTY\" INTEGER," + // 4: qty
                "\"IS_BAD\" INTEGER," + // 5: isBad
                "\"IS_CHECK\" INTEGER," + // 6: isCheck
                "\"DESCRITION\" TEXT," + // 7: descrition
                "\"SUBATTRIB01\" TEXT," + // 8: subattrib01
                "\"UNIT\" TEXT," + // 9: unit
                "\"LNO\" TEXT," + // 10: lno
                "\"LOCATION\" TEXT," + // 11: location
                "\"SUBATTRIB02\" TEXT," + // 12: subattrib02
                "\"DEPOT_1\" TEXT," + // 13: depot_1
                "\"SUBATTRIB03\" TEXT," + // 14: subattrib03
                "\"DEPOT\" TEXT," + // 15: depot
                "\"BATCH\" TEXT," + // 16: batch
                "\"SUPPLIERCODE\" TEXT," + // 17: suppliercode
                "\"UUID\" TEXT);"); // 18: uuid
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // This discards every stored row. With ifExists false, dropping a table that is not there
        // makes SQLite report an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DING_CANG_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DingCangItem entity) {
        // The statement can be reused across entities, so old bindings are cleared first. Any
        // field that is null in this entity then stays NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // With a null id, position 1 stays NULL and SQLite assigns the next key. For example,
            // if the highest id so far is 41, the row gets 42, which updateKeyAfterInsert then
            // copies back into the entity.
            stmt.bindLong(1, id);
        }

        String order_no = entity.getOrder_no();
        if (order_no != null) {
            stmt.bindString(2, order_no);
        }


        Long stockid = entity.getStockid();
        if (stockid != null) {
            stmt.bindLong(3, stockid);
        }

        Integer onhandfreeqty = entity.getOnhandfreeqty();
        if (onhandfreeqty != null) {
            // Integer values are widened to long because the statement binds only long integers.
            // For example, 7 is stored as 7L.
            stmt.bindLong(4, onhandfreeqty);
        }

        Integer qty = entity.getQty();
        if (qty != null) {
            stmt.bindLong(5, qty);
        }

        Boolean isBad = entity.getIsBad();
        if (isBad != null) {
            // true is bound as 1 and false as 0. A null Boolean leaves the column NULL, which
            // readEntity reads back as null rather than false.
            stmt.bindLong(6, isBad ? 1L : 0L);
        }

        Boolean isCheck = entity.getIsCheck();
        if (isCheck != null) {
            stmt.bindLong(7, isCheck ? 1L : 0L);
        }

        String descrition = entity.getDescrition();
        if (descrition != null) {
            stmt.bindString(8, descrition);
        }

        String subattrib01 = entity.getSubattrib01();
        if (subattrib01 != null) {
            stmt.bindString(9, subattrib01);
        }

        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(10, unit);
        }

        String lno = entity.getLno();
        if (lno != null) {
            stmt.bindString(11, lno);
        }

        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(12, location);
        }

        String subattrib02 = entity.getSubattrib02();
        if (subattrib02 != null) {
            stmt.bindString(13, subattrib02);
        }

        String depot_1 = entity.getDepot_1();
        if (depot_1 != null) {
            stmt.bindString(14, depot_1);
        }

        String subattrib03 = entity.getSubattrib03();
        if (subattrib03 != null) {
            stmt.bindString(15, subattrib03);
        }

        String depot = entity.getDepot();
        if (depot != null) {
            stmt.bindString(16, depot);
        }

        String batch = entity.getBatch();
        if (batch != null) {
            stmt.bindString(17, batch);
        }

        String suppliercode = entity.getSuppliercode();
        if (suppliercode != null) {
            stmt.bindString(18, suppliercode);
        }

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(19, uuid);
        }


    }

    /**
     * This overload repeats the same positions and null handling for the platform SQLiteStatement.
     * Any column change must be made here as well as in the DatabaseStatement version, or the two
     * insert paths will write different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DingCangItem entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String order_no = entity.getOrder_no();
        if (order_no != null) {
            stmt.bindString(2, order_no);
        }


        Long stockid = entity.getStockid();
        if (stockid != null) {
            stmt.bindLong(3, stockid);
        }

        Integer onhandfreeqty = entity.getOnhandfreeqty();
        if (onhandfreeqty != null) {
            stmt.bindLong(4, onhandfreeqty);
        }

        Integer qty = entity.getQty();
        if (qty != null) {
            stmt.bindLong(5, qty);
        }

        Boolean isBad = entity.getIsBad();
        if (isBad != null) {
            stmt.bindLong(6, isBad ? 1L : 0L);
        }

        Boolean isCheck = entity.getIsCheck();
        if (isCheck != null) {
            stmt.bindLong(7, isCheck ? 1L : 0L);
        }

        String descrition = entity.getDescrition();
        if (descrition != null) {
            stmt.bindString(8, descrition);
        }

        String subattrib01 = entity.getSubattrib01();
        if (subattrib01 != null) {
            stmt.bindString(9, subattrib01);
        }

        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(10, unit);
        }

        String lno = entity.getLno();
        if (lno != null) {
            stmt.bindString(11, lno);
        }

        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(12, location);
        }

        String subattrib02 = entity.getSubattrib02();
        if (subattrib02 != null) {
            stmt.bindString(13, subattrib02);
        }

        String depot_1 = entity.getDepot_1();
        if (depot_1 != null) {
            stmt.bindString(14, depot_1);
        }

        String subattrib03 = entity.getSubattrib03();
        if (subattrib03 != null) {
            stmt.bindString(15, subattrib03);
        }

        String depot = entity.getDepot();
        if (depot != null) {
            stmt.bindString(16, depot);
        }

        String batch = entity.getBatch();
        if (batch != null) {
            stmt.bindString(17, batch);
        }

        String suppliercode = entity.getSuppliercode();
        if (suppliercode != null) {
            stmt.bindString(18, suppliercode);
        }

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(19, uuid);
        }


    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row, and the key sits at
        // offset + 0. For example, when these columns follow 5 others in a joined row, offset is 5
        // and the id is read from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public DingCangItem readEntity(Cursor cursor, int offset) {
        // Column offset + n feeds constructor argument n, in the same order as the Property
        // ordinals. For example, with offset 19, isBad is read from column 24 and uuid from column
        // 37.
        DingCangItem entity = new DingCangItem( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // order_no
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // stockid
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // onhandfreeqty
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // qty
                cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // isBad
                cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // isCheck
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // descrition
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // subattrib01
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // unit
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // lno
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // location
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // subattrib02
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // depot_1
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // subattrib03
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // depot
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // batch
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // suppliercode
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // uuid
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DingCangItem entity, int offset) {
        // Every field of the existing entity is overwritten, including the id. A NULL column sets
        // the field to null rather than leaving its old value in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrder_no(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStockid(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setOnhandfreeqty(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setQty(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setIsBad(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setIsCheck(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setDescrition(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSubattrib01(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUnit(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLno(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLocation(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSubattrib02(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDepot_1(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSubattrib03(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDepot(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setBatch(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSuppliercode(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));

        entity.setUuid(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));

    }

    @Override
    protected final Long updateKeyAfterInsert(DingCangItem entity, long rowId) {
        // Storing the new row id makes hasKey return true for this entity afterwards. The same
        // value is returned as the entity's key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DingCangItem entity) {
        // A null entity gives a null key here instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DingCangItem entity) {
        // Unlike getKey, this dereferences the entity directly, so a null argument throws
        // NullPointerException. A non-null entity with a null id counts as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
