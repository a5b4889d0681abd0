// Stand-in for the map business SDK's input to a track point's extra data: the fix.
package mapextra;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

public final class ExtraPointParams {
    final DIDILocation location;

    private ExtraPointParams(Builder builder) {
        location = builder.location;
    }

    public static final class Builder {
        private DIDILocation location;

        public Builder setLocation(DIDILocation location) {
            this.location = location;
            return this;
        }

        public ExtraPointParams build() {
            return new ExtraPointParams(this);
        }
    }
}
