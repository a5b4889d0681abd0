package app.navicore;

/** Base contract of a navigator. */
public interface Navigator {
}
