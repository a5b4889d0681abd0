package app.pay.model;

/** The data a pay page shows. */
public class PageModel {
}
