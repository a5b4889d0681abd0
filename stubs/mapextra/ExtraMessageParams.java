// Stand-in for the map business SDK's input to a track message's extra data: the fix, the map SDK's own extra and the track SDK flag.
package mapextra;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

public final class ExtraMessageParams {
    final DIDILocation location;
    final int flag;

    private ExtraMessageParams(Builder builder) {
        location = builder.location;
        flag = builder.flag;
    }

    public static final class Builder {
        private DIDILocation location;
        private int flag;

        /** The map SDK's own extra; this stand-in has no map engine to read it. */
        public Builder setExtra(Object extra) {
            return this;
        }

        public Builder setLocation(DIDILocation location) {
            this.location = location;
            return this;
        }

        public Builder setFlag(int flag) {
            this.flag = flag;
            return this;
        }

        public ExtraMessageParams build() {
            return new ExtraMessageParams(this);
        }
    }
}
