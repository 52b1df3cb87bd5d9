/*
 * Holds one DAO for DingCangItem, built from a per-session copy of its configuration. It registers
 * that DAO with the greenDAO session base so that lookups by entity class resolve to it.
 */
package cn.com.ixvabex.xinghuilefitness.greedao.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {
    private final DaoConfig dingCangItemDaoConfig;
    private final DingCangItemDao dingCangItemDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        //复制dao的配置并初始化实体缓存
        dingCangItemDaoConfig = daoConfigMap.get(DingCangItemDao.class).clone();
        dingCangItemDaoConfig.initIdentityScope(type);
        dingCangItemDao = new DingCangItemDao(dingCangItemDaoConfig, this);
        //注册实体类与dao的对应关系
        registerDao(DingCangItem.class, dingCangItemDao);
    }

    /**
     * Empties only the cached entity instances; rows in the database are untouched.
     */
    public void clear() {
        dingCangItemDaoConfig.clearIdentityScope();
    }

    //获得dao
    public DingCangItemDao getDingCangItemDao() {
        return dingCangItemDao;
    }
}
