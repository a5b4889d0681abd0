package event;

/** An event for the home page, handed to HomeService.handleEvent and showPopup. */
public class HomeEvent {
}
