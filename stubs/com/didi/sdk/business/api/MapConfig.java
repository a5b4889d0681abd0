// Stand-in for the host SDK's map configuration (MapService.init).
package com.didi.sdk.business.api;

import android.app.Application;

import com.didi.map.sug.business.data.SugDriverInfo;
import com.didi.sdk.foundation.protobuf.SourceType;

/** The application, the caller's source type and where the map asks for the driver's info. */
public final class MapConfig {
    public final Application application;
    public final SourceType sourceType;
    public final DriverInfoProvider driverInfoProvider;

    private MapConfig(Builder builder) {
        application = builder.application;
        sourceType = builder.sourceType;
        driverInfoProvider = builder.driverInfoProvider;
    }

    /** Builds the driver's info each time the map asks. */
    public interface DriverInfoProvider {
        SugDriverInfo getDriverInfo();
    }

    public static final class Builder {
        private Application application;
        private SourceType sourceType;
        private DriverInfoProvider driverInfoProvider;

        public Builder application(Application application) {
            this.application = application;
            return this;
        }

        public Builder sourceType(SourceType sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder driverInfoProvider(DriverInfoProvider driverInfoProvider) {
            this.driverInfoProvider = driverInfoProvider;
            return this;
        }

        public MapConfig build() {
            return new MapConfig(this);
        }
    }
}
