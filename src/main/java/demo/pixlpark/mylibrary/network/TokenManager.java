/*
 * Keeps the app and user tokens in Settings and decides from the stored fetch time whether the app
 * token needs refreshing.
 */
package demo.pixlpark.mylibrary.network;

import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.models.AppToken;
import demo.pixlpark.mylibrary.models.UserToken;

import retrofit2.Response;

public class TokenManager {

    public static boolean isAppTokenExpired() {

        long time = Settings.getInstance().getAppToken().getTime();
        int expires = Settings.getInstance().getAppToken().getExpires();
        long currTime = System.currentTimeMillis() / 1000;
        // Times are in seconds. With time 1000 and expires 3600, the token counts as expired from
        // 4350 on, which is 250 seconds early.
        if (currTime - time >= (expires - 250))
            return true;
        else return false;
    }

    public static void updateApptoken(Response response) {
        AppToken appToken = (AppToken) response.body();
        Settings.getInstance().setAppToken(appToken);
        // isAppTokenExpired measures from this stamp, which is set after the token is stored.
        Settings.getInstance().getAppToken().setTime(System.currentTimeMillis() / 1000);
    }

    public static void updateUserToken(Response response) {
        UserToken userToken = (UserToken) response.body();
        Settings.getInstance().setUserToken(userToken);
    }
}
