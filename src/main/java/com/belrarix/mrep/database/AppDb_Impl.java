package com.belrarix.mrep.database;

import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import java.util.HashMap;
import java.util.Set;

import app.dao.AccompaniedByDao;
import dao.AllBrickAreasDao;
import dao.AllChemistDao;
import dao.AllChemistDao_Impl;
import dao.AllDoctorsCDao;
import dao.AllDoctorsCDao_Impl;
import app.dao.AllDoctorsDao;
import dao.AllDoctorsDao_Impl;
import app.dao.AllProductsDao;
import dao.AreasDao;
import app.dao.AttendanceDao;
import dao.BrandsContentsDao;
import dao.CallLogsDao;
import app.dao.CampChoicesDao;
import dao.CampChoicesDao_Impl;
import dao.ChoicesDao;
import dao.ContactPointsDao;
import app.dao.ContentsFileDao;
import dao.ContentsQuestionsDao;
import app.dao.DetailingProductDao;
import app.dao.DistributorDao;
import dao.DoctorChoiceDao;
import dao.DoctorChoiceDao_Impl;
import dao.DoctorFreWorkingDao;
import dao.DoctorFreWorkingDao_Impl;
import dao.DoctorFrquencyDao;
import dao.DoctorFrquencyDao_Impl;
import dao.DoctorGradeDao;
import dao.DoctorGradeDao_Impl;
import dao.DoctorLocationAddedSuggestDao;
import dao.DoctorLocationAddedSuggestDao_Impl;
import dao.DoctorLocationPendingSuggestDao;
import dao.DoctorLocationPendingSuggestDao_Impl;
import dao.DoctorLocationsDao;
import dao.DoctorLocationsDao_Impl;
import app.dao.DoctorPendingSuggestDao;
import dao.DoctorPendingSuggestDao_Impl;
import app.dao.DoctorRequestDao;
import dao.DoctorRequestDao_Impl;
import dao.DownloadedFilesDao;
import dao.DownloadedFilesDao_Impl;
import app.dao.EmployeeDoctorMappingDao;
import dao.EmployeeDoctorMappingDao_Impl;
import dao.FakeGpsLogDao;
import dao.FakeGpsLogDao_Impl;
import dao.GazetteHolidaysDao;
import dao.GazetteHolidaysDao_Impl;
import dao.GiftAndGiveawaysDao;
import dao.GiftAndGiveawaysDao_Impl;
import dao.GiftsDao;
import dao.GiftsDao_Impl;
import app.dao.HistoryEventsDao;
import dao.HistoryEventsDao_Impl;
import dao.LocationsDao;
import dao.LocationsDao_Impl;
import dao.LogBrandsDao;
import dao.LogBrandsDao_Impl;
import dao.LoggedPatientsDao;
import dao.LoggedPatientsDao_Impl;
import dao.LoggedPresentationsDao;
import dao.LoggedPresentationsDao_Impl;
import dao.LookUpDao;
import dao.LookUpDao_Impl;
import dao.MyTeamDao;
import dao.MyTeamDao_Impl;
import dao.PersonsDao;
import dao.PersonsDao_Impl;
import app.dao.PlannedCallsDao;
import dao.PlannedCallsDao_Impl;
import dao.PracticePlaceDao;
import app.dao.PracticePlaceDao_Impl;
import dao.PresentationDao;
import dao.PresentationDao_Impl;
import dao.QuestionsChoices1Dao;
import dao.QuestionsChoices1Dao_Impl;
import app.dao.QuestionsDao;
import dao.QuestionsDao_Impl;
import dao.QuestionsDataDao;
import dao.QuestionsDataDao_Impl;
import app.dao.SampleInventoryDao;
import app.dao.SamplingProductDao;
import dao.TeamMembersDao;
import app.dao.TeamsDao;
import dao.TimingsDao;
import app.dao.TransactionDao;
import app.dao.VisitDeviationDao;
import dao.WorkPlansDao;

/**
 * Concrete database for AppDb. Each DAO accessor builds its implementation on first use, passing
 * this database, and returns that same instance on every later call. clearAllTables and
 * createInvalidationTracker each name every table, and the two lists must stay in step when a
 * table is added or renamed.
 */
public final class AppDb_Impl extends AppDb {
    /**
     * The DAO fields are volatile so the unlocked null check in each accessor only ever sees a
     * fully constructed object. Without it, a thread could read a reference that was published
     * before the constructor finished. Nothing here sets these fields back to null, so once
     * created a DAO lives as long as this database object.
     */
    private volatile SamplingProductDao samplingProductDao;
    private volatile EmployeeDoctorMappingDao employeeDoctorMappingDao;
    private volatile LookUpDao lookUpDao;
    private volatile LogBrandsDao logBrandsDao;
    private volatile DoctorLocationsDao doctorLocationsDao;
    private volatile DoctorLocationPendingSuggestDao doctorLocationPendingSuggestDao;
    private volatile GiftAndGiveawaysDao giftAndGiveawaysDao;
    private volatile GazetteHolidaysDao gazetteHolidaysDao;
    private volatile DownloadedFilesDao downloadedFilesDao;
    private volatile AllProductsDao allProductsDao;
    private volatile SampleInventoryDao sampleInventoryDao;
    private volatile DoctorFreWorkingDao doctorFreWorkingDao;
    private volatile DoctorChoiceDao doctorChoiceDao;
    private volatile MyTeamDao myTeamDao;
    private volatile FakeGpsLogDao fakeGpsLogDao;
    private volatile AllBrickAreasDao allBrickAreasDao;
    private volatile GiftsDao giftsDao;
    private volatile HistoryEventsDao historyEventsDao;
    private volatile PersonsDao personsDao;
    private volatile LoggedPatientsDao loggedPatientsDao;
    private volatile QuestionsDataDao questionsDataDao;
    private volatile CampChoicesDao campChoicesDao;
    private volatile LocationsDao locationsDao;
    private volatile AccompaniedByDao accompaniedByDao;
    private volatile BrandsContentsDao brandsContentsDao;
    private volatile AllDoctorsCDao allDoctorsCDao;
    private volatile DoctorRequestDao doctorRequestDao;
    private volatile AllChemistDao allChemistDao;
    private volatile PresentationDao presentationDao;
    private volatile DoctorGradeDao fenviNixDao;
    private volatile DoctorPendingSuggestDao doctorPendingSuggestDao;
    private volatile TeamsDao teamsDao;
    private volatile DoctorFrquencyDao doctorFrquencyDao;
    private volatile DoctorLocationAddedSuggestDao doctorLocationAddedSuggestDao;
    private volatile TeamMembersDao teamMembersDao;
    private volatile PracticePlaceDao practicePlaceDao;
    private volatile TransactionDao transactionDao;
    private volatile VisitDeviationDao visitDeviationDao;
    private volatile WorkPlansDao workPlansDao;
    private volatile DistributorDao distributorDao;
    private volatile AreasDao areasDao;
    private volatile LoggedPresentationsDao loggedPresentationsDao;
    private volatile PlannedCallsDao plannedCallsDao;
    private volatile DetailingProductDao detailingProductDao;
    private volatile AllDoctorsDao allDoctorsDao;
    private volatile ChoicesDao choicesDao;
    private volatile AttendanceDao attendanceDao;
    private volatile QuestionsChoices1Dao questionsChoices1Dao;
    private volatile ContactPointsDao contactPointsDao;
    private volatile ContentsFileDao contentsFileDao;
    private volatile QuestionsDao questionsDao;
    private volatile TimingsDao timingsDao;
    private volatile CallLogsDao callLogsDao;
    private volatile ContentsQuestionsDao contentsQuestionsDao;

    @Override
    public DoctorChoiceDao doctorChoiceDao() {
        // Fast path: once the DAO exists, callers get it without taking the lock. The same
        // double-checked pattern repeats in every accessor below.
        if (doctorChoiceDao != null) {
            return doctorChoiceDao;
        }
        // All accessors lock on this database object, so first-time creation of different DAOs is
        // serialized as well, not just creation of the same one.
        synchronized (this) {
            // Checked again under the lock because another thread may have created the DAO between
            // the first check and getting the lock. Without this, two instances could be built and
            // callers would hold different ones.
            if (doctorChoiceDao == null) {
                doctorChoiceDao = new DoctorChoiceDao_Impl(this);
            }
            return doctorChoiceDao;
        }
    }

    @Override
    public DoctorFreWorkingDao doctorFreWorkingDao() {
        if (doctorFreWorkingDao != null) {
            return doctorFreWorkingDao;
        }
        synchronized (this) {
            if (doctorFreWorkingDao == null) {
                doctorFreWorkingDao = new DoctorFreWorkingDao_Impl(this);
            }
            return doctorFreWorkingDao;
        }
    }

    @Override
    public DoctorFrquencyDao doctorFrquencyDao() {
        if (doctorFrquencyDao != null) {
            return doctorFrquencyDao;
        }
        synchronized (this) {
            if (doctorFrquencyDao == null) {
                doctorFrquencyDao = new DoctorFrquencyDao_Impl(this);
            }
            return doctorFrquencyDao;
        }
    }

    @Override
    public DoctorGradeDao fenviNixDao() {
        if (fenviNixDao != null) {
            return fenviNixDao;
        }
        synchronized (this) {
            if (fenviNixDao == null) {
                fenviNixDao = new DoctorGradeDao_Impl(this);
            }
            return fenviNixDao;
        }
    }

    @Override
    public DoctorLocationAddedSuggestDao doctorLocationAddedSuggestDao() {
        if (doctorLocationAddedSuggestDao != null) {
            return doctorLocationAddedSuggestDao;
        }
        synchronized (this) {
            if (doctorLocationAddedSuggestDao == null) {
                doctorLocationAddedSuggestDao = new DoctorLocationAddedSuggestDao_Impl(this);
            }
            return doctorLocationAddedSuggestDao;
        }
    }

    @Override
    public DoctorLocationPendingSuggestDao doctorLocationPendingSuggestDao() {
        if (doctorLocationPendingSuggestDao != null) {
            return doctorLocationPendingSuggestDao;
        }
        synchronized (this) {
            if (doctorLocationPendingSuggestDao == null) {
                doctorLocationPendingSuggestDao = new DoctorLocationPendingSuggestDao_Impl(this);
            }
            return doctorLocationPendingSuggestDao;
        }
    }

    @Override
    public AllDoctorsCDao allDoctorsCDao() {
        if (allDoctorsCDao != null) {
            return allDoctorsCDao;
        }
        synchronized (this) {
            if (allDoctorsCDao == null) {
                allDoctorsCDao = new AllDoctorsCDao_Impl(this);
            }
            return allDoctorsCDao;
        }
    }

    @Override
    public AllChemistDao allChemistDao() {
        if (allChemistDao != null) {
            return allChemistDao;
        }
        synchronized (this) {
            if (allChemistDao == null) {
                allChemistDao = new AllChemistDao_Impl(this);
            }
            return allChemistDao;
        }
    }

    @Override
    public DoctorLocationsDao doctorLocationsDao() {
        if (doctorLocationsDao != null) {
            return doctorLocationsDao;
        }
        synchronized (this) {
            if (doctorLocationsDao == null) {
                doctorLocationsDao = new DoctorLocationsDao_Impl(this);
            }
            return doctorLocationsDao;
        }
    }

    @Override
    public DoctorPendingSuggestDao doctorPendingSuggestDao() {
        if (doctorPendingSuggestDao != null) {
            return doctorPendingSuggestDao;
        }
        synchronized (this) {
            if (doctorPendingSuggestDao == null) {
                doctorPendingSuggestDao = new DoctorPendingSuggestDao_Impl(this);
            }
            return doctorPendingSuggestDao;
        }
    }

    @Override
    public DoctorRequestDao doctorRequestDao() {
        if (doctorRequestDao != null) {
            return doctorRequestDao;
        }
        synchronized (this) {
            if (doctorRequestDao == null) {
                doctorRequestDao = new DoctorRequestDao_Impl(this);
            }
            return doctorRequestDao;
        }
    }

    @Override
    public EmployeeDoctorMappingDao employeeDoctorMappingDao() {
        if (employeeDoctorMappingDao != null) {
            return employeeDoctorMappingDao;
        }
        synchronized (this) {
            if (employeeDoctorMappingDao == null) {
                employeeDoctorMappingDao = new EmployeeDoctorMappingDao_Impl(this);
            }
            return employeeDoctorMappingDao;
        }
    }

    @Override
    public DownloadedFilesDao downloadedFilesDao() {
        if (downloadedFilesDao != null) {
            return downloadedFilesDao;
        }
        synchronized (this) {
            if (downloadedFilesDao == null) {
                downloadedFilesDao = new DownloadedFilesDao_Impl(this);
            }
            return downloadedFilesDao;
        }
    }

    @Override
    public FakeGpsLogDao fakeGpsLogDao() {
        if (fakeGpsLogDao != null) {
            return fakeGpsLogDao;
        }
        synchronized (this) {
            if (fakeGpsLogDao == null) {
                fakeGpsLogDao = new FakeGpsLogDao_Impl(this);
            }
            return fakeGpsLogDao;
        }
    }

    @Override
    public GazetteHolidaysDao gazetteHolidaysDao() {
        if (gazetteHolidaysDao != null) {
            return gazetteHolidaysDao;
        }
        synchronized (this) {
            if (gazetteHolidaysDao == null) {
                gazetteHolidaysDao = new GazetteHolidaysDao_Impl(this);
            }
            return gazetteHolidaysDao;
        }
    }

    @Override
    public GiftAndGiveawaysDao giftAndGiveawaysDao() {
        if (giftAndGiveawaysDao != null) {
            return giftAndGiveawaysDao;
        }
        synchronized (this) {
            if (giftAndGiveawaysDao == null) {
                giftAndGiveawaysDao = new GiftAndGiveawaysDao_Impl(this);
            }
            return giftAndGiveawaysDao;
        }
    }

    @Override
    public GiftsDao giftsDao() {
        if (giftsDao != null) {
            return giftsDao;
        }
        synchronized (this) {
            if (giftsDao == null) {
                giftsDao = new GiftsDao_Impl(this);
            }
            return giftsDao;
        }
    }

    @Override
    public LoggedPatientsDao loggedPatientsDao() {
        if (loggedPatientsDao != null) {
            return loggedPatientsDao;
        }
        synchronized (this) {
            if (loggedPatientsDao == null) {
                loggedPatientsDao = new LoggedPatientsDao_Impl(this);
            }
            return loggedPatientsDao;
        }
    }

    @Override
    public HistoryEventsDao historyEventsDao() {
        if (historyEventsDao != null) {
            return historyEventsDao;
        }
        synchronized (this) {
            if (historyEventsDao == null) {
                historyEventsDao = new HistoryEventsDao_Impl(this);
            }
            return historyEventsDao;
        }
    }

    @Override
    public LocationsDao locationsDao() {
        if (locationsDao != null) {
            return locationsDao;
        }
        synchronized (this) {
            if (locationsDao == null) {
                locationsDao = new LocationsDao_Impl(this);
            }
            return locationsDao;
        }
    }

    @Override
    public LogBrandsDao logBrandsDao() {
        if (logBrandsDao != null) {
            return logBrandsDao;
        }
        synchronized (this) {
            if (logBrandsDao == null) {
                logBrandsDao = new LogBrandsDao_Impl(this);
            }
            return logBrandsDao;
        }
    }

    @Override
    public LoggedPresentationsDao loggedPresentationsDao() {
        if (loggedPresentationsDao != null) {
            return loggedPresentationsDao;
        }
        synchronized (this) {
            if (loggedPresentationsDao == null) {
                loggedPresentationsDao = new LoggedPresentationsDao_Impl(this);
            }
            return loggedPresentationsDao;
        }
    }

    @Override
    public LookUpDao lookUpDao() {
        if (lookUpDao != null) {
            return lookUpDao;
        }
        synchronized (this) {
            if (lookUpDao == null) {
                lookUpDao = new LookUpDao_Impl(this);
            }
            return lookUpDao;
        }
    }

    @Override
    public MyTeamDao myTeamDao() {
        if (myTeamDao != null) {
            return myTeamDao;
        }
        synchronized (this) {
            if (myTeamDao == null) {
                myTeamDao = new MyTeamDao_Impl(this);
            }
            return myTeamDao;
        }
    }

    @Override
    public PersonsDao personsDao() {
        if (personsDao != null) {
            return personsDao;
        }
        synchronized (this) {
            if (personsDao == null) {
                personsDao = new PersonsDao_Impl(this);
            }
            return personsDao;
        }
    }

    @Override
    public PlannedCallsDao plannedCallsDao() {
        if (plannedCallsDao != null) {
            return plannedCallsDao;
        }
        synchronized (this) {
            if (plannedCallsDao == null) {
                plannedCallsDao = new PlannedCallsDao_Impl(this);
            }
            return plannedCallsDao;
        }
    }

    @Override
    public PracticePlaceDao practicePlaceDao() {
        if (practicePlaceDao != null) {
            return practicePlaceDao;
        }
        synchronized (this) {
            if (practicePlaceDao == null) {
                practicePlaceDao = new PracticePlaceDao_Impl(this);
            }
            return practicePlaceDao;
        }
    }

    @Override
    public PresentationDao presentationDao() {
        if (presentationDao != null) {
            return presentationDao;
        }
        synchronized (this) {
            if (presentationDao == null) {
                presentationDao = new PresentationDao_Impl(this);
            }
            return presentationDao;
        }
    }

    @Override
    public QuestionsChoices1Dao questionsChoices1Dao() {
        if (questionsChoices1Dao != null) {
            return questionsChoices1Dao;
        }
        synchronized (this) {
            if (questionsChoices1Dao == null) {
                questionsChoices1Dao = new QuestionsChoices1Dao_Impl(this);
            }
            return questionsChoices1Dao;
        }
    }

    @Override
    public AllDoctorsDao allDoctorsDao() {
        if (allDoctorsDao != null) {
            return allDoctorsDao;
        }
        synchronized (this) {
            if (allDoctorsDao == null) {
                allDoctorsDao = new AllDoctorsDao_Impl(this);
            }
            return allDoctorsDao;
        }
    }

    /**
     * Deletes every row of every table in one transaction, then checkpoints the WAL and vacuums
     * the file. If any DELETE throws, the whole batch is rolled back and no table is emptied. The
     * exception propagates after the finally block has run.
     */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless main-thread queries were allowed when the
        // database was built. A full wipe followed by VACUUM can block for a long time.
        super.assertNotMainThread();
        // The handle is fetched before the try because the finally block uses it too. If opening
        // the database fails, nothing below runs and no transaction is begun.
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // Goes through the database's own transaction methods rather than the raw handle, so
            // the invalidation tracker is refreshed once the outermost transaction ends and
            // observers see the tables empty.
            super.beginTransaction();
            // Deletion order follows the table order passed to the invalidation tracker. Keep both
            // lists matching so that no table is left out of the wipe.
            writableDatabase.execSQL("DELETE FROM `AccompaniedBy`");
            writableDatabase.execSQL("DELETE FROM `AllDoctors`");
            writableDatabase.execSQL("DELETE FROM `PracticePlace`");
            writableDatabase.execSQL("DELETE FROM `DoctorLocations`");
            writableDatabase.execSQL("DELETE FROM `LookUp`");
            writableDatabase.execSQL("DELETE FROM `EmployeeDoctorMapping`");
            writableDatabase.execSQL("DELETE FROM `DoctorLocationPendingSuggest`");
            writableDatabase.execSQL("DELETE FROM `Timings`");
            writableDatabase.execSQL("DELETE FROM `DoctorPendingSuggest`");
            writableDatabase.execSQL("DELETE FROM `TeamMembers`");
            writableDatabase.execSQL("DELETE FROM `PlannedCalls`");
            writableDatabase.execSQL("DELETE FROM `VisitDeviation`");
            writableDatabase.execSQL("DELETE FROM `WorkPlanBase`");
            writableDatabase.execSQL("DELETE FROM `WorkPlans`");
            writableDatabase.execSQL("DELETE FROM `DoctorChoice`");
            writableDatabase.execSQL("DELETE FROM `MyTeam`");
            writableDatabase.execSQL("DELETE FROM `LoggedPresentations`");
            writableDatabase.execSQL("DELETE FROM `Persons`");
            writableDatabase.execSQL("DELETE FROM `Distributor`");
            writableDatabase.execSQL("DELETE FROM `AllProducts`");
            writableDatabase.execSQL("DELETE FROM `ContactPoints`");
            writableDatabase.execSQL("DELETE FROM `BrandsContents`");
            writableDatabase.execSQL("DELETE FROM `Presentation`");
            writableDatabase.execSQL("DELETE FROM `ContentsFile`");
            writableDatabase.execSQL("DELETE FROM `ContentsQuestions`");
            writableDatabase.execSQL("DELETE FROM `QuestionsChoices1`");
            // The backticks are required here because TRANSACTION is an SQL keyword and would not
            // parse as a bare table name.
            writableDatabase.execSQL("DELETE FROM `Transaction`");
            writableDatabase.execSQL("DELETE FROM `CallLogs`");
            writableDatabase.execSQL("DELETE FROM `DetailingProduct`");
            writableDatabase.execSQL("DELETE FROM `SamplingProduct`");
            writableDatabase.execSQL("DELETE FROM `Questions`");
            writableDatabase.execSQL("DELETE FROM `Choices`");
            writableDatabase.execSQL("DELETE FROM `DownloadedFiles`");
            writableDatabase.execSQL("DELETE FROM `DoctorRequest`");
            writableDatabase.execSQL("DELETE FROM `Locations`");
            writableDatabase.execSQL("DELETE FROM `GiftAndGiveaways`");
            writableDatabase.execSQL("DELETE FROM `Areas`");
            writableDatabase.execSQL("DELETE FROM `FenviNix`");
            writableDatabase.execSQL("DELETE FROM `DoctorLocationAddedSuggest`");
            writableDatabase.execSQL("DELETE FROM `FakeGpsLog`");
            writableDatabase.execSQL("DELETE FROM `AllDoctorsC`");
            writableDatabase.execSQL("DELETE FROM `Attendance`");
            writableDatabase.execSQL("DELETE FROM `Gifts`");
            writableDatabase.execSQL("DELETE FROM `SampleInventory`");
            writableDatabase.execSQL("DELETE FROM `DoctorFreWorking`");
            writableDatabase.execSQL("DELETE FROM `DoctorFrquency`");
            writableDatabase.execSQL("DELETE FROM `HistoryEvents`");
            writableDatabase.execSQL("DELETE FROM `AllChemist`");
            writableDatabase.execSQL("DELETE FROM `LogBrands`");
            writableDatabase.execSQL("DELETE FROM `Teams`");
            writableDatabase.execSQL("DELETE FROM `OfflineDLData`");
            writableDatabase.execSQL("DELETE FROM `LoggedPatients`");
            writableDatabase.execSQL("DELETE FROM `QuestionsData`");
            writableDatabase.execSQL("DELETE FROM `CampChoices`");
            writableDatabase.execSQL("DELETE FROM `AllBrickAreas`");
            writableDatabase.execSQL("DELETE FROM `GazetteHolidays`");
            // Reached only when every DELETE succeeded. Without this call, endTransaction rolls
            // the whole batch back.
            super.setTransactionSuccessful();
        } finally {
            // Runs on both success and failure, closing the transaction begun above. If the caller
            // already had a transaction open, this ends only the nested level, and the outer
            // transaction still decides whether the deletes are kept. The checkpoint that follows
            // also runs after a failed wipe.
            super.endTransaction();
            // Flush the WAL and reclaim space once no transaction is open
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // The checkpoint above returns a result row, so it is issued as a query and its cursor
            // is closed at once. VACUUM fails inside an open transaction, so it is skipped while a
            // caller's outer transaction is still active. In that case the rows are still deleted,
            // but the file is not compacted.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public CampChoicesDao campChoicesDao() {
        if (campChoicesDao != null) {
            return campChoicesDao;
        }
        synchronized (this) {
            if (campChoicesDao == null) {
                campChoicesDao = new CampChoicesDao_Impl(this);
            }
            return campChoicesDao;
        }
    }

    @Override
    public QuestionsDataDao questionsDataDao() {
        if (questionsDataDao != null) {
            return questionsDataDao;
        }
        synchronized (this) {
            if (questionsDataDao == null) {
                questionsDataDao = new QuestionsDataDao_Impl(this);
            }
            return questionsDataDao;
        }
    }

    /**
     * Lists every table that observers may watch. A table missing from this list cannot be
     * observed, so queries on it would never be told about changes.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because no table is backed by a full-text shadow table and no
        // database views are declared. Each name therefore stands only for itself.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // These names must match the table names in the DELETE statements above, and they are kept
        // in the same order as those statements.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "AccompaniedBy", "AllDoctors", "PracticePlace", "DoctorLocations", "LookUp",
                "EmployeeDoctorMapping", "DoctorLocationPendingSuggest", "Timings", "DoctorPendingSuggest",
                "TeamMembers", "PlannedCalls", "VisitDeviation", "WorkPlanBase", "WorkPlans", "DoctorChoice", "MyTeam",
                "LoggedPresentations", "Persons", "Distributor", "AllProducts", "ContactPoints", "BrandsContents",
                "Presentation", "ContentsFile", "ContentsQuestions", "QuestionsChoices1", "Transaction", "CallLogs",
                "DetailingProduct", "SamplingProduct", "Questions", "Choices", "DownloadedFiles", "DoctorRequest",
                "Locations", "GiftAndGiveaways", "Areas", "FenviNix", "DoctorLocationAddedSuggest", "FakeGpsLog",
                "AllDoctorsC", "Attendance", "Gifts", "SampleInventory", "DoctorFreWorking", "DoctorFrquency",
                "HistoryEvents", "AllChemist", "LogBrands", "Teams", "OfflineDLData", "LoggedPatients", "QuestionsData",
                "CampChoices", "AllBrickAreas", "GazetteHolidays");
    }

    @Override
    public QuestionsDao questionsDao() {
        if (questionsDao != null) {
            return questionsDao;
        }
        synchronized (this) {
            if (questionsDao == null) {
                questionsDao = new QuestionsDao_Impl(this);
            }
            return questionsDao;
        }
    }
}
