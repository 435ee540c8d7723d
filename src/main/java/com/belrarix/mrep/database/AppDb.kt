/*
 * Defines the app's Room SQLite database. The annotation lists the entity tables and sets schema
 * version 35, and the abstract members let Room generate the DAO implementations. The companion
 * object holds one shared instance that is built lazily. An installed database at an older version
 * is upgraded by running the chained Migration objects from its version up to 35 in order, and
 * each one changes tables with raw SQL. DateTypeConvert is registered as the type converter, so
 * Date values are stored as day-month-year strings and read back through the same formatter.
 */
package com.belrarix.mrep.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.dao.AccompaniedByDao
import app.dao.AreaDao
import app.dao.AreaRepository
import app.dao.AttendanceDao
import app.dao.BrandRepository
import app.dao.CallChoiceRepository
import app.dao.CallLogRepository
import app.dao.CampChoiceDao
import app.dao.ChemistListProvider
import app.dao.ChoiceDao
import app.dao.ContactPointDao
import app.dao.ContentQuestionDao
import app.dao.ContentsFileDao
import app.dao.DashboardRepository
import app.dao.DetailingProductDao
import app.dao.DistributorDao
import app.dao.DoctorDao
import app.dao.DoctorFrequencyCounter
import app.dao.DoctorFrequencyRepository
import app.dao.DoctorLocationDao
import app.dao.DoctorRepository
import app.dao.DoctorRequestDao
import app.dao.DoctorSuggestDao
import app.dao.DownloadedFileDao
import app.dao.EmployeeDoctorMappingDao
import app.dao.EventGiftDao
import app.dao.GiftDao
import app.dao.HistoryEventsDao
import app.dao.HolidayDao
import app.dao.ItemDao
import app.dao.LiveLocationRepository
import app.dao.LocationDao
import app.dao.LoggedPatientDao
import app.dao.LoggedPresentationDao
import app.dao.LoggedQuestionDao
import app.dao.OfflineDownloadDao
import app.dao.PendingSuggestDao
import app.dao.PersonListProvider
import app.dao.PracticePlaceStore
import app.dao.PresentationRepository
import app.dao.ProductRepository
import app.dao.PromotionalContentDao
import app.dao.QuestionChoiceDao
import app.dao.QuestionDao
import app.dao.QuestionsChoicesDao
import app.dao.SampleInventoryDao
import app.dao.SamplingProductDao
import app.dao.TeamDao
import app.dao.TeamMemberDao
import app.dao.TimingDao
import app.dao.TransactionDao
import app.dao.VisitDeviationDao
import app.dao.VisitDeviationReports
import app.dao.WorkPlanDao
import app.dao.WorkPlansDao
import app.entity.*
import com.belrarix.mrep.util.App
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Room creates a table for each listed entity class. After migrating, it compares the resulting
 * schema with these entities and throws if a table or column differs. A new entity or field
 * therefore needs both an entry here and a migration step that builds it. The version must move in
 * step with the last migration: raising it to 36 without a matching 35-to-36 migration makes
 * opening an existing database fail, because no upgrade path exists. exportSchema = false stops
 * Room from writing schema JSON files at build time.
 */
@Database(entities = [AccompaniedByEntity::class, AllDoctorsEntity::class,
    PracticePlaceEntity::class, DoctorLocationsEntity::class, LookUpEntity::class,
    EmployeeDoctorMappingEntity::class, DoctorLocationPendingSuggestEntity::class,
    TimingsEntity::class, DoctorPendingSuggestEntity::class, TeamMemberEntity::class,
    PlannedCallsEntity::class, VisitDeviationEntity::class, WorkPlanBaseEntity::class,
    WorkPlansEntity::class, DoctorChoiceEntity::class, MyTeamEntity::class,
    LoggedPresentationsEntity::class, PersonsEntity::class, DistributorEntity::class,
    AllProductsEntity::class, ContactPointsEntity::class, BrandsContentsEntity::class,
    PresentationEntity::class, ContentsFileEntity::class, ContentsQuestionsEntity::class,
    QuestionsChoicesEntity::class, TransactionEntity::class, CallLogsEntity::class,
    DetailingProductEntity::class, SamplingProductEntity::class, LoggedQuestionsEntity::class,
    LoggedChoicesEntity::class, DownloadedFilesEntity::class, DoctorRequestEntity::class,
    LocationsEntity::class, GiftAndGiveawaysEntity::class, AreasEntity::class,
    FenviNixEntity::class, DoctorLocationAddedSuggestEntity::class, FakeGpsLogEntity::class,
    AllDoctorsCEntity::class, AttendanceEntity::class, GiftsEntity::class,
    SamplingInventoryEntity::class, DoctorFreWorkingEntity::class, DoctorFrequencyEntity::class,
    HistoryEventsEntity::class, AllChemistEntity::class, LogBrandsEntity::class,
    TeamsEntity::class, OfflineDoctorLocationEntity::class, LoggedPatientsEntity::class,
    QuestionsEntity::class, LoggedCampChoicesEntity::class, BrickAreasEntity::class,
    GazetteHolidaysEntity::class, LiveLatLongEntity::class], version = 35,
    exportSchema = false)
/**
 * Registers DateTypeConvert for the whole database, so Room calls its two methods wherever an
 * entity field or DAO parameter of type Date is written or read.
 */
@TypeConverters(DateTypeConvert::class)
abstract class AppDb : RoomDatabase() {

    // Room's generated code implements every abstract accessor below, both the function form and
    // the property form. Callers get the app.dao types these declare.
    abstract fun doctorFrequencyDao(): DoctorFrequencyRepository
    abstract fun frequencyDao(): DoctorFrequencyCounter
    abstract fun locationSuggestDao(): PendingSuggestDao
    abstract fun compactDoctorsDao(): DoctorRepository
    abstract fun chemistDao(): ChemistListProvider
    abstract fun doctorLocationDao(): DoctorLocationDao
    abstract fun doctorSuggestDao(): DoctorSuggestDao
    abstract val doctorRequestDao: DoctorRequestDao
    abstract fun employeeDoctorMappingDao(): EmployeeDoctorMappingDao
    abstract val downloadedFileDao: DownloadedFileDao
    abstract fun holidayDao(): HolidayDao
    abstract fun giftDao(): GiftDao
    abstract fun giftItemDao(): EventGiftDao
    abstract fun loggedPatientDao(): LoggedPatientDao
    abstract fun historyEventDao(): HistoryEventsDao
    abstract fun locationDao(): LocationDao
    abstract fun openBrandDao(): BrandRepository
    abstract fun loggedPresentationDao(): LoggedPresentationDao
    abstract fun lookUpDao(): ItemDao
    abstract val personDao: PersonListProvider
    abstract fun callsDao(): VisitDeviationReports
    abstract fun practicePlaceStore(): PracticePlaceStore
    abstract fun pageDao(): PresentationRepository
    abstract fun choicesDao(): QuestionsChoicesDao
    abstract fun doctorDao(): DoctorDao
    abstract fun campQuestionDao(): CampChoiceDao
    abstract fun questionDao(): QuestionDao
    abstract val feedbackDao: LoggedQuestionDao
    abstract fun sampleInventoryDao(): SampleInventoryDao
    abstract fun samplingItemDao(): SamplingProductDao
    abstract fun teamMemberDao(): TeamMemberDao
    abstract fun timingsDao(): TimingDao
    abstract fun accompaniedByDao(): AccompaniedByDao
    abstract fun transactionDao(): TransactionDao
    abstract val brickDao: AreaRepository
    abstract fun visitDeviationDao(): VisitDeviationDao
    abstract fun attendanceDao(): AttendanceDao
    abstract fun loginDao(): WorkPlanDao
    abstract fun promotionalContentDao(): PromotionalContentDao
    abstract val workPlanDao: WorkPlansDao
    abstract val areaDao: AreaDao
    abstract fun callLogDao(): CallLogRepository
    abstract fun contactPointDao(): ContactPointDao
    abstract fun attachmentDao(): ContentsFileDao
    abstract fun contentQuestionDao(): ContentQuestionDao
    abstract fun contentDao(): DetailingProductDao
    abstract fun distributorDao(): DistributorDao
    abstract fun callChoiceRepository(): CallChoiceRepository
    abstract fun productDao(): ProductRepository
    abstract val offlineDownloadDao: OfflineDownloadDao
    abstract fun choiceDao(): ChoiceDao
    abstract fun teamDao(): TeamDao
    abstract fun dashboardDao(): DashboardRepository
    abstract fun questionChoiceDao(): QuestionChoiceDao
    abstract fun liveLocationDao(): LiveLocationRepository
    // Unlike the Room-generated accessors, this builds a new app.dao.DeletedRowsDao on every call
    // and passes it this database, so separate calls never share an instance.
    fun getDeletedRowsDao() = app.dao.DeletedRowsDao(this)
    // Also constructed fresh on each call, and given no reference to the database.
    fun getStartupDao() = app.dao.StartupDao()

    companion object {

        // Holds the shared database. It is null until the first getInstance() call and becomes
        // null again after resetInstance().
        private var INSTANCE: AppDb? = null

        // Room picks migrations by their start and end versions and runs them as a chain. For
        // example, a device on version 33 runs migration33To34 and then migration34To35. A fresh
        // install skips all of them and creates the tables from the entities. Columns added with
        // ALTER TABLE ADD COLUMN have no default, so rows already present get NULL there. SQLite
        // gives DOUBLE the REAL affinity and Text the TEXT affinity.
        val migration1To2 = object : Migration(1,2){
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE AllProducts ADD COLUMN PPrice DOUBLE")
                database.execSQL("ALTER TABLE FenviNix ADD COLUMN gradeId INTEGER")
                database.execSQL("ALTER TABLE FenviNix ADD COLUMN pName Text")

            }
        }

        // Drops Areas and recreates it with BrickId as the primary key. Every Areas row stored
        // before version 3 is lost, and the table starts empty.
        val migration2To3 = object : Migration(2,3){
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("drop table Areas")
                database.execSQL("create table Areas(\n" +
                        "\tDistrictId INTEGER,\n" +
                        "\tDistrictName TEXT,\n" +
                        "\tCityId INTEGER,\n" +
                        "\tCityName TEXT,\n" +
                        "\tBrickId INTEGER primary key,\n" +
                        "\tBrickName TEXT\n" +
                        ")")
            }
        }
        // CellTowerInfo is nullable, so Locations rows recorded before this step hold NULL in it.
        val migration3To4 = object : Migration(3,4){
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE Locations ADD COLUMN CellTowerInfo text")

            }
        }
        // Replaces AccompaniedBy instead of altering it, so its old rows are discarded. The new
        // _Id uses AUTOINCREMENT, which stops SQLite from reusing an id after the highest row is
        // deleted. EventKey is NOT NULL, so an insert without it fails.
        val migration4To5 = object : Migration(4,5){
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("drop table AccompaniedBy")
                database.execSQL("create table AccompaniedBy(\n" +
                        "\t_Id INTEGER primary key autoincrement,\n" +
                        "\tEventId INTEGER,\n" +
                        "\tEventKey TEXT not null,\n" +
                        "\tPersonReferenceId TEXT\n" +
                        ")")
            }
        }

        // TerritoryCode is added as nullable text; migration18To19 later adds a column of the same
        // name to Persons.
        val migration5To6 = object : Migration(5,6){
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE EmployeeDoctorMapping ADD COLUMN TerritoryCode text")

            }
        }

        // Creates two tables and widens several existing ones in one step. The statements run in
        // order. If any ALTER names a missing table or an existing column, execSQL throws, the
        // upgrade's transaction rolls back and the database stays at version 6.
        val migration6To7 = object : Migration(6,7){
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("create table SampleInventory(_Id INTEGER primary key autoincrement,\n" +
                        "ReferenceId TEXT,\n" +
                        "ProductName TEXT,\n" +
                        "ProductId INTEGER,\n" +
                        "ReceivedStock INTEGER,\n" +
                        "ClosingStock INTEGER,\n" +
                        "OpeningBalance INTEGER,\n" +
                        "IssuedStock INTEGER)")

                // DoctorFreWorking keys on _Id without AUTOINCREMENT. SQLite treats an INTEGER
                // PRIMARY KEY as the rowid, so an insert that omits _Id gets one more than the
                // current highest. An id can come back after the highest row is deleted.
                database.execSQL("create table DoctorFreWorking\n" +
                        "(\n" +
                        "  _Id               INTEGER primary key,\n" +
                        "  DoctorReferenceId TEXT,\n" +
                        "  PlannedCount      INTEGER,\n" +
                        "  UnplannedCount    INTEGER,\n" +
                        "  Month1         INTEGER,\n" +
                        "  Year1         INTEGER\n" +
                        ")")
                database.execSQL("alter table WorkPlanBase ADD COLUMN RestrictPlanEvents INTEGER;")
                database.execSQL("alter table WorkPlanBase ADD COLUMN RestrictNonPlanEvents INTEGER")
                // AllDoctors, DoctorPendingSuggest and AllDoctorsC each receive the same three
                // columns, BaseTownId, Frequency and ImageUrl. PracticePlace receives only
                // BaseTownId.
                database.execSQL("alter table AllDoctors ADD COLUMN BaseTownId INTEGER")
                database.execSQL("alter table AllDoctors ADD COLUMN Frequency INTEGER")
                database.execSQL("alter table AllDoctors ADD COLUMN ImageUrl text")
                database.execSQL("alter table DoctorPendingSuggest ADD COLUMN ImageUrl text")
                database.execSQL("alter table DoctorPendingSuggest ADD COLUMN Frequency INTEGER")
                database.execSQL("alter table DoctorPendingSuggest ADD COLUMN BaseTownId INTEGER")
                database.execSQL("alter table AllDoctorsC ADD COLUMN BaseTownId INTEGER")
                database.execSQL("alter table AllDoctorsC ADD COLUMN Frequency INTEGER")
                database.execSQL("alter table AllDoctorsC ADD COLUMN ImageUrl text")
                database.execSQL("alter table PracticePlace ADD COLUMN BaseTownId INTEGER")

                // DoctorFrquency is keyed by DoctorReferenceId, which is declared NOT NULL. Each
                // doctor reference can therefore hold at most one Frequency row, and inserting a
                // second row with the same reference breaks the primary key's uniqueness.
                database.execSQL("create table DoctorFrquency(Frequency INTEGER, DoctorReferenceId TEXT primary key not null\n" +
                        " )")
            }
        }

        // The status column on WorkPlanBase starts as NULL for plans already stored.
        val migration7To8 = object : Migration(7,8){
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("alter table WorkPlanBase ADD COLUMN status text")

            }
        }


        // HistoryEvents gets an AUTOINCREMENT _id, so its ids only grow. migration11To12 later
        // adds DeviceId to it, and migration13To14 adds LAT and LNG.
        val migration8To9 = object : Migration(8,9){
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("create table HistoryEvents(_id INTEGER primary key autoincrement,\n" +
                        "ScreenName TEXT,\n" +
                        "ApiName TEXT,\n" +
                        "Params TEXT,\n" +
                        "Timing TEXT,\n" +
                        "Response TEXT,\n" +
                        "Udid TEXT,\n" +
                        "EmployeeId INTEGER,\n" +
                        "OS TEXT\n" +
                        ")")
            }
        }
        // ChemistId is an INTEGER primary key and so serves as the rowid. Latitude and Longitude
        // are declared double, which SQLite stores with REAL affinity.
        val migration9To10 = object : Migration(9,10){
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("create table AllChemist(ChemistId INTEGER primary key,\n" +
                        "ChemistName TEXT,\n" +
                        "Address TEXT,\n" +
                        "Assigned INTEGER,\n" +
                        "BrickName TEXT,\n" +
                        "BrickId INTEGER,\n" +
                        "DistributorId INTEGER,\n" +
                        "Latitude double,\n" +
                        "Longitude double\n" +
                        ")")
            }
        }

        private val migration10To11 = object : Migration(10,11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // WorkPlans gets chemist and distributor names and ids side by side. Every new
                // column here is nullable and starts as NULL on existing plans.
                database.execSQL("alter table WorkPlans ADD COLUMN ChemistName text")
                database.execSQL("alter table WorkPlans ADD COLUMN DistributorName text")
                database.execSQL("alter table WorkPlans ADD COLUMN ChemistId INTEGER")
                database.execSQL("alter table WorkPlans ADD COLUMN DistributorId INTEGER")

                database.execSQL("alter table PlannedCalls ADD COLUMN ChemistId INTEGER")
                database.execSQL("alter table PlannedCalls ADD COLUMN MeetingTypeId INTEGER")
                database.execSQL("alter table DetailingProduct ADD COLUMN ProductAvailability INTEGER")
                database.execSQL("alter table DetailingProduct ADD COLUMN Quantity INTEGER")
                database.execSQL("alter table DetailingProduct ADD COLUMN SoldPacks INTEGER")

                database.execSQL("alter table CallLogs ADD COLUMN SalesTrend TEXT")
                database.execSQL("alter table CallLogs ADD COLUMN BookerName TEXT")
                database.execSQL("alter table CallLogs ADD COLUMN WithMe TEXT")

                // LogBrands starts with EventKey, Brand, LocationId and NoPacks. migration12To13
                // later adds ProductId and SalesTrend.
                database.execSQL("create table LogBrands(_id INTEGER primary key autoincrement,\n" +
                        "EventKey TEXT,\n" +
                        "Brand TEXT,\n" +
                        "LocationId INTEGER,\n" +
                        "NoPacks INTEGER\n" +
                        ")")
                // The column NAME is written in capitals. SQLite matches column names without
                // regard to case, so SQL may spell it either way.
                database.execSQL("create table Teams(_id INTEGER primary key autoincrement,\n" +
                        "ReferenceId TEXT,\n" +
                        "NAME TEXT,\n" +
                        "EventKey TEXT\n" +
                        ")")
            }
        }
        // The table name created here must equal the name its entity declares, or Room's schema
        // check after migrating throws.
        private val migration11To12 = object : Migration(11,12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("create table OfflineDLData(_Id INTEGER primary key autoincrement,\n" +
                        "DoctorName TEXT,\n" +
                        "LocationName TEXT,\n" +
                        "Data TEXT,\n" +
                        "Created TEXT\n" +
                        ")")
                database.execSQL("alter table HistoryEvents ADD COLUMN DeviceId text")
            }
        }
        // After this step, SalesTrend exists on CallLogs (added in migration10To11), LogBrands and
        // DetailingProduct.
        private val migration12To13 = object : Migration(12,13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("alter table LogBrands ADD COLUMN ProductId INTEGER")
                database.execSQL("alter table LogBrands ADD COLUMN SalesTrend TEXT")
                database.execSQL("alter table DetailingProduct ADD COLUMN SalesTrend TEXT")
            }
        }

        // LAT and LNG use DOUBLE and are stored with REAL affinity. LoggedPatients keeps Height,
        // BP, BMI and UricAcid as TEXT, but Age, Gender, Weight and ProductPrescribed as INTEGER.
        private val migration13To14 = object : Migration(13,14) {
            override fun migrate(database: SupportSQLiteDatabase) {

                database.execSQL("alter table HistoryEvents ADD COLUMN LAT DOUBLE")
                database.execSQL("alter table HistoryEvents ADD COLUMN LNG DOUBLE")
                database.execSQL("alter table WorkPlans ADD COLUMN CampTypeId INTEGER")
                database.execSQL("alter table WorkPlans ADD COLUMN CampType TEXT")
                database.execSQL("create table LoggedPatients(_id INTEGER primary key autoincrement,\n" +
                        "EventKey TEXT,\n" +
                        "PatientName TEXT,\n" +
                        "PatientStatus TEXT,\n" +
                        "Age INTEGER,\n" +
                        "Gender INTEGER,\n" +
                        "ContactNumber TEXT,\n" +
                        "Height TEXT,\n" +
                        "Weight INTEGER,\n" +
                        "ProductPrescribed INTEGER,\n" +
                        "BP TEXT,\n" +
                        "BMI TEXT,\n" +
                        "UricAcid TEXT,\n" +
                        "Others TEXT,\n" +
                        "EventId INTEGER\n" +
                        ")")


            }
        }
        // Creates the question, choice and camp-answer tables together. QuestionsData and
        // QuestionsChoices1 relate only through matching QuestionId values. No foreign key is
        // declared, so SQLite does not stop a choice from pointing at a missing question.
        // CampChoices uses a plain INTEGER primary key without AUTOINCREMENT.
        private val migration14To15 = object : Migration(14,15) {
            override fun migrate(database: SupportSQLiteDatabase) {

                database.execSQL("create table QuestionsData(_Id INTEGER primary key autoincrement,\n" +
                        "Description TEXT,\n" +
                        "CreatedBy INTEGER,\n" +
                        "PlaceHolder TEXT,\n" +
                        "UpdatedDate TEXT,\n" +
                        "CampType INTEGER,\n" +
                        "IsActive INTEGER,\n" +
                        "Label TEXT,\n" +
                        "QuestionType TEXT,\n" +
                        "DateTime TEXT,\n" +
                        "VisibleIndex INTEGER,\n" +
                        "ShowInList INTEGER,\n" +
                        "Validity TEXT,\n" +
                        "UpdatedBy TEXT,\n" +
                        "UrduDescription TEXT,\n" +
                        "IsMandatory INTEGER,\n" +
                        "QuestionId INTEGER,\n" +
                        "QuestionTypeName TEXT,\n" +
                        "CreatedDate TEXT\n" +
                        ")")
                database.execSQL("create table QuestionsChoices1(_id INTEGER primary key autoincrement,\n" +
                        "QuestionId INTEGER,\n" +
                        "ChoiceText TEXT,\n" +
                        "ChoiceId INTEGER,\n" +
                        "ChoiceTextUrdu TEXT\n" +
                        ")")
                database.execSQL("create table CampChoices(_Id INTEGER primary key,\n" +
                        "answer TEXT,\n" +
                        "answerText TEXT,\n" +
                        "QuestionId INTEGER,\n" +
                        "TId INTEGER,\n" +
                        "EventKey TEXT,\n" +
                        "DateTimeC TEXT\n" +
                        ")")

            }
        }
        // AllBrickAreas has the same columns as the Areas table from migration2To3. BrickId is its
        // primary key, so each brick id appears at most once.
        private val migration15To16 = object : Migration(15,16) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE WorkPlans ADD COLUMN WORKPLANEMPREFID TEXT")
                database.execSQL("create table AllBrickAreas(\n" +
                        "\tDistrictId INTEGER,\n" +
                        "\tDistrictName TEXT,\n" +
                        "\tCityId INTEGER,\n" +
                        "\tCityName TEXT,\n" +
                        "\tBrickId INTEGER primary key,\n" +
                        "\tBrickName TEXT\n" +
                        ")")
            }
        }

        private val migration16To17 = object : Migration(16,17) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // ImageUrl now exists on AllDoctors, DoctorPendingSuggest, AllDoctorsC and
                // DoctorLocationPendingSuggest.
                database.execSQL("alter table DoctorLocationPendingSuggest ADD COLUMN ImageUrl text")
            }
        }
        // QuestionGroup and ChoiceScore start as NULL for questions and choices already stored.
        private val migration17To18 = object : Migration(17,18) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("alter table QuestionsData ADD COLUMN QuestionGroup text")
                database.execSQL("alter table QuestionsChoices1 ADD COLUMN ChoiceScore INTEGER")
            }
        }
        // CampChoices gains Score and CoacheeId, both as text columns.
        private val migration18To19 = object : Migration(18,19) {
            override fun migrate(database: SupportSQLiteDatabase) {

                database.execSQL("alter table Persons ADD COLUMN TerritoryCode text")
                database.execSQL("alter table CampChoices ADD COLUMN Score text")
                database.execSQL("alter table CampChoices ADD COLUMN CoacheeId text")
            }
        }
        // The VisibleCol added here is kept when migration27To28 rebuilds Areas, although the rows
        // themselves are dropped then.
        private val migration19To20 = object : Migration(19,20) {
            override fun migrate(database: SupportSQLiteDatabase) {

                database.execSQL("alter table Areas ADD COLUMN VisibleCol INTEGER")

            }
        }
        // cLat and cLong on ContactPoints are TEXT, not REAL, so the coordinates are stored as
        // strings.
        private val migration20To21 = object : Migration(20,21) {
            override fun migrate(database: SupportSQLiteDatabase) {

               database.execSQL("alter table QuestionsData ADD COLUMN QuestionTitle TEXT")
                database.execSQL("alter table QuestionsData ADD COLUMN AnswerTitle TEXT")
                database.execSQL("ALTER TABLE ContactPoints ADD COLUMN cLat TEXT")
                database.execSQL("ALTER TABLE ContactPoints ADD COLUMN cLong TEXT")

            }
        }

        private val migration21To22 = object : Migration(21,22) {
            override fun migrate(database: SupportSQLiteDatabase) {

                database.execSQL("alter table QuestionsData ADD COLUMN Score INTEGER")

            }
        }
        // Radius goes to PracticePlace here and to ContactPoints in the next step. Because these
        // are separate migrations, a device on version 23 runs only the ContactPoints change.
        private val migration22To23 = object : Migration(22,23) {
            override fun migrate(database: SupportSQLiteDatabase) {

                database.execSQL("alter table PracticePlace ADD COLUMN Radius INTEGER")

            }
        }
        private val migration23To24 = object : Migration(23,24) {
            override fun migrate(database: SupportSQLiteDatabase) {

                database.execSQL("alter table ContactPoints ADD COLUMN Radius INTEGER")

            }
        }
        // CPStatus starts as NULL on every LookUp row already stored.
        private val migration24To25 = object : Migration(24,25) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("alter table LookUp ADD COLUMN CPStatus INTEGER")

            }
        }
        // Distance is added as text, alongside CellTowerInfo from migration3To4.
        val migration25To26 = object : Migration(25,26) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE Locations ADD COLUMN Distance text")

            }
        }
        // WorkPlans gains cLat and cLong as TEXT, the same pair ContactPoints received in
        // migration20To21.
        val migration26To27 = object : Migration(26,27) {
            override fun migrate(database: SupportSQLiteDatabase) {

                database.execSQL("ALTER TABLE WorkPlans ADD COLUMN cLat text")
                database.execSQL("ALTER TABLE WorkPlans ADD COLUMN cLong text")

            }
        }


        // Drops Areas before the QuestionsData change and then recreates it, so all stored Areas
        // rows are lost. The primary key moves from BrickId to MacroBrickId. Afterwards several
        // rows may share a BrickId, but each MacroBrickId appears at most once, and a second row
        // with the same MacroBrickId breaks the key.
        val migration27To28 = object : Migration(27,28) {
            override fun migrate(database: SupportSQLiteDatabase) {

                database.execSQL("DROP TABLE Areas")
                database.execSQL("ALTER TABLE QuestionsData ADD COLUMN TextType INTEGER")
                database.execSQL("create table Areas(\n" +
                        "\tDistrictId INTEGER,\n" +
                        "\tDistrictName TEXT,\n" +
                        "\tCityId INTEGER,\n" +
                        "\tCityName TEXT,\n" +
                        "\tBrickId INTEGER ,\n" +
                        "\tBrickName TEXT ,\n" +
                        "\tVisibleCol INTEGER ,\n" +
                        "\tMacroBrickId INTEGER primary key,\n" +
                        "\tMacroBrickName TEXT\n" +
                        ")")

            }
        }

        // PlannedExecutedCount sits beside PlannedCount and UnplannedCount in DoctorFreWorking.
        // Rows already stored hold NULL in it.
        val migration28To29 = object : Migration(28,29) {
            override fun migrate(database: SupportSQLiteDatabase) {

                database.execSQL("ALTER TABLE DoctorFreWorking ADD COLUMN PlannedExecutedCount INTEGER ")

            }
        }

        // Adds four stock columns to Gifts that migration30To31 removes again by rebuilding the
        // table. A device on version 29 that upgrades to 35 therefore creates these columns and
        // then drops them.
        val migration29To30 = object : Migration(29,30) {
            override fun migrate(database: SupportSQLiteDatabase) {

                database.execSQL("ALTER TABLE Gifts ADD COLUMN ClosingStock INTEGER ")
                database.execSQL("ALTER TABLE Gifts ADD COLUMN ReceivedStock INTEGER ")
                database.execSQL("ALTER TABLE Gifts ADD COLUMN IssuedStock INTEGER ")
                database.execSQL("ALTER TABLE Gifts ADD COLUMN OpeningBalance INTEGER ")

            }
        }

        val migration30To31 = object : Migration(30,31) {
            override fun migrate(database: SupportSQLiteDatabase) {

                // Rebuild Gifts without the stock columns, which are added to GiftAndGiveaways instead
                database.execSQL("CREATE TABLE Gifts_backup (_Id INTEGER primary key AUTOINCREMENT, EventId INTEGER, Quantity INTEGER, ReferenceId TEXT, EventKey TEXT, ProductId INTEGER)")

                // Copies only the five kept columns. _Id is left out of the column list, so
                // AUTOINCREMENT gives each copied row a new id instead of keeping its old one.
                database.execSQL("INSERT INTO Gifts_backup (EventId, Quantity, ReferenceId, EventKey, ProductId ) SELECT  EventId, Quantity, ReferenceId, EventKey, ProductId  FROM Gifts")

                // Gifts is dropped only after the copy, so its rows survive. Reversing these two
                // steps would lose them.
                database.execSQL("DROP TABLE Gifts")

                // After the rename, the rebuilt table carries the name Gifts, with an
                // AUTOINCREMENT _Id and no stock columns.
                database.execSQL("ALTER TABLE Gifts_backup RENAME TO Gifts")

                // Nothing copies stock values from the old Gifts columns, so these four start as
                // NULL on every GiftAndGiveaways row.
                database.execSQL("ALTER TABLE GiftAndGiveaways ADD COLUMN ClosingStock INTEGER ")
                database.execSQL("ALTER TABLE GiftAndGiveaways ADD COLUMN ReceivedStock INTEGER ")
                database.execSQL("ALTER TABLE GiftAndGiveaways ADD COLUMN IssuedStock INTEGER ")
                database.execSQL("ALTER TABLE GiftAndGiveaways ADD COLUMN OpeningBalance INTEGER ")

            }
        }

        // CoachingReason starts as NULL on work plans already stored.
        val migration31To32 = object : Migration(31,32) {
            override fun migrate(database: SupportSQLiteDatabase) {

                database.execSQL("ALTER TABLE WorkPlans ADD COLUMN CoachingReason TEXT")

            }
        }
        // GazetteHolidays keeps HolidayDate, Description and Title as text, keyed by an
        // AUTOINCREMENT _id.
        val migration32To33 = object : Migration(32,33) {
            override fun migrate(database: SupportSQLiteDatabase) {

                database.execSQL("create table GazetteHolidays\n" +
                        "(\n" +
                        "  _id INTEGER primary key autoincrement,\n" +
                        "  Description text,\n" +
                        "  HolidayDate text,\n" +
                        "  Title  text\n" +
                        ")")

            }
        }
        // OnRadius and NearRadius join the Radius column that migration22To23 added to
        // PracticePlace.
        val migration33To34 = object : Migration(33,34) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE PracticePlace ADD COLUMN OnRadius INTEGER")
                database.execSQL("ALTER TABLE PracticePlace ADD COLUMN NearRadius INTEGER")

            }
        }

        /** Adds the table of live GPS points that LocationService records. */
        val migration34To35 = object : Migration(34,35) {
            // IF NOT EXISTS makes the statement do nothing when LiveLatLong is already present, so
            // this step does not fail on a database that has the table. Latitude and Longitude are
            // REAL, and DateTime is text.
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `LiveLatLong` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `DateTime` TEXT, `Latitude` REAL, `Longitude` REAL)")
            }
        }

        // Returns the one AppDb held by the companion and builds it on first use. @Synchronized
        // locks on the companion while getInstance runs, so two threads calling at the same moment
        // cannot both see null and build separate databases over the same file.
        @JvmStatic
        @Synchronized
        fun getInstance(): AppDb {
            // Only the first call, or the first call after resetInstance, reaches the builder. The
            // migration list must cover every step from 1 to 35; with no fallback configured, a
            // gap leaves devices below it with no upgrade path, and Room throws when opening.
            // allowMainThreadQueries turns off Room's check that throws when a query runs on the
            // main thread.
            if (INSTANCE == null) {
                // App.getAppContext() must already return a context when this first runs. The file
                // name picks the on-disk database, so changing it opens an empty database and
                // leaves the old file unused.
                INSTANCE = Room.databaseBuilder(App.getAppContext(), AppDb::class.java, "data1.sqlite")
                    .addMigrations(migration1To2, migration2To3, migration3To4, migration4To5, migration5To6,
                        migration6To7, migration7To8, migration8To9, migration9To10, migration10To11,
                        migration11To12, migration12To13, migration13To14, migration14To15, migration15To16,
                        migration16To17, migration17To18, migration18To19, migration19To20, migration20To21,
                        migration21To22, migration22To23, migration23To24, migration24To25, migration25To26,
                        migration26To27, migration27To28, migration28To29, migration29To30, migration30To31,
                        migration31To32, migration32To33, migration33To34, migration34To35)
                    .allowMainThreadQueries()
                    .build()
            }
            return INSTANCE!!
        }

        // Clears the cached reference without closing the database it points to. The next
        // getInstance call builds a new AppDb, while anyone still holding the old reference keeps
        // using that one.
        @JvmStatic
        fun resetInstance() {
            INSTANCE = null
        }
    }

}

/**
 * Converts between java.util.Date and the text Room stores, using the pattern of a two-digit day,
 * a two-digit month and a four-digit year separated by hyphens, in Locale.ENGLISH. Only the
 * calendar day survives: format drops the time of day, and parse returns midnight of that day in
 * the default time zone.
 */
class DateTypeConvert {

    /**
     * One formatter per converter instance, created on first use. SimpleDateFormat changes
     * internal state while it parses and formats, so both methods lock on this instance before
     * calling it.
     */
    private val dateFormatter: SimpleDateFormat by lazy {
        SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
    }

    /**
     * A null string becomes a null Date. parse throws ParseException when the text does not begin
     * in the pattern's form. Because the formatter stays lenient, an out-of-range part rolls over
     * instead of failing: day 32 of month 1 reads as day 1 of month 2.
     */
    @TypeConverter
    fun fromTimestamp(value: String?): Date? {
        return value?.let { synchronized(dateFormatter) { dateFormatter.parse(it) } }
    }

    /**
     * A null Date becomes null. Two Dates on the same day but at different hours give the same
     * string, so the hour cannot be recovered after a round trip.
     */
    @TypeConverter
    fun dateToTimestamp(date: Date?): String? {
        return date?.let { synchronized(dateFormatter) { dateFormatter.format(it) } }
    }


}
