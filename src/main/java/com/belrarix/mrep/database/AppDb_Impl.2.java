package com.belrarix.mrep.database;

import androidx.room.l0_2;
import androidx.room.l_2;
import androidx.room.m0_2;
import java.util.HashMap;
import java.util.HashSet;
import t0.g_2;
import v0.h_2;

/**
 * AppDb_Impl supplies the concrete schema behind AppDb: 56 application tables plus
 * room_master_table. Every table name, column name, declared type, NOT NULL flag and primary key
 * is written three times: in a CREATE statement in a, in the DROP list in b, and in the matching
 * block of g. The three copies must change together. A column added to a CREATE statement but not
 * to its block in g makes the comparison for that table fail.
 */
public final class AppDb_Impl extends AppDb {

  /**
   * i builds the callback first, passes it with config.b and config.c into the h_2 builder, and
   * lets config.a create the result.
   */
  @Override
  protected h_2 i(l_2 config) {
    // The anonymous m0_2.a_2 subclass holds all of the schema SQL. The value 34 given to its
    // constructor and the two string literals given after it are passed through here unchanged.
    final m0_2 _openCallback = new m0_2(config, new m0_2.a_2(34) {
      // a issues one CREATE TABLE IF NOT EXISTS per application table, then the room_master_table
      // statements. IF NOT EXISTS means a table already present in the file is left exactly as it
      // is, even if its columns differ from the statement here. Only the comparison in g would
      // reveal that difference. No statement declares a foreign key, so the application tables do
      // not depend on one another's creation order. room_master_table, however, must be created
      // before the INSERT that follows it.
      @Override
      public void a(v0.g_2 db) {
        // `_Id` is declared INTEGER with a single-column PRIMARY KEY and no AUTOINCREMENT. In
        // SQLite that makes it an alias of the rowid. Inserting NULL assigns one more than the
        // largest rowid present, so after the highest row is deleted its id can be handed out
        // again. EventKey is NOT NULL, and that is the only column of this table whose flag in g
        // is true.
        db.z("CREATE TABLE IF NOT EXISTS `AccompaniedBy` (`_Id` INTEGER, `EventId` INTEGER, `EventKey` TEXT NOT NULL, `PersonReferenceId` TEXT, PRIMARY KEY(`_Id`))");
        // AllDoctors is keyed by a TEXT ReferenceId. A non-integer key is not a rowid alias, so
        // SQLite would accept NULL in it without the explicit NOT NULL; with it, a NULL or
        // duplicate ReferenceId is rejected. AllDoctorsC below has exactly the same columns, types
        // and key. The two are checked by separate blocks in g, so changing one table does not
        // change the other.
        db.z("CREATE TABLE IF NOT EXISTS `AllDoctors` (`ReferenceId` TEXT NOT NULL, `DoctorName` TEXT, `Qualification` TEXT, `PMDC` TEXT, `CnicNo` TEXT, `MobileNo` TEXT, `Gender` TEXT, `EmailAddress` TEXT, `EditStatus` TEXT, `SpecialityId` INTEGER, `DateOfBirth` TEXT, `grade` TEXT, `gradeId` INTEGER, `BaseTownId` INTEGER, `ImageUrl` TEXT, `Frequency` INTEGER, `DateOfMarriage` TEXT, PRIMARY KEY(`ReferenceId`))");
        // AUTOINCREMENT on `_id` means SQLite never reuses a value, even after the newest row is
        // deleted. It tracks the counter in sqlite_sequence. PracticePlaceId and BrickId are TEXT
        // here, while DoctorLocations, WorkPlans and the suggest tables declare PracticePlaceId
        // INTEGER, and BrickId is INTEGER in Areas, AllChemist, AllBrickAreas and
        // DoctorLocationAddedSuggest. SQL that compares these columns across tables runs under
        // SQLite's type affinity rules. Latitude and Longitude are TEXT here but REAL in the
        // suggest tables and in AllChemist.
        db.z("CREATE TABLE IF NOT EXISTS `PracticePlace` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `PracticePlaceId` TEXT, `LocationName` TEXT, `LocationAddress` TEXT, `LocationType` TEXT, `Area` TEXT, `ImageUrl` TEXT, `BrickId` TEXT, `EditBy` TEXT, `EditDate` TEXT, `Latitude` TEXT, `Longitude` TEXT, `PhoneNumber` TEXT, `EditStatus` TEXT, `PhoneNumber2` TEXT, `BaseTownId` INTEGER, `Radius` INTEGER, `OnRadius` INTEGER, `NearRadius` INTEGER)");
        // LocationId is an INTEGER single-column key and therefore a rowid alias. The fourteen day
        // columns store opening and closing times as TEXT pairs. Timings below stores hours as one
        // row per WeekDay instead.
        db.z("CREATE TABLE IF NOT EXISTS `DoctorLocations` (`LocationId` INTEGER, `ReferenceId` TEXT, `PatientsCount` INTEGER, `PracticePlaceId` INTEGER, `MonOpening` TEXT, `MonClosing` TEXT, `TueOpening` TEXT, `TueClosing` TEXT, `WedOpening` TEXT, `WedClosing` TEXT, `ThuOpening` TEXT, `ThuClosing` TEXT, `FriOpening` TEXT, `FriClosing` TEXT, `SatOpening` TEXT, `SatClosing` TEXT, `SunOpening` TEXT, `SunClosing` TEXT, PRIMARY KEY(`LocationId`))");
        db.z("CREATE TABLE IF NOT EXISTS `LookUp` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `Name` TEXT, `Type` TEXT, `Value` TEXT, `CPStatus` INTEGER)");
        db.z("CREATE TABLE IF NOT EXISTS `EmployeeDoctorMapping` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `LocationId` INTEGER, `EmployeeId` INTEGER, `TerritoryCode` TEXT)");
        // DoctorLocationPendingSuggest has 35 columns, and its block in g is sized for 35. Opening
        // and closing times are kept as one TEXT pair per weekday, 14 columns, in the same form as
        // DoctorLocations.
        db.z("CREATE TABLE IF NOT EXISTS `DoctorLocationPendingSuggest` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `LocationId` INTEGER, `Latitude` REAL, `Longitude` REAL, `LocalityId` INTEGER, `Area` TEXT, `LocalityTypeId` INTEGER, `LocalityType` TEXT, `LocationName` TEXT, `Address` TEXT, `EmailAddress` TEXT, `MobileNumber` TEXT, `LandLineNumber` TEXT, `EditBy` TEXT, `EditById` INTEGER, `SuggestId` INTEGER, `EditDate` TEXT, `DeviceId` TEXT, `MonOpening` TEXT, `MonClosing` TEXT, `TueOpening` TEXT, `TueClosing` TEXT, `WedOpening` TEXT, `WedClosing` TEXT, `ThuOpening` TEXT, `ThuClosing` TEXT, `FriOpening` TEXT, `FriClosing` TEXT, `SatOpening` TEXT, `SatClosing` TEXT, `SunOpening` TEXT, `SunClosing` TEXT, `PatientsCount` INTEGER, `Status` INTEGER, `ImageUrl` TEXT)");
        db.z("CREATE TABLE IF NOT EXISTS `Timings` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `LocationId` INTEGER, `WeekDay` TEXT, `OpenTime` TEXT, `CloseTime` TEXT)");
        // DoctorPendingSuggest spells its column SpecialtyId, while AllDoctors and AllDoctorsC
        // spell it SpecialityId. Column names must match exactly, both in queries and in the
        // blocks of g, so code moving values between these tables has to use each table's own
        // spelling.
        db.z("CREATE TABLE IF NOT EXISTS `DoctorPendingSuggest` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `ReferenceId` TEXT, `DoctorName` TEXT, `PmdcNumber` TEXT, `CnicNumber` TEXT, `GenderId` INTEGER, `Qualification` TEXT, `SpecialtyId` INTEGER, `SpecialtyName` TEXT, `EmailAddress` TEXT, `MobileNumber` TEXT, `EditBy` TEXT, `EditDate` TEXT, `DeviceId` TEXT, `Status` INTEGER, `SuggestId` INTEGER, `Frequency` INTEGER, `BaseTownId` INTEGER, `PracticePlaceId` INTEGER, `AddedBy` TEXT, `ImageUrl` TEXT, `ActionBy` TEXT, `TaggedWith` TEXT, `DateOfBirth` TEXT, `grade` TEXT, `gradeId` INTEGER, `DateOfMarriage` TEXT)");
        db.z("CREATE TABLE IF NOT EXISTS `TeamMembers` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `EmployeeReferenceId` TEXT, `EmployeeName` TEXT, `DesignationId` INTEGER, `TeamReferenceId` TEXT, `TeamName` TEXT, `DesignationName` TEXT, `DesignationLevel` INTEGER, `ApprovalStatus` INTEGER, `EmployeeId` INTEGER)");
        // Some tables spell their generated key `_Id` and others `_id`. Each DROP statement and
        // each block in g follows the spelling of its own CREATE statement.
        db.z("CREATE TABLE IF NOT EXISTS `PlannedCalls` (`_Id` INTEGER PRIMARY KEY AUTOINCREMENT, `MeetingDate` TEXT, `Timing` TEXT, `TerritoryId` INTEGER, `EmployeeReferenceId` TEXT, `LocationId` INTEGER, `ChemistId` INTEGER, `MeetingTypeId` INTEGER)");
        db.z("CREATE TABLE IF NOT EXISTS `VisitDeviation` (`_Id` INTEGER PRIMARY KEY AUTOINCREMENT, `TerritoryId` INTEGER, `TerritoryCode` TEXT, `EmployeeReferenceId` TEXT, `EmployeeName` TEXT, `LocationId` INTEGER, `LocationName` TEXT, `DoctorReferenceId` TEXT, `DoctorName` TEXT, `ActualVisits` INTEGER, `PlannedVisits` INTEGER, `Compliance` INTEGER, `Frequency` INTEGER, `EventType` TEXT, `VisitStatus` TEXT, `Month` INTEGER)");
        // The primary key of WorkPlanBase is EmployeeId, which is not the first column. Being
        // INTEGER and single-column, it is a rowid alias, so a NULL EmployeeId is given a fresh
        // value rather than rejected. Inserting an existing EmployeeId fails unless the insert
        // names a conflict clause. In g, the key position 1 sits on EmployeeId and not on the
        // first column.
        db.z("CREATE TABLE IF NOT EXISTS `WorkPlanBase` (`TeamReferenceId` TEXT, `UploadBefore` TEXT, `WorkPlanBase` TEXT, `Username` TEXT, `EmployeeName` TEXT, `Password` TEXT, `DesignationId` INTEGER, `DesignationName` TEXT, `DesignationLevel` INTEGER, `TerritoryCode` TEXT, `EmployeeId` INTEGER, `TeamName` TEXT, `AccessToken` TEXT, `TokenType` TEXT, `BackupEmail` TEXT, `RestrictPlanEvents` INTEGER, `RestrictNonPlanEvents` INTEGER, `status` TEXT, PRIMARY KEY(`EmployeeId`))");
        db.z("CREATE TABLE IF NOT EXISTS `WorkPlans` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `EventType` TEXT, `MeetingTypeId` INTEGER, `MeetingType` TEXT, `MeetingDate` TEXT, `EditDate` TEXT, `EventTimeId` INTEGER, `EmployeeReferenceId` TEXT, `DoctorName` TEXT, `DoctorLocationId` INTEGER, `Description` TEXT, `WorkPlanStatus` TEXT, `RowStatus` INTEGER, `CityId` INTEGER, `EndCityId` INTEGER, `PracticePlaceId` INTEGER, `OPDId` INTEGER, `OPDNumber` INTEGER, `LocationName` TEXT, `StartDate` TEXT, `EndDate` TEXT, `StartTime` TEXT, `EndTime` TEXT, `ContactPointId` TEXT, `EventKey` TEXT, `DoctorReferenceId` TEXT, `DistributorId` INTEGER, `ChemistId` INTEGER, `ChemistName` TEXT, `DistributorName` TEXT, `CampTypeId` INTEGER, `CampType` TEXT, `WORKPLANEMPREFID` TEXT, `cLat` TEXT, `cLong` TEXT, `CoachingReason` TEXT)");
        // ChoiceId is an INTEGER single-column key, so it aliases the rowid. A repeated ChoiceId
        // is rejected.
        db.z("CREATE TABLE IF NOT EXISTS `DoctorChoice` (`ChoiceId` INTEGER, `ChoiceText` TEXT, PRIMARY KEY(`ChoiceId`))");
        db.z("CREATE TABLE IF NOT EXISTS `MyTeam` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `Username` TEXT, `EmployeeName` TEXT, `DesignationId` INTEGER, `DesignationName` TEXT, `DesignationLevel` INTEGER)");
        db.z("CREATE TABLE IF NOT EXISTS `LoggedPresentations` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `EventId` INTEGER, `ProductId` INTEGER, `ContentId` INTEGER, `PresentationCode` TEXT, `EventKey` TEXT, `ViewIndex` INTEGER, `SlideIndex` INTEGER, `SlideCode` TEXT, `SlideName` TEXT, `Rating` REAL, `SlideStartTime` TEXT, `SlideEndTime` TEXT, `DownloadLink` TEXT, `WatchedDuration` INTEGER, `Latitude` TEXT, `Longitude` TEXT, `Status` INTEGER)");
        // Persons declares DesignationId and Level as TEXT, while TeamMembers, MyTeam and
        // WorkPlanBase declare DesignationId INTEGER.
        db.z("CREATE TABLE IF NOT EXISTS `Persons` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `Name` TEXT, `EmployeeReferenceId` TEXT, `TeamReferenceId` TEXT, `Designation` TEXT, `DesignationId` TEXT, `Level` TEXT, `TerritoryCode` TEXT)");
        // ProductId is TEXT in Distributor and in Questions, but INTEGER in AllProducts and most
        // event tables.
        db.z("CREATE TABLE IF NOT EXISTS `Distributor` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `ProductReferenceId` TEXT, `ProductId` TEXT, `ReferenceId` TEXT)");
        db.z("CREATE TABLE IF NOT EXISTS `AllProducts` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `ProductReferenceId` TEXT, `ProductName` TEXT, `ProductId` INTEGER, `PPrice` REAL, `BrandId` INTEGER)");
        db.z("CREATE TABLE IF NOT EXISTS `ContactPoints` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `ContactPointId` TEXT, `ContactPointName` TEXT, `CityId` INTEGER, `cLat` TEXT, `cLong` TEXT, `Radius` INTEGER)");
        db.z("CREATE TABLE IF NOT EXISTS `BrandsContents` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `ContentId` INTEGER, `BrandId` INTEGER, `Stage` TEXT, `ValidFrom` TEXT, `ValidUpto` TEXT)");
        db.z("CREATE TABLE IF NOT EXISTS `Presentation` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `ContentId` INTEGER, `PresentationCode` TEXT, `TotalSlidesCount` INTEGER, `SlideCode` TEXT, `SlideTitle` TEXT, `SlideIndex` INTEGER, `SlideUrl` TEXT, `Type` TEXT, `SlideLocalPath` TEXT, `PlayAfterUrl` TEXT, `PlayAfterLocalPath` TEXT)");
        db.z("CREATE TABLE IF NOT EXISTS `ContentsFile` (`_Id` INTEGER PRIMARY KEY AUTOINCREMENT, `ContentId` INTEGER, `FileId` INTEGER, `FileName` TEXT, `FileUrl` TEXT, `FileLocalPath` TEXT)");
        db.z("CREATE TABLE IF NOT EXISTS `ContentsQuestions` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `ContentId` INTEGER, `QuestionId` INTEGER, `QuestionStatement` TEXT, `QuestionType` TEXT)");
        db.z("CREATE TABLE IF NOT EXISTS `QuestionsChoices1` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `QuestionId` INTEGER, `ChoiceId` INTEGER, `ChoiceText` TEXT, `ChoiceTextUrdu` TEXT, `ChoiceScore` INTEGER)");
        // `Transaction` must stay quoted with backticks wherever it is named, because TRANSACTION
        // is an SQL keyword. The DROP statement in b quotes it too. ProductId is TEXT here, unlike
        // the INTEGER ProductId in AllProducts, so comparisons between the two follow affinity
        // rules.
        db.z("CREATE TABLE IF NOT EXISTS `Transaction` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `TransactionId` TEXT, `TransactionType` TEXT, `TransactionCode` TEXT, `DateTime` TEXT, `Date` TEXT, `Cnic` TEXT, `ProductId` TEXT, `ProductName` TEXT, `Quantity` INTEGER, `Status` INTEGER, `CustomerId` INTEGER, `CustomerName` TEXT, `IsShort` INTEGER, `IsOtc` INTEGER, `RegionId` INTEGER, `RegionName` TEXT, `UnitPrice` REAL)");
        // CallLogs is keyed by EventKey, TEXT and NOT NULL, so it holds at most one row per
        // EventKey, and a second insert with the same key fails unless the insert names a conflict
        // clause. Many other tables also carry an EventKey column, for example DetailingProduct,
        // SamplingProduct, Questions, Choices, Gifts, Locations, LogBrands, LoggedPatients,
        // CampChoices and AccompaniedBy. None of them declares a foreign key. So nothing in the
        // schema removes their rows when a CallLogs row goes, or stops them from holding a key
        // that CallLogs lacks.
        db.z("CREATE TABLE IF NOT EXISTS `CallLogs` (`CallNotes` TEXT, `Comments` TEXT, `EventKey` TEXT NOT NULL, `EventId` INTEGER, `MeetingTypeId` INTEGER, `Status` INTEGER, `NotMetReasonId` INTEGER, `ExpectedDate` TEXT, `RequestTypeNotes` TEXT, `SalesTrend` TEXT, `BookerName` TEXT, `WithMe` TEXT, PRIMARY KEY(`EventKey`))");
        db.z("CREATE TABLE IF NOT EXISTS `DetailingProduct` (`_Id` INTEGER PRIMARY KEY AUTOINCREMENT, `ReferenceId` TEXT, `EventKey` TEXT, `CallChoiceId` INTEGER, `EventId` INTEGER, `Focus` INTEGER, `ProductStage` TEXT, `SalesTrend` TEXT, `ProductId` INTEGER, `ProductAvailability` INTEGER, `Quantity` INTEGER, `SoldPacks` INTEGER)");
        db.z("CREATE TABLE IF NOT EXISTS `SamplingProduct` (`_Id` INTEGER PRIMARY KEY AUTOINCREMENT, `Quantity` INTEGER, `EventId` INTEGER, `EventKey` TEXT, `ReferenceId` TEXT, `ProductId` INTEGER)");
        db.z("CREATE TABLE IF NOT EXISTS `Questions` (`_Id` INTEGER PRIMARY KEY AUTOINCREMENT, `QuestionId` INTEGER, `ProductId` TEXT, `EventKey` TEXT, `EventId` INTEGER)");
        db.z("CREATE TABLE IF NOT EXISTS `Choices` (`_Id` INTEGER PRIMARY KEY AUTOINCREMENT, `QuestionId` INTEGER, `ChoiceId` INTEGER, `EventKey` TEXT, `EventId` INTEGER)");
        db.z("CREATE TABLE IF NOT EXISTS `DownloadedFiles` (`_Id` INTEGER PRIMARY KEY AUTOINCREMENT, `ProductReferenceId` TEXT, `EventKey` TEXT, `EventId` INTEGER, `FileName` TEXT)");
        db.z("CREATE TABLE IF NOT EXISTS `DoctorRequest` (`_Id` INTEGER PRIMARY KEY AUTOINCREMENT, `ItemId` INTEGER, `EventId` INTEGER)");
        db.z("CREATE TABLE IF NOT EXISTS `Locations` (`_Id` INTEGER PRIMARY KEY AUTOINCREMENT, `CheckInTime` TEXT, `EventKey` TEXT, `EventId` INTEGER, `CheckIn` TEXT, `Latitude` TEXT, `Longitude` TEXT, `CellTowerInfo` TEXT, `Distance` TEXT)");
        db.z("CREATE TABLE IF NOT EXISTS `GiftAndGiveaways` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `GiftId` INTEGER, `GiftName` TEXT, `GiftDescription` TEXT, `UnitValue` REAL, `BrandId` INTEGER, `Quantity` INTEGER, `ReceivedStock` INTEGER, `ClosingStock` INTEGER, `OpeningBalance` INTEGER, `IssuedStock` INTEGER)");
        // The key of Areas is MacroBrickId, the eighth column, and as an INTEGER single-column key
        // it aliases the rowid. BrickId is not unique here, so several rows may share a BrickId as
        // long as their MacroBrickId values differ. AllBrickAreas below is keyed by BrickId
        // instead, so there each BrickId appears at most once.
        db.z("CREATE TABLE IF NOT EXISTS `Areas` (`DistrictId` INTEGER, `DistrictName` TEXT, `CityId` INTEGER, `CityName` TEXT, `BrickId` INTEGER, `BrickName` TEXT, `VisibleCol` INTEGER, `MacroBrickId` INTEGER, `MacroBrickName` TEXT, PRIMARY KEY(`MacroBrickId`))");
        // FenviNix names its key `Id` with no leading underscore. Other tables use `_id` or
        // `_Id`, and each block in g repeats its own table's spelling exactly.
        db.z("CREATE TABLE IF NOT EXISTS `FenviNix` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `DateTime` TEXT, `DoctorReferenceId` TEXT, `grade` TEXT, `gradeId` INTEGER, `pName` TEXT, `ProductReferenceId` TEXT)");
        // DoctorLocationAddedSuggest has 39 columns. These are the 35 of
        // DoctorLocationPendingSuggest plus PracticePlaceId, BrickId, TaggedWith and ReferenceId,
        // in a different order. Latitude and Longitude are REAL, as in the pending table.
        db.z("CREATE TABLE IF NOT EXISTS `DoctorLocationAddedSuggest` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `LocationId` INTEGER, `PracticePlaceId` INTEGER, `Latitude` REAL, `Longitude` REAL, `LocalityId` INTEGER, `Area` TEXT, `LocalityTypeId` INTEGER, `LocalityType` TEXT, `LocationName` TEXT, `Address` TEXT, `EmailAddress` TEXT, `MobileNumber` TEXT, `LandLineNumber` TEXT, `EditBy` TEXT, `EditById` INTEGER, `SuggestId` INTEGER, `BrickId` INTEGER, `EditDate` TEXT, `DeviceId` TEXT, `MonOpening` TEXT, `MonClosing` TEXT, `TueOpening` TEXT, `TueClosing` TEXT, `WedOpening` TEXT, `WedClosing` TEXT, `ThuOpening` TEXT, `ThuClosing` TEXT, `FriOpening` TEXT, `FriClosing` TEXT, `SatOpening` TEXT, `SatClosing` TEXT, `SunOpening` TEXT, `SunClosing` TEXT, `ImageUrl` TEXT, `TaggedWith` TEXT, `PatientsCount` INTEGER, `ReferenceId` TEXT, `Status` INTEGER)");
        db.z("CREATE TABLE IF NOT EXISTS `FakeGpsLog` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `timing` TEXT, `EmployeeId` INTEGER, `Lat` REAL, `Lng` REAL)");
        db.z("CREATE TABLE IF NOT EXISTS `AllDoctorsC` (`ReferenceId` TEXT NOT NULL, `DoctorName` TEXT, `Qualification` TEXT, `PMDC` TEXT, `CnicNo` TEXT, `MobileNo` TEXT, `Gender` TEXT, `EmailAddress` TEXT, `EditStatus` TEXT, `SpecialityId` INTEGER, `DateOfBirth` TEXT, `grade` TEXT, `gradeId` INTEGER, `BaseTownId` INTEGER, `ImageUrl` TEXT, `Frequency` INTEGER, `DateOfMarriage` TEXT, PRIMARY KEY(`ReferenceId`))");
        db.z("CREATE TABLE IF NOT EXISTS `Attendance` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `DateTime` TEXT, `CityId` INTEGER, `ContactPoint` TEXT, `Longitude` TEXT, `Latitude` TEXT, `Status` INTEGER)");
        db.z("CREATE TABLE IF NOT EXISTS `Gifts` (`_Id` INTEGER PRIMARY KEY AUTOINCREMENT, `EventId` INTEGER, `Quantity` INTEGER, `ReferenceId` TEXT, `EventKey` TEXT, `ProductId` INTEGER)");
        db.z("CREATE TABLE IF NOT EXISTS `SampleInventory` (`_Id` INTEGER PRIMARY KEY AUTOINCREMENT, `ReferenceId` TEXT, `ReceivedStock` INTEGER, `ClosingStock` INTEGER, `ProductName` TEXT, `OpeningBalance` INTEGER, `IssuedStock` INTEGER, `ProductId` INTEGER)");
        db.z("CREATE TABLE IF NOT EXISTS `DoctorFreWorking` (`_Id` INTEGER PRIMARY KEY AUTOINCREMENT, `DoctorReferenceId` TEXT, `PlannedCount` INTEGER, `UnplannedCount` INTEGER, `PlannedExecutedCount` INTEGER, `Month1` INTEGER, `Year1` INTEGER)");
        // The table name is spelled DoctorFrquency, and every statement and the block in g use
        // that exact spelling. The key is DoctorReferenceId, the second column, TEXT and NOT NULL.
        // The table therefore holds at most one Frequency per DoctorReferenceId, and a NULL or
        // repeated id is rejected.
        db.z("CREATE TABLE IF NOT EXISTS `DoctorFrquency` (`Frequency` INTEGER, `DoctorReferenceId` TEXT NOT NULL, PRIMARY KEY(`DoctorReferenceId`))");
        db.z("CREATE TABLE IF NOT EXISTS `HistoryEvents` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `Udid` TEXT, `ApiName` TEXT, `ScreenName` TEXT, `EmployeeId` INTEGER, `Params` TEXT, `Response` TEXT, `OS` TEXT, `DeviceId` TEXT, `Timing` TEXT, `LAT` REAL, `LNG` REAL)");
        // ChemistId is an INTEGER single-column key and thus a rowid alias. Inserting NULL assigns
        // a new id, and inserting an existing id fails unless a conflict clause is given.
        db.z("CREATE TABLE IF NOT EXISTS `AllChemist` (`ChemistId` INTEGER, `ChemistName` TEXT, `DistributorId` INTEGER, `Address` TEXT, `Latitude` REAL, `Longitude` REAL, `BrickId` INTEGER, `BrickName` TEXT, `Assigned` INTEGER, PRIMARY KEY(`ChemistId`))");
        db.z("CREATE TABLE IF NOT EXISTS `LogBrands` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `EventKey` TEXT, `Brand` TEXT, `SalesTrend` TEXT, `ProductId` INTEGER, `LocationId` INTEGER, `NoPacks` INTEGER)");
        db.z("CREATE TABLE IF NOT EXISTS `Teams` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `NAME` TEXT, `ReferenceId` TEXT, `EventKey` TEXT)");
        db.z("CREATE TABLE IF NOT EXISTS `OfflineDLData` (`_Id` INTEGER PRIMARY KEY AUTOINCREMENT, `DoctorName` TEXT, `LocationName` TEXT, `Data` TEXT, `Created` TEXT)");
        db.z("CREATE TABLE IF NOT EXISTS `LoggedPatients` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `EventKey` TEXT, `PatientName` TEXT, `PatientStatus` TEXT, `Age` INTEGER, `Gender` INTEGER, `ContactNumber` TEXT, `Height` TEXT, `Weight` INTEGER, `ProductPrescribed` INTEGER, `BP` TEXT, `BMI` TEXT, `UricAcid` TEXT, `Others` TEXT, `EventId` INTEGER)");
        db.z("CREATE TABLE IF NOT EXISTS `QuestionsData` (`_Id` INTEGER PRIMARY KEY AUTOINCREMENT, `Description` TEXT, `CreatedBy` INTEGER, `PlaceHolder` TEXT, `UpdatedDate` TEXT, `CampType` INTEGER, `IsActive` INTEGER, `ShowInList` INTEGER, `Label` TEXT, `QuestionType` TEXT, `DateTime` TEXT, `VisibleIndex` INTEGER, `Validity` TEXT, `UpdatedBy` TEXT, `UrduDescription` TEXT, `IsMandatory` INTEGER, `QuestionId` INTEGER, `QuestionTypeName` TEXT, `CreatedDate` TEXT, `QuestionGroup` TEXT, `QuestionTitle` TEXT, `AnswerTitle` TEXT, `Score` INTEGER, `TextType` INTEGER)");
        // Score is TEXT in CampChoices but INTEGER in QuestionsData. A comparison or sum across
        // the two is subject to SQLite's affinity conversion.
        db.z("CREATE TABLE IF NOT EXISTS `CampChoices` (`_Id` INTEGER PRIMARY KEY AUTOINCREMENT, `TId` INTEGER, `QuestionId` INTEGER, `answer` TEXT, `answerText` TEXT, `EventKey` TEXT, `DateTimeC` TEXT, `Score` TEXT, `CoacheeId` TEXT)");
        // BrickId is the INTEGER key of AllBrickAreas and a rowid alias, so every BrickId appears
        // at most once in this table.
        db.z("CREATE TABLE IF NOT EXISTS `AllBrickAreas` (`DistrictId` INTEGER, `DistrictName` TEXT, `CityId` INTEGER, `CityName` TEXT, `BrickId` INTEGER, `BrickName` TEXT, PRIMARY KEY(`BrickId`))");
        db.z("CREATE TABLE IF NOT EXISTS `GazetteHolidays` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `Description` TEXT, `HolidayDate` TEXT, `Title` TEXT)");
        // room_master_table is created after every application table. b does not drop it. Its id
        // is INTEGER PRIMARY KEY, so there can be only one row per id value.
        db.z("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE lets a run again over an existing row with the same id, replacing that
        // row instead of failing on the primary key. The table therefore keeps a single row for
        // that id no matter how often a runs. The hash literal written here is the same string as
        // the first literal passed beside this callback at the end of the m0_2 constructor call.
        // The two copies match now and must be edited together.
        db.z("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9d94a71e71baece0a3dfd34ba1a813de')");
      }

      // b issues DROP TABLE IF EXISTS for the same 56 tables that a creates, in the same order. IF
      // EXISTS keeps a missing table from failing the statement, so b can run over a file where
      // only some tables exist. room_master_table is not in this list, so its row outlives the
      // drops. Only after every drop does each entry of h receive b(db).
      @Override
      public void b(v0.g_2 db) {
        db.z("DROP TABLE IF EXISTS `AccompaniedBy`");
        db.z("DROP TABLE IF EXISTS `AllDoctors`");
        db.z("DROP TABLE IF EXISTS `PracticePlace`");
        db.z("DROP TABLE IF EXISTS `DoctorLocations`");
        db.z("DROP TABLE IF EXISTS `LookUp`");
        db.z("DROP TABLE IF EXISTS `EmployeeDoctorMapping`");
        db.z("DROP TABLE IF EXISTS `DoctorLocationPendingSuggest`");
        db.z("DROP TABLE IF EXISTS `Timings`");
        db.z("DROP TABLE IF EXISTS `DoctorPendingSuggest`");
        db.z("DROP TABLE IF EXISTS `TeamMembers`");
        db.z("DROP TABLE IF EXISTS `PlannedCalls`");
        db.z("DROP TABLE IF EXISTS `VisitDeviation`");
        db.z("DROP TABLE IF EXISTS `WorkPlanBase`");
        db.z("DROP TABLE IF EXISTS `WorkPlans`");
        db.z("DROP TABLE IF EXISTS `DoctorChoice`");
        db.z("DROP TABLE IF EXISTS `MyTeam`");
        db.z("DROP TABLE IF EXISTS `LoggedPresentations`");
        db.z("DROP TABLE IF EXISTS `Persons`");
        db.z("DROP TABLE IF EXISTS `Distributor`");
        db.z("DROP TABLE IF EXISTS `AllProducts`");
        db.z("DROP TABLE IF EXISTS `ContactPoints`");
        db.z("DROP TABLE IF EXISTS `BrandsContents`");
        db.z("DROP TABLE IF EXISTS `Presentation`");
        db.z("DROP TABLE IF EXISTS `ContentsFile`");
        db.z("DROP TABLE IF EXISTS `ContentsQuestions`");
        db.z("DROP TABLE IF EXISTS `QuestionsChoices1`");
        // This is the one statement in b that must quote a keyword, since `Transaction` is an SQL
        // keyword.
        db.z("DROP TABLE IF EXISTS `Transaction`");
        db.z("DROP TABLE IF EXISTS `CallLogs`");
        db.z("DROP TABLE IF EXISTS `DetailingProduct`");
        db.z("DROP TABLE IF EXISTS `SamplingProduct`");
        db.z("DROP TABLE IF EXISTS `Questions`");
        db.z("DROP TABLE IF EXISTS `Choices`");
        db.z("DROP TABLE IF EXISTS `DownloadedFiles`");
        db.z("DROP TABLE IF EXISTS `DoctorRequest`");
        db.z("DROP TABLE IF EXISTS `Locations`");
        db.z("DROP TABLE IF EXISTS `GiftAndGiveaways`");
        db.z("DROP TABLE IF EXISTS `Areas`");
        db.z("DROP TABLE IF EXISTS `FenviNix`");
        db.z("DROP TABLE IF EXISTS `DoctorLocationAddedSuggest`");
        db.z("DROP TABLE IF EXISTS `FakeGpsLog`");
        db.z("DROP TABLE IF EXISTS `AllDoctorsC`");
        db.z("DROP TABLE IF EXISTS `Attendance`");
        db.z("DROP TABLE IF EXISTS `Gifts`");
        db.z("DROP TABLE IF EXISTS `SampleInventory`");
        db.z("DROP TABLE IF EXISTS `DoctorFreWorking`");
        db.z("DROP TABLE IF EXISTS `DoctorFrquency`");
        db.z("DROP TABLE IF EXISTS `HistoryEvents`");
        db.z("DROP TABLE IF EXISTS `AllChemist`");
        db.z("DROP TABLE IF EXISTS `LogBrands`");
        db.z("DROP TABLE IF EXISTS `Teams`");
        db.z("DROP TABLE IF EXISTS `OfflineDLData`");
        db.z("DROP TABLE IF EXISTS `LoggedPatients`");
        db.z("DROP TABLE IF EXISTS `QuestionsData`");
        db.z("DROP TABLE IF EXISTS `CampChoices`");
        db.z("DROP TABLE IF EXISTS `AllBrickAreas`");
        db.z("DROP TABLE IF EXISTS `GazetteHolidays`");
        // The loop runs only when h is not null, and it reads the size once before the first call.
        if (AppDb_Impl.this.h != null) {
          for (int _i = 0, _size = AppDb_Impl.this.h.size(); _i < _size; _i++) {
            ((l0_2.b_2) AppDb_Impl.this.h.get(_i)).b(db);
          }
        }
      }

      // c does nothing but call a(db) on each entry of h, in list order. When h is null, c has no
      // effect.
      @Override
      protected void c(v0.g_2 db) {
        if (AppDb_Impl.this.h != null) {
          for (int _i = 0, _size = AppDb_Impl.this.h.size(); _i < _size; _i++) {
            ((l0_2.b_2) AppDb_Impl.this.h.get(_i)).a(db);
          }
        }
      }

      // d first stores db in field a, then calls u(db), and only then calls c(db) on each entry of
      // h. So u and those calls both run after this object already holds db.
      @Override
      public void d(v0.g_2 db) {
        // This assignment comes before u and the loop, so anything reached from them through this
        // object's field a sees db.
        AppDb_Impl.this.a = db;
        AppDb_Impl.this.u(db);
        if (AppDb_Impl.this.h != null) {
          for (int _i = 0, _size = AppDb_Impl.this.h.size(); _i < _size; _i++) {
            ((l0_2.b_2) AppDb_Impl.this.h.get(_i)).c(db);
          }
        }
      }

      // g checks the 56 application tables one by one, in the order a creates them, and returns at
      // the first table that differs. A failure message therefore names only the first mismatching
      // table, and tables after it are not examined. Each failure text has the form "Table(entity
      // class).\n Expected:\n<built description>\n Found:\n<description obtained from _db>".
      // Entity class names in these messages do not always follow the table name: Questions names
      // LoggedQuestionsEntity, QuestionsData names QuestionsEntity, Choices names
      // LoggedChoicesEntity and SampleInventory names SamplingInventoryEntity. To find a table's
      // block, search by its table name.
      @Override
      protected m0_2.b_2 g(v0.g_2 _db) {
        // Every block in g follows this pattern. It maps each column name to g_2.a_2(name,
        // declared type, flag, key position, null, 1). The flag is true exactly for the columns
        // whose CREATE statement says NOT NULL, and the fourth argument is 1 only for the
        // primary-key column. Here EventKey is NOT NULL, so it gets true, and `_Id` is the key, so
        // it gets 1; the other columns get false and 0. The map's initial capacity equals the
        // column count, 4 here. The foreign-key and index sets are always empty with capacity 0,
        // because no CREATE statement declares either.
        final HashMap<String, g_2.a_2> _columnsAccompaniedBy = new HashMap<String, g_2.a_2>(4);
        _columnsAccompaniedBy.put("_Id", new g_2.a_2("_Id", "INTEGER", false, 1, null, 1));
        _columnsAccompaniedBy.put("EventId", new g_2.a_2("EventId", "INTEGER", false, 0, null, 1));
        _columnsAccompaniedBy.put("EventKey", new g_2.a_2("EventKey", "TEXT", true, 0, null, 1));
        _columnsAccompaniedBy.put("PersonReferenceId", new g_2.a_2("PersonReferenceId", "TEXT", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysAccompaniedBy = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesAccompaniedBy = new HashSet<g_2.d_2>(0);
        final g_2 _infoAccompaniedBy = new g_2("AccompaniedBy", _columnsAccompaniedBy, _foreignKeysAccompaniedBy, _indicesAccompaniedBy);
        final g_2 _existingAccompaniedBy = g_2.a(_db, "AccompaniedBy");
        // On the first difference the method returns at once, and the blocks below this one are
        // skipped.
        if (!_infoAccompaniedBy.equals(_existingAccompaniedBy)) {
          return new m0_2.b_2(false, "AccompaniedBy(com.belrarix.mrep.database.entity.AccompaniedByEntity).\n"
                  + " Expected:\n" + _infoAccompaniedBy + "\n"
                  + " Found:\n" + _existingAccompaniedBy);
        }
        // ReferenceId gets true and key position 1 because it is both NOT NULL and the primary
        // key. The map size, 17, matches the column count.
        final HashMap<String, g_2.a_2> _columnsAllDoctors = new HashMap<String, g_2.a_2>(17);
        _columnsAllDoctors.put("ReferenceId", new g_2.a_2("ReferenceId", "TEXT", true, 1, null, 1));
        _columnsAllDoctors.put("DoctorName", new g_2.a_2("DoctorName", "TEXT", false, 0, null, 1));
        _columnsAllDoctors.put("Qualification", new g_2.a_2("Qualification", "TEXT", false, 0, null, 1));
        _columnsAllDoctors.put("PMDC", new g_2.a_2("PMDC", "TEXT", false, 0, null, 1));
        _columnsAllDoctors.put("CnicNo", new g_2.a_2("CnicNo", "TEXT", false, 0, null, 1));
        _columnsAllDoctors.put("MobileNo", new g_2.a_2("MobileNo", "TEXT", false, 0, null, 1));
        _columnsAllDoctors.put("Gender", new g_2.a_2("Gender", "TEXT", false, 0, null, 1));
        _columnsAllDoctors.put("EmailAddress", new g_2.a_2("EmailAddress", "TEXT", false, 0, null, 1));
        _columnsAllDoctors.put("EditStatus", new g_2.a_2("EditStatus", "TEXT", false, 0, null, 1));
        _columnsAllDoctors.put("SpecialityId", new g_2.a_2("SpecialityId", "INTEGER", false, 0, null, 1));
        _columnsAllDoctors.put("DateOfBirth", new g_2.a_2("DateOfBirth", "TEXT", false, 0, null, 1));
        _columnsAllDoctors.put("grade", new g_2.a_2("grade", "TEXT", false, 0, null, 1));
        _columnsAllDoctors.put("gradeId", new g_2.a_2("gradeId", "INTEGER", false, 0, null, 1));
        _columnsAllDoctors.put("BaseTownId", new g_2.a_2("BaseTownId", "INTEGER", false, 0, null, 1));
        _columnsAllDoctors.put("ImageUrl", new g_2.a_2("ImageUrl", "TEXT", false, 0, null, 1));
        _columnsAllDoctors.put("Frequency", new g_2.a_2("Frequency", "INTEGER", false, 0, null, 1));
        _columnsAllDoctors.put("DateOfMarriage", new g_2.a_2("DateOfMarriage", "TEXT", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysAllDoctors = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesAllDoctors = new HashSet<g_2.d_2>(0);
        final g_2 _infoAllDoctors = new g_2("AllDoctors", _columnsAllDoctors, _foreignKeysAllDoctors, _indicesAllDoctors);
        final g_2 _existingAllDoctors = g_2.a(_db, "AllDoctors");
        if (!_infoAllDoctors.equals(_existingAllDoctors)) {
          return new m0_2.b_2(false, "AllDoctors(com.belrarix.mrep.database.entity.AllDoctorsEntity).\n"
                  + " Expected:\n" + _infoAllDoctors + "\n"
                  + " Found:\n" + _existingAllDoctors);
        }
        final HashMap<String, g_2.a_2> _columnsPracticePlace = new HashMap<String, g_2.a_2>(19);
        _columnsPracticePlace.put("_id", new g_2.a_2("_id", "INTEGER", false, 1, null, 1));
        _columnsPracticePlace.put("PracticePlaceId", new g_2.a_2("PracticePlaceId", "TEXT", false, 0, null, 1));
        _columnsPracticePlace.put("LocationName", new g_2.a_2("LocationName", "TEXT", false, 0, null, 1));
        _columnsPracticePlace.put("LocationAddress", new g_2.a_2("LocationAddress", "TEXT", false, 0, null, 1));
        _columnsPracticePlace.put("LocationType", new g_2.a_2("LocationType", "TEXT", false, 0, null, 1));
        _columnsPracticePlace.put("Area", new g_2.a_2("Area", "TEXT", false, 0, null, 1));
        _columnsPracticePlace.put("ImageUrl", new g_2.a_2("ImageUrl", "TEXT", false, 0, null, 1));
        _columnsPracticePlace.put("BrickId", new g_2.a_2("BrickId", "TEXT", false, 0, null, 1));
        _columnsPracticePlace.put("EditBy", new g_2.a_2("EditBy", "TEXT", false, 0, null, 1));
        _columnsPracticePlace.put("EditDate", new g_2.a_2("EditDate", "TEXT", false, 0, null, 1));
        _columnsPracticePlace.put("Latitude", new g_2.a_2("Latitude", "TEXT", false, 0, null, 1));
        _columnsPracticePlace.put("Longitude", new g_2.a_2("Longitude", "TEXT", false, 0, null, 1));
        _columnsPracticePlace.put("PhoneNumber", new g_2.a_2("PhoneNumber", "TEXT", false, 0, null, 1));
        _columnsPracticePlace.put("EditStatus", new g_2.a_2("EditStatus", "TEXT", false, 0, null, 1));
        _columnsPracticePlace.put("PhoneNumber2", new g_2.a_2("PhoneNumber2", "TEXT", false, 0, null, 1));
        _columnsPracticePlace.put("BaseTownId", new g_2.a_2("BaseTownId", "INTEGER", false, 0, null, 1));
        _columnsPracticePlace.put("Radius", new g_2.a_2("Radius", "INTEGER", false, 0, null, 1));
        _columnsPracticePlace.put("OnRadius", new g_2.a_2("OnRadius", "INTEGER", false, 0, null, 1));
        _columnsPracticePlace.put("NearRadius", new g_2.a_2("NearRadius", "INTEGER", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysPracticePlace = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesPracticePlace = new HashSet<g_2.d_2>(0);
        final g_2 _infoPracticePlace = new g_2("PracticePlace", _columnsPracticePlace, _foreignKeysPracticePlace, _indicesPracticePlace);
        final g_2 _existingPracticePlace = g_2.a(_db, "PracticePlace");
        if (!_infoPracticePlace.equals(_existingPracticePlace)) {
          return new m0_2.b_2(false, "PracticePlace(com.belrarix.mrep.database.entity.PracticePlaceEntity).\n"
                  + " Expected:\n" + _infoPracticePlace + "\n"
                  + " Found:\n" + _existingPracticePlace);
        }
        final HashMap<String, g_2.a_2> _columnsDoctorLocations = new HashMap<String, g_2.a_2>(18);
        _columnsDoctorLocations.put("LocationId", new g_2.a_2("LocationId", "INTEGER", false, 1, null, 1));
        _columnsDoctorLocations.put("ReferenceId", new g_2.a_2("ReferenceId", "TEXT", false, 0, null, 1));
        _columnsDoctorLocations.put("PatientsCount", new g_2.a_2("PatientsCount", "INTEGER", false, 0, null, 1));
        _columnsDoctorLocations.put("PracticePlaceId", new g_2.a_2("PracticePlaceId", "INTEGER", false, 0, null, 1));
        _columnsDoctorLocations.put("MonOpening", new g_2.a_2("MonOpening", "TEXT", false, 0, null, 1));
        _columnsDoctorLocations.put("MonClosing", new g_2.a_2("MonClosing", "TEXT", false, 0, null, 1));
        _columnsDoctorLocations.put("TueOpening", new g_2.a_2("TueOpening", "TEXT", false, 0, null, 1));
        _columnsDoctorLocations.put("TueClosing", new g_2.a_2("TueClosing", "TEXT", false, 0, null, 1));
        _columnsDoctorLocations.put("WedOpening", new g_2.a_2("WedOpening", "TEXT", false, 0, null, 1));
        _columnsDoctorLocations.put("WedClosing", new g_2.a_2("WedClosing", "TEXT", false, 0, null, 1));
        _columnsDoctorLocations.put("ThuOpening", new g_2.a_2("ThuOpening", "TEXT", false, 0, null, 1));
        _columnsDoctorLocations.put("ThuClosing", new g_2.a_2("ThuClosing", "TEXT", false, 0, null, 1));
        _columnsDoctorLocations.put("FriOpening", new g_2.a_2("FriOpening", "TEXT", false, 0, null, 1));
        _columnsDoctorLocations.put("FriClosing", new g_2.a_2("FriClosing", "TEXT", false, 0, null, 1));
        _columnsDoctorLocations.put("SatOpening", new g_2.a_2("SatOpening", "TEXT", false, 0, null, 1));
        _columnsDoctorLocations.put("SatClosing", new g_2.a_2("SatClosing", "TEXT", false, 0, null, 1));
        _columnsDoctorLocations.put("SunOpening", new g_2.a_2("SunOpening", "TEXT", false, 0, null, 1));
        _columnsDoctorLocations.put("SunClosing", new g_2.a_2("SunClosing", "TEXT", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysDoctorLocations = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesDoctorLocations = new HashSet<g_2.d_2>(0);
        final g_2 _infoDoctorLocations = new g_2("DoctorLocations", _columnsDoctorLocations, _foreignKeysDoctorLocations, _indicesDoctorLocations);
        final g_2 _existingDoctorLocations = g_2.a(_db, "DoctorLocations");
        if (!_infoDoctorLocations.equals(_existingDoctorLocations)) {
          return new m0_2.b_2(false, "DoctorLocations(com.belrarix.mrep.database.entity.DoctorLocationsEntity).\n"
                  + " Expected:\n" + _infoDoctorLocations + "\n"
                  + " Found:\n" + _existingDoctorLocations);
        }
        final HashMap<String, g_2.a_2> _columnsLookUp = new HashMap<String, g_2.a_2>(5);
        _columnsLookUp.put("_id", new g_2.a_2("_id", "INTEGER", false, 1, null, 1));
        _columnsLookUp.put("Name", new g_2.a_2("Name", "TEXT", false, 0, null, 1));
        _columnsLookUp.put("Type", new g_2.a_2("Type", "TEXT", false, 0, null, 1));
        _columnsLookUp.put("Value", new g_2.a_2("Value", "TEXT", false, 0, null, 1));
        _columnsLookUp.put("CPStatus", new g_2.a_2("CPStatus", "INTEGER", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysLookUp = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesLookUp = new HashSet<g_2.d_2>(0);
        final g_2 _infoLookUp = new g_2("LookUp", _columnsLookUp, _foreignKeysLookUp, _indicesLookUp);
        final g_2 _existingLookUp = g_2.a(_db, "LookUp");
        if (!_infoLookUp.equals(_existingLookUp)) {
          return new m0_2.b_2(false, "LookUp(com.belrarix.mrep.database.entity.LookUpEntity).\n"
                  + " Expected:\n" + _infoLookUp + "\n"
                  + " Found:\n" + _existingLookUp);
        }
        final HashMap<String, g_2.a_2> _columnsEmployeeDoctorMapping = new HashMap<String, g_2.a_2>(4);
        _columnsEmployeeDoctorMapping.put("_id", new g_2.a_2("_id", "INTEGER", false, 1, null, 1));
        _columnsEmployeeDoctorMapping.put("LocationId", new g_2.a_2("LocationId", "INTEGER", false, 0, null, 1));
        _columnsEmployeeDoctorMapping.put("EmployeeId", new g_2.a_2("EmployeeId", "INTEGER", false, 0, null, 1));
        _columnsEmployeeDoctorMapping.put("TerritoryCode", new g_2.a_2("TerritoryCode", "TEXT", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysEmployeeDoctorMapping = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesEmployeeDoctorMapping = new HashSet<g_2.d_2>(0);
        final g_2 _infoEmployeeDoctorMapping = new g_2("EmployeeDoctorMapping", _columnsEmployeeDoctorMapping, _foreignKeysEmployeeDoctorMapping, _indicesEmployeeDoctorMapping);
        final g_2 _existingEmployeeDoctorMapping = g_2.a(_db, "EmployeeDoctorMapping");
        if (!_infoEmployeeDoctorMapping.equals(_existingEmployeeDoctorMapping)) {
          return new m0_2.b_2(false, "EmployeeDoctorMapping(com.belrarix.mrep.database.entity.EmployeeDoctorMappingEntity).\n"
                  + " Expected:\n" + _infoEmployeeDoctorMapping + "\n"
                  + " Found:\n" + _existingEmployeeDoctorMapping);
        }
        // Capacity 35 equals the column count of DoctorLocationPendingSuggest.
        final HashMap<String, g_2.a_2> _columnsDoctorLocationPendingSuggest = new HashMap<String, g_2.a_2>(35);
        _columnsDoctorLocationPendingSuggest.put("_id", new g_2.a_2("_id", "INTEGER", false, 1, null, 1));
        _columnsDoctorLocationPendingSuggest.put("LocationId", new g_2.a_2("LocationId", "INTEGER", false, 0, null, 1));
        _columnsDoctorLocationPendingSuggest.put("Latitude", new g_2.a_2("Latitude", "REAL", false, 0, null, 1));
        _columnsDoctorLocationPendingSuggest.put("Longitude", new g_2.a_2("Longitude", "REAL", false, 0, null, 1));
        _columnsDoctorLocationPendingSuggest.put("LocalityId", new g_2.a_2("LocalityId", "INTEGER", false, 0, null, 1));
        _columnsDoctorLocationPendingSuggest.put("Area", new g_2.a_2("Area", "TEXT", false, 0, null, 1));
        _columnsDoctorLocationPendingSuggest.put("LocalityTypeId", new g_2.a_2("LocalityTypeId", "INTEGER", false, 0, null, 1));
        _columnsDoctorLocationPendingSuggest.put("LocalityType", new g_2.a_2("LocalityType", "TEXT", false, 0, null, 1));
        _columnsDoctorLocationPendingSuggest.put("LocationName", new g_2.a_2("LocationName", "TEXT", false, 0, null, 1));
        _columnsDoctorLocationPendingSuggest.put("Address", new g_2.a_2("Address", "TEXT", false, 0, null, 1));
        _columnsDoctorLocationPendingSuggest.put("EmailAddress", new g_2.a_2("EmailAddress", "TEXT", false, 0, null, 1));
        _columnsDoctorLocationPendingSuggest.put("MobileNumber", new g_2.a_2("MobileNumber", "TEXT", false, 0, null, 1));
        _columnsDoctorLocationPendingSuggest.put("LandLineNumber", new g_2.a_2("LandLineNumber", "TEXT", false, 0, null, 1));
        _columnsDoctorLocationPendingSuggest.put("EditBy", new g_2.a_2("EditBy", "TEXT", false, 0, null, 1));
        _columnsDoctorLocationPendingSuggest.put("EditById", new g_2.a_2("EditById", "INTEGER", false, 0, null, 1));
        _columnsDoctorLocationPendingSuggest.put("SuggestId", new g_2.a_2("SuggestId", "INTEGER", false, 0, null, 1));
        _columnsDoctorLocationPendingSuggest.put("EditDate", new g_2.a_2("EditDate", "TEXT", false, 0, null, 1));
        _columnsDoctorLocationPendingSuggest.put("DeviceId", new g_2.a_2("DeviceId", "TEXT", false, 0, null, 1));
        _columnsDoctorLocationPendingSuggest.put("MonOpening", new g_2.a_2("MonOpening", "TEXT", false, 0, null, 1));
        _columnsDoctorLocationPendingSuggest.put("MonClosing", new g_2.a_2("MonClosing", "TEXT", false, 0, null, 1));
        _columnsDoctorLocationPendingSuggest.put("TueOpening", new g_2.a_2("TueOpening", "TEXT", false, 0, null, 1));
        _columnsDoctorLocationPendingSuggest.put("TueClosing", new g_2.a_2("TueClosing", "TEXT", false, 0, null, 1));
        _columnsDoctorLocationPendingSuggest.put("WedOpening", new g_2.a_2("WedOpening", "TEXT", false, 0, null, 1));
        _columnsDoctorLocationPendingSuggest.put("WedClosing", new g_2.a_2("WedClosing", "TEXT", false, 0, null, 1));
        _columnsDoctorLocationPendingSuggest.put("ThuOpening", new g_2.a_2("ThuOpening", "TEXT", false, 0, null, 1));
        _columnsDoctorLocationPendingSuggest.put("ThuClosing", new g_2.a_2("ThuClosing", "TEXT", false, 0, null, 1));
        _columnsDoctorLocationPendingSuggest.put("FriOpening", new g_2.a_2("FriOpening", "TEXT", false, 0, null, 1));
        _columnsDoctorLocationPendingSuggest.put("FriClosing", new g_2.a_2("FriClosing", "TEXT", false, 0, null, 1));
        _columnsDoctorLocationPendingSuggest.put("SatOpening", new g_2.a_2("SatOpening", "TEXT", false, 0, null, 1));
        _columnsDoctorLocationPendingSuggest.put("SatClosing", new g_2.a_2("SatClosing", "TEXT", false, 0, null, 1));
        _columnsDoctorLocationPendingSuggest.put("SunOpening", new g_2.a_2("SunOpening", "TEXT", false, 0, null, 1));
        _columnsDoctorLocationPendingSuggest.put("SunClosing", new g_2.a_2("SunClosing", "TEXT", false, 0, null, 1));
        _columnsDoctorLocationPendingSuggest.put("PatientsCount", new g_2.a_2("PatientsCount", "INTEGER", false, 0, null, 1));
        _columnsDoctorLocationPendingSuggest.put("Status", new g_2.a_2("Status", "INTEGER", false, 0, null, 1));
        _columnsDoctorLocationPendingSuggest.put("ImageUrl", new g_2.a_2("ImageUrl", "TEXT", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysDoctorLocationPendingSuggest = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesDoctorLocationPendingSuggest = new HashSet<g_2.d_2>(0);
        final g_2 _infoDoctorLocationPendingSuggest = new g_2("DoctorLocationPendingSuggest", _columnsDoctorLocationPendingSuggest, _foreignKeysDoctorLocationPendingSuggest, _indicesDoctorLocationPendingSuggest);
        final g_2 _existingDoctorLocationPendingSuggest = g_2.a(_db, "DoctorLocationPendingSuggest");
        if (!_infoDoctorLocationPendingSuggest.equals(_existingDoctorLocationPendingSuggest)) {
          return new m0_2.b_2(false, "DoctorLocationPendingSuggest(com.belrarix.mrep.database.entity.DoctorLocationPendingSuggestEntity).\n"
                  + " Expected:\n" + _infoDoctorLocationPendingSuggest + "\n"
                  + " Found:\n" + _existingDoctorLocationPendingSuggest);
        }
        final HashMap<String, g_2.a_2> _columnsTimings = new HashMap<String, g_2.a_2>(5);
        _columnsTimings.put("_id", new g_2.a_2("_id", "INTEGER", false, 1, null, 1));
        _columnsTimings.put("LocationId", new g_2.a_2("LocationId", "INTEGER", false, 0, null, 1));
        _columnsTimings.put("WeekDay", new g_2.a_2("WeekDay", "TEXT", false, 0, null, 1));
        _columnsTimings.put("OpenTime", new g_2.a_2("OpenTime", "TEXT", false, 0, null, 1));
        _columnsTimings.put("CloseTime", new g_2.a_2("CloseTime", "TEXT", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysTimings = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesTimings = new HashSet<g_2.d_2>(0);
        final g_2 _infoTimings = new g_2("Timings", _columnsTimings, _foreignKeysTimings, _indicesTimings);
        final g_2 _existingTimings = g_2.a(_db, "Timings");
        if (!_infoTimings.equals(_existingTimings)) {
          return new m0_2.b_2(false, "Timings(com.belrarix.mrep.database.entity.TimingsEntity).\n"
                  + " Expected:\n" + _infoTimings + "\n"
                  + " Found:\n" + _existingTimings);
        }
        final HashMap<String, g_2.a_2> _columnsDoctorPendingSuggest = new HashMap<String, g_2.a_2>(27);
        _columnsDoctorPendingSuggest.put("_id", new g_2.a_2("_id", "INTEGER", false, 1, null, 1));
        _columnsDoctorPendingSuggest.put("ReferenceId", new g_2.a_2("ReferenceId", "TEXT", false, 0, null, 1));
        _columnsDoctorPendingSuggest.put("DoctorName", new g_2.a_2("DoctorName", "TEXT", false, 0, null, 1));
        _columnsDoctorPendingSuggest.put("PmdcNumber", new g_2.a_2("PmdcNumber", "TEXT", false, 0, null, 1));
        _columnsDoctorPendingSuggest.put("CnicNumber", new g_2.a_2("CnicNumber", "TEXT", false, 0, null, 1));
        _columnsDoctorPendingSuggest.put("GenderId", new g_2.a_2("GenderId", "INTEGER", false, 0, null, 1));
        _columnsDoctorPendingSuggest.put("Qualification", new g_2.a_2("Qualification", "TEXT", false, 0, null, 1));
        _columnsDoctorPendingSuggest.put("SpecialtyId", new g_2.a_2("SpecialtyId", "INTEGER", false, 0, null, 1));
        _columnsDoctorPendingSuggest.put("SpecialtyName", new g_2.a_2("SpecialtyName", "TEXT", false, 0, null, 1));
        _columnsDoctorPendingSuggest.put("EmailAddress", new g_2.a_2("EmailAddress", "TEXT", false, 0, null, 1));
        _columnsDoctorPendingSuggest.put("MobileNumber", new g_2.a_2("MobileNumber", "TEXT", false, 0, null, 1));
        _columnsDoctorPendingSuggest.put("EditBy", new g_2.a_2("EditBy", "TEXT", false, 0, null, 1));
        _columnsDoctorPendingSuggest.put("EditDate", new g_2.a_2("EditDate", "TEXT", false, 0, null, 1));
        _columnsDoctorPendingSuggest.put("DeviceId", new g_2.a_2("DeviceId", "TEXT", false, 0, null, 1));
        _columnsDoctorPendingSuggest.put("Status", new g_2.a_2("Status", "INTEGER", false, 0, null, 1));
        _columnsDoctorPendingSuggest.put("SuggestId", new g_2.a_2("SuggestId", "INTEGER", false, 0, null, 1));
        _columnsDoctorPendingSuggest.put("Frequency", new g_2.a_2("Frequency", "INTEGER", false, 0, null, 1));
        _columnsDoctorPendingSuggest.put("BaseTownId", new g_2.a_2("BaseTownId", "INTEGER", false, 0, null, 1));
        _columnsDoctorPendingSuggest.put("PracticePlaceId", new g_2.a_2("PracticePlaceId", "INTEGER", false, 0, null, 1));
        _columnsDoctorPendingSuggest.put("AddedBy", new g_2.a_2("AddedBy", "TEXT", false, 0, null, 1));
        _columnsDoctorPendingSuggest.put("ImageUrl", new g_2.a_2("ImageUrl", "TEXT", false, 0, null, 1));
        _columnsDoctorPendingSuggest.put("ActionBy", new g_2.a_2("ActionBy", "TEXT", false, 0, null, 1));
        _columnsDoctorPendingSuggest.put("TaggedWith", new g_2.a_2("TaggedWith", "TEXT", false, 0, null, 1));
        _columnsDoctorPendingSuggest.put("DateOfBirth", new g_2.a_2("DateOfBirth", "TEXT", false, 0, null, 1));
        _columnsDoctorPendingSuggest.put("grade", new g_2.a_2("grade", "TEXT", false, 0, null, 1));
        _columnsDoctorPendingSuggest.put("gradeId", new g_2.a_2("gradeId", "INTEGER", false, 0, null, 1));
        _columnsDoctorPendingSuggest.put("DateOfMarriage", new g_2.a_2("DateOfMarriage", "TEXT", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysDoctorPendingSuggest = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesDoctorPendingSuggest = new HashSet<g_2.d_2>(0);
        final g_2 _infoDoctorPendingSuggest = new g_2("DoctorPendingSuggest", _columnsDoctorPendingSuggest, _foreignKeysDoctorPendingSuggest, _indicesDoctorPendingSuggest);
        final g_2 _existingDoctorPendingSuggest = g_2.a(_db, "DoctorPendingSuggest");
        if (!_infoDoctorPendingSuggest.equals(_existingDoctorPendingSuggest)) {
          return new m0_2.b_2(false, "DoctorPendingSuggest(com.belrarix.mrep.database.entity.DoctorPendingSuggestEntity).\n"
                  + " Expected:\n" + _infoDoctorPendingSuggest + "\n"
                  + " Found:\n" + _existingDoctorPendingSuggest);
        }
        final HashMap<String, g_2.a_2> _columnsTeamMembers = new HashMap<String, g_2.a_2>(10);
        _columnsTeamMembers.put("_id", new g_2.a_2("_id", "INTEGER", false, 1, null, 1));
        _columnsTeamMembers.put("EmployeeReferenceId", new g_2.a_2("EmployeeReferenceId", "TEXT", false, 0, null, 1));
        _columnsTeamMembers.put("EmployeeName", new g_2.a_2("EmployeeName", "TEXT", false, 0, null, 1));
        _columnsTeamMembers.put("DesignationId", new g_2.a_2("DesignationId", "INTEGER", false, 0, null, 1));
        _columnsTeamMembers.put("TeamReferenceId", new g_2.a_2("TeamReferenceId", "TEXT", false, 0, null, 1));
        _columnsTeamMembers.put("TeamName", new g_2.a_2("TeamName", "TEXT", false, 0, null, 1));
        _columnsTeamMembers.put("DesignationName", new g_2.a_2("DesignationName", "TEXT", false, 0, null, 1));
        _columnsTeamMembers.put("DesignationLevel", new g_2.a_2("DesignationLevel", "INTEGER", false, 0, null, 1));
        _columnsTeamMembers.put("ApprovalStatus", new g_2.a_2("ApprovalStatus", "INTEGER", false, 0, null, 1));
        _columnsTeamMembers.put("EmployeeId", new g_2.a_2("EmployeeId", "INTEGER", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysTeamMembers = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesTeamMembers = new HashSet<g_2.d_2>(0);
        final g_2 _infoTeamMembers = new g_2("TeamMembers", _columnsTeamMembers, _foreignKeysTeamMembers, _indicesTeamMembers);
        final g_2 _existingTeamMembers = g_2.a(_db, "TeamMembers");
        if (!_infoTeamMembers.equals(_existingTeamMembers)) {
          return new m0_2.b_2(false, "TeamMembers(com.belrarix.mrep.database.entity.TeamMembersEntity).\n"
                  + " Expected:\n" + _infoTeamMembers + "\n"
                  + " Found:\n" + _existingTeamMembers);
        }
        final HashMap<String, g_2.a_2> _columnsPlannedCalls = new HashMap<String, g_2.a_2>(8);
        _columnsPlannedCalls.put("_Id", new g_2.a_2("_Id", "INTEGER", false, 1, null, 1));
        _columnsPlannedCalls.put("MeetingDate", new g_2.a_2("MeetingDate", "TEXT", false, 0, null, 1));
        _columnsPlannedCalls.put("Timing", new g_2.a_2("Timing", "TEXT", false, 0, null, 1));
        _columnsPlannedCalls.put("TerritoryId", new g_2.a_2("TerritoryId", "INTEGER", false, 0, null, 1));
        _columnsPlannedCalls.put("EmployeeReferenceId", new g_2.a_2("EmployeeReferenceId", "TEXT", false, 0, null, 1));
        _columnsPlannedCalls.put("LocationId", new g_2.a_2("LocationId", "INTEGER", false, 0, null, 1));
        _columnsPlannedCalls.put("ChemistId", new g_2.a_2("ChemistId", "INTEGER", false, 0, null, 1));
        _columnsPlannedCalls.put("MeetingTypeId", new g_2.a_2("MeetingTypeId", "INTEGER", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysPlannedCalls = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesPlannedCalls = new HashSet<g_2.d_2>(0);
        final g_2 _infoPlannedCalls = new g_2("PlannedCalls", _columnsPlannedCalls, _foreignKeysPlannedCalls, _indicesPlannedCalls);
        final g_2 _existingPlannedCalls = g_2.a(_db, "PlannedCalls");
        if (!_infoPlannedCalls.equals(_existingPlannedCalls)) {
          return new m0_2.b_2(false, "PlannedCalls(com.belrarix.mrep.database.entity.PlannedCallsEntity).\n"
                  + " Expected:\n" + _infoPlannedCalls + "\n"
                  + " Found:\n" + _existingPlannedCalls);
        }
        final HashMap<String, g_2.a_2> _columnsVisitDeviation = new HashMap<String, g_2.a_2>(16);
        _columnsVisitDeviation.put("_Id", new g_2.a_2("_Id", "INTEGER", false, 1, null, 1));
        _columnsVisitDeviation.put("TerritoryId", new g_2.a_2("TerritoryId", "INTEGER", false, 0, null, 1));
        _columnsVisitDeviation.put("TerritoryCode", new g_2.a_2("TerritoryCode", "TEXT", false, 0, null, 1));
        _columnsVisitDeviation.put("EmployeeReferenceId", new g_2.a_2("EmployeeReferenceId", "TEXT", false, 0, null, 1));
        _columnsVisitDeviation.put("EmployeeName", new g_2.a_2("EmployeeName", "TEXT", false, 0, null, 1));
        _columnsVisitDeviation.put("LocationId", new g_2.a_2("LocationId", "INTEGER", false, 0, null, 1));
        _columnsVisitDeviation.put("LocationName", new g_2.a_2("LocationName", "TEXT", false, 0, null, 1));
        _columnsVisitDeviation.put("DoctorReferenceId", new g_2.a_2("DoctorReferenceId", "TEXT", false, 0, null, 1));
        _columnsVisitDeviation.put("DoctorName", new g_2.a_2("DoctorName", "TEXT", false, 0, null, 1));
        _columnsVisitDeviation.put("ActualVisits", new g_2.a_2("ActualVisits", "INTEGER", false, 0, null, 1));
        _columnsVisitDeviation.put("PlannedVisits", new g_2.a_2("PlannedVisits", "INTEGER", false, 0, null, 1));
        _columnsVisitDeviation.put("Compliance", new g_2.a_2("Compliance", "INTEGER", false, 0, null, 1));
        _columnsVisitDeviation.put("Frequency", new g_2.a_2("Frequency", "INTEGER", false, 0, null, 1));
        _columnsVisitDeviation.put("EventType", new g_2.a_2("EventType", "TEXT", false, 0, null, 1));
        _columnsVisitDeviation.put("VisitStatus", new g_2.a_2("VisitStatus", "TEXT", false, 0, null, 1));
        _columnsVisitDeviation.put("Month", new g_2.a_2("Month", "INTEGER", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysVisitDeviation = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesVisitDeviation = new HashSet<g_2.d_2>(0);
        final g_2 _infoVisitDeviation = new g_2("VisitDeviation", _columnsVisitDeviation, _foreignKeysVisitDeviation, _indicesVisitDeviation);
        final g_2 _existingVisitDeviation = g_2.a(_db, "VisitDeviation");
        if (!_infoVisitDeviation.equals(_existingVisitDeviation)) {
          return new m0_2.b_2(false, "VisitDeviation(com.belrarix.mrep.database.entity.VisitDeviationEntity).\n"
                  + " Expected:\n" + _infoVisitDeviation + "\n"
                  + " Found:\n" + _existingVisitDeviation);
        }
        // Key position 1 appears on EmployeeId, matching the CREATE statement's PRIMARY
        // KEY(`EmployeeId`), not on the first column.
        final HashMap<String, g_2.a_2> _columnsWorkPlanBase = new HashMap<String, g_2.a_2>(18);
        _columnsWorkPlanBase.put("TeamReferenceId", new g_2.a_2("TeamReferenceId", "TEXT", false, 0, null, 1));
        _columnsWorkPlanBase.put("UploadBefore", new g_2.a_2("UploadBefore", "TEXT", false, 0, null, 1));
        _columnsWorkPlanBase.put("WorkPlanBase", new g_2.a_2("WorkPlanBase", "TEXT", false, 0, null, 1));
        _columnsWorkPlanBase.put("Username", new g_2.a_2("Username", "TEXT", false, 0, null, 1));
        _columnsWorkPlanBase.put("EmployeeName", new g_2.a_2("EmployeeName", "TEXT", false, 0, null, 1));
        _columnsWorkPlanBase.put("Password", new g_2.a_2("Password", "TEXT", false, 0, null, 1));
        _columnsWorkPlanBase.put("DesignationId", new g_2.a_2("DesignationId", "INTEGER", false, 0, null, 1));
        _columnsWorkPlanBase.put("DesignationName", new g_2.a_2("DesignationName", "TEXT", false, 0, null, 1));
        _columnsWorkPlanBase.put("DesignationLevel", new g_2.a_2("DesignationLevel", "INTEGER", false, 0, null, 1));
        _columnsWorkPlanBase.put("TerritoryCode", new g_2.a_2("TerritoryCode", "TEXT", false, 0, null, 1));
        _columnsWorkPlanBase.put("EmployeeId", new g_2.a_2("EmployeeId", "INTEGER", false, 1, null, 1));
        _columnsWorkPlanBase.put("TeamName", new g_2.a_2("TeamName", "TEXT", false, 0, null, 1));
        _columnsWorkPlanBase.put("AccessToken", new g_2.a_2("AccessToken", "TEXT", false, 0, null, 1));
        _columnsWorkPlanBase.put("TokenType", new g_2.a_2("TokenType", "TEXT", false, 0, null, 1));
        _columnsWorkPlanBase.put("BackupEmail", new g_2.a_2("BackupEmail", "TEXT", false, 0, null, 1));
        _columnsWorkPlanBase.put("RestrictPlanEvents", new g_2.a_2("RestrictPlanEvents", "INTEGER", false, 0, null, 1));
        _columnsWorkPlanBase.put("RestrictNonPlanEvents", new g_2.a_2("RestrictNonPlanEvents", "INTEGER", false, 0, null, 1));
        _columnsWorkPlanBase.put("status", new g_2.a_2("status", "TEXT", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysWorkPlanBase = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesWorkPlanBase = new HashSet<g_2.d_2>(0);
        final g_2 _infoWorkPlanBase = new g_2("WorkPlanBase", _columnsWorkPlanBase, _foreignKeysWorkPlanBase, _indicesWorkPlanBase);
        final g_2 _existingWorkPlanBase = g_2.a(_db, "WorkPlanBase");
        if (!_infoWorkPlanBase.equals(_existingWorkPlanBase)) {
          return new m0_2.b_2(false, "WorkPlanBase(com.belrarix.mrep.database.entity.WorkPlanBaseEntity).\n"
                  + " Expected:\n" + _infoWorkPlanBase + "\n"
                  + " Found:\n" + _existingWorkPlanBase);
        }
        final HashMap<String, g_2.a_2> _columnsWorkPlans = new HashMap<String, g_2.a_2>(36);
        _columnsWorkPlans.put("_id", new g_2.a_2("_id", "INTEGER", false, 1, null, 1));
        _columnsWorkPlans.put("EventType", new g_2.a_2("EventType", "TEXT", false, 0, null, 1));
        _columnsWorkPlans.put("MeetingTypeId", new g_2.a_2("MeetingTypeId", "INTEGER", false, 0, null, 1));
        _columnsWorkPlans.put("MeetingType", new g_2.a_2("MeetingType", "TEXT", false, 0, null, 1));
        _columnsWorkPlans.put("MeetingDate", new g_2.a_2("MeetingDate", "TEXT", false, 0, null, 1));
        _columnsWorkPlans.put("EditDate", new g_2.a_2("EditDate", "TEXT", false, 0, null, 1));
        _columnsWorkPlans.put("EventTimeId", new g_2.a_2("EventTimeId", "INTEGER", false, 0, null, 1));
        _columnsWorkPlans.put("EmployeeReferenceId", new g_2.a_2("EmployeeReferenceId", "TEXT", false, 0, null, 1));
        _columnsWorkPlans.put("DoctorName", new g_2.a_2("DoctorName", "TEXT", false, 0, null, 1));
        _columnsWorkPlans.put("DoctorLocationId", new g_2.a_2("DoctorLocationId", "INTEGER", false, 0, null, 1));
        _columnsWorkPlans.put("Description", new g_2.a_2("Description", "TEXT", false, 0, null, 1));
        _columnsWorkPlans.put("WorkPlanStatus", new g_2.a_2("WorkPlanStatus", "TEXT", false, 0, null, 1));
        _columnsWorkPlans.put("RowStatus", new g_2.a_2("RowStatus", "INTEGER", false, 0, null, 1));
        _columnsWorkPlans.put("CityId", new g_2.a_2("CityId", "INTEGER", false, 0, null, 1));
        _columnsWorkPlans.put("EndCityId", new g_2.a_2("EndCityId", "INTEGER", false, 0, null, 1));
        _columnsWorkPlans.put("PracticePlaceId", new g_2.a_2("PracticePlaceId", "INTEGER", false, 0, null, 1));
        _columnsWorkPlans.put("OPDId", new g_2.a_2("OPDId", "INTEGER", false, 0, null, 1));
        _columnsWorkPlans.put("OPDNumber", new g_2.a_2("OPDNumber", "INTEGER", false, 0, null, 1));
        _columnsWorkPlans.put("LocationName", new g_2.a_2("LocationName", "TEXT", false, 0, null, 1));
        _columnsWorkPlans.put("StartDate", new g_2.a_2("StartDate", "TEXT", false, 0, null, 1));
        _columnsWorkPlans.put("EndDate", new g_2.a_2("EndDate", "TEXT", false, 0, null, 1));
        _columnsWorkPlans.put("StartTime", new g_2.a_2("StartTime", "TEXT", false, 0, null, 1));
        _columnsWorkPlans.put("EndTime", new g_2.a_2("EndTime", "TEXT", false, 0, null, 1));
        _columnsWorkPlans.put("ContactPointId", new g_2.a_2("ContactPointId", "TEXT", false, 0, null, 1));
        _columnsWorkPlans.put("EventKey", new g_2.a_2("EventKey", "TEXT", false, 0, null, 1));
        _columnsWorkPlans.put("DoctorReferenceId", new g_2.a_2("DoctorReferenceId", "TEXT", false, 0, null, 1));
        _columnsWorkPlans.put("DistributorId", new g_2.a_2("DistributorId", "INTEGER", false, 0, null, 1));
        _columnsWorkPlans.put("ChemistId", new g_2.a_2("ChemistId", "INTEGER", false, 0, null, 1));
        _columnsWorkPlans.put("ChemistName", new g_2.a_2("ChemistName", "TEXT", false, 0, null, 1));
        _columnsWorkPlans.put("DistributorName", new g_2.a_2("DistributorName", "TEXT", false, 0, null, 1));
        _columnsWorkPlans.put("CampTypeId", new g_2.a_2("CampTypeId", "INTEGER", false, 0, null, 1));
        _columnsWorkPlans.put("CampType", new g_2.a_2("CampType", "TEXT", false, 0, null, 1));
        _columnsWorkPlans.put("WORKPLANEMPREFID", new g_2.a_2("WORKPLANEMPREFID", "TEXT", false, 0, null, 1));
        _columnsWorkPlans.put("cLat", new g_2.a_2("cLat", "TEXT", false, 0, null, 1));
        _columnsWorkPlans.put("cLong", new g_2.a_2("cLong", "TEXT", false, 0, null, 1));
        _columnsWorkPlans.put("CoachingReason", new g_2.a_2("CoachingReason", "TEXT", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysWorkPlans = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesWorkPlans = new HashSet<g_2.d_2>(0);
        final g_2 _infoWorkPlans = new g_2("WorkPlans", _columnsWorkPlans, _foreignKeysWorkPlans, _indicesWorkPlans);
        final g_2 _existingWorkPlans = g_2.a(_db, "WorkPlans");
        if (!_infoWorkPlans.equals(_existingWorkPlans)) {
          return new m0_2.b_2(false, "WorkPlans(com.belrarix.mrep.database.entity.WorkPlansEntity).\n"
                  + " Expected:\n" + _infoWorkPlans + "\n"
                  + " Found:\n" + _existingWorkPlans);
        }
        final HashMap<String, g_2.a_2> _columnsDoctorChoice = new HashMap<String, g_2.a_2>(2);
        _columnsDoctorChoice.put("ChoiceId", new g_2.a_2("ChoiceId", "INTEGER", false, 1, null, 1));
        _columnsDoctorChoice.put("ChoiceText", new g_2.a_2("ChoiceText", "TEXT", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysDoctorChoice = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesDoctorChoice = new HashSet<g_2.d_2>(0);
        final g_2 _infoDoctorChoice = new g_2("DoctorChoice", _columnsDoctorChoice, _foreignKeysDoctorChoice, _indicesDoctorChoice);
        final g_2 _existingDoctorChoice = g_2.a(_db, "DoctorChoice");
        if (!_infoDoctorChoice.equals(_existingDoctorChoice)) {
          return new m0_2.b_2(false, "DoctorChoice(com.belrarix.mrep.database.entity.DoctorChoiceEntity).\n"
                  + " Expected:\n" + _infoDoctorChoice + "\n"
                  + " Found:\n" + _existingDoctorChoice);
        }
        final HashMap<String, g_2.a_2> _columnsMyTeam = new HashMap<String, g_2.a_2>(6);
        _columnsMyTeam.put("_id", new g_2.a_2("_id", "INTEGER", false, 1, null, 1));
        _columnsMyTeam.put("Username", new g_2.a_2("Username", "TEXT", false, 0, null, 1));
        _columnsMyTeam.put("EmployeeName", new g_2.a_2("EmployeeName", "TEXT", false, 0, null, 1));
        _columnsMyTeam.put("DesignationId", new g_2.a_2("DesignationId", "INTEGER", false, 0, null, 1));
        _columnsMyTeam.put("DesignationName", new g_2.a_2("DesignationName", "TEXT", false, 0, null, 1));
        _columnsMyTeam.put("DesignationLevel", new g_2.a_2("DesignationLevel", "INTEGER", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysMyTeam = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesMyTeam = new HashSet<g_2.d_2>(0);
        final g_2 _infoMyTeam = new g_2("MyTeam", _columnsMyTeam, _foreignKeysMyTeam, _indicesMyTeam);
        final g_2 _existingMyTeam = g_2.a(_db, "MyTeam");
        if (!_infoMyTeam.equals(_existingMyTeam)) {
          return new m0_2.b_2(false, "MyTeam(com.belrarix.mrep.database.entity.MyTeamEntity).\n"
                  + " Expected:\n" + _infoMyTeam + "\n"
                  + " Found:\n" + _existingMyTeam);
        }
        final HashMap<String, g_2.a_2> _columnsLoggedPresentations = new HashMap<String, g_2.a_2>(18);
        _columnsLoggedPresentations.put("_id", new g_2.a_2("_id", "INTEGER", false, 1, null, 1));
        _columnsLoggedPresentations.put("EventId", new g_2.a_2("EventId", "INTEGER", false, 0, null, 1));
        _columnsLoggedPresentations.put("ProductId", new g_2.a_2("ProductId", "INTEGER", false, 0, null, 1));
        _columnsLoggedPresentations.put("ContentId", new g_2.a_2("ContentId", "INTEGER", false, 0, null, 1));
        _columnsLoggedPresentations.put("PresentationCode", new g_2.a_2("PresentationCode", "TEXT", false, 0, null, 1));
        _columnsLoggedPresentations.put("EventKey", new g_2.a_2("EventKey", "TEXT", false, 0, null, 1));
        _columnsLoggedPresentations.put("ViewIndex", new g_2.a_2("ViewIndex", "INTEGER", false, 0, null, 1));
        _columnsLoggedPresentations.put("SlideIndex", new g_2.a_2("SlideIndex", "INTEGER", false, 0, null, 1));
        _columnsLoggedPresentations.put("SlideCode", new g_2.a_2("SlideCode", "TEXT", false, 0, null, 1));
        _columnsLoggedPresentations.put("SlideName", new g_2.a_2("SlideName", "TEXT", false, 0, null, 1));
        _columnsLoggedPresentations.put("Rating", new g_2.a_2("Rating", "REAL", false, 0, null, 1));
        _columnsLoggedPresentations.put("SlideStartTime", new g_2.a_2("SlideStartTime", "TEXT", false, 0, null, 1));
        _columnsLoggedPresentations.put("SlideEndTime", new g_2.a_2("SlideEndTime", "TEXT", false, 0, null, 1));
        _columnsLoggedPresentations.put("DownloadLink", new g_2.a_2("DownloadLink", "TEXT", false, 0, null, 1));
        _columnsLoggedPresentations.put("WatchedDuration", new g_2.a_2("WatchedDuration", "INTEGER", false, 0, null, 1));
        _columnsLoggedPresentations.put("Latitude", new g_2.a_2("Latitude", "TEXT", false, 0, null, 1));
        _columnsLoggedPresentations.put("Longitude", new g_2.a_2("Longitude", "TEXT", false, 0, null, 1));
        _columnsLoggedPresentations.put("Status", new g_2.a_2("Status", "INTEGER", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysLoggedPresentations = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesLoggedPresentations = new HashSet<g_2.d_2>(0);
        final g_2 _infoLoggedPresentations = new g_2("LoggedPresentations", _columnsLoggedPresentations, _foreignKeysLoggedPresentations, _indicesLoggedPresentations);
        final g_2 _existingLoggedPresentations = g_2.a(_db, "LoggedPresentations");
        if (!_infoLoggedPresentations.equals(_existingLoggedPresentations)) {
          return new m0_2.b_2(false, "LoggedPresentations(com.belrarix.mrep.database.entity.LoggedPresentationsEntity).\n"
                  + " Expected:\n" + _infoLoggedPresentations + "\n"
                  + " Found:\n" + _existingLoggedPresentations);
        }
        // DesignationId and Level are checked as "TEXT", matching Persons' CREATE statement.
        final HashMap<String, g_2.a_2> _columnsPersons = new HashMap<String, g_2.a_2>(8);
        _columnsPersons.put("_id", new g_2.a_2("_id", "INTEGER", false, 1, null, 1));
        _columnsPersons.put("Name", new g_2.a_2("Name", "TEXT", false, 0, null, 1));
        _columnsPersons.put("EmployeeReferenceId", new g_2.a_2("EmployeeReferenceId", "TEXT", false, 0, null, 1));
        _columnsPersons.put("TeamReferenceId", new g_2.a_2("TeamReferenceId", "TEXT", false, 0, null, 1));
        _columnsPersons.put("Designation", new g_2.a_2("Designation", "TEXT", false, 0, null, 1));
        _columnsPersons.put("DesignationId", new g_2.a_2("DesignationId", "TEXT", false, 0, null, 1));
        _columnsPersons.put("Level", new g_2.a_2("Level", "TEXT", false, 0, null, 1));
        _columnsPersons.put("TerritoryCode", new g_2.a_2("TerritoryCode", "TEXT", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysPersons = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesPersons = new HashSet<g_2.d_2>(0);
        final g_2 _infoPersons = new g_2("Persons", _columnsPersons, _foreignKeysPersons, _indicesPersons);
        final g_2 _existingPersons = g_2.a(_db, "Persons");
        if (!_infoPersons.equals(_existingPersons)) {
          return new m0_2.b_2(false, "Persons(com.belrarix.mrep.database.entity.PersonsEntity).\n"
                  + " Expected:\n" + _infoPersons + "\n"
                  + " Found:\n" + _existingPersons);
        }
        final HashMap<String, g_2.a_2> _columnsDistributor = new HashMap<String, g_2.a_2>(4);
        _columnsDistributor.put("_id", new g_2.a_2("_id", "INTEGER", false, 1, null, 1));
        _columnsDistributor.put("ProductReferenceId", new g_2.a_2("ProductReferenceId", "TEXT", false, 0, null, 1));
        _columnsDistributor.put("ProductId", new g_2.a_2("ProductId", "TEXT", false, 0, null, 1));
        _columnsDistributor.put("ReferenceId", new g_2.a_2("ReferenceId", "TEXT", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysDistributor = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesDistributor = new HashSet<g_2.d_2>(0);
        final g_2 _infoDistributor = new g_2("Distributor", _columnsDistributor, _foreignKeysDistributor, _indicesDistributor);
        final g_2 _existingDistributor = g_2.a(_db, "Distributor");
        if (!_infoDistributor.equals(_existingDistributor)) {
          return new m0_2.b_2(false, "Distributor(com.belrarix.mrep.database.entity.DistributorEntity).\n"
                  + " Expected:\n" + _infoDistributor + "\n"
                  + " Found:\n" + _existingDistributor);
        }
        final HashMap<String, g_2.a_2> _columnsAllProducts = new HashMap<String, g_2.a_2>(6);
        _columnsAllProducts.put("_id", new g_2.a_2("_id", "INTEGER", false, 1, null, 1));
        _columnsAllProducts.put("ProductReferenceId", new g_2.a_2("ProductReferenceId", "TEXT", false, 0, null, 1));
        _columnsAllProducts.put("ProductName", new g_2.a_2("ProductName", "TEXT", false, 0, null, 1));
        _columnsAllProducts.put("ProductId", new g_2.a_2("ProductId", "INTEGER", false, 0, null, 1));
        _columnsAllProducts.put("PPrice", new g_2.a_2("PPrice", "REAL", false, 0, null, 1));
        _columnsAllProducts.put("BrandId", new g_2.a_2("BrandId", "INTEGER", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysAllProducts = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesAllProducts = new HashSet<g_2.d_2>(0);
        final g_2 _infoAllProducts = new g_2("AllProducts", _columnsAllProducts, _foreignKeysAllProducts, _indicesAllProducts);
        final g_2 _existingAllProducts = g_2.a(_db, "AllProducts");
        if (!_infoAllProducts.equals(_existingAllProducts)) {
          return new m0_2.b_2(false, "AllProducts(com.belrarix.mrep.database.entity.AllProductsEntity).\n"
                  + " Expected:\n" + _infoAllProducts + "\n"
                  + " Found:\n" + _existingAllProducts);
        }
        final HashMap<String, g_2.a_2> _columnsContactPoints = new HashMap<String, g_2.a_2>(7);
        _columnsContactPoints.put("_id", new g_2.a_2("_id", "INTEGER", false, 1, null, 1));
        _columnsContactPoints.put("ContactPointId", new g_2.a_2("ContactPointId", "TEXT", false, 0, null, 1));
        _columnsContactPoints.put("ContactPointName", new g_2.a_2("ContactPointName", "TEXT", false, 0, null, 1));
        _columnsContactPoints.put("CityId", new g_2.a_2("CityId", "INTEGER", false, 0, null, 1));
        _columnsContactPoints.put("cLat", new g_2.a_2("cLat", "TEXT", false, 0, null, 1));
        _columnsContactPoints.put("cLong", new g_2.a_2("cLong", "TEXT", false, 0, null, 1));
        _columnsContactPoints.put("Radius", new g_2.a_2("Radius", "INTEGER", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysContactPoints = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesContactPoints = new HashSet<g_2.d_2>(0);
        final g_2 _infoContactPoints = new g_2("ContactPoints", _columnsContactPoints, _foreignKeysContactPoints, _indicesContactPoints);
        final g_2 _existingContactPoints = g_2.a(_db, "ContactPoints");
        if (!_infoContactPoints.equals(_existingContactPoints)) {
          return new m0_2.b_2(false, "ContactPoints(com.belrarix.mrep.database.entity.ContactPointsEntity).\n"
                  + " Expected:\n" + _infoContactPoints + "\n"
                  + " Found:\n" + _existingContactPoints);
        }
        final HashMap<String, g_2.a_2> _columnsBrandsContents = new HashMap<String, g_2.a_2>(6);
        _columnsBrandsContents.put("_id", new g_2.a_2("_id", "INTEGER", false, 1, null, 1));
        _columnsBrandsContents.put("ContentId", new g_2.a_2("ContentId", "INTEGER", false, 0, null, 1));
        _columnsBrandsContents.put("BrandId", new g_2.a_2("BrandId", "INTEGER", false, 0, null, 1));
        _columnsBrandsContents.put("Stage", new g_2.a_2("Stage", "TEXT", false, 0, null, 1));
        _columnsBrandsContents.put("ValidFrom", new g_2.a_2("ValidFrom", "TEXT", false, 0, null, 1));
        _columnsBrandsContents.put("ValidUpto", new g_2.a_2("ValidUpto", "TEXT", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysBrandsContents = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesBrandsContents = new HashSet<g_2.d_2>(0);
        final g_2 _infoBrandsContents = new g_2("BrandsContents", _columnsBrandsContents, _foreignKeysBrandsContents, _indicesBrandsContents);
        final g_2 _existingBrandsContents = g_2.a(_db, "BrandsContents");
        if (!_infoBrandsContents.equals(_existingBrandsContents)) {
          return new m0_2.b_2(false, "BrandsContents(com.belrarix.mrep.database.entity.BrandsContentsEntity).\n"
                  + " Expected:\n" + _infoBrandsContents + "\n"
                  + " Found:\n" + _existingBrandsContents);
        }
        final HashMap<String, g_2.a_2> _columnsPresentation = new HashMap<String, g_2.a_2>(12);
        _columnsPresentation.put("_id", new g_2.a_2("_id", "INTEGER", false, 1, null, 1));
        _columnsPresentation.put("ContentId", new g_2.a_2("ContentId", "INTEGER", false, 0, null, 1));
        _columnsPresentation.put("PresentationCode", new g_2.a_2("PresentationCode", "TEXT", false, 0, null, 1));
        _columnsPresentation.put("TotalSlidesCount", new g_2.a_2("TotalSlidesCount", "INTEGER", false, 0, null, 1));
        _columnsPresentation.put("SlideCode", new g_2.a_2("SlideCode", "TEXT", false, 0, null, 1));
        _columnsPresentation.put("SlideTitle", new g_2.a_2("SlideTitle", "TEXT", false, 0, null, 1));
        _columnsPresentation.put("SlideIndex", new g_2.a_2("SlideIndex", "INTEGER", false, 0, null, 1));
        _columnsPresentation.put("SlideUrl", new g_2.a_2("SlideUrl", "TEXT", false, 0, null, 1));
        _columnsPresentation.put("Type", new g_2.a_2("Type", "TEXT", false, 0, null, 1));
        _columnsPresentation.put("SlideLocalPath", new g_2.a_2("SlideLocalPath", "TEXT", false, 0, null, 1));
        _columnsPresentation.put("PlayAfterUrl", new g_2.a_2("PlayAfterUrl", "TEXT", false, 0, null, 1));
        _columnsPresentation.put("PlayAfterLocalPath", new g_2.a_2("PlayAfterLocalPath", "TEXT", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysPresentation = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesPresentation = new HashSet<g_2.d_2>(0);
        final g_2 _infoPresentation = new g_2("Presentation", _columnsPresentation, _foreignKeysPresentation, _indicesPresentation);
        final g_2 _existingPresentation = g_2.a(_db, "Presentation");
        if (!_infoPresentation.equals(_existingPresentation)) {
          return new m0_2.b_2(false, "Presentation(com.belrarix.mrep.database.entity.PresentationEntity).\n"
                  + " Expected:\n" + _infoPresentation + "\n"
                  + " Found:\n" + _existingPresentation);
        }
        final HashMap<String, g_2.a_2> _columnsContentsFile = new HashMap<String, g_2.a_2>(6);
        _columnsContentsFile.put("_Id", new g_2.a_2("_Id", "INTEGER", false, 1, null, 1));
        _columnsContentsFile.put("ContentId", new g_2.a_2("ContentId", "INTEGER", false, 0, null, 1));
        _columnsContentsFile.put("FileId", new g_2.a_2("FileId", "INTEGER", false, 0, null, 1));
        _columnsContentsFile.put("FileName", new g_2.a_2("FileName", "TEXT", false, 0, null, 1));
        _columnsContentsFile.put("FileUrl", new g_2.a_2("FileUrl", "TEXT", false, 0, null, 1));
        _columnsContentsFile.put("FileLocalPath", new g_2.a_2("FileLocalPath", "TEXT", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysContentsFile = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesContentsFile = new HashSet<g_2.d_2>(0);
        final g_2 _infoContentsFile = new g_2("ContentsFile", _columnsContentsFile, _foreignKeysContentsFile, _indicesContentsFile);
        final g_2 _existingContentsFile = g_2.a(_db, "ContentsFile");
        if (!_infoContentsFile.equals(_existingContentsFile)) {
          return new m0_2.b_2(false, "ContentsFile(com.belrarix.mrep.database.entity.ContentsFileEntity).\n"
                  + " Expected:\n" + _infoContentsFile + "\n"
                  + " Found:\n" + _existingContentsFile);
        }
        final HashMap<String, g_2.a_2> _columnsContentsQuestions = new HashMap<String, g_2.a_2>(5);
        _columnsContentsQuestions.put("_id", new g_2.a_2("_id", "INTEGER", false, 1, null, 1));
        _columnsContentsQuestions.put("ContentId", new g_2.a_2("ContentId", "INTEGER", false, 0, null, 1));
        _columnsContentsQuestions.put("QuestionId", new g_2.a_2("QuestionId", "INTEGER", false, 0, null, 1));
        _columnsContentsQuestions.put("QuestionStatement", new g_2.a_2("QuestionStatement", "TEXT", false, 0, null, 1));
        _columnsContentsQuestions.put("QuestionType", new g_2.a_2("QuestionType", "TEXT", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysContentsQuestions = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesContentsQuestions = new HashSet<g_2.d_2>(0);
        final g_2 _infoContentsQuestions = new g_2("ContentsQuestions", _columnsContentsQuestions, _foreignKeysContentsQuestions, _indicesContentsQuestions);
        final g_2 _existingContentsQuestions = g_2.a(_db, "ContentsQuestions");
        if (!_infoContentsQuestions.equals(_existingContentsQuestions)) {
          return new m0_2.b_2(false, "ContentsQuestions(com.belrarix.mrep.database.entity.ContentsQuestionsEntity).\n"
                  + " Expected:\n" + _infoContentsQuestions + "\n"
                  + " Found:\n" + _existingContentsQuestions);
        }
        final HashMap<String, g_2.a_2> _columnsQuestionsChoices1 = new HashMap<String, g_2.a_2>(6);
        _columnsQuestionsChoices1.put("_id", new g_2.a_2("_id", "INTEGER", false, 1, null, 1));
        _columnsQuestionsChoices1.put("QuestionId", new g_2.a_2("QuestionId", "INTEGER", false, 0, null, 1));
        _columnsQuestionsChoices1.put("ChoiceId", new g_2.a_2("ChoiceId", "INTEGER", false, 0, null, 1));
        _columnsQuestionsChoices1.put("ChoiceText", new g_2.a_2("ChoiceText", "TEXT", false, 0, null, 1));
        _columnsQuestionsChoices1.put("ChoiceTextUrdu", new g_2.a_2("ChoiceTextUrdu", "TEXT", false, 0, null, 1));
        _columnsQuestionsChoices1.put("ChoiceScore", new g_2.a_2("ChoiceScore", "INTEGER", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysQuestionsChoices1 = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesQuestionsChoices1 = new HashSet<g_2.d_2>(0);
        final g_2 _infoQuestionsChoices1 = new g_2("QuestionsChoices1", _columnsQuestionsChoices1, _foreignKeysQuestionsChoices1, _indicesQuestionsChoices1);
        final g_2 _existingQuestionsChoices1 = g_2.a(_db, "QuestionsChoices1");
        if (!_infoQuestionsChoices1.equals(_existingQuestionsChoices1)) {
          return new m0_2.b_2(false, "QuestionsChoices1(com.belrarix.mrep.database.entity.QuestionsChoicesEntity).\n"
                  + " Expected:\n" + _infoQuestionsChoices1 + "\n"
                  + " Found:\n" + _existingQuestionsChoices1);
        }
        // The declared types must read exactly as in the CREATE statement. UnitPrice is "REAL" and
        // ProductId is "TEXT" here.
        final HashMap<String, g_2.a_2> _columnsTransaction = new HashMap<String, g_2.a_2>(18);
        _columnsTransaction.put("_id", new g_2.a_2("_id", "INTEGER", false, 1, null, 1));
        _columnsTransaction.put("TransactionId", new g_2.a_2("TransactionId", "TEXT", false, 0, null, 1));
        _columnsTransaction.put("TransactionType", new g_2.a_2("TransactionType", "TEXT", false, 0, null, 1));
        _columnsTransaction.put("TransactionCode", new g_2.a_2("TransactionCode", "TEXT", false, 0, null, 1));
        _columnsTransaction.put("DateTime", new g_2.a_2("DateTime", "TEXT", false, 0, null, 1));
        _columnsTransaction.put("Date", new g_2.a_2("Date", "TEXT", false, 0, null, 1));
        _columnsTransaction.put("Cnic", new g_2.a_2("Cnic", "TEXT", false, 0, null, 1));
        _columnsTransaction.put("ProductId", new g_2.a_2("ProductId", "TEXT", false, 0, null, 1));
        _columnsTransaction.put("ProductName", new g_2.a_2("ProductName", "TEXT", false, 0, null, 1));
        _columnsTransaction.put("Quantity", new g_2.a_2("Quantity", "INTEGER", false, 0, null, 1));
        _columnsTransaction.put("Status", new g_2.a_2("Status", "INTEGER", false, 0, null, 1));
        _columnsTransaction.put("CustomerId", new g_2.a_2("CustomerId", "INTEGER", false, 0, null, 1));
        _columnsTransaction.put("CustomerName", new g_2.a_2("CustomerName", "TEXT", false, 0, null, 1));
        _columnsTransaction.put("IsShort", new g_2.a_2("IsShort", "INTEGER", false, 0, null, 1));
        _columnsTransaction.put("IsOtc", new g_2.a_2("IsOtc", "INTEGER", false, 0, null, 1));
        _columnsTransaction.put("RegionId", new g_2.a_2("RegionId", "INTEGER", false, 0, null, 1));
        _columnsTransaction.put("RegionName", new g_2.a_2("RegionName", "TEXT", false, 0, null, 1));
        _columnsTransaction.put("UnitPrice", new g_2.a_2("UnitPrice", "REAL", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysTransaction = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesTransaction = new HashSet<g_2.d_2>(0);
        final g_2 _infoTransaction = new g_2("Transaction", _columnsTransaction, _foreignKeysTransaction, _indicesTransaction);
        final g_2 _existingTransaction = g_2.a(_db, "Transaction");
        if (!_infoTransaction.equals(_existingTransaction)) {
          return new m0_2.b_2(false, "Transaction(com.belrarix.mrep.database.entity.TransactionEntity).\n"
                  + " Expected:\n" + _infoTransaction + "\n"
                  + " Found:\n" + _existingTransaction);
        }
        // EventKey is the only column with flag true and key position 1. That matches TEXT NOT
        // NULL together with PRIMARY KEY in the CREATE statement.
        final HashMap<String, g_2.a_2> _columnsCallLogs = new HashMap<String, g_2.a_2>(12);
        _columnsCallLogs.put("CallNotes", new g_2.a_2("CallNotes", "TEXT", false, 0, null, 1));
        _columnsCallLogs.put("Comments", new g_2.a_2("Comments", "TEXT", false, 0, null, 1));
        _columnsCallLogs.put("EventKey", new g_2.a_2("EventKey", "TEXT", true, 1, null, 1));
        _columnsCallLogs.put("EventId", new g_2.a_2("EventId", "INTEGER", false, 0, null, 1));
        _columnsCallLogs.put("MeetingTypeId", new g_2.a_2("MeetingTypeId", "INTEGER", false, 0, null, 1));
        _columnsCallLogs.put("Status", new g_2.a_2("Status", "INTEGER", false, 0, null, 1));
        _columnsCallLogs.put("NotMetReasonId", new g_2.a_2("NotMetReasonId", "INTEGER", false, 0, null, 1));
        _columnsCallLogs.put("ExpectedDate", new g_2.a_2("ExpectedDate", "TEXT", false, 0, null, 1));
        _columnsCallLogs.put("RequestTypeNotes", new g_2.a_2("RequestTypeNotes", "TEXT", false, 0, null, 1));
        _columnsCallLogs.put("SalesTrend", new g_2.a_2("SalesTrend", "TEXT", false, 0, null, 1));
        _columnsCallLogs.put("BookerName", new g_2.a_2("BookerName", "TEXT", false, 0, null, 1));
        _columnsCallLogs.put("WithMe", new g_2.a_2("WithMe", "TEXT", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysCallLogs = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesCallLogs = new HashSet<g_2.d_2>(0);
        final g_2 _infoCallLogs = new g_2("CallLogs", _columnsCallLogs, _foreignKeysCallLogs, _indicesCallLogs);
        final g_2 _existingCallLogs = g_2.a(_db, "CallLogs");
        if (!_infoCallLogs.equals(_existingCallLogs)) {
          return new m0_2.b_2(false, "CallLogs(com.belrarix.mrep.database.entity.CallLogsEntity).\n"
                  + " Expected:\n" + _infoCallLogs + "\n"
                  + " Found:\n" + _existingCallLogs);
        }
        final HashMap<String, g_2.a_2> _columnsDetailingProduct = new HashMap<String, g_2.a_2>(12);
        _columnsDetailingProduct.put("_Id", new g_2.a_2("_Id", "INTEGER", false, 1, null, 1));
        _columnsDetailingProduct.put("ReferenceId", new g_2.a_2("ReferenceId", "TEXT", false, 0, null, 1));
        _columnsDetailingProduct.put("EventKey", new g_2.a_2("EventKey", "TEXT", false, 0, null, 1));
        _columnsDetailingProduct.put("CallChoiceId", new g_2.a_2("CallChoiceId", "INTEGER", false, 0, null, 1));
        _columnsDetailingProduct.put("EventId", new g_2.a_2("EventId", "INTEGER", false, 0, null, 1));
        _columnsDetailingProduct.put("Focus", new g_2.a_2("Focus", "INTEGER", false, 0, null, 1));
        _columnsDetailingProduct.put("ProductStage", new g_2.a_2("ProductStage", "TEXT", false, 0, null, 1));
        _columnsDetailingProduct.put("SalesTrend", new g_2.a_2("SalesTrend", "TEXT", false, 0, null, 1));
        _columnsDetailingProduct.put("ProductId", new g_2.a_2("ProductId", "INTEGER", false, 0, null, 1));
        _columnsDetailingProduct.put("ProductAvailability", new g_2.a_2("ProductAvailability", "INTEGER", false, 0, null, 1));
        _columnsDetailingProduct.put("Quantity", new g_2.a_2("Quantity", "INTEGER", false, 0, null, 1));
        _columnsDetailingProduct.put("SoldPacks", new g_2.a_2("SoldPacks", "INTEGER", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysDetailingProduct = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesDetailingProduct = new HashSet<g_2.d_2>(0);
        final g_2 _infoDetailingProduct = new g_2("DetailingProduct", _columnsDetailingProduct, _foreignKeysDetailingProduct, _indicesDetailingProduct);
        final g_2 _existingDetailingProduct = g_2.a(_db, "DetailingProduct");
        if (!_infoDetailingProduct.equals(_existingDetailingProduct)) {
          return new m0_2.b_2(false, "DetailingProduct(com.belrarix.mrep.database.entity.DetailingProductEntity).\n"
                  + " Expected:\n" + _infoDetailingProduct + "\n"
                  + " Found:\n" + _existingDetailingProduct);
        }
        final HashMap<String, g_2.a_2> _columnsSamplingProduct = new HashMap<String, g_2.a_2>(6);
        _columnsSamplingProduct.put("_Id", new g_2.a_2("_Id", "INTEGER", false, 1, null, 1));
        _columnsSamplingProduct.put("Quantity", new g_2.a_2("Quantity", "INTEGER", false, 0, null, 1));
        _columnsSamplingProduct.put("EventId", new g_2.a_2("EventId", "INTEGER", false, 0, null, 1));
        _columnsSamplingProduct.put("EventKey", new g_2.a_2("EventKey", "TEXT", false, 0, null, 1));
        _columnsSamplingProduct.put("ReferenceId", new g_2.a_2("ReferenceId", "TEXT", false, 0, null, 1));
        _columnsSamplingProduct.put("ProductId", new g_2.a_2("ProductId", "INTEGER", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysSamplingProduct = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesSamplingProduct = new HashSet<g_2.d_2>(0);
        final g_2 _infoSamplingProduct = new g_2("SamplingProduct", _columnsSamplingProduct, _foreignKeysSamplingProduct, _indicesSamplingProduct);
        final g_2 _existingSamplingProduct = g_2.a(_db, "SamplingProduct");
        if (!_infoSamplingProduct.equals(_existingSamplingProduct)) {
          return new m0_2.b_2(false, "SamplingProduct(com.belrarix.mrep.database.entity.SamplingProductEntity).\n"
                  + " Expected:\n" + _infoSamplingProduct + "\n"
                  + " Found:\n" + _existingSamplingProduct);
        }
        final HashMap<String, g_2.a_2> _columnsQuestions = new HashMap<String, g_2.a_2>(5);
        _columnsQuestions.put("_Id", new g_2.a_2("_Id", "INTEGER", false, 1, null, 1));
        _columnsQuestions.put("QuestionId", new g_2.a_2("QuestionId", "INTEGER", false, 0, null, 1));
        _columnsQuestions.put("ProductId", new g_2.a_2("ProductId", "TEXT", false, 0, null, 1));
        _columnsQuestions.put("EventKey", new g_2.a_2("EventKey", "TEXT", false, 0, null, 1));
        _columnsQuestions.put("EventId", new g_2.a_2("EventId", "INTEGER", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysQuestions = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesQuestions = new HashSet<g_2.d_2>(0);
        final g_2 _infoQuestions = new g_2("Questions", _columnsQuestions, _foreignKeysQuestions, _indicesQuestions);
        final g_2 _existingQuestions = g_2.a(_db, "Questions");
        if (!_infoQuestions.equals(_existingQuestions)) {
          return new m0_2.b_2(false, "Questions(com.belrarix.mrep.database.entity.LoggedQuestionsEntity).\n"
                  + " Expected:\n" + _infoQuestions + "\n"
                  + " Found:\n" + _existingQuestions);
        }
        final HashMap<String, g_2.a_2> _columnsChoices = new HashMap<String, g_2.a_2>(5);
        _columnsChoices.put("_Id", new g_2.a_2("_Id", "INTEGER", false, 1, null, 1));
        _columnsChoices.put("QuestionId", new g_2.a_2("QuestionId", "INTEGER", false, 0, null, 1));
        _columnsChoices.put("ChoiceId", new g_2.a_2("ChoiceId", "INTEGER", false, 0, null, 1));
        _columnsChoices.put("EventKey", new g_2.a_2("EventKey", "TEXT", false, 0, null, 1));
        _columnsChoices.put("EventId", new g_2.a_2("EventId", "INTEGER", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysChoices = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesChoices = new HashSet<g_2.d_2>(0);
        final g_2 _infoChoices = new g_2("Choices", _columnsChoices, _foreignKeysChoices, _indicesChoices);
        final g_2 _existingChoices = g_2.a(_db, "Choices");
        if (!_infoChoices.equals(_existingChoices)) {
          return new m0_2.b_2(false, "Choices(com.belrarix.mrep.database.entity.LoggedChoicesEntity).\n"
                  + " Expected:\n" + _infoChoices + "\n"
                  + " Found:\n" + _existingChoices);
        }
        final HashMap<String, g_2.a_2> _columnsDownloadedFiles = new HashMap<String, g_2.a_2>(5);
        _columnsDownloadedFiles.put("_Id", new g_2.a_2("_Id", "INTEGER", false, 1, null, 1));
        _columnsDownloadedFiles.put("ProductReferenceId", new g_2.a_2("ProductReferenceId", "TEXT", false, 0, null, 1));
        _columnsDownloadedFiles.put("EventKey", new g_2.a_2("EventKey", "TEXT", false, 0, null, 1));
        _columnsDownloadedFiles.put("EventId", new g_2.a_2("EventId", "INTEGER", false, 0, null, 1));
        _columnsDownloadedFiles.put("FileName", new g_2.a_2("FileName", "TEXT", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysDownloadedFiles = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesDownloadedFiles = new HashSet<g_2.d_2>(0);
        final g_2 _infoDownloadedFiles = new g_2("DownloadedFiles", _columnsDownloadedFiles, _foreignKeysDownloadedFiles, _indicesDownloadedFiles);
        final g_2 _existingDownloadedFiles = g_2.a(_db, "DownloadedFiles");
        if (!_infoDownloadedFiles.equals(_existingDownloadedFiles)) {
          return new m0_2.b_2(false, "DownloadedFiles(com.belrarix.mrep.database.entity.DownloadedFilesEntity).\n"
                  + " Expected:\n" + _infoDownloadedFiles + "\n"
                  + " Found:\n" + _existingDownloadedFiles);
        }
        final HashMap<String, g_2.a_2> _columnsDoctorRequest = new HashMap<String, g_2.a_2>(3);
        _columnsDoctorRequest.put("_Id", new g_2.a_2("_Id", "INTEGER", false, 1, null, 1));
        _columnsDoctorRequest.put("ItemId", new g_2.a_2("ItemId", "INTEGER", false, 0, null, 1));
        _columnsDoctorRequest.put("EventId", new g_2.a_2("EventId", "INTEGER", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysDoctorRequest = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesDoctorRequest = new HashSet<g_2.d_2>(0);
        final g_2 _infoDoctorRequest = new g_2("DoctorRequest", _columnsDoctorRequest, _foreignKeysDoctorRequest, _indicesDoctorRequest);
        final g_2 _existingDoctorRequest = g_2.a(_db, "DoctorRequest");
        if (!_infoDoctorRequest.equals(_existingDoctorRequest)) {
          return new m0_2.b_2(false, "DoctorRequest(com.belrarix.mrep.database.entity.DoctorRequestEntity).\n"
                  + " Expected:\n" + _infoDoctorRequest + "\n"
                  + " Found:\n" + _existingDoctorRequest);
        }
        final HashMap<String, g_2.a_2> _columnsLocations = new HashMap<String, g_2.a_2>(9);
        _columnsLocations.put("_Id", new g_2.a_2("_Id", "INTEGER", false, 1, null, 1));
        _columnsLocations.put("CheckInTime", new g_2.a_2("CheckInTime", "TEXT", false, 0, null, 1));
        _columnsLocations.put("EventKey", new g_2.a_2("EventKey", "TEXT", false, 0, null, 1));
        _columnsLocations.put("EventId", new g_2.a_2("EventId", "INTEGER", false, 0, null, 1));
        _columnsLocations.put("CheckIn", new g_2.a_2("CheckIn", "TEXT", false, 0, null, 1));
        _columnsLocations.put("Latitude", new g_2.a_2("Latitude", "TEXT", false, 0, null, 1));
        _columnsLocations.put("Longitude", new g_2.a_2("Longitude", "TEXT", false, 0, null, 1));
        _columnsLocations.put("CellTowerInfo", new g_2.a_2("CellTowerInfo", "TEXT", false, 0, null, 1));
        _columnsLocations.put("Distance", new g_2.a_2("Distance", "TEXT", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysLocations = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesLocations = new HashSet<g_2.d_2>(0);
        final g_2 _infoLocations = new g_2("Locations", _columnsLocations, _foreignKeysLocations, _indicesLocations);
        final g_2 _existingLocations = g_2.a(_db, "Locations");
        if (!_infoLocations.equals(_existingLocations)) {
          return new m0_2.b_2(false, "Locations(com.belrarix.mrep.database.entity.LocationsEntity).\n"
                  + " Expected:\n" + _infoLocations + "\n"
                  + " Found:\n" + _existingLocations);
        }
        final HashMap<String, g_2.a_2> _columnsGiftAndGiveaways = new HashMap<String, g_2.a_2>(11);
        _columnsGiftAndGiveaways.put("_id", new g_2.a_2("_id", "INTEGER", false, 1, null, 1));
        _columnsGiftAndGiveaways.put("GiftId", new g_2.a_2("GiftId", "INTEGER", false, 0, null, 1));
        _columnsGiftAndGiveaways.put("GiftName", new g_2.a_2("GiftName", "TEXT", false, 0, null, 1));
        _columnsGiftAndGiveaways.put("GiftDescription", new g_2.a_2("GiftDescription", "TEXT", false, 0, null, 1));
        _columnsGiftAndGiveaways.put("UnitValue", new g_2.a_2("UnitValue", "REAL", false, 0, null, 1));
        _columnsGiftAndGiveaways.put("BrandId", new g_2.a_2("BrandId", "INTEGER", false, 0, null, 1));
        _columnsGiftAndGiveaways.put("Quantity", new g_2.a_2("Quantity", "INTEGER", false, 0, null, 1));
        _columnsGiftAndGiveaways.put("ReceivedStock", new g_2.a_2("ReceivedStock", "INTEGER", false, 0, null, 1));
        _columnsGiftAndGiveaways.put("ClosingStock", new g_2.a_2("ClosingStock", "INTEGER", false, 0, null, 1));
        _columnsGiftAndGiveaways.put("OpeningBalance", new g_2.a_2("OpeningBalance", "INTEGER", false, 0, null, 1));
        _columnsGiftAndGiveaways.put("IssuedStock", new g_2.a_2("IssuedStock", "INTEGER", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysGiftAndGiveaways = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesGiftAndGiveaways = new HashSet<g_2.d_2>(0);
        final g_2 _infoGiftAndGiveaways = new g_2("GiftAndGiveaways", _columnsGiftAndGiveaways, _foreignKeysGiftAndGiveaways, _indicesGiftAndGiveaways);
        final g_2 _existingGiftAndGiveaways = g_2.a(_db, "GiftAndGiveaways");
        if (!_infoGiftAndGiveaways.equals(_existingGiftAndGiveaways)) {
          return new m0_2.b_2(false, "GiftAndGiveaways(com.belrarix.mrep.database.entity.GiftAndGiveawaysEntity).\n"
                  + " Expected:\n" + _infoGiftAndGiveaways + "\n"
                  + " Found:\n" + _existingGiftAndGiveaways);
        }
        // The key position 1 belongs to MacroBrickId. BrickId has 0 here, unlike in AllBrickAreas.
        final HashMap<String, g_2.a_2> _columnsAreas = new HashMap<String, g_2.a_2>(9);
        _columnsAreas.put("DistrictId", new g_2.a_2("DistrictId", "INTEGER", false, 0, null, 1));
        _columnsAreas.put("DistrictName", new g_2.a_2("DistrictName", "TEXT", false, 0, null, 1));
        _columnsAreas.put("CityId", new g_2.a_2("CityId", "INTEGER", false, 0, null, 1));
        _columnsAreas.put("CityName", new g_2.a_2("CityName", "TEXT", false, 0, null, 1));
        _columnsAreas.put("BrickId", new g_2.a_2("BrickId", "INTEGER", false, 0, null, 1));
        _columnsAreas.put("BrickName", new g_2.a_2("BrickName", "TEXT", false, 0, null, 1));
        _columnsAreas.put("VisibleCol", new g_2.a_2("VisibleCol", "INTEGER", false, 0, null, 1));
        _columnsAreas.put("MacroBrickId", new g_2.a_2("MacroBrickId", "INTEGER", false, 1, null, 1));
        _columnsAreas.put("MacroBrickName", new g_2.a_2("MacroBrickName", "TEXT", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysAreas = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesAreas = new HashSet<g_2.d_2>(0);
        final g_2 _infoAreas = new g_2("Areas", _columnsAreas, _foreignKeysAreas, _indicesAreas);
        final g_2 _existingAreas = g_2.a(_db, "Areas");
        if (!_infoAreas.equals(_existingAreas)) {
          return new m0_2.b_2(false, "Areas(com.belrarix.mrep.database.entity.AreasEntity).\n"
                  + " Expected:\n" + _infoAreas + "\n"
                  + " Found:\n" + _existingAreas);
        }
        // The key column is named `Id` here, matching FenviNix's CREATE statement.
        final HashMap<String, g_2.a_2> _columnsFenviNix = new HashMap<String, g_2.a_2>(7);
        _columnsFenviNix.put("Id", new g_2.a_2("Id", "INTEGER", false, 1, null, 1));
        _columnsFenviNix.put("DateTime", new g_2.a_2("DateTime", "TEXT", false, 0, null, 1));
        _columnsFenviNix.put("DoctorReferenceId", new g_2.a_2("DoctorReferenceId", "TEXT", false, 0, null, 1));
        _columnsFenviNix.put("grade", new g_2.a_2("grade", "TEXT", false, 0, null, 1));
        _columnsFenviNix.put("gradeId", new g_2.a_2("gradeId", "INTEGER", false, 0, null, 1));
        _columnsFenviNix.put("pName", new g_2.a_2("pName", "TEXT", false, 0, null, 1));
        _columnsFenviNix.put("ProductReferenceId", new g_2.a_2("ProductReferenceId", "TEXT", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysFenviNix = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesFenviNix = new HashSet<g_2.d_2>(0);
        final g_2 _infoFenviNix = new g_2("FenviNix", _columnsFenviNix, _foreignKeysFenviNix, _indicesFenviNix);
        final g_2 _existingFenviNix = g_2.a(_db, "FenviNix");
        if (!_infoFenviNix.equals(_existingFenviNix)) {
          return new m0_2.b_2(false, "FenviNix(com.belrarix.mrep.database.entity.FenviNixEntity).\n"
                  + " Expected:\n" + _infoFenviNix + "\n"
                  + " Found:\n" + _existingFenviNix);
        }
        // Capacity 39 equals the column count of DoctorLocationAddedSuggest.
        final HashMap<String, g_2.a_2> _columnsDoctorLocationAddedSuggest = new HashMap<String, g_2.a_2>(39);
        _columnsDoctorLocationAddedSuggest.put("_id", new g_2.a_2("_id", "INTEGER", false, 1, null, 1));
        _columnsDoctorLocationAddedSuggest.put("LocationId", new g_2.a_2("LocationId", "INTEGER", false, 0, null, 1));
        _columnsDoctorLocationAddedSuggest.put("PracticePlaceId", new g_2.a_2("PracticePlaceId", "INTEGER", false, 0, null, 1));
        _columnsDoctorLocationAddedSuggest.put("Latitude", new g_2.a_2("Latitude", "REAL", false, 0, null, 1));
        _columnsDoctorLocationAddedSuggest.put("Longitude", new g_2.a_2("Longitude", "REAL", false, 0, null, 1));
        _columnsDoctorLocationAddedSuggest.put("LocalityId", new g_2.a_2("LocalityId", "INTEGER", false, 0, null, 1));
        _columnsDoctorLocationAddedSuggest.put("Area", new g_2.a_2("Area", "TEXT", false, 0, null, 1));
        _columnsDoctorLocationAddedSuggest.put("LocalityTypeId", new g_2.a_2("LocalityTypeId", "INTEGER", false, 0, null, 1));
        _columnsDoctorLocationAddedSuggest.put("LocalityType", new g_2.a_2("LocalityType", "TEXT", false, 0, null, 1));
        _columnsDoctorLocationAddedSuggest.put("LocationName", new g_2.a_2("LocationName", "TEXT", false, 0, null, 1));
        _columnsDoctorLocationAddedSuggest.put("Address", new g_2.a_2("Address", "TEXT", false, 0, null, 1));
        _columnsDoctorLocationAddedSuggest.put("EmailAddress", new g_2.a_2("EmailAddress", "TEXT", false, 0, null, 1));
        _columnsDoctorLocationAddedSuggest.put("MobileNumber", new g_2.a_2("MobileNumber", "TEXT", false, 0, null, 1));
        _columnsDoctorLocationAddedSuggest.put("LandLineNumber", new g_2.a_2("LandLineNumber", "TEXT", false, 0, null, 1));
        _columnsDoctorLocationAddedSuggest.put("EditBy", new g_2.a_2("EditBy", "TEXT", false, 0, null, 1));
        _columnsDoctorLocationAddedSuggest.put("EditById", new g_2.a_2("EditById", "INTEGER", false, 0, null, 1));
        _columnsDoctorLocationAddedSuggest.put("SuggestId", new g_2.a_2("SuggestId", "INTEGER", false, 0, null, 1));
        _columnsDoctorLocationAddedSuggest.put("BrickId", new g_2.a_2("BrickId", "INTEGER", false, 0, null, 1));
        _columnsDoctorLocationAddedSuggest.put("EditDate", new g_2.a_2("EditDate", "TEXT", false, 0, null, 1));
        _columnsDoctorLocationAddedSuggest.put("DeviceId", new g_2.a_2("DeviceId", "TEXT", false, 0, null, 1));
        _columnsDoctorLocationAddedSuggest.put("MonOpening", new g_2.a_2("MonOpening", "TEXT", false, 0, null, 1));
        _columnsDoctorLocationAddedSuggest.put("MonClosing", new g_2.a_2("MonClosing", "TEXT", false, 0, null, 1));
        _columnsDoctorLocationAddedSuggest.put("TueOpening", new g_2.a_2("TueOpening", "TEXT", false, 0, null, 1));
        _columnsDoctorLocationAddedSuggest.put("TueClosing", new g_2.a_2("TueClosing", "TEXT", false, 0, null, 1));
        _columnsDoctorLocationAddedSuggest.put("WedOpening", new g_2.a_2("WedOpening", "TEXT", false, 0, null, 1));
        _columnsDoctorLocationAddedSuggest.put("WedClosing", new g_2.a_2("WedClosing", "TEXT", false, 0, null, 1));
        _columnsDoctorLocationAddedSuggest.put("ThuOpening", new g_2.a_2("ThuOpening", "TEXT", false, 0, null, 1));
        _columnsDoctorLocationAddedSuggest.put("ThuClosing", new g_2.a_2("ThuClosing", "TEXT", false, 0, null, 1));
        _columnsDoctorLocationAddedSuggest.put("FriOpening", new g_2.a_2("FriOpening", "TEXT", false, 0, null, 1));
        _columnsDoctorLocationAddedSuggest.put("FriClosing", new g_2.a_2("FriClosing", "TEXT", false, 0, null, 1));
        _columnsDoctorLocationAddedSuggest.put("SatOpening", new g_2.a_2("SatOpening", "TEXT", false, 0, null, 1));
        _columnsDoctorLocationAddedSuggest.put("SatClosing", new g_2.a_2("SatClosing", "TEXT", false, 0, null, 1));
        _columnsDoctorLocationAddedSuggest.put("SunOpening", new g_2.a_2("SunOpening", "TEXT", false, 0, null, 1));
        _columnsDoctorLocationAddedSuggest.put("SunClosing", new g_2.a_2("SunClosing", "TEXT", false, 0, null, 1));
        _columnsDoctorLocationAddedSuggest.put("ImageUrl", new g_2.a_2("ImageUrl", "TEXT", false, 0, null, 1));
        _columnsDoctorLocationAddedSuggest.put("TaggedWith", new g_2.a_2("TaggedWith", "TEXT", false, 0, null, 1));
        _columnsDoctorLocationAddedSuggest.put("PatientsCount", new g_2.a_2("PatientsCount", "INTEGER", false, 0, null, 1));
        _columnsDoctorLocationAddedSuggest.put("ReferenceId", new g_2.a_2("ReferenceId", "TEXT", false, 0, null, 1));
        _columnsDoctorLocationAddedSuggest.put("Status", new g_2.a_2("Status", "INTEGER", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysDoctorLocationAddedSuggest = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesDoctorLocationAddedSuggest = new HashSet<g_2.d_2>(0);
        final g_2 _infoDoctorLocationAddedSuggest = new g_2("DoctorLocationAddedSuggest", _columnsDoctorLocationAddedSuggest, _foreignKeysDoctorLocationAddedSuggest, _indicesDoctorLocationAddedSuggest);
        final g_2 _existingDoctorLocationAddedSuggest = g_2.a(_db, "DoctorLocationAddedSuggest");
        if (!_infoDoctorLocationAddedSuggest.equals(_existingDoctorLocationAddedSuggest)) {
          return new m0_2.b_2(false, "DoctorLocationAddedSuggest(com.belrarix.mrep.database.entity.DoctorLocationAddedSuggestEntity).\n"
                  + " Expected:\n" + _infoDoctorLocationAddedSuggest + "\n"
                  + " Found:\n" + _existingDoctorLocationAddedSuggest);
        }
        final HashMap<String, g_2.a_2> _columnsFakeGpsLog = new HashMap<String, g_2.a_2>(5);
        _columnsFakeGpsLog.put("_id", new g_2.a_2("_id", "INTEGER", false, 1, null, 1));
        _columnsFakeGpsLog.put("timing", new g_2.a_2("timing", "TEXT", false, 0, null, 1));
        _columnsFakeGpsLog.put("EmployeeId", new g_2.a_2("EmployeeId", "INTEGER", false, 0, null, 1));
        _columnsFakeGpsLog.put("Lat", new g_2.a_2("Lat", "REAL", false, 0, null, 1));
        _columnsFakeGpsLog.put("Lng", new g_2.a_2("Lng", "REAL", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysFakeGpsLog = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesFakeGpsLog = new HashSet<g_2.d_2>(0);
        final g_2 _infoFakeGpsLog = new g_2("FakeGpsLog", _columnsFakeGpsLog, _foreignKeysFakeGpsLog, _indicesFakeGpsLog);
        final g_2 _existingFakeGpsLog = g_2.a(_db, "FakeGpsLog");
        if (!_infoFakeGpsLog.equals(_existingFakeGpsLog)) {
          return new m0_2.b_2(false, "FakeGpsLog(com.belrarix.mrep.database.entity.FakeGpsLogEntity).\n"
                  + " Expected:\n" + _infoFakeGpsLog + "\n"
                  + " Found:\n" + _existingFakeGpsLog);
        }
        // This block is identical to the one for AllDoctors except for the table name and the
        // entity class in the message.
        final HashMap<String, g_2.a_2> _columnsAllDoctorsC = new HashMap<String, g_2.a_2>(17);
        _columnsAllDoctorsC.put("ReferenceId", new g_2.a_2("ReferenceId", "TEXT", true, 1, null, 1));
        _columnsAllDoctorsC.put("DoctorName", new g_2.a_2("DoctorName", "TEXT", false, 0, null, 1));
        _columnsAllDoctorsC.put("Qualification", new g_2.a_2("Qualification", "TEXT", false, 0, null, 1));
        _columnsAllDoctorsC.put("PMDC", new g_2.a_2("PMDC", "TEXT", false, 0, null, 1));
        _columnsAllDoctorsC.put("CnicNo", new g_2.a_2("CnicNo", "TEXT", false, 0, null, 1));
        _columnsAllDoctorsC.put("MobileNo", new g_2.a_2("MobileNo", "TEXT", false, 0, null, 1));
        _columnsAllDoctorsC.put("Gender", new g_2.a_2("Gender", "TEXT", false, 0, null, 1));
        _columnsAllDoctorsC.put("EmailAddress", new g_2.a_2("EmailAddress", "TEXT", false, 0, null, 1));
        _columnsAllDoctorsC.put("EditStatus", new g_2.a_2("EditStatus", "TEXT", false, 0, null, 1));
        _columnsAllDoctorsC.put("SpecialityId", new g_2.a_2("SpecialityId", "INTEGER", false, 0, null, 1));
        _columnsAllDoctorsC.put("DateOfBirth", new g_2.a_2("DateOfBirth", "TEXT", false, 0, null, 1));
        _columnsAllDoctorsC.put("grade", new g_2.a_2("grade", "TEXT", false, 0, null, 1));
        _columnsAllDoctorsC.put("gradeId", new g_2.a_2("gradeId", "INTEGER", false, 0, null, 1));
        _columnsAllDoctorsC.put("BaseTownId", new g_2.a_2("BaseTownId", "INTEGER", false, 0, null, 1));
        _columnsAllDoctorsC.put("ImageUrl", new g_2.a_2("ImageUrl", "TEXT", false, 0, null, 1));
        _columnsAllDoctorsC.put("Frequency", new g_2.a_2("Frequency", "INTEGER", false, 0, null, 1));
        _columnsAllDoctorsC.put("DateOfMarriage", new g_2.a_2("DateOfMarriage", "TEXT", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysAllDoctorsC = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesAllDoctorsC = new HashSet<g_2.d_2>(0);
        final g_2 _infoAllDoctorsC = new g_2("AllDoctorsC", _columnsAllDoctorsC, _foreignKeysAllDoctorsC, _indicesAllDoctorsC);
        final g_2 _existingAllDoctorsC = g_2.a(_db, "AllDoctorsC");
        if (!_infoAllDoctorsC.equals(_existingAllDoctorsC)) {
          return new m0_2.b_2(false, "AllDoctorsC(com.belrarix.mrep.database.entity.AllDoctorsCEntity).\n"
                  + " Expected:\n" + _infoAllDoctorsC + "\n"
                  + " Found:\n" + _existingAllDoctorsC);
        }
        final HashMap<String, g_2.a_2> _columnsAttendance = new HashMap<String, g_2.a_2>(7);
        _columnsAttendance.put("_id", new g_2.a_2("_id", "INTEGER", false, 1, null, 1));
        _columnsAttendance.put("DateTime", new g_2.a_2("DateTime", "TEXT", false, 0, null, 1));
        _columnsAttendance.put("CityId", new g_2.a_2("CityId", "INTEGER", false, 0, null, 1));
        _columnsAttendance.put("ContactPoint", new g_2.a_2("ContactPoint", "TEXT", false, 0, null, 1));
        _columnsAttendance.put("Longitude", new g_2.a_2("Longitude", "TEXT", false, 0, null, 1));
        _columnsAttendance.put("Latitude", new g_2.a_2("Latitude", "TEXT", false, 0, null, 1));
        _columnsAttendance.put("Status", new g_2.a_2("Status", "INTEGER", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysAttendance = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesAttendance = new HashSet<g_2.d_2>(0);
        final g_2 _infoAttendance = new g_2("Attendance", _columnsAttendance, _foreignKeysAttendance, _indicesAttendance);
        final g_2 _existingAttendance = g_2.a(_db, "Attendance");
        if (!_infoAttendance.equals(_existingAttendance)) {
          return new m0_2.b_2(false, "Attendance(com.belrarix.mrep.database.entity.AttendanceEntity).\n"
                  + " Expected:\n" + _infoAttendance + "\n"
                  + " Found:\n" + _existingAttendance);
        }
        final HashMap<String, g_2.a_2> _columnsGifts = new HashMap<String, g_2.a_2>(6);
        _columnsGifts.put("_Id", new g_2.a_2("_Id", "INTEGER", false, 1, null, 1));
        _columnsGifts.put("EventId", new g_2.a_2("EventId", "INTEGER", false, 0, null, 1));
        _columnsGifts.put("Quantity", new g_2.a_2("Quantity", "INTEGER", false, 0, null, 1));
        _columnsGifts.put("ReferenceId", new g_2.a_2("ReferenceId", "TEXT", false, 0, null, 1));
        _columnsGifts.put("EventKey", new g_2.a_2("EventKey", "TEXT", false, 0, null, 1));
        _columnsGifts.put("ProductId", new g_2.a_2("ProductId", "INTEGER", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysGifts = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesGifts = new HashSet<g_2.d_2>(0);
        final g_2 _infoGifts = new g_2("Gifts", _columnsGifts, _foreignKeysGifts, _indicesGifts);
        final g_2 _existingGifts = g_2.a(_db, "Gifts");
        if (!_infoGifts.equals(_existingGifts)) {
          return new m0_2.b_2(false, "Gifts(com.belrarix.mrep.database.entity.GiftsEntity).\n"
                  + " Expected:\n" + _infoGifts + "\n"
                  + " Found:\n" + _existingGifts);
        }
        final HashMap<String, g_2.a_2> _columnsSampleInventory = new HashMap<String, g_2.a_2>(8);
        _columnsSampleInventory.put("_Id", new g_2.a_2("_Id", "INTEGER", false, 1, null, 1));
        _columnsSampleInventory.put("ReferenceId", new g_2.a_2("ReferenceId", "TEXT", false, 0, null, 1));
        _columnsSampleInventory.put("ReceivedStock", new g_2.a_2("ReceivedStock", "INTEGER", false, 0, null, 1));
        _columnsSampleInventory.put("ClosingStock", new g_2.a_2("ClosingStock", "INTEGER", false, 0, null, 1));
        _columnsSampleInventory.put("ProductName", new g_2.a_2("ProductName", "TEXT", false, 0, null, 1));
        _columnsSampleInventory.put("OpeningBalance", new g_2.a_2("OpeningBalance", "INTEGER", false, 0, null, 1));
        _columnsSampleInventory.put("IssuedStock", new g_2.a_2("IssuedStock", "INTEGER", false, 0, null, 1));
        _columnsSampleInventory.put("ProductId", new g_2.a_2("ProductId", "INTEGER", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysSampleInventory = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesSampleInventory = new HashSet<g_2.d_2>(0);
        final g_2 _infoSampleInventory = new g_2("SampleInventory", _columnsSampleInventory, _foreignKeysSampleInventory, _indicesSampleInventory);
        final g_2 _existingSampleInventory = g_2.a(_db, "SampleInventory");
        if (!_infoSampleInventory.equals(_existingSampleInventory)) {
          return new m0_2.b_2(false, "SampleInventory(com.belrarix.mrep.database.entity.SamplingInventoryEntity).\n"
                  + " Expected:\n" + _infoSampleInventory + "\n"
                  + " Found:\n" + _existingSampleInventory);
        }
        final HashMap<String, g_2.a_2> _columnsDoctorFreWorking = new HashMap<String, g_2.a_2>(7);
        _columnsDoctorFreWorking.put("_Id", new g_2.a_2("_Id", "INTEGER", false, 1, null, 1));
        _columnsDoctorFreWorking.put("DoctorReferenceId", new g_2.a_2("DoctorReferenceId", "TEXT", false, 0, null, 1));
        _columnsDoctorFreWorking.put("PlannedCount", new g_2.a_2("PlannedCount", "INTEGER", false, 0, null, 1));
        _columnsDoctorFreWorking.put("UnplannedCount", new g_2.a_2("UnplannedCount", "INTEGER", false, 0, null, 1));
        _columnsDoctorFreWorking.put("PlannedExecutedCount", new g_2.a_2("PlannedExecutedCount", "INTEGER", false, 0, null, 1));
        _columnsDoctorFreWorking.put("Month1", new g_2.a_2("Month1", "INTEGER", false, 0, null, 1));
        _columnsDoctorFreWorking.put("Year1", new g_2.a_2("Year1", "INTEGER", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysDoctorFreWorking = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesDoctorFreWorking = new HashSet<g_2.d_2>(0);
        final g_2 _infoDoctorFreWorking = new g_2("DoctorFreWorking", _columnsDoctorFreWorking, _foreignKeysDoctorFreWorking, _indicesDoctorFreWorking);
        final g_2 _existingDoctorFreWorking = g_2.a(_db, "DoctorFreWorking");
        if (!_infoDoctorFreWorking.equals(_existingDoctorFreWorking)) {
          return new m0_2.b_2(false, "DoctorFreWorking(com.belrarix.mrep.database.entity.DoctorFreWorkingEntity).\n"
                  + " Expected:\n" + _infoDoctorFreWorking + "\n"
                  + " Found:\n" + _existingDoctorFreWorking);
        }
        // DoctorReferenceId carries both the true flag and key position 1, even though it is
        // listed second.
        final HashMap<String, g_2.a_2> _columnsDoctorFrquency = new HashMap<String, g_2.a_2>(2);
        _columnsDoctorFrquency.put("Frequency", new g_2.a_2("Frequency", "INTEGER", false, 0, null, 1));
        _columnsDoctorFrquency.put("DoctorReferenceId", new g_2.a_2("DoctorReferenceId", "TEXT", true, 1, null, 1));
        final HashSet<g_2.b_2> _foreignKeysDoctorFrquency = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesDoctorFrquency = new HashSet<g_2.d_2>(0);
        final g_2 _infoDoctorFrquency = new g_2("DoctorFrquency", _columnsDoctorFrquency, _foreignKeysDoctorFrquency, _indicesDoctorFrquency);
        final g_2 _existingDoctorFrquency = g_2.a(_db, "DoctorFrquency");
        if (!_infoDoctorFrquency.equals(_existingDoctorFrquency)) {
          return new m0_2.b_2(false, "DoctorFrquency(com.belrarix.mrep.database.entity.DoctorFrequencyEntity).\n"
                  + " Expected:\n" + _infoDoctorFrquency + "\n"
                  + " Found:\n" + _existingDoctorFrquency);
        }
        final HashMap<String, g_2.a_2> _columnsHistoryEvents = new HashMap<String, g_2.a_2>(12);
        _columnsHistoryEvents.put("_id", new g_2.a_2("_id", "INTEGER", false, 1, null, 1));
        _columnsHistoryEvents.put("Udid", new g_2.a_2("Udid", "TEXT", false, 0, null, 1));
        _columnsHistoryEvents.put("ApiName", new g_2.a_2("ApiName", "TEXT", false, 0, null, 1));
        _columnsHistoryEvents.put("ScreenName", new g_2.a_2("ScreenName", "TEXT", false, 0, null, 1));
        _columnsHistoryEvents.put("EmployeeId", new g_2.a_2("EmployeeId", "INTEGER", false, 0, null, 1));
        _columnsHistoryEvents.put("Params", new g_2.a_2("Params", "TEXT", false, 0, null, 1));
        _columnsHistoryEvents.put("Response", new g_2.a_2("Response", "TEXT", false, 0, null, 1));
        _columnsHistoryEvents.put("OS", new g_2.a_2("OS", "TEXT", false, 0, null, 1));
        _columnsHistoryEvents.put("DeviceId", new g_2.a_2("DeviceId", "TEXT", false, 0, null, 1));
        _columnsHistoryEvents.put("Timing", new g_2.a_2("Timing", "TEXT", false, 0, null, 1));
        _columnsHistoryEvents.put("LAT", new g_2.a_2("LAT", "REAL", false, 0, null, 1));
        _columnsHistoryEvents.put("LNG", new g_2.a_2("LNG", "REAL", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysHistoryEvents = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesHistoryEvents = new HashSet<g_2.d_2>(0);
        final g_2 _infoHistoryEvents = new g_2("HistoryEvents", _columnsHistoryEvents, _foreignKeysHistoryEvents, _indicesHistoryEvents);
        final g_2 _existingHistoryEvents = g_2.a(_db, "HistoryEvents");
        if (!_infoHistoryEvents.equals(_existingHistoryEvents)) {
          return new m0_2.b_2(false, "HistoryEvents(com.belrarix.mrep.database.entity.HistoryEventsEntity).\n"
                  + " Expected:\n" + _infoHistoryEvents + "\n"
                  + " Found:\n" + _existingHistoryEvents);
        }
        final HashMap<String, g_2.a_2> _columnsAllChemist = new HashMap<String, g_2.a_2>(9);
        _columnsAllChemist.put("ChemistId", new g_2.a_2("ChemistId", "INTEGER", false, 1, null, 1));
        _columnsAllChemist.put("ChemistName", new g_2.a_2("ChemistName", "TEXT", false, 0, null, 1));
        _columnsAllChemist.put("DistributorId", new g_2.a_2("DistributorId", "INTEGER", false, 0, null, 1));
        _columnsAllChemist.put("Address", new g_2.a_2("Address", "TEXT", false, 0, null, 1));
        _columnsAllChemist.put("Latitude", new g_2.a_2("Latitude", "REAL", false, 0, null, 1));
        _columnsAllChemist.put("Longitude", new g_2.a_2("Longitude", "REAL", false, 0, null, 1));
        _columnsAllChemist.put("BrickId", new g_2.a_2("BrickId", "INTEGER", false, 0, null, 1));
        _columnsAllChemist.put("BrickName", new g_2.a_2("BrickName", "TEXT", false, 0, null, 1));
        _columnsAllChemist.put("Assigned", new g_2.a_2("Assigned", "INTEGER", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysAllChemist = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesAllChemist = new HashSet<g_2.d_2>(0);
        final g_2 _infoAllChemist = new g_2("AllChemist", _columnsAllChemist, _foreignKeysAllChemist, _indicesAllChemist);
        final g_2 _existingAllChemist = g_2.a(_db, "AllChemist");
        if (!_infoAllChemist.equals(_existingAllChemist)) {
          return new m0_2.b_2(false, "AllChemist(com.belrarix.mrep.database.entity.AllChemistEntity).\n"
                  + " Expected:\n" + _infoAllChemist + "\n"
                  + " Found:\n" + _existingAllChemist);
        }
        final HashMap<String, g_2.a_2> _columnsLogBrands = new HashMap<String, g_2.a_2>(7);
        _columnsLogBrands.put("_id", new g_2.a_2("_id", "INTEGER", false, 1, null, 1));
        _columnsLogBrands.put("EventKey", new g_2.a_2("EventKey", "TEXT", false, 0, null, 1));
        _columnsLogBrands.put("Brand", new g_2.a_2("Brand", "TEXT", false, 0, null, 1));
        _columnsLogBrands.put("SalesTrend", new g_2.a_2("SalesTrend", "TEXT", false, 0, null, 1));
        _columnsLogBrands.put("ProductId", new g_2.a_2("ProductId", "INTEGER", false, 0, null, 1));
        _columnsLogBrands.put("LocationId", new g_2.a_2("LocationId", "INTEGER", false, 0, null, 1));
        _columnsLogBrands.put("NoPacks", new g_2.a_2("NoPacks", "INTEGER", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysLogBrands = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesLogBrands = new HashSet<g_2.d_2>(0);
        final g_2 _infoLogBrands = new g_2("LogBrands", _columnsLogBrands, _foreignKeysLogBrands, _indicesLogBrands);
        final g_2 _existingLogBrands = g_2.a(_db, "LogBrands");
        if (!_infoLogBrands.equals(_existingLogBrands)) {
          return new m0_2.b_2(false, "LogBrands(com.belrarix.mrep.database.entity.LogBrandsEntity).\n"
                  + " Expected:\n" + _infoLogBrands + "\n"
                  + " Found:\n" + _existingLogBrands);
        }
        final HashMap<String, g_2.a_2> _columnsTeams = new HashMap<String, g_2.a_2>(4);
        _columnsTeams.put("_id", new g_2.a_2("_id", "INTEGER", false, 1, null, 1));
        _columnsTeams.put("NAME", new g_2.a_2("NAME", "TEXT", false, 0, null, 1));
        _columnsTeams.put("ReferenceId", new g_2.a_2("ReferenceId", "TEXT", false, 0, null, 1));
        _columnsTeams.put("EventKey", new g_2.a_2("EventKey", "TEXT", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysTeams = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesTeams = new HashSet<g_2.d_2>(0);
        final g_2 _infoTeams = new g_2("Teams", _columnsTeams, _foreignKeysTeams, _indicesTeams);
        final g_2 _existingTeams = g_2.a(_db, "Teams");
        if (!_infoTeams.equals(_existingTeams)) {
          return new m0_2.b_2(false, "Teams(com.belrarix.mrep.database.entity.TeamsEntity).\n"
                  + " Expected:\n" + _infoTeams + "\n"
                  + " Found:\n" + _existingTeams);
        }
        final HashMap<String, g_2.a_2> _columnsOfflineDLData = new HashMap<String, g_2.a_2>(5);
        _columnsOfflineDLData.put("_Id", new g_2.a_2("_Id", "INTEGER", false, 1, null, 1));
        _columnsOfflineDLData.put("DoctorName", new g_2.a_2("DoctorName", "TEXT", false, 0, null, 1));
        _columnsOfflineDLData.put("LocationName", new g_2.a_2("LocationName", "TEXT", false, 0, null, 1));
        _columnsOfflineDLData.put("Data", new g_2.a_2("Data", "TEXT", false, 0, null, 1));
        _columnsOfflineDLData.put("Created", new g_2.a_2("Created", "TEXT", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysOfflineDLData = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesOfflineDLData = new HashSet<g_2.d_2>(0);
        final g_2 _infoOfflineDLData = new g_2("OfflineDLData", _columnsOfflineDLData, _foreignKeysOfflineDLData, _indicesOfflineDLData);
        final g_2 _existingOfflineDLData = g_2.a(_db, "OfflineDLData");
        if (!_infoOfflineDLData.equals(_existingOfflineDLData)) {
          return new m0_2.b_2(false, "OfflineDLData(com.belrarix.mrep.database.entity.OfflineDoctorLocationsEntity).\n"
                  + " Expected:\n" + _infoOfflineDLData + "\n"
                  + " Found:\n" + _existingOfflineDLData);
        }
        final HashMap<String, g_2.a_2> _columnsLoggedPatients = new HashMap<String, g_2.a_2>(15);
        _columnsLoggedPatients.put("_id", new g_2.a_2("_id", "INTEGER", false, 1, null, 1));
        _columnsLoggedPatients.put("EventKey", new g_2.a_2("EventKey", "TEXT", false, 0, null, 1));
        _columnsLoggedPatients.put("PatientName", new g_2.a_2("PatientName", "TEXT", false, 0, null, 1));
        _columnsLoggedPatients.put("PatientStatus", new g_2.a_2("PatientStatus", "TEXT", false, 0, null, 1));
        _columnsLoggedPatients.put("Age", new g_2.a_2("Age", "INTEGER", false, 0, null, 1));
        _columnsLoggedPatients.put("Gender", new g_2.a_2("Gender", "INTEGER", false, 0, null, 1));
        _columnsLoggedPatients.put("ContactNumber", new g_2.a_2("ContactNumber", "TEXT", false, 0, null, 1));
        _columnsLoggedPatients.put("Height", new g_2.a_2("Height", "TEXT", false, 0, null, 1));
        _columnsLoggedPatients.put("Weight", new g_2.a_2("Weight", "INTEGER", false, 0, null, 1));
        _columnsLoggedPatients.put("ProductPrescribed", new g_2.a_2("ProductPrescribed", "INTEGER", false, 0, null, 1));
        _columnsLoggedPatients.put("BP", new g_2.a_2("BP", "TEXT", false, 0, null, 1));
        _columnsLoggedPatients.put("BMI", new g_2.a_2("BMI", "TEXT", false, 0, null, 1));
        _columnsLoggedPatients.put("UricAcid", new g_2.a_2("UricAcid", "TEXT", false, 0, null, 1));
        _columnsLoggedPatients.put("Others", new g_2.a_2("Others", "TEXT", false, 0, null, 1));
        _columnsLoggedPatients.put("EventId", new g_2.a_2("EventId", "INTEGER", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysLoggedPatients = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesLoggedPatients = new HashSet<g_2.d_2>(0);
        final g_2 _infoLoggedPatients = new g_2("LoggedPatients", _columnsLoggedPatients, _foreignKeysLoggedPatients, _indicesLoggedPatients);
        final g_2 _existingLoggedPatients = g_2.a(_db, "LoggedPatients");
        if (!_infoLoggedPatients.equals(_existingLoggedPatients)) {
          return new m0_2.b_2(false, "LoggedPatients(com.belrarix.mrep.database.entity.LoggedPatientsEntity).\n"
                  + " Expected:\n" + _infoLoggedPatients + "\n"
                  + " Found:\n" + _existingLoggedPatients);
        }
        // QuestionsData has 24 columns. Score is "INTEGER" here, while CampChoices declares its
        // Score "TEXT".
        final HashMap<String, g_2.a_2> _columnsQuestionsData = new HashMap<String, g_2.a_2>(24);
        _columnsQuestionsData.put("_Id", new g_2.a_2("_Id", "INTEGER", false, 1, null, 1));
        _columnsQuestionsData.put("Description", new g_2.a_2("Description", "TEXT", false, 0, null, 1));
        _columnsQuestionsData.put("CreatedBy", new g_2.a_2("CreatedBy", "INTEGER", false, 0, null, 1));
        _columnsQuestionsData.put("PlaceHolder", new g_2.a_2("PlaceHolder", "TEXT", false, 0, null, 1));
        _columnsQuestionsData.put("UpdatedDate", new g_2.a_2("UpdatedDate", "TEXT", false, 0, null, 1));
        _columnsQuestionsData.put("CampType", new g_2.a_2("CampType", "INTEGER", false, 0, null, 1));
        _columnsQuestionsData.put("IsActive", new g_2.a_2("IsActive", "INTEGER", false, 0, null, 1));
        _columnsQuestionsData.put("ShowInList", new g_2.a_2("ShowInList", "INTEGER", false, 0, null, 1));
        _columnsQuestionsData.put("Label", new g_2.a_2("Label", "TEXT", false, 0, null, 1));
        _columnsQuestionsData.put("QuestionType", new g_2.a_2("QuestionType", "TEXT", false, 0, null, 1));
        _columnsQuestionsData.put("DateTime", new g_2.a_2("DateTime", "TEXT", false, 0, null, 1));
        _columnsQuestionsData.put("VisibleIndex", new g_2.a_2("VisibleIndex", "INTEGER", false, 0, null, 1));
        _columnsQuestionsData.put("Validity", new g_2.a_2("Validity", "TEXT", false, 0, null, 1));
        _columnsQuestionsData.put("UpdatedBy", new g_2.a_2("UpdatedBy", "TEXT", false, 0, null, 1));
        _columnsQuestionsData.put("UrduDescription", new g_2.a_2("UrduDescription", "TEXT", false, 0, null, 1));
        _columnsQuestionsData.put("IsMandatory", new g_2.a_2("IsMandatory", "INTEGER", false, 0, null, 1));
        _columnsQuestionsData.put("QuestionId", new g_2.a_2("QuestionId", "INTEGER", false, 0, null, 1));
        _columnsQuestionsData.put("QuestionTypeName", new g_2.a_2("QuestionTypeName", "TEXT", false, 0, null, 1));
        _columnsQuestionsData.put("CreatedDate", new g_2.a_2("CreatedDate", "TEXT", false, 0, null, 1));
        _columnsQuestionsData.put("QuestionGroup", new g_2.a_2("QuestionGroup", "TEXT", false, 0, null, 1));
        _columnsQuestionsData.put("QuestionTitle", new g_2.a_2("QuestionTitle", "TEXT", false, 0, null, 1));
        _columnsQuestionsData.put("AnswerTitle", new g_2.a_2("AnswerTitle", "TEXT", false, 0, null, 1));
        _columnsQuestionsData.put("Score", new g_2.a_2("Score", "INTEGER", false, 0, null, 1));
        _columnsQuestionsData.put("TextType", new g_2.a_2("TextType", "INTEGER", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysQuestionsData = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesQuestionsData = new HashSet<g_2.d_2>(0);
        final g_2 _infoQuestionsData = new g_2("QuestionsData", _columnsQuestionsData, _foreignKeysQuestionsData, _indicesQuestionsData);
        final g_2 _existingQuestionsData = g_2.a(_db, "QuestionsData");
        if (!_infoQuestionsData.equals(_existingQuestionsData)) {
          return new m0_2.b_2(false, "QuestionsData(com.belrarix.mrep.database.entity.QuestionsEntity).\n"
                  + " Expected:\n" + _infoQuestionsData + "\n"
                  + " Found:\n" + _existingQuestionsData);
        }
        // Score is "TEXT" in this block, matching CampChoices' CREATE statement.
        final HashMap<String, g_2.a_2> _columnsCampChoices = new HashMap<String, g_2.a_2>(9);
        _columnsCampChoices.put("_Id", new g_2.a_2("_Id", "INTEGER", false, 1, null, 1));
        _columnsCampChoices.put("TId", new g_2.a_2("TId", "INTEGER", false, 0, null, 1));
        _columnsCampChoices.put("QuestionId", new g_2.a_2("QuestionId", "INTEGER", false, 0, null, 1));
        _columnsCampChoices.put("answer", new g_2.a_2("answer", "TEXT", false, 0, null, 1));
        _columnsCampChoices.put("answerText", new g_2.a_2("answerText", "TEXT", false, 0, null, 1));
        _columnsCampChoices.put("EventKey", new g_2.a_2("EventKey", "TEXT", false, 0, null, 1));
        _columnsCampChoices.put("DateTimeC", new g_2.a_2("DateTimeC", "TEXT", false, 0, null, 1));
        _columnsCampChoices.put("Score", new g_2.a_2("Score", "TEXT", false, 0, null, 1));
        _columnsCampChoices.put("CoacheeId", new g_2.a_2("CoacheeId", "TEXT", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysCampChoices = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesCampChoices = new HashSet<g_2.d_2>(0);
        final g_2 _infoCampChoices = new g_2("CampChoices", _columnsCampChoices, _foreignKeysCampChoices, _indicesCampChoices);
        final g_2 _existingCampChoices = g_2.a(_db, "CampChoices");
        if (!_infoCampChoices.equals(_existingCampChoices)) {
          return new m0_2.b_2(false, "CampChoices(com.belrarix.mrep.database.entity.LoggedCampChoicesEntity).\n"
                  + " Expected:\n" + _infoCampChoices + "\n"
                  + " Found:\n" + _existingCampChoices);
        }
        // BrickId carries key position 1 here, whereas in Areas it is an ordinary column.
        final HashMap<String, g_2.a_2> _columnsAllBrickAreas = new HashMap<String, g_2.a_2>(6);
        _columnsAllBrickAreas.put("DistrictId", new g_2.a_2("DistrictId", "INTEGER", false, 0, null, 1));
        _columnsAllBrickAreas.put("DistrictName", new g_2.a_2("DistrictName", "TEXT", false, 0, null, 1));
        _columnsAllBrickAreas.put("CityId", new g_2.a_2("CityId", "INTEGER", false, 0, null, 1));
        _columnsAllBrickAreas.put("CityName", new g_2.a_2("CityName", "TEXT", false, 0, null, 1));
        _columnsAllBrickAreas.put("BrickId", new g_2.a_2("BrickId", "INTEGER", false, 1, null, 1));
        _columnsAllBrickAreas.put("BrickName", new g_2.a_2("BrickName", "TEXT", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysAllBrickAreas = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesAllBrickAreas = new HashSet<g_2.d_2>(0);
        final g_2 _infoAllBrickAreas = new g_2("AllBrickAreas", _columnsAllBrickAreas, _foreignKeysAllBrickAreas, _indicesAllBrickAreas);
        final g_2 _existingAllBrickAreas = g_2.a(_db, "AllBrickAreas");
        if (!_infoAllBrickAreas.equals(_existingAllBrickAreas)) {
          return new m0_2.b_2(false, "AllBrickAreas(com.belrarix.mrep.database.entity.BrickAreasEntity).\n"
                  + " Expected:\n" + _infoAllBrickAreas + "\n"
                  + " Found:\n" + _existingAllBrickAreas);
        }
        final HashMap<String, g_2.a_2> _columnsGazetteHolidays = new HashMap<String, g_2.a_2>(4);
        _columnsGazetteHolidays.put("_id", new g_2.a_2("_id", "INTEGER", false, 1, null, 1));
        _columnsGazetteHolidays.put("Description", new g_2.a_2("Description", "TEXT", false, 0, null, 1));
        _columnsGazetteHolidays.put("HolidayDate", new g_2.a_2("HolidayDate", "TEXT", false, 0, null, 1));
        _columnsGazetteHolidays.put("Title", new g_2.a_2("Title", "TEXT", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysGazetteHolidays = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesGazetteHolidays = new HashSet<g_2.d_2>(0);
        final g_2 _infoGazetteHolidays = new g_2("GazetteHolidays", _columnsGazetteHolidays, _foreignKeysGazetteHolidays, _indicesGazetteHolidays);
        final g_2 _existingGazetteHolidays = g_2.a(_db, "GazetteHolidays");
        if (!_infoGazetteHolidays.equals(_existingGazetteHolidays)) {
          return new m0_2.b_2(false, "GazetteHolidays(com.belrarix.mrep.database.entity.GazetteHolidaysEntity).\n"
                  + " Expected:\n" + _infoGazetteHolidays + "\n"
                  + " Found:\n" + _existingGazetteHolidays);
        }
        // This is reached only when all 56 tables compare equal. Success carries no message.
        return new m0_2.b_2(true, null);
      }

      // e is empty, so nothing runs at this step of the callback.
      @Override
      public void e(v0.g_2 db) {
      }

      // f passes db to t0.c_2.a and does nothing else.
      @Override
      public void f(v0.g_2 db) {
        t0.c_2.a(db);
      }
    }, "9d94a71e71baece0a3dfd34ba1a813de", "4412549e4251f8f7249be366f4612595");
    // The builder takes config.b, then config.c, then the callback built above, so the callback
    // has to exist before this line.
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(config.b).c(config.c).b(_openCallback).a();
    // config.a builds the helper from the finished configuration, and i returns it unchanged.
    final h_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

}
