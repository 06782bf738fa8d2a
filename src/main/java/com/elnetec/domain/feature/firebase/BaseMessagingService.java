/*
 * Gives the messaging service a lazily created component holder and, in onCreate before the base
 * onCreate runs, passes the service once to the object E0 obtains from that holder. The holder is
 * built with double-checked locking on componentLock.
 */
package com.elnetec.domain.feature.firebase;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.microsoft.clarity.dp.h;
import com.microsoft.clarity.gp.b;
import com.microsoft.clarity.gp.d;
import com.microsoft.clarity.oa.e;

public abstract class BaseMessagingService extends FirebaseMessagingService implements b {
    /**
     * Volatile so that a thread which reads a non-null component also sees it fully built, which
     * the double-checked locking in getComponent relies on.
     */
    private volatile h component;

    private final Object componentLock = new Object();

    private boolean injected = false;

    BaseMessagingService() {}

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
            ((e) E0()).c((MessagingService) d.a(this));
        }
    }

    @Override
    public void onCreate() {
        injectMembers();
        super.onCreate();
    }
}
