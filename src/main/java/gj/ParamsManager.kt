package gj

/** The message box's paging state: the page shown last, and the request for the next one. */
class ParamsManager {
    var currentPage: Int = 0
        private set

    fun updateCurrentPage(page: Int) {
        currentPage = page
    }

    /**
     * Does not reset currentPage.
     */
    fun firstPage(tabType: Int) = RequestParams(tabType, 0, 1)

    /**
     * Call updateCurrentPage after each page arrives. For example, after updateCurrentPage(3) this
     * asks for page 4. Without it, the same page repeats.
     */
    fun nextPage(tabType: Int) = RequestParams(tabType, 1, currentPage + 1)

    fun refresh(tabType: Int) = RequestParams(tabType, 2, 1)
}
