/*
 * Persists the calculator's state in a database table keyed by revision. That state covers the
 * display operands and operation, memory, reminder, grand total, theme, rating counters and
 * history link. PreferencesProvider.get makes sure the table exists, then wraps the first stored
 * row, or a fresh default record, in a CalculatorPreferences whose save replaces or inserts that
 * row. PreferencesRecord and its adapter convert between fields and columns, reading and writing
 * only the columns that the record's revision includes. The static rewritePreferences and
 * normalizeValues methods rewrite stored rows through a fresh adapter over the given helper.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.function.Supplier;

/**
 * Keeps the calculator's persisted state in a single database record.
 */
public final class CalculatorPreferences implements Preferences
{
  /**
   * Record store shared with the provider that built this object; save writes record through it.
   */
  public final RecordAccess<PreferencesRecord> store;

  /**
   * The one record this object saves; callers change its fields and then call save.
   */
  public final PreferencesRecord record;

  public static PreferencesRecord.PreferencesRecordAdapter recordAdapter;

  /**
   * Shared by fromStrings, the static migration helpers, save and PreferencesProvider.get.
   */
  public static final Logger logger = LogFactory.getLogger("ZalteTroPreferences", LogLevel.Info);

  public CalculatorPreferences(RecordAccess<PreferencesRecord> s, PreferencesRecord r)
  {
    store = s;
    record = r;
  }

  /**
   * Fallback used by fromStrings when an operand string parses to an empty collection; replacing
   * it changes that fallback for every later call.
   */
  public static Supplier<Collection2> defaultSupplier = new Supplier<Collection2>()
  {
    @Override
    public final Collection2 get()
    {
      return RealOperand.EMPTY;
    }
  };

  /**
   * Rebuilds a display from three stored strings. For example, rawLeft "" and painfulOperation ""
   * give a left operand from defaultSupplier and op None. An operation string that painfulValueOf
   * rejects with a RuntimeException is logged and op stays None, so a bad stored operation does
   * not stop the display from being built.
   */
  public static CalculatorDisplay fromStrings(String rawLeft, String painfulOperation, String rawRight)
  {
    Collection2 left = FractionParser.parse(rawLeft);
    Collection2 right = FractionParser.parse(rawRight);
    Operation op = Operation.None;

    // Substitution happens before the display is built, so CalculatorDisplay gets no empty operand
    // collection from here.
    if (left.isEmpty()) left = defaultSupplier.get();
    if (right.isEmpty()) right = defaultSupplier.get();

    try
    {
      // Null or empty operation strings skip parsing and keep None.
      if (!ExceptionUtils.isNullOrEmpty(painfulOperation)) {
        op = Operation.painfulValueOf(painfulOperation);
      }
    }
    catch (RuntimeException e2)
    {
      logger.error("Error deserializing CalculatorOperation " + painfulOperation, e2);
    }

    return new CalculatorDisplay(left, op, right);
  }

  /**
   * Recreates the table holding only the last stored record, optionally without its grand total values.
   */
  public static void rewritePreferences(CalculatorSqliteHelper.DatabaseRecordAccessor sqliteHelper, boolean onlyRewriteIfNecessary)
  {
    // A new adapter is built over the helper rather than a RecordAccess, so this runs without any
    // CalculatorPreferences instance.
    DatabaseDao.EntityDao<PreferencesRecord> recordDao = new PreferencesRecord.PreferencesRecordAdapter(sqliteHelper);
    Iterable<PreferencesRecord> intable  = recordDao.getAll();

    // Stays a default record only when the table has no rows; that default is then inserted.
    PreferencesRecord someRecord = new PreferencesRecord();

    // Keeps the last row returned. With the flag set, the grand total strings are blanked on each
    // row, and so also on the kept one, since someRecord is the same object.
    for (PreferencesRecord record : intable)
    {
      someRecord = record;
      if (onlyRewriteIfNecessary)
      {
        record.grandTotalDisplayValues = "";
        record.grandTotalIndicatorValue = "";
      }
    }

    // Dropping then calling clearTable is the same recovery order save and PreferencesProvider.get
    // use; every row but the kept one is gone afterwards.
    recordDao.dropTable();
    recordDao.clearTable();

    // Stamping the current revision makes toContentValues write every gated column, including
    // those the row lacked when read under an older revision. For example, a revision 7 row kept
    // here is written with lastInsertedHistoryId 0 and no AllClearMode value, since those fields
    // were never read.
    someRecord.revision = RECORD_REVISION_2;
    recordDao.insert(someRecord);

    try
    {
      // Reads the table back once after the insert; a failure is only printed, not thrown.
      recordDao.getAll();
    }
    catch (RuntimeException e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Normalizes the stored operand values of every record.
   * @param sqliteHelper
   */
  public static void normalizeValues(CalculatorSqliteHelper.DatabaseRecordAccessor sqliteHelper)
  {
    // getAll is called before deleteAll, and each loaded record is reinserted with its operand
    // strings passed through FractionParser.normalize; revision and every other field are written
    // back unchanged.
    DatabaseDao.EntityDao<PreferencesRecord> entityDao = new PreferencesRecord.PreferencesRecordAdapter(sqliteHelper);
    Iterable<PreferencesRecord> records = entityDao.getAll();

    entityDao.deleteAll();

    for (PreferencesRecord rec : records)
    {
      rec.displayLeft = FractionParser.normalize(rec.displayLeft);
      rec.displayRight = FractionParser.normalize(rec.displayRight);
      rec.previousDisplayLeft = FractionParser.normalize(rec.previousDisplayLeft);
      rec.previousDisplayRight = FractionParser.normalize(rec.previousDisplayRight);
      rec.memoryValue = FractionParser.normalize(rec.memoryValue);
      rec.reminderBasisValue = FractionParser.normalize(rec.reminderBasisValue);
      rec.reminderNumberValue = FractionParser.normalize(rec.reminderNumberValue);
      entityDao.insert(rec);
    }
  }

  /**
   * Upserts the record: if getAll yields any row, the record replaces it, otherwise it is
   * inserted. An exception triggers one retry that drops and recreates the table and inserts the
   * record; exceptions from the retry are only logged, so callers do not see them.
   */
  public final void save()
  {
    Logger theLogger = logger;
    PreferencesRecord theRecord = record;
    RecordAccess<PreferencesRecord> theAccess = store;

    try
    {
      Iterator<PreferencesRecord> iterator = theAccess.getAll().iterator();
      boolean hasNext = iterator.hasNext();
      // Only the presence of a row matters; the row read here is not compared with record.
      if (hasNext) iterator.next();

      if (hasNext) {
        theAccess.replace(theRecord);
      }
      else {
        theAccess.insert(theRecord);
      }
    }
    catch (Exception e)
    {
      try {
        theLogger.error("Failed to update preferences (will retry after recreating table)!", e);
        theAccess.dropTable();
        theAccess.clearTable();
        theAccess.insert(theRecord);
      } catch (Exception e1) {
        theLogger.error("Failed to insert preferences (final)!", e1);
      }
    }
  }

  /**
   * Revision stamped on new and rewritten records; the reader and adapter include the columns
   * gated at 7, 8 and this value only when a record's revision reaches them.
   */
  private static final int RECORD_REVISION_2 = 9;

  /**
   * Database record holding the persisted calculator preferences.
   */
  public static class PreferencesRecord
  {
    /**
     * Also the table's primary key, so two rows with the same revision cannot both be stored.
     */
    public int revision; //[int PreferencesRevision]
    public long historyGroupId; //[long HistoryGroupId]

    public String grandTotalDisplayValues; //[String GrandTotalDisplayValues]
    public boolean grandTotalDisplayValuesIsSynced; //  [boolean GrandTotalDisplayValuesIsSynced]
    public boolean grandTotalDisplayValuesIsDisplayed; //  [boolean GrandTotalDisplayValuesIsDisplayed]
    public String grandTotalIndicatorValue;  //[String GrandTotalIndicatorValue]
    public String previousDisplayResult;  //[String PreviousDisplayResult];
    public String reminderBasisValue;  //[String ReminderBasisValue];
    public String reminderNumberValue;  //[String ReminderNumberValue];
    public int reminderType;  //[int ReminderType]
    /**
     * The final theme and rating fields keep the values read from the row or the empty or zero
     * defaults; nothing can change them after construction.
     */
    public final String themeColor; //final [String ThemeColor]
    public final String themeType; // final [String ThemeType]
    public String memoryValue;  //[String MemoryValue]
    public String displayLeft;  //[String DisplayLeft]
    public String displayRight;  //[String DisplayRight]
    public String displayOperation;  //[String DisplayOperation]
    public String previousDisplayLeft;  //[String PreviousDisplayLeft]
    public String previousDisplayRight;  //[String PreviousDisplayRight]
    public String previousDisplayOperation;  //[String PreviousDisplayOperation]
    public boolean previousDisplayValueIsSynced;//  [boolean PreviousDisplayValueIsSynced]

    public final int lastAskedUserToRateAppOnAppLaunch;//  [int LastAskedUserToRateAppOnAppLaunch]
    public final int numberOfAppLaunches; //  [int NumberOfAppLaunches]
    public final int numberOfAccountLogins; //  [int NumberOfAccountLogins]
    public final int didUserRateApp;//  [int DidUserRateApp]

    /**
     * Boxed so null can mean no stored value; null leaves the column out when writing.
     */
    public Boolean allClearMode;  //[Boolean AllClearMode]

    public boolean lastInsertedHistoryAvailable;
    /**
     * -1 in a default record; a row read below revision 9 leaves it at 0, because the column is
     * not read.
     */
    public long lastInsertedHistoryId;

    /**
     * Defaults for a new record at the current revision: empty strings, zero counters, no history
     * link and allClearMode null.
     */
    public PreferencesRecord()
    {
      revision = RECORD_REVISION_2;
      historyGroupId = 0;
      grandTotalDisplayValues = "";
      grandTotalDisplayValuesIsSynced = false;
      grandTotalDisplayValuesIsDisplayed = false;
      grandTotalIndicatorValue = "";
      previousDisplayResult = "";
      reminderBasisValue = "";
      reminderNumberValue = "";
      reminderType = 0;
      themeColor = "";
      themeType = "";
      memoryValue = "";
      displayLeft = "";
      displayRight = "";
      displayOperation = "";
      previousDisplayLeft = "";
      previousDisplayRight = "";
      previousDisplayOperation = "";
      previousDisplayValueIsSynced = false;
      didUserRateApp = 0;
      lastAskedUserToRateAppOnAppLaunch = 0;
      numberOfAccountLogins = 0;
      numberOfAppLaunches = 0;
      allClearMode = null;
      lastInsertedHistoryAvailable = false;
      lastInsertedHistoryId = -1;
    }

    /**
     * Reads one row, taking each revision-gated group only when the stored revision reaches it.
     * Skipped fields keep Java defaults (null strings, 0, false), not the empty strings of the
     * default constructor. For example, revision 8 reads AllClearMode and the grand total group
     * but not the last inserted history pair.
     */
    public PreferencesRecord(RowReader recordReader)
    {
      revision = recordReader.getInt(KEY_PREFERENCES_REVISION);

      if (revision >= RECORD_REVISION_2)  {
        lastInsertedHistoryAvailable = recordReader.getInt(KEY_LAST_INSERTED_HISTORY_AVAILABLE) != 0;
        lastInsertedHistoryId = recordReader.getLong(KEY_LAST_INSERTED_HISTORY_ID);
      }

      if (revision >= 8)  {
        // A NULL column, as left when allClearMode was null, reads back as null instead of false.
        if (!recordReader.isNull(KEY_ALL_CLEAR_MODE)) {
          allClearMode = recordReader.getInt(KEY_ALL_CLEAR_MODE) != 0;
        }
        else {
          allClearMode = null;
        }
      }

      if (revision >= 7)  {
        historyGroupId = recordReader.getLong(KEY_HISTORY_GROUP_ID);
        grandTotalDisplayValues = recordReader.getString(KEY_GRAND_TOTAL_DISPLAY_VALUES);
        grandTotalDisplayValuesIsSynced = recordReader.getInt(KEY_GRAND_TOTAL_DISPLAY_VALUES_IS_SYNCED) != 0;
        grandTotalDisplayValuesIsDisplayed = recordReader.getInt(KEY_GRAND_TOTAL_DISPLAY_VALUES_IS_DISPLAYED) != 0;

        grandTotalIndicatorValue = recordReader.getString(KEY_GRAND_TOTAL_INDICATOR_VALUE);
        previousDisplayResult= recordReader.getString(KEY_PREVIOUS_DISPLAY_RESULT);
      }

      reminderType = recordReader.getInt(KEY_REMINDER_TYPE);
      reminderBasisValue = recordReader.getString(KEY_REMINDER_BASIS_VALUE);
      reminderNumberValue = recordReader.getString(KEY_REMINDER_NUMBER_VALUE);
      themeType = recordReader.getString(KEY_THEME_TYPE);
      themeColor = recordReader.getString(KEY_THEME_COLOR);
      memoryValue = recordReader.getString(KEY_MEMORY_VALUE);
      displayLeft = recordReader.getString(KEY_DISPLAY_LEFT);
      displayRight = recordReader.getString(KEY_DISPLAY_RIGHT);
      displayOperation = recordReader.getString(KEY_DISPLAY_OPERATION);
      previousDisplayLeft = recordReader.getString(KEY_PREVIOUS_DISPLAY_LEFT);
      previousDisplayRight = recordReader.getString(KEY_PREVIOUS_DISPLAY_RIGHT);
      previousDisplayOperation = recordReader.getString(KEY_PREVIOUS_DISPLAY_OPERATION);
      previousDisplayValueIsSynced = recordReader.getInt(KEY_PREVIOUS_DISPLAY_VALUE_IS_SYNCED) != 0;
      didUserRateApp = recordReader.getInt(KEY_DID_USER_RATE_APP);
      lastAskedUserToRateAppOnAppLaunch = recordReader.getInt(KEY_LAST_ASKED_USER_TO_RATE_APP_ON_APP_LAUNCH);
      numberOfAppLaunches = recordReader.getInt(KEY_NUMBER_OF_APP_LAUNCHES);

      numberOfAccountLogins = recordReader.getInt(KEY_NUMBER_OF_ACCOUNT_LOGINS);
    }

    private static final String KEY_PREVIOUS_DISPLAY_VALUE_IS_SYNCED = "PreviousDisplayValueIsSynced";
    private static final String KEY_PREVIOUS_DISPLAY_OPERATION = "PreviousDisplayOperation";
    private static final String KEY_PREVIOUS_DISPLAY_RIGHT = "PreviousDisplayRight";
    private static final String KEY_PREVIOUS_DISPLAY_LEFT = "PreviousDisplayLeft";
    private static final String KEY_PREVIOUS_DISPLAY_RESULT = "PreviousDisplayResult";
    private static final String KEY_DISPLAY_OPERATION = "DisplayOperation";
    private static final String KEY_DISPLAY_RIGHT = "DisplayRight";
    private static final String KEY_DISPLAY_LEFT = "DisplayLeft";
    private static final String KEY_MEMORY_VALUE = "MemoryValue";
    private static final String KEY_REMINDER_BASIS_VALUE = "ReminderBasisValue";
    private static final String KEY_REMINDER_NUMBER_VALUE = "ReminderNumberValue";
    private static final String KEY_REMINDER_TYPE = "ReminderType";
    private static final String KEY_THEME_COLOR = "ThemeColor";
    private static final String KEY_THEME_TYPE = "ThemeType";
    private static final String KEY_GRAND_TOTAL_DISPLAY_VALUES = "GrandTotalDisplayValues";
    private static final String KEY_GRAND_TOTAL_DISPLAY_VALUES_IS_SYNCED = "GrandTotalDisplayValuesIsSynced";
    private static final String KEY_GRAND_TOTAL_DISPLAY_VALUES_IS_DISPLAYED = "GrandTotalDisplayValuesIsDisplayed";
    private static final String KEY_GRAND_TOTAL_INDICATOR_VALUE = "GrandTotalIndicatorValue";

    private static final String KEY_HISTORY_GROUP_ID = "HistoryGroupId";
    private static final String KEY_ALL_CLEAR_MODE = "AllClearMode";
    private static final String KEY_LAST_INSERTED_HISTORY_ID = "LastInsertedHistoryId";
    private static final String KEY_LAST_INSERTED_HISTORY_AVAILABLE = "LastInsertedHistoryAvailable";

    private static final String KEY_DID_USER_RATE_APP = "DidUserRateApp";
    private static final String KEY_LAST_ASKED_USER_TO_RATE_APP_ON_APP_LAUNCH = "LastAskedUserToRateAppOnAppLaunch";
    private static final String KEY_NUMBER_OF_APP_LAUNCHES = "NumberOfAppLaunches";
    private static final String KEY_NUMBER_OF_ACCOUNT_LOGINS = "NumberOfAccountLogins";

    private static final String KEY_PREFERENCES_REVISION = "PreferencesRevision";

    /**
     * Maps records to the DecimalCalculatorPreferencesRecord table for the generic EntityDao.
     */
    public static class PreferencesRecordAdapter extends DatabaseDao.EntityDao<PreferencesRecord>
    {
      public PreferencesRecordAdapter(ConnectionProvider recordProducer)
      {
        super(recordProducer);
      }

      @Override
      public final String getTableName()
      {
        return "DecimalCalculatorPreferencesRecord";
      }

      @Override
      public final String getClearTableSql()
      {
        // IF NOT EXISTS lets this run against an existing table. The keys used by the reader and
        // writer must match these column names, so renaming a column means changing its key as
        // well.
        return "CREATE TABLE IF NOT EXISTS \"DecimalCalculatorPreferencesRecord\"(" +
            "\"PreferencesRevision\" integer primary key not null " +
            ",\"LastInsertedHistoryAvailable\" integer " +
            ",\"LastInsertedHistoryId\" integer " +
            ",\"AllClearMode\" integer " +
            ",\"HistoryGroupId\" integer " +
            ",\"GrandTotalDisplayValues\" varchar(140) " +
            ",\"GrandTotalDisplayValuesIsSynced\" integer " +
            ",\"GrandTotalDisplayValuesIsDisplayed\" integer " +
            ",\"GrandTotalIndicatorValue\" varchar(140) " +
            ",\"PreviousDisplayResult\" varchar(140) " +
            ",\"ReminderBasisValue\" varchar(140) " +
            ",\"ReminderNumberValue\" varchar(140) " +
            ",\"ReminderType\" integer " +
            ",\"ThemeType\" varchar(140) " +
            ",\"ThemeColor\" varchar(140) " +
            ",\"MemoryValue\" varchar(140) " +
            ",\"DisplayLeft\" varchar(140) " +
            ",\"DisplayRight\" varchar(140) " +
            ",\"DisplayOperation\" varchar(140) " +
            ",\"PreviousDisplayLeft\" varchar(140) " +
            ",\"PreviousDisplayRight\" varchar(140) " +
            ",\"PreviousDisplayOperation\" varchar(140) " +
            ",\"PreviousDisplayValueIsSynced\" integer " +
            ",\"PercentageReminderValue\" varchar(140) " +
            ",\"LastRatingsAnswer\" integer " +
            ",\"DidUserRateApp\" integer " +
            ",\"LastAskedUserToRateAppOnAppLaunch\" integer " +
            ",\"NumberOfAppLaunches\" integer " +
            ",\"NumberOfAccountLogins\" integer " +
            ");";
      }

      @Override
      public final PreferencesRecord mapRow(RowReader recordCursor)
      {
        return new PreferencesRecord(recordCursor);
      }

      @Override
      public final ContentValuesSource toContentValues(PreferencesRecord old)
      {
        // Dereferences old so that a null record fails here with a NullPointerException before any
        // values are built.
        old.getClass();

        ContentValuesSource source = new ContentValuesSource();
        // Revision is always written, because the gates below and the reader depend on it.
        source.putInt(old.revision, KEY_PREFERENCES_REVISION);

        HashMap<String, Object> map = source.values;

        if (old.revision >= RECORD_REVISION_2)
        {
          source.putInt(old.lastInsertedHistoryAvailable ? 1 : 0, KEY_LAST_INSERTED_HISTORY_AVAILABLE);
          // Long values go straight into the backing map, as putInt takes an int.
          map.put(KEY_LAST_INSERTED_HISTORY_ID, old.lastInsertedHistoryId);
        }

        if (old.revision >= 8)
        {
          Boolean allClearMode = old.allClearMode;
          // Null leaves the column out of the values.
          if (allClearMode != null)
          {
            source.putInt(allClearMode.booleanValue() ? 1 : 0, KEY_ALL_CLEAR_MODE);
          }
        }

        if (old.revision >= 7)
        {
          map.put(KEY_HISTORY_GROUP_ID, old.historyGroupId);
          source.putString(KEY_GRAND_TOTAL_DISPLAY_VALUES, old.grandTotalDisplayValues);
          source.putInt(old.grandTotalDisplayValuesIsSynced ? 1 : 0, KEY_GRAND_TOTAL_DISPLAY_VALUES_IS_SYNCED);
          source.putInt(old.grandTotalDisplayValuesIsDisplayed ? 1 : 0, KEY_GRAND_TOTAL_DISPLAY_VALUES_IS_DISPLAYED);
          source.putString(KEY_GRAND_TOTAL_INDICATOR_VALUE, old.grandTotalIndicatorValue);
          source.putString(KEY_PREVIOUS_DISPLAY_RESULT, old.previousDisplayResult);
        }

        source.putInt(old.reminderType,KEY_REMINDER_TYPE);
        source.putString(KEY_REMINDER_BASIS_VALUE, old.reminderBasisValue);
        source.putString(KEY_REMINDER_NUMBER_VALUE, old.reminderNumberValue);
        source.putString(KEY_THEME_TYPE, old.themeType);
        source.putString(KEY_THEME_COLOR, old.themeColor);
        source.putString(KEY_MEMORY_VALUE, old.memoryValue);
        source.putString(KEY_DISPLAY_LEFT, old.displayLeft);
        source.putString(KEY_DISPLAY_RIGHT, old.displayRight);
        source.putString(KEY_DISPLAY_OPERATION, old.displayOperation);
        source.putString(KEY_PREVIOUS_DISPLAY_LEFT, old.previousDisplayLeft);
        source.putString(KEY_PREVIOUS_DISPLAY_RIGHT, old.previousDisplayRight);
        source.putString(KEY_PREVIOUS_DISPLAY_OPERATION, old.previousDisplayOperation);
        source.putInt(old.previousDisplayValueIsSynced ? 1 : 0, KEY_PREVIOUS_DISPLAY_VALUE_IS_SYNCED);
        source.putInt(old.didUserRateApp, KEY_DID_USER_RATE_APP);
        source.putInt(old.lastAskedUserToRateAppOnAppLaunch,KEY_LAST_ASKED_USER_TO_RATE_APP_ON_APP_LAUNCH);
        source.putInt(old.numberOfAppLaunches, KEY_NUMBER_OF_APP_LAUNCHES);
        source.putInt(old.numberOfAccountLogins, KEY_NUMBER_OF_ACCOUNT_LOGINS);
        return source;
      }
    }
  }

  /** Factory that loads a CalculatorPreferences from the record store, or creates a fresh one. */
  public static class PreferencesProvider implements PreferencesFactory
  {
    /**
     * Obtained once from the service provider and handed to every CalculatorPreferences this
     * provider creates.
     */
    public final RecordAccess<PreferencesRecord> store;

    public PreferencesProvider(ServiceProvider s)
    {
      store = s.getRecord(PreferencesRecord.class);
    }

    /**
     * Sets up the table first by calling clearTable; if that fails, it calls dropTable (a failure
     * there is only warned) and then clearTable again. Every failure is logged, so loading still
     * proceeds. It then wraps the first row from getAll, or a default record when there is none or
     * loading throws.
     */
    @Override
    public final CalculatorPreferences get()
    {
      RecordAccess<PreferencesRecord> access = store;
      try
      {
        try
        {
          access.clearTable();
        }
        catch (Exception e)
        {
          logger.error("Failed to initialize preferences table. Will attempt to recreate...", e);
          try
          {
            try
            {
              access.dropTable();
            }
            catch (Exception e2)
            {
              logger.warn("DropDatabaseTable failed", e2);
            }

            access.clearTable();
          }
          catch (Exception e3)
          {
            logger.error("Failed to create preferences table. Preferences will not be saved.", e3);
          }
        }
      }
      catch (Exception e4)
      {
        // Also reached when logging one of the errors above fails.
        logger.warn("CreateDatabaseTable failed.", e4);
      }

      // Fetch or create a record:
      try
      {
        Iterable<PreferencesRecord> intable = access.getAll();
        Iterator<PreferencesRecord> iterator = intable.iterator();
        // This iterator only tests for a row; a second iterator supplies the record that is
        // returned.
        if (iterator.hasNext())
        {
          iterator.next();
          PreferencesRecord someRecord = null;
          Iterator<PreferencesRecord> iterable = intable.iterator();
          if (iterable.hasNext())
            someRecord = iterable.next();
          return new CalculatorPreferences(access, someRecord);
        }
      }
      catch (Exception e)
      {
        logger.error("Failed to load preferences.", e);
      }

      // Reached when the table is empty or reading failed; the default record is not stored until
      // save is called.
      return new CalculatorPreferences(access, new PreferencesRecord());
    }
  }
}
