/*
 * Runs LoginRepository against the stub server. sendPhoneCode must come first. A login with a
 * wrong code then fails with a ServerException whose code is 401, and a login with the code the
 * server issued returns user 1001.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.milavia.store.model.baserx.ServerException;
import com.milavia.store.model.bean.userinfo.UserModel;

import org.junit.Test;

import app.config.Constants;
import okhttp3.RequestBody;
import support.AppTestCase;

public class LoginRepositoryTest extends AppTestCase {

    /**
     * Wraps a JSON string as a request body with the app's JSON media type.
     */
    private static RequestBody json(String json) {
        return RequestBody.create(Constants.JSON_MEDIA_TYPE, json);
    }

    @Test
    public void aWrongCodeIsRefusedAndTheSentCodeLogsIn() {
        LoginRepository repository = new LoginRepository();
        repository.sendPhoneCode(json("{\"phone\":\"13800138000\"}")).blockingFirst();
        try {
            repository.getUserInfo(json("{\"loginType\":\"1\",\"phone\":\"13800138000\",\"code\":\"000000x\"}")).blockingFirst();
            fail("a wrong code logs in");
        } catch (ServerException e) {
            assertEquals(401, e.getCode());
        }
        // Reads back the code the server issued for this phone in sendPhoneCode, so the second
        // login uses the right one.
        String code = server.login.lastCode("13800138000");
        UserModel user = repository.getUserInfo(json("{\"loginType\":\"1\",\"phone\":\"13800138000\",\"code\":\"" + code + "\"}")).blockingFirst();
        assertEquals("1001", user.getId());
    }
}
