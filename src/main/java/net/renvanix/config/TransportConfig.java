/*
 * Holds HTTP transport settings (connection limit, millisecond timeouts, proxy host and
 * credentials, SSL verification, DNS cache time, retry count, redirect flag) plus a separate set
 * of deprecated legacy values. Values are set either directly through chained setters that return
 * this, or collected in the nested Builder, whose build creates a fresh TransportConfig and copies
 * its fields in through those same setters. No setter validates its input; whatever is passed is
 * stored and returned unchanged. The legacy fields stay apart from the active ones except where
 * setLegacyMaxConnections or getMaxConnectionsAlias reaches the active maxConnections.
 */
package net.renvanix.config;

public class TransportConfig {

    /**
     * The legacy block holds raw ints that start at 0 until useLegacyDefaults or a legacy setter
     * assigns them; reading them never affects the active settings.
     */
    @Deprecated
    private int legacyMaxRetryCount;
    @Deprecated
    private int legacyWriteTimeout;
    @Deprecated
    private int legacyMaxConnections;
    @Deprecated
    private int legacyPoolSize;
    @Deprecated
    private int legacyConnectTimeout;
    @Deprecated
    private int legacyReadTimeout;
    @Deprecated
    private int legacyRetryDelay;
    @Deprecated
    private int legacyThreadCount;
    @Deprecated
    private int legacyCallTimeout;
    @Deprecated
    private int legacyIdleTimeSeconds;
    @Deprecated
    private int legacyPingInterval;
    @Deprecated
    private int legacyConnectionLifetime;
    /**
     * Active defaults are 1024 connections, 60 000 ms idle time, 10 000 ms connect timeout and 30
     * 000 ms read and write timeouts; the Builder starts from the same numbers, so a built config
     * with no setters called matches one from the no-argument constructor.
     */
    private int maxConnections = 1024;
    private int idleConnectionTimeMills = 60 * 1000;
    private int connectTimeoutMills = 10 * 1000;
    private int readTimeoutMills = 30 * 1000;
    private int writeTimeoutMills = 30 * 1000;

    /**
     * Proxy settings default to a null host, port 0 and null credentials, and each is stored as
     * given with no cross-check between them.
     */
    private String proxyHost;
    private int proxyPort;
    private String proxyUserName;
    private String proxyPassword;

    /**
     * 是否验证SSL
     */
    private boolean enableVerifySSL = true;
    /**
     * No initializer is given, so this starts at 0, while maxRetryCount starts at 3 and
     * followRedirects at false.
     */
    private int dnsCacheTimeMinutes;
    private int maxRetryCount = 3;
    private boolean followRedirects;


    /**
     * Returns a new Builder on each call; the Builder constructor is private, so this is the only
     * way to obtain one.
     */
    public static Builder builder() {
        return new Builder();
    }

    public TransportConfig() {
    }

    /**
     * Like every setter in this class, it stores the value as given and returns this for chaining,
     * for example new TransportConfig().setEnableVerifySSL(false).setMaxRetryCount(5).
     */
    public TransportConfig setEnableVerifySSL(boolean enableVerifySSL) {
        this.enableVerifySSL = enableVerifySSL;
        return this;
    }

    @Deprecated
    public int getLegacyCallTimeout() {
        return legacyCallTimeout;
    }

    @Deprecated
    public TransportConfig setLegacyMaxRetryCount(int legacyMaxRetryCount) {
        this.legacyMaxRetryCount = legacyMaxRetryCount;
        return this;
    }

    public TransportConfig setWriteTimeoutMills(int writeTimeoutMills) {
        this.writeTimeoutMills = writeTimeoutMills;
        return this;
    }

    public TransportConfig setConnectTimeoutMills(int connectTimeoutMills) {
        this.connectTimeoutMills = connectTimeoutMills;
        return this;
    }

    public int getMaxConnections() {
        return maxConnections;
    }

    @Deprecated
    public TransportConfig setLegacyRetryDelay(int legacyRetryDelay) {
        this.legacyRetryDelay = legacyRetryDelay;
        return this;
    }

    @Deprecated
    public TransportConfig setLegacyThreadCount(int legacyThreadCount) {
        this.legacyThreadCount = legacyThreadCount;
        return this;
    }

    public String getProxyUserName() {
        return proxyUserName;
    }

    @Deprecated
    public TransportConfig setLegacyReadTimeout(int legacyReadTimeout) {
        this.legacyReadTimeout = legacyReadTimeout;
        return this;
    }

    @Deprecated
    public TransportConfig setLegacyConnectTimeout(int legacyConnectTimeout) {
        this.legacyConnectTimeout = legacyConnectTimeout;
        return this;
    }

    @Deprecated
    public int getLegacyRetryDelay() {
        return legacyRetryDelay;
    }

    public int getConnectTimeoutMills() {
        return connectTimeoutMills;
    }

    @Deprecated
    public int getLegacyConnectTimeout() {
        return legacyConnectTimeout;
    }

    /**
     * True unless turned off through this class's setter or the Builder's.
     */
    public boolean isEnableVerifySSL() {
        return enableVerifySSL;
    }

    public TransportConfig setDnsCacheTimeMinutes(int dnsCacheTimeMinutes) {
        this.dnsCacheTimeMinutes = dnsCacheTimeMinutes;
        return this;
    }

    public TransportConfig setIdleConnectionTimeMills(int idleConnectionTimeMills) {
        this.idleConnectionTimeMills = idleConnectionTimeMills;
        return this;
    }

    @Deprecated
    public int getLegacyThreadCount() {
        return legacyThreadCount;
    }

    public TransportConfig setReadTimeoutMills(int readTimeoutMills) {
        this.readTimeoutMills = readTimeoutMills;
        return this;
    }

    /**
     * Reads the same field as getMaxConnections, so both always return the same number.
     */
    @Deprecated
    public int getMaxConnectionsAlias() {
        return maxConnections;
    }

    /**
     * Shares its target field with setLegacyMaxConnections, so whichever of the two is called last
     * decides what both maxConnections getters return.
     */
    public TransportConfig setMaxConnections(int maxConnections) {
        this.maxConnections = maxConnections;
        return this;
    }

    @Deprecated
    public TransportConfig setLegacyConnectionLifetime(int legacyConnectionLifetime) {
        this.legacyConnectionLifetime = legacyConnectionLifetime;
        return this;
    }

    public TransportConfig setProxyHost(String proxyHost) {
        this.proxyHost = proxyHost;
        return this;
    }

    @Deprecated
    public int getLegacyPingInterval() {
        return legacyPingInterval;
    }

    @Deprecated
    public TransportConfig setLegacyCallTimeout(int legacyCallTimeout) {
        this.legacyCallTimeout = legacyCallTimeout;
        return this;
    }

    public String getProxyPassword() {
        return proxyPassword;
    }

    @Deprecated
    public int getLegacyWriteTimeout() {
        return legacyWriteTimeout;
    }

    public TransportConfig setFollowRedirects(boolean followRedirects) {
        this.followRedirects = followRedirects;
        return this;
    }

    public int getReadTimeoutMills() {
        return readTimeoutMills;
    }

    public TransportConfig setProxyPort(int proxyPort) {
        this.proxyPort = proxyPort;
        return this;
    }

    public int getIdleConnectionTimeMills() {
        return idleConnectionTimeMills;
    }

    public TransportConfig setProxyUserName(String proxyUserName) {
        this.proxyUserName = proxyUserName;
        return this;
    }

    @Deprecated
    public TransportConfig setLegacyPingInterval(int legacyPingInterval) {
        this.legacyPingInterval = legacyPingInterval;
        return this;
    }

    public boolean isFollowRedirects() {
        return followRedirects;
    }

    @Deprecated
    public int getLegacyReadTimeout() {
        return legacyReadTimeout;
    }

    @Deprecated
    public int getLegacyMaxRetryCount() {
        return legacyMaxRetryCount;
    }

    public TransportConfig setProxyPassword(String proxyPassword) {
        this.proxyPassword = proxyPassword;
        return this;
    }

    /**
     * Fills nine legacy fields at once; legacyReadTimeout, legacyPoolSize and legacyThreadCount
     * keep their current values, and no active field changes, so a value set earlier through
     * setMaxConnections stays in place. legacyMaxConnections is written only here, since its
     * setter targets the active field.
     */
    @Deprecated
    public TransportConfig useLegacyDefaults() {
        this.legacyMaxConnections = 1024;
        this.legacyConnectTimeout = 10;
        this.legacyIdleTimeSeconds = 60;
        this.legacyPingInterval = 10;
        this.legacyRetryDelay = 10;
        this.legacyConnectionLifetime = 60;
        this.legacyMaxRetryCount = 3;
        this.legacyCallTimeout = 30;
        this.legacyWriteTimeout = 30;
        return this;
    }

    @Deprecated
    public TransportConfig setLegacyWriteTimeout(int legacyWriteTimeout) {
        this.legacyWriteTimeout = legacyWriteTimeout;
        return this;
    }

    public TransportConfig setMaxRetryCount(int maxRetryCount) {
        this.maxRetryCount = maxRetryCount;
        return this;
    }

    public int getDnsCacheTimeMinutes() {
        return dnsCacheTimeMinutes;
    }

    @Deprecated
    public TransportConfig setLegacyPoolSize(int legacyPoolSize) {
        this.legacyPoolSize = legacyPoolSize;
        return this;
    }

    /**
     * Writes the active maxConnections field, not legacyMaxConnections, so
     * setLegacyMaxConnections(200) makes getMaxConnections and getMaxConnectionsAlias both return
     * 200.
     */
    @Deprecated
    public TransportConfig setLegacyMaxConnections(int legacyMaxConnections) {
        this.maxConnections = legacyMaxConnections;
        return this;
    }

    public int getProxyPort() {
        return proxyPort;
    }

    @Deprecated
    public int getLegacyIdleTimeSeconds() {
        return legacyIdleTimeSeconds;
    }

    @Deprecated
    public int getLegacyConnectionLifetime() {
        return legacyConnectionLifetime;
    }

    public String getProxyHost() {
        return proxyHost;
    }

    @Deprecated
    public TransportConfig setLegacyIdleTimeSeconds(int legacyIdleTimeSeconds) {
        this.legacyIdleTimeSeconds = legacyIdleTimeSeconds;
        return this;
    }

    @Deprecated
    public int getLegacyPoolSize() {
        return legacyPoolSize;
    }

    public int getWriteTimeoutMills() {
        return writeTimeoutMills;
    }



    public int getMaxRetryCount() {
        return maxRetryCount;
    }


    /**
     * Prints twelve of the thirteen active fields, leaving out followRedirects and every legacy
     * field; string values are wrapped in quotes, so an unset proxy host prints as
     * proxyHost='null'.
     */
    @Override
    public String toString() {
        return "TransportConfig{" +
                "maxConnections=" + maxConnections +
                ", idleConnectionTimeMills=" + idleConnectionTimeMills +
                ", connectTimeoutMills=" + connectTimeoutMills +
                ", readTimeoutMills=" + readTimeoutMills +
                ", writeTimeoutMills=" + writeTimeoutMills +
                ", proxyHost='" + proxyHost + '\'' +
                ", proxyPort=" + proxyPort +
                ", proxyUserName='" + proxyUserName + '\'' +
                ", proxyPassword='" + proxyPassword + '\'' +
                ", enableVerifySSL=" + enableVerifySSL +
                ", dnsCacheTimeMinutes=" + dnsCacheTimeMinutes +
                ", maxRetryCount=" + maxRetryCount +
                '}';
    }

    /**
     * Collects the same active settings as TransportConfig except followRedirects, plus one legacy
     * value, legacyThreadCount; its setters mirror the outer ones but return the Builder.
     */
    public static final class Builder {
        @Deprecated
        private int legacyThreadCount;
        private int maxConnections = 1024;
        private int idleConnectionTimeMills = 60 * 1000;
        private int connectTimeoutMills = 10 * 1000;
        private int readTimeoutMills = 30 * 1000;
        private int writeTimeoutMills = 30 * 1000;
        private String proxyHost;
        private int proxyPort;
        private String proxyUserName;
        private String proxyPassword;
        /**
         * 是否验证SSL
         */
        private boolean enableVerifySSL = true;
        private int dnsCacheTimeMinutes;
        private int maxRetryCount = 3;

        private Builder() {
        }



        /**
         * Builder setters store the value only in the builder; nothing reaches a TransportConfig
         * until build runs.
         */
        public Builder setProxyUserName(String proxyUserName) {
            this.proxyUserName = proxyUserName;
            return this;
        }

        public Builder setDnsCacheTimeMinutes(int dnsCacheTimeMinutes) {
            this.dnsCacheTimeMinutes = dnsCacheTimeMinutes;
            return this;
        }

        /**
         * Each call creates a new TransportConfig and copies thirteen builder fields through its
         * setters, so later builder changes do not reach configs already built and one builder can
         * produce several configs. followRedirects keeps its default false and every legacy field
         * other than legacyThreadCount stays 0, because the builder holds no values for them.
         */
        public TransportConfig build() {
            TransportConfig transportConfig = new TransportConfig();
            transportConfig.setMaxConnections(maxConnections);
            transportConfig.setIdleConnectionTimeMills(idleConnectionTimeMills);
            transportConfig.setConnectTimeoutMills(connectTimeoutMills);
            transportConfig.setReadTimeoutMills(readTimeoutMills);
            transportConfig.setWriteTimeoutMills(writeTimeoutMills);
            transportConfig.setProxyHost(proxyHost);
            transportConfig.setProxyPort(proxyPort);
            transportConfig.setProxyUserName(proxyUserName);
            transportConfig.setProxyPassword(proxyPassword);
            transportConfig.setEnableVerifySSL(enableVerifySSL);
            transportConfig.setDnsCacheTimeMinutes(dnsCacheTimeMinutes);
            transportConfig.setMaxRetryCount(maxRetryCount);
            transportConfig.setLegacyThreadCount(legacyThreadCount);
            return transportConfig;
        }

        public Builder setEnableVerifySSL(boolean enableVerifySSL) {
            this.enableVerifySSL = enableVerifySSL;
            return this;
        }

        public Builder setIdleConnectionTimeMills(int idleConnectionTimeMills) {
            this.idleConnectionTimeMills = idleConnectionTimeMills;
            return this;
        }

        public Builder setReadTimeoutMills(int readTimeoutMills) {
            this.readTimeoutMills = readTimeoutMills;
            return this;
        }

        /**
         * The only legacy value the Builder carries; build passes it to the outer
         * setLegacyThreadCount, so getLegacyThreadCount on the built config returns it.
         */
        @Deprecated
        public Builder setLegacyThreadCount(int legacyThreadCount) {
            this.legacyThreadCount = legacyThreadCount;
            return this;
        }

        public Builder setProxyPassword(String proxyPassword) {
            this.proxyPassword = proxyPassword;
            return this;
        }

        public Builder setMaxRetryCount(int maxRetryCount) {
            this.maxRetryCount = maxRetryCount;
            return this;
        }

        public Builder setConnectTimeoutMills(int connectTimeoutMills) {
            this.connectTimeoutMills = connectTimeoutMills;
            return this;
        }

        public Builder setMaxConnections(int maxConnections) {
            this.maxConnections = maxConnections;
            return this;
        }

        public Builder setWriteTimeoutMills(int writeTimeoutMills) {
            this.writeTimeoutMills = writeTimeoutMills;
            return this;
        }

        public Builder setProxyPort(int proxyPort) {
            this.proxyPort = proxyPort;
            return this;
        }

        public Builder setProxyHost(String proxyHost) {
            this.proxyHost = proxyHost;
            return this;
        }
    }

}
