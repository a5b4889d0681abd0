package host;

/** Host of the commute address screen; its activity implements {@link HostActivity}. */
public final class CommuteActivity {

    private CommuteActivity() {
    }

    public interface HostActivity extends AddressHost.HostActivity {
    }
}
