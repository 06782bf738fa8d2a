// Stands in for the attribution SDK's options class (not served by any registry).
package co.ab180.airbridge;

import java.util.Collection;
import java.util.Collections;

/** The SDK's options, made with {@link Builder}. The endpoint is the base URL of the SDK's server. */
public final class AirbridgeConfig {
    private final String appName;
    private final String appToken;
    private final String endpoint;
    private final Collection<String> customDomains;
    private final long eventTransmitIntervalMillis;
    private final long eventMaximumBufferCount;
    private final long eventMaximumBufferSize;
    private final boolean errorLogCollectionEnabled;
    private final boolean locationCollectionEnabled;
    private final int attributionPollingIntervalMillis;
    private final OnAttributionResultReceiveListener onAttributionResultReceiveListener;

    private AirbridgeConfig(Builder builder) {
        appName = builder.appName;
        appToken = builder.appToken;
        endpoint = builder.endpoint;
        customDomains = builder.customDomains;
        eventTransmitIntervalMillis = builder.eventTransmitIntervalMillis;
        eventMaximumBufferCount = builder.eventMaximumBufferCount;
        eventMaximumBufferSize = builder.eventMaximumBufferSize;
        errorLogCollectionEnabled = builder.errorLogCollectionEnabled;
        locationCollectionEnabled = builder.locationCollectionEnabled;
        attributionPollingIntervalMillis = builder.attributionPollingIntervalMillis;
        onAttributionResultReceiveListener = builder.onAttributionResultReceiveListener;
    }

    public String getAppName() { return appName; }
    public String getAppToken() { return appToken; }
    public String getEndpoint() { return endpoint; }
    public Collection<String> getCustomDomains() { return customDomains; }
    public long getEventTransmitIntervalMillis() { return eventTransmitIntervalMillis; }
    public long getEventMaximumBufferCount() { return eventMaximumBufferCount; }
    public long getEventMaximumBufferSize() { return eventMaximumBufferSize; }
    public boolean isErrorLogCollectionEnabled() { return errorLogCollectionEnabled; }
    public boolean isLocationCollectionEnabled() { return locationCollectionEnabled; }
    public String getPlatform() { return "android"; }
    public int getAttributionPollingIntervalMillis() { return attributionPollingIntervalMillis; }
    public OnAttributionResultReceiveListener getOnAttributionResultReceiveListener() { return onAttributionResultReceiveListener; }

    public static final class Builder {
        private final String appName;
        private final String appToken;
        private String endpoint = "http://127.0.0.1:8918";
        private Collection<String> customDomains = Collections.emptyList();
        private long eventTransmitIntervalMillis = 0;
        private long eventMaximumBufferCount = Integer.MAX_VALUE;
        private long eventMaximumBufferSize = Long.MAX_VALUE;
        private boolean errorLogCollectionEnabled = false;
        private boolean locationCollectionEnabled = false;
        private int attributionPollingIntervalMillis = 60000;
        private OnAttributionResultReceiveListener onAttributionResultReceiveListener;

        public Builder(String appName, String appToken) { this.appName = appName; this.appToken = appToken; }
        public Builder setEndpoint(String value) { endpoint = value; return this; }
        public Builder setCustomDomains(Collection<String> value) { customDomains = value; return this; }
        public Builder setEventTransmitInterval(long millis) { eventTransmitIntervalMillis = millis; return this; }
        public Builder setEventMaximumBufferCount(long value) { eventMaximumBufferCount = value; return this; }
        public Builder setEventMaximumBufferSize(long bytes) { eventMaximumBufferSize = bytes; return this; }
        public Builder setErrorLogCollectionEnabled(boolean value) { errorLogCollectionEnabled = value; return this; }
        public Builder setLocationCollectionEnabled(boolean value) { locationCollectionEnabled = value; return this; }
        public Builder setAttributionPollingInterval(int millis) { attributionPollingIntervalMillis = millis; return this; }
        public Builder setOnAttributionResultReceiveListener(OnAttributionResultReceiveListener value) { onAttributionResultReceiveListener = value; return this; }
        public AirbridgeConfig build() { return new AirbridgeConfig(this); }
    }
}
