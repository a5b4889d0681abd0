package notice;

/** A notice the home page shows, handed to HomeService.showNotice. */
public class HomeNotice {
}
