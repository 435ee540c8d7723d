/*
 * Hands out one lazily built DAO object per DAO interface, defines a 57-table SQLite schema, and
 * supplies the open-helper callback that creates, drops, validates and opens that schema. Each
 * accessor caches its DAO in a volatile field and builds it under a lock on the database object,
 * passing the database itself to the DAO constructor. createOpenHelper wraps an anonymous
 * RoomOpenHelper.Delegate in the SupportSQLiteOpenHelper that the configuration's factory builds.
 * clearAllTables empties every table inside one transaction. createInvalidationTracker lists the
 * same tables for change tracking, and getRequiredTypeConverters maps each DAO interface to its
 * implementation's converter list.
 */
package com.belrarix.mrep.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.dao.AccompaniedByDao;
import app.dao.AccompaniedByDaoImpl;
import app.dao.AllBrickAreasDao;
import app.dao.AllDoctorsDao;
import app.dao.AllProductsDao;
import app.dao.AreaDao;
import app.dao.AreaRepository;
import app.dao.AreasDao;
import app.dao.AttendanceDao;
import app.dao.AttendanceDaoImpl;
import app.dao.BrandRepository;
import app.dao.BrandsDao;
import app.dao.CallChoiceRepository;
import app.dao.CallLogRepository;
import app.dao.CallLogRepositoryImpl;
import app.dao.CampChoiceDao;
import app.dao.CampChoicesDao;
import app.dao.ChemistDaoImpl;
import app.dao.ChemistListProvider;
import app.dao.ChoiceDao;
import app.dao.ChoiceDaoImpl;
import app.dao.ContactPointDao;
import app.dao.ContactPointsDaoImpl;
import app.dao.ContentQuestionDao;
import app.dao.ContentQuestionDaoImpl;
import app.dao.ContentsFileDao;
import app.dao.ContentsFileDaoImpl;
import app.dao.DashboardRepository;
import app.dao.DashboardRepositoryImpl;
import app.dao.DetailingProductDao;
import app.dao.DetailingProductDaoImpl;
import app.dao.DistributorDao;
import app.dao.DistributorDaoImpl;
import app.dao.DoctorChoiceDao;
import app.dao.DoctorDao;
import app.dao.DoctorDaoImpl;
import app.dao.DoctorFreWorkingDaoImpl;
import app.dao.DoctorFrequencyCounter;
import app.dao.DoctorFrequencyRepository;
import app.dao.DoctorLocationDao;
import app.dao.DoctorLocationDaoImpl;
import app.dao.DoctorPendingSuggestDao;
import app.dao.DoctorRepository;
import app.dao.DoctorRequestDao;
import app.dao.DoctorRequestDao_Impl;
import app.dao.DoctorSuggestDao;
import app.dao.DownloadedFileDao;
import app.dao.DownloadedFileDaoImpl;
import app.dao.EmployeeDoctorMappingDao;
import app.dao.EmployeeDoctorMappingDaoImpl;
import app.dao.EmptyDataSource;
import app.dao.EmptyDataSourceImpl;
import app.dao.EventGiftDao;
import app.dao.EventGiftDaoImpl;
import app.dao.FrequencyDao;
import app.dao.GazetteHolidaysDaoImpl;
import app.dao.GiftAndGiveawayDao;
import app.dao.GiftDao;
import app.dao.HistoryEventsDao;
import app.dao.HistoryEventsDaoImpl;
import app.dao.HolidayDao;
import app.dao.ItemDao;
import app.dao.LiveLocationRepository;
import app.dao.LiveLocationRepositoryImpl;
import app.dao.LocationDao;
import app.dao.LocationDaoImpl;
import app.dao.LoggedPatientDao;
import app.dao.LoggedPatientDaoImpl;
import app.dao.LoggedPresentationDao;
import app.dao.LoggedPresentationDaoImpl;
import app.dao.LoggedQuestionDao;
import app.dao.LoggedQuestionDaoImpl;
import app.dao.LookUpDaoImpl;
import app.dao.OfflineDataDao;
import app.dao.OfflineDownloadDao;
import app.dao.PendingSuggestDao;
import app.dao.PersonListProvider;
import app.dao.PersonsDaoImpl;
import app.dao.PlannedCallsDao;
import app.dao.PracticePlaceDao_Impl;
import app.dao.PracticePlaceStore;
import app.dao.PresentationRepository;
import app.dao.PresentationRepositoryImpl;
import app.dao.ProductRepository;
import app.dao.PromotionalContentDao;
import app.dao.PromotionalContentDaoImpl;
import app.dao.QuestionChoiceDao;
import app.dao.QuestionChoiceDaoImpl;
import app.dao.QuestionDao;
import app.dao.QuestionsChoicesDao;
import app.dao.QuestionsChoicesDaoImpl;
import app.dao.QuestionsDao;
import app.dao.SampleInventoryDao;
import app.dao.SampleInventoryDaoImpl;
import app.dao.SamplingProductDao;
import app.dao.SamplingProductDaoImpl;
import app.dao.SuggestDao;
import app.dao.TeamDao;
import app.dao.TeamMemberDao;
import app.dao.TeamMemberDaoImpl;
import app.dao.TeamsDao;
import app.dao.TimingDao;
import app.dao.TimingsDaoImpl;
import app.dao.TransactionDao;
import app.dao.TransactionDaoImpl;
import app.dao.VisitDeviationDao;
import app.dao.VisitDeviationDaoImpl;
import app.dao.VisitDeviationReports;
import app.dao.WorkPlanBaseDao;
import app.dao.WorkPlanCleanupDao;
import app.dao.WorkPlanDao;
import app.dao.WorkPlansDao;

/**
 * AppDb_Impl is final and extends AppDb, so every DAO accessor here overrides a method declared
 * there. The schema callbacks reach inherited state such as mCallbacks and mDatabase through
 * AppDb_Impl.this. Each accessor keeps one cached DAO, so every caller of the same database
 * instance shares one DAO object; a second AppDb_Impl instance would build its own set. Table
 * names are repeated in five places: createAllTables, dropAllTables, onValidateSchema,
 * clearAllTables and createInvalidationTracker. A table added to one of them must be added to all
 * five, with identical spelling.
 */
public final class AppDb_Impl extends AppDb {
    /**
     * Each of the 55 fields below caches one DAO and stays null until its accessor is first
     * called. volatile is what makes the unlocked first read in each accessor sound. The write
     * happens inside the synchronized block, and a volatile write happens-before any later read
     * that sees it, so a thread that finds a non-null value also sees the DAO fully constructed.
     * Without volatile, a second thread could skip the lock and get a reference to a partly built
     * object. Field names do not always follow the interface or class they hold; the accessor that
     * writes a field is the reliable guide.
     */
    private volatile DoctorFrequencyRepository doctorFrquencyDao;
    private volatile DoctorFrequencyCounter doctorFreWorkingDao;
    private volatile PendingSuggestDao doctorLocationPendingSuggestDao;
    private volatile DoctorRepository allDoctorsCDao;
    private volatile ChemistListProvider allChemistDao;
    private volatile DoctorLocationDao doctorLocationsDao;
    private volatile DoctorSuggestDao doctorPendingSuggestDao;
    private volatile DoctorRequestDao doctorRequestDao;
    private volatile EmployeeDoctorMappingDao employeeDoctorMappingDao;
    private volatile DownloadedFileDao downloadedFilesDao;
    private volatile HolidayDao gazetteHolidaysDao;
    private volatile GiftDao giftAndGiveawaysDao;
    private volatile EventGiftDao giftsDao;
    private volatile LoggedPatientDao loggedPatientsDao;
    private volatile HistoryEventsDao historyEventsDao;
    private volatile LocationDao locationsDao;
    private volatile BrandRepository logBrandsDao;
    private volatile LoggedPresentationDao loggedPresentationsDao;
    private volatile ItemDao lookUpDao;
    private volatile PersonListProvider personsDao;
    private volatile VisitDeviationReports plannedCallsDao;
    private volatile PracticePlaceStore practicePlaceDao;
    private volatile PresentationRepository presentationDao;
    private volatile QuestionsChoicesDao questionsChoices1Dao;
    /**
     * allDoctorsDao holds the DoctorDao built as DoctorDaoImpl. allDoctorsCDao, declared above,
     * holds the DoctorRepository built as AllDoctorsDao. The two names differ by one letter but
     * belong to different accessors, doctorDao and compactDoctorsDao.
     */
    private volatile DoctorDao allDoctorsDao;
    private volatile CampChoiceDao campChoicesDao;
    private volatile QuestionDao questionsDataDao;
    /**
     * questionsDao holds a LoggedQuestionDao built as LoggedQuestionDaoImpl and is returned by
     * getFeedbackDao, not by questionDao. The class named QuestionsDao is stored in
     * questionsDataDao instead, so the field name and the class name of the same spelling never
     * meet.
     */
    private volatile LoggedQuestionDao questionsDao;
    /**
     * From here through _callChoiceRepository the fields carry a leading underscore, and the last
     * seven go back to plain names. The prefix changes nothing in behaviour. Searching for a
     * field's single writer finds the accessor that fills it.
     */
    private volatile SampleInventoryDao _sampleInventoryDao;
    private volatile SamplingProductDao _samplingProductDao;
    private volatile TeamMemberDao _teamMemberDao;
    private volatile TimingDao _timingDao;
    private volatile AccompaniedByDao _accompaniedByDao;
    private volatile TransactionDao _transactionDao;
    private volatile AreaRepository _areaRepository;
    private volatile VisitDeviationDao _visitDeviationDao;
    private volatile AttendanceDao _attendanceDao;
    private volatile WorkPlanDao _workPlanDao;
    private volatile PromotionalContentDao _promotionalContentDao;
    private volatile WorkPlansDao _workPlansDao;
    private volatile AreaDao _areaDao;
    private volatile CallLogRepository _callLogRepository;
    private volatile ContactPointDao _contactPointDao;
    private volatile ContentsFileDao _contentsFileDao;
    private volatile ContentQuestionDao _contentQuestionDao;
    private volatile DetailingProductDao _detailingProductDao;
    private volatile DistributorDao _distributorDao;
    private volatile CallChoiceRepository _callChoiceRepository;
    private volatile ProductRepository productDao;
    private volatile OfflineDownloadDao offlineDownloadDao;
    private volatile ChoiceDao choiceDao;
    private volatile TeamDao teamDao;
    private volatile DashboardRepository dashboardDao;
    private volatile QuestionChoiceDao questionChoiceDao;
    private volatile LiveLocationRepository liveLocationDao;

    /**
     * doctorFrequencyDao returns the DoctorFrequencyRepository built as FrequencyDao and cached in
     * doctorFrquencyDao, a field name spelled without the e. The converter map below pairs the
     * same interface with FrequencyDao, so swapping the class here means swapping it there too.
     * frequencyDao, the next accessor, returns a different interface, DoctorFrequencyCounter, with
     * its own field and class.
     */
    @Override
    public DoctorFrequencyRepository doctorFrequencyDao() {
        // This check runs without the lock. Once the DAO exists, every later call returns here
        // without touching the monitor, so the common path costs a single volatile read and no
        // contention between threads.
        if (doctorFrquencyDao != null) {
            return doctorFrquencyDao;
        }
        // Locking on this serialises first-time creation. Every accessor in the class locks the
        // same object, so while one DAO constructor runs, any other thread creating a different
        // DAO for the first time waits on the same monitor. A slow constructor therefore delays
        // unrelated first calls as well.
        synchronized (this) {
            // This is the second check, made inside the lock. If two threads both saw null above,
            // the first to enter builds the DAO. The second then finds the field set here and
            // skips construction, so only one FrequencyDao is ever created per database instance.
            if (doctorFrquencyDao == null) {
                // Like every DAO in this class, the object is constructed with this database as
                // its only argument, which ties its lifetime to this AppDb_Impl instance rather
                // than to the caller.
                doctorFrquencyDao = new FrequencyDao(this);
            }
            // Returning the field from inside the lock hands back whichever instance was stored
            // first. Every caller, racing or not, ends up holding the same object.
            return doctorFrquencyDao;
        }
    }

    /**
     * frequencyDao hands out DoctorFrequencyCounter, backed by DoctorFreWorkingDaoImpl and cached
     * in doctorFreWorkingDao. The field name follows the spelling of the DoctorFreWorking table
     * rather than the method name. The converter entry for DoctorFrequencyCounter names the same
     * implementation class, and the two must change together.
     */
    @Override
    public DoctorFrequencyCounter frequencyDao() {
        if (doctorFreWorkingDao != null) {
            return doctorFreWorkingDao;
        }
        synchronized (this) {
            if (doctorFreWorkingDao == null) {
                doctorFreWorkingDao = new DoctorFreWorkingDaoImpl(this);
            }
            return doctorFreWorkingDao;
        }
    }

    /**
     * locationSuggestDao returns the PendingSuggestDao interface, implemented by a class named
     * simply SuggestDao and cached in doctorLocationPendingSuggestDao. doctorSuggestDao further
     * down returns a separate interface, DoctorSuggestDao, through a different class and field.
     * The two suggestion DAOs never share an instance, and a caller holding one cannot reach the
     * other's methods through it.
     */
    @Override
    public PendingSuggestDao locationSuggestDao() {
        if (doctorLocationPendingSuggestDao != null) {
            return doctorLocationPendingSuggestDao;
        }
        synchronized (this) {
            if (doctorLocationPendingSuggestDao == null) {
                doctorLocationPendingSuggestDao = new SuggestDao(this);
            }
            return doctorLocationPendingSuggestDao;
        }
    }

    /**
     * compactDoctorsDao returns DoctorRepository built as AllDoctorsDao and cached in
     * allDoctorsCDao. Here a class with a DAO-style name implements the repository interface,
     * while doctorDao returns the DoctorDao interface built as DoctorDaoImpl. The converter map
     * keeps the same two pairings, so they can be checked against each other.
     */
    @Override
    public DoctorRepository compactDoctorsDao() {
        if (allDoctorsCDao != null) {
            return allDoctorsCDao;
        }
        synchronized (this) {
            if (allDoctorsCDao == null) {
                allDoctorsCDao = new AllDoctorsDao(this);
            }
            return allDoctorsCDao;
        }
    }

    /**
     * chemistDao returns ChemistListProvider through a ChemistDaoImpl cached in allChemistDao. On
     * any thread the first call may wait briefly on the shared lock while another accessor is
     * building its own DAO; every later call returns the cached object directly.
     */
    @Override
    public ChemistListProvider chemistDao() {
        if (allChemistDao != null) {
            return allChemistDao;
        }
        synchronized (this) {
            if (allChemistDao == null) {
                allChemistDao = new ChemistDaoImpl(this);
            }
            return allChemistDao;
        }
    }

    /**
     * doctorLocationDao returns DoctorLocationDao built as DoctorLocationDaoImpl and cached in
     * doctorLocationsDao. It is distinct from locationDao, which returns LocationDao backed by
     * LocationDaoImpl and cached in locationsDao. The two field names differ only by the word
     * doctor, so they are easy to swap when editing.
     */
    @Override
    public DoctorLocationDao doctorLocationDao() {
        if (doctorLocationsDao != null) {
            return doctorLocationsDao;
        }
        synchronized (this) {
            if (doctorLocationsDao == null) {
                doctorLocationsDao = new DoctorLocationDaoImpl(this);
            }
            return doctorLocationsDao;
        }
    }

    /**
     * doctorSuggestDao returns DoctorSuggestDao, implemented by the class DoctorPendingSuggestDao
     * and cached in a field of the same name in lower camel case. Changing the implementation
     * needs the matching edit in getRequiredTypeConverters, where DoctorSuggestDao maps to
     * DoctorPendingSuggestDao.getRequiredConverters().
     */
    @Override
    public DoctorSuggestDao doctorSuggestDao() {
        if (doctorPendingSuggestDao != null) {
            return doctorPendingSuggestDao;
        }
        synchronized (this) {
            if (doctorPendingSuggestDao == null) {
                doctorPendingSuggestDao = new DoctorPendingSuggestDao(this);
            }
            return doctorPendingSuggestDao;
        }
    }

    /**
     * getDoctorRequestDao carries a get prefix, unlike most accessors. It returns DoctorRequestDao
     * built as DoctorRequestDao_Impl. Besides PracticePlaceDao_Impl, that is the only
     * implementation class here with the _Impl suffix, so a search for Impl alone misses neither
     * but a search for DaoImpl misses both.
     */
    @Override
    public DoctorRequestDao getDoctorRequestDao() {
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

    /**
     * employeeDoctorMappingDao keeps the method name, field name and interface name aligned, with
     * EmployeeDoctorMappingDaoImpl as the class. That makes it a convenient model for a new
     * accessor: add the volatile field, the accessor with both null checks, and the converter
     * entry together.
     */
    @Override
    public EmployeeDoctorMappingDao employeeDoctorMappingDao() {
        if (employeeDoctorMappingDao != null) {
            return employeeDoctorMappingDao;
        }
        synchronized (this) {
            if (employeeDoctorMappingDao == null) {
                employeeDoctorMappingDao = new EmployeeDoctorMappingDaoImpl(this);
            }
            return employeeDoctorMappingDao;
        }
    }

    /**
     * getDownloadedFileDao caches a DownloadedFileDaoImpl in downloadedFilesDao. Every call
     * returns the same object, so any state a DAO object keeps is shared by all of its callers for
     * as long as this database instance lives.
     */
    @Override
    public DownloadedFileDao getDownloadedFileDao() {
        if (downloadedFilesDao != null) {
            return downloadedFilesDao;
        }
        synchronized (this) {
            if (downloadedFilesDao == null) {
                downloadedFilesDao = new DownloadedFileDaoImpl(this);
            }
            return downloadedFilesDao;
        }
    }

    /**
     * holidayDao returns HolidayDao, implemented by GazetteHolidaysDaoImpl and held in
     * gazetteHolidaysDao, a field named after the implementation rather than the interface. The
     * converter map's HolidayDao entry also names GazetteHolidaysDaoImpl.
     */
    @Override
    public HolidayDao holidayDao() {
        if (gazetteHolidaysDao != null) {
            return gazetteHolidaysDao;
        }
        synchronized (this) {
            if (gazetteHolidaysDao == null) {
                gazetteHolidaysDao = new GazetteHolidaysDaoImpl(this);
            }
            return gazetteHolidaysDao;
        }
    }

    /**
     * giftDao returns GiftDao built as GiftAndGiveawayDao and cached in giftAndGiveawaysDao. The
     * field called giftsDao belongs to giftItemDao, not to this method, so in this pair the field
     * names do not line up with the method names.
     */
    @Override
    public GiftDao giftDao() {
        if (giftAndGiveawaysDao != null) {
            return giftAndGiveawaysDao;
        }
        synchronized (this) {
            if (giftAndGiveawaysDao == null) {
                giftAndGiveawaysDao = new GiftAndGiveawayDao(this);
            }
            return giftAndGiveawaysDao;
        }
    }

    /**
     * giftItemDao returns EventGiftDao from EventGiftDaoImpl, cached in giftsDao. GiftDao and
     * EventGiftDao are separate interfaces with separate caches, so both objects can exist at once
     * and neither is derived from the other.
     */
    @Override
    public EventGiftDao giftItemDao() {
        if (giftsDao != null) {
            return giftsDao;
        }
        synchronized (this) {
            if (giftsDao == null) {
                giftsDao = new EventGiftDaoImpl(this);
            }
            return giftsDao;
        }
    }

    /**
     * loggedPatientDao builds a LoggedPatientDaoImpl into loggedPatientsDao. The plural field and
     * the singular method differ only by the trailing s, which matters when searching for the
     * field's writer.
     */
    @Override
    public LoggedPatientDao loggedPatientDao() {
        if (loggedPatientsDao != null) {
            return loggedPatientsDao;
        }
        synchronized (this) {
            if (loggedPatientsDao == null) {
                loggedPatientsDao = new LoggedPatientDaoImpl(this);
            }
            return loggedPatientsDao;
        }
    }

    /**
     * historyEventDao returns HistoryEventsDao from HistoryEventsDaoImpl. The converter map has a
     * HistoryEventsDao entry naming the same class, and both must move if the implementation
     * changes.
     */
    @Override
    public HistoryEventsDao historyEventDao() {
        if (historyEventsDao != null) {
            return historyEventsDao;
        }
        synchronized (this) {
            if (historyEventsDao == null) {
                historyEventsDao = new HistoryEventsDaoImpl(this);
            }
            return historyEventsDao;
        }
    }

    /**
     * locationDao returns LocationDao backed by LocationDaoImpl and cached in locationsDao. It is
     * neither liveLocationDao, which serves LiveLocationRepository, nor doctorLocationDao, which
     * serves DoctorLocationDao; each of the three has its own field.
     */
    @Override
    public LocationDao locationDao() {
        if (locationsDao != null) {
            return locationsDao;
        }
        synchronized (this) {
            if (locationsDao == null) {
                locationsDao = new LocationDaoImpl(this);
            }
            return locationsDao;
        }
    }

    /**
     * openBrandDao returns BrandRepository, implemented by BrandsDao and stored in logBrandsDao.
     * Despite the open prefix, it only returns or builds the cached object; this method opens and
     * closes nothing.
     */
    @Override
    public BrandRepository openBrandDao() {
        if (logBrandsDao != null) {
            return logBrandsDao;
        }
        synchronized (this) {
            if (logBrandsDao == null) {
                logBrandsDao = new BrandsDao(this);
            }
            return logBrandsDao;
        }
    }

    /**
     * loggedPresentationDao returns LoggedPresentationDao from LoggedPresentationDaoImpl, cached
     * in loggedPresentationsDao. pageDao, further down, returns the separate
     * PresentationRepository interface with its own field.
     */
    @Override
    public LoggedPresentationDao loggedPresentationDao() {
        if (loggedPresentationsDao != null) {
            return loggedPresentationsDao;
        }
        synchronized (this) {
            if (loggedPresentationsDao == null) {
                loggedPresentationsDao = new LoggedPresentationDaoImpl(this);
            }
            return loggedPresentationsDao;
        }
    }

    /**
     * lookUpDao returns the ItemDao interface, backed by LookUpDaoImpl. The field shares the
     * method's name. Java keeps fields and methods in separate namespaces, so inside the method
     * the bare name lookUpDao refers to the field.
     */
    @Override
    public ItemDao lookUpDao() {
        if (lookUpDao != null) {
            return lookUpDao;
        }
        synchronized (this) {
            if (lookUpDao == null) {
                lookUpDao = new LookUpDaoImpl(this);
            }
            return lookUpDao;
        }
    }

    /**
     * getPersonDao returns PersonListProvider, built as PersonsDaoImpl and cached in personsDao.
     * The converter map keys PersonListProvider, not a PersonDao type, to PersonsDaoImpl.
     */
    @Override
    public PersonListProvider getPersonDao() {
        if (personsDao != null) {
            return personsDao;
        }
        synchronized (this) {
            if (personsDao == null) {
                personsDao = new PersonsDaoImpl(this);
            }
            return personsDao;
        }
    }

    /**
     * callsDao returns the VisitDeviationReports interface, implemented by a class named
     * PlannedCallsDao and held in plannedCallsDao. visitDeviationDao is a separate accessor for
     * VisitDeviationDao. The two interfaces have similar names but separate implementations and
     * caches.
     */
    @Override
    public VisitDeviationReports callsDao() {
        if (plannedCallsDao != null) {
            return plannedCallsDao;
        }
        synchronized (this) {
            if (plannedCallsDao == null) {
                plannedCallsDao = new PlannedCallsDao(this);
            }
            return plannedCallsDao;
        }
    }

    /**
     * practicePlaceStore returns PracticePlaceStore built as PracticePlaceDao_Impl and cached in
     * practicePlaceDao. The method name matches the interface, while the field and the class use
     * the Dao wording.
     */
    @Override
    public PracticePlaceStore practicePlaceStore() {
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

    /**
     * pageDao returns PresentationRepository through PresentationRepositoryImpl, cached in
     * presentationDao. Only the method name departs from the interface name; the field and the
     * converter entry use the presentation wording.
     */
    @Override
    public PresentationRepository pageDao() {
        if (presentationDao != null) {
            return presentationDao;
        }
        synchronized (this) {
            if (presentationDao == null) {
                presentationDao = new PresentationRepositoryImpl(this);
            }
            return presentationDao;
        }
    }

    /**
     * choicesDao returns QuestionsChoicesDao, held in questionsChoices1Dao, a field named after
     * the QuestionsChoices1 table. choiceDao and questionChoiceDao near the end return two more
     * interfaces, ChoiceDao and QuestionChoiceDao. The three similarly named accessors each hand
     * out a different object.
     */
    @Override
    public QuestionsChoicesDao choicesDao() {
        if (questionsChoices1Dao != null) {
            return questionsChoices1Dao;
        }
        synchronized (this) {
            if (questionsChoices1Dao == null) {
                questionsChoices1Dao = new QuestionsChoicesDaoImpl(this);
            }
            return questionsChoices1Dao;
        }
    }

    /**
     * doctorDao returns DoctorDao built as DoctorDaoImpl. Its cache field is allDoctorsDao, not
     * allDoctorsCDao, which compactDoctorsDao uses for the DoctorRepository object.
     */
    @Override
    public DoctorDao doctorDao() {
        if (allDoctorsDao != null) {
            return allDoctorsDao;
        }
        synchronized (this) {
            if (allDoctorsDao == null) {
                allDoctorsDao = new DoctorDaoImpl(this);
            }
            return allDoctorsDao;
        }
    }

    /**
     * campQuestionDao returns CampChoiceDao through a class named CampChoicesDao. The field
     * campChoicesDao differs from that class name only in the case of its first letter, which Java
     * treats as a different identifier.
     */
    @Override
    public CampChoiceDao campQuestionDao() {
        if (campChoicesDao != null) {
            return campChoicesDao;
        }
        synchronized (this) {
            if (campChoicesDao == null) {
                campChoicesDao = new CampChoicesDao(this);
            }
            return campChoicesDao;
        }
    }

    /**
     * questionDao returns QuestionDao, built by the class QuestionsDao and cached in
     * questionsDataDao. The field named questionsDao is not involved here; it belongs to
     * getFeedbackDao.
     */
    @Override
    public QuestionDao questionDao() {
        if (questionsDataDao != null) {
            return questionsDataDao;
        }
        synchronized (this) {
            if (questionsDataDao == null) {
                questionsDataDao = new QuestionsDao(this);
            }
            return questionsDataDao;
        }
    }

    /**
     * getFeedbackDao returns LoggedQuestionDao built as LoggedQuestionDaoImpl and cached in
     * questionsDao. Three question-related accessors, questionDao, getFeedbackDao and
     * contentQuestionDao, each build a different class and keep it in a different field.
     */
    @Override
    public LoggedQuestionDao getFeedbackDao() {
        if (questionsDao != null) {
            return questionsDao;
        }
        synchronized (this) {
            if (questionsDao == null) {
                questionsDao = new LoggedQuestionDaoImpl(this);
            }
            return questionsDao;
        }
    }

    /**
     * Backed by SampleInventoryDaoImpl. Every accessor below follows the same lazy, create-once pattern
     * with its own field and implementation class.
     */
    @Override
    public SampleInventoryDao sampleInventoryDao() {
        // From this accessor on, the null test is written as if/else, while the earlier accessors
        // return early. Both shapes run the same two checks in the same order under the same lock,
        // so the difference in style has no effect on behaviour.
        if (_sampleInventoryDao != null) {
            return _sampleInventoryDao;
        } else {
            synchronized(this) {
                if(_sampleInventoryDao == null) {
                    _sampleInventoryDao = new SampleInventoryDaoImpl(this);
                }
                return _sampleInventoryDao;
            }
        }
    }

    /**
     * samplingItemDao speaks of items, while its interface is SamplingProductDao and its field is
     * _samplingProductDao. SampleInventoryDao above is a separate interface with its own cache, so
     * the two sampling-related DAOs never share an instance.
     */
    @Override
    public SamplingProductDao samplingItemDao() {
        if (_samplingProductDao != null) {
            return _samplingProductDao;
        } else {
            synchronized(this) {
                if(_samplingProductDao == null) {
                    // The interface and class names differ here. The SamplingProductDao converter entry also
                    // names SamplingProductDaoImpl, so changing the class in one place means changing it in the
                    // other.
                    _samplingProductDao = new SamplingProductDaoImpl(this);
                }
                return _samplingProductDao;
            }
        }
    }

    /**
     * teamMemberDao returns TeamMemberDao from TeamMemberDaoImpl. teamDao near the end returns a
     * different interface, TeamDao, built as TeamsDao, with a field of its own.
     */
    @Override
    public TeamMemberDao teamMemberDao() {
        if (_teamMemberDao != null) {
            return _teamMemberDao;
        } else {
            synchronized(this) {
                if(_teamMemberDao == null) {
                    _teamMemberDao = new TeamMemberDaoImpl(this);
                }
                return _teamMemberDao;
            }
        }
    }

    /**
     * timingsDao returns TimingDao, singular, built as TimingsDaoImpl, plural. The converter map
     * is keyed by the singular interface, which is the name to search for when moving the entry.
     */
    @Override
    public TimingDao timingsDao() {
        if (_timingDao != null) {
            return _timingDao;
        } else {
            synchronized(this) {
                if(_timingDao == null) {
                    _timingDao = new TimingsDaoImpl(this);
                }
                return _timingDao;
            }
        }
    }

    /**
     * accompaniedByDao builds AccompaniedByDaoImpl into _accompaniedByDao. Like the other
     * accessors, the first call on any thread may wait on the shared lock, and later calls read
     * only the volatile field.
     */
    @Override
    public AccompaniedByDao accompaniedByDao() {
        if (_accompaniedByDao != null) {
            return _accompaniedByDao;
        } else {
            synchronized(this) {
                if(_accompaniedByDao == null) {
                    _accompaniedByDao = new AccompaniedByDaoImpl(this);
                }
                return _accompaniedByDao;
            }
        }
    }

    /**
     * Obtaining this DAO neither begins nor ends a database transaction. clearAllTables below
     * manages its own transaction through RoomDatabase methods and does not use the
     * TransactionDao.
     */
    @Override
    public TransactionDao transactionDao() {
        if (_transactionDao != null) {
            return _transactionDao;
        } else {
            synchronized(this) {
                if(_transactionDao == null) {
                    // TransactionDao is backed by TransactionDaoImpl, and the converter entry for TransactionDao
                    // uses the same class; the two must move together.
                    _transactionDao = new TransactionDaoImpl(this);
                }
                return _transactionDao;
            }
        }
    }

    /**
     * getBrickDao returns AreaRepository, built as AreasDao. getAreaDao further down returns a
     * different interface, AreaDao, built as AllBrickAreasDao. The names cross over: the brick
     * method returns the area repository, and the area method uses the brick-areas class.
     */
    @Override
    public AreaRepository getBrickDao() {
        if (_areaRepository != null) {
            return _areaRepository;
        } else {
            synchronized(this) {
                if(_areaRepository == null) {
                    _areaRepository = new AreasDao(this);
                }
                return _areaRepository;
            }
        }
    }

    /**
     * visitDeviationDao returns VisitDeviationDao from VisitDeviationDaoImpl. callsDao above
     * serves the related-sounding VisitDeviationReports interface with a different class and
     * field.
     */
    @Override
    public VisitDeviationDao visitDeviationDao() {
        if (_visitDeviationDao != null) {
            return _visitDeviationDao;
        } else {
            synchronized(this) {
                if(_visitDeviationDao == null) {
                    _visitDeviationDao = new VisitDeviationDaoImpl(this);
                }
                return _visitDeviationDao;
            }
        }
    }

    /**
     * attendanceDao caches an AttendanceDaoImpl in _attendanceDao. The first call builds it under
     * the shared lock, and every later call returns that same object.
     */
    @Override
    public AttendanceDao attendanceDao() {
        if (_attendanceDao != null) {
            return _attendanceDao;
        } else {
            synchronized(this) {
                if(_attendanceDao == null) {
                    // AttendanceDao is backed by AttendanceDaoImpl, matching its converter entry.
                    _attendanceDao = new AttendanceDaoImpl(this);
                }
                return _attendanceDao;
            }
        }
    }

    /**
     * loginDao returns WorkPlanDao, built as WorkPlanBaseDao. getWorkPlanDao, despite its name,
     * returns a different interface, WorkPlansDao, built as WorkPlanCleanupDao. Callers that need
     * WorkPlanDao must go through loginDao.
     */
    @Override
    public WorkPlanDao loginDao() {
        if (_workPlanDao != null) {
            return _workPlanDao;
        } else {
            synchronized(this) {
                if(_workPlanDao == null) {
                    _workPlanDao = new WorkPlanBaseDao(this);
                }
                return _workPlanDao;
            }
        }
    }

    /**
     * promotionalContentDao caches a PromotionalContentDaoImpl in _promotionalContentDao. It is
     * the only accessor for PromotionalContentDao; contentDao, despite its name, returns
     * DetailingProductDao.
     */
    @Override
    public PromotionalContentDao promotionalContentDao() {
        if (_promotionalContentDao != null) {
            return _promotionalContentDao;
        } else {
            synchronized(this) {
                if(_promotionalContentDao == null) {
                    // PromotionalContentDao is backed by PromotionalContentDaoImpl, matching its entry in
                    // getRequiredTypeConverters.
                    _promotionalContentDao = new PromotionalContentDaoImpl(this);
                }
                return _promotionalContentDao;
            }
        }
    }

    /**
     * getWorkPlanDao returns WorkPlansDao, plural, built as WorkPlanCleanupDao and cached in
     * _workPlansDao. The converter map pairs WorkPlansDao with WorkPlanCleanupDao, and the
     * singular WorkPlanDao with WorkPlanBaseDao.
     */
    @Override
    public WorkPlansDao getWorkPlanDao() {
        if (_workPlansDao != null) {
            return _workPlansDao;
        } else {
            synchronized(this) {
                if(_workPlansDao == null) {
                    _workPlansDao = new WorkPlanCleanupDao(this);
                }
                return _workPlansDao;
            }
        }
    }

    /**
     * getAreaDao returns AreaDao, built as AllBrickAreasDao and cached in _areaDao. Its converter
     * entry also names AllBrickAreasDao, so both places change together.
     */
    @Override
    public AreaDao getAreaDao() {
        if (_areaDao != null) {
            return _areaDao;
        } else {
            synchronized(this) {
                if(_areaDao == null) {
                    _areaDao = new AllBrickAreasDao(this);
                }
                return _areaDao;
            }
        }
    }

    /**
     * callLogDao returns CallLogRepository and caches it in _callLogRepository, a field named
     * after the interface rather than after the method.
     */
    @Override
    public CallLogRepository callLogDao() {
        if (_callLogRepository != null) {
            return _callLogRepository;
        } else {
            synchronized(this) {
                if(_callLogRepository == null) {
                    // CallLogRepository is backed by CallLogRepositoryImpl, matching its converter entry.
                    _callLogRepository = new CallLogRepositoryImpl(this);
                }
                return _callLogRepository;
            }
        }
    }

    /**
     * contactPointDao returns ContactPointDao, singular, backed by ContactPointsDaoImpl, plural.
     * The converter entry uses the same singular interface and plural class.
     */
    @Override
    public ContactPointDao contactPointDao() {
        if (_contactPointDao != null) {
            return _contactPointDao;
        } else {
            synchronized(this) {
                if(_contactPointDao == null) {
                    _contactPointDao = new ContactPointsDaoImpl(this);
                }
                return _contactPointDao;
            }
        }
    }

    /**
     * attachmentDao returns ContentsFileDao. The method name is the only place in this file where
     * the word attachment appears, so searching by the interface name finds its uses more
     * reliably.
     */
    @Override
    public ContentsFileDao attachmentDao() {
        if (_contentsFileDao != null) {
            return _contentsFileDao;
        } else {
            synchronized(this) {
                if(_contentsFileDao == null) {
                    // ContentsFileDao is backed by ContentsFileDaoImpl, matching its converter entry; keep both
                    // in step.
                    _contentsFileDao = new ContentsFileDaoImpl(this);
                }
                return _contentsFileDao;
            }
        }
    }

    /**
     * contentQuestionDao returns ContentQuestionDao, cached in _contentQuestionDao. It is separate
     * from questionDao and getFeedbackDao, each of which has its own interface and field.
     */
    @Override
    public ContentQuestionDao contentQuestionDao() {
        if (_contentQuestionDao != null) {
            return _contentQuestionDao;
        } else {
            synchronized(this) {
                if(_contentQuestionDao == null) {
                    // ContentQuestionDao is backed by ContentQuestionDaoImpl, matching its converter entry.
                    _contentQuestionDao = new ContentQuestionDaoImpl(this);
                }
                return _contentQuestionDao;
            }
        }
    }

    /**
     * contentDao returns DetailingProductDao, not a content interface, and caches it in
     * _detailingProductDao. PromotionalContentDao has its own accessor, promotionalContentDao.
     */
    @Override
    public DetailingProductDao contentDao() {
        if (_detailingProductDao != null) {
            return _detailingProductDao;
        } else {
            synchronized(this) {
                if(_detailingProductDao == null) {
                    // DetailingProductDao is backed by DetailingProductDaoImpl, matching its converter entry.
                    _detailingProductDao = new DetailingProductDaoImpl(this);
                }
                return _detailingProductDao;
            }
        }
    }

    /**
     * distributorDao returns DistributorDao from DistributorDaoImpl. The converter map keys
     * DistributorDao to the same class.
     */
    @Override
    public DistributorDao distributorDao() {
        if (_distributorDao != null) {
            return _distributorDao;
        } else {
            synchronized(this) {
                if(_distributorDao == null) {
                    _distributorDao = new DistributorDaoImpl(this);
                }
                return _distributorDao;
            }
        }
    }

    /**
     * callChoiceRepository returns CallChoiceRepository, implemented by DoctorChoiceDao. The
     * method name matches the interface while the class name does not, and the converter map keys
     * CallChoiceRepository to DoctorChoiceDao.
     */
    @Override
    public CallChoiceRepository callChoiceRepository() {
        if (_callChoiceRepository != null) {
            return _callChoiceRepository;
        } else {
            synchronized(this) {
                if(_callChoiceRepository == null) {
                    _callChoiceRepository = new DoctorChoiceDao(this);
                }
                return _callChoiceRepository;
            }
        }
    }

    /**
     * productDao returns ProductRepository, built as AllProductsDao. From here to the end the
     * accessors use the early-return shape again and fields without underscores, with the same
     * behaviour.
     */
    @Override
    public ProductRepository productDao() {
        if (productDao != null) {
            return productDao;
        }
        synchronized (this) {
            if (productDao == null) {
                productDao = new AllProductsDao(this);
            }
            return productDao;
        }
    }

    /**
     * getOfflineDownloadDao returns OfflineDownloadDao, implemented by OfflineDataDao. The
     * converter entry pairs the same two types.
     */
    @Override
    public OfflineDownloadDao getOfflineDownloadDao() {
        if (offlineDownloadDao != null) {
            return offlineDownloadDao;
        }
        synchronized (this) {
            if (offlineDownloadDao == null) {
                offlineDownloadDao = new OfflineDataDao(this);
            }
            return offlineDownloadDao;
        }
    }

    /**
     * choiceDao returns ChoiceDao from ChoiceDaoImpl. The method, the field and the interface
     * share one name; the field is the one used inside the method body.
     */
    @Override
    public ChoiceDao choiceDao() {
        if (choiceDao != null) {
            return choiceDao;
        }
        synchronized (this) {
            if (choiceDao == null) {
                choiceDao = new ChoiceDaoImpl(this);
            }
            return choiceDao;
        }
    }

    /**
     * teamDao returns TeamDao, built as TeamsDao and cached in a field named teamDao.
     */
    @Override
    public TeamDao teamDao() {
        if (teamDao != null) {
            return teamDao;
        }
        synchronized (this) {
            if (teamDao == null) {
                teamDao = new TeamsDao(this);
            }
            return teamDao;
        }
    }

    /**
     * dashboardDao returns DashboardRepository, built as DashboardRepositoryImpl and kept in a
     * field of the same name as the method.
     */
    @Override
    public DashboardRepository dashboardDao() {
        if (dashboardDao != null) {
            return dashboardDao;
        }
        synchronized (this) {
            if (dashboardDao == null) {
                dashboardDao = new DashboardRepositoryImpl(this);
            }
            return dashboardDao;
        }
    }

    /**
     * questionChoiceDao returns QuestionChoiceDao, built as QuestionChoiceDaoImpl. It is distinct
     * from choicesDao and its QuestionsChoicesDao.
     */
    @Override
    public QuestionChoiceDao questionChoiceDao() {
        if (questionChoiceDao != null) {
            return questionChoiceDao;
        }
        synchronized (this) {
            if (questionChoiceDao == null) {
                questionChoiceDao = new QuestionChoiceDaoImpl(this);
            }
            return questionChoiceDao;
        }
    }

    /**
     * liveLocationDao returns LiveLocationRepository, built as LiveLocationRepositoryImpl. It is
     * the last cached DAO. Adding another one means adding a volatile field, an accessor with both
     * null checks, and a converter entry in getRequiredTypeConverters.
     */
    @Override
    public LiveLocationRepository liveLocationDao() {
        if (liveLocationDao != null) {
            return liveLocationDao;
        }
        synchronized (this) {
            if (liveLocationDao == null) {
                liveLocationDao = new LiveLocationRepositoryImpl(this);
            }
            return liveLocationDao;
        }
    }

    /**
     * createOpenHelper builds the callback first, passes it with config.context and config.name into the
     * SupportSQLiteOpenHelper.Configuration builder, and
     * lets config.sqliteOpenHelperFactory create the result.
     */
    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // The anonymous RoomOpenHelper.Delegate subclass holds all of the schema SQL. The value 35 given to its
        // constructor and the two string literals given after it are passed through here unchanged.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(35) {
            // createAllTables issues one CREATE TABLE IF NOT EXISTS per application table, then the room_master_table
            // statements. IF NOT EXISTS means a table already present in the file is left exactly as it
            // is, even if its columns differ from the statement here. Only the comparison in onValidateSchema would
            // reveal that difference. No statement declares a foreign key, so the application tables do
            // not depend on one another's creation order. room_master_table, however, must be created
            // before the INSERT that follows it.
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // `_Id` is declared INTEGER with a single-column PRIMARY KEY and no AUTOINCREMENT. In
                // SQLite that makes it an alias of the rowid. Inserting NULL assigns one more than the
                // largest rowid present, so after the highest row is deleted its id can be handed out
                // again. EventKey is NOT NULL, and that is the only column of this table whose flag in onValidateSchema
                // is true.
                db.execSQL("CREATE TABLE IF NOT EXISTS `AccompaniedBy` (`_Id` INTEGER, `EventId` INTEGER, `EventKey` TEXT NOT NULL, `PersonReferenceId` TEXT, PRIMARY KEY(`_Id`))");
                // AllDoctors is keyed by a TEXT ReferenceId. A non-integer key is not a rowid alias, so
                // SQLite would accept NULL in it without the explicit NOT NULL; with it, a NULL or
                // duplicate ReferenceId is rejected. AllDoctorsC below has exactly the same columns, types
                // and key. The two are checked by separate blocks in onValidateSchema, so changing one table does not
                // change the other.
                db.execSQL("CREATE TABLE IF NOT EXISTS `AllDoctors` (`ReferenceId` TEXT NOT NULL, `DoctorName` TEXT, `Qualification` TEXT, `PMDC` TEXT, `CnicNo` TEXT, `MobileNo` TEXT, `Gender` TEXT, `EmailAddress` TEXT, `EditStatus` TEXT, `SpecialityId` INTEGER, `DateOfBirth` TEXT, `grade` TEXT, `gradeId` INTEGER, `BaseTownId` INTEGER, `ImageUrl` TEXT, `Frequency` INTEGER, `DateOfMarriage` TEXT, PRIMARY KEY(`ReferenceId`))");
                // PracticePlace uses `_id INTEGER PRIMARY KEY AUTOINCREMENT`, and AUTOINCREMENT
                // records the highest id ever issued in sqlite_sequence, so ids are never reused.
                // With rows 1, 2 and 3, deleting 3 and inserting again gives 4, where a plain
                // rowid key would give 3. Latitude and Longitude are TEXT, so they compare as
                // text: '10.5' sorts before '9.1'. BrickId is TEXT here too, while other tables
                // hold BrickId as INTEGER.
                db.execSQL("CREATE TABLE IF NOT EXISTS `PracticePlace` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `PracticePlaceId` TEXT, `LocationName` TEXT, `LocationAddress` TEXT, `LocationType` TEXT, `Area` TEXT, `ImageUrl` TEXT, `BrickId` TEXT, `EditBy` TEXT, `EditDate` TEXT, `Latitude` TEXT, `Longitude` TEXT, `PhoneNumber` TEXT, `EditStatus` TEXT, `PhoneNumber2` TEXT, `BaseTownId` INTEGER, `Radius` INTEGER, `OnRadius` INTEGER, `NearRadius` INTEGER)");
                // DoctorLocations is keyed by LocationId, declared INTEGER with a table-level
                // PRIMARY KEY and no AUTOINCREMENT, which makes LocationId the rowid. Inserting an
                // existing LocationId fails unless the insert names a conflict clause, and
                // inserting NULL gets the next free value. The fourteen opening and closing
                // columns hold one TEXT pair per weekday.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DoctorLocations` (`LocationId` INTEGER, `ReferenceId` TEXT, `PatientsCount` INTEGER, `PracticePlaceId` INTEGER, `MonOpening` TEXT, `MonClosing` TEXT, `TueOpening` TEXT, `TueClosing` TEXT, `WedOpening` TEXT, `WedClosing` TEXT, `ThuOpening` TEXT, `ThuClosing` TEXT, `FriOpening` TEXT, `FriClosing` TEXT, `SatOpening` TEXT, `SatClosing` TEXT, `SunOpening` TEXT, `SunClosing` TEXT, PRIMARY KEY(`LocationId`))");
                // LookUp keeps generic Name, Type and Value text columns and an INTEGER CPStatus,
                // with an AUTOINCREMENT `_id`. Nothing in the schema makes a Name or a Type
                // unique, so duplicates are accepted.
                db.execSQL("CREATE TABLE IF NOT EXISTS `LookUp` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `Name` TEXT, `Type` TEXT, `Value` TEXT, `CPStatus` INTEGER)");
                // EmployeeDoctorMapping has no uniqueness beyond its `_id`, so the same LocationId
                // and EmployeeId pair can be stored more than once. Any deduplication has to
                // happen in the code that writes it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `EmployeeDoctorMapping` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `LocationId` INTEGER, `EmployeeId` INTEGER, `TerritoryCode` TEXT)");
                // DoctorLocationPendingSuggest has 35 columns, and its block in onValidateSchema is sized for 35. Opening
                // and closing times are kept as one TEXT pair per weekday, 14 columns, in the same form as
                // DoctorLocations.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DoctorLocationPendingSuggest` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `LocationId` INTEGER, `Latitude` REAL, `Longitude` REAL, `LocalityId` INTEGER, `Area` TEXT, `LocalityTypeId` INTEGER, `LocalityType` TEXT, `LocationName` TEXT, `Address` TEXT, `EmailAddress` TEXT, `MobileNumber` TEXT, `LandLineNumber` TEXT, `EditBy` TEXT, `EditById` INTEGER, `SuggestId` INTEGER, `EditDate` TEXT, `DeviceId` TEXT, `MonOpening` TEXT, `MonClosing` TEXT, `TueOpening` TEXT, `TueClosing` TEXT, `WedOpening` TEXT, `WedClosing` TEXT, `ThuOpening` TEXT, `ThuClosing` TEXT, `FriOpening` TEXT, `FriClosing` TEXT, `SatOpening` TEXT, `SatClosing` TEXT, `SunOpening` TEXT, `SunClosing` TEXT, `PatientsCount` INTEGER, `Status` INTEGER, `ImageUrl` TEXT)");
                // Timings stores one row per weekday, with WeekDay, OpenTime and CloseTime
                // columns. DoctorLocations instead spreads opening and closing times across
                // fourteen columns of a single row, so one DoctorLocations row corresponds to
                // seven Timings rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Timings` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `LocationId` INTEGER, `WeekDay` TEXT, `OpenTime` TEXT, `CloseTime` TEXT)");
                // DoctorPendingSuggest spells its column SpecialtyId, while AllDoctors and AllDoctorsC
                // spell it SpecialityId. Column names must match exactly, both in queries and in the
                // blocks of onValidateSchema, so code moving values between these tables has to use each table's own
                // spelling.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DoctorPendingSuggest` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `ReferenceId` TEXT, `DoctorName` TEXT, `PmdcNumber` TEXT, `CnicNumber` TEXT, `GenderId` INTEGER, `Qualification` TEXT, `SpecialtyId` INTEGER, `SpecialtyName` TEXT, `EmailAddress` TEXT, `MobileNumber` TEXT, `EditBy` TEXT, `EditDate` TEXT, `DeviceId` TEXT, `Status` INTEGER, `SuggestId` INTEGER, `Frequency` INTEGER, `BaseTownId` INTEGER, `PracticePlaceId` INTEGER, `AddedBy` TEXT, `ImageUrl` TEXT, `ActionBy` TEXT, `TaggedWith` TEXT, `DateOfBirth` TEXT, `grade` TEXT, `gradeId` INTEGER, `DateOfMarriage` TEXT)");
                // TeamMembers stores EmployeeReferenceId as TEXT and EmployeeId as INTEGER, and
                // neither is a key. Only `_id` is unique, so writing the same member twice
                // produces two rows unless the writer clears or checks first.
                db.execSQL("CREATE TABLE IF NOT EXISTS `TeamMembers` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `EmployeeReferenceId` TEXT, `EmployeeName` TEXT, `DesignationId` INTEGER, `TeamReferenceId` TEXT, `TeamName` TEXT, `DesignationName` TEXT, `DesignationLevel` INTEGER, `ApprovalStatus` INTEGER, `EmployeeId` INTEGER)");
                // Some tables spell their generated key `_Id` and others `_id`. Each DROP statement and
                // each block in onValidateSchema follows the spelling of its own CREATE statement.
                db.execSQL("CREATE TABLE IF NOT EXISTS `PlannedCalls` (`_Id` INTEGER PRIMARY KEY AUTOINCREMENT, `MeetingDate` TEXT, `Timing` TEXT, `TerritoryId` INTEGER, `EmployeeReferenceId` TEXT, `LocationId` INTEGER, `ChemistId` INTEGER, `MeetingTypeId` INTEGER)");
                // VisitDeviation holds ActualVisits, PlannedVisits, Compliance and Frequency as
                // INTEGER. Month is an INTEGER as well, where most date-like columns in this
                // schema are TEXT.
                db.execSQL("CREATE TABLE IF NOT EXISTS `VisitDeviation` (`_Id` INTEGER PRIMARY KEY AUTOINCREMENT, `TerritoryId` INTEGER, `TerritoryCode` TEXT, `EmployeeReferenceId` TEXT, `EmployeeName` TEXT, `LocationId` INTEGER, `LocationName` TEXT, `DoctorReferenceId` TEXT, `DoctorName` TEXT, `ActualVisits` INTEGER, `PlannedVisits` INTEGER, `Compliance` INTEGER, `Frequency` INTEGER, `EventType` TEXT, `VisitStatus` TEXT, `Month` INTEGER)");
                // The primary key of WorkPlanBase is EmployeeId, which is not the first column. Being
                // INTEGER and single-column, it is a rowid alias, so a NULL EmployeeId is given a fresh
                // value rather than rejected. Inserting an existing EmployeeId fails unless the insert
                // names a conflict clause. In onValidateSchema, the key position 1 sits on EmployeeId and not on the
                // first column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkPlanBase` (`TeamReferenceId` TEXT, `UploadBefore` TEXT, `WorkPlanBase` TEXT, `Username` TEXT, `EmployeeName` TEXT, `Password` TEXT, `DesignationId` INTEGER, `DesignationName` TEXT, `DesignationLevel` INTEGER, `TerritoryCode` TEXT, `EmployeeId` INTEGER, `TeamName` TEXT, `AccessToken` TEXT, `TokenType` TEXT, `BackupEmail` TEXT, `RestrictPlanEvents` INTEGER, `RestrictNonPlanEvents` INTEGER, `status` TEXT, PRIMARY KEY(`EmployeeId`))");
                // WorkPlans has 36 columns. Its EventKey is an ordinary nullable TEXT column,
                // whereas in CallLogs EventKey is NOT NULL and the primary key, so a WorkPlans row
                // can exist with no EventKey. cLat and cLong are TEXT, as in ContactPoints.
                // WORKPLANEMPREFID is written in upper case, and its validation entry must use
                // that exact spelling.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkPlans` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `EventType` TEXT, `MeetingTypeId` INTEGER, `MeetingType` TEXT, `MeetingDate` TEXT, `EditDate` TEXT, `EventTimeId` INTEGER, `EmployeeReferenceId` TEXT, `DoctorName` TEXT, `DoctorLocationId` INTEGER, `Description` TEXT, `WorkPlanStatus` TEXT, `RowStatus` INTEGER, `CityId` INTEGER, `EndCityId` INTEGER, `PracticePlaceId` INTEGER, `OPDId` INTEGER, `OPDNumber` INTEGER, `LocationName` TEXT, `StartDate` TEXT, `EndDate` TEXT, `StartTime` TEXT, `EndTime` TEXT, `ContactPointId` TEXT, `EventKey` TEXT, `DoctorReferenceId` TEXT, `DistributorId` INTEGER, `ChemistId` INTEGER, `ChemistName` TEXT, `DistributorName` TEXT, `CampTypeId` INTEGER, `CampType` TEXT, `WORKPLANEMPREFID` TEXT, `cLat` TEXT, `cLong` TEXT, `CoachingReason` TEXT)");
                // DoctorChoice has two columns and keys on ChoiceId, an INTEGER rowid alias. Each
                // ChoiceId appears at most once, and inserting a duplicate fails unless a conflict
                // clause replaces or ignores it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DoctorChoice` (`ChoiceId` INTEGER, `ChoiceText` TEXT, PRIMARY KEY(`ChoiceId`))");
                // MyTeam repeats the Username, EmployeeName and Designation columns found in
                // WorkPlanBase and TeamMembers, but its only key is an AUTOINCREMENT `_id`.
                // Nothing stops the same Username from being stored twice.
                db.execSQL("CREATE TABLE IF NOT EXISTS `MyTeam` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `Username` TEXT, `EmployeeName` TEXT, `DesignationId` INTEGER, `DesignationName` TEXT, `DesignationLevel` INTEGER)");
                // LoggedPresentations stores Rating as REAL, WatchedDuration as INTEGER, and
                // Latitude and Longitude as TEXT. SlideStartTime and SlideEndTime are TEXT, so any
                // duration derived from them has to be parsed by the reader.
                db.execSQL("CREATE TABLE IF NOT EXISTS `LoggedPresentations` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `EventId` INTEGER, `ProductId` INTEGER, `ContentId` INTEGER, `PresentationCode` TEXT, `EventKey` TEXT, `ViewIndex` INTEGER, `SlideIndex` INTEGER, `SlideCode` TEXT, `SlideName` TEXT, `Rating` REAL, `SlideStartTime` TEXT, `SlideEndTime` TEXT, `DownloadLink` TEXT, `WatchedDuration` INTEGER, `Latitude` TEXT, `Longitude` TEXT, `Status` INTEGER)");
                // Persons declares DesignationId and Level as TEXT, while TeamMembers and MyTeam
                // declare DesignationId and DesignationLevel as INTEGER. A TEXT column stores an
                // integer 5 as the text '5'. A join between Persons.DesignationId and
                // TeamMembers.DesignationId therefore depends on SQLite's affinity rules for mixed
                // comparisons.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Persons` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `Name` TEXT, `EmployeeReferenceId` TEXT, `TeamReferenceId` TEXT, `Designation` TEXT, `DesignationId` TEXT, `Level` TEXT, `TerritoryCode` TEXT)");
                // Distributor holds ProductId as TEXT, while AllProducts holds ProductId as
                // INTEGER. Both tables also carry a TEXT ProductReferenceId.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Distributor` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `ProductReferenceId` TEXT, `ProductId` TEXT, `ReferenceId` TEXT)");
                // AllProducts stores PPrice as REAL, so a price such as 0.1 is kept as the nearest
                // binary double rather than exactly. Sums of many prices may need rounding before
                // display. ProductId is INTEGER and BrandId INTEGER.
                db.execSQL("CREATE TABLE IF NOT EXISTS `AllProducts` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `ProductReferenceId` TEXT, `ProductName` TEXT, `ProductId` INTEGER, `PPrice` REAL, `BrandId` INTEGER)");
                // ContactPoints keeps ContactPointId as TEXT, with an INTEGER Radius and TEXT cLat
                // and cLong. WorkPlans.ContactPointId is TEXT too, so the two compare as text
                // without conversion.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ContactPoints` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `ContactPointId` TEXT, `ContactPointName` TEXT, `CityId` INTEGER, `cLat` TEXT, `cLong` TEXT, `Radius` INTEGER)");
                // BrandsContents links ContentId to BrandId and adds Stage, ValidFrom and
                // ValidUpto as TEXT. Because the dates are text, comparisons with < and > order
                // them correctly only if every value uses the same zero-padded,
                // most-significant-first format.
                db.execSQL("CREATE TABLE IF NOT EXISTS `BrandsContents` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `ContentId` INTEGER, `BrandId` INTEGER, `Stage` TEXT, `ValidFrom` TEXT, `ValidUpto` TEXT)");
                // Presentation keeps SlideIndex and TotalSlidesCount in the same row, plus a URL
                // and a local path both for the slide and for the PlayAfter entry. Every non-key
                // column is nullable.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Presentation` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `ContentId` INTEGER, `PresentationCode` TEXT, `TotalSlidesCount` INTEGER, `SlideCode` TEXT, `SlideTitle` TEXT, `SlideIndex` INTEGER, `SlideUrl` TEXT, `Type` TEXT, `SlideLocalPath` TEXT, `PlayAfterUrl` TEXT, `PlayAfterLocalPath` TEXT)");
                // ContentsFile spells its key `_Id` and uses AUTOINCREMENT. AccompaniedBy's `_Id`
                // has no AUTOINCREMENT and can hand out the highest id again after a delete;
                // ContentsFile never does.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ContentsFile` (`_Id` INTEGER PRIMARY KEY AUTOINCREMENT, `ContentId` INTEGER, `FileId` INTEGER, `FileName` TEXT, `FileUrl` TEXT, `FileLocalPath` TEXT)");
                // ContentsQuestions stores QuestionStatement and QuestionType as TEXT for each
                // ContentId. QuestionsData below also has a TEXT QuestionType, plus a separate
                // QuestionTypeName.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ContentsQuestions` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `ContentId` INTEGER, `QuestionId` INTEGER, `QuestionStatement` TEXT, `QuestionType` TEXT)");
                // The table name ends in the digit 1, and every statement that names it, including
                // the DROP, the DELETE and the tracker list, repeats that exact name. ChoiceScore
                // is INTEGER, and ChoiceTextUrdu sits beside ChoiceText.
                db.execSQL("CREATE TABLE IF NOT EXISTS `QuestionsChoices1` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `QuestionId` INTEGER, `ChoiceId` INTEGER, `ChoiceText` TEXT, `ChoiceTextUrdu` TEXT, `ChoiceScore` INTEGER)");
                // `Transaction` must stay quoted with backticks wherever it is named, because TRANSACTION
                // is an SQL keyword. The DROP statement in dropAllTables quotes it too. ProductId is TEXT here, unlike
                // the INTEGER ProductId in AllProducts, so comparisons between the two follow affinity
                // rules.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Transaction` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `TransactionId` TEXT, `TransactionType` TEXT, `TransactionCode` TEXT, `DateTime` TEXT, `Date` TEXT, `Cnic` TEXT, `ProductId` TEXT, `ProductName` TEXT, `Quantity` INTEGER, `Status` INTEGER, `CustomerId` INTEGER, `CustomerName` TEXT, `IsShort` INTEGER, `IsOtc` INTEGER, `RegionId` INTEGER, `RegionName` TEXT, `UnitPrice` REAL)");
                // CallLogs is keyed by EventKey, TEXT NOT NULL, its third column. A TEXT key is
                // not a rowid alias, so NOT NULL is what rejects a NULL key. A second insert for
                // the same EventKey fails unless a conflict clause replaces it, so the table holds
                // at most one row per EventKey.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CallLogs` (`CallNotes` TEXT, `Comments` TEXT, `EventKey` TEXT NOT NULL, `EventId` INTEGER, `MeetingTypeId` INTEGER, `Status` INTEGER, `NotMetReasonId` INTEGER, `ExpectedDate` TEXT, `RequestTypeNotes` TEXT, `SalesTrend` TEXT, `BookerName` TEXT, `WithMe` TEXT, PRIMARY KEY(`EventKey`))");
                // DetailingProduct links each row to a call by EventKey, TEXT, and EventId,
                // INTEGER, and neither is constrained. Focus, ProductAvailability, Quantity and
                // SoldPacks are INTEGER, and ProductStage and SalesTrend are TEXT.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DetailingProduct` (`_Id` INTEGER PRIMARY KEY AUTOINCREMENT, `ReferenceId` TEXT, `EventKey` TEXT, `CallChoiceId` INTEGER, `EventId` INTEGER, `Focus` INTEGER, `ProductStage` TEXT, `SalesTrend` TEXT, `ProductId` INTEGER, `ProductAvailability` INTEGER, `Quantity` INTEGER, `SoldPacks` INTEGER)");
                // SamplingProduct carries the EventKey and EventId pair along with Quantity and
                // ProductId. Questions, Choices, DownloadedFiles, Locations and Gifts carry the
                // same pair, and no constraint ties any of them to a CallLogs row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `SamplingProduct` (`_Id` INTEGER PRIMARY KEY AUTOINCREMENT, `Quantity` INTEGER, `EventId` INTEGER, `EventKey` TEXT, `ReferenceId` TEXT, `ProductId` INTEGER)");
                // Questions holds ProductId as TEXT, while SamplingProduct and DetailingProduct
                // hold it as INTEGER. Joins across these tables on ProductId rely on affinity
                // conversion.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Questions` (`_Id` INTEGER PRIMARY KEY AUTOINCREMENT, `QuestionId` INTEGER, `ProductId` TEXT, `EventKey` TEXT, `EventId` INTEGER)");
                // Choices records a QuestionId and a ChoiceId per event. Nothing makes the
                // combination unique, so the same answer can be recorded twice for one event.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Choices` (`_Id` INTEGER PRIMARY KEY AUTOINCREMENT, `QuestionId` INTEGER, `ChoiceId` INTEGER, `EventKey` TEXT, `EventId` INTEGER)");
                // DownloadedFiles stores ProductReferenceId and FileName as plain TEXT. There is
                // no uniqueness on either, so the same file can be listed twice for one event.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadedFiles` (`_Id` INTEGER PRIMARY KEY AUTOINCREMENT, `ProductReferenceId` TEXT, `EventKey` TEXT, `EventId` INTEGER, `FileName` TEXT)");
                // DoctorRequest has three columns: the key, ItemId and EventId. It has no
                // EventKey, unlike most of the per-event tables around it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DoctorRequest` (`_Id` INTEGER PRIMARY KEY AUTOINCREMENT, `ItemId` INTEGER, `EventId` INTEGER)");
                // Locations stores CheckInTime, CheckIn, the coordinates, CellTowerInfo and
                // Distance all as TEXT. In text order a Distance of '900' compares greater than
                // '1200', so numeric comparisons need CAST.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Locations` (`_Id` INTEGER PRIMARY KEY AUTOINCREMENT, `CheckInTime` TEXT, `EventKey` TEXT, `EventId` INTEGER, `CheckIn` TEXT, `Latitude` TEXT, `Longitude` TEXT, `CellTowerInfo` TEXT, `Distance` TEXT)");
                // GiftAndGiveaways carries ReceivedStock, ClosingStock, OpeningBalance and
                // IssuedStock as INTEGER, the same four stock columns as SampleInventory. No
                // constraint relates the four values, so any relationship among them is kept by
                // the code that writes them.
                db.execSQL("CREATE TABLE IF NOT EXISTS `GiftAndGiveaways` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `GiftId` INTEGER, `GiftName` TEXT, `GiftDescription` TEXT, `UnitValue` REAL, `BrandId` INTEGER, `Quantity` INTEGER, `ReceivedStock` INTEGER, `ClosingStock` INTEGER, `OpeningBalance` INTEGER, `IssuedStock` INTEGER)");
                // Areas is keyed by MacroBrickId, its eighth column, declared INTEGER, so
                // MacroBrickId is the rowid and each value appears once. BrickId is an ordinary
                // column here and may repeat, whereas AllBrickAreas below makes BrickId its key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Areas` (`DistrictId` INTEGER, `DistrictName` TEXT, `CityId` INTEGER, `CityName` TEXT, `BrickId` INTEGER, `BrickName` TEXT, `VisibleCol` INTEGER, `MacroBrickId` INTEGER, `MacroBrickName` TEXT, PRIMARY KEY(`MacroBrickId`))");
                // FenviNix names its key `Id` with no leading underscore. Other tables use `_id` or
                // `_Id`, and each block in onValidateSchema repeats its own table's spelling exactly.
                db.execSQL("CREATE TABLE IF NOT EXISTS `FenviNix` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `DateTime` TEXT, `DoctorReferenceId` TEXT, `grade` TEXT, `gradeId` INTEGER, `pName` TEXT, `ProductReferenceId` TEXT)");
                // DoctorLocationAddedSuggest has 39 columns: the 35 names of
                // DoctorLocationPendingSuggest plus PracticePlaceId, BrickId, TaggedWith and
                // ReferenceId, in a different order. Column order matters to an INSERT written
                // without a column list, but not to onValidateSchema, which compares columns by
                // name.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DoctorLocationAddedSuggest` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `LocationId` INTEGER, `PracticePlaceId` INTEGER, `Latitude` REAL, `Longitude` REAL, `LocalityId` INTEGER, `Area` TEXT, `LocalityTypeId` INTEGER, `LocalityType` TEXT, `LocationName` TEXT, `Address` TEXT, `EmailAddress` TEXT, `MobileNumber` TEXT, `LandLineNumber` TEXT, `EditBy` TEXT, `EditById` INTEGER, `SuggestId` INTEGER, `BrickId` INTEGER, `EditDate` TEXT, `DeviceId` TEXT, `MonOpening` TEXT, `MonClosing` TEXT, `TueOpening` TEXT, `TueClosing` TEXT, `WedOpening` TEXT, `WedClosing` TEXT, `ThuOpening` TEXT, `ThuClosing` TEXT, `FriOpening` TEXT, `FriClosing` TEXT, `SatOpening` TEXT, `SatClosing` TEXT, `SunOpening` TEXT, `SunClosing` TEXT, `ImageUrl` TEXT, `TaggedWith` TEXT, `PatientsCount` INTEGER, `ReferenceId` TEXT, `Status` INTEGER)");
                // FakeGpsLog uses a lower-case timing column, with Lat and Lng as REAL. EmployeeId
                // is an unkeyed INTEGER, so one employee can have any number of rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS `FakeGpsLog` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `timing` TEXT, `EmployeeId` INTEGER, `Lat` REAL, `Lng` REAL)");
                // AllDoctorsC repeats AllDoctors column for column, but a write to one table never
                // reaches the other. Code that expects the two to hold the same doctors has to
                // write both.
                db.execSQL("CREATE TABLE IF NOT EXISTS `AllDoctorsC` (`ReferenceId` TEXT NOT NULL, `DoctorName` TEXT, `Qualification` TEXT, `PMDC` TEXT, `CnicNo` TEXT, `MobileNo` TEXT, `Gender` TEXT, `EmailAddress` TEXT, `EditStatus` TEXT, `SpecialityId` INTEGER, `DateOfBirth` TEXT, `grade` TEXT, `gradeId` INTEGER, `BaseTownId` INTEGER, `ImageUrl` TEXT, `Frequency` INTEGER, `DateOfMarriage` TEXT, PRIMARY KEY(`ReferenceId`))");
                // Attendance lists Longitude before Latitude, both TEXT. An INSERT that binds
                // values by position without naming columns would swap them, so inserts should
                // name the columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Attendance` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `DateTime` TEXT, `CityId` INTEGER, `ContactPoint` TEXT, `Longitude` TEXT, `Latitude` TEXT, `Status` INTEGER)");
                // Gifts records ReferenceId, ProductId and an INTEGER Quantity against an event.
                // It is distinct from GiftAndGiveaways, which has no event columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Gifts` (`_Id` INTEGER PRIMARY KEY AUTOINCREMENT, `EventId` INTEGER, `Quantity` INTEGER, `ReferenceId` TEXT, `EventKey` TEXT, `ProductId` INTEGER)");
                // SampleInventory has the same four stock columns as GiftAndGiveaways, plus
                // ProductName, ReferenceId and ProductId, and is keyed by an AUTOINCREMENT `_Id`.
                db.execSQL("CREATE TABLE IF NOT EXISTS `SampleInventory` (`_Id` INTEGER PRIMARY KEY AUTOINCREMENT, `ReferenceId` TEXT, `ReceivedStock` INTEGER, `ClosingStock` INTEGER, `ProductName` TEXT, `OpeningBalance` INTEGER, `IssuedStock` INTEGER, `ProductId` INTEGER)");
                // DoctorFreWorking keeps PlannedCount, UnplannedCount and PlannedExecutedCount per
                // DoctorReferenceId, with Month1 and Year1 as INTEGER. No key combines doctor,
                // month and year, so two rows for the same doctor and month can coexist.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DoctorFreWorking` (`_Id` INTEGER PRIMARY KEY AUTOINCREMENT, `DoctorReferenceId` TEXT, `PlannedCount` INTEGER, `UnplannedCount` INTEGER, `PlannedExecutedCount` INTEGER, `Month1` INTEGER, `Year1` INTEGER)");
                // The table name is spelled DoctorFrquency, and every statement and the block in onValidateSchema use
                // that exact spelling. The key is DoctorReferenceId, the second column, TEXT and NOT NULL.
                // The table therefore holds at most one Frequency per DoctorReferenceId, and a NULL or
                // repeated id is rejected.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DoctorFrquency` (`Frequency` INTEGER, `DoctorReferenceId` TEXT NOT NULL, PRIMARY KEY(`DoctorReferenceId`))");
                // HistoryEvents writes LAT and LNG in upper case, as REAL. Params and Response are
                // free TEXT, and the schema sets no length limit on them.
                db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryEvents` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `Udid` TEXT, `ApiName` TEXT, `ScreenName` TEXT, `EmployeeId` INTEGER, `Params` TEXT, `Response` TEXT, `OS` TEXT, `DeviceId` TEXT, `Timing` TEXT, `LAT` REAL, `LNG` REAL)");
                // AllChemist keys on ChemistId, an INTEGER rowid alias, so each chemist id is
                // stored once. Latitude and Longitude are REAL here, unlike the TEXT coordinates
                // of PracticePlace.
                db.execSQL("CREATE TABLE IF NOT EXISTS `AllChemist` (`ChemistId` INTEGER, `ChemistName` TEXT, `DistributorId` INTEGER, `Address` TEXT, `Latitude` REAL, `Longitude` REAL, `BrickId` INTEGER, `BrickName` TEXT, `Assigned` INTEGER, PRIMARY KEY(`ChemistId`))");
                // LogBrands ties Brand and SalesTrend text to an EventKey, with NoPacks, ProductId
                // and LocationId as INTEGER. SalesTrend appears as TEXT in CallLogs and
                // DetailingProduct as well.
                db.execSQL("CREATE TABLE IF NOT EXISTS `LogBrands` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `EventKey` TEXT, `Brand` TEXT, `SalesTrend` TEXT, `ProductId` INTEGER, `LocationId` INTEGER, `NoPacks` INTEGER)");
                // Teams spells its name column NAME in capitals. SQLite matches column names
                // regardless of case, but onValidateSchema uses the spelling read from the file as
                // a map key, so its block must say NAME too.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Teams` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `NAME` TEXT, `ReferenceId` TEXT, `EventKey` TEXT)");
                // OfflineDLData keeps a whole payload in its Data TEXT column, beside DoctorName,
                // LocationName and a Created text value.
                db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineDLData` (`_Id` INTEGER PRIMARY KEY AUTOINCREMENT, `DoctorName` TEXT, `LocationName` TEXT, `Data` TEXT, `Created` TEXT)");
                // LoggedPatients mixes types for related measurements: Height, BP, BMI and
                // UricAcid are TEXT, while Age, Weight and Gender are INTEGER.
                db.execSQL("CREATE TABLE IF NOT EXISTS `LoggedPatients` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `EventKey` TEXT, `PatientName` TEXT, `PatientStatus` TEXT, `Age` INTEGER, `Gender` INTEGER, `ContactNumber` TEXT, `Height` TEXT, `Weight` INTEGER, `ProductPrescribed` INTEGER, `BP` TEXT, `BMI` TEXT, `UricAcid` TEXT, `Others` TEXT, `EventId` INTEGER)");
                // QuestionsData has 24 columns, including IsActive, ShowInList and IsMandatory as
                // INTEGER. Its QuestionId is not unique; the table's own key is the AUTOINCREMENT
                // `_Id`.
                db.execSQL("CREATE TABLE IF NOT EXISTS `QuestionsData` (`_Id` INTEGER PRIMARY KEY AUTOINCREMENT, `Description` TEXT, `CreatedBy` INTEGER, `PlaceHolder` TEXT, `UpdatedDate` TEXT, `CampType` INTEGER, `IsActive` INTEGER, `ShowInList` INTEGER, `Label` TEXT, `QuestionType` TEXT, `DateTime` TEXT, `VisibleIndex` INTEGER, `Validity` TEXT, `UpdatedBy` TEXT, `UrduDescription` TEXT, `IsMandatory` INTEGER, `QuestionId` INTEGER, `QuestionTypeName` TEXT, `CreatedDate` TEXT, `QuestionGroup` TEXT, `QuestionTitle` TEXT, `AnswerTitle` TEXT, `Score` INTEGER, `TextType` INTEGER)");
                // CampChoices stores Score as TEXT, although QuestionsData stores Score as
                // INTEGER. Arithmetic on the text relies on SQLite converting it, and a score text
                // that is not numeric counts as 0 in such arithmetic.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CampChoices` (`_Id` INTEGER PRIMARY KEY AUTOINCREMENT, `TId` INTEGER, `QuestionId` INTEGER, `answer` TEXT, `answerText` TEXT, `EventKey` TEXT, `DateTimeC` TEXT, `Score` TEXT, `CoacheeId` TEXT)");
                // AllBrickAreas is keyed by BrickId, its fifth column, an INTEGER rowid alias, so
                // each brick appears once. It has the first six columns of Areas, without
                // VisibleCol and the two macro-brick columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS `AllBrickAreas` (`DistrictId` INTEGER, `DistrictName` TEXT, `CityId` INTEGER, `CityName` TEXT, `BrickId` INTEGER, `BrickName` TEXT, PRIMARY KEY(`BrickId`))");
                // GazetteHolidays stores HolidayDate as TEXT, and nothing makes a date unique, so
                // the same holiday written twice yields two rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS `GazetteHolidays` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `Description` TEXT, `HolidayDate` TEXT, `Title` TEXT)");
                // Added in version 35: the live GPS points LocationService records.
                db.execSQL("CREATE TABLE IF NOT EXISTS `LiveLatLong` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `DateTime` TEXT, `Latitude` REAL, `Longitude` REAL)");
                // room_master_table is created after every application table. dropAllTables does not drop it. Its id
                // is INTEGER PRIMARY KEY, so there can be only one row per id value.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE lets createAllTables run again over an existing row with the same id, replacing that
                // row instead of failing on the primary key. The table therefore keeps a single row for
                // that id no matter how often createAllTables runs. The hash literal written here is the same string as
                // the first literal passed beside this callback at the end of the RoomOpenHelper constructor call.
                // The two copies match now and must be edited together.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9d94a71e71baece0a3dfd34ba1a813de')");
            }

            // dropAllTables issues DROP TABLE IF EXISTS for the same 57 tables that createAllTables creates, in the same order. IF
            // EXISTS keeps a missing table from failing the statement, so dropAllTables can run over a file where
            // only some tables exist. room_master_table is not in this list, so its row outlives the
            // drops. Only after every drop does each entry of mCallbacks receive onDestructiveMigration(db).
            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                // Dropping starts with the table that createAllTables creates first. No table
                // declares a foreign key, so the order has no effect on the result. A table
                // missing from this list would survive a destructive reset with its old columns.
                // createAllTables would then leave it as it is because of IF NOT EXISTS.
                db.execSQL("DROP TABLE IF EXISTS `AccompaniedBy`");
                db.execSQL("DROP TABLE IF EXISTS `AllDoctors`");
                db.execSQL("DROP TABLE IF EXISTS `PracticePlace`");
                db.execSQL("DROP TABLE IF EXISTS `DoctorLocations`");
                db.execSQL("DROP TABLE IF EXISTS `LookUp`");
                db.execSQL("DROP TABLE IF EXISTS `EmployeeDoctorMapping`");
                db.execSQL("DROP TABLE IF EXISTS `DoctorLocationPendingSuggest`");
                db.execSQL("DROP TABLE IF EXISTS `Timings`");
                db.execSQL("DROP TABLE IF EXISTS `DoctorPendingSuggest`");
                db.execSQL("DROP TABLE IF EXISTS `TeamMembers`");
                db.execSQL("DROP TABLE IF EXISTS `PlannedCalls`");
                db.execSQL("DROP TABLE IF EXISTS `VisitDeviation`");
                db.execSQL("DROP TABLE IF EXISTS `WorkPlanBase`");
                db.execSQL("DROP TABLE IF EXISTS `WorkPlans`");
                db.execSQL("DROP TABLE IF EXISTS `DoctorChoice`");
                db.execSQL("DROP TABLE IF EXISTS `MyTeam`");
                db.execSQL("DROP TABLE IF EXISTS `LoggedPresentations`");
                db.execSQL("DROP TABLE IF EXISTS `Persons`");
                db.execSQL("DROP TABLE IF EXISTS `Distributor`");
                db.execSQL("DROP TABLE IF EXISTS `AllProducts`");
                db.execSQL("DROP TABLE IF EXISTS `ContactPoints`");
                db.execSQL("DROP TABLE IF EXISTS `BrandsContents`");
                db.execSQL("DROP TABLE IF EXISTS `Presentation`");
                db.execSQL("DROP TABLE IF EXISTS `ContentsFile`");
                db.execSQL("DROP TABLE IF EXISTS `ContentsQuestions`");
                db.execSQL("DROP TABLE IF EXISTS `QuestionsChoices1`");
                // This is the one statement in dropAllTables that must quote a keyword, since `Transaction` is an SQL
                // keyword.
                db.execSQL("DROP TABLE IF EXISTS `Transaction`");
                db.execSQL("DROP TABLE IF EXISTS `CallLogs`");
                db.execSQL("DROP TABLE IF EXISTS `DetailingProduct`");
                db.execSQL("DROP TABLE IF EXISTS `SamplingProduct`");
                db.execSQL("DROP TABLE IF EXISTS `Questions`");
                db.execSQL("DROP TABLE IF EXISTS `Choices`");
                db.execSQL("DROP TABLE IF EXISTS `DownloadedFiles`");
                db.execSQL("DROP TABLE IF EXISTS `DoctorRequest`");
                db.execSQL("DROP TABLE IF EXISTS `Locations`");
                db.execSQL("DROP TABLE IF EXISTS `GiftAndGiveaways`");
                db.execSQL("DROP TABLE IF EXISTS `Areas`");
                db.execSQL("DROP TABLE IF EXISTS `FenviNix`");
                db.execSQL("DROP TABLE IF EXISTS `DoctorLocationAddedSuggest`");
                db.execSQL("DROP TABLE IF EXISTS `FakeGpsLog`");
                db.execSQL("DROP TABLE IF EXISTS `AllDoctorsC`");
                db.execSQL("DROP TABLE IF EXISTS `Attendance`");
                db.execSQL("DROP TABLE IF EXISTS `Gifts`");
                db.execSQL("DROP TABLE IF EXISTS `SampleInventory`");
                db.execSQL("DROP TABLE IF EXISTS `DoctorFreWorking`");
                db.execSQL("DROP TABLE IF EXISTS `DoctorFrquency`");
                db.execSQL("DROP TABLE IF EXISTS `HistoryEvents`");
                db.execSQL("DROP TABLE IF EXISTS `AllChemist`");
                db.execSQL("DROP TABLE IF EXISTS `LogBrands`");
                db.execSQL("DROP TABLE IF EXISTS `Teams`");
                db.execSQL("DROP TABLE IF EXISTS `OfflineDLData`");
                db.execSQL("DROP TABLE IF EXISTS `LoggedPatients`");
                db.execSQL("DROP TABLE IF EXISTS `QuestionsData`");
                db.execSQL("DROP TABLE IF EXISTS `CampChoices`");
                db.execSQL("DROP TABLE IF EXISTS `AllBrickAreas`");
                db.execSQL("DROP TABLE IF EXISTS `GazetteHolidays`");
                // LiveLatLong is the last drop. A new table has to be added here as well as in
                // createAllTables, onValidateSchema, clearAllTables and createInvalidationTracker,
                // or it escapes the destructive reset.
                db.execSQL("DROP TABLE IF EXISTS `LiveLatLong`");
                // The loop runs only when mCallbacks is not null, and it reads the size once before the first call.
                if (AppDb_Impl.this.mCallbacks != null) {
                    // Because _size is taken once, a callback added to mCallbacks while the loop
                    // runs is not called in this pass.
                    for (int _i = 0, _size = AppDb_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        ((RoomDatabase.Callback) AppDb_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(db);
                    }
                }
            }

            // onCreate does nothing but call onCreate(db) on each entry of mCallbacks, in list order. When
            // mCallbacks is null, onCreate has no
            // effect.
            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                // Registered callbacks hear about creation only here. RoomOpenHelper runs
                // createAllTables before it reaches this method, so a callback's onCreate already
                // finds every table in place and may write rows into them.
                if (AppDb_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDb_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        ((RoomDatabase.Callback) AppDb_Impl.this.mCallbacks.get(_i)).onCreate(db);
                    }
                }
            }

            // onOpen first stores db in mDatabase, then calls internalInitInvalidationTracker(db), and only
            // then calls onOpen(db) on each entry of
            // mCallbacks. So the tracker set-up and those calls both run after this object already holds db.
            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // This assignment comes before the tracker set-up and the loop, so anything reached from them through this
                // object's mDatabase sees db.
                AppDb_Impl.this.mDatabase = db;
                // The invalidation tracker is initialised on db before any callback's onOpen runs,
                // so change tracking is already in place when the callbacks start.
                AppDb_Impl.this.internalInitInvalidationTracker(db);
                // The callbacks run last. By then each one sees mDatabase set to db and the
                // tracker initialised.
                if (AppDb_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDb_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        ((RoomDatabase.Callback) AppDb_Impl.this.mCallbacks.get(_i)).onOpen(db);
                    }
                }
            }

            // onValidateSchema checks the 57 application tables one by one, in the order createAllTables
            // creates them, and returns at
            // the first table that differs. A failure message therefore names only the first mismatching
            // table, and tables after it are not examined. Each failure text has the form "Table(entity
            // class).\n Expected:\n<built description>\n Found:\n<description obtained from _db>".
            // Entity class names in these messages do not always follow the table name: Questions names
            // LoggedQuestionsEntity, QuestionsData names QuestionsEntity, Choices names
            // LoggedChoicesEntity and SampleInventory names SamplingInventoryEntity. To find a table's
            // block, search by its table name.
            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
                // Every block in onValidateSchema follows this pattern. It maps each column name to TableInfo.Column(name,
                // declared type, flag, key position, null, 1). The flag is true exactly for the columns
                // whose CREATE statement says NOT NULL, and the fourth argument is 1 only for the
                // primary-key column. Here EventKey is NOT NULL, so it gets true, and `_Id` is the key, so
                // it gets 1; the other columns get false and 0. The map's initial capacity equals the
                // column count, 4 here. The foreign-key and index sets are always empty with capacity 0,
                // because no CREATE statement declares either.
                final HashMap<String, TableInfo.Column> _columnsAccompaniedBy = new HashMap<String, TableInfo.Column>(4);
                _columnsAccompaniedBy.put("_Id", new TableInfo.Column("_Id", "INTEGER", false, 1, null, 1));
                _columnsAccompaniedBy.put("EventId", new TableInfo.Column("EventId", "INTEGER", false, 0, null, 1));
                _columnsAccompaniedBy.put("EventKey", new TableInfo.Column("EventKey", "TEXT", true, 0, null, 1));
                _columnsAccompaniedBy.put("PersonReferenceId", new TableInfo.Column("PersonReferenceId", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAccompaniedBy = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAccompaniedBy = new HashSet<TableInfo.Index>(0);
                // TableInfo bundles the expected name, columns, foreign keys and indices. The
                // columns sit in a HashMap, so neither the order of the put calls nor the column
                // order in the CREATE statement matters. Only names, declared types, NOT NULL
                // flags, key positions and default values take part, and every default here is
                // null.
                final TableInfo _infoAccompaniedBy = new TableInfo("AccompaniedBy", _columnsAccompaniedBy, _foreignKeysAccompaniedBy, _indicesAccompaniedBy);
                // TableInfo.read inspects the table actually present in the file. A table that
                // does not exist reads back with no columns, fails the comparison, and its name
                // appears in the message. AUTOINCREMENT is not among the properties read, so
                // adding or removing it goes unnoticed here.
                final TableInfo _existingAccompaniedBy = TableInfo.read(_db, "AccompaniedBy");
                // equals compares the expected description with the one read from the file. An
                // extra column in the file also counts as a difference, so a file table with 5
                // columns fails against the 4 expected here.
                if (!_infoAccompaniedBy.equals(_existingAccompaniedBy)) {
                    // The message embeds both descriptions in full, so a mismatch shows the
                    // expected and found column maps side by side. Returning here stops validation
                    // before any later table is read.
                    return new RoomOpenHelper.ValidationResult(false, "AccompaniedBy(com.belrarix.mrep.database.entity.AccompaniedByEntity).\n"
                                    + " Expected:\n" + _infoAccompaniedBy + "\n"
                                    + " Found:\n" + _existingAccompaniedBy);
                }
                // AllDoctors expects 17 columns, and ReferenceId is the only one with notNull true
                // and key position 1. A change to the CREATE statement, such as making DoctorName
                // NOT NULL, needs the third argument of that entry set to true as well, or this
                // comparison fails whenever it runs.
                final HashMap<String, TableInfo.Column> _columnsAllDoctors = new HashMap<String, TableInfo.Column>(17);
                _columnsAllDoctors.put("ReferenceId", new TableInfo.Column("ReferenceId", "TEXT", true, 1, null, 1));
                _columnsAllDoctors.put("DoctorName", new TableInfo.Column("DoctorName", "TEXT", false, 0, null, 1));
                _columnsAllDoctors.put("Qualification", new TableInfo.Column("Qualification", "TEXT", false, 0, null, 1));
                _columnsAllDoctors.put("PMDC", new TableInfo.Column("PMDC", "TEXT", false, 0, null, 1));
                _columnsAllDoctors.put("CnicNo", new TableInfo.Column("CnicNo", "TEXT", false, 0, null, 1));
                _columnsAllDoctors.put("MobileNo", new TableInfo.Column("MobileNo", "TEXT", false, 0, null, 1));
                _columnsAllDoctors.put("Gender", new TableInfo.Column("Gender", "TEXT", false, 0, null, 1));
                _columnsAllDoctors.put("EmailAddress", new TableInfo.Column("EmailAddress", "TEXT", false, 0, null, 1));
                _columnsAllDoctors.put("EditStatus", new TableInfo.Column("EditStatus", "TEXT", false, 0, null, 1));
                _columnsAllDoctors.put("SpecialityId", new TableInfo.Column("SpecialityId", "INTEGER", false, 0, null, 1));
                _columnsAllDoctors.put("DateOfBirth", new TableInfo.Column("DateOfBirth", "TEXT", false, 0, null, 1));
                _columnsAllDoctors.put("grade", new TableInfo.Column("grade", "TEXT", false, 0, null, 1));
                _columnsAllDoctors.put("gradeId", new TableInfo.Column("gradeId", "INTEGER", false, 0, null, 1));
                _columnsAllDoctors.put("BaseTownId", new TableInfo.Column("BaseTownId", "INTEGER", false, 0, null, 1));
                _columnsAllDoctors.put("ImageUrl", new TableInfo.Column("ImageUrl", "TEXT", false, 0, null, 1));
                _columnsAllDoctors.put("Frequency", new TableInfo.Column("Frequency", "INTEGER", false, 0, null, 1));
                _columnsAllDoctors.put("DateOfMarriage", new TableInfo.Column("DateOfMarriage", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAllDoctors = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAllDoctors = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAllDoctors = new TableInfo("AllDoctors", _columnsAllDoctors, _foreignKeysAllDoctors, _indicesAllDoctors);
                final TableInfo _existingAllDoctors = TableInfo.read(_db, "AllDoctors");
                if (!_infoAllDoctors.equals(_existingAllDoctors)) {
                    return new RoomOpenHelper.ValidationResult(false, "AllDoctors(com.belrarix.mrep.database.entity.AllDoctorsEntity).\n"
                                    + " Expected:\n" + _infoAllDoctors + "\n"
                                    + " Found:\n" + _existingAllDoctors);
                }
                // PracticePlace expects 19 columns, with `_id` at key position 1. The block says
                // nothing about AUTOINCREMENT, because TableInfo does not read that property, so
                // the check passes whether or not the file's table was created with it.
                final HashMap<String, TableInfo.Column> _columnsPracticePlace = new HashMap<String, TableInfo.Column>(19);
                _columnsPracticePlace.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                _columnsPracticePlace.put("PracticePlaceId", new TableInfo.Column("PracticePlaceId", "TEXT", false, 0, null, 1));
                _columnsPracticePlace.put("LocationName", new TableInfo.Column("LocationName", "TEXT", false, 0, null, 1));
                _columnsPracticePlace.put("LocationAddress", new TableInfo.Column("LocationAddress", "TEXT", false, 0, null, 1));
                _columnsPracticePlace.put("LocationType", new TableInfo.Column("LocationType", "TEXT", false, 0, null, 1));
                _columnsPracticePlace.put("Area", new TableInfo.Column("Area", "TEXT", false, 0, null, 1));
                _columnsPracticePlace.put("ImageUrl", new TableInfo.Column("ImageUrl", "TEXT", false, 0, null, 1));
                _columnsPracticePlace.put("BrickId", new TableInfo.Column("BrickId", "TEXT", false, 0, null, 1));
                _columnsPracticePlace.put("EditBy", new TableInfo.Column("EditBy", "TEXT", false, 0, null, 1));
                _columnsPracticePlace.put("EditDate", new TableInfo.Column("EditDate", "TEXT", false, 0, null, 1));
                _columnsPracticePlace.put("Latitude", new TableInfo.Column("Latitude", "TEXT", false, 0, null, 1));
                _columnsPracticePlace.put("Longitude", new TableInfo.Column("Longitude", "TEXT", false, 0, null, 1));
                _columnsPracticePlace.put("PhoneNumber", new TableInfo.Column("PhoneNumber", "TEXT", false, 0, null, 1));
                _columnsPracticePlace.put("EditStatus", new TableInfo.Column("EditStatus", "TEXT", false, 0, null, 1));
                _columnsPracticePlace.put("PhoneNumber2", new TableInfo.Column("PhoneNumber2", "TEXT", false, 0, null, 1));
                _columnsPracticePlace.put("BaseTownId", new TableInfo.Column("BaseTownId", "INTEGER", false, 0, null, 1));
                _columnsPracticePlace.put("Radius", new TableInfo.Column("Radius", "INTEGER", false, 0, null, 1));
                _columnsPracticePlace.put("OnRadius", new TableInfo.Column("OnRadius", "INTEGER", false, 0, null, 1));
                _columnsPracticePlace.put("NearRadius", new TableInfo.Column("NearRadius", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPracticePlace = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPracticePlace = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPracticePlace = new TableInfo("PracticePlace", _columnsPracticePlace, _foreignKeysPracticePlace, _indicesPracticePlace);
                final TableInfo _existingPracticePlace = TableInfo.read(_db, "PracticePlace");
                if (!_infoPracticePlace.equals(_existingPracticePlace)) {
                    return new RoomOpenHelper.ValidationResult(false, "PracticePlace(com.belrarix.mrep.database.entity.PracticePlaceEntity).\n"
                                    + " Expected:\n" + _infoPracticePlace + "\n"
                                    + " Found:\n" + _existingPracticePlace);
                }
                // DoctorLocations expects 18 columns, keyed by LocationId. Each of the fourteen
                // weekday columns must be present as TEXT; if one is missing, say SunClosing, the
                // found map has 17 entries and the table fails.
                final HashMap<String, TableInfo.Column> _columnsDoctorLocations = new HashMap<String, TableInfo.Column>(18);
                _columnsDoctorLocations.put("LocationId", new TableInfo.Column("LocationId", "INTEGER", false, 1, null, 1));
                _columnsDoctorLocations.put("ReferenceId", new TableInfo.Column("ReferenceId", "TEXT", false, 0, null, 1));
                _columnsDoctorLocations.put("PatientsCount", new TableInfo.Column("PatientsCount", "INTEGER", false, 0, null, 1));
                _columnsDoctorLocations.put("PracticePlaceId", new TableInfo.Column("PracticePlaceId", "INTEGER", false, 0, null, 1));
                _columnsDoctorLocations.put("MonOpening", new TableInfo.Column("MonOpening", "TEXT", false, 0, null, 1));
                _columnsDoctorLocations.put("MonClosing", new TableInfo.Column("MonClosing", "TEXT", false, 0, null, 1));
                _columnsDoctorLocations.put("TueOpening", new TableInfo.Column("TueOpening", "TEXT", false, 0, null, 1));
                _columnsDoctorLocations.put("TueClosing", new TableInfo.Column("TueClosing", "TEXT", false, 0, null, 1));
                _columnsDoctorLocations.put("WedOpening", new TableInfo.Column("WedOpening", "TEXT", false, 0, null, 1));
                _columnsDoctorLocations.put("WedClosing", new TableInfo.Column("WedClosing", "TEXT", false, 0, null, 1));
                _columnsDoctorLocations.put("ThuOpening", new TableInfo.Column("ThuOpening", "TEXT", false, 0, null, 1));
                _columnsDoctorLocations.put("ThuClosing", new TableInfo.Column("ThuClosing", "TEXT", false, 0, null, 1));
                _columnsDoctorLocations.put("FriOpening", new TableInfo.Column("FriOpening", "TEXT", false, 0, null, 1));
                _columnsDoctorLocations.put("FriClosing", new TableInfo.Column("FriClosing", "TEXT", false, 0, null, 1));
                _columnsDoctorLocations.put("SatOpening", new TableInfo.Column("SatOpening", "TEXT", false, 0, null, 1));
                _columnsDoctorLocations.put("SatClosing", new TableInfo.Column("SatClosing", "TEXT", false, 0, null, 1));
                _columnsDoctorLocations.put("SunOpening", new TableInfo.Column("SunOpening", "TEXT", false, 0, null, 1));
                _columnsDoctorLocations.put("SunClosing", new TableInfo.Column("SunClosing", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDoctorLocations = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDoctorLocations = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDoctorLocations = new TableInfo("DoctorLocations", _columnsDoctorLocations, _foreignKeysDoctorLocations, _indicesDoctorLocations);
                final TableInfo _existingDoctorLocations = TableInfo.read(_db, "DoctorLocations");
                if (!_infoDoctorLocations.equals(_existingDoctorLocations)) {
                    return new RoomOpenHelper.ValidationResult(false, "DoctorLocations(com.belrarix.mrep.database.entity.DoctorLocationsEntity).\n"
                                    + " Expected:\n" + _infoDoctorLocations + "\n"
                                    + " Found:\n" + _existingDoctorLocations);
                }
                // LookUp expects five columns, with `_id` as the key and CPStatus as INTEGER. A
                // file whose CPStatus was declared TEXT would fail on that one entry.
                final HashMap<String, TableInfo.Column> _columnsLookUp = new HashMap<String, TableInfo.Column>(5);
                _columnsLookUp.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                _columnsLookUp.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, 1));
                _columnsLookUp.put("Type", new TableInfo.Column("Type", "TEXT", false, 0, null, 1));
                _columnsLookUp.put("Value", new TableInfo.Column("Value", "TEXT", false, 0, null, 1));
                _columnsLookUp.put("CPStatus", new TableInfo.Column("CPStatus", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLookUp = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLookUp = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLookUp = new TableInfo("LookUp", _columnsLookUp, _foreignKeysLookUp, _indicesLookUp);
                final TableInfo _existingLookUp = TableInfo.read(_db, "LookUp");
                if (!_infoLookUp.equals(_existingLookUp)) {
                    return new RoomOpenHelper.ValidationResult(false, "LookUp(com.belrarix.mrep.database.entity.LookUpEntity).\n"
                                    + " Expected:\n" + _infoLookUp + "\n"
                                    + " Found:\n" + _existingLookUp);
                }
                // EmployeeDoctorMapping expects four columns. The map is created with capacity 4,
                // so at HashMap's 0.75 load factor the fourth put grows it from 4 to 8 buckets.
                // That costs a little time and never changes the comparison.
                final HashMap<String, TableInfo.Column> _columnsEmployeeDoctorMapping = new HashMap<String, TableInfo.Column>(4);
                _columnsEmployeeDoctorMapping.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                _columnsEmployeeDoctorMapping.put("LocationId", new TableInfo.Column("LocationId", "INTEGER", false, 0, null, 1));
                _columnsEmployeeDoctorMapping.put("EmployeeId", new TableInfo.Column("EmployeeId", "INTEGER", false, 0, null, 1));
                _columnsEmployeeDoctorMapping.put("TerritoryCode", new TableInfo.Column("TerritoryCode", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysEmployeeDoctorMapping = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesEmployeeDoctorMapping = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoEmployeeDoctorMapping = new TableInfo("EmployeeDoctorMapping", _columnsEmployeeDoctorMapping, _foreignKeysEmployeeDoctorMapping, _indicesEmployeeDoctorMapping);
                final TableInfo _existingEmployeeDoctorMapping = TableInfo.read(_db, "EmployeeDoctorMapping");
                if (!_infoEmployeeDoctorMapping.equals(_existingEmployeeDoctorMapping)) {
                    return new RoomOpenHelper.ValidationResult(false, "EmployeeDoctorMapping(com.belrarix.mrep.database.entity.EmployeeDoctorMappingEntity).\n"
                                    + " Expected:\n" + _infoEmployeeDoctorMapping + "\n"
                                    + " Found:\n" + _existingEmployeeDoctorMapping);
                }
                // Latitude and Longitude are expected as REAL in this table, while PracticePlace
                // expects them as TEXT. Each block follows its own table, so column entries copied
                // between blocks need their types checked.
                final HashMap<String, TableInfo.Column> _columnsDoctorLocationPendingSuggest = new HashMap<String, TableInfo.Column>(35);
                _columnsDoctorLocationPendingSuggest.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                _columnsDoctorLocationPendingSuggest.put("LocationId", new TableInfo.Column("LocationId", "INTEGER", false, 0, null, 1));
                _columnsDoctorLocationPendingSuggest.put("Latitude", new TableInfo.Column("Latitude", "REAL", false, 0, null, 1));
                _columnsDoctorLocationPendingSuggest.put("Longitude", new TableInfo.Column("Longitude", "REAL", false, 0, null, 1));
                _columnsDoctorLocationPendingSuggest.put("LocalityId", new TableInfo.Column("LocalityId", "INTEGER", false, 0, null, 1));
                _columnsDoctorLocationPendingSuggest.put("Area", new TableInfo.Column("Area", "TEXT", false, 0, null, 1));
                _columnsDoctorLocationPendingSuggest.put("LocalityTypeId", new TableInfo.Column("LocalityTypeId", "INTEGER", false, 0, null, 1));
                _columnsDoctorLocationPendingSuggest.put("LocalityType", new TableInfo.Column("LocalityType", "TEXT", false, 0, null, 1));
                _columnsDoctorLocationPendingSuggest.put("LocationName", new TableInfo.Column("LocationName", "TEXT", false, 0, null, 1));
                _columnsDoctorLocationPendingSuggest.put("Address", new TableInfo.Column("Address", "TEXT", false, 0, null, 1));
                _columnsDoctorLocationPendingSuggest.put("EmailAddress", new TableInfo.Column("EmailAddress", "TEXT", false, 0, null, 1));
                _columnsDoctorLocationPendingSuggest.put("MobileNumber", new TableInfo.Column("MobileNumber", "TEXT", false, 0, null, 1));
                _columnsDoctorLocationPendingSuggest.put("LandLineNumber", new TableInfo.Column("LandLineNumber", "TEXT", false, 0, null, 1));
                _columnsDoctorLocationPendingSuggest.put("EditBy", new TableInfo.Column("EditBy", "TEXT", false, 0, null, 1));
                _columnsDoctorLocationPendingSuggest.put("EditById", new TableInfo.Column("EditById", "INTEGER", false, 0, null, 1));
                _columnsDoctorLocationPendingSuggest.put("SuggestId", new TableInfo.Column("SuggestId", "INTEGER", false, 0, null, 1));
                _columnsDoctorLocationPendingSuggest.put("EditDate", new TableInfo.Column("EditDate", "TEXT", false, 0, null, 1));
                _columnsDoctorLocationPendingSuggest.put("DeviceId", new TableInfo.Column("DeviceId", "TEXT", false, 0, null, 1));
                _columnsDoctorLocationPendingSuggest.put("MonOpening", new TableInfo.Column("MonOpening", "TEXT", false, 0, null, 1));
                _columnsDoctorLocationPendingSuggest.put("MonClosing", new TableInfo.Column("MonClosing", "TEXT", false, 0, null, 1));
                _columnsDoctorLocationPendingSuggest.put("TueOpening", new TableInfo.Column("TueOpening", "TEXT", false, 0, null, 1));
                _columnsDoctorLocationPendingSuggest.put("TueClosing", new TableInfo.Column("TueClosing", "TEXT", false, 0, null, 1));
                _columnsDoctorLocationPendingSuggest.put("WedOpening", new TableInfo.Column("WedOpening", "TEXT", false, 0, null, 1));
                _columnsDoctorLocationPendingSuggest.put("WedClosing", new TableInfo.Column("WedClosing", "TEXT", false, 0, null, 1));
                _columnsDoctorLocationPendingSuggest.put("ThuOpening", new TableInfo.Column("ThuOpening", "TEXT", false, 0, null, 1));
                _columnsDoctorLocationPendingSuggest.put("ThuClosing", new TableInfo.Column("ThuClosing", "TEXT", false, 0, null, 1));
                _columnsDoctorLocationPendingSuggest.put("FriOpening", new TableInfo.Column("FriOpening", "TEXT", false, 0, null, 1));
                _columnsDoctorLocationPendingSuggest.put("FriClosing", new TableInfo.Column("FriClosing", "TEXT", false, 0, null, 1));
                _columnsDoctorLocationPendingSuggest.put("SatOpening", new TableInfo.Column("SatOpening", "TEXT", false, 0, null, 1));
                _columnsDoctorLocationPendingSuggest.put("SatClosing", new TableInfo.Column("SatClosing", "TEXT", false, 0, null, 1));
                _columnsDoctorLocationPendingSuggest.put("SunOpening", new TableInfo.Column("SunOpening", "TEXT", false, 0, null, 1));
                _columnsDoctorLocationPendingSuggest.put("SunClosing", new TableInfo.Column("SunClosing", "TEXT", false, 0, null, 1));
                _columnsDoctorLocationPendingSuggest.put("PatientsCount", new TableInfo.Column("PatientsCount", "INTEGER", false, 0, null, 1));
                _columnsDoctorLocationPendingSuggest.put("Status", new TableInfo.Column("Status", "INTEGER", false, 0, null, 1));
                _columnsDoctorLocationPendingSuggest.put("ImageUrl", new TableInfo.Column("ImageUrl", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDoctorLocationPendingSuggest = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDoctorLocationPendingSuggest = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDoctorLocationPendingSuggest = new TableInfo("DoctorLocationPendingSuggest", _columnsDoctorLocationPendingSuggest, _foreignKeysDoctorLocationPendingSuggest, _indicesDoctorLocationPendingSuggest);
                final TableInfo _existingDoctorLocationPendingSuggest = TableInfo.read(_db, "DoctorLocationPendingSuggest");
                if (!_infoDoctorLocationPendingSuggest.equals(_existingDoctorLocationPendingSuggest)) {
                    return new RoomOpenHelper.ValidationResult(false, "DoctorLocationPendingSuggest(com.belrarix.mrep.database.entity.DoctorLocationPendingSuggestEntity).\n"
                                    + " Expected:\n" + _infoDoctorLocationPendingSuggest + "\n"
                                    + " Found:\n" + _existingDoctorLocationPendingSuggest);
                }
                // Timings expects five columns. WeekDay, OpenTime and CloseTime are TEXT, matching
                // the CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsTimings = new HashMap<String, TableInfo.Column>(5);
                _columnsTimings.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                _columnsTimings.put("LocationId", new TableInfo.Column("LocationId", "INTEGER", false, 0, null, 1));
                _columnsTimings.put("WeekDay", new TableInfo.Column("WeekDay", "TEXT", false, 0, null, 1));
                _columnsTimings.put("OpenTime", new TableInfo.Column("OpenTime", "TEXT", false, 0, null, 1));
                _columnsTimings.put("CloseTime", new TableInfo.Column("CloseTime", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTimings = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTimings = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTimings = new TableInfo("Timings", _columnsTimings, _foreignKeysTimings, _indicesTimings);
                final TableInfo _existingTimings = TableInfo.read(_db, "Timings");
                if (!_infoTimings.equals(_existingTimings)) {
                    return new RoomOpenHelper.ValidationResult(false, "Timings(com.belrarix.mrep.database.entity.TimingsEntity).\n"
                                    + " Expected:\n" + _infoTimings + "\n"
                                    + " Found:\n" + _existingTimings);
                }
                // DoctorPendingSuggest expects 27 columns. Its GenderId is INTEGER where
                // AllDoctors has a TEXT Gender, and its PmdcNumber and CnicNumber differ from
                // AllDoctors' PMDC and CnicNo. Each name is checked literally.
                final HashMap<String, TableInfo.Column> _columnsDoctorPendingSuggest = new HashMap<String, TableInfo.Column>(27);
                _columnsDoctorPendingSuggest.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                _columnsDoctorPendingSuggest.put("ReferenceId", new TableInfo.Column("ReferenceId", "TEXT", false, 0, null, 1));
                _columnsDoctorPendingSuggest.put("DoctorName", new TableInfo.Column("DoctorName", "TEXT", false, 0, null, 1));
                _columnsDoctorPendingSuggest.put("PmdcNumber", new TableInfo.Column("PmdcNumber", "TEXT", false, 0, null, 1));
                _columnsDoctorPendingSuggest.put("CnicNumber", new TableInfo.Column("CnicNumber", "TEXT", false, 0, null, 1));
                _columnsDoctorPendingSuggest.put("GenderId", new TableInfo.Column("GenderId", "INTEGER", false, 0, null, 1));
                _columnsDoctorPendingSuggest.put("Qualification", new TableInfo.Column("Qualification", "TEXT", false, 0, null, 1));
                _columnsDoctorPendingSuggest.put("SpecialtyId", new TableInfo.Column("SpecialtyId", "INTEGER", false, 0, null, 1));
                _columnsDoctorPendingSuggest.put("SpecialtyName", new TableInfo.Column("SpecialtyName", "TEXT", false, 0, null, 1));
                _columnsDoctorPendingSuggest.put("EmailAddress", new TableInfo.Column("EmailAddress", "TEXT", false, 0, null, 1));
                _columnsDoctorPendingSuggest.put("MobileNumber", new TableInfo.Column("MobileNumber", "TEXT", false, 0, null, 1));
                _columnsDoctorPendingSuggest.put("EditBy", new TableInfo.Column("EditBy", "TEXT", false, 0, null, 1));
                _columnsDoctorPendingSuggest.put("EditDate", new TableInfo.Column("EditDate", "TEXT", false, 0, null, 1));
                _columnsDoctorPendingSuggest.put("DeviceId", new TableInfo.Column("DeviceId", "TEXT", false, 0, null, 1));
                _columnsDoctorPendingSuggest.put("Status", new TableInfo.Column("Status", "INTEGER", false, 0, null, 1));
                _columnsDoctorPendingSuggest.put("SuggestId", new TableInfo.Column("SuggestId", "INTEGER", false, 0, null, 1));
                _columnsDoctorPendingSuggest.put("Frequency", new TableInfo.Column("Frequency", "INTEGER", false, 0, null, 1));
                _columnsDoctorPendingSuggest.put("BaseTownId", new TableInfo.Column("BaseTownId", "INTEGER", false, 0, null, 1));
                _columnsDoctorPendingSuggest.put("PracticePlaceId", new TableInfo.Column("PracticePlaceId", "INTEGER", false, 0, null, 1));
                _columnsDoctorPendingSuggest.put("AddedBy", new TableInfo.Column("AddedBy", "TEXT", false, 0, null, 1));
                _columnsDoctorPendingSuggest.put("ImageUrl", new TableInfo.Column("ImageUrl", "TEXT", false, 0, null, 1));
                _columnsDoctorPendingSuggest.put("ActionBy", new TableInfo.Column("ActionBy", "TEXT", false, 0, null, 1));
                _columnsDoctorPendingSuggest.put("TaggedWith", new TableInfo.Column("TaggedWith", "TEXT", false, 0, null, 1));
                _columnsDoctorPendingSuggest.put("DateOfBirth", new TableInfo.Column("DateOfBirth", "TEXT", false, 0, null, 1));
                _columnsDoctorPendingSuggest.put("grade", new TableInfo.Column("grade", "TEXT", false, 0, null, 1));
                _columnsDoctorPendingSuggest.put("gradeId", new TableInfo.Column("gradeId", "INTEGER", false, 0, null, 1));
                _columnsDoctorPendingSuggest.put("DateOfMarriage", new TableInfo.Column("DateOfMarriage", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDoctorPendingSuggest = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDoctorPendingSuggest = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDoctorPendingSuggest = new TableInfo("DoctorPendingSuggest", _columnsDoctorPendingSuggest, _foreignKeysDoctorPendingSuggest, _indicesDoctorPendingSuggest);
                final TableInfo _existingDoctorPendingSuggest = TableInfo.read(_db, "DoctorPendingSuggest");
                if (!_infoDoctorPendingSuggest.equals(_existingDoctorPendingSuggest)) {
                    return new RoomOpenHelper.ValidationResult(false, "DoctorPendingSuggest(com.belrarix.mrep.database.entity.DoctorPendingSuggestEntity).\n"
                                    + " Expected:\n" + _infoDoctorPendingSuggest + "\n"
                                    + " Found:\n" + _existingDoctorPendingSuggest);
                }
                // TeamMembers expects ten columns, with only `_id` keyed. EmployeeId,
                // DesignationLevel and ApprovalStatus are INTEGER.
                final HashMap<String, TableInfo.Column> _columnsTeamMembers = new HashMap<String, TableInfo.Column>(10);
                _columnsTeamMembers.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                _columnsTeamMembers.put("EmployeeReferenceId", new TableInfo.Column("EmployeeReferenceId", "TEXT", false, 0, null, 1));
                _columnsTeamMembers.put("EmployeeName", new TableInfo.Column("EmployeeName", "TEXT", false, 0, null, 1));
                _columnsTeamMembers.put("DesignationId", new TableInfo.Column("DesignationId", "INTEGER", false, 0, null, 1));
                _columnsTeamMembers.put("TeamReferenceId", new TableInfo.Column("TeamReferenceId", "TEXT", false, 0, null, 1));
                _columnsTeamMembers.put("TeamName", new TableInfo.Column("TeamName", "TEXT", false, 0, null, 1));
                _columnsTeamMembers.put("DesignationName", new TableInfo.Column("DesignationName", "TEXT", false, 0, null, 1));
                _columnsTeamMembers.put("DesignationLevel", new TableInfo.Column("DesignationLevel", "INTEGER", false, 0, null, 1));
                _columnsTeamMembers.put("ApprovalStatus", new TableInfo.Column("ApprovalStatus", "INTEGER", false, 0, null, 1));
                _columnsTeamMembers.put("EmployeeId", new TableInfo.Column("EmployeeId", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTeamMembers = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTeamMembers = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTeamMembers = new TableInfo("TeamMembers", _columnsTeamMembers, _foreignKeysTeamMembers, _indicesTeamMembers);
                final TableInfo _existingTeamMembers = TableInfo.read(_db, "TeamMembers");
                if (!_infoTeamMembers.equals(_existingTeamMembers)) {
                    return new RoomOpenHelper.ValidationResult(false, "TeamMembers(com.belrarix.mrep.database.entity.TeamMembersEntity).\n"
                                    + " Expected:\n" + _infoTeamMembers + "\n"
                                    + " Found:\n" + _existingTeamMembers);
                }
                // PlannedCalls expects eight columns and spells its key `_Id`. Writing `_id` here
                // would look up a different map key and fail, even though SQLite treats both
                // spellings as one column.
                final HashMap<String, TableInfo.Column> _columnsPlannedCalls = new HashMap<String, TableInfo.Column>(8);
                _columnsPlannedCalls.put("_Id", new TableInfo.Column("_Id", "INTEGER", false, 1, null, 1));
                _columnsPlannedCalls.put("MeetingDate", new TableInfo.Column("MeetingDate", "TEXT", false, 0, null, 1));
                _columnsPlannedCalls.put("Timing", new TableInfo.Column("Timing", "TEXT", false, 0, null, 1));
                _columnsPlannedCalls.put("TerritoryId", new TableInfo.Column("TerritoryId", "INTEGER", false, 0, null, 1));
                _columnsPlannedCalls.put("EmployeeReferenceId", new TableInfo.Column("EmployeeReferenceId", "TEXT", false, 0, null, 1));
                _columnsPlannedCalls.put("LocationId", new TableInfo.Column("LocationId", "INTEGER", false, 0, null, 1));
                _columnsPlannedCalls.put("ChemistId", new TableInfo.Column("ChemistId", "INTEGER", false, 0, null, 1));
                _columnsPlannedCalls.put("MeetingTypeId", new TableInfo.Column("MeetingTypeId", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPlannedCalls = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPlannedCalls = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPlannedCalls = new TableInfo("PlannedCalls", _columnsPlannedCalls, _foreignKeysPlannedCalls, _indicesPlannedCalls);
                final TableInfo _existingPlannedCalls = TableInfo.read(_db, "PlannedCalls");
                if (!_infoPlannedCalls.equals(_existingPlannedCalls)) {
                    return new RoomOpenHelper.ValidationResult(false, "PlannedCalls(com.belrarix.mrep.database.entity.PlannedCallsEntity).\n"
                                    + " Expected:\n" + _infoPlannedCalls + "\n"
                                    + " Found:\n" + _existingPlannedCalls);
                }
                // VisitDeviation expects 16 columns. Month is INTEGER, so changing the CREATE
                // statement to a TEXT month needs the same change here.
                final HashMap<String, TableInfo.Column> _columnsVisitDeviation = new HashMap<String, TableInfo.Column>(16);
                _columnsVisitDeviation.put("_Id", new TableInfo.Column("_Id", "INTEGER", false, 1, null, 1));
                _columnsVisitDeviation.put("TerritoryId", new TableInfo.Column("TerritoryId", "INTEGER", false, 0, null, 1));
                _columnsVisitDeviation.put("TerritoryCode", new TableInfo.Column("TerritoryCode", "TEXT", false, 0, null, 1));
                _columnsVisitDeviation.put("EmployeeReferenceId", new TableInfo.Column("EmployeeReferenceId", "TEXT", false, 0, null, 1));
                _columnsVisitDeviation.put("EmployeeName", new TableInfo.Column("EmployeeName", "TEXT", false, 0, null, 1));
                _columnsVisitDeviation.put("LocationId", new TableInfo.Column("LocationId", "INTEGER", false, 0, null, 1));
                _columnsVisitDeviation.put("LocationName", new TableInfo.Column("LocationName", "TEXT", false, 0, null, 1));
                _columnsVisitDeviation.put("DoctorReferenceId", new TableInfo.Column("DoctorReferenceId", "TEXT", false, 0, null, 1));
                _columnsVisitDeviation.put("DoctorName", new TableInfo.Column("DoctorName", "TEXT", false, 0, null, 1));
                _columnsVisitDeviation.put("ActualVisits", new TableInfo.Column("ActualVisits", "INTEGER", false, 0, null, 1));
                _columnsVisitDeviation.put("PlannedVisits", new TableInfo.Column("PlannedVisits", "INTEGER", false, 0, null, 1));
                _columnsVisitDeviation.put("Compliance", new TableInfo.Column("Compliance", "INTEGER", false, 0, null, 1));
                _columnsVisitDeviation.put("Frequency", new TableInfo.Column("Frequency", "INTEGER", false, 0, null, 1));
                _columnsVisitDeviation.put("EventType", new TableInfo.Column("EventType", "TEXT", false, 0, null, 1));
                _columnsVisitDeviation.put("VisitStatus", new TableInfo.Column("VisitStatus", "TEXT", false, 0, null, 1));
                _columnsVisitDeviation.put("Month", new TableInfo.Column("Month", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysVisitDeviation = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesVisitDeviation = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoVisitDeviation = new TableInfo("VisitDeviation", _columnsVisitDeviation, _foreignKeysVisitDeviation, _indicesVisitDeviation);
                final TableInfo _existingVisitDeviation = TableInfo.read(_db, "VisitDeviation");
                if (!_infoVisitDeviation.equals(_existingVisitDeviation)) {
                    return new RoomOpenHelper.ValidationResult(false, "VisitDeviation(com.belrarix.mrep.database.entity.VisitDeviationEntity).\n"
                                    + " Expected:\n" + _infoVisitDeviation + "\n"
                                    + " Found:\n" + _existingVisitDeviation);
                }
                // WorkPlanBase expects 18 columns. One of them is named WorkPlanBase, like the
                // table, and one is a lower-case status; both are matched by exact spelling.
                final HashMap<String, TableInfo.Column> _columnsWorkPlanBase = new HashMap<String, TableInfo.Column>(18);
                _columnsWorkPlanBase.put("TeamReferenceId", new TableInfo.Column("TeamReferenceId", "TEXT", false, 0, null, 1));
                _columnsWorkPlanBase.put("UploadBefore", new TableInfo.Column("UploadBefore", "TEXT", false, 0, null, 1));
                _columnsWorkPlanBase.put("WorkPlanBase", new TableInfo.Column("WorkPlanBase", "TEXT", false, 0, null, 1));
                _columnsWorkPlanBase.put("Username", new TableInfo.Column("Username", "TEXT", false, 0, null, 1));
                _columnsWorkPlanBase.put("EmployeeName", new TableInfo.Column("EmployeeName", "TEXT", false, 0, null, 1));
                _columnsWorkPlanBase.put("Password", new TableInfo.Column("Password", "TEXT", false, 0, null, 1));
                _columnsWorkPlanBase.put("DesignationId", new TableInfo.Column("DesignationId", "INTEGER", false, 0, null, 1));
                _columnsWorkPlanBase.put("DesignationName", new TableInfo.Column("DesignationName", "TEXT", false, 0, null, 1));
                _columnsWorkPlanBase.put("DesignationLevel", new TableInfo.Column("DesignationLevel", "INTEGER", false, 0, null, 1));
                _columnsWorkPlanBase.put("TerritoryCode", new TableInfo.Column("TerritoryCode", "TEXT", false, 0, null, 1));
                _columnsWorkPlanBase.put("EmployeeId", new TableInfo.Column("EmployeeId", "INTEGER", false, 1, null, 1));
                _columnsWorkPlanBase.put("TeamName", new TableInfo.Column("TeamName", "TEXT", false, 0, null, 1));
                _columnsWorkPlanBase.put("AccessToken", new TableInfo.Column("AccessToken", "TEXT", false, 0, null, 1));
                _columnsWorkPlanBase.put("TokenType", new TableInfo.Column("TokenType", "TEXT", false, 0, null, 1));
                _columnsWorkPlanBase.put("BackupEmail", new TableInfo.Column("BackupEmail", "TEXT", false, 0, null, 1));
                _columnsWorkPlanBase.put("RestrictPlanEvents", new TableInfo.Column("RestrictPlanEvents", "INTEGER", false, 0, null, 1));
                _columnsWorkPlanBase.put("RestrictNonPlanEvents", new TableInfo.Column("RestrictNonPlanEvents", "INTEGER", false, 0, null, 1));
                _columnsWorkPlanBase.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWorkPlanBase = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesWorkPlanBase = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoWorkPlanBase = new TableInfo("WorkPlanBase", _columnsWorkPlanBase, _foreignKeysWorkPlanBase, _indicesWorkPlanBase);
                final TableInfo _existingWorkPlanBase = TableInfo.read(_db, "WorkPlanBase");
                if (!_infoWorkPlanBase.equals(_existingWorkPlanBase)) {
                    return new RoomOpenHelper.ValidationResult(false, "WorkPlanBase(com.belrarix.mrep.database.entity.WorkPlanBaseEntity).\n"
                                    + " Expected:\n" + _infoWorkPlanBase + "\n"
                                    + " Found:\n" + _existingWorkPlanBase);
                }
                // WorkPlans expects 36 columns, second only to DoctorLocationAddedSuggest's 39.
                // Its EventKey entry has notNull false, unlike the EventKey entries of CallLogs
                // and AccompaniedBy.
                final HashMap<String, TableInfo.Column> _columnsWorkPlans = new HashMap<String, TableInfo.Column>(36);
                _columnsWorkPlans.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                _columnsWorkPlans.put("EventType", new TableInfo.Column("EventType", "TEXT", false, 0, null, 1));
                _columnsWorkPlans.put("MeetingTypeId", new TableInfo.Column("MeetingTypeId", "INTEGER", false, 0, null, 1));
                _columnsWorkPlans.put("MeetingType", new TableInfo.Column("MeetingType", "TEXT", false, 0, null, 1));
                _columnsWorkPlans.put("MeetingDate", new TableInfo.Column("MeetingDate", "TEXT", false, 0, null, 1));
                _columnsWorkPlans.put("EditDate", new TableInfo.Column("EditDate", "TEXT", false, 0, null, 1));
                _columnsWorkPlans.put("EventTimeId", new TableInfo.Column("EventTimeId", "INTEGER", false, 0, null, 1));
                _columnsWorkPlans.put("EmployeeReferenceId", new TableInfo.Column("EmployeeReferenceId", "TEXT", false, 0, null, 1));
                _columnsWorkPlans.put("DoctorName", new TableInfo.Column("DoctorName", "TEXT", false, 0, null, 1));
                _columnsWorkPlans.put("DoctorLocationId", new TableInfo.Column("DoctorLocationId", "INTEGER", false, 0, null, 1));
                _columnsWorkPlans.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, 1));
                _columnsWorkPlans.put("WorkPlanStatus", new TableInfo.Column("WorkPlanStatus", "TEXT", false, 0, null, 1));
                _columnsWorkPlans.put("RowStatus", new TableInfo.Column("RowStatus", "INTEGER", false, 0, null, 1));
                _columnsWorkPlans.put("CityId", new TableInfo.Column("CityId", "INTEGER", false, 0, null, 1));
                _columnsWorkPlans.put("EndCityId", new TableInfo.Column("EndCityId", "INTEGER", false, 0, null, 1));
                _columnsWorkPlans.put("PracticePlaceId", new TableInfo.Column("PracticePlaceId", "INTEGER", false, 0, null, 1));
                _columnsWorkPlans.put("OPDId", new TableInfo.Column("OPDId", "INTEGER", false, 0, null, 1));
                _columnsWorkPlans.put("OPDNumber", new TableInfo.Column("OPDNumber", "INTEGER", false, 0, null, 1));
                _columnsWorkPlans.put("LocationName", new TableInfo.Column("LocationName", "TEXT", false, 0, null, 1));
                _columnsWorkPlans.put("StartDate", new TableInfo.Column("StartDate", "TEXT", false, 0, null, 1));
                _columnsWorkPlans.put("EndDate", new TableInfo.Column("EndDate", "TEXT", false, 0, null, 1));
                _columnsWorkPlans.put("StartTime", new TableInfo.Column("StartTime", "TEXT", false, 0, null, 1));
                _columnsWorkPlans.put("EndTime", new TableInfo.Column("EndTime", "TEXT", false, 0, null, 1));
                _columnsWorkPlans.put("ContactPointId", new TableInfo.Column("ContactPointId", "TEXT", false, 0, null, 1));
                _columnsWorkPlans.put("EventKey", new TableInfo.Column("EventKey", "TEXT", false, 0, null, 1));
                _columnsWorkPlans.put("DoctorReferenceId", new TableInfo.Column("DoctorReferenceId", "TEXT", false, 0, null, 1));
                _columnsWorkPlans.put("DistributorId", new TableInfo.Column("DistributorId", "INTEGER", false, 0, null, 1));
                _columnsWorkPlans.put("ChemistId", new TableInfo.Column("ChemistId", "INTEGER", false, 0, null, 1));
                _columnsWorkPlans.put("ChemistName", new TableInfo.Column("ChemistName", "TEXT", false, 0, null, 1));
                _columnsWorkPlans.put("DistributorName", new TableInfo.Column("DistributorName", "TEXT", false, 0, null, 1));
                _columnsWorkPlans.put("CampTypeId", new TableInfo.Column("CampTypeId", "INTEGER", false, 0, null, 1));
                _columnsWorkPlans.put("CampType", new TableInfo.Column("CampType", "TEXT", false, 0, null, 1));
                _columnsWorkPlans.put("WORKPLANEMPREFID", new TableInfo.Column("WORKPLANEMPREFID", "TEXT", false, 0, null, 1));
                _columnsWorkPlans.put("cLat", new TableInfo.Column("cLat", "TEXT", false, 0, null, 1));
                _columnsWorkPlans.put("cLong", new TableInfo.Column("cLong", "TEXT", false, 0, null, 1));
                _columnsWorkPlans.put("CoachingReason", new TableInfo.Column("CoachingReason", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWorkPlans = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesWorkPlans = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoWorkPlans = new TableInfo("WorkPlans", _columnsWorkPlans, _foreignKeysWorkPlans, _indicesWorkPlans);
                final TableInfo _existingWorkPlans = TableInfo.read(_db, "WorkPlans");
                if (!_infoWorkPlans.equals(_existingWorkPlans)) {
                    return new RoomOpenHelper.ValidationResult(false, "WorkPlans(com.belrarix.mrep.database.entity.WorkPlansEntity).\n"
                                    + " Expected:\n" + _infoWorkPlans + "\n"
                                    + " Found:\n" + _existingWorkPlans);
                }
                // DoctorChoice expects just two columns: ChoiceId at key position 1 and ChoiceText
                // unconstrained.
                final HashMap<String, TableInfo.Column> _columnsDoctorChoice = new HashMap<String, TableInfo.Column>(2);
                _columnsDoctorChoice.put("ChoiceId", new TableInfo.Column("ChoiceId", "INTEGER", false, 1, null, 1));
                _columnsDoctorChoice.put("ChoiceText", new TableInfo.Column("ChoiceText", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDoctorChoice = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDoctorChoice = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDoctorChoice = new TableInfo("DoctorChoice", _columnsDoctorChoice, _foreignKeysDoctorChoice, _indicesDoctorChoice);
                final TableInfo _existingDoctorChoice = TableInfo.read(_db, "DoctorChoice");
                if (!_infoDoctorChoice.equals(_existingDoctorChoice)) {
                    return new RoomOpenHelper.ValidationResult(false, "DoctorChoice(com.belrarix.mrep.database.entity.DoctorChoiceEntity).\n"
                                    + " Expected:\n" + _infoDoctorChoice + "\n"
                                    + " Found:\n" + _existingDoctorChoice);
                }
                // MyTeam expects six columns. Its DesignationId and DesignationLevel are INTEGER,
                // unlike Persons, where DesignationId is TEXT.
                final HashMap<String, TableInfo.Column> _columnsMyTeam = new HashMap<String, TableInfo.Column>(6);
                _columnsMyTeam.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                _columnsMyTeam.put("Username", new TableInfo.Column("Username", "TEXT", false, 0, null, 1));
                _columnsMyTeam.put("EmployeeName", new TableInfo.Column("EmployeeName", "TEXT", false, 0, null, 1));
                _columnsMyTeam.put("DesignationId", new TableInfo.Column("DesignationId", "INTEGER", false, 0, null, 1));
                _columnsMyTeam.put("DesignationName", new TableInfo.Column("DesignationName", "TEXT", false, 0, null, 1));
                _columnsMyTeam.put("DesignationLevel", new TableInfo.Column("DesignationLevel", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMyTeam = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMyTeam = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMyTeam = new TableInfo("MyTeam", _columnsMyTeam, _foreignKeysMyTeam, _indicesMyTeam);
                final TableInfo _existingMyTeam = TableInfo.read(_db, "MyTeam");
                if (!_infoMyTeam.equals(_existingMyTeam)) {
                    return new RoomOpenHelper.ValidationResult(false, "MyTeam(com.belrarix.mrep.database.entity.MyTeamEntity).\n"
                                    + " Expected:\n" + _infoMyTeam + "\n"
                                    + " Found:\n" + _existingMyTeam);
                }
                // LoggedPresentations expects 18 columns. Rating is its only REAL column, and
                // Latitude and Longitude are TEXT.
                final HashMap<String, TableInfo.Column> _columnsLoggedPresentations = new HashMap<String, TableInfo.Column>(18);
                _columnsLoggedPresentations.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                _columnsLoggedPresentations.put("EventId", new TableInfo.Column("EventId", "INTEGER", false, 0, null, 1));
                _columnsLoggedPresentations.put("ProductId", new TableInfo.Column("ProductId", "INTEGER", false, 0, null, 1));
                _columnsLoggedPresentations.put("ContentId", new TableInfo.Column("ContentId", "INTEGER", false, 0, null, 1));
                _columnsLoggedPresentations.put("PresentationCode", new TableInfo.Column("PresentationCode", "TEXT", false, 0, null, 1));
                _columnsLoggedPresentations.put("EventKey", new TableInfo.Column("EventKey", "TEXT", false, 0, null, 1));
                _columnsLoggedPresentations.put("ViewIndex", new TableInfo.Column("ViewIndex", "INTEGER", false, 0, null, 1));
                _columnsLoggedPresentations.put("SlideIndex", new TableInfo.Column("SlideIndex", "INTEGER", false, 0, null, 1));
                _columnsLoggedPresentations.put("SlideCode", new TableInfo.Column("SlideCode", "TEXT", false, 0, null, 1));
                _columnsLoggedPresentations.put("SlideName", new TableInfo.Column("SlideName", "TEXT", false, 0, null, 1));
                _columnsLoggedPresentations.put("Rating", new TableInfo.Column("Rating", "REAL", false, 0, null, 1));
                _columnsLoggedPresentations.put("SlideStartTime", new TableInfo.Column("SlideStartTime", "TEXT", false, 0, null, 1));
                _columnsLoggedPresentations.put("SlideEndTime", new TableInfo.Column("SlideEndTime", "TEXT", false, 0, null, 1));
                _columnsLoggedPresentations.put("DownloadLink", new TableInfo.Column("DownloadLink", "TEXT", false, 0, null, 1));
                _columnsLoggedPresentations.put("WatchedDuration", new TableInfo.Column("WatchedDuration", "INTEGER", false, 0, null, 1));
                _columnsLoggedPresentations.put("Latitude", new TableInfo.Column("Latitude", "TEXT", false, 0, null, 1));
                _columnsLoggedPresentations.put("Longitude", new TableInfo.Column("Longitude", "TEXT", false, 0, null, 1));
                _columnsLoggedPresentations.put("Status", new TableInfo.Column("Status", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLoggedPresentations = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLoggedPresentations = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLoggedPresentations = new TableInfo("LoggedPresentations", _columnsLoggedPresentations, _foreignKeysLoggedPresentations, _indicesLoggedPresentations);
                final TableInfo _existingLoggedPresentations = TableInfo.read(_db, "LoggedPresentations");
                if (!_infoLoggedPresentations.equals(_existingLoggedPresentations)) {
                    return new RoomOpenHelper.ValidationResult(false, "LoggedPresentations(com.belrarix.mrep.database.entity.LoggedPresentationsEntity).\n"
                                    + " Expected:\n" + _infoLoggedPresentations + "\n"
                                    + " Found:\n" + _existingLoggedPresentations);
                }
                // Persons expects eight columns, with DesignationId and Level as TEXT. Switching
                // either to INTEGER in the CREATE statement requires the same edit here.
                final HashMap<String, TableInfo.Column> _columnsPersons = new HashMap<String, TableInfo.Column>(8);
                _columnsPersons.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                _columnsPersons.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, 1));
                _columnsPersons.put("EmployeeReferenceId", new TableInfo.Column("EmployeeReferenceId", "TEXT", false, 0, null, 1));
                _columnsPersons.put("TeamReferenceId", new TableInfo.Column("TeamReferenceId", "TEXT", false, 0, null, 1));
                _columnsPersons.put("Designation", new TableInfo.Column("Designation", "TEXT", false, 0, null, 1));
                _columnsPersons.put("DesignationId", new TableInfo.Column("DesignationId", "TEXT", false, 0, null, 1));
                _columnsPersons.put("Level", new TableInfo.Column("Level", "TEXT", false, 0, null, 1));
                _columnsPersons.put("TerritoryCode", new TableInfo.Column("TerritoryCode", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPersons = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPersons = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPersons = new TableInfo("Persons", _columnsPersons, _foreignKeysPersons, _indicesPersons);
                final TableInfo _existingPersons = TableInfo.read(_db, "Persons");
                if (!_infoPersons.equals(_existingPersons)) {
                    return new RoomOpenHelper.ValidationResult(false, "Persons(com.belrarix.mrep.database.entity.PersonsEntity).\n"
                                    + " Expected:\n" + _infoPersons + "\n"
                                    + " Found:\n" + _existingPersons);
                }
                // Distributor expects four columns, ProductId among them as TEXT.
                final HashMap<String, TableInfo.Column> _columnsDistributor = new HashMap<String, TableInfo.Column>(4);
                _columnsDistributor.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                _columnsDistributor.put("ProductReferenceId", new TableInfo.Column("ProductReferenceId", "TEXT", false, 0, null, 1));
                _columnsDistributor.put("ProductId", new TableInfo.Column("ProductId", "TEXT", false, 0, null, 1));
                _columnsDistributor.put("ReferenceId", new TableInfo.Column("ReferenceId", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDistributor = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDistributor = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDistributor = new TableInfo("Distributor", _columnsDistributor, _foreignKeysDistributor, _indicesDistributor);
                final TableInfo _existingDistributor = TableInfo.read(_db, "Distributor");
                if (!_infoDistributor.equals(_existingDistributor)) {
                    return new RoomOpenHelper.ValidationResult(false, "Distributor(com.belrarix.mrep.database.entity.DistributorEntity).\n"
                                    + " Expected:\n" + _infoDistributor + "\n"
                                    + " Found:\n" + _existingDistributor);
                }
                // AllProducts expects six columns: PPrice as REAL, and ProductId and BrandId as
                // INTEGER.
                final HashMap<String, TableInfo.Column> _columnsAllProducts = new HashMap<String, TableInfo.Column>(6);
                _columnsAllProducts.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                _columnsAllProducts.put("ProductReferenceId", new TableInfo.Column("ProductReferenceId", "TEXT", false, 0, null, 1));
                _columnsAllProducts.put("ProductName", new TableInfo.Column("ProductName", "TEXT", false, 0, null, 1));
                _columnsAllProducts.put("ProductId", new TableInfo.Column("ProductId", "INTEGER", false, 0, null, 1));
                _columnsAllProducts.put("PPrice", new TableInfo.Column("PPrice", "REAL", false, 0, null, 1));
                _columnsAllProducts.put("BrandId", new TableInfo.Column("BrandId", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAllProducts = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAllProducts = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAllProducts = new TableInfo("AllProducts", _columnsAllProducts, _foreignKeysAllProducts, _indicesAllProducts);
                final TableInfo _existingAllProducts = TableInfo.read(_db, "AllProducts");
                if (!_infoAllProducts.equals(_existingAllProducts)) {
                    return new RoomOpenHelper.ValidationResult(false, "AllProducts(com.belrarix.mrep.database.entity.AllProductsEntity).\n"
                                    + " Expected:\n" + _infoAllProducts + "\n"
                                    + " Found:\n" + _existingAllProducts);
                }
                // ContactPoints expects seven columns. cLat and cLong begin with a lower-case c
                // and are TEXT.
                final HashMap<String, TableInfo.Column> _columnsContactPoints = new HashMap<String, TableInfo.Column>(7);
                _columnsContactPoints.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                _columnsContactPoints.put("ContactPointId", new TableInfo.Column("ContactPointId", "TEXT", false, 0, null, 1));
                _columnsContactPoints.put("ContactPointName", new TableInfo.Column("ContactPointName", "TEXT", false, 0, null, 1));
                _columnsContactPoints.put("CityId", new TableInfo.Column("CityId", "INTEGER", false, 0, null, 1));
                _columnsContactPoints.put("cLat", new TableInfo.Column("cLat", "TEXT", false, 0, null, 1));
                _columnsContactPoints.put("cLong", new TableInfo.Column("cLong", "TEXT", false, 0, null, 1));
                _columnsContactPoints.put("Radius", new TableInfo.Column("Radius", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysContactPoints = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesContactPoints = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoContactPoints = new TableInfo("ContactPoints", _columnsContactPoints, _foreignKeysContactPoints, _indicesContactPoints);
                final TableInfo _existingContactPoints = TableInfo.read(_db, "ContactPoints");
                if (!_infoContactPoints.equals(_existingContactPoints)) {
                    return new RoomOpenHelper.ValidationResult(false, "ContactPoints(com.belrarix.mrep.database.entity.ContactPointsEntity).\n"
                                    + " Expected:\n" + _infoContactPoints + "\n"
                                    + " Found:\n" + _existingContactPoints);
                }
                // BrandsContents expects six columns, with ValidFrom and ValidUpto as TEXT.
                final HashMap<String, TableInfo.Column> _columnsBrandsContents = new HashMap<String, TableInfo.Column>(6);
                _columnsBrandsContents.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                _columnsBrandsContents.put("ContentId", new TableInfo.Column("ContentId", "INTEGER", false, 0, null, 1));
                _columnsBrandsContents.put("BrandId", new TableInfo.Column("BrandId", "INTEGER", false, 0, null, 1));
                _columnsBrandsContents.put("Stage", new TableInfo.Column("Stage", "TEXT", false, 0, null, 1));
                _columnsBrandsContents.put("ValidFrom", new TableInfo.Column("ValidFrom", "TEXT", false, 0, null, 1));
                _columnsBrandsContents.put("ValidUpto", new TableInfo.Column("ValidUpto", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBrandsContents = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBrandsContents = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBrandsContents = new TableInfo("BrandsContents", _columnsBrandsContents, _foreignKeysBrandsContents, _indicesBrandsContents);
                final TableInfo _existingBrandsContents = TableInfo.read(_db, "BrandsContents");
                if (!_infoBrandsContents.equals(_existingBrandsContents)) {
                    return new RoomOpenHelper.ValidationResult(false, "BrandsContents(com.belrarix.mrep.database.entity.BrandsContentsEntity).\n"
                                    + " Expected:\n" + _infoBrandsContents + "\n"
                                    + " Found:\n" + _existingBrandsContents);
                }
                // Presentation expects twelve columns, including the two PlayAfter columns.
                final HashMap<String, TableInfo.Column> _columnsPresentation = new HashMap<String, TableInfo.Column>(12);
                _columnsPresentation.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                _columnsPresentation.put("ContentId", new TableInfo.Column("ContentId", "INTEGER", false, 0, null, 1));
                _columnsPresentation.put("PresentationCode", new TableInfo.Column("PresentationCode", "TEXT", false, 0, null, 1));
                _columnsPresentation.put("TotalSlidesCount", new TableInfo.Column("TotalSlidesCount", "INTEGER", false, 0, null, 1));
                _columnsPresentation.put("SlideCode", new TableInfo.Column("SlideCode", "TEXT", false, 0, null, 1));
                _columnsPresentation.put("SlideTitle", new TableInfo.Column("SlideTitle", "TEXT", false, 0, null, 1));
                _columnsPresentation.put("SlideIndex", new TableInfo.Column("SlideIndex", "INTEGER", false, 0, null, 1));
                _columnsPresentation.put("SlideUrl", new TableInfo.Column("SlideUrl", "TEXT", false, 0, null, 1));
                _columnsPresentation.put("Type", new TableInfo.Column("Type", "TEXT", false, 0, null, 1));
                _columnsPresentation.put("SlideLocalPath", new TableInfo.Column("SlideLocalPath", "TEXT", false, 0, null, 1));
                _columnsPresentation.put("PlayAfterUrl", new TableInfo.Column("PlayAfterUrl", "TEXT", false, 0, null, 1));
                _columnsPresentation.put("PlayAfterLocalPath", new TableInfo.Column("PlayAfterLocalPath", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPresentation = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPresentation = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPresentation = new TableInfo("Presentation", _columnsPresentation, _foreignKeysPresentation, _indicesPresentation);
                final TableInfo _existingPresentation = TableInfo.read(_db, "Presentation");
                if (!_infoPresentation.equals(_existingPresentation)) {
                    return new RoomOpenHelper.ValidationResult(false, "Presentation(com.belrarix.mrep.database.entity.PresentationEntity).\n"
                                    + " Expected:\n" + _infoPresentation + "\n"
                                    + " Found:\n" + _existingPresentation);
                }
                // ContentsFile expects six columns, with the key spelled `_Id` as in its CREATE
                // statement.
                final HashMap<String, TableInfo.Column> _columnsContentsFile = new HashMap<String, TableInfo.Column>(6);
                _columnsContentsFile.put("_Id", new TableInfo.Column("_Id", "INTEGER", false, 1, null, 1));
                _columnsContentsFile.put("ContentId", new TableInfo.Column("ContentId", "INTEGER", false, 0, null, 1));
                _columnsContentsFile.put("FileId", new TableInfo.Column("FileId", "INTEGER", false, 0, null, 1));
                _columnsContentsFile.put("FileName", new TableInfo.Column("FileName", "TEXT", false, 0, null, 1));
                _columnsContentsFile.put("FileUrl", new TableInfo.Column("FileUrl", "TEXT", false, 0, null, 1));
                _columnsContentsFile.put("FileLocalPath", new TableInfo.Column("FileLocalPath", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysContentsFile = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesContentsFile = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoContentsFile = new TableInfo("ContentsFile", _columnsContentsFile, _foreignKeysContentsFile, _indicesContentsFile);
                final TableInfo _existingContentsFile = TableInfo.read(_db, "ContentsFile");
                if (!_infoContentsFile.equals(_existingContentsFile)) {
                    return new RoomOpenHelper.ValidationResult(false, "ContentsFile(com.belrarix.mrep.database.entity.ContentsFileEntity).\n"
                                    + " Expected:\n" + _infoContentsFile + "\n"
                                    + " Found:\n" + _existingContentsFile);
                }
                // ContentsQuestions expects five columns, keyed by `_id`.
                final HashMap<String, TableInfo.Column> _columnsContentsQuestions = new HashMap<String, TableInfo.Column>(5);
                _columnsContentsQuestions.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                _columnsContentsQuestions.put("ContentId", new TableInfo.Column("ContentId", "INTEGER", false, 0, null, 1));
                _columnsContentsQuestions.put("QuestionId", new TableInfo.Column("QuestionId", "INTEGER", false, 0, null, 1));
                _columnsContentsQuestions.put("QuestionStatement", new TableInfo.Column("QuestionStatement", "TEXT", false, 0, null, 1));
                _columnsContentsQuestions.put("QuestionType", new TableInfo.Column("QuestionType", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysContentsQuestions = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesContentsQuestions = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoContentsQuestions = new TableInfo("ContentsQuestions", _columnsContentsQuestions, _foreignKeysContentsQuestions, _indicesContentsQuestions);
                final TableInfo _existingContentsQuestions = TableInfo.read(_db, "ContentsQuestions");
                if (!_infoContentsQuestions.equals(_existingContentsQuestions)) {
                    return new RoomOpenHelper.ValidationResult(false, "ContentsQuestions(com.belrarix.mrep.database.entity.ContentsQuestionsEntity).\n"
                                    + " Expected:\n" + _infoContentsQuestions + "\n"
                                    + " Found:\n" + _existingContentsQuestions);
                }
                // The failure text for QuestionsChoices1 names QuestionsChoicesEntity, without the
                // trailing 1 of the table name.
                final HashMap<String, TableInfo.Column> _columnsQuestionsChoices1 = new HashMap<String, TableInfo.Column>(6);
                _columnsQuestionsChoices1.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                _columnsQuestionsChoices1.put("QuestionId", new TableInfo.Column("QuestionId", "INTEGER", false, 0, null, 1));
                _columnsQuestionsChoices1.put("ChoiceId", new TableInfo.Column("ChoiceId", "INTEGER", false, 0, null, 1));
                _columnsQuestionsChoices1.put("ChoiceText", new TableInfo.Column("ChoiceText", "TEXT", false, 0, null, 1));
                _columnsQuestionsChoices1.put("ChoiceTextUrdu", new TableInfo.Column("ChoiceTextUrdu", "TEXT", false, 0, null, 1));
                _columnsQuestionsChoices1.put("ChoiceScore", new TableInfo.Column("ChoiceScore", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionsChoices1 = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesQuestionsChoices1 = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoQuestionsChoices1 = new TableInfo("QuestionsChoices1", _columnsQuestionsChoices1, _foreignKeysQuestionsChoices1, _indicesQuestionsChoices1);
                final TableInfo _existingQuestionsChoices1 = TableInfo.read(_db, "QuestionsChoices1");
                if (!_infoQuestionsChoices1.equals(_existingQuestionsChoices1)) {
                    return new RoomOpenHelper.ValidationResult(false, "QuestionsChoices1(com.belrarix.mrep.database.entity.QuestionsChoicesEntity).\n"
                                    + " Expected:\n" + _infoQuestionsChoices1 + "\n"
                                    + " Found:\n" + _existingQuestionsChoices1);
                }
                // The name given to TableInfo here is the plain word Transaction, with no
                // backticks; quoting belongs only to hand-written SQL text such as the CREATE,
                // DROP and DELETE statements.
                final HashMap<String, TableInfo.Column> _columnsTransaction = new HashMap<String, TableInfo.Column>(18);
                _columnsTransaction.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                _columnsTransaction.put("TransactionId", new TableInfo.Column("TransactionId", "TEXT", false, 0, null, 1));
                _columnsTransaction.put("TransactionType", new TableInfo.Column("TransactionType", "TEXT", false, 0, null, 1));
                _columnsTransaction.put("TransactionCode", new TableInfo.Column("TransactionCode", "TEXT", false, 0, null, 1));
                _columnsTransaction.put("DateTime", new TableInfo.Column("DateTime", "TEXT", false, 0, null, 1));
                _columnsTransaction.put("Date", new TableInfo.Column("Date", "TEXT", false, 0, null, 1));
                _columnsTransaction.put("Cnic", new TableInfo.Column("Cnic", "TEXT", false, 0, null, 1));
                _columnsTransaction.put("ProductId", new TableInfo.Column("ProductId", "TEXT", false, 0, null, 1));
                _columnsTransaction.put("ProductName", new TableInfo.Column("ProductName", "TEXT", false, 0, null, 1));
                _columnsTransaction.put("Quantity", new TableInfo.Column("Quantity", "INTEGER", false, 0, null, 1));
                _columnsTransaction.put("Status", new TableInfo.Column("Status", "INTEGER", false, 0, null, 1));
                _columnsTransaction.put("CustomerId", new TableInfo.Column("CustomerId", "INTEGER", false, 0, null, 1));
                _columnsTransaction.put("CustomerName", new TableInfo.Column("CustomerName", "TEXT", false, 0, null, 1));
                _columnsTransaction.put("IsShort", new TableInfo.Column("IsShort", "INTEGER", false, 0, null, 1));
                _columnsTransaction.put("IsOtc", new TableInfo.Column("IsOtc", "INTEGER", false, 0, null, 1));
                _columnsTransaction.put("RegionId", new TableInfo.Column("RegionId", "INTEGER", false, 0, null, 1));
                _columnsTransaction.put("RegionName", new TableInfo.Column("RegionName", "TEXT", false, 0, null, 1));
                _columnsTransaction.put("UnitPrice", new TableInfo.Column("UnitPrice", "REAL", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTransaction = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTransaction = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTransaction = new TableInfo("Transaction", _columnsTransaction, _foreignKeysTransaction, _indicesTransaction);
                final TableInfo _existingTransaction = TableInfo.read(_db, "Transaction");
                if (!_infoTransaction.equals(_existingTransaction)) {
                    return new RoomOpenHelper.ValidationResult(false, "Transaction(com.belrarix.mrep.database.entity.TransactionEntity).\n"
                                    + " Expected:\n" + _infoTransaction + "\n"
                                    + " Found:\n" + _existingTransaction);
                }
                // CallLogs expects twelve columns. EventKey, the third column, is the only one
                // with notNull true and the only key column; its key position is 1 regardless of
                // where the column stands.
                final HashMap<String, TableInfo.Column> _columnsCallLogs = new HashMap<String, TableInfo.Column>(12);
                _columnsCallLogs.put("CallNotes", new TableInfo.Column("CallNotes", "TEXT", false, 0, null, 1));
                _columnsCallLogs.put("Comments", new TableInfo.Column("Comments", "TEXT", false, 0, null, 1));
                _columnsCallLogs.put("EventKey", new TableInfo.Column("EventKey", "TEXT", true, 1, null, 1));
                _columnsCallLogs.put("EventId", new TableInfo.Column("EventId", "INTEGER", false, 0, null, 1));
                _columnsCallLogs.put("MeetingTypeId", new TableInfo.Column("MeetingTypeId", "INTEGER", false, 0, null, 1));
                _columnsCallLogs.put("Status", new TableInfo.Column("Status", "INTEGER", false, 0, null, 1));
                _columnsCallLogs.put("NotMetReasonId", new TableInfo.Column("NotMetReasonId", "INTEGER", false, 0, null, 1));
                _columnsCallLogs.put("ExpectedDate", new TableInfo.Column("ExpectedDate", "TEXT", false, 0, null, 1));
                _columnsCallLogs.put("RequestTypeNotes", new TableInfo.Column("RequestTypeNotes", "TEXT", false, 0, null, 1));
                _columnsCallLogs.put("SalesTrend", new TableInfo.Column("SalesTrend", "TEXT", false, 0, null, 1));
                _columnsCallLogs.put("BookerName", new TableInfo.Column("BookerName", "TEXT", false, 0, null, 1));
                _columnsCallLogs.put("WithMe", new TableInfo.Column("WithMe", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCallLogs = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCallLogs = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCallLogs = new TableInfo("CallLogs", _columnsCallLogs, _foreignKeysCallLogs, _indicesCallLogs);
                final TableInfo _existingCallLogs = TableInfo.read(_db, "CallLogs");
                if (!_infoCallLogs.equals(_existingCallLogs)) {
                    return new RoomOpenHelper.ValidationResult(false, "CallLogs(com.belrarix.mrep.database.entity.CallLogsEntity).\n"
                                    + " Expected:\n" + _infoCallLogs + "\n"
                                    + " Found:\n" + _existingCallLogs);
                }
                // DetailingProduct expects twelve columns. EventKey here is nullable and not a
                // key.
                final HashMap<String, TableInfo.Column> _columnsDetailingProduct = new HashMap<String, TableInfo.Column>(12);
                _columnsDetailingProduct.put("_Id", new TableInfo.Column("_Id", "INTEGER", false, 1, null, 1));
                _columnsDetailingProduct.put("ReferenceId", new TableInfo.Column("ReferenceId", "TEXT", false, 0, null, 1));
                _columnsDetailingProduct.put("EventKey", new TableInfo.Column("EventKey", "TEXT", false, 0, null, 1));
                _columnsDetailingProduct.put("CallChoiceId", new TableInfo.Column("CallChoiceId", "INTEGER", false, 0, null, 1));
                _columnsDetailingProduct.put("EventId", new TableInfo.Column("EventId", "INTEGER", false, 0, null, 1));
                _columnsDetailingProduct.put("Focus", new TableInfo.Column("Focus", "INTEGER", false, 0, null, 1));
                _columnsDetailingProduct.put("ProductStage", new TableInfo.Column("ProductStage", "TEXT", false, 0, null, 1));
                _columnsDetailingProduct.put("SalesTrend", new TableInfo.Column("SalesTrend", "TEXT", false, 0, null, 1));
                _columnsDetailingProduct.put("ProductId", new TableInfo.Column("ProductId", "INTEGER", false, 0, null, 1));
                _columnsDetailingProduct.put("ProductAvailability", new TableInfo.Column("ProductAvailability", "INTEGER", false, 0, null, 1));
                _columnsDetailingProduct.put("Quantity", new TableInfo.Column("Quantity", "INTEGER", false, 0, null, 1));
                _columnsDetailingProduct.put("SoldPacks", new TableInfo.Column("SoldPacks", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDetailingProduct = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDetailingProduct = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDetailingProduct = new TableInfo("DetailingProduct", _columnsDetailingProduct, _foreignKeysDetailingProduct, _indicesDetailingProduct);
                final TableInfo _existingDetailingProduct = TableInfo.read(_db, "DetailingProduct");
                if (!_infoDetailingProduct.equals(_existingDetailingProduct)) {
                    return new RoomOpenHelper.ValidationResult(false, "DetailingProduct(com.belrarix.mrep.database.entity.DetailingProductEntity).\n"
                                    + " Expected:\n" + _infoDetailingProduct + "\n"
                                    + " Found:\n" + _existingDetailingProduct);
                }
                // SamplingProduct expects six columns, with ProductId as INTEGER.
                final HashMap<String, TableInfo.Column> _columnsSamplingProduct = new HashMap<String, TableInfo.Column>(6);
                _columnsSamplingProduct.put("_Id", new TableInfo.Column("_Id", "INTEGER", false, 1, null, 1));
                _columnsSamplingProduct.put("Quantity", new TableInfo.Column("Quantity", "INTEGER", false, 0, null, 1));
                _columnsSamplingProduct.put("EventId", new TableInfo.Column("EventId", "INTEGER", false, 0, null, 1));
                _columnsSamplingProduct.put("EventKey", new TableInfo.Column("EventKey", "TEXT", false, 0, null, 1));
                _columnsSamplingProduct.put("ReferenceId", new TableInfo.Column("ReferenceId", "TEXT", false, 0, null, 1));
                _columnsSamplingProduct.put("ProductId", new TableInfo.Column("ProductId", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSamplingProduct = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSamplingProduct = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSamplingProduct = new TableInfo("SamplingProduct", _columnsSamplingProduct, _foreignKeysSamplingProduct, _indicesSamplingProduct);
                final TableInfo _existingSamplingProduct = TableInfo.read(_db, "SamplingProduct");
                if (!_infoSamplingProduct.equals(_existingSamplingProduct)) {
                    return new RoomOpenHelper.ValidationResult(false, "SamplingProduct(com.belrarix.mrep.database.entity.SamplingProductEntity).\n"
                                    + " Expected:\n" + _infoSamplingProduct + "\n"
                                    + " Found:\n" + _existingSamplingProduct);
                }
                // Questions expects five columns, with ProductId as TEXT. The CREATE statement and
                // this block agree, so a change to INTEGER must touch both.
                final HashMap<String, TableInfo.Column> _columnsQuestions = new HashMap<String, TableInfo.Column>(5);
                _columnsQuestions.put("_Id", new TableInfo.Column("_Id", "INTEGER", false, 1, null, 1));
                _columnsQuestions.put("QuestionId", new TableInfo.Column("QuestionId", "INTEGER", false, 0, null, 1));
                _columnsQuestions.put("ProductId", new TableInfo.Column("ProductId", "TEXT", false, 0, null, 1));
                _columnsQuestions.put("EventKey", new TableInfo.Column("EventKey", "TEXT", false, 0, null, 1));
                _columnsQuestions.put("EventId", new TableInfo.Column("EventId", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysQuestions = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesQuestions = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoQuestions = new TableInfo("Questions", _columnsQuestions, _foreignKeysQuestions, _indicesQuestions);
                final TableInfo _existingQuestions = TableInfo.read(_db, "Questions");
                if (!_infoQuestions.equals(_existingQuestions)) {
                    return new RoomOpenHelper.ValidationResult(false, "Questions(com.belrarix.mrep.database.entity.LoggedQuestionsEntity).\n"
                                    + " Expected:\n" + _infoQuestions + "\n"
                                    + " Found:\n" + _existingQuestions);
                }
                // Choices expects five columns, keyed by `_Id`.
                final HashMap<String, TableInfo.Column> _columnsChoices = new HashMap<String, TableInfo.Column>(5);
                _columnsChoices.put("_Id", new TableInfo.Column("_Id", "INTEGER", false, 1, null, 1));
                _columnsChoices.put("QuestionId", new TableInfo.Column("QuestionId", "INTEGER", false, 0, null, 1));
                _columnsChoices.put("ChoiceId", new TableInfo.Column("ChoiceId", "INTEGER", false, 0, null, 1));
                _columnsChoices.put("EventKey", new TableInfo.Column("EventKey", "TEXT", false, 0, null, 1));
                _columnsChoices.put("EventId", new TableInfo.Column("EventId", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChoices = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChoices = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChoices = new TableInfo("Choices", _columnsChoices, _foreignKeysChoices, _indicesChoices);
                final TableInfo _existingChoices = TableInfo.read(_db, "Choices");
                if (!_infoChoices.equals(_existingChoices)) {
                    return new RoomOpenHelper.ValidationResult(false, "Choices(com.belrarix.mrep.database.entity.LoggedChoicesEntity).\n"
                                    + " Expected:\n" + _infoChoices + "\n"
                                    + " Found:\n" + _existingChoices);
                }
                // DownloadedFiles expects five columns, with `_Id` at key position 1.
                final HashMap<String, TableInfo.Column> _columnsDownloadedFiles = new HashMap<String, TableInfo.Column>(5);
                _columnsDownloadedFiles.put("_Id", new TableInfo.Column("_Id", "INTEGER", false, 1, null, 1));
                _columnsDownloadedFiles.put("ProductReferenceId", new TableInfo.Column("ProductReferenceId", "TEXT", false, 0, null, 1));
                _columnsDownloadedFiles.put("EventKey", new TableInfo.Column("EventKey", "TEXT", false, 0, null, 1));
                _columnsDownloadedFiles.put("EventId", new TableInfo.Column("EventId", "INTEGER", false, 0, null, 1));
                _columnsDownloadedFiles.put("FileName", new TableInfo.Column("FileName", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadedFiles = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDownloadedFiles = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDownloadedFiles = new TableInfo("DownloadedFiles", _columnsDownloadedFiles, _foreignKeysDownloadedFiles, _indicesDownloadedFiles);
                final TableInfo _existingDownloadedFiles = TableInfo.read(_db, "DownloadedFiles");
                if (!_infoDownloadedFiles.equals(_existingDownloadedFiles)) {
                    return new RoomOpenHelper.ValidationResult(false, "DownloadedFiles(com.belrarix.mrep.database.entity.DownloadedFilesEntity).\n"
                                    + " Expected:\n" + _infoDownloadedFiles + "\n"
                                    + " Found:\n" + _existingDownloadedFiles);
                }
                // DoctorRequest expects three columns. Only DoctorChoice and DoctorFrquency, with
                // two each, have smaller maps.
                final HashMap<String, TableInfo.Column> _columnsDoctorRequest = new HashMap<String, TableInfo.Column>(3);
                _columnsDoctorRequest.put("_Id", new TableInfo.Column("_Id", "INTEGER", false, 1, null, 1));
                _columnsDoctorRequest.put("ItemId", new TableInfo.Column("ItemId", "INTEGER", false, 0, null, 1));
                _columnsDoctorRequest.put("EventId", new TableInfo.Column("EventId", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDoctorRequest = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDoctorRequest = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDoctorRequest = new TableInfo("DoctorRequest", _columnsDoctorRequest, _foreignKeysDoctorRequest, _indicesDoctorRequest);
                final TableInfo _existingDoctorRequest = TableInfo.read(_db, "DoctorRequest");
                if (!_infoDoctorRequest.equals(_existingDoctorRequest)) {
                    return new RoomOpenHelper.ValidationResult(false, "DoctorRequest(com.belrarix.mrep.database.entity.DoctorRequestEntity).\n"
                                    + " Expected:\n" + _infoDoctorRequest + "\n"
                                    + " Found:\n" + _existingDoctorRequest);
                }
                // Locations expects nine columns. Every non-key column is TEXT except EventId.
                final HashMap<String, TableInfo.Column> _columnsLocations = new HashMap<String, TableInfo.Column>(9);
                _columnsLocations.put("_Id", new TableInfo.Column("_Id", "INTEGER", false, 1, null, 1));
                _columnsLocations.put("CheckInTime", new TableInfo.Column("CheckInTime", "TEXT", false, 0, null, 1));
                _columnsLocations.put("EventKey", new TableInfo.Column("EventKey", "TEXT", false, 0, null, 1));
                _columnsLocations.put("EventId", new TableInfo.Column("EventId", "INTEGER", false, 0, null, 1));
                _columnsLocations.put("CheckIn", new TableInfo.Column("CheckIn", "TEXT", false, 0, null, 1));
                _columnsLocations.put("Latitude", new TableInfo.Column("Latitude", "TEXT", false, 0, null, 1));
                _columnsLocations.put("Longitude", new TableInfo.Column("Longitude", "TEXT", false, 0, null, 1));
                _columnsLocations.put("CellTowerInfo", new TableInfo.Column("CellTowerInfo", "TEXT", false, 0, null, 1));
                _columnsLocations.put("Distance", new TableInfo.Column("Distance", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLocations = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLocations = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLocations = new TableInfo("Locations", _columnsLocations, _foreignKeysLocations, _indicesLocations);
                final TableInfo _existingLocations = TableInfo.read(_db, "Locations");
                if (!_infoLocations.equals(_existingLocations)) {
                    return new RoomOpenHelper.ValidationResult(false, "Locations(com.belrarix.mrep.database.entity.LocationsEntity).\n"
                                    + " Expected:\n" + _infoLocations + "\n"
                                    + " Found:\n" + _existingLocations);
                }
                // GiftAndGiveaways expects eleven columns, and UnitValue is its only REAL column.
                final HashMap<String, TableInfo.Column> _columnsGiftAndGiveaways = new HashMap<String, TableInfo.Column>(11);
                _columnsGiftAndGiveaways.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                _columnsGiftAndGiveaways.put("GiftId", new TableInfo.Column("GiftId", "INTEGER", false, 0, null, 1));
                _columnsGiftAndGiveaways.put("GiftName", new TableInfo.Column("GiftName", "TEXT", false, 0, null, 1));
                _columnsGiftAndGiveaways.put("GiftDescription", new TableInfo.Column("GiftDescription", "TEXT", false, 0, null, 1));
                _columnsGiftAndGiveaways.put("UnitValue", new TableInfo.Column("UnitValue", "REAL", false, 0, null, 1));
                _columnsGiftAndGiveaways.put("BrandId", new TableInfo.Column("BrandId", "INTEGER", false, 0, null, 1));
                _columnsGiftAndGiveaways.put("Quantity", new TableInfo.Column("Quantity", "INTEGER", false, 0, null, 1));
                _columnsGiftAndGiveaways.put("ReceivedStock", new TableInfo.Column("ReceivedStock", "INTEGER", false, 0, null, 1));
                _columnsGiftAndGiveaways.put("ClosingStock", new TableInfo.Column("ClosingStock", "INTEGER", false, 0, null, 1));
                _columnsGiftAndGiveaways.put("OpeningBalance", new TableInfo.Column("OpeningBalance", "INTEGER", false, 0, null, 1));
                _columnsGiftAndGiveaways.put("IssuedStock", new TableInfo.Column("IssuedStock", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGiftAndGiveaways = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGiftAndGiveaways = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGiftAndGiveaways = new TableInfo("GiftAndGiveaways", _columnsGiftAndGiveaways, _foreignKeysGiftAndGiveaways, _indicesGiftAndGiveaways);
                final TableInfo _existingGiftAndGiveaways = TableInfo.read(_db, "GiftAndGiveaways");
                if (!_infoGiftAndGiveaways.equals(_existingGiftAndGiveaways)) {
                    return new RoomOpenHelper.ValidationResult(false, "GiftAndGiveaways(com.belrarix.mrep.database.entity.GiftAndGiveawaysEntity).\n"
                                    + " Expected:\n" + _infoGiftAndGiveaways + "\n"
                                    + " Found:\n" + _existingGiftAndGiveaways);
                }
                // Areas expects nine columns. MacroBrickId has key position 1 although it is the
                // eighth entry, and BrickId has position 0 here but 1 in AllBrickAreas.
                final HashMap<String, TableInfo.Column> _columnsAreas = new HashMap<String, TableInfo.Column>(9);
                _columnsAreas.put("DistrictId", new TableInfo.Column("DistrictId", "INTEGER", false, 0, null, 1));
                _columnsAreas.put("DistrictName", new TableInfo.Column("DistrictName", "TEXT", false, 0, null, 1));
                _columnsAreas.put("CityId", new TableInfo.Column("CityId", "INTEGER", false, 0, null, 1));
                _columnsAreas.put("CityName", new TableInfo.Column("CityName", "TEXT", false, 0, null, 1));
                _columnsAreas.put("BrickId", new TableInfo.Column("BrickId", "INTEGER", false, 0, null, 1));
                _columnsAreas.put("BrickName", new TableInfo.Column("BrickName", "TEXT", false, 0, null, 1));
                _columnsAreas.put("VisibleCol", new TableInfo.Column("VisibleCol", "INTEGER", false, 0, null, 1));
                _columnsAreas.put("MacroBrickId", new TableInfo.Column("MacroBrickId", "INTEGER", false, 1, null, 1));
                _columnsAreas.put("MacroBrickName", new TableInfo.Column("MacroBrickName", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAreas = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAreas = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAreas = new TableInfo("Areas", _columnsAreas, _foreignKeysAreas, _indicesAreas);
                final TableInfo _existingAreas = TableInfo.read(_db, "Areas");
                if (!_infoAreas.equals(_existingAreas)) {
                    return new RoomOpenHelper.ValidationResult(false, "Areas(com.belrarix.mrep.database.entity.AreasEntity).\n"
                                    + " Expected:\n" + _infoAreas + "\n"
                                    + " Found:\n" + _existingAreas);
                }
                // The key column is named `Id` here, matching FenviNix's CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsFenviNix = new HashMap<String, TableInfo.Column>(7);
                _columnsFenviNix.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, 1));
                // FenviNix expects seven columns. grade and gradeId use the same lower-case
                // spelling as in AllDoctors.
                _columnsFenviNix.put("DateTime", new TableInfo.Column("DateTime", "TEXT", false, 0, null, 1));
                _columnsFenviNix.put("DoctorReferenceId", new TableInfo.Column("DoctorReferenceId", "TEXT", false, 0, null, 1));
                _columnsFenviNix.put("grade", new TableInfo.Column("grade", "TEXT", false, 0, null, 1));
                _columnsFenviNix.put("gradeId", new TableInfo.Column("gradeId", "INTEGER", false, 0, null, 1));
                _columnsFenviNix.put("pName", new TableInfo.Column("pName", "TEXT", false, 0, null, 1));
                _columnsFenviNix.put("ProductReferenceId", new TableInfo.Column("ProductReferenceId", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFenviNix = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFenviNix = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFenviNix = new TableInfo("FenviNix", _columnsFenviNix, _foreignKeysFenviNix, _indicesFenviNix);
                final TableInfo _existingFenviNix = TableInfo.read(_db, "FenviNix");
                if (!_infoFenviNix.equals(_existingFenviNix)) {
                    return new RoomOpenHelper.ValidationResult(false, "FenviNix(com.belrarix.mrep.database.entity.FenviNixEntity).\n"
                                    + " Expected:\n" + _infoFenviNix + "\n"
                                    + " Found:\n" + _existingFenviNix);
                }
                // This block sizes its map for 39 entries. The put calls follow the CREATE order,
                // but the map ignores order; what matters is that each of the 39 names appears
                // with the right type.
                final HashMap<String, TableInfo.Column> _columnsDoctorLocationAddedSuggest = new HashMap<String, TableInfo.Column>(39);
                _columnsDoctorLocationAddedSuggest.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                _columnsDoctorLocationAddedSuggest.put("LocationId", new TableInfo.Column("LocationId", "INTEGER", false, 0, null, 1));
                _columnsDoctorLocationAddedSuggest.put("PracticePlaceId", new TableInfo.Column("PracticePlaceId", "INTEGER", false, 0, null, 1));
                _columnsDoctorLocationAddedSuggest.put("Latitude", new TableInfo.Column("Latitude", "REAL", false, 0, null, 1));
                _columnsDoctorLocationAddedSuggest.put("Longitude", new TableInfo.Column("Longitude", "REAL", false, 0, null, 1));
                _columnsDoctorLocationAddedSuggest.put("LocalityId", new TableInfo.Column("LocalityId", "INTEGER", false, 0, null, 1));
                _columnsDoctorLocationAddedSuggest.put("Area", new TableInfo.Column("Area", "TEXT", false, 0, null, 1));
                _columnsDoctorLocationAddedSuggest.put("LocalityTypeId", new TableInfo.Column("LocalityTypeId", "INTEGER", false, 0, null, 1));
                _columnsDoctorLocationAddedSuggest.put("LocalityType", new TableInfo.Column("LocalityType", "TEXT", false, 0, null, 1));
                _columnsDoctorLocationAddedSuggest.put("LocationName", new TableInfo.Column("LocationName", "TEXT", false, 0, null, 1));
                _columnsDoctorLocationAddedSuggest.put("Address", new TableInfo.Column("Address", "TEXT", false, 0, null, 1));
                _columnsDoctorLocationAddedSuggest.put("EmailAddress", new TableInfo.Column("EmailAddress", "TEXT", false, 0, null, 1));
                _columnsDoctorLocationAddedSuggest.put("MobileNumber", new TableInfo.Column("MobileNumber", "TEXT", false, 0, null, 1));
                _columnsDoctorLocationAddedSuggest.put("LandLineNumber", new TableInfo.Column("LandLineNumber", "TEXT", false, 0, null, 1));
                _columnsDoctorLocationAddedSuggest.put("EditBy", new TableInfo.Column("EditBy", "TEXT", false, 0, null, 1));
                _columnsDoctorLocationAddedSuggest.put("EditById", new TableInfo.Column("EditById", "INTEGER", false, 0, null, 1));
                _columnsDoctorLocationAddedSuggest.put("SuggestId", new TableInfo.Column("SuggestId", "INTEGER", false, 0, null, 1));
                _columnsDoctorLocationAddedSuggest.put("BrickId", new TableInfo.Column("BrickId", "INTEGER", false, 0, null, 1));
                _columnsDoctorLocationAddedSuggest.put("EditDate", new TableInfo.Column("EditDate", "TEXT", false, 0, null, 1));
                _columnsDoctorLocationAddedSuggest.put("DeviceId", new TableInfo.Column("DeviceId", "TEXT", false, 0, null, 1));
                _columnsDoctorLocationAddedSuggest.put("MonOpening", new TableInfo.Column("MonOpening", "TEXT", false, 0, null, 1));
                _columnsDoctorLocationAddedSuggest.put("MonClosing", new TableInfo.Column("MonClosing", "TEXT", false, 0, null, 1));
                _columnsDoctorLocationAddedSuggest.put("TueOpening", new TableInfo.Column("TueOpening", "TEXT", false, 0, null, 1));
                _columnsDoctorLocationAddedSuggest.put("TueClosing", new TableInfo.Column("TueClosing", "TEXT", false, 0, null, 1));
                _columnsDoctorLocationAddedSuggest.put("WedOpening", new TableInfo.Column("WedOpening", "TEXT", false, 0, null, 1));
                _columnsDoctorLocationAddedSuggest.put("WedClosing", new TableInfo.Column("WedClosing", "TEXT", false, 0, null, 1));
                _columnsDoctorLocationAddedSuggest.put("ThuOpening", new TableInfo.Column("ThuOpening", "TEXT", false, 0, null, 1));
                _columnsDoctorLocationAddedSuggest.put("ThuClosing", new TableInfo.Column("ThuClosing", "TEXT", false, 0, null, 1));
                _columnsDoctorLocationAddedSuggest.put("FriOpening", new TableInfo.Column("FriOpening", "TEXT", false, 0, null, 1));
                _columnsDoctorLocationAddedSuggest.put("FriClosing", new TableInfo.Column("FriClosing", "TEXT", false, 0, null, 1));
                _columnsDoctorLocationAddedSuggest.put("SatOpening", new TableInfo.Column("SatOpening", "TEXT", false, 0, null, 1));
                _columnsDoctorLocationAddedSuggest.put("SatClosing", new TableInfo.Column("SatClosing", "TEXT", false, 0, null, 1));
                _columnsDoctorLocationAddedSuggest.put("SunOpening", new TableInfo.Column("SunOpening", "TEXT", false, 0, null, 1));
                _columnsDoctorLocationAddedSuggest.put("SunClosing", new TableInfo.Column("SunClosing", "TEXT", false, 0, null, 1));
                _columnsDoctorLocationAddedSuggest.put("ImageUrl", new TableInfo.Column("ImageUrl", "TEXT", false, 0, null, 1));
                _columnsDoctorLocationAddedSuggest.put("TaggedWith", new TableInfo.Column("TaggedWith", "TEXT", false, 0, null, 1));
                _columnsDoctorLocationAddedSuggest.put("PatientsCount", new TableInfo.Column("PatientsCount", "INTEGER", false, 0, null, 1));
                _columnsDoctorLocationAddedSuggest.put("ReferenceId", new TableInfo.Column("ReferenceId", "TEXT", false, 0, null, 1));
                _columnsDoctorLocationAddedSuggest.put("Status", new TableInfo.Column("Status", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDoctorLocationAddedSuggest = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDoctorLocationAddedSuggest = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDoctorLocationAddedSuggest = new TableInfo("DoctorLocationAddedSuggest", _columnsDoctorLocationAddedSuggest, _foreignKeysDoctorLocationAddedSuggest, _indicesDoctorLocationAddedSuggest);
                final TableInfo _existingDoctorLocationAddedSuggest = TableInfo.read(_db, "DoctorLocationAddedSuggest");
                if (!_infoDoctorLocationAddedSuggest.equals(_existingDoctorLocationAddedSuggest)) {
                    return new RoomOpenHelper.ValidationResult(false, "DoctorLocationAddedSuggest(com.belrarix.mrep.database.entity.DoctorLocationAddedSuggestEntity).\n"
                                    + " Expected:\n" + _infoDoctorLocationAddedSuggest + "\n"
                                    + " Found:\n" + _existingDoctorLocationAddedSuggest);
                }
                // FakeGpsLog expects five columns, with timing in lower case and Lat and Lng as
                // REAL.
                final HashMap<String, TableInfo.Column> _columnsFakeGpsLog = new HashMap<String, TableInfo.Column>(5);
                _columnsFakeGpsLog.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                _columnsFakeGpsLog.put("timing", new TableInfo.Column("timing", "TEXT", false, 0, null, 1));
                _columnsFakeGpsLog.put("EmployeeId", new TableInfo.Column("EmployeeId", "INTEGER", false, 0, null, 1));
                _columnsFakeGpsLog.put("Lat", new TableInfo.Column("Lat", "REAL", false, 0, null, 1));
                _columnsFakeGpsLog.put("Lng", new TableInfo.Column("Lng", "REAL", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFakeGpsLog = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFakeGpsLog = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFakeGpsLog = new TableInfo("FakeGpsLog", _columnsFakeGpsLog, _foreignKeysFakeGpsLog, _indicesFakeGpsLog);
                final TableInfo _existingFakeGpsLog = TableInfo.read(_db, "FakeGpsLog");
                if (!_infoFakeGpsLog.equals(_existingFakeGpsLog)) {
                    return new RoomOpenHelper.ValidationResult(false, "FakeGpsLog(com.belrarix.mrep.database.entity.FakeGpsLogEntity).\n"
                                    + " Expected:\n" + _infoFakeGpsLog + "\n"
                                    + " Found:\n" + _existingFakeGpsLog);
                }
                // AllDoctorsC's block repeats AllDoctors' column list. Its failure text names
                // AllDoctorsCEntity, so a mismatch message tells which of the twin tables differs.
                final HashMap<String, TableInfo.Column> _columnsAllDoctorsC = new HashMap<String, TableInfo.Column>(17);
                _columnsAllDoctorsC.put("ReferenceId", new TableInfo.Column("ReferenceId", "TEXT", true, 1, null, 1));
                _columnsAllDoctorsC.put("DoctorName", new TableInfo.Column("DoctorName", "TEXT", false, 0, null, 1));
                _columnsAllDoctorsC.put("Qualification", new TableInfo.Column("Qualification", "TEXT", false, 0, null, 1));
                _columnsAllDoctorsC.put("PMDC", new TableInfo.Column("PMDC", "TEXT", false, 0, null, 1));
                _columnsAllDoctorsC.put("CnicNo", new TableInfo.Column("CnicNo", "TEXT", false, 0, null, 1));
                _columnsAllDoctorsC.put("MobileNo", new TableInfo.Column("MobileNo", "TEXT", false, 0, null, 1));
                _columnsAllDoctorsC.put("Gender", new TableInfo.Column("Gender", "TEXT", false, 0, null, 1));
                _columnsAllDoctorsC.put("EmailAddress", new TableInfo.Column("EmailAddress", "TEXT", false, 0, null, 1));
                _columnsAllDoctorsC.put("EditStatus", new TableInfo.Column("EditStatus", "TEXT", false, 0, null, 1));
                _columnsAllDoctorsC.put("SpecialityId", new TableInfo.Column("SpecialityId", "INTEGER", false, 0, null, 1));
                _columnsAllDoctorsC.put("DateOfBirth", new TableInfo.Column("DateOfBirth", "TEXT", false, 0, null, 1));
                _columnsAllDoctorsC.put("grade", new TableInfo.Column("grade", "TEXT", false, 0, null, 1));
                _columnsAllDoctorsC.put("gradeId", new TableInfo.Column("gradeId", "INTEGER", false, 0, null, 1));
                _columnsAllDoctorsC.put("BaseTownId", new TableInfo.Column("BaseTownId", "INTEGER", false, 0, null, 1));
                _columnsAllDoctorsC.put("ImageUrl", new TableInfo.Column("ImageUrl", "TEXT", false, 0, null, 1));
                _columnsAllDoctorsC.put("Frequency", new TableInfo.Column("Frequency", "INTEGER", false, 0, null, 1));
                _columnsAllDoctorsC.put("DateOfMarriage", new TableInfo.Column("DateOfMarriage", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAllDoctorsC = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAllDoctorsC = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAllDoctorsC = new TableInfo("AllDoctorsC", _columnsAllDoctorsC, _foreignKeysAllDoctorsC, _indicesAllDoctorsC);
                final TableInfo _existingAllDoctorsC = TableInfo.read(_db, "AllDoctorsC");
                if (!_infoAllDoctorsC.equals(_existingAllDoctorsC)) {
                    return new RoomOpenHelper.ValidationResult(false, "AllDoctorsC(com.belrarix.mrep.database.entity.AllDoctorsCEntity).\n"
                                    + " Expected:\n" + _infoAllDoctorsC + "\n"
                                    + " Found:\n" + _existingAllDoctorsC);
                }
                // Attendance expects seven columns, with Longitude and Latitude both TEXT.
                final HashMap<String, TableInfo.Column> _columnsAttendance = new HashMap<String, TableInfo.Column>(7);
                _columnsAttendance.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                _columnsAttendance.put("DateTime", new TableInfo.Column("DateTime", "TEXT", false, 0, null, 1));
                _columnsAttendance.put("CityId", new TableInfo.Column("CityId", "INTEGER", false, 0, null, 1));
                _columnsAttendance.put("ContactPoint", new TableInfo.Column("ContactPoint", "TEXT", false, 0, null, 1));
                _columnsAttendance.put("Longitude", new TableInfo.Column("Longitude", "TEXT", false, 0, null, 1));
                _columnsAttendance.put("Latitude", new TableInfo.Column("Latitude", "TEXT", false, 0, null, 1));
                _columnsAttendance.put("Status", new TableInfo.Column("Status", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAttendance = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAttendance = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAttendance = new TableInfo("Attendance", _columnsAttendance, _foreignKeysAttendance, _indicesAttendance);
                final TableInfo _existingAttendance = TableInfo.read(_db, "Attendance");
                if (!_infoAttendance.equals(_existingAttendance)) {
                    return new RoomOpenHelper.ValidationResult(false, "Attendance(com.belrarix.mrep.database.entity.AttendanceEntity).\n"
                                    + " Expected:\n" + _infoAttendance + "\n"
                                    + " Found:\n" + _existingAttendance);
                }
                // Gifts expects six columns, keyed by `_Id`.
                final HashMap<String, TableInfo.Column> _columnsGifts = new HashMap<String, TableInfo.Column>(6);
                _columnsGifts.put("_Id", new TableInfo.Column("_Id", "INTEGER", false, 1, null, 1));
                _columnsGifts.put("EventId", new TableInfo.Column("EventId", "INTEGER", false, 0, null, 1));
                _columnsGifts.put("Quantity", new TableInfo.Column("Quantity", "INTEGER", false, 0, null, 1));
                _columnsGifts.put("ReferenceId", new TableInfo.Column("ReferenceId", "TEXT", false, 0, null, 1));
                _columnsGifts.put("EventKey", new TableInfo.Column("EventKey", "TEXT", false, 0, null, 1));
                _columnsGifts.put("ProductId", new TableInfo.Column("ProductId", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGifts = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGifts = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGifts = new TableInfo("Gifts", _columnsGifts, _foreignKeysGifts, _indicesGifts);
                final TableInfo _existingGifts = TableInfo.read(_db, "Gifts");
                if (!_infoGifts.equals(_existingGifts)) {
                    return new RoomOpenHelper.ValidationResult(false, "Gifts(com.belrarix.mrep.database.entity.GiftsEntity).\n"
                                    + " Expected:\n" + _infoGifts + "\n"
                                    + " Found:\n" + _existingGifts);
                }
                // SampleInventory expects eight columns, with its four stock columns as INTEGER.
                final HashMap<String, TableInfo.Column> _columnsSampleInventory = new HashMap<String, TableInfo.Column>(8);
                _columnsSampleInventory.put("_Id", new TableInfo.Column("_Id", "INTEGER", false, 1, null, 1));
                _columnsSampleInventory.put("ReferenceId", new TableInfo.Column("ReferenceId", "TEXT", false, 0, null, 1));
                _columnsSampleInventory.put("ReceivedStock", new TableInfo.Column("ReceivedStock", "INTEGER", false, 0, null, 1));
                _columnsSampleInventory.put("ClosingStock", new TableInfo.Column("ClosingStock", "INTEGER", false, 0, null, 1));
                _columnsSampleInventory.put("ProductName", new TableInfo.Column("ProductName", "TEXT", false, 0, null, 1));
                _columnsSampleInventory.put("OpeningBalance", new TableInfo.Column("OpeningBalance", "INTEGER", false, 0, null, 1));
                _columnsSampleInventory.put("IssuedStock", new TableInfo.Column("IssuedStock", "INTEGER", false, 0, null, 1));
                _columnsSampleInventory.put("ProductId", new TableInfo.Column("ProductId", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSampleInventory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSampleInventory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSampleInventory = new TableInfo("SampleInventory", _columnsSampleInventory, _foreignKeysSampleInventory, _indicesSampleInventory);
                final TableInfo _existingSampleInventory = TableInfo.read(_db, "SampleInventory");
                if (!_infoSampleInventory.equals(_existingSampleInventory)) {
                    return new RoomOpenHelper.ValidationResult(false, "SampleInventory(com.belrarix.mrep.database.entity.SamplingInventoryEntity).\n"
                                    + " Expected:\n" + _infoSampleInventory + "\n"
                                    + " Found:\n" + _existingSampleInventory);
                }
                // DoctorFreWorking expects seven columns, with Month1 and Year1 as INTEGER.
                final HashMap<String, TableInfo.Column> _columnsDoctorFreWorking = new HashMap<String, TableInfo.Column>(7);
                _columnsDoctorFreWorking.put("_Id", new TableInfo.Column("_Id", "INTEGER", false, 1, null, 1));
                _columnsDoctorFreWorking.put("DoctorReferenceId", new TableInfo.Column("DoctorReferenceId", "TEXT", false, 0, null, 1));
                _columnsDoctorFreWorking.put("PlannedCount", new TableInfo.Column("PlannedCount", "INTEGER", false, 0, null, 1));
                _columnsDoctorFreWorking.put("UnplannedCount", new TableInfo.Column("UnplannedCount", "INTEGER", false, 0, null, 1));
                _columnsDoctorFreWorking.put("PlannedExecutedCount", new TableInfo.Column("PlannedExecutedCount", "INTEGER", false, 0, null, 1));
                _columnsDoctorFreWorking.put("Month1", new TableInfo.Column("Month1", "INTEGER", false, 0, null, 1));
                _columnsDoctorFreWorking.put("Year1", new TableInfo.Column("Year1", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDoctorFreWorking = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDoctorFreWorking = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDoctorFreWorking = new TableInfo("DoctorFreWorking", _columnsDoctorFreWorking, _foreignKeysDoctorFreWorking, _indicesDoctorFreWorking);
                final TableInfo _existingDoctorFreWorking = TableInfo.read(_db, "DoctorFreWorking");
                if (!_infoDoctorFreWorking.equals(_existingDoctorFreWorking)) {
                    return new RoomOpenHelper.ValidationResult(false, "DoctorFreWorking(com.belrarix.mrep.database.entity.DoctorFreWorkingEntity).\n"
                                    + " Expected:\n" + _infoDoctorFreWorking + "\n"
                                    + " Found:\n" + _existingDoctorFreWorking);
                }
                // DoctorFrquency expects two columns. Its failure text names
                // DoctorFrequencyEntity, spelled in full, while the table name keeps the shorter
                // spelling.
                final HashMap<String, TableInfo.Column> _columnsDoctorFrquency = new HashMap<String, TableInfo.Column>(2);
                _columnsDoctorFrquency.put("Frequency", new TableInfo.Column("Frequency", "INTEGER", false, 0, null, 1));
                _columnsDoctorFrquency.put("DoctorReferenceId", new TableInfo.Column("DoctorReferenceId", "TEXT", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDoctorFrquency = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDoctorFrquency = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDoctorFrquency = new TableInfo("DoctorFrquency", _columnsDoctorFrquency, _foreignKeysDoctorFrquency, _indicesDoctorFrquency);
                final TableInfo _existingDoctorFrquency = TableInfo.read(_db, "DoctorFrquency");
                if (!_infoDoctorFrquency.equals(_existingDoctorFrquency)) {
                    return new RoomOpenHelper.ValidationResult(false, "DoctorFrquency(com.belrarix.mrep.database.entity.DoctorFrequencyEntity).\n"
                                    + " Expected:\n" + _infoDoctorFrquency + "\n"
                                    + " Found:\n" + _existingDoctorFrquency);
                }
                // HistoryEvents expects twelve columns. LAT and LNG must stay in upper case here
                // to match.
                final HashMap<String, TableInfo.Column> _columnsHistoryEvents = new HashMap<String, TableInfo.Column>(12);
                _columnsHistoryEvents.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                _columnsHistoryEvents.put("Udid", new TableInfo.Column("Udid", "TEXT", false, 0, null, 1));
                _columnsHistoryEvents.put("ApiName", new TableInfo.Column("ApiName", "TEXT", false, 0, null, 1));
                _columnsHistoryEvents.put("ScreenName", new TableInfo.Column("ScreenName", "TEXT", false, 0, null, 1));
                _columnsHistoryEvents.put("EmployeeId", new TableInfo.Column("EmployeeId", "INTEGER", false, 0, null, 1));
                _columnsHistoryEvents.put("Params", new TableInfo.Column("Params", "TEXT", false, 0, null, 1));
                _columnsHistoryEvents.put("Response", new TableInfo.Column("Response", "TEXT", false, 0, null, 1));
                _columnsHistoryEvents.put("OS", new TableInfo.Column("OS", "TEXT", false, 0, null, 1));
                _columnsHistoryEvents.put("DeviceId", new TableInfo.Column("DeviceId", "TEXT", false, 0, null, 1));
                _columnsHistoryEvents.put("Timing", new TableInfo.Column("Timing", "TEXT", false, 0, null, 1));
                _columnsHistoryEvents.put("LAT", new TableInfo.Column("LAT", "REAL", false, 0, null, 1));
                _columnsHistoryEvents.put("LNG", new TableInfo.Column("LNG", "REAL", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryEvents = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHistoryEvents = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoHistoryEvents = new TableInfo("HistoryEvents", _columnsHistoryEvents, _foreignKeysHistoryEvents, _indicesHistoryEvents);
                final TableInfo _existingHistoryEvents = TableInfo.read(_db, "HistoryEvents");
                if (!_infoHistoryEvents.equals(_existingHistoryEvents)) {
                    return new RoomOpenHelper.ValidationResult(false, "HistoryEvents(com.belrarix.mrep.database.entity.HistoryEventsEntity).\n"
                                    + " Expected:\n" + _infoHistoryEvents + "\n"
                                    + " Found:\n" + _existingHistoryEvents);
                }
                // AllChemist expects nine columns, with ChemistId at key position 1 and Latitude
                // and Longitude as REAL.
                final HashMap<String, TableInfo.Column> _columnsAllChemist = new HashMap<String, TableInfo.Column>(9);
                _columnsAllChemist.put("ChemistId", new TableInfo.Column("ChemistId", "INTEGER", false, 1, null, 1));
                _columnsAllChemist.put("ChemistName", new TableInfo.Column("ChemistName", "TEXT", false, 0, null, 1));
                _columnsAllChemist.put("DistributorId", new TableInfo.Column("DistributorId", "INTEGER", false, 0, null, 1));
                _columnsAllChemist.put("Address", new TableInfo.Column("Address", "TEXT", false, 0, null, 1));
                _columnsAllChemist.put("Latitude", new TableInfo.Column("Latitude", "REAL", false, 0, null, 1));
                _columnsAllChemist.put("Longitude", new TableInfo.Column("Longitude", "REAL", false, 0, null, 1));
                _columnsAllChemist.put("BrickId", new TableInfo.Column("BrickId", "INTEGER", false, 0, null, 1));
                _columnsAllChemist.put("BrickName", new TableInfo.Column("BrickName", "TEXT", false, 0, null, 1));
                _columnsAllChemist.put("Assigned", new TableInfo.Column("Assigned", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAllChemist = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAllChemist = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAllChemist = new TableInfo("AllChemist", _columnsAllChemist, _foreignKeysAllChemist, _indicesAllChemist);
                final TableInfo _existingAllChemist = TableInfo.read(_db, "AllChemist");
                if (!_infoAllChemist.equals(_existingAllChemist)) {
                    return new RoomOpenHelper.ValidationResult(false, "AllChemist(com.belrarix.mrep.database.entity.AllChemistEntity).\n"
                                    + " Expected:\n" + _infoAllChemist + "\n"
                                    + " Found:\n" + _existingAllChemist);
                }
                // LogBrands expects seven columns, keyed by `_id`.
                final HashMap<String, TableInfo.Column> _columnsLogBrands = new HashMap<String, TableInfo.Column>(7);
                _columnsLogBrands.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                _columnsLogBrands.put("EventKey", new TableInfo.Column("EventKey", "TEXT", false, 0, null, 1));
                _columnsLogBrands.put("Brand", new TableInfo.Column("Brand", "TEXT", false, 0, null, 1));
                _columnsLogBrands.put("SalesTrend", new TableInfo.Column("SalesTrend", "TEXT", false, 0, null, 1));
                _columnsLogBrands.put("ProductId", new TableInfo.Column("ProductId", "INTEGER", false, 0, null, 1));
                _columnsLogBrands.put("LocationId", new TableInfo.Column("LocationId", "INTEGER", false, 0, null, 1));
                _columnsLogBrands.put("NoPacks", new TableInfo.Column("NoPacks", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLogBrands = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLogBrands = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLogBrands = new TableInfo("LogBrands", _columnsLogBrands, _foreignKeysLogBrands, _indicesLogBrands);
                final TableInfo _existingLogBrands = TableInfo.read(_db, "LogBrands");
                if (!_infoLogBrands.equals(_existingLogBrands)) {
                    return new RoomOpenHelper.ValidationResult(false, "LogBrands(com.belrarix.mrep.database.entity.LogBrandsEntity).\n"
                                    + " Expected:\n" + _infoLogBrands + "\n"
                                    + " Found:\n" + _existingLogBrands);
                }
                // Teams expects four columns, including the upper-case NAME.
                final HashMap<String, TableInfo.Column> _columnsTeams = new HashMap<String, TableInfo.Column>(4);
                _columnsTeams.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                _columnsTeams.put("NAME", new TableInfo.Column("NAME", "TEXT", false, 0, null, 1));
                _columnsTeams.put("ReferenceId", new TableInfo.Column("ReferenceId", "TEXT", false, 0, null, 1));
                _columnsTeams.put("EventKey", new TableInfo.Column("EventKey", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTeams = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTeams = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTeams = new TableInfo("Teams", _columnsTeams, _foreignKeysTeams, _indicesTeams);
                final TableInfo _existingTeams = TableInfo.read(_db, "Teams");
                if (!_infoTeams.equals(_existingTeams)) {
                    return new RoomOpenHelper.ValidationResult(false, "Teams(com.belrarix.mrep.database.entity.TeamsEntity).\n"
                                    + " Expected:\n" + _infoTeams + "\n"
                                    + " Found:\n" + _existingTeams);
                }
                // OfflineDLData's failure text names OfflineDoctorLocationsEntity, so this block
                // is easier to find by table name than by entity name.
                final HashMap<String, TableInfo.Column> _columnsOfflineDLData = new HashMap<String, TableInfo.Column>(5);
                _columnsOfflineDLData.put("_Id", new TableInfo.Column("_Id", "INTEGER", false, 1, null, 1));
                _columnsOfflineDLData.put("DoctorName", new TableInfo.Column("DoctorName", "TEXT", false, 0, null, 1));
                _columnsOfflineDLData.put("LocationName", new TableInfo.Column("LocationName", "TEXT", false, 0, null, 1));
                _columnsOfflineDLData.put("Data", new TableInfo.Column("Data", "TEXT", false, 0, null, 1));
                _columnsOfflineDLData.put("Created", new TableInfo.Column("Created", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineDLData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOfflineDLData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoOfflineDLData = new TableInfo("OfflineDLData", _columnsOfflineDLData, _foreignKeysOfflineDLData, _indicesOfflineDLData);
                final TableInfo _existingOfflineDLData = TableInfo.read(_db, "OfflineDLData");
                if (!_infoOfflineDLData.equals(_existingOfflineDLData)) {
                    return new RoomOpenHelper.ValidationResult(false, "OfflineDLData(com.belrarix.mrep.database.entity.OfflineDoctorLocationsEntity).\n"
                                    + " Expected:\n" + _infoOfflineDLData + "\n"
                                    + " Found:\n" + _existingOfflineDLData);
                }
                // LoggedPatients expects 15 columns, with Weight as INTEGER and Height as TEXT.
                final HashMap<String, TableInfo.Column> _columnsLoggedPatients = new HashMap<String, TableInfo.Column>(15);
                _columnsLoggedPatients.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                _columnsLoggedPatients.put("EventKey", new TableInfo.Column("EventKey", "TEXT", false, 0, null, 1));
                _columnsLoggedPatients.put("PatientName", new TableInfo.Column("PatientName", "TEXT", false, 0, null, 1));
                _columnsLoggedPatients.put("PatientStatus", new TableInfo.Column("PatientStatus", "TEXT", false, 0, null, 1));
                _columnsLoggedPatients.put("Age", new TableInfo.Column("Age", "INTEGER", false, 0, null, 1));
                _columnsLoggedPatients.put("Gender", new TableInfo.Column("Gender", "INTEGER", false, 0, null, 1));
                _columnsLoggedPatients.put("ContactNumber", new TableInfo.Column("ContactNumber", "TEXT", false, 0, null, 1));
                _columnsLoggedPatients.put("Height", new TableInfo.Column("Height", "TEXT", false, 0, null, 1));
                _columnsLoggedPatients.put("Weight", new TableInfo.Column("Weight", "INTEGER", false, 0, null, 1));
                _columnsLoggedPatients.put("ProductPrescribed", new TableInfo.Column("ProductPrescribed", "INTEGER", false, 0, null, 1));
                _columnsLoggedPatients.put("BP", new TableInfo.Column("BP", "TEXT", false, 0, null, 1));
                _columnsLoggedPatients.put("BMI", new TableInfo.Column("BMI", "TEXT", false, 0, null, 1));
                _columnsLoggedPatients.put("UricAcid", new TableInfo.Column("UricAcid", "TEXT", false, 0, null, 1));
                _columnsLoggedPatients.put("Others", new TableInfo.Column("Others", "TEXT", false, 0, null, 1));
                _columnsLoggedPatients.put("EventId", new TableInfo.Column("EventId", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLoggedPatients = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLoggedPatients = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLoggedPatients = new TableInfo("LoggedPatients", _columnsLoggedPatients, _foreignKeysLoggedPatients, _indicesLoggedPatients);
                final TableInfo _existingLoggedPatients = TableInfo.read(_db, "LoggedPatients");
                if (!_infoLoggedPatients.equals(_existingLoggedPatients)) {
                    return new RoomOpenHelper.ValidationResult(false, "LoggedPatients(com.belrarix.mrep.database.entity.LoggedPatientsEntity).\n"
                                    + " Expected:\n" + _infoLoggedPatients + "\n"
                                    + " Found:\n" + _existingLoggedPatients);
                }
                // QuestionsData expects 24 columns. Score is INTEGER here.
                final HashMap<String, TableInfo.Column> _columnsQuestionsData = new HashMap<String, TableInfo.Column>(24);
                _columnsQuestionsData.put("_Id", new TableInfo.Column("_Id", "INTEGER", false, 1, null, 1));
                _columnsQuestionsData.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, 1));
                _columnsQuestionsData.put("CreatedBy", new TableInfo.Column("CreatedBy", "INTEGER", false, 0, null, 1));
                _columnsQuestionsData.put("PlaceHolder", new TableInfo.Column("PlaceHolder", "TEXT", false, 0, null, 1));
                _columnsQuestionsData.put("UpdatedDate", new TableInfo.Column("UpdatedDate", "TEXT", false, 0, null, 1));
                _columnsQuestionsData.put("CampType", new TableInfo.Column("CampType", "INTEGER", false, 0, null, 1));
                _columnsQuestionsData.put("IsActive", new TableInfo.Column("IsActive", "INTEGER", false, 0, null, 1));
                _columnsQuestionsData.put("ShowInList", new TableInfo.Column("ShowInList", "INTEGER", false, 0, null, 1));
                _columnsQuestionsData.put("Label", new TableInfo.Column("Label", "TEXT", false, 0, null, 1));
                _columnsQuestionsData.put("QuestionType", new TableInfo.Column("QuestionType", "TEXT", false, 0, null, 1));
                _columnsQuestionsData.put("DateTime", new TableInfo.Column("DateTime", "TEXT", false, 0, null, 1));
                _columnsQuestionsData.put("VisibleIndex", new TableInfo.Column("VisibleIndex", "INTEGER", false, 0, null, 1));
                _columnsQuestionsData.put("Validity", new TableInfo.Column("Validity", "TEXT", false, 0, null, 1));
                _columnsQuestionsData.put("UpdatedBy", new TableInfo.Column("UpdatedBy", "TEXT", false, 0, null, 1));
                _columnsQuestionsData.put("UrduDescription", new TableInfo.Column("UrduDescription", "TEXT", false, 0, null, 1));
                _columnsQuestionsData.put("IsMandatory", new TableInfo.Column("IsMandatory", "INTEGER", false, 0, null, 1));
                _columnsQuestionsData.put("QuestionId", new TableInfo.Column("QuestionId", "INTEGER", false, 0, null, 1));
                _columnsQuestionsData.put("QuestionTypeName", new TableInfo.Column("QuestionTypeName", "TEXT", false, 0, null, 1));
                _columnsQuestionsData.put("CreatedDate", new TableInfo.Column("CreatedDate", "TEXT", false, 0, null, 1));
                _columnsQuestionsData.put("QuestionGroup", new TableInfo.Column("QuestionGroup", "TEXT", false, 0, null, 1));
                _columnsQuestionsData.put("QuestionTitle", new TableInfo.Column("QuestionTitle", "TEXT", false, 0, null, 1));
                _columnsQuestionsData.put("AnswerTitle", new TableInfo.Column("AnswerTitle", "TEXT", false, 0, null, 1));
                _columnsQuestionsData.put("Score", new TableInfo.Column("Score", "INTEGER", false, 0, null, 1));
                _columnsQuestionsData.put("TextType", new TableInfo.Column("TextType", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionsData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesQuestionsData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoQuestionsData = new TableInfo("QuestionsData", _columnsQuestionsData, _foreignKeysQuestionsData, _indicesQuestionsData);
                final TableInfo _existingQuestionsData = TableInfo.read(_db, "QuestionsData");
                if (!_infoQuestionsData.equals(_existingQuestionsData)) {
                    return new RoomOpenHelper.ValidationResult(false, "QuestionsData(com.belrarix.mrep.database.entity.QuestionsEntity).\n"
                                    + " Expected:\n" + _infoQuestionsData + "\n"
                                    + " Found:\n" + _existingQuestionsData);
                }
                // CampChoices expects nine columns, and its Score is TEXT. Its failure text names
                // LoggedCampChoicesEntity.
                final HashMap<String, TableInfo.Column> _columnsCampChoices = new HashMap<String, TableInfo.Column>(9);
                _columnsCampChoices.put("_Id", new TableInfo.Column("_Id", "INTEGER", false, 1, null, 1));
                _columnsCampChoices.put("TId", new TableInfo.Column("TId", "INTEGER", false, 0, null, 1));
                _columnsCampChoices.put("QuestionId", new TableInfo.Column("QuestionId", "INTEGER", false, 0, null, 1));
                _columnsCampChoices.put("answer", new TableInfo.Column("answer", "TEXT", false, 0, null, 1));
                _columnsCampChoices.put("answerText", new TableInfo.Column("answerText", "TEXT", false, 0, null, 1));
                _columnsCampChoices.put("EventKey", new TableInfo.Column("EventKey", "TEXT", false, 0, null, 1));
                _columnsCampChoices.put("DateTimeC", new TableInfo.Column("DateTimeC", "TEXT", false, 0, null, 1));
                _columnsCampChoices.put("Score", new TableInfo.Column("Score", "TEXT", false, 0, null, 1));
                _columnsCampChoices.put("CoacheeId", new TableInfo.Column("CoacheeId", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCampChoices = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCampChoices = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCampChoices = new TableInfo("CampChoices", _columnsCampChoices, _foreignKeysCampChoices, _indicesCampChoices);
                final TableInfo _existingCampChoices = TableInfo.read(_db, "CampChoices");
                if (!_infoCampChoices.equals(_existingCampChoices)) {
                    return new RoomOpenHelper.ValidationResult(false, "CampChoices(com.belrarix.mrep.database.entity.LoggedCampChoicesEntity).\n"
                                    + " Expected:\n" + _infoCampChoices + "\n"
                                    + " Found:\n" + _existingCampChoices);
                }
                // AllBrickAreas expects six columns, with BrickId at key position 1. Its failure
                // text names BrickAreasEntity.
                final HashMap<String, TableInfo.Column> _columnsAllBrickAreas = new HashMap<String, TableInfo.Column>(6);
                _columnsAllBrickAreas.put("DistrictId", new TableInfo.Column("DistrictId", "INTEGER", false, 0, null, 1));
                _columnsAllBrickAreas.put("DistrictName", new TableInfo.Column("DistrictName", "TEXT", false, 0, null, 1));
                _columnsAllBrickAreas.put("CityId", new TableInfo.Column("CityId", "INTEGER", false, 0, null, 1));
                _columnsAllBrickAreas.put("CityName", new TableInfo.Column("CityName", "TEXT", false, 0, null, 1));
                _columnsAllBrickAreas.put("BrickId", new TableInfo.Column("BrickId", "INTEGER", false, 1, null, 1));
                _columnsAllBrickAreas.put("BrickName", new TableInfo.Column("BrickName", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAllBrickAreas = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAllBrickAreas = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAllBrickAreas = new TableInfo("AllBrickAreas", _columnsAllBrickAreas, _foreignKeysAllBrickAreas, _indicesAllBrickAreas);
                final TableInfo _existingAllBrickAreas = TableInfo.read(_db, "AllBrickAreas");
                if (!_infoAllBrickAreas.equals(_existingAllBrickAreas)) {
                    return new RoomOpenHelper.ValidationResult(false, "AllBrickAreas(com.belrarix.mrep.database.entity.BrickAreasEntity).\n"
                                    + " Expected:\n" + _infoAllBrickAreas + "\n"
                                    + " Found:\n" + _existingAllBrickAreas);
                }
                // GazetteHolidays expects four columns, keyed by `_id`.
                final HashMap<String, TableInfo.Column> _columnsGazetteHolidays = new HashMap<String, TableInfo.Column>(4);
                _columnsGazetteHolidays.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                _columnsGazetteHolidays.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, 1));
                _columnsGazetteHolidays.put("HolidayDate", new TableInfo.Column("HolidayDate", "TEXT", false, 0, null, 1));
                _columnsGazetteHolidays.put("Title", new TableInfo.Column("Title", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGazetteHolidays = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGazetteHolidays = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGazetteHolidays = new TableInfo("GazetteHolidays", _columnsGazetteHolidays, _foreignKeysGazetteHolidays, _indicesGazetteHolidays);
                final TableInfo _existingGazetteHolidays = TableInfo.read(_db, "GazetteHolidays");
                if (!_infoGazetteHolidays.equals(_existingGazetteHolidays)) {
                    return new RoomOpenHelper.ValidationResult(false, "GazetteHolidays(com.belrarix.mrep.database.entity.GazetteHolidaysEntity).\n"
                                    + " Expected:\n" + _infoGazetteHolidays + "\n"
                                    + " Found:\n" + _existingGazetteHolidays);
                }
                // LiveLatLong's block builds its empty foreign-key and index sets inline instead
                // of in named locals, with the same result. Its failure text names
                // app.entity.LiveLatLongEntity, outside the com.belrarix.mrep.database.entity
                // package that every other block names.
                final HashMap<String, TableInfo.Column> _columnsLiveLatLong = new HashMap<String, TableInfo.Column>(4);
                _columnsLiveLatLong.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                _columnsLiveLatLong.put("DateTime", new TableInfo.Column("DateTime", "TEXT", false, 0, null, 1));
                _columnsLiveLatLong.put("Latitude", new TableInfo.Column("Latitude", "REAL", false, 0, null, 1));
                _columnsLiveLatLong.put("Longitude", new TableInfo.Column("Longitude", "REAL", false, 0, null, 1));
                final TableInfo _infoLiveLatLong = new TableInfo("LiveLatLong", _columnsLiveLatLong, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingLiveLatLong = TableInfo.read(_db, "LiveLatLong");
                if (!_infoLiveLatLong.equals(_existingLiveLatLong)) {
                    return new RoomOpenHelper.ValidationResult(false, "LiveLatLong(app.entity.LiveLatLongEntity).\n"
                                    + " Expected:\n" + _infoLiveLatLong + "\n"
                                    + " Found:\n" + _existingLiveLatLong);
                }
                // This is reached only when all 57 tables compare equal. Success carries no message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            // onPreMigrate is empty, so nothing runs at this step of the callback.
            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            // onPostMigrate passes db to DBUtil.dropFtsSyncTriggers and does nothing else.
            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
                // DBUtil.dropFtsSyncTriggers removes Room's FTS content-sync triggers from the
                // file. No statement in createAllTables declares an FTS table, so this schema adds
                // none of its own for it to find.
                DBUtil.dropFtsSyncTriggers(db);
            }
        }, "9d94a71e71baece0a3dfd34ba1a813de", "4412549e4251f8f7249be366f4612595");
        // The builder takes config.context, then config.name, then the callback built above, so the callback
        // has to exist before this line.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        // config.sqliteOpenHelperFactory builds the helper from the finished configuration, and
        // createOpenHelper returns it unchanged.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        // The helper returned here has not opened the file yet; the callback above runs only when
        // a database is first requested from it.
        return _helper;
    }

    /**
     * clearAllTables empties all 57 tables in one transaction, then checkpoints the write-ahead
     * log and vacuums. Table structures and room_master_table stay in place. DELETE does not reset
     * sqlite_sequence, so PracticePlace ids continue from the highest ever issued, while a
     * rowid-alias key such as AccompaniedBy's `_Id` starts again at 1 in an empty table.
     */
    @Override
    public void clearAllTables() {
        // assertNotMainThread throws when called on the main thread unless the builder allowed
        // main-thread queries, so this method belongs on a background thread.
        super.assertNotMainThread();
        // The writable database is fetched before the try. If that call fails, no transaction has
        // begun and the finally block never runs.
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // super.beginTransaction goes through RoomDatabase, which syncs the invalidation
            // tracker's triggers before opening the SQLite transaction. Calling
            // writableDatabase.beginTransaction directly would skip that step.
            super.beginTransaction();
            // DELETE FROM without WHERE removes every row. The order of tables is free because no
            // table declares a foreign key.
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
            // The keyword table needs its backticks in this DELETE as well.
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
            writableDatabase.execSQL("DELETE FROM `LiveLatLong`");
            // This is reached only when all 57 deletes succeeded. If any one throws, it is
            // skipped, endTransaction rolls everything back, and no table is left half-cleared;
            // the exception then propagates once the finally block finishes.
            super.setTransactionSuccessful();
        } finally {
            // super.endTransaction commits or rolls back. Once no transaction remains open,
            // RoomDatabase lets the invalidation tracker refresh, so observers of these tables
            // learn of the change.
            super.endTransaction();
            // Flush the WAL and reclaim space once no transaction is open
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // inTransaction is still true when clearAllTables was called inside an outer
            // transaction, since endTransaction closed only the nested level. VACUUM cannot run
            // inside a transaction, so it is skipped then, and the deletes commit only with the
            // outer transaction.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    /**
     * The tracker receives this database, no shadow tables, no views, and the 57 table names in
     * createAllTables order. Only listed tables produce change notifications, so a table left out
     * here would never notify observers, even though queries on it work.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Shadow tables link FTS content tables to their virtual tables. None exist in this
        // schema, so the map is empty with capacity 0.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        // View tables link each view to the tables it reads. The schema declares no views, so this
        // map is empty too.
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // The names are passed without backticks and must match the CREATE names exactly,
        // including DoctorFrquency and QuestionsChoices1.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "AccompaniedBy", "AllDoctors", "PracticePlace", "DoctorLocations", "LookUp",
                "EmployeeDoctorMapping", "DoctorLocationPendingSuggest", "Timings", "DoctorPendingSuggest",
                "TeamMembers", "PlannedCalls", "VisitDeviation", "WorkPlanBase", "WorkPlans", "DoctorChoice", "MyTeam",
                "LoggedPresentations", "Persons", "Distributor", "AllProducts", "ContactPoints", "BrandsContents",
                "Presentation", "ContentsFile", "ContentsQuestions", "QuestionsChoices1", "Transaction", "CallLogs",
                "DetailingProduct", "SamplingProduct", "Questions", "Choices", "DownloadedFiles", "DoctorRequest",
                "Locations", "GiftAndGiveaways", "Areas", "FenviNix", "DoctorLocationAddedSuggest", "FakeGpsLog",
                "AllDoctorsC", "Attendance", "Gifts", "SampleInventory", "DoctorFreWorking", "DoctorFrquency",
                "HistoryEvents", "AllChemist", "LogBrands", "Teams", "OfflineDLData", "LoggedPatients", "QuestionsData",
                "CampChoices", "AllBrickAreas", "GazetteHolidays", "LiveLatLong");
    }

    // Type converters required by each DAO, keyed by the DAO type.
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // RoomDatabase checks each listed converter class against the converters given to its
        // builder when the database initialises, and fails if one is missing. Each value comes
        // from a static getRequiredConverters on the implementation class, and a fresh map is
        // built on each call.
        final HashMap<Class<?>, List<Class<?>>> _hashMap = new HashMap<>();
        // Entries are keyed by DAO interface, not by implementation. A HashMap holds each key
        // once, so a second put for the same interface would silently replace the first list.
        _hashMap.put(AccompaniedByDao.class, AccompaniedByDaoImpl.getRequiredConverters());
        _hashMap.put(DoctorDao.class, DoctorDaoImpl.getRequiredConverters());
        _hashMap.put(DoctorRepository.class, AllDoctorsDao.getRequiredConverters());
        _hashMap.put(PracticePlaceStore.class, PracticePlaceDao_Impl.getRequiredConverters());
        _hashMap.put(DoctorLocationDao.class, DoctorLocationDaoImpl.getRequiredConverters());
        _hashMap.put(EmployeeDoctorMappingDao.class, EmployeeDoctorMappingDaoImpl.getRequiredConverters());
        _hashMap.put(TimingDao.class, TimingsDaoImpl.getRequiredConverters());
        _hashMap.put(PendingSuggestDao.class, SuggestDao.getRequiredConverters());
        _hashMap.put(DoctorSuggestDao.class, DoctorPendingSuggestDao.getRequiredConverters());
        _hashMap.put(TeamMemberDao.class, TeamMemberDaoImpl.getRequiredConverters());
        _hashMap.put(VisitDeviationReports.class, PlannedCallsDao.getRequiredConverters());
        _hashMap.put(VisitDeviationDao.class, VisitDeviationDaoImpl.getRequiredConverters());
        _hashMap.put(WorkPlanDao.class, WorkPlanBaseDao.getRequiredConverters());
        _hashMap.put(WorkPlansDao.class, WorkPlanCleanupDao.getRequiredConverters());
        _hashMap.put(CallChoiceRepository.class, DoctorChoiceDao.getRequiredConverters());
        _hashMap.put(EmptyDataSource.class, EmptyDataSourceImpl.getRequiredConverters());
        _hashMap.put(AttendanceDao.class, AttendanceDaoImpl.getRequiredConverters());
        _hashMap.put(LoggedPresentationDao.class, LoggedPresentationDaoImpl.getRequiredConverters());
        _hashMap.put(PersonListProvider.class, PersonsDaoImpl.getRequiredConverters());
        _hashMap.put(DistributorDao.class, DistributorDaoImpl.getRequiredConverters());
        _hashMap.put(ProductRepository.class, AllProductsDao.getRequiredConverters());
        _hashMap.put(ContactPointDao.class, ContactPointsDaoImpl.getRequiredConverters());
        _hashMap.put(PromotionalContentDao.class, PromotionalContentDaoImpl.getRequiredConverters());
        _hashMap.put(PresentationRepository.class, PresentationRepositoryImpl.getRequiredConverters());
        _hashMap.put(ContentsFileDao.class, ContentsFileDaoImpl.getRequiredConverters());
        _hashMap.put(ContentQuestionDao.class, ContentQuestionDaoImpl.getRequiredConverters());
        _hashMap.put(QuestionChoiceDao.class, QuestionChoiceDaoImpl.getRequiredConverters());
        _hashMap.put(TransactionDao.class, TransactionDaoImpl.getRequiredConverters());
        _hashMap.put(CallLogRepository.class, CallLogRepositoryImpl.getRequiredConverters());
        _hashMap.put(DetailingProductDao.class, DetailingProductDaoImpl.getRequiredConverters());
        _hashMap.put(SamplingProductDao.class, SamplingProductDaoImpl.getRequiredConverters());
        _hashMap.put(EventGiftDao.class, EventGiftDaoImpl.getRequiredConverters());
        _hashMap.put(LoggedQuestionDao.class, LoggedQuestionDaoImpl.getRequiredConverters());
        _hashMap.put(ChoiceDao.class, ChoiceDaoImpl.getRequiredConverters());
        _hashMap.put(DownloadedFileDao.class, DownloadedFileDaoImpl.getRequiredConverters());
        _hashMap.put(DoctorRequestDao.class, DoctorRequestDao_Impl.getRequiredConverters());
        _hashMap.put(DashboardRepository.class, DashboardRepositoryImpl.getRequiredConverters());
        _hashMap.put(LiveLocationRepository.class, LiveLocationRepositoryImpl.getRequiredConverters());
        _hashMap.put(GiftDao.class, GiftAndGiveawayDao.getRequiredConverters());
        _hashMap.put(AreaRepository.class, AreasDao.getRequiredConverters());
        _hashMap.put(SampleInventoryDao.class, SampleInventoryDaoImpl.getRequiredConverters());
        _hashMap.put(DoctorFrequencyRepository.class, FrequencyDao.getRequiredConverters());
        _hashMap.put(DoctorFrequencyCounter.class, DoctorFreWorkingDaoImpl.getRequiredConverters());
        _hashMap.put(ItemDao.class, LookUpDaoImpl.getRequiredConverters());
        _hashMap.put(HistoryEventsDao.class, HistoryEventsDaoImpl.getRequiredConverters());
        _hashMap.put(ChemistListProvider.class, ChemistDaoImpl.getRequiredConverters());
        _hashMap.put(BrandRepository.class, BrandsDao.getRequiredConverters());
        _hashMap.put(TeamDao.class, TeamsDao.getRequiredConverters());
        _hashMap.put(OfflineDownloadDao.class, OfflineDataDao.getRequiredConverters());
        _hashMap.put(LoggedPatientDao.class, LoggedPatientDaoImpl.getRequiredConverters());
        _hashMap.put(QuestionDao.class, QuestionsDao.getRequiredConverters());
        _hashMap.put(QuestionsChoicesDao.class, QuestionsChoicesDaoImpl.getRequiredConverters());
        _hashMap.put(CampChoiceDao.class, CampChoicesDao.getRequiredConverters());
        _hashMap.put(AreaDao.class, AllBrickAreasDao.getRequiredConverters());
        _hashMap.put(HolidayDao.class, GazetteHolidaysDaoImpl.getRequiredConverters());
        // LocationDao is the last entry. A HashMap keeps no insertion order, so the order of these
        // put calls carries no meaning.
        _hashMap.put(LocationDao.class, LocationDaoImpl.getRequiredConverters());
        return _hashMap;
    }

    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Arrays.asList() with no arguments gives an empty fixed-size list, so there are no
        // automatic migrations. A version change must be covered by migrations or by destructive
        // fallback set on the builder. The autoMigrationSpecs argument is not read.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No AutoMigrationSpec classes are required, so the builder need not supply any. A new
        // empty HashSet is returned on each call.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }
}
