package y9;

/** Navigation view listener. */
public interface NaviListener {
}
