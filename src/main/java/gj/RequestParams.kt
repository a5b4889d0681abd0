package gj

/**
 * What the message box asks for: the tab, how (0 first load, 1 next page, 2 refresh) and the page.
 */
class RequestParams(val tabType: Int, val refreshType: Int, val pageNumber: Int)
