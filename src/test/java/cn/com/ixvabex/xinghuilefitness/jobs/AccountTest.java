package cn.com.ixvabex.xinghuilefitness.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.com.ixvabex.xinghuilefitness.AppTest;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;

import org.junit.Test;

/** Account jobs: log in (A1). */
public class AccountTest extends AppTest {

    @Test
    public void logsInWithMobileAndPasswordAndStoresTheSession() {
        login();
        assertFalse(SpCache.getToken().isEmpty());
        assertEquals("staff_" + ADMIN, SpCache.getIMUserName());
        assertEquals(ADMIN, SpCache.getUserInfo().getMobile());
    }
}
