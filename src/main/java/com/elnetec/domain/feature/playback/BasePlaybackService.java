/*
 * Gives the playback service a lazily created component holder and, in onCreate before the base
 * onCreate runs, passes the service to the object E0 obtains from that holder, guarded by
 * double-checked locking on componentLock.
 */
package com.elnetec.domain.feature.playback;

import com.microsoft.clarity.bb.y;
import com.microsoft.clarity.dp.h;
import androidx.media.MediaBrowserServiceCompat;
import com.microsoft.clarity.gp.d;

public abstract class BasePlaybackService extends MediaBrowserServiceCompat implements com.microsoft.clarity.gp.b {

    /**
     * Volatile so that the unlocked first null check in getComponent never sees a partly built
     * holder.
     */
    private volatile h component;

    private final Object componentLock = new Object();

    private boolean injected = false;

    BasePlaybackService() {}

    @Override
    public final Object E0() {
        return getComponent().E0();
    }

    @Override
    public void onCreate() {
        injectMembers();
        super.onCreate();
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
        // The flag is set first, so repeated calls pass the service only once.
        if (!injected) {
            injected = true;
            ((y) E0()).a((PlaybackService) d.a(this));
        }
    }
}
