package com.cyrano.downloadlibrary.greendao;

import com.cyrano.downloadlibrary.bean.Audio;
import com.cyrano.downloadlibrary.bean.AudioChapter;
import com.cyrano.downloadlibrary.bean.BookshelfMagazine;
import com.cyrano.downloadlibrary.bean.HistoryAudio;
import com.cyrano.downloadlibrary.bean.HistoryMagazine;
import com.cyrano.downloadlibrary.bean.MagazineArticle;
import com.cyrano.downloadlibrary.bean.MagazineCatalog;
import com.cyrano.downloadlibrary.bean.MagazineGeneral;
import com.cyrano.downloadlibrary.bean.MagazineImage;
import com.cyrano.downloadlibrary.bean.MagazineSub;
import com.cyrano.downloadlibrary.bean.ReadCache;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds one DAO per entity, each with its own identity scope, all sharing the master's database.
 * Objects cached here are not seen by other sessions.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig audioChapterDaoConfig;
    private final DaoConfig magazineCatalogDaoConfig;
    private final DaoConfig magazineImageDaoConfig;
    private final DaoConfig historyAudioDaoConfig;
    private final DaoConfig bookshelfMagazineDaoConfig;
    private final DaoConfig magazineSubDaoConfig;
    private final DaoConfig magazineArticleDaoConfig;
    private final DaoConfig historyMagazineDaoConfig;
    private final DaoConfig magazineGeneralDaoConfig;
    private final DaoConfig audioDaoConfig;
    private final DaoConfig readCacheDaoConfig;

    private final AudioChapterDao audioChapterDao;
    private final MagazineCatalogDao magazineCatalogDao;
    private final MagazineImageDao magazineImageDao;
    private final HistoryAudioDao historyAudioDao;
    private final BookshelfMagazineDao bookshelfMagazineDao;
    private final MagazineSubDao magazineSubDao;
    private final MagazineArticleDao magazineArticleDao;
    private final HistoryMagazineDao historyMagazineDao;
    private final MagazineGeneralDao magazineGeneralDao;
    private final AudioDao audioDao;
    private final ReadCacheDao readCacheDao;

    /**
     * daoConfigMap must hold an entry for each of the eleven DAO classes. A missing one makes get
     * return null, and clone then throws NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
        DaoConfig> daoConfigMap) {
        super(db);

        // Each config is cloned so this session's identity scope stays apart from other sessions
        // on the same master. With IdentityScopeType.None no cache is kept.
        audioChapterDaoConfig = daoConfigMap.get(AudioChapterDao.class).clone();
        audioChapterDaoConfig.initIdentityScope(type);

        magazineCatalogDaoConfig = daoConfigMap.get(MagazineCatalogDao.class).clone();
        magazineCatalogDaoConfig.initIdentityScope(type);

        magazineImageDaoConfig = daoConfigMap.get(MagazineImageDao.class).clone();
        magazineImageDaoConfig.initIdentityScope(type);

        historyAudioDaoConfig = daoConfigMap.get(HistoryAudioDao.class).clone();
        historyAudioDaoConfig.initIdentityScope(type);

        bookshelfMagazineDaoConfig = daoConfigMap.get(BookshelfMagazineDao.class).clone();
        bookshelfMagazineDaoConfig.initIdentityScope(type);

        magazineSubDaoConfig = daoConfigMap.get(MagazineSubDao.class).clone();
        magazineSubDaoConfig.initIdentityScope(type);

        magazineArticleDaoConfig = daoConfigMap.get(MagazineArticleDao.class).clone();
        magazineArticleDaoConfig.initIdentityScope(type);

        historyMagazineDaoConfig = daoConfigMap.get(HistoryMagazineDao.class).clone();
        historyMagazineDaoConfig.initIdentityScope(type);

        magazineGeneralDaoConfig = daoConfigMap.get(MagazineGeneralDao.class).clone();
        magazineGeneralDaoConfig.initIdentityScope(type);

        audioDaoConfig = daoConfigMap.get(AudioDao.class).clone();
        audioDaoConfig.initIdentityScope(type);

        readCacheDaoConfig = daoConfigMap.get(ReadCacheDao.class).clone();
        readCacheDaoConfig.initIdentityScope(type);

        // Each DAO is built only after its config has an initialized scope. Passing this lets the
        // DAO reach the session and its other DAOs.
        audioChapterDao = new AudioChapterDao(audioChapterDaoConfig, this);
        magazineCatalogDao = new MagazineCatalogDao(magazineCatalogDaoConfig, this);
        magazineImageDao = new MagazineImageDao(magazineImageDaoConfig, this);
        historyAudioDao = new HistoryAudioDao(historyAudioDaoConfig, this);
        bookshelfMagazineDao = new BookshelfMagazineDao(bookshelfMagazineDaoConfig, this);
        magazineSubDao = new MagazineSubDao(magazineSubDaoConfig, this);
        magazineArticleDao = new MagazineArticleDao(magazineArticleDaoConfig, this);
        historyMagazineDao = new HistoryMagazineDao(historyMagazineDaoConfig, this);
        magazineGeneralDao = new MagazineGeneralDao(magazineGeneralDaoConfig, this);
        audioDao = new AudioDao(audioDaoConfig, this);
        readCacheDao = new ReadCacheDao(readCacheDaoConfig, this);

        // Registering by entity class lets generic session calls such as insert(entity) find the
        // right DAO. An entity type not registered here fails at those calls.
        registerDao(AudioChapter.class, audioChapterDao);
        registerDao(MagazineCatalog.class, magazineCatalogDao);
        registerDao(MagazineImage.class, magazineImageDao);
        registerDao(HistoryAudio.class, historyAudioDao);
        registerDao(BookshelfMagazine.class, bookshelfMagazineDao);
        registerDao(MagazineSub.class, magazineSubDao);
        registerDao(MagazineArticle.class, magazineArticleDao);
        registerDao(HistoryMagazine.class, historyMagazineDao);
        registerDao(MagazineGeneral.class, magazineGeneralDao);
        registerDao(Audio.class, audioDao);
        registerDao(ReadCache.class, readCacheDao);
    }

    /**
     * Empties the cache of every scope so that later loads read rows from the database again.
     * Stored rows and objects already handed out are left as they are.
     */
    public void clear() {
        audioChapterDaoConfig.clearIdentityScope();
        magazineCatalogDaoConfig.clearIdentityScope();
        magazineImageDaoConfig.clearIdentityScope();
        historyAudioDaoConfig.clearIdentityScope();
        bookshelfMagazineDaoConfig.clearIdentityScope();
        magazineSubDaoConfig.clearIdentityScope();
        magazineArticleDaoConfig.clearIdentityScope();
        historyMagazineDaoConfig.clearIdentityScope();
        magazineGeneralDaoConfig.clearIdentityScope();
        audioDaoConfig.clearIdentityScope();
        readCacheDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the same final instance for the whole life of the session.
     */
    public AudioChapterDao getAudioChapterDao() {
        return audioChapterDao;
    }

    public MagazineCatalogDao getMagazineCatalogDao() {
        return magazineCatalogDao;
    }

    public MagazineImageDao getMagazineImageDao() {
        return magazineImageDao;
    }

    public HistoryAudioDao getHistoryAudioDao() {
        return historyAudioDao;
    }

    public BookshelfMagazineDao getBookshelfMagazineDao() {
        return bookshelfMagazineDao;
    }

    public MagazineSubDao getMagazineSubDao() {
        return magazineSubDao;
    }

    public MagazineArticleDao getMagazineArticleDao() {
        return magazineArticleDao;
    }

    public HistoryMagazineDao getHistoryMagazineDao() {
        return historyMagazineDao;
    }

    public MagazineGeneralDao getMagazineGeneralDao() {
        return magazineGeneralDao;
    }

    public AudioDao getAudioDao() {
        return audioDao;
    }

    public ReadCacheDao getReadCacheDao() {
        return readCacheDao;
    }

}
