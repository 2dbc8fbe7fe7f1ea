/*
 * Builds and holds one greenDAO data access object for each of eighteen entity types over a single
 * database, and lets callers fetch them or drop their cached entities. The constructor works in
 * three passes. First it clones each shared DaoConfig from the supplied map and gives the clone an
 * identity scope of the requested type. Then it builds each DAO on its clone with this session as
 * owner. Last, it registers each DAO under its entity class. clear works on the same clones, so it
 * empties the caches the DAOs read through.
 */
package com.ixvirio.app.database.bean;

import com.ixvirio.app.database.bean.nchat.ContactDBEntity;
import com.ixvirio.app.database.bean.nchat.MessageDBEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the configs from the constructor's map. Each holds the identity scope
     * its DAO caches entities in, and clear empties those scopes through these fields.
     */
    private final DaoConfig albumDataDaoConfig;
    private final DaoConfig dynamicMessageDBEntityDaoConfig;
    private final DaoConfig faceCollectionDBEntityDaoConfig;
    private final DaoConfig forumDBAuthorEntityDaoConfig;
    private final DaoConfig forumDBNotificationEntityDaoConfig;
    private final DaoConfig innerDBNotificationEntityDaoConfig;
    private final DaoConfig loveTrackDBEntityDaoConfig;
    private final DaoConfig markDBEntityDaoConfig;
    private final DaoConfig moduleEntityDaoConfig;
    private final DaoConfig operationDBEntityDaoConfig;
    private final DaoConfig replyDBEntityDaoConfig;
    private final DaoConfig statDBEntityDaoConfig;
    private final DaoConfig stickerDBEntityDaoConfig;
    private final DaoConfig testDBEntityDaoConfig;
    private final DaoConfig contactDBEntityDaoConfig;
    private final DaoConfig messageDBEntityDaoConfig;
    private final DaoConfig chatContactDBEntityDaoConfig;
    private final DaoConfig chatMessageDBEntityDaoConfig;

    /**
     * One DAO per entity type, created once in the constructor and handed out unchanged by the
     * getters for the life of the session.
     */
    private final AlbumDataDao albumDataDao;
    private final DynamicMessageDBEntityDao dynamicMessageDBEntityDao;
    private final FaceCollectionDBEntityDao faceCollectionDBEntityDao;
    private final ForumDBAuthorEntityDao forumDBAuthorEntityDao;
    private final ForumDBNotificationEntityDao forumDBNotificationEntityDao;
    private final InnerDBNotificationEntityDao innerDBNotificationEntityDao;
    private final LoveTrackDBEntityDao loveTrackDBEntityDao;
    private final MarkDBEntityDao markDBEntityDao;
    private final ModuleEntityDao moduleEntityDao;
    private final OperationDBEntityDao operationDBEntityDao;
    private final ReplyDBEntityDao replyDBEntityDao;
    private final StatDBEntityDao statDBEntityDao;
    private final StickerDBEntityDao stickerDBEntityDao;
    private final TestDBEntityDao testDBEntityDao;
    private final ContactDBEntityDao contactDBEntityDao;
    private final MessageDBEntityDao messageDBEntityDao;
    /**
     * The chat package has its own ContactDBEntityDao and MessageDBEntityDao with the same simple
     * names as the fields above, so these two fields use fully qualified types to keep them apart.
     */
    private final com.ixvirio.app.database.bean.chat.ContactDBEntityDao chatContactDBEntityDao;
    private final com.ixvirio.app.database.bean.chat.MessageDBEntityDao chatMessageDBEntityDao;

    /**
     * The map must hold an entry for each of the eighteen DAO classes: a missing key makes get
     * return null, and the clone call then throws NullPointerException. The type sets the caching
     * for every DAO here; for example, IdentityScopeType.None leaves the scopes unset, so no
     * entity cache is kept.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base session keeps the database that the registered DAOs and the generic session
        // calls run against.
        super(db);

        // Cloning gives this session its own config, so the identity scope set on the next line is
        // not shared with other sessions built from the same map.
        albumDataDaoConfig = daoConfigMap.get(AlbumDataDao.class).clone();
        albumDataDaoConfig.initIdentityScope(type);

        dynamicMessageDBEntityDaoConfig = daoConfigMap.get(DynamicMessageDBEntityDao.class).clone();
        dynamicMessageDBEntityDaoConfig.initIdentityScope(type);

        faceCollectionDBEntityDaoConfig = daoConfigMap.get(FaceCollectionDBEntityDao.class).clone();
        faceCollectionDBEntityDaoConfig.initIdentityScope(type);

        forumDBAuthorEntityDaoConfig = daoConfigMap.get(ForumDBAuthorEntityDao.class).clone();
        forumDBAuthorEntityDaoConfig.initIdentityScope(type);

        forumDBNotificationEntityDaoConfig = daoConfigMap.get(ForumDBNotificationEntityDao.class).clone();
        forumDBNotificationEntityDaoConfig.initIdentityScope(type);

        innerDBNotificationEntityDaoConfig = daoConfigMap.get(InnerDBNotificationEntityDao.class).clone();
        innerDBNotificationEntityDaoConfig.initIdentityScope(type);

        loveTrackDBEntityDaoConfig = daoConfigMap.get(LoveTrackDBEntityDao.class).clone();
        loveTrackDBEntityDaoConfig.initIdentityScope(type);

        markDBEntityDaoConfig = daoConfigMap.get(MarkDBEntityDao.class).clone();
        markDBEntityDaoConfig.initIdentityScope(type);

        moduleEntityDaoConfig = daoConfigMap.get(ModuleEntityDao.class).clone();
        moduleEntityDaoConfig.initIdentityScope(type);

        operationDBEntityDaoConfig = daoConfigMap.get(OperationDBEntityDao.class).clone();
        operationDBEntityDaoConfig.initIdentityScope(type);

        replyDBEntityDaoConfig = daoConfigMap.get(ReplyDBEntityDao.class).clone();
        replyDBEntityDaoConfig.initIdentityScope(type);

        statDBEntityDaoConfig = daoConfigMap.get(StatDBEntityDao.class).clone();
        statDBEntityDaoConfig.initIdentityScope(type);

        stickerDBEntityDaoConfig = daoConfigMap.get(StickerDBEntityDao.class).clone();
        stickerDBEntityDaoConfig.initIdentityScope(type);

        testDBEntityDaoConfig = daoConfigMap.get(TestDBEntityDao.class).clone();
        testDBEntityDaoConfig.initIdentityScope(type);

        contactDBEntityDaoConfig = daoConfigMap.get(ContactDBEntityDao.class).clone();
        contactDBEntityDaoConfig.initIdentityScope(type);

        messageDBEntityDaoConfig = daoConfigMap.get(MessageDBEntityDao.class).clone();
        messageDBEntityDaoConfig.initIdentityScope(type);

        // The two chat entries are looked up by their fully qualified classes, which are map keys
        // distinct from the same-named classes looked up above.
        chatContactDBEntityDaoConfig = daoConfigMap.get(com.ixvirio.app.database.bean.chat.ContactDBEntityDao.class).clone();
        chatContactDBEntityDaoConfig.initIdentityScope(type);

        chatMessageDBEntityDaoConfig = daoConfigMap.get(com.ixvirio.app.database.bean.chat.MessageDBEntityDao.class).clone();
        chatMessageDBEntityDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its identity scope, because each DAO picks up
        // its scope from the config when it is constructed. A DAO built earlier would be left
        // without the cache.
        albumDataDao = new AlbumDataDao(albumDataDaoConfig, this);
        dynamicMessageDBEntityDao = new DynamicMessageDBEntityDao(dynamicMessageDBEntityDaoConfig, this);
        faceCollectionDBEntityDao = new FaceCollectionDBEntityDao(faceCollectionDBEntityDaoConfig, this);
        forumDBAuthorEntityDao = new ForumDBAuthorEntityDao(forumDBAuthorEntityDaoConfig, this);
        forumDBNotificationEntityDao = new ForumDBNotificationEntityDao(forumDBNotificationEntityDaoConfig, this);
        innerDBNotificationEntityDao = new InnerDBNotificationEntityDao(innerDBNotificationEntityDaoConfig, this);
        loveTrackDBEntityDao = new LoveTrackDBEntityDao(loveTrackDBEntityDaoConfig, this);
        markDBEntityDao = new MarkDBEntityDao(markDBEntityDaoConfig, this);
        moduleEntityDao = new ModuleEntityDao(moduleEntityDaoConfig, this);
        operationDBEntityDao = new OperationDBEntityDao(operationDBEntityDaoConfig, this);
        replyDBEntityDao = new ReplyDBEntityDao(replyDBEntityDaoConfig, this);
        statDBEntityDao = new StatDBEntityDao(statDBEntityDaoConfig, this);
        stickerDBEntityDao = new StickerDBEntityDao(stickerDBEntityDaoConfig, this);
        testDBEntityDao = new TestDBEntityDao(testDBEntityDaoConfig, this);
        contactDBEntityDao = new ContactDBEntityDao(contactDBEntityDaoConfig, this);
        messageDBEntityDao = new MessageDBEntityDao(messageDBEntityDaoConfig, this);
        chatContactDBEntityDao = new com.ixvirio.app.database.bean.chat.ContactDBEntityDao(chatContactDBEntityDaoConfig, this);
        chatMessageDBEntityDao = new com.ixvirio.app.database.bean.chat.MessageDBEntityDao(chatMessageDBEntityDaoConfig, this);

        // Registration maps each entity class to its DAO, so the session's generic methods that
        // take an entity or entity class, such as insert or load, reach the right DAO. The nchat
        // and chat entities with matching simple names are registered as separate keys.
        registerDao(AlbumData.class, albumDataDao);
        registerDao(DynamicMessageDBEntity.class, dynamicMessageDBEntityDao);
        registerDao(FaceCollectionDBEntity.class, faceCollectionDBEntityDao);
        registerDao(ForumDBAuthorEntity.class, forumDBAuthorEntityDao);
        registerDao(ForumDBNotificationEntity.class, forumDBNotificationEntityDao);
        registerDao(InnerDBNotificationEntity.class, innerDBNotificationEntityDao);
        registerDao(LoveTrackDBEntity.class, loveTrackDBEntityDao);
        registerDao(MarkDBEntity.class, markDBEntityDao);
        registerDao(ModuleEntity.class, moduleEntityDao);
        registerDao(OperationDBEntity.class, operationDBEntityDao);
        registerDao(ReplyDBEntity.class, replyDBEntityDao);
        registerDao(StatDBEntity.class, statDBEntityDao);
        registerDao(StickerDBEntity.class, stickerDBEntityDao);
        registerDao(TestDBEntity.class, testDBEntityDao);
        registerDao(ContactDBEntity.class, contactDBEntityDao);
        registerDao(MessageDBEntity.class, messageDBEntityDao);
        registerDao(com.ixvirio.app.database.bean.chat.ContactDBEntity.class, chatContactDBEntityDao);
        registerDao(com.ixvirio.app.database.bean.chat.MessageDBEntity.class, chatMessageDBEntityDao);
    }
    
    /**
     * Empties the entity cache of every DAO in this session without touching the database, so the
     * next load of any entity reads it again from its table instead of returning a cached object.
     * With IdentityScopeType.None there are no scopes, and each call here does nothing.
     */
    public void clear() {
        albumDataDaoConfig.clearIdentityScope();
        dynamicMessageDBEntityDaoConfig.clearIdentityScope();
        faceCollectionDBEntityDaoConfig.clearIdentityScope();
        forumDBAuthorEntityDaoConfig.clearIdentityScope();
        forumDBNotificationEntityDaoConfig.clearIdentityScope();
        innerDBNotificationEntityDaoConfig.clearIdentityScope();
        loveTrackDBEntityDaoConfig.clearIdentityScope();
        markDBEntityDaoConfig.clearIdentityScope();
        moduleEntityDaoConfig.clearIdentityScope();
        operationDBEntityDaoConfig.clearIdentityScope();
        replyDBEntityDaoConfig.clearIdentityScope();
        statDBEntityDaoConfig.clearIdentityScope();
        stickerDBEntityDaoConfig.clearIdentityScope();
        testDBEntityDaoConfig.clearIdentityScope();
        contactDBEntityDaoConfig.clearIdentityScope();
        messageDBEntityDaoConfig.clearIdentityScope();
        chatContactDBEntityDaoConfig.clearIdentityScope();
        chatMessageDBEntityDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the same DAO instance created in the constructor; clear does not rebuild
     * the DAOs.
     */
    public AlbumDataDao getAlbumDataDao() {
        return albumDataDao;
    }

    public DynamicMessageDBEntityDao getDynamicMessageDBEntityDao() {
        return dynamicMessageDBEntityDao;
    }

    public FaceCollectionDBEntityDao getFaceCollectionDBEntityDao() {
        return faceCollectionDBEntityDao;
    }

    public ForumDBAuthorEntityDao getForumDBAuthorEntityDao() {
        return forumDBAuthorEntityDao;
    }

    public ForumDBNotificationEntityDao getForumDBNotificationEntityDao() {
        return forumDBNotificationEntityDao;
    }

    public InnerDBNotificationEntityDao getInnerDBNotificationEntityDao() {
        return innerDBNotificationEntityDao;
    }

    public LoveTrackDBEntityDao getLoveTrackDBEntityDao() {
        return loveTrackDBEntityDao;
    }

    public MarkDBEntityDao getMarkDBEntityDao() {
        return markDBEntityDao;
    }

    public ModuleEntityDao getModuleEntityDao() {
        return moduleEntityDao;
    }

    public OperationDBEntityDao getOperationDBEntityDao() {
        return operationDBEntityDao;
    }

    public ReplyDBEntityDao getReplyDBEntityDao() {
        return replyDBEntityDao;
    }

    public StatDBEntityDao getStatDBEntityDao() {
        return statDBEntityDao;
    }

    public StickerDBEntityDao getStickerDBEntityDao() {
        return stickerDBEntityDao;
    }

    public TestDBEntityDao getTestDBEntityDao() {
        return testDBEntityDao;
    }

    public ContactDBEntityDao getContactDBEntityDao() {
        return contactDBEntityDao;
    }

    public MessageDBEntityDao getMessageDBEntityDao() {
        return messageDBEntityDao;
    }

    /**
     * Returns the chat-package contact DAO, which is distinct from the one getContactDBEntityDao
     * returns even though the simple class names match.
     */
    public com.ixvirio.app.database.bean.chat.ContactDBEntityDao getChatContactDBEntityDao() {
        return chatContactDBEntityDao;
    }

    /**
     * Returns the chat-package message DAO; getMessageDBEntityDao returns the other one.
     */
    public com.ixvirio.app.database.bean.chat.MessageDBEntityDao getChatMessageDBEntityDao() {
        return chatMessageDBEntityDao;
    }

}
