/*
 * Holds one DAO per entity table for a single session and lets the base session route calls made
 * with an entity class to the matching DAO. The constructor copies each DaoConfig from the map
 * DaoMaster built, gives the copy its own identity scope of the requested type, builds the DAO on
 * that copy and registers it under its entity class. Because the configs are copies, cached
 * entities stay private to this session and the shared map is left unchanged. clear empties those
 * caches without touching the database, and the getters keep returning the same DAO instances for
 * the life of the session.
 */
package com.cyrano.somnambulist.greendao;

import com.cyrano.somnambulist.function.bean.ArticleImageListItem;
import com.cyrano.somnambulist.function.bean.HistoryArticle;
import com.cyrano.somnambulist.function.bean.NewsClassInfo;
import com.cyrano.somnambulist.function.meetings.bean.MeetingFileInfo;
import com.cyrano.somnambulist.function.newspaper.model.ArticleImageListBean;
import com.cyrano.somnambulist.function.newspaper.model.CatalogInfoBean;
import com.cyrano.somnambulist.function.newspaper.model.ItemInfoBean;
import com.cyrano.somnambulist.function.newspaper.model.MagazineArticleListBean;
import com.cyrano.somnambulist.function.newspaper.model.NewspaperArticleInfo;
import com.cyrano.somnambulist.function.newspaper.model.NewspaperArticleListBean;
import com.cyrano.somnambulist.function.newspaper.model.PageListInfoBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Kept as fields after construction so clear can reach each DAO's identity scope.
     */
    private final DaoConfig pageListInfoBeanDaoConfig;
    private final DaoConfig magazineArticleListBeanDaoConfig;
    private final DaoConfig catalogInfoBeanDaoConfig;
    private final DaoConfig itemInfoBeanDaoConfig;
    private final DaoConfig newspaperArticleInfoDaoConfig;
    private final DaoConfig articleImageListBeanDaoConfig;
    private final DaoConfig newspaperArticleListBeanDaoConfig;
    private final DaoConfig historyArticleDaoConfig;
    private final DaoConfig articleImageListItemDaoConfig;
    private final DaoConfig newsClassInfoDaoConfig;
    private final DaoConfig meetingFileInfoDaoConfig;

    /**
     * Built once in the constructor and never replaced, so every caller of a getter works with the
     * same DAO object.
     */
    private final PageListInfoBeanDao pageListInfoBeanDao;
    private final MagazineArticleListBeanDao magazineArticleListBeanDao;
    private final CatalogInfoBeanDao catalogInfoBeanDao;
    private final ItemInfoBeanDao itemInfoBeanDao;
    private final NewspaperArticleInfoDao newspaperArticleInfoDao;
    private final ArticleImageListBeanDao articleImageListBeanDao;
    private final NewspaperArticleListBeanDao newspaperArticleListBeanDao;
    private final HistoryArticleDao historyArticleDao;
    private final ArticleImageListItemDao articleImageListItemDao;
    private final NewsClassInfoDao newsClassInfoDao;
    private final MeetingFileInfoDao meetingFileInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map lookup returns null for a DAO class that DaoMaster did not register, and the
        // clone call would then throw a NullPointerException, so every DAO named here must also be
        // registered in DaoMaster's constructor. Cloning keeps the scope set up next out of the
        // shared map, so two sessions never share cached entities.
        pageListInfoBeanDaoConfig = daoConfigMap.get(PageListInfoBeanDao.class).clone();
        // Must run before the DAO below is built from this config, because the DAO takes its
        // identity scope from the config it receives.
        pageListInfoBeanDaoConfig.initIdentityScope(type);

        magazineArticleListBeanDaoConfig = daoConfigMap.get(MagazineArticleListBeanDao.class).clone();
        magazineArticleListBeanDaoConfig.initIdentityScope(type);

        catalogInfoBeanDaoConfig = daoConfigMap.get(CatalogInfoBeanDao.class).clone();
        catalogInfoBeanDaoConfig.initIdentityScope(type);

        itemInfoBeanDaoConfig = daoConfigMap.get(ItemInfoBeanDao.class).clone();
        itemInfoBeanDaoConfig.initIdentityScope(type);

        newspaperArticleInfoDaoConfig = daoConfigMap.get(NewspaperArticleInfoDao.class).clone();
        newspaperArticleInfoDaoConfig.initIdentityScope(type);

        articleImageListBeanDaoConfig = daoConfigMap.get(ArticleImageListBeanDao.class).clone();
        articleImageListBeanDaoConfig.initIdentityScope(type);

        newspaperArticleListBeanDaoConfig = daoConfigMap.get(NewspaperArticleListBeanDao.class).clone();
        newspaperArticleListBeanDaoConfig.initIdentityScope(type);

        historyArticleDaoConfig = daoConfigMap.get(HistoryArticleDao.class).clone();
        historyArticleDaoConfig.initIdentityScope(type);

        articleImageListItemDaoConfig = daoConfigMap.get(ArticleImageListItemDao.class).clone();
        articleImageListItemDaoConfig.initIdentityScope(type);

        newsClassInfoDaoConfig = daoConfigMap.get(NewsClassInfoDao.class).clone();
        newsClassInfoDaoConfig.initIdentityScope(type);

        meetingFileInfoDaoConfig = daoConfigMap.get(MeetingFileInfoDao.class).clone();
        meetingFileInfoDaoConfig.initIdentityScope(type);

        // By this point every config has its scope; passing this gives each DAO a link back to the
        // session that owns it.
        pageListInfoBeanDao = new PageListInfoBeanDao(pageListInfoBeanDaoConfig, this);
        magazineArticleListBeanDao = new MagazineArticleListBeanDao(magazineArticleListBeanDaoConfig, this);
        catalogInfoBeanDao = new CatalogInfoBeanDao(catalogInfoBeanDaoConfig, this);
        itemInfoBeanDao = new ItemInfoBeanDao(itemInfoBeanDaoConfig, this);
        newspaperArticleInfoDao = new NewspaperArticleInfoDao(newspaperArticleInfoDaoConfig, this);
        articleImageListBeanDao = new ArticleImageListBeanDao(articleImageListBeanDaoConfig, this);
        newspaperArticleListBeanDao = new NewspaperArticleListBeanDao(newspaperArticleListBeanDaoConfig, this);
        historyArticleDao = new HistoryArticleDao(historyArticleDaoConfig, this);
        articleImageListItemDao = new ArticleImageListItemDao(articleImageListItemDaoConfig, this);
        newsClassInfoDao = new NewsClassInfoDao(newsClassInfoDaoConfig, this);
        meetingFileInfoDao = new MeetingFileInfoDao(meetingFileInfoDaoConfig, this);

        // Maps each entity class to its DAO so the base session's generic calls, such as inserting
        // or loading by entity class, reach the right table.
        registerDao(PageListInfoBean.class, pageListInfoBeanDao);
        registerDao(MagazineArticleListBean.class, magazineArticleListBeanDao);
        registerDao(CatalogInfoBean.class, catalogInfoBeanDao);
        registerDao(ItemInfoBean.class, itemInfoBeanDao);
        registerDao(NewspaperArticleInfo.class, newspaperArticleInfoDao);
        registerDao(ArticleImageListBean.class, articleImageListBeanDao);
        registerDao(NewspaperArticleListBean.class, newspaperArticleListBeanDao);
        registerDao(HistoryArticle.class, historyArticleDao);
        registerDao(ArticleImageListItem.class, articleImageListItemDao);
        registerDao(NewsClassInfo.class, newsClassInfoDao);
        registerDao(MeetingFileInfo.class, meetingFileInfoDao);
    }
    
    /**
     * Empties the cached entities of all eleven DAOs so later loads read rows from the database
     * again; no rows are changed or deleted.
     */
    public void clear() {
        pageListInfoBeanDaoConfig.clearIdentityScope();
        magazineArticleListBeanDaoConfig.clearIdentityScope();
        catalogInfoBeanDaoConfig.clearIdentityScope();
        itemInfoBeanDaoConfig.clearIdentityScope();
        newspaperArticleInfoDaoConfig.clearIdentityScope();
        articleImageListBeanDaoConfig.clearIdentityScope();
        newspaperArticleListBeanDaoConfig.clearIdentityScope();
        historyArticleDaoConfig.clearIdentityScope();
        articleImageListItemDaoConfig.clearIdentityScope();
        newsClassInfoDaoConfig.clearIdentityScope();
        meetingFileInfoDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the DAO built in the constructor, so repeated calls give the same
     * instance and share its identity scope.
     */
    public PageListInfoBeanDao getPageListInfoBeanDao() {
        return pageListInfoBeanDao;
    }

    public MagazineArticleListBeanDao getMagazineArticleListBeanDao() {
        return magazineArticleListBeanDao;
    }

    public CatalogInfoBeanDao getCatalogInfoBeanDao() {
        return catalogInfoBeanDao;
    }

    public ItemInfoBeanDao getItemInfoBeanDao() {
        return itemInfoBeanDao;
    }

    public NewspaperArticleInfoDao getNewspaperArticleInfoDao() {
        return newspaperArticleInfoDao;
    }

    public ArticleImageListBeanDao getArticleImageListBeanDao() {
        return articleImageListBeanDao;
    }

    public NewspaperArticleListBeanDao getNewspaperArticleListBeanDao() {
        return newspaperArticleListBeanDao;
    }

    public HistoryArticleDao getHistoryArticleDao() {
        return historyArticleDao;
    }

    public ArticleImageListItemDao getArticleImageListItemDao() {
        return articleImageListItemDao;
    }

    public NewsClassInfoDao getNewsClassInfoDao() {
        return newsClassInfoDao;
    }

    /**
     * Last of the eleven getters; adding an entity needs a config field, a DAO field, a
     * constructor block, a clear line and a getter here, plus the matching DaoMaster entries.
     */
    public MeetingFileInfoDao getMeetingFileInfoDao() {
        return meetingFileInfoDao;
    }

}
