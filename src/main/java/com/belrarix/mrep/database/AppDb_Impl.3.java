package com.belrarix.mrep.database;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import app.dao.AccompaniedByDao;
import app.dao.AccompaniedByDao2;
import app.dao.AllBrickAreasDao;
import app.dao.AllDoctorsDao;
import app.dao.AllProductsDao;
import app.dao.AreaDao;
import app.dao.AreaRepository;
import app.dao.AreasDao;
import app.dao.AttendanceDao;
import app.dao.BaseConfigDaoImpl;
import app.dao.BrandRepository;
import app.dao.BrandsDao;
import app.dao.BrickAreaDao;
import app.dao.CallChoiceRepository;
import app.dao.CallLogRepository;
import app.dao.CampChoiceDao;
import app.dao.CampChoicesDao;
import app.dao.ChemistDaoImpl;
import app.dao.ChemistListProvider;
import app.dao.ChoiceDao;
import app.dao.ConfigDao;
import app.dao.ConfigDao2;
import app.dao.ContactPointDao;
import app.dao.ContactPointsDaoImpl;
import app.dao.ContentQuestionDao;
import app.dao.ContentsFileDao;
import app.dao.DashboardRepository;
import app.dao.DetailingProductDao;
import app.dao.DistributorDao;
import app.dao.DistributorDaoImpl;
import app.dao.DoctorChoiceDao;
import app.dao.DoctorDao;
import app.dao.DoctorDaoImpl;
import app.dao.DoctorFreWorkingDaoImpl;
import app.dao.DoctorFrequencyCounter;
import app.dao.DoctorFrequencyDaoImpl;
import app.dao.DoctorFrequencyRepository;
import app.dao.DoctorLocationDao;
import app.dao.DoctorLocationDao2;
import app.dao.DoctorPendingSuggestDao;
import app.dao.DoctorRepository;
import app.dao.DoctorRequestDao;
import app.dao.DownloadedFileDao;
import app.dao.EmployeeDoctorMappingDao;
import app.dao.EmployeeDoctorMappingDaoImpl;
import app.dao.EmptyDao;
import app.dao.EmptyDaoAlt;
import app.dao.EmptyDataSource;
import app.dao.EmptyDataSourceImpl;
import app.dao.EventGiftDao;
import app.dao.FrequencyDao;
import app.dao.GazetteHolidaysDaoImpl;
import app.dao.GiftAndGiveawayDao;
import app.dao.GiftDao;
import app.dao.GiftDaoAlt;
import app.dao.HistoryEventsDao;
import app.dao.HistoryEventsDaoImpl;
import app.dao.HolidayDao;
import app.dao.ItemDao;
import app.dao.LiveLocationRepository;
import app.dao.LoggedPatientDao;
import app.dao.LoggedPatientDao2;
import app.dao.LoggedPresentationDao;
import app.dao.LookUpDaoImpl;
import app.dao.OfflineDataDao;
import app.dao.OfflineDownloadDao;
import app.dao.PendingSuggestDao;
import app.dao.PendingSuggestDao2;
import app.dao.PersonListProvider;
import app.dao.PersonsDaoImpl;
import app.dao.PlaceholderDao;
import app.dao.PlaceholderDaoImpl;
import app.dao.PlannedCallsDao;
import app.dao.PracticePlaceDao_Impl;
import app.dao.PracticePlaceStore;
import app.dao.PresentationRepository;
import app.dao.ProductDao;
import app.dao.ProductRepository;
import app.dao.PromotionalContentDao;
import app.dao.QuestionChoiceDao;
import app.dao.QuestionChoiceDao2;
import app.dao.QuestionDao;
import app.dao.QuestionDao2;
import app.dao.QuestionsChoicesDaoImpl;
import app.dao.QuestionsDao;
import app.dao.ReferenceDao;
import app.dao.ReferenceDao2;
import app.dao.ReserveDaoImpl;
import app.dao.SalesDao;
import app.dao.SampleInventoryDao;
import app.dao.SampleInventoryDao2;
import app.dao.SamplingProductDao;
import app.dao.SpareDaoImpl;
import app.dao.StockDao;
import app.dao.SuggestDao;
import app.dao.SyncStatusDao;
import app.dao.TeamDao;
import app.dao.TeamMemberDao;
import app.dao.TeamMemberDao2;
import app.dao.TeamsDao;
import app.dao.TimingDao;
import app.dao.TimingsDaoImpl;
import app.dao.TransactionDao;
import app.dao.VisitDeviationDao;
import app.dao.VisitDeviationDao2;
import app.dao.VisitDeviationReports;
import app.dao.WorkPlanBaseDao;
import app.dao.WorkPlanCleanupDao;
import app.dao.WorkPlanDao;
import app.dao.WorkPlanDao2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database for AppDb. Each accessor lazily builds one DAO implementation bound to this
 * database through its constructor, then returns that same instance for the lifetime of this
 * object.
 */
public final class AppDb_Impl extends AppDb {
  /**
   * Every cached DAO field is volatile so the unlocked null check in its accessor works under
   * double-checked locking. A non-null read is guaranteed to see a fully constructed object, not
   * one still being initialised by another thread.
   */
  private volatile SamplingProductDao _samplingProductDao;
  private volatile AreaRepository _areaRepository;
  private volatile SampleInventoryDao _sampleInventoryDao;
  private volatile ChemistListProvider _chemistListProvider;
  private volatile AccompaniedByDao _accompaniedByDao;
  private volatile AreaDao _areaDao;
  private volatile TimingDao _timingDao;
  private volatile TeamMemberDao _teamMemberDao;
  private volatile VisitDeviationDao _visitDeviationDao;
  private volatile WorkPlanDao _workPlanDao;
  private volatile WorkPlanDao2 _workPlanDao2;
  private volatile CallChoiceRepository _callChoiceRepository;
  private volatile AttendanceDao _attendanceDao;
  private volatile LoggedPresentationDao _loggedPresentationDao;
  private volatile PersonListProvider _personListProvider;
  private volatile DistributorDao _distributorDao;
  private volatile ProductRepository _productRepository;
  private volatile ContactPointDao _contactPointDao;
  private volatile PromotionalContentDao _promotionalContentDao;
  private volatile ContentsFileDao _contentsFileDao;
  private volatile ContentQuestionDao _contentQuestionDao;
  private volatile QuestionChoiceDao _questionChoiceDao;
  private volatile TransactionDao _transactionDao;
  private volatile CallLogRepository _callLogRepository;
  private volatile DetailingProductDao _detailingProductDao;

  /**
   * Backed by SampleInventoryDao2. Every accessor below follows the same lazy, create-once pattern
   * with its own field and implementation class.
   */
  @Override
  public SampleInventoryDao sampleInventoryDao() {
    // Fast path without taking the lock. Nothing here ever resets a field back to null, so once
    // set it can be returned directly on every later call.
    if (_sampleInventoryDao != null) {
      return _sampleInventoryDao;
    } else {
      // Every accessor locks on this same database object. First-time creation of one DAO
      // therefore briefly blocks first-time creation of any other, though not the unlocked fast
      // path.
      synchronized(this) {
        // Re-check under the lock, because another thread may have created the instance between
        // the unlocked check and entering the monitor. Without this second check, two instances
        // could be built and callers could end up holding different ones.
        if(_sampleInventoryDao == null) {
          _sampleInventoryDao = new SampleInventoryDao2(this);
        }
        // Returning inside the lock hands back whichever instance was stored first, whether this
        // thread or a competing one stored it.
        return _sampleInventoryDao;
      }
    }
  }

  @Override
  public SamplingProductDao samplingProductDao() {
    if (_samplingProductDao != null) {
      return _samplingProductDao;
    } else {
      synchronized(this) {
        if(_samplingProductDao == null) {
          // The interface and class names differ here. The SamplingProductDao converter entry also
          // names SyncStatusDao, so changing the class in one place means changing it in the
          // other.
          _samplingProductDao = new SyncStatusDao(this);
        }
        return _samplingProductDao;
      }
    }
  }

  @Override
  public TeamMemberDao teamMemberDao() {
    if (_teamMemberDao != null) {
      return _teamMemberDao;
    } else {
      synchronized(this) {
        if(_teamMemberDao == null) {
          _teamMemberDao = new TeamMemberDao2(this);
        }
        return _teamMemberDao;
      }
    }
  }

  @Override
  public TimingDao timingDao() {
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

  @Override
  public AccompaniedByDao accompaniedByDao() {
    if (_accompaniedByDao != null) {
      return _accompaniedByDao;
    } else {
      synchronized(this) {
        if(_accompaniedByDao == null) {
          _accompaniedByDao = new AccompaniedByDao2(this);
        }
        return _accompaniedByDao;
      }
    }
  }

  @Override
  public TransactionDao transactionDao() {
    if (_transactionDao != null) {
      return _transactionDao;
    } else {
      synchronized(this) {
        if(_transactionDao == null) {
          // TransactionDao is backed by SpareDaoImpl, and the converter entry for TransactionDao
          // uses the same class; the two must move together.
          _transactionDao = new SpareDaoImpl(this);
        }
        return _transactionDao;
      }
    }
  }

  @Override
  public AreaRepository areaRepository() {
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

  @Override
  public VisitDeviationDao visitDeviationDao() {
    if (_visitDeviationDao != null) {
      return _visitDeviationDao;
    } else {
      synchronized(this) {
        if(_visitDeviationDao == null) {
          _visitDeviationDao = new VisitDeviationDao2(this);
        }
        return _visitDeviationDao;
      }
    }
  }

  // Type converters required by each DAO, keyed by the DAO type.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keyed by the DAO interface; the value is the converter list declared by the class
    // implementing it. A key must be the same interface the matching accessor returns, with the
    // same class it instantiates. For example, TimingDao pairs with TimingsDaoImpl here and in
    // timingDao(). A HashMap keeps only the last put for a repeated key, so a duplicated key line
    // would silently drop the earlier entry.
    final HashMap<Class<?>, List<Class<?>>> _hashMap = new HashMap<>();
    _hashMap.put(AccompaniedByDao.class, AccompaniedByDao2.getRequiredConverters());
    _hashMap.put(DoctorDao.class, DoctorDaoImpl.getRequiredConverters());
    _hashMap.put(DoctorRepository.class, AllDoctorsDao.getRequiredConverters());
    _hashMap.put(PracticePlaceStore.class, PracticePlaceDao_Impl.getRequiredConverters());
    _hashMap.put(DoctorLocationDao.class, DoctorLocationDao2.getRequiredConverters());
    _hashMap.put(EmployeeDoctorMappingDao.class, EmployeeDoctorMappingDaoImpl.getRequiredConverters());
    _hashMap.put(TimingDao.class, TimingsDaoImpl.getRequiredConverters());
    _hashMap.put(PendingSuggestDao.class, SuggestDao.getRequiredConverters());
    _hashMap.put(PendingSuggestDao2.class, DoctorPendingSuggestDao.getRequiredConverters());
    _hashMap.put(TeamMemberDao.class, TeamMemberDao2.getRequiredConverters());
    _hashMap.put(VisitDeviationReports.class, PlannedCallsDao.getRequiredConverters());
    _hashMap.put(VisitDeviationDao.class, VisitDeviationDao2.getRequiredConverters());
    _hashMap.put(WorkPlanDao.class, WorkPlanBaseDao.getRequiredConverters());
    _hashMap.put(WorkPlanDao2.class, WorkPlanCleanupDao.getRequiredConverters());
    _hashMap.put(CallChoiceRepository.class, DoctorChoiceDao.getRequiredConverters());
    _hashMap.put(EmptyDataSource.class, EmptyDataSourceImpl.getRequiredConverters());
    _hashMap.put(AttendanceDao.class, BaseConfigDaoImpl.getRequiredConverters());
    _hashMap.put(LoggedPresentationDao.class, StockDao.getRequiredConverters());
    _hashMap.put(PersonListProvider.class, PersonsDaoImpl.getRequiredConverters());
    _hashMap.put(DistributorDao.class, DistributorDaoImpl.getRequiredConverters());
    _hashMap.put(ProductRepository.class, AllProductsDao.getRequiredConverters());
    _hashMap.put(ContactPointDao.class, ContactPointsDaoImpl.getRequiredConverters());
    _hashMap.put(PromotionalContentDao.class, PlaceholderDao.getRequiredConverters());
    _hashMap.put(PresentationRepository.class, ReferenceDao2.getRequiredConverters());
    _hashMap.put(ContentsFileDao.class, ReserveDaoImpl.getRequiredConverters());
    _hashMap.put(ContentQuestionDao.class, EmptyDao.getRequiredConverters());
    _hashMap.put(QuestionChoiceDao.class, ConfigDao.getRequiredConverters());
    _hashMap.put(TransactionDao.class, SpareDaoImpl.getRequiredConverters());
    _hashMap.put(CallLogRepository.class, SalesDao.getRequiredConverters());
    _hashMap.put(DetailingProductDao.class, EmptyDaoAlt.getRequiredConverters());
    _hashMap.put(SamplingProductDao.class, SyncStatusDao.getRequiredConverters());
    _hashMap.put(EventGiftDao.class, GiftDaoAlt.getRequiredConverters());
    _hashMap.put(QuestionDao2.class, PlaceholderDaoImpl.getRequiredConverters());
    _hashMap.put(ChoiceDao.class, ConfigDao2.getRequiredConverters());
    _hashMap.put(DownloadedFileDao.class, ProductDao.getRequiredConverters());
    _hashMap.put(DoctorRequestDao.class, BrickAreaDao.getRequiredConverters());
    _hashMap.put(DashboardRepository.class, DoctorFrequencyDaoImpl.getRequiredConverters());
    _hashMap.put(LiveLocationRepository.class, ReferenceDao.getRequiredConverters());
    _hashMap.put(GiftDao.class, GiftAndGiveawayDao.getRequiredConverters());
    _hashMap.put(AreaRepository.class, AreasDao.getRequiredConverters());
    _hashMap.put(SampleInventoryDao.class, SampleInventoryDao2.getRequiredConverters());
    _hashMap.put(DoctorFrequencyRepository.class, FrequencyDao.getRequiredConverters());
    _hashMap.put(DoctorFrequencyCounter.class, DoctorFreWorkingDaoImpl.getRequiredConverters());
    _hashMap.put(ItemDao.class, LookUpDaoImpl.getRequiredConverters());
    _hashMap.put(HistoryEventsDao.class, HistoryEventsDaoImpl.getRequiredConverters());
    _hashMap.put(ChemistListProvider.class, ChemistDaoImpl.getRequiredConverters());
    _hashMap.put(BrandRepository.class, BrandsDao.getRequiredConverters());
    _hashMap.put(TeamDao.class, TeamsDao.getRequiredConverters());
    _hashMap.put(OfflineDownloadDao.class, OfflineDataDao.getRequiredConverters());
    _hashMap.put(LoggedPatientDao.class, LoggedPatientDao2.getRequiredConverters());
    _hashMap.put(QuestionDao.class, QuestionsDao.getRequiredConverters());
    _hashMap.put(QuestionChoiceDao2.class, QuestionsChoicesDaoImpl.getRequiredConverters());
    _hashMap.put(CampChoiceDao.class, CampChoicesDao.getRequiredConverters());
    _hashMap.put(AreaDao.class, AllBrickAreasDao.getRequiredConverters());
    _hashMap.put(HolidayDao.class, GazetteHolidaysDaoImpl.getRequiredConverters());
    return _hashMap;
  }

  @Override
  public AttendanceDao attendanceDao() {
    if (_attendanceDao != null) {
      return _attendanceDao;
    } else {
      synchronized(this) {
        if(_attendanceDao == null) {
          // AttendanceDao is backed by BaseConfigDaoImpl, matching its converter entry.
          _attendanceDao = new BaseConfigDaoImpl(this);
        }
        return _attendanceDao;
      }
    }
  }

  @Override
  public WorkPlanDao workPlanDao() {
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

  @Override
  public PromotionalContentDao promotionalContentDao() {
    if (_promotionalContentDao != null) {
      return _promotionalContentDao;
    } else {
      synchronized(this) {
        if(_promotionalContentDao == null) {
          // PromotionalContentDao is backed by PlaceholderDao, matching its entry in
          // getRequiredTypeConverters.
          _promotionalContentDao = new PlaceholderDao(this);
        }
        return _promotionalContentDao;
      }
    }
  }

  @Override
  public WorkPlanDao2 workPlanDao2() {
    if (_workPlanDao2 != null) {
      return _workPlanDao2;
    } else {
      synchronized(this) {
        if(_workPlanDao2 == null) {
          _workPlanDao2 = new WorkPlanCleanupDao(this);
        }
        return _workPlanDao2;
      }
    }
  }

  @Override
  public AreaDao areaDao() {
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

  @Override
  public CallLogRepository callLogRepository() {
    if (_callLogRepository != null) {
      return _callLogRepository;
    } else {
      synchronized(this) {
        if(_callLogRepository == null) {
          // CallLogRepository is backed by SalesDao, matching its converter entry.
          _callLogRepository = new SalesDao(this);
        }
        return _callLogRepository;
      }
    }
  }

  @Override
  public ChemistListProvider chemistListProvider() {
    if (_chemistListProvider != null) {
      return _chemistListProvider;
    } else {
      synchronized(this) {
        if(_chemistListProvider == null) {
          _chemistListProvider = new ChemistDaoImpl(this);
        }
        return _chemistListProvider;
      }
    }
  }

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

  @Override
  public ContentsFileDao contentsFileDao() {
    if (_contentsFileDao != null) {
      return _contentsFileDao;
    } else {
      synchronized(this) {
        if(_contentsFileDao == null) {
          // ContentsFileDao is backed by ReserveDaoImpl, matching its converter entry; keep both
          // in step.
          _contentsFileDao = new ReserveDaoImpl(this);
        }
        return _contentsFileDao;
      }
    }
  }

  @Override
  public ContentQuestionDao contentQuestionDao() {
    if (_contentQuestionDao != null) {
      return _contentQuestionDao;
    } else {
      synchronized(this) {
        if(_contentQuestionDao == null) {
          // ContentQuestionDao is backed by EmptyDao, matching its converter entry.
          _contentQuestionDao = new EmptyDao(this);
        }
        return _contentQuestionDao;
      }
    }
  }

  @Override
  public DetailingProductDao detailingProductDao() {
    if (_detailingProductDao != null) {
      return _detailingProductDao;
    } else {
      synchronized(this) {
        if(_detailingProductDao == null) {
          // DetailingProductDao is backed by EmptyDaoAlt, matching its converter entry.
          _detailingProductDao = new EmptyDaoAlt(this);
        }
        return _detailingProductDao;
      }
    }
  }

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
   * No automatic migrations are declared, so the supplied spec map is never read.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList() with no arguments yields an empty fixed-size list. Adding to it throws
    // UnsupportedOperationException, so a caller wanting to extend it must copy it first.
    return Arrays.asList();
  }

  /**
   * Kept consistent with getAutoMigrations. Since no automatic migration exists, none needs a spec
   * instance.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // A fresh mutable empty set on each call, so a caller modifying it cannot affect later calls.
    // If an auto migration requiring a spec class is ever added, that class belongs in this set as
    // well.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }
}
