// Stands in for the attribution SDK's session holder (not served by any registry).
package co.ab180.airbridge.internal.provider;

import android.content.Context;
import android.content.pm.PackageManager;
import java.util.UUID;

/** The current session: its id (new at each SDK start), the app token and the app's version. */
public class SessionInfo {
    private final String sessionId = UUID.randomUUID().toString();
    private final String appToken;
    private final String appVersion;

    public SessionInfo(Context context, String appToken) {
        this.appToken = appToken;
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = null;
        }
        this.appVersion = version;
    }

    public String getSessionId() { return sessionId; }

    public String getAppToken() { return appToken; }

    public String getAppVersion() { return appVersion; }
}
