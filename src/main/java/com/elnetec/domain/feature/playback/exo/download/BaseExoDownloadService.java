/*
 * Gives the media3 download service a lazily created component holder and, in onCreate before the
 * base onCreate runs, passes the service once to the object E0 obtains from that holder.
 * getComponent builds the holder with double-checked locking on componentLock.
 */
package com.elnetec.domain.feature.playback.exo.download;

import androidx.media3.exoplayer.offline.DownloadService;
import com.microsoft.clarity.dp.h;
import com.microsoft.clarity.gp.d;
import com.microsoft.clarity.hb.t;

public abstract class BaseExoDownloadService extends DownloadService implements com.microsoft.clarity.gp.b {

    /**
     * Volatile so that the unlocked null check in getComponent sees the holder only after it is
     * fully built.
     */
    private volatile h component;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * Passes the notification id, update interval, channel id, and the channel name and
     * description resource ids unchanged to DownloadService.
     */
    BaseExoDownloadService(int foregroundNotificationId, long foregroundNotificationUpdateInterval, String channelId, int channelNameResourceId, int channelDescriptionResourceId) {
        super(foregroundNotificationId, foregroundNotificationUpdateInterval, channelId, channelNameResourceId, channelDescriptionResourceId);
    }

    @Override
    public final Object E0() {
        return getComponent().E0();
    }

    public final h getComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    protected h createComponent() {
        return new h(this);
    }

    protected void injectMembers() {
        if (!injected) {
            injected = true;
            ((t) E0()).b((ExoDownloadService) d.a(this));
        }
    }

    @Override
    public void onCreate() {
        // Runs before the base onCreate, so the object E0 obtains has received the service before
        // DownloadService starts its own setup.
        injectMembers();
        super.onCreate();
    }
}
