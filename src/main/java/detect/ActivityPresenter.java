package detect;

/** The presenter of a detect page, handed to its view when the view attaches. */
public interface ActivityPresenter {
}
